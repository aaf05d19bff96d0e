package com.zenvelio.games.letsbouncelite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.Layer;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
	/** Launches the game in Robolectric and prints what the current scene shows. */
	@Test
	public void startShowsMainMenu() {
		GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		Scene scene = activity.getEngine().getScene();
		System.out.println(describe(scene));
		assertEquals("ciliasun.png", scene.getBackground().getSprite().getTextureRegion().getAssetPath());
	}

	static String describe(Scene scene) {
		StringBuilder out = new StringBuilder(scene.getClass().getSimpleName() + ", background "
				+ scene.getBackground().getSprite().getTextureRegion().getAssetPath() + "\n");
		for (int l = 0; l < scene.getLayerCount(); l++) {
			Layer layer = scene.getLayer(l);
			for (int i = 0; i < layer.getEntityCount(); i++) {
				Entity e = layer.getEntity(i);
				String what = e instanceof Sprite ? ((Sprite) e).getTextureRegion().getAssetPath() : ((ChangeableText) e).getText();
				out.append(String.format("  layer %d at (%.0f, %.0f): %s%n", l, e.getX(), e.getY(), what));
			}
		}
		return out.toString();
	}
}
