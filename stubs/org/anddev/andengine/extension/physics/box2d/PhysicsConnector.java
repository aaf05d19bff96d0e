// Stand-in for AndEngine's PhysicsConnector: keeps a sprite's centre and angle on its body.
package org.anddev.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import org.anddev.andengine.entity.sprite.Sprite;

public class PhysicsConnector {
	private final Sprite mSprite;
	private final Body mBody;
	private final boolean mUpdatePosition, mUpdateRotation;

	/** The two velocity flags would hand the body's speed to the sprite's own motion, which the stand-in has none of. */
	public PhysicsConnector(final Sprite pSprite, final Body pBody, final boolean pUpdatePosition, final boolean pUpdateRotation,
			final boolean pUpdateLinearVelocity, final boolean pUpdateAngularVelocity) {
		mSprite = pSprite;
		mBody = pBody;
		mUpdatePosition = pUpdatePosition;
		mUpdateRotation = pUpdateRotation;
	}

	public void onUpdate() {
		if (mUpdatePosition) {
			final Vector2 position = mBody.getPosition();
			final float ratio = PhysicsWorld.PIXEL_TO_METER_RATIO_DEFAULT;
			mSprite.setPosition(position.x * ratio - mSprite.getWidth() / 2, position.y * ratio - mSprite.getHeight() / 2);
		}
		if (mUpdateRotation) {
			mSprite.setRotation((float) Math.toDegrees(mBody.getAngle()));
		}
	}
}
