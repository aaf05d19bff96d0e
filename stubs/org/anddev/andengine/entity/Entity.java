// Stand-in for AndEngine's Entity: a position and a visibility on one layer; nothing is drawn.
package org.anddev.andengine.entity;

public class Entity {
	protected float mX, mY;
	private boolean mVisible = true;
	Layer mLayer;

	public Entity(final float pX, final float pY) {
		mX = pX;
		mY = pY;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public void setPosition(final float pX, final float pY) {
		mX = pX;
		mY = pY;
	}

	public boolean isVisible() {
		return mVisible;
	}

	public void setVisible(final boolean pVisible) {
		mVisible = pVisible;
	}

	/** Colour is the renderer's business, and the stand-in has none. */
	public void setColor(final float pRed, final float pGreen, final float pBlue) {
	}

	/** The layer this entity stands on, or null. */
	public Layer getParentLayer() {
		return mLayer;
	}
}
