/*
 * Creates a fixed box-shaped wall from a texture region at a start position. The rotation is set
 * before the box body is made, and a connector keeps the sprite's position and rotation tied to
 * the body.
 */
package com.zenvelio.games.letsbouncelite;

import com.badlogic.gdx.physics.box2d.BodyDef;

import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class Wall extends GameEntity {
	public Wall(float sx, float sy, float angle, TextureRegion texReg) {
		super(sx, sy, texReg);
	
		if (angle != 0)
		{
			setRotation(angle);			
		}		
		this.body = PhysicsFactory.createBoxBody(GameActivity.instance.world, this, BodyDef.BodyType.StaticBody, PhysicsFactory.createFixtureDef(1.0f, 0f, 0f));
		body.setUserData(this);		
		this.connector = new PhysicsConnector(this, this.body, true, true, false, false);
		GameActivity.instance.world.registerPhysicsConnector(connector);
	}
}
