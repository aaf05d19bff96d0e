/*
 * A physics-driven ball whose Box2D body is held at a fixed speed along a unit direction.
 * CalcVelocity multiplies direction by speed and pushes the result to the body, or sets the body
 * to zero while the ball is stuck or paused. Think reapplies that velocity each step, so
 * collisions cannot change the speed. BounceBall reflects the velocity about the contact normal,
 * and SetDirection nudges the result away from near-axis angles. A stuck ball is released by its
 * paddle, or automatically after an interval measured in the level's gameTime.
 */
package com.zenvelio.games.letsbouncelite;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;

import java.util.Timer;

import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;

public class Ball extends GameEntity
{		
	/**
	 * Unit vector; velocity is always this direction scaled by speed.
	 */
	private Vector2 direction = new Vector2(0.0f, 1.0f);
	public float speed = 5f;
	private final float minBallSpeed = 3f;
	private final float maxBallSpeed = 14.0f;
	private Vector2 velocity;
	public boolean sticked;
	public Timer autostart;
	public boolean destroy;
	public Paddle ownerPaddle;
	/**
	 * Game time at which the autolaunch countdown started; AutolaunchInterval is the delay, and -1
	 * means no launch is pending.
	 */
	public float AutolaunchTimer;
	private float AutolaunchInterval;
	
