package com.zenvelio.games.letsbouncelite;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.math.Vector2;

import java.time.Duration;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.Layer;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

/** Drives the real GameActivity the way a player does: taps, tilts, keys and time. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
	protected GameActivity activity;
	protected LevelScene level;
	private SensorManager sensors;

	protected void startGame() {
		ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class);
		sensors = (SensorManager) controller.get().getSystemService(Context.SENSOR_SERVICE);
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		activity = controller.setup().get();
		level = activity.level;
		tick(100);
	}

	/** From a new game to a running level 1, its ball still on a paddle. */
	protected void startLevel() {
		startGame();
		tap(360, 170);
		ShadowAlertDialog.getLatestAlertDialog().dismiss();
		tick(100);
		tap(360, 383);
		tick(100);
	}

	protected void tick(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** A touch at a point of the 720x480 camera. */
	protected void touch(int action, float x, float y) {
		View view = activity.findViewById(android.R.id.content);
		view = ((android.view.ViewGroup) view).getChildAt(0);
		float sx = view.getWidth() > 0 ? view.getWidth() / 720f : 1, sy = view.getHeight() > 0 ? view.getHeight() / 480f : 1;
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x * sx, y * sy, 0));
	}

	protected void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	protected void tilt(float x, float y) {
		Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		SensorEvent event = SensorEventBuilder.newBuilder(accelerometer, new float[] { x, y, 0 }).build();
		shadowOf(sensors).sendSensorEventToListeners(event);
	}

	protected void pressKey(int keyCode) {
		activity.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
	}

	protected Paddle paddle() {
		return level.SouthPaddle != null ? level.SouthPaddle : level.NorthPaddle;
	}

	/** Lets the level drop a Death or laser-gun drop just on the field side of the paddle. */
	protected void dropOverPaddle(boolean death, boolean shooting) {
		Paddle paddle = paddle();
		float towardField = paddle == level.SouthPaddle ? -60 : 60;
		level.CreateDrop(new Vector2(paddle.getX() + 40, paddle.getY() + towardField), death, shooting, false);
	}

	/** Launches the ball, then sends it out of the field. */
	protected void loseBall() {
		tap(360, 240);
		tick(50);
		level.MainBall.SetPosition(new Vector2(-5, -5));
		tick(50);
	}

	/** The text on the level's top line that starts with prefix, e.g. "Balls: ". */
	protected String topText(String prefix) {
		Layer top = level.getTopLayer();
		for (int i = 0; i < top.getEntityCount(); i++) {
			Entity e = top.getEntity(i);
			if (e instanceof ChangeableText && ((ChangeableText) e).getText().startsWith(prefix)) {
				return ((ChangeableText) e).getText();
			}
		}
		return null;
	}

	/** The asset names and texts that a scene shows, one per line. */
	protected static String describe(Scene scene) {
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
