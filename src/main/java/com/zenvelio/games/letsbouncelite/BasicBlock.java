/*
 * Base block that balls and shots damage through HittedBy. It keeps a hit counter and a score
 * value. On the last hit it awards points, decrements the level's block count, hides itself and
 * may queue a drop on the update thread. The deathBlock and noScore flags change the scoring and
 * drop rules. FitLook is an empty hook that runs whenever hits change.
 */
package com.zenvelio.games.letsbouncelite;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Contact;

import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class BasicBlock extends GameEntity implements Hitable
{
	public static enum BlockColor { Red, Green, Blue, Purple };
	public static BlockColor commonColor;
	public static boolean oneColor = false;
	protected BlockColor currentColor;
	public boolean destroy = false;
	public int score = 1;
	public boolean deathBlock = false;
	public int hits = 1;
	public boolean noScore = false;
	protected int dropChance;
	protected RespawnData location;
	
	BasicBlock(float pX, float pY, TextureRegion tex)
	{
		super(pX, pY, tex);
	}
	
	@Override
	public boolean HittedBy(Contact contact, Ball ball)
	{
		// BlockHit runs on every hit, including calls from KilledByShot that pass null contact and
		// ball; neither parameter is read here.
		GameActivity.instance.level.BlockHit();
		
		hits--;
		
		if(hits == 0)
		{
			if(!noScore)
			{
				// The destroying hit awards score*2+1, so a block with score 3 gives 7.
				GameActivity.instance.level.AddScore(score*2+1);
			}
			
			GameActivity.instance.level.blocksCount--;
			this.SetVisible(false);
			
			if(ReleaseDrop())
			{
				// Drop creation is deferred through runOnUpdateThread, and noScore is read when
				// the runnable runs to choose CreateDrop's last argument.
				GameActivity.instance.runOnUpdateThread(new Runnable() 
				{
					@Override
					public void run() 
					{
						if(noScore)			
						{								
							GameActivity.instance.level.CreateDrop(new Vector2(getX(), getY()), deathBlock, false, true);
						}
						else
						{
							GameActivity.instance.level.CreateDrop(new Vector2(getX(), getY()), deathBlock, false, false);
						}
					}
				});
			}
		}
		else
		{
			if(!noScore)
			{
				GameActivity.instance.level.AddScore(1);
			}
			else
			{
				// A non-final hit made without scoring clears noScore, so later hits score again.
				noScore = false;
			}
			
			FitLook();
		}
		
		return true;
	}
	@Override
	public boolean Think(float _delta)
	{
		return !destroy;
	}
	/**
	 * Runs after blocksCount has already been decremented. A death block drops while any blocks
	 * remain; any other block never drops once fewer than four are left, and otherwise drops when
	 * GetRandomValue(0, 100) is at most dropChance.
	 */
	public boolean ReleaseDrop()
	{
		if(deathBlock)
		{
			return GameActivity.instance.level.blocksCount > 0;
		}
		else
		{
			if(GameActivity.instance.level.blocksCount < 4)
			{
				return false;
			}
			else
			{
				return (Utils.GetRandomValue(0, 100) <= dropChance);
			}
		}
	}
	public void KilledByShot(boolean releaseDrop)
	{
		// releaseDrop false sets noScore, which withholds points; the drop roll in ReleaseDrop
		// still runs.
		if(releaseDrop)
		{
			noScore = false;
		}
		else
		{
			noScore = true;
		}		
		
		HittedBy(null, null);		
	}
	protected void FitLook()
	{
		
	}
	public void AddHitpoints(int count)
	{
		// Clamps hits to 1..5 and sets score equal to it, so 4 plus 3 gives 5, and destroying the
		// block later awards 11.
		hits = hits + count;
		if(hits > 5)
		{
			hits = 5;
		}
		else if(hits < 1)
		{
			hits = 1;
		}
		
		score = hits;
		FitLook();
	}
	public void SetAsDeathBlock()
	{
		// A death block always takes one hit and scores 1.
		deathBlock = true;
		hits = 1;
		score = 1;
		FitLook();
	}
	public RespawnData GetRespawnLocation()
	{
		return location;
	}
	@Override
	public void SetVisible(boolean visible) 
	{
		super.SetVisible(visible);		
		
		// Making the block visible again resets it to one hit worth 1; hiding it leaves both
		// counters unchanged.
		if(visible)
		{
			this.hits = 1;
			score = 1;
		}
	}
}
