// Stand-in for AndEngine's MenuScene: its items are touch areas; a touch released over one is a click.
package org.anddev.andengine.entity.scene.menu;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.scene.CameraScene;
import org.anddev.andengine.entity.scene.menu.item.IMenuItem;
import org.anddev.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;

public class MenuScene extends CameraScene {
	public interface IOnMenuItemClickListener {
		boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY);
	}

	private IOnMenuItemClickListener mOnMenuItemClickListener;

	public MenuScene(final Camera pCamera) {
		super(1, pCamera);
	}

	public void addMenuItem(final SpriteMenuItem pMenuItem) {
		getTopLayer().addEntity(pMenuItem);
		registerTouchArea(pMenuItem);
	}

	public void setOnMenuItemClickListener(final IOnMenuItemClickListener pListener) {
		mOnMenuItemClickListener = pListener;
	}

	@Override
	protected boolean onAreaTouched(final Sprite pArea, final TouchEvent pTouchEvent) {
		// No item is selected or unselected as in AndEngine; a down or move on an item is just
		// taken, and only its release reaches the listener.
		if (pArea instanceof IMenuItem && mOnMenuItemClickListener != null) {
			return !pTouchEvent.isActionUp() || mOnMenuItemClickListener.onMenuItemClicked(this, (IMenuItem) pArea,
					pTouchEvent.getX() - pArea.getX(), pTouchEvent.getY() - pArea.getY());
		}
		return super.onAreaTouched(pArea, pTouchEvent);
	}
}
