package com.zenvelio.games.letsbouncelite;

import com.badlogic.gdx.physics.box2d.Body;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * Base of every game object: a sprite with an optional physics body kept in step by its connector.
 */
public class GameEntity extends Sprite
{
	public Body body = null;
	public PhysicsConnector connector = null;
	public boolean paused = false;
	public boolean visible = true;
	
	public GameEntity(float pX, float pY, TextureRegion texRegion)
	{
		super(pX, pY, texRegion);
	}
	
	/**
	 * Called every frame; false tells the caller the entity is finished.
	 */
	public boolean Think(float _delta)
	{
		return true;
	}
	public void Pause()
	{
		paused = true;
	}
	public void Unpause()
	{
		paused = false;
	}
	public void SetVisible(boolean visible)
	{
		this.visible = visible;
		setVisible(visible);
		// Box2D's world is locked inside a contact callback, so the body is switched on the update
		// thread, to the latest visibility.
		GameActivity.instance.runOnUpdateThread(new Runnable()
		{
			@Override
			public void run()
			{
				if(body != null)
				{
					body.setActive(GameEntity.this.visible);
				}
			}
		});
	}
	public boolean IsVisible()
	{
		return visible;
	}
	/**
	 * Takes the sprite off its layer and destroys its body once; later calls do nothing more.
	 */
	public void RemoveFromWorld()
	{
		if(getParentLayer() != null)
		{
			getParentLayer().removeEntity(this);
		}
		if(connector != null)
		{
			GameActivity.instance.world.unregisterPhysicsConnector(connector);
			connector = null;
		}
		if(body != null)
		{
			GameActivity.instance.world.destroyBody(body);
			body = null;
		}
	}
}
