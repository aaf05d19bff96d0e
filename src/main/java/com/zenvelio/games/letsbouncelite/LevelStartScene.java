/*
 * Builds the screen shown before a level starts: a background, a play button whose touch calls
 * PlayGame, and text for the level number and the difficulty description. The constructor loads
 * the textures once and stores them in texLib slots 36 and 37. The constructor fills the texts
 * from the level and difficulties current at that moment and leaves them at 0,0. BuildMenu
 * refreshes and places them, so call it before each showing.
 */
package com.zenvelio.games.letsbouncelite;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.scene.CameraScene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;

public class LevelStartScene extends CameraScene {

	private ChangeableText header;
	private ChangeableText body;
	private Sprite play;
	
	
	public LevelStartScene(Camera pCamera){
		// The scene has one layer, and every entity goes on its top layer.
		super(1, pCamera);
		LoadResources();
	}
	
	private void LoadResources() {
		//Background
    	Texture backgroundTexture = new Texture(1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    	TextureRegion pTextureRegion = TextureRegionFactory.createFromAsset(backgroundTexture, GameActivity.instance, "tangle.png", 0, 0);
    	GameActivity.instance.getEngine().getTextureManager().loadTextures(backgroundTexture);
    	GameActivity.instance.texLib.put(36, pTextureRegion);
    	this.setBackground(new SpriteBackground(new Sprite(0, 0, GameActivity.instance.texLib.get(36))));
    	
    	//Play button
    	Texture playTexture = new Texture(1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    	pTextureRegion = TextureRegionFactory.createFromAsset(playTexture, GameActivity.instance, "playlevel.png", 0, 0);
    	GameActivity.instance.getEngine().getTextureManager().loadTextures(playTexture);
    	GameActivity.instance.texLib.put(37, pTextureRegion);   	
        
    	play = new Sprite(219, 336, GameActivity.instance.texLib.get(37)) {
    		@Override
    		public boolean onAreaTouched(TouchEvent pSceneTouchEvent, 
    				float pTouchAreaLocalX, float pTouchAreaLocalY) {
    			
    			GameActivity.instance.PlayGame();
    			
    			return true;
    	    };
    	};
    	
    	 this.registerTouchArea(play);
         // With binding on, a touch that starts on the play button keeps sending its move and up
         // events there.
         this.setTouchAreaBindingEnabled(true);
    	
    	getTopLayer().addEntity(play);
    	
        //Header    	
    	header = new ChangeableText(0, 0, GameActivity.instance.fontLarge, String.format("LEVEL %d\n\n", GameActivity.instance.level.level), "LEVEL 0000\n\n".length());
    	getTopLayer().addEntity(header);
    	
    	// The body text may hold up to 512 characters of difficulty description.
    	body = new ChangeableText(0, 0, GameActivity.instance.font, String.format("Difficulties:\n%s\n\n", Difficulties.GetDescription()), 512);
    	getTopLayer().addEntity(body);
	}
	
	public void BuildMenu() {
		//Header
		header.setText(String.format("LEVEL %d\n\n", GameActivity.instance.level.level));
		header.setPosition(250, 0);
		
		//Body
		body.setText(String.format("Difficulties:\n%s\n\n", Difficulties.GetDescription()));
		body.setPosition(200, 50);
	}
}