	public Ball(float pX, float pY)
	{
		super(pX, pY, GameActivity.instance.texLib.get(33));
		
		// velocity is created once and changed in place by CalcVelocity afterwards.
		velocity = new Vector2(direction.x * speed, direction.y * speed);
		sticked = true;
		autostart = null;
		destroy = false;
		ownerPaddle = null;
		AutolaunchTimer = 0;
		AutolaunchInterval = -1;
		
		body = PhysicsFactory.createCircleBody(GameActivity.instance.world, this, BodyDef.BodyType.DynamicBody, PhysicsFactory.createFixtureDef(1, 0, 0));
		body.setUserData(this);
		body.setFixedRotation(true);
		connector = new PhysicsConnector(this, body, true, true, false, false);
		GameActivity.instance.world.registerPhysicsConnector(connector);
		
		// The ballSpeed difficulty value replaces the default of 5 before the first velocity is
		// applied, and it is not clamped here.
		speed = Difficulties.ballSpeed.GetSelectedValue();
		CalcVelocity();
	}
	public void SetDirection(Vector2 newDirection)
	{
		direction = CorrectBallDirection(newDirection);		
		CalcVelocity();
	}
	/**
	 * A direction whose angle falls within 5 degrees of 0, 90, 180, 270 or 360 is replaced by
	 * (0,-1) rotated to the edge of that band, so 2 becomes 5, 88 becomes 85, 92 becomes 95 and
	 * exactly 90 becomes 85; any other direction is copied unchanged.
	 */
	private Vector2 CorrectBallDirection(Vector2 newDirection)
	{
		Vector2 result = new Vector2(newDirection);		
        float angle = Utils.GetVectorAngle(result);   
        
        if(angle < 5.0f)
        {
        	result = Utils.RotateVector(new Vector2(0, -1), (float)Math.toRadians(5));
        }
        else if(angle > 85.0f && angle <= 90.0f)
        {
        	result = Utils.RotateVector(new Vector2(0, -1), (float)Math.toRadians(85));
        }
        else if(angle > 90.0f && angle < 95.0f)
        {
        	result = Utils.RotateVector(new Vector2(0, -1), (float)Math.toRadians(95));
        }
        else if(angle > 175.0f && angle <= 180.0f)
        {
        	result = Utils.RotateVector(new Vector2(0, -1), (float)Math.toRadians(175));
        }
        else if(angle > 180.0f && angle < 185.0f)
        {
        	result = Utils.RotateVector(new Vector2(0, -1), (float)Math.toRadians(185));
        }
        else if(angle > 265.0f && angle <= 270.0f)
        {
        	result = Utils.RotateVector(new Vector2(0, -1), (float)Math.toRadians(265));
        }
        else if(angle > 270.0f && angle < 275.0f)
        {
        	result = Utils.RotateVector(new Vector2(0, -1), (float)Math.toRadians(275));
        }
        else if(angle > 355.0f)
        {
        	result = Utils.RotateVector(new Vector2(0, -1), (float)Math.toRadians(355));
        }
        
        return result;
	}
	/**
	 * Clamps the speed to 3..14 before applying it, so 20 becomes 14 and 1 becomes 3.
	 */
	public void SetSpeed(float newSpeed)
	{
		speed = newSpeed;
		
		if(speed < minBallSpeed)
		{
			speed = minBallSpeed;
		}
		else if(speed > maxBallSpeed)
		{
			speed = maxBallSpeed;
		}
		
		CalcVelocity();
	}
	public void CalcVelocity()
	{
		velocity.x = direction.x * speed;
		velocity.y = direction.y * speed;
		// A stuck or paused ball is held still, but velocity is still updated, so the ball moves
		// at the new speed once it is freed.
		if(sticked || paused)
		{
			body.setLinearVelocity(new Vector2(0, 0));				
		}
		else
		{
			body.setLinearVelocity(velocity);
		}
	}
	@Override
	public boolean Think(float _delta)
	{
		Autorelease();
		
		if(!sticked && !paused)
		{
			// Reapplies the stored velocity, which restores the set speed and direction after the
			// physics step changes them.
			if(body.getLinearVelocity() != velocity)
			{
				body.setLinearVelocity(velocity);
			}
		}
		
		// Leaving the play area triggers LifeLost, and Think returns false instead of true.
		if(IsInPlay() == false)
		{
			GameActivity.instance.level.LifeLost();
			return false;
		}
				
		return true;
	}
	public void ReleaseBall(boolean fromPaddle)
	{
		// With fromPaddle false, sticked is left unchanged, so a ball that is still stuck keeps
		// its zero velocity; ownerPaddle is cleared in both cases.
		if(fromPaddle)
		{
			sticked = false;
		}
		
		if(!sticked)
		{
			CalcVelocity();
		}

		ownerPaddle = null;
	}
	public void SetPosition(Vector2 newPosition)
	{
		body.setTransform(newPosition, (float)Math.toRadians(this.getRotation()));
	}
	public boolean IsInPlay()
	{
		Vector2 pos = body.getPosition();
		
		if(sticked) return true;
		
		// Bounds of the play area in body coordinates; a stuck ball counts as in play wherever it
		// is.
		if(pos.x < 0 || pos.x > 22.5f || pos.y < 1 || pos.y > 15.0f) return false;
		
		return true;
	}
	public void ChangeSpeed(float addedValue)
	{
		speed = speed + addedValue;
		if(speed < minBallSpeed)
		{
			speed = minBallSpeed;
		}
		else if(speed > maxBallSpeed)
		{
			speed = maxBallSpeed;
		}
		
		CalcVelocity();
	}
	public void BounceBall(Contact contact)
	{		
		Vector2 normal = contact.getWorldManifold().getNormal();
		
		// Reflection r = v - 2(v·n)n: for v=(0,5) and n=(0,-1), dot=-5, wsp=(0,10) and r=(0,-5),
		// which normalizes to (0,-1) before angle correction.
		float dotProduct = velocity.dot(normal);
		Vector2 wsp = new Vector2(normal);
		wsp.scl(2 * dotProduct);
		Vector2 newDirection = new Vector2(velocity);
		newDirection.sub(wsp);
		
		SetDirection(newDirection.nor());
	}
	public void Autorelease()
	{
		if(sticked)
		{
			// Fires once gameTime passes start + interval: started at 10 with interval 3, it fires
			// when gameTime exceeds 13. Setting the interval back to -1 stops it repeating.
			if(AutolaunchInterval != -1 && (AutolaunchTimer + AutolaunchInterval) < GameActivity.instance.level.gameTime)
			{
				AutolaunchTimer = GameActivity.instance.level.gameTime;
				if(ownerPaddle != null)
				{
					ownerPaddle.ReleaseBall();
				}
				
				AutolaunchInterval = -1;
			}
		}
	}
	public void SetAutostart(float time)
	{
		AutolaunchTimer = GameActivity.instance.level.gameTime;
		AutolaunchInterval = time;
		// Starting a countdown halves the speed, which is still bounded below by 3.
		SetSpeed(speed * 0.5f);
	}
	@Override
	public void Pause() 
	{
		super.Pause();
		
		CalcVelocity();
	}
	@Override
	public void Unpause() 
	{
		super.Unpause();
		
		CalcVelocity();
	}
	@Override
	public void RemoveFromWorld() 
	{
		if(ownerPaddle != null)
		{
			// Clears the paddle's link to this ball so it does not keep a removed ball.
			ownerPaddle.stickedBall = null;
		}
		
		super.RemoveFromWorld();
	}
	public void ResetBall()
	{
		// Resets only the speed value; velocity is refreshed later, the next time CalcVelocity
		// runs.
		speed = Difficulties.ballSpeed.GetSelectedValue();
	}
}
