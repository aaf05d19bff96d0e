/*
 * Builds a fixed round obstacle from texture 57, with the physics body pointing back to this
 * entity through its user data. No physics connector is registered, so the sprite is never moved
 * by the body.
 */
package com.zenvelio.games.letsbouncelite;

import com.badlogic.gdx.physics.box2d.BodyDef;

import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;

public class Undestructible extends GameEntity
{			
	public Undestructible(float x, float y) {
		super(x, y, GameActivity.instance.texLib.get(57));		
		this.body = PhysicsFactory.createCircleBody(GameActivity.instance.world, this, BodyDef.BodyType.StaticBody, PhysicsFactory.createFixtureDef(1f, 0, 0));		
		body.setUserData(this);
	}
}
