/*
 * Builds a static, rotatable brick in the physics world and picks its texture from its colour and
 * hit count. The constructor records the spawn position and rotation, creates a static Box2D box
 * body linked back to the block, sets a drop chance from hits, and picks a colour. It then calls
 * FitLook so the texture matches that colour. FitLook reads only deathBlock, hits and
 * currentColor, so it can be rerun whenever those change.
 */
package com.zenvelio.games.letsbouncelite;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;

import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;

public class Block extends BasicBlock
{
	public Block(float p_x, float p_y, float rotation)
	{
		super(p_x, p_y, GameActivity.instance.texLib.get(7));
		
		this.setRotation(rotation);
		
		// Position and rotation are kept so the block can be put back where it was created.
		location = new RespawnData(new Vector2(p_x, p_y), rotation);

		// Static body with density 1 and no elasticity or friction; the user data lets code
		// holding the body find this block.
		body = PhysicsFactory.createBoxBody(GameActivity.instance.world, this, BodyDef.BodyType.StaticBody, PhysicsFactory.createFixtureDef(1.0f, 0.0f, 0.0f));
		body.setUserData(this);
		
		// Drop chance grows by 5 per hit point above one: hits 1 gives 20, hits 3 gives 30.
		dropChance = (hits - 1) * 5 + 20;
		
		// With oneColor set, every block shares commonColor; otherwise each draws one of four
		// colours, and any roll outside 1 to 4 falls back to Green.
		if (oneColor)
		{
			currentColor = commonColor;
		}
		else
		{
			int col = Utils.GetRandomValue(1, 4);
			switch (col)
			{
			case 1:
				currentColor = BlockColor.Red;
				break;
			case 2:
				currentColor = BlockColor.Green;
				break;
			case 3:
				currentColor = BlockColor.Blue;
				break;
			case 4:
				currentColor = BlockColor.Purple;
				break;
			default:
				currentColor = BlockColor.Green;
				break;
			}
		}

		// Runs last so the texture reflects the colour chosen above.
		FitLook();
	}

	@Override
	protected void FitLook()
	{
		// A death block ignores hits and colour; otherwise hits 1 to 5 together with the colour
		// pick the texture, and any other hits value leaves the current texture unchanged.
		if (deathBlock)
		{
			this.mTextureRegion = GameActivity.instance.texLib.get(27);
		}
		else		
		{
			switch (hits)
			{
			case 1:
				switch (currentColor)
				{
				case Red:
					this.mTextureRegion = GameActivity.instance.texLib.get(12);
					break;
				case Green:
					this.mTextureRegion = GameActivity.instance.texLib.get(7);
					break;
				case Blue:
					this.mTextureRegion = GameActivity.instance.texLib.get(17);
					break;
				case Purple:
					this.mTextureRegion = GameActivity.instance.texLib.get(22);
				default:
					break;
				}
				break;
			case 2:
				switch (currentColor)
				{
				case Red:
					this.mTextureRegion = GameActivity.instance.texLib.get(13);
					break;
				case Green:
					this.mTextureRegion = GameActivity.instance.texLib.get(8);
					break;
				case Blue:
					this.mTextureRegion = GameActivity.instance.texLib.get(18);
					break;
				case Purple:
					this.mTextureRegion = GameActivity.instance.texLib.get(23);
				default:
					break;
				}
				break;
			case 3:
				switch (currentColor)
				{
				case Red:
					this.mTextureRegion = GameActivity.instance.texLib.get(14);
					break;
				case Green:
					this.mTextureRegion = GameActivity.instance.texLib.get(9);
					break;
				case Blue:
					this.mTextureRegion = GameActivity.instance.texLib.get(19);
					break;
				case Purple:
					this.mTextureRegion = GameActivity.instance.texLib.get(24);
				default:
					break;
				}
				break;
			case 4:
				switch (currentColor)
				{
				case Red:
					this.mTextureRegion = GameActivity.instance.texLib.get(15);
					break;
				case Green:
					this.mTextureRegion = GameActivity.instance.texLib.get(10);
					break;
				case Blue:
					this.mTextureRegion = GameActivity.instance.texLib.get(20);
					break;
				case Purple:
					this.mTextureRegion = GameActivity.instance.texLib.get(25);
				default:
					break;
				}
				break;
			case 5:
				switch (currentColor)
				{
				case Red:
					this.mTextureRegion = GameActivity.instance.texLib.get(16);
					break;
				case Green:
					this.mTextureRegion = GameActivity.instance.texLib.get(11);
					break;
				case Blue:
					this.mTextureRegion = GameActivity.instance.texLib.get(21);
					break;
				case Purple:
					this.mTextureRegion = GameActivity.instance.texLib.get(26);
				default:
					break;
				}
				break;
			default:
				break;
			}
		}
	}
}
