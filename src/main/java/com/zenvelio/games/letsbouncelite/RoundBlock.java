/*
 * Builds a static round block that stores its spawn position, gets a circular physics body and a
 * colour, and then picks a texture from that colour and its hit count. The constructor sets
 * location, body, dropChance and currentColor before it calls FitLook. FitLook reads hits and
 * currentColor to choose one of fifteen textures.
 */
package com.zenvelio.games.letsbouncelite;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;

import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;

public class RoundBlock extends BasicBlock {
	 RoundBlock(float startX, float startY, float rotation) 
	 { 
		super(startX,startY,GameActivity.instance.texLib.get(61));		
		setRotation(rotation);
	    location = new RespawnData(new Vector2(startX,startY),rotation);
		// The circle body is static, with density 1 and no elasticity or friction. Storing this
		// block as the body's user data lets code that holds only the body reach the block.
		body = PhysicsFactory.createCircleBody(GameActivity.instance.world, this, BodyDef.BodyType.StaticBody, PhysicsFactory.createFixtureDef(1, 0, 0));
		body.setUserData(this);
		// Drop chance grows by 5 for each hit above one: 1 hit gives 20 and 3 hits give 30.
		dropChance = 20 + (hits-1) * 5;
 		if(oneColor)
				currentColor = commonColor;
			else 
			{
 				// Any value outside 1 to 3 falls through to the default case and gives Green.
 				int col = Utils.GetRandomValue(1,3);
				switch (col) {
				case 1:
					currentColor = BlockColor.Red;
					break;
				case 2:	
					currentColor = BlockColor.Green;
					break;
				case 3:	
					currentColor = BlockColor.Blue;
					break;
				default:
					currentColor = BlockColor.Green;
					break;
				}
			}
		  FitLook();
	}

	@Override
	protected void FitLook() {
		// Textures run Green 61-65, Red 66-70 and Blue 71-75, one for each hit count from 1 to 5.
		// A hits value outside 1 to 5 leaves mTextureRegion as it was.
		switch(hits)
	   {
	   case 1:
		   switch(currentColor)
		   {
		   case Red:
			   mTextureRegion = GameActivity.instance.texLib.get(66);
				break;
		   case Green:
			   mTextureRegion = GameActivity.instance.texLib.get(61);
				break;
		   case Blue:
			   mTextureRegion = GameActivity.instance.texLib.get(71);
			   break;
		   }
		   break;
	   case 2:
		   switch(currentColor)
		   {
		   case Red:
			   mTextureRegion = GameActivity.instance.texLib.get(67);
				break;
		   case Green:
			   mTextureRegion = GameActivity.instance.texLib.get(62);
				break;
		   case Blue:
			   mTextureRegion = GameActivity.instance.texLib.get(72);
			   break;
		   }
		   break;
	   case 3:
		   switch(currentColor)
		   {
		   case Red:
			   mTextureRegion = GameActivity.instance.texLib.get(68);
				break;
		   case Green:
			   mTextureRegion = GameActivity.instance.texLib.get(63);
				break;
		   case Blue:
			   mTextureRegion = GameActivity.instance.texLib.get(73);
			   break;
		   }
		   break;
	   case 4:
		   switch(currentColor)
		   {
		   case Red:
			   mTextureRegion = GameActivity.instance.texLib.get(69);
				break;
		   case Green:
			   mTextureRegion = GameActivity.instance.texLib.get(64);
				break;
		   case Blue:
			   mTextureRegion = GameActivity.instance.texLib.get(74);
			   break;
		   }
		   break;
	   case 5:
		   switch(currentColor)
		   {
		   case Red:
			   mTextureRegion = GameActivity.instance.texLib.get(70);
				break;
		   case Green:
			   mTextureRegion = GameActivity.instance.texLib.get(65);
				break;
		   case Blue:
			   mTextureRegion = GameActivity.instance.texLib.get(75);
			   break;
		   }
		   break;
	   }
	}
}
