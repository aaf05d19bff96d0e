/*
 * A laser sprite that flies in a straight line at 300 units per second. One constructor fires
 * along a paddle's facing; the other makes a fragment aimed at one of eight 45-degree angles.
 * Neither has a physics body, so hits are found by sprite overlap. Think moves the shot unless it
 * is paused, then hides it and returns false once it leaves the play area or strikes a wall or a
 * visible block.
 */
package com.zenvelio.games.letsbouncelite;

import java.util.Iterator;

public class LaserShot extends GameEntity {

	private float speed = 300f;
	private Paddle.PaddleType Direction;
	private boolean frag = false;
	private float dir = 0;
	
	public LaserShot(float pX, float pY, Paddle.PaddleType direction) {
		super(pX, pY, GameActivity.instance.texLib.get(55));
		Direction = direction;
		
		if (direction == Paddle.PaddleType.West || direction == Paddle.PaddleType.East)
			setRotation(90);
		
		body = null;
	}

	public LaserShot(float pX, float pY, float dir) {
		super(pX, pY, GameActivity.instance.texLib.get(55));
		frag  = true;
		this.dir = dir;
		setRotation(dir);
		body = null;
	}

	@Override
	public boolean Think(float pSecondsElapsed) {
		if (!paused) {
			if (frag) {
				// Angle 0 moves toward decreasing y, and each 45-degree step turns clockwise.
				// Diagonals move speed on both axes, about 424 units per second overall. Any other
				// angle leaves the shot where it is.
				if (dir == 0)
					setPosition(getX(), getY() - (speed * pSecondsElapsed));
				if (dir == 45)
					setPosition(getX() + (speed * pSecondsElapsed), getY() - (speed * pSecondsElapsed));
				if (dir == 90)
					setPosition(getX() + (speed * pSecondsElapsed), getY());
				if (dir == 135)
					setPosition(getX() + (speed * pSecondsElapsed), getY() + (speed * pSecondsElapsed));
				if (dir == 180)
					setPosition(getX(), getY() + (speed * pSecondsElapsed));
				if (dir == 225)
					setPosition(getX() - (speed * pSecondsElapsed), getY() + (speed * pSecondsElapsed));
				if (dir == 270)
					setPosition(getX() - (speed * pSecondsElapsed), getY());
				if (dir == 315)
					setPosition(getX() - (speed * pSecondsElapsed), getY() - (speed * pSecondsElapsed));
			}
			else {
				switch (Direction)
				{
				case North:
					// North moves toward increasing y and South toward decreasing y. East moves
					// toward decreasing x and West toward increasing x.
					setPosition(getX(), getY() + (speed * pSecondsElapsed));
					break;
					
				case East:
					setPosition(getX() - (speed * pSecondsElapsed), getY());
					break;
					
				case West:
					setPosition(getX() + (speed * pSecondsElapsed), getY());
					break;
					
				case South:
					setPosition(getX(), getY() - (speed * pSecondsElapsed));
					break;
				}
			}
		}
		
		
		
		if (!IsInPlay() || TouchedOther()) {
			SetVisible(false);
			return false;
		}
		return true;
	}

	public boolean IsInPlay() {
		// The play area is x 0 to 720 and y 16 to 480; outside it the shot is removed.
		if (getX() < 0 ||
			getX() > 720 ||
			getY() < 16 ||
			getY() > 480)
			return false;
		return true;
	}
	
	private boolean TouchedOther() {
		// Walls are tested first and the first hit wins, so a shot touching both a wall and a
		// block only plays the wall sound.
		if (GameActivity.instance.level.NorthWall != null && this.collidesWith(GameActivity.instance.level.NorthWall)) {
			GameActivity.instance.level.shotWall.play();
			return true;
		}
		else if (GameActivity.instance.level.SouthWall != null && this.collidesWith(GameActivity.instance.level.SouthWall)) {
			GameActivity.instance.level.shotWall.play();
			return true;
		}
		else if (GameActivity.instance.level.WestWall != null && this.collidesWith(GameActivity.instance.level.WestWall)) {
			GameActivity.instance.level.shotWall.play();
			return true;
		}
		else if (GameActivity.instance.level.EastWall != null && this.collidesWith(GameActivity.instance.level.EastWall)) {
			GameActivity.instance.level.shotWall.play();
			return true;
		}
		
		Iterator<BasicBlock> blocksIterator = GameActivity.instance.level.blocks.iterator();
		BasicBlock b;
		while(blocksIterator.hasNext()) {
			b= blocksIterator.next();
			if (b.IsVisible()) {
				// A shot hits at most one visible block. Fragment shots pass true to KilledByShot.
				if(this.collidesWith(b)) {
					GameActivity.instance.level.shotBlock.play();
					if (frag)
						b.KilledByShot(true);
					else
						b.KilledByShot(false);
					return true;
				}
			}
		}
		return false;
	}
}
