// Stand-in for AndEngine's Scene: layers of entities, touch areas and update handlers.
package org.anddev.andengine.entity.scene;

import java.util.ArrayList;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.Layer;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;

public class Scene {
	private final Layer[] mLayers;
	private final ArrayList<Sprite> mTouchAreas = new ArrayList<Sprite>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private SpriteBackground mBackground;
	private boolean mTouchAreaBindingEnabled;
	private Sprite mBoundTouchArea;

	public Scene(final int pLayerCount) {
		mLayers = new Layer[pLayerCount];
		for (int i = 0; i < pLayerCount; i++) {
			mLayers[i] = new Layer();
		}
	}

	public Layer getLayer(final int pIndex) {
		return mLayers[pIndex];
	}

	public int getLayerCount() {
		return mLayers.length;
	}

	public Layer getTopLayer() {
		return mLayers[mLayers.length - 1];
	}

	public SpriteBackground getBackground() {
		return mBackground;
	}

	public void setBackground(final SpriteBackground pBackground) {
		mBackground = pBackground;
	}

	public void registerTouchArea(final Sprite pTouchArea) {
		mTouchAreas.add(pTouchArea);
	}

	public void unregisterTouchArea(final Sprite pTouchArea) {
		mTouchAreas.remove(pTouchArea);
	}

	/** With binding on, the moves and the up of a touch go to the area that took its down. */
	public void setTouchAreaBindingEnabled(final boolean pEnabled) {
		mTouchAreaBindingEnabled = pEnabled;
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	/**
	 * Only the update handlers run each tick; AndEngine's scene would also update the entities on
	 * its layers.
	 */
	public void onUpdate(final float pSecondsElapsed) {
		for (IUpdateHandler handler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
			handler.onUpdate(pSecondsElapsed);
		}
	}

	/** Gives the touch to the topmost (last registered) area that contains it and takes it. */
	public boolean onSceneTouchEvent(final TouchEvent pTouchEvent) {
		if (mBoundTouchArea != null && !pTouchEvent.isActionDown()) {
			final Sprite bound = mBoundTouchArea;
			if (pTouchEvent.isActionUp()) {
				mBoundTouchArea = null;
			}
			return onAreaTouched(bound, pTouchEvent);
		}
		final ArrayList<Sprite> areas = new ArrayList<Sprite>(mTouchAreas);
		for (int i = areas.size() - 1; i >= 0; i--) {
			final Sprite area = areas.get(i);
			if (area.contains(pTouchEvent.getX(), pTouchEvent.getY()) && onAreaTouched(area, pTouchEvent)) {
				if (mTouchAreaBindingEnabled && pTouchEvent.isActionDown()) {
					mBoundTouchArea = area;
				}
				return true;
			}
		}
		// A touch that no area takes is dropped here, where AndEngine would still offer it to the
		// scene's own touch listener, which this stub lacks.
		return false;
	}

	protected boolean onAreaTouched(final Sprite pArea, final TouchEvent pTouchEvent) {
		return pArea.onAreaTouched(pTouchEvent, pTouchEvent.getX() - pArea.getX(), pTouchEvent.getY() - pArea.getY());
	}
}
