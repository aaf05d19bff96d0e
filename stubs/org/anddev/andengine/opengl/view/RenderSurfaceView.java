// Stand-in for AndEngine's RenderSurfaceView: a plain View that draws nothing and hands its touches,
// in camera coordinates, to the engine's current scene.
package org.anddev.andengine.opengl.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.input.touch.TouchEvent;

public class RenderSurfaceView extends View {
	private final Engine mEngine;

	public RenderSurfaceView(final Context pContext, final Engine pEngine) {
		super(pContext);
		mEngine = pEngine;
	}

	@Override
	public boolean onTouchEvent(final MotionEvent pEvent) {
		final float scaleX = getWidth() > 0 ? mEngine.getCamera().getWidth() / getWidth() : 1;
		final float scaleY = getHeight() > 0 ? mEngine.getCamera().getHeight() / getHeight() : 1;
		mEngine.onTouch(new TouchEvent(pEvent.getActionMasked(), pEvent.getX() * scaleX, pEvent.getY() * scaleY));
		return true;
	}
}
