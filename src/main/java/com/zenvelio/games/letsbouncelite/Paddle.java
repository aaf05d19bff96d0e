/*
 * Kinematic Box2D paddle guarding one of four sides. SetPaddleType must come first, since it
 * creates spawnPoint, which Move and StickBall use. SetLimits gives the clamp range for Move. Move
 * shifts the body along one axis, clamps it, and moves spawnPoint and any stuck ball with it. When
 * a ball hits, it is sent off at an angle that grows with its distance from the paddle centre.
 * Size-change requests, laser shots and temporarily reversed controls are also tracked here, the
 * last timed against the level's gameTime.
 */
package com.zenvelio.games.letsbouncelite;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;

import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class Paddle extends GameEntity implements Hitable
{
	/**
	 * Null until SetPaddleType is called. A switch on a null enum throws NullPointerException.
	 */
	public PaddleType type;
	public PaddleSize currentSize = PaddleSize.Normal; 
	
	/**
	 * Clamp bounds on the body position along the movement axis: x for North and South, y for East
	 * and West.
	 */
	protected float begin;
	protected float end;
	
	private Vector2 spawnPoint;
	/**
	 * The spawn point sits this far from the body centre, in the direction the stuck ball is
	 * launched.
	 */
	private static float spawnDisplacement = 0.6f;
	public Ball stickedBall = null;
	
	public boolean shooting = false;
	private int shotsCount = 6;
	
	public enum PaddleType
	{
		North,
		South,
		West,
		East
	}
	
	public enum PaddleSize
	{
		Small,
		Normal,
		Large
	}
	
	public Paddle(float startX, float startY, float rotation, TextureRegion texRegion) 
	{
		super(startX, startY, texRegion);
		if(rotation != 0)
		{
			setRotation(rotation);
		}
		
		body = PhysicsFactory.createBoxBody(GameActivity.instance.world, this, BodyDef.BodyType.KinematicBody, PhysicsFactory.createFixtureDef(1.0f, 0.0f, 0.0f));
		// The user data lets code holding only the body get back to this paddle.
		body.setUserData(this);
		connector = new PhysicsConnector(this, body, true, true, false, false);
		GameActivity.instance.world.registerPhysicsConnector(connector);		
	}
	
	public void Move(float deltaX, float deltaY)
	{
		if(!paused && body != null)
		{
			if(reversed)
			{
				deltaX = -deltaX;
				deltaY = -deltaY;
				
				// The expiry test runs after the deltas are negated, so the move that clears the
				// flag is still reversed. For example, after SetReversed at gameTime 100, every
				// move through gameTime 120 is reversed, the first move after that is reversed and
				// clears the flag, and later moves are normal.
				if(ReverseTimer + ReverseInterval < GameActivity.instance.level.gameTime)
				{
					reversed = false;
				}
			}
			
			// Editing this vector does not move the body by itself. The setTransform call below
			// applies the clamped position.
			Vector2 currentPosition = body.getPosition();
			switch(type)
			{
				case East:
					currentPosition.y+=deltaY;
					if(currentPosition.y < begin)
					{
						currentPosition.y = begin;
					}
					else if(currentPosition.y > end)
					{
						currentPosition.y = end;
					}
					spawnPoint.set(currentPosition);
					spawnPoint.x -= spawnDisplacement;
					break;
				case North:
					currentPosition.x+=deltaX;
					if(currentPosition.x < begin)
					{
						currentPosition.x = begin;
					}
					else if(currentPosition.x > end)
					{
						currentPosition.x = end;
					}
					spawnPoint.set(currentPosition);
					spawnPoint.y+=spawnDisplacement;
					break;
				case South:
					currentPosition.x+=deltaX;
					if(currentPosition.x < begin)
					{
						currentPosition.x = begin;
					}
					else if(currentPosition.x > end)
					{
						currentPosition.x = end;
					}
					spawnPoint.set(currentPosition);
					spawnPoint.y-=spawnDisplacement;
					break;
				case West:
					currentPosition.y+=deltaY;
					if(currentPosition.y < begin)
					{
						currentPosition.y = begin;
					}
					else if(currentPosition.y > end)
					{
						currentPosition.y = end;
					}
					spawnPoint.set(currentPosition);
					spawnPoint.x += spawnDisplacement;
					break;
			}
			body.setTransform(currentPosition, (float)Math.toRadians(getRotation()));
			// An exception while positioning the stuck ball is ignored, so the paddle move still
			// counts.
			try
			{
				if(stickedBall != null)
				{
					stickedBall.SetPosition(spawnPoint);
				}
			}
			catch(Exception e){}
		}
		else
		{
			//jeśli jest spauzowana, zwiększamy interwał czasu, potrzebny do cofany odwróconego sterowania.
			ReverseTimer = GameActivity.instance.level.gameTime;
		}
	}
	
	public void SetPaddleType(PaddleType type)
	{
		this.type = type;
		// Requires the body to exist and uses its current position.
		spawnPoint = new Vector2(body.getPosition());
		switch(type)
		{
			case East:
				spawnPoint.x -= spawnDisplacement;
				break;
			case North:
				spawnPoint.y += spawnDisplacement;
				break;
			case South:
				spawnPoint.y -= spawnDisplacement;
				break;
			case West:
				spawnPoint.x += spawnDisplacement;
				break;
		}
	}
	
	public void SetLimits(float begin, float end)
	{
		this.begin = begin;
		this.end = end;
	}
	
	public void StickBall(Ball ball)
	{
		stickedBall = ball;
		stickedBall.SetPosition(spawnPoint);
		stickedBall.ownerPaddle = this;
		// The launch direction is a unit vector on the same axis and side as the spawn offset.
		switch(type)
		{
			case East:
				stickedBall.SetDirection(new Vector2(-1.0f,0.0f));
				break;
			case North:
				stickedBall.SetDirection(new Vector2(0.0f,1.0f));
				break;
			case South:
				stickedBall.SetDirection(new Vector2(0.0f,-1.0f));
				break;
			case West:
				stickedBall.SetDirection(new Vector2(1.0f,0.0f));
				break;
		}
	}
	
	public void ReleaseBall()
	{
		if(stickedBall!=null)
		{
			stickedBall.ReleaseBall(true);
			stickedBall = null;
		}
	}
	
	public boolean HasStickedBall()
	{
		return stickedBall != null;
	}

	/**
	 * Always reports false after bouncing the ball.
	 */
	@Override
	public boolean HittedBy(Contact contact, Ball ball) 
	{
		BounceBall(contact, ball);
		return false;
	}
	
	private void BounceBall(Contact contact, Ball ball)
	{
		Vector2 intersection = contact.getWorldManifold().getPoints()[0];
		Vector2 paddlePosition = body.getPosition();
		// Makes the contact point relative to the paddle centre.
		intersection.sub(paddlePosition);
		Vector2 direction = null;
		switch(type)
		{
			case East:
				direction = new Vector2(-1.0f, 0.0f);
				direction = Utils.RotateVector(direction, (float)Math.toRadians(-(intersection.y*30.0f)));
				break;
			case North:
				direction = new Vector2(0.0f, 1.0f);
				// The angle is offset times 30 degrees. For example, a hit 0.5 units from a North
				// paddle's centre rotates (0,1) by -15 degrees.
				direction = Utils.RotateVector(direction, (float)Math.toRadians(-(intersection.x*30.0f)));
				break;
			case South:
				direction = new Vector2(0.0f, -1.0f);
				direction = Utils.RotateVector(direction, (float)Math.toRadians(intersection.x*30.0f));
				break;
			case West:
				direction = new Vector2(1.0f, 0.0f);
				direction = Utils.RotateVector(direction, (float)Math.toRadians(intersection.y*30.0f));
				break;
		}
		ball.SetDirection(direction);
		GameActivity.instance.level.ballBouncePaddle.play();
	}
	
	private int changeSize = 0;
	public void ChangeSize(int directionAndStep)
	{
		// The && parts bind before ||, so only shrinking a Small paddle or growing a Large one is
		// ignored. Any other request, including 0, overwrites changeSize.
		if(directionAndStep < 0 && currentSize == PaddleSize.Small || directionAndStep > 0 && currentSize == PaddleSize.Large)
		{
			return;
		}
		
		changeSize = directionAndStep;
	}
	
	public int IsChangingSize()
	{
		return changeSize;
	}
	
	/**
	 * Builds a new paddle through the level and moves it to position while keeping the new
	 * paddle's own rotation. It then re-sticks the ball and copies the shooting flag, and leaves
	 * this paddle untouched.
	 */
	public Paddle ChangePaddleSize(PaddleSize newSize, PaddleType type, Vector2 position, Ball stickedBall, boolean shooting)
	{
		Paddle newPaddle = GameActivity.instance.level.CreatePaddle(type, newSize, false);
		newPaddle.body.setTransform(position, (float)Math.toRadians(newPaddle.getRotation()));
		if(stickedBall != null)
		{
			newPaddle.StickBall(stickedBall);
		}
		newPaddle.shooting = shooting;
		return newPaddle;
	}
	
	public LaserShot GetShot(boolean right)
	{
		// Only right shots decrement shotsCount. With left/right pairs starting from 6, five pairs
		// bring it to 1. The sixth pair's left call then clears shooting and resets to 7, and its
		// right call drops that to 6.
		if(shotsCount == 1)
		{
			shooting = false;
			shotsCount = 7;
		}
		
		if(right)
		{
			shotsCount--;
		}
		LaserShot ls = null;
		float centerPoint = 0;
		// East and West shots appear half this offset above and below getY. North and South shots
		// appear at getX and at getX plus this offset, so a Normal North paddle fires its right
		// shot at getX()+123.
		switch(currentSize)
		{
			case Large:
				centerPoint = 161;
				break;
			case Normal:
				centerPoint = 123;
				break;
			case Small:
				centerPoint = 80;
				break;		
		}
		switch(type)
		{
			case East:
				if(right)
					ls = new LaserShot(getX()+30, getY()+0.5f*centerPoint, type);
				else
					ls = new LaserShot(getX()+30, getY()-0.5f*centerPoint, type);
				break;
			case North:
				if(right)
					ls = new LaserShot(getX()+centerPoint, getY()+10, type);
				else
					ls = new LaserShot(getX(), getY()+10, type);
				break;
			case South:
				if(right)
					ls = new LaserShot(getX()+centerPoint, getY()-10, type);
				else
					ls = new LaserShot(getX(), getY()-10, type);
				break;
			case West:
				if(right)
					ls = new LaserShot(getX()+70, getY()+0.5f*centerPoint, type);
				else
					ls = new LaserShot(getX()+70, getY()-0.5f*centerPoint, type);
				break;		
		}
		return ls;
	}
	
	private boolean reversed = false;
	private float ReverseTimer = 0;
	/**
	 * Measured in the same units as level.gameTime.
	 */
	private float ReverseInterval = 20;
	public void SetReversed(boolean reverse)
	{
		reversed = reverse;
		// The timer restarts on every call, including when reversing is switched off.
		ReverseTimer = GameActivity.instance.level.gameTime;
	}
	
	public boolean IsReversed()
	{
		return reversed;
	}
}
