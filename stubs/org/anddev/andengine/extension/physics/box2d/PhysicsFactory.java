// Stand-in for AndEngine's PhysicsFactory: box and circle bodies from a sprite's centre, size and rotation.
package org.anddev.andengine.extension.physics.box2d;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;

import org.anddev.andengine.entity.sprite.Sprite;

public class PhysicsFactory {
	private static final float RATIO = PhysicsWorld.PIXEL_TO_METER_RATIO_DEFAULT;

	public static FixtureDef createFixtureDef(final float pDensity, final float pElasticity, final float pFriction) {
		final FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.density = pDensity;
		fixtureDef.restitution = pElasticity;
		fixtureDef.friction = pFriction;
		return fixtureDef;
	}

	public static Body createBoxBody(final PhysicsWorld pWorld, final Sprite pSprite, final BodyType pType, final FixtureDef pFixtureDef) {
		final PolygonShape box = new PolygonShape();
		box.setAsBox(pSprite.getWidth() / 2 / RATIO, pSprite.getHeight() / 2 / RATIO);
		return createBody(pWorld, pSprite, pType, pFixtureDef, box);
	}

	public static Body createCircleBody(final PhysicsWorld pWorld, final Sprite pSprite, final BodyType pType, final FixtureDef pFixtureDef) {
		final CircleShape circle = new CircleShape();
		circle.setRadius(pSprite.getWidth() / 2 / RATIO);
		return createBody(pWorld, pSprite, pType, pFixtureDef, circle);
	}

	private static Body createBody(final PhysicsWorld pWorld, final Sprite pSprite, final BodyType pType, final FixtureDef pFixtureDef, final Shape pShape) {
		final BodyDef bodyDef = new BodyDef();
		bodyDef.type = pType;
		bodyDef.position.set((pSprite.getX() + pSprite.getWidth() / 2) / RATIO, (pSprite.getY() + pSprite.getHeight() / 2) / RATIO);
		bodyDef.angle = (float) Math.toRadians(pSprite.getRotation());
		final Body body = pWorld.createBody(bodyDef);
		pFixtureDef.shape = pShape;
		body.createFixture(pFixtureDef);
		pShape.dispose();
		return body;
	}
}
