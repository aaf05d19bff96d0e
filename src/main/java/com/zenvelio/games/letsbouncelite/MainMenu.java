/*
 * The main menu scene: start, high-score, exit and options items over a background image. LoadMenu
 * loads each button texture and stores it in texLib under the same number it uses as the item ID.
 * It then registers this object as the click listener, so onMenuItemClicked dispatches on those
 * IDs.
 */
package com.zenvelio.games.letsbouncelite;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.scene.menu.item.IMenuItem;
import org.anddev.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;

public class MainMenu extends MenuScene implements MenuScene.IOnMenuItemClickListener {

	/**
	 * When true, the next press of item 0, 1 or 2 only clears this flag; the options item ignores
	 * it.
	 */
	public boolean lockButtons = false; 
	/**
	 * This is per instance: the first start press shows the dialog once for the life of this menu.
	 */
	private boolean firsttime = true;
	
	public MainMenu(Camera pCamera){
		super(pCamera);
		LoadMenu();
	}
	
	 public void LoadMenu() {
	    	//Start
	    	Texture startTexture = new Texture(512, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	     	TextureRegion pTextureRegion = TextureRegionFactory.createFromAsset(startTexture, GameActivity.instance, "menustartbutton.png", 0, 0);
	     	GameActivity.instance.getEngine().getTextureManager().loadTextures(startTexture);
	     	GameActivity.instance.texLib.put(0, pTextureRegion);           
	     	
	     	// Item IDs 0, 1, 2 and 59 must match the switch cases in onMenuItemClicked.
	     	final SpriteMenuItem startSprite = new SpriteMenuItem(0, pTextureRegion);
	     	// Source-alpha blending lets the transparent parts of the button image show the
	     	// background.
	     	startSprite.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
	     	startSprite.setPosition(230, 130);
	     	this.addMenuItem(startSprite);
	     	
	     	//Highscore
	     	Texture highscoreTexture = new Texture(512, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	     	pTextureRegion = TextureRegionFactory.createFromAsset(highscoreTexture, GameActivity.instance, "menuhighscorebutton.png", 0, 0);
	     	GameActivity.instance.getEngine().getTextureManager().loadTextures(highscoreTexture);
	     	GameActivity.instance.texLib.put(1, pTextureRegion);
	     	
	     	final SpriteMenuItem hiScoreSprite = new SpriteMenuItem(1, pTextureRegion);
	     	hiScoreSprite.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
	     	hiScoreSprite.setPosition(230, 230);
	     	this.addMenuItem(hiScoreSprite);
	     	
	     	//Exit
	     	Texture exitTexture = new Texture(512, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	     	pTextureRegion = TextureRegionFactory.createFromAsset(exitTexture, GameActivity.instance, "menuexitbutton.png", 0, 0);
	     	GameActivity.instance.getEngine().getTextureManager().loadTextures(exitTexture);  
	     	GameActivity.instance.texLib.put(2, pTextureRegion);     
	     	
	     	final SpriteMenuItem exitSprite = new SpriteMenuItem(2, pTextureRegion);
	     	exitSprite.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
	     	exitSprite.setPosition(230, 330);
	     	this.addMenuItem(exitSprite);

	     	//Options
	     	Texture optionsTexture = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	     	pTextureRegion = TextureRegionFactory.createFromAsset(optionsTexture, GameActivity.instance, "cog.png", 0, 0);
	     	GameActivity.instance.getEngine().getTextureManager().loadTextures(optionsTexture);      
	     	GameActivity.instance.texLib.put(59, pTextureRegion);     
	     	
	     	final SpriteMenuItem optionsSprite = new SpriteMenuItem(59, pTextureRegion);
	     	optionsSprite.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
	     	optionsSprite.setPosition(0, 330);
	     	this.addMenuItem(optionsSprite);
	     	       	
	     	final Texture backgroundTexture = new Texture(1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	    	pTextureRegion = TextureRegionFactory.createFromAsset(backgroundTexture, GameActivity.instance, "ciliasun.png", 0, 0);
	    	GameActivity.instance.getEngine().getTextureManager().loadTextures(backgroundTexture);   
	    	GameActivity.instance.texLib.put(35, pTextureRegion);           
	    	
	    	// Slot 35 holds the background image, drawn behind all the items.
	    	this.setBackground(new SpriteBackground(new Sprite(0, 0, GameActivity.instance.texLib.get(35))));
	    	
	     	this.setOnMenuItemClickListener(this);
	    }
	 
	@Override
	public boolean onMenuItemClicked(final MenuScene pMenuScene, final IMenuItem menuItem,
			float arg2, float arg3) {
		

        // Returns true once a known item is handled, including a press that lockButtons swallows.
        switch (menuItem.getID()) {
        case 0:
        	if (lockButtons){
        		lockButtons = false;
        		return true;
        	}
        	// The dialog does not block: show returns at once, so the level reset and start screen
        	// below run while it is still open.
        	if (firsttime) { 
        		firsttime = false; 
        		AlertDialog.Builder builder =new AlertDialog.Builder(GameActivity.instance); 
                builder.setMessage("To buy full version of the game visit\nwww.fullversion.example") 
                	.setPositiveButton("OK", new DialogInterface.OnClickListener() { 
                		public void onClick(DialogInterface dialog, int id) { 
                			dialog.cancel(); 
                			} 
                		}); 
                	AlertDialog alert = builder.create(); 
                	alert.show(); 
                } 
        	// ResetLevel runs before ShowStartLevel, so the start screen is built from the reset
        	// level state.
        	GameActivity.instance.level.ResetLevel();
        	GameActivity.instance.ShowStartLevel();
            return true;
        case 1:
        	if (lockButtons){
        		lockButtons = false;
        		return true;
        	}
        	// Launches the Highscore list as a separate activity.
        	Intent myIntent = new Intent(GameActivity.instance, Highscore.class);
        	GameActivity.instance.startActivity(myIntent);
            return true;
        case 2:
        	if (lockButtons){
        		lockButtons = false;
        		return true;
        	}
        	GameActivity.instance.ExitGame();
            return true;
        case 59:
        	// Opens the activity's options menu whatever the state of lockButtons.
        	GameActivity.instance.openOptionsMenu();
            return true;
        // Returning false reports the click as unhandled for any unknown ID.
        default:
            return false;
    }
    
	}

}
