// Stand-in for AndEngine's Sprite: a rectangle the size of its texture region, turned about its centre.
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class Sprite extends Entity {
	protected TextureRegion mTextureRegion;
	private float mRotation;

	public Sprite(final float pX, final float pY, final TextureRegion pTextureRegion) {
		super(pX, pY);
		mTextureRegion = pTextureRegion;
	}

	public TextureRegion getTextureRegion() {
		return mTextureRegion;
	}

	public float getWidth() {
		return mTextureRegion.getWidth();
	}

	public float getHeight() {
		return mTextureRegion.getHeight();
	}

	public float getRotation() {
		return mRotation;
	}

	public void setRotation(final float pRotation) {
		mRotation = pRotation;
	}

	/** Blending is the renderer's business, and the stand-in has none. */
	public void setBlendFunction(final int pSourceBlendFunction, final int pDestinationBlendFunction) {
	}

	/** The bounding box of the turned rectangle: minX, minY, maxX, maxY. */
	private float[] getBounds() {
		final double angle = Math.toRadians(mRotation);
		final float cos = (float) Math.abs(Math.cos(angle)), sin = (float) Math.abs(Math.sin(angle));
		final float halfWidth = (getWidth() * cos + getHeight() * sin) / 2;
		final float halfHeight = (getWidth() * sin + getHeight() * cos) / 2;
		final float centerX = mX + getWidth() / 2, centerY = mY + getHeight() / 2;
		return new float[] { centerX - halfWidth, centerY - halfHeight, centerX + halfWidth, centerY + halfHeight };
	}

	public boolean contains(final float pX, final float pY) {
		final float[] bounds = getBounds();
		return pX >= bounds[0] && pY >= bounds[1] && pX <= bounds[2] && pY <= bounds[3];
	}

	public boolean collidesWith(final Sprite pOther) {
		final float[] a = getBounds(), b = pOther.getBounds();
		return a[0] < b[2] && b[0] < a[2] && a[1] < b[3] && b[1] < a[3];
	}

	/** Called with the touch and where it is inside this sprite; true takes the touch. */
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}
}
