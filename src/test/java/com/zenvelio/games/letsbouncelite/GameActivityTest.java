/*
 * Plays the real game through GameTestBase's helpers (taps at camera points, accelerometer tilts,
 * key presses and main-looper ticks) and checks the scenes, top-line texts, physics bodies,
 * dialogs and stored settings that result. Most tests begin from startGame, with the main menu
 * shown, or from startLevel, with level 1 running and its ball on a paddle. State is read back
 * through describe, topText and the public fields of LevelScene, Paddle and Ball. Scores, names
 * and settings go through AppConfig, which GameActivity initialises from the default shared
 * preferences when the engine loads.
 */
package com.zenvelio.games.letsbouncelite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.badlogic.gdx.math.Vector2;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

public class GameActivityTest extends GameTestBase {
	/** The start command: launches the game and prints what its first scene shows. */
	@Test
	public void startShowsMainMenu() {
		startGame();
		String shown = describe(activity.getEngine().getScene());
		// Printed so the scene's full layout can be read in the test output; the asserts check
		// only the background and that each of the four button images appears somewhere in it.
		System.out.println(shown);
		assertTrue(shown.startsWith("MainMenu, background ciliasun.png"));
		for (String item : new String[] { "menustartbutton", "menuhighscorebutton", "menuexitbutton", "cog" }) {
			assertTrue(item, shown.contains(item + ".png"));
		}
	}

	@Test
	public void newGameShowsNoticeOnceAndLevelOneStartScreen() {
		startGame();
		// (360, 170) is the new-game button on the main menu; the tap opens the notice dialog and
		// puts the level start screen behind it.
		tap(360, 170);
		AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(notice).getMessage().toString().contains("full version"));
		String shown = describe(activity.getEngine().getScene());
		// The start screen shows the level number on its own line, then the drawn difficulties in
		// the same text Difficulties.GetDescription() returns after the draw.
		assertTrue(shown, shown.contains("LEVEL 1\n") && shown.contains("Difficulties:\n" + Difficulties.GetDescription()));

		// With lock false the menu's buttons are not locked, so the next tap at the same point
		// counts as a new game.
		activity.ShowMenu(false);
		tap(360, 170);
		// The latest dialog still being the first one shows no second notice opened, and
		// level.level is 1 again because this is a new game.
		assertSame(notice, ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(1, level.level);
	}

	@Test
	public void playLaunchesTheBallAndTiltMovesThePaddleWithinLimits() {
		startLevel();
		assertSame(level, activity.getEngine().getScene());
		assertEquals("Balls: 5", topText("Balls: "));
		assertEquals("Level: 1", topText("Level: "));
		assertEquals("Score: 0", topText("Score: "));
		assertTrue(describe(level).contains("launch.png"));

		// The test expects tilts far past the field to leave the paddle body at x 20 on one side
		// and x 2.5 on the other, in physics units.
		tilt(0, 100);
		assertEquals(20.0f, paddle().body.getPosition().x, 0.001f);
		tilt(0, -100);
		assertEquals(2.5f, paddle().body.getPosition().x, 0.001f);

		// Copied because Box2D's getPosition hands back a vector it reuses, which would otherwise
		// follow the ball.
		Vector2 start = new Vector2(level.MainBall.body.getPosition());
		// A tap in the field's centre launches the stuck ball; the 300 ms after it give it time to
		// move more than 0.5 units.
		tap(360, 240);
		tick(300);
		assertFalse(level.MainBall.sticked);
		assertFalse(describe(level).contains("launch.png"));
		assertTrue(level.MainBall.body.getPosition().dst(start) > 0.5f);
	}

	@Test
	public void ballBreaksABlockItHits() {
		startLevel();
		tap(360, 240);
		// The one-hit block farthest from any other, approached from the field's centre.
		BasicBlock target = null;
		// Starting at 0 lets the first qualifying block become the target; each later one replaces
		// it only when its nearest neighbour is farther away.
		float clearest = 0;
		for (BasicBlock b : level.blocks) {
			float nearest = Float.MAX_VALUE;
			// nearest is the distance to the closest other block or undestructible, so the chosen
			// block is the one least likely to let the ball hit something else first.
			for (GameEntity other : level.blocks) if (other != b) nearest = Math.min(nearest, other.body.getPosition().dst(b.body.getPosition()));
			for (GameEntity other : level.undestructibles) nearest = Math.min(nearest, other.body.getPosition().dst(b.body.getPosition()));
			// Only one-hit blocks that are not death blocks qualify, so a single hit must make the
			// target invisible.
			if (b.hits == 1 && !b.deathBlock && nearest > clearest) {
				clearest = nearest;
				target = b;
			}
		}
		Vector2 center = new Vector2(target.body.getPosition());
		// Each component is a unit step toward the field's centre (11.25, 7.5), scaled to 0.9;
		// e.g. a block at (5, 12) gives signum(6.25) = 1 and signum(-4.5) = -1, so the ball starts
		// at (5.9, 11.1).
		Vector2 offset = new Vector2(Math.signum(11.25f - center.x), Math.signum(7.5f - center.y)).scl(0.9f);
		level.MainBall.SetPosition(new Vector2(center).add(offset));
		// The offset is already added into a new vector, so reversing it in place here only
		// changes the direction, which then points straight back at the block.
		level.MainBall.SetDirection(offset.scl(-1).nor());
		// Up to 50 ticks of 20 ms, stopping as soon as the block is hidden.
		for (int i = 0; i < 50 && target.IsVisible(); i++) tick(20);
		// The extra tick runs the runnable that SetVisible queues on the update thread, which is
		// what switches the body inactive.
		tick(20);

		assertFalse(target.IsVisible());
		assertFalse(target.body.isActive());
		assertTrue(level.score >= 3);
		assertEquals("Score: " + level.score, topText("Score: "));
	}

	@Test
	public void caughtLaserDropMakesThePaddleShootBlocks() {
		startLevel();
		Paddle paddle = paddle();
		// The laser-gun drop starts just on the field side of the paddle; 1000 ms gives it time to
		// fall onto it.
		dropOverPaddle(false, true);
		tick(1000);
		assertTrue(paddle.shooting);

		tap(360, 240);
		// The launched ball is paused so it cannot break blocks itself, leaving laser shots as the
		// only thing that can lower the hit total.
		level.MainBall.Pause();
		// Tilts the paddle until its left gun is under a block's centre.
		BasicBlock aim = null;
		for (BasicBlock b : level.blocks) {
			// Body positions are in physics units and 32 pixels make one unit; the last block
			// whose centre lies between 100 and 560 pixels is kept.
			float x = b.body.getPosition().x * 32;
			if (x > 100 && x < 560) aim = b;
		}
		// With the default sensitivity of 1.0 a tilt moves the paddle body by that many units, so
		// the tilt is the target body x minus the current one; a block at x 10 gives (320 - 2 +
		// 61.5) / 32 = 11.86.
		tilt(0, (aim.body.getPosition().x * 32 - 2 + 61.5f) / 32 - paddle.body.getPosition().x);
		int hitsBefore = totalHits();
		boolean fired = false;
		// Four seconds in 100 ms steps; fired records whether a laser image was ever on screen,
		// since a shot shows only until it hits.
		for (int i = 0; i < 40; i++) {
			tick(100);
			fired |= describe(level).contains("laser.png");
		}
		assertTrue(fired);
		assertTrue(totalHits() < hitsBefore);
	}

	private int totalHits() {
		int hits = 0;
		for (BasicBlock b : level.blocks) {
			// Only visible blocks count, so a block removed by a shot drops all its remaining hits
			// from the total.
			if (b.IsVisible()) hits += b.hits;
		}
		return hits;
	}

	@Test
	public void lostBallCostsALifeAndSticksANewOne() {
		startLevel();
		// After the lost ball the level should stick a new ball to the paddle and show the launch
		// hint again.
		loseBall();
		assertEquals("Balls: 4", topText("Balls: "));
		assertTrue(level.MainBall.sticked);
		assertNotNull(paddle().stickedBall);
		assertTrue(describe(level).contains("launch.png"));
	}

	@Test
	public void clearedLevelShowsTheNextLevelsStartScreen() {
		startLevel();
		// KilledByShot(true) is repeated until each block is hidden, so blocks with several hit
		// points are cleared too.
		for (BasicBlock b : level.blocks) {
			while (b.IsVisible()) b.KilledByShot(true);
		}
		// The tick lets the level see that no blocks are left and move on to level 2's start
		// screen.
		tick(100);
		assertEquals(2, level.level);
		assertTrue(describe(activity.getEngine().getScene()).contains("LEVEL 2\n"));
	}

	@Test
	public void lastLifeLostByDeathDropSavesTheNamedHighScore() {
		startLevel();
		// Four of the five balls are lost, leaving the last life for the Death drop.
		for (int i = 0; i < 4; i++) loseBall();
		level.AddScore(42); // the Death drop's own 6 points come after the totals are kept
		dropOverPaddle(true, false);
		// 1500 ms lets the drop fall onto the paddle, end the last life and open the game-over
		// dialog.
		tick(1500);

		AlertDialog gameOver = ShadowAlertDialog.getLatestAlertDialog();
		EditText name = (EditText) shadowOf(gameOver).getView();
		// The name field is prefilled from AppConfig.GetName, which gives "Player" here as no name
		// was stored before.
		assertEquals("Player", name.getText().toString());
		name.setText("Ann");
		gameOver.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		tick(50);

		// The stored entry is uuid:name:score:level:seconds; the level is 1 because the game ended
		// on the first level.
		assertTrue(AppConfig.GetHighScore(), AppConfig.GetHighScore().matches("[^:]+:Ann:42:1:\\d+"));
		// The best score becomes 42 as it is higher than the one stored before.
		assertEquals(42, AppConfig.GetScore());
		assertTrue(activity.getEngine().getScene() instanceof MainMenu);
	}

	@Test
	public void highScoreListShowsBestFirstWithOwnRowsGreen() throws Exception {
		startGame();
		assertEquals(0, openHighScores().getCount());

		// The second entry is saved under another uuid and the own uuid restored, so only the
		// first entry counts as the player's own.
		AppConfig.SetHighcore("Ann", 300, 2, 125);
		String own = AppConfig.GetUUID();
		AppConfig.SetUUID("someone-else");
		AppConfig.SetHighcore("Bob", 500, 3, 61);
		AppConfig.SetUUID(own);
		ListAdapter rows = openHighScores();
		assertEquals(2, rows.getCount());
		// Rows come best score first; a game time of 61 seconds shows as 1:01 and 125 as 2:05, and
		// only rows with the own uuid are green.
		assertRow(rows, 0, "1 Bob 500 3 1:01", Color.WHITE);
		assertRow(rows, 1, "2 Ann 300 2 2:05", Color.GREEN);
	}

	private ListAdapter openHighScores() throws InterruptedException {
		// (360, 270) is the high-score button, which starts the Highscore activity; its intent is
		// replayed into a Robolectric activity.
		tap(360, 270);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		Highscore screen = Robolectric.buildActivity(Highscore.class, intent).setup().get();
		// Twenty rounds of a 20 ms sleep and a main-looper idle give the screen time to fill its
		// list before the adapter is read.
		for (int i = 0; i < 20; i++) {
			Thread.sleep(20);
			ShadowLooper.idleMainLooper();
		}
		return screen.getListAdapter();
	}

	private void assertRow(ListAdapter rows, int position, String expected, int color) {
		android.view.View row = rows.getView(position, null, null);
		StringBuilder shown = new StringBuilder();
		// The five fields are joined with single spaces, and every one of them must have the row's
		// colour.
		for (int id : new int[] { R.id.HSplace, R.id.HSname, R.id.HSscore, R.id.HSlevel, R.id.HStime }) {
			TextView field = row.findViewById(id);
			shown.append(shown.length() > 0 ? " " : "").append(field.getText());
			assertEquals(color, field.getCurrentTextColor());
		}
		assertEquals(expected, shown.toString());
	}

	@Test
	public void pauseFreezesResumeGoesOnLeaveReturnsToMenuIgnoringTheRestOfTheTouch() {
		startLevel();
		tap(360, 240);
		tick(100);
		// BACK pauses a running level; the paused level shows resume and leave buttons and the
		// menu hint.
		pressKey(KeyEvent.KEYCODE_BACK);
		assertTrue(level.paused);
		String shown = describe(level);
		assertTrue(shown, shown.contains("resume.png") && shown.contains("leavegame.png") && shown.contains("Press menu button"));
		Vector2 frozen = new Vector2(level.MainBall.body.getPosition());
		tick(500);
		// The ball must not have moved at all during the 500 ms of pause.
		assertEquals(0, frozen.dst(level.MainBall.body.getPosition()), 0.001f);

		// (360, 170) is the resume button; the ball moves again afterwards.
		tap(360, 170);
		tick(300);
		assertFalse(level.paused);
		assertTrue(frozen.dst(level.MainBall.body.getPosition()) > 0.5f);

		// MENU pauses the level again, then the touch at (300, 300) presses leave and its release
		// comes after the switch to the main menu.
		pressKey(KeyEvent.KEYCODE_MENU);
		touch(MotionEvent.ACTION_DOWN, 300, 300);
		tick(50);
		touch(MotionEvent.ACTION_UP, 300, 300);
		assertTrue(activity.getEngine().getScene() instanceof MainMenu);
		assertFalse(level.music.isPlaying());
		// No started activity shows the main menu ignored the release, as GameActivity locks its
		// buttons when leaving a level.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void gameMenuSwitchesMusicAndSetsSensitivity() {
		startLevel();
		// Pausing is what makes onPrepareOptionsMenu build the game menu rather than return an
		// empty one.
		pressKey(KeyEvent.KEYCODE_MENU);
		RoboMenu menu = new RoboMenu(activity);
		assertTrue(activity.onPrepareOptionsMenu(menu));
		// The music item's title follows AppConfig.GetMusic each time the menu is prepared.
		assertEquals("Music: on", menu.findItem(R.id.music).getTitle().toString());
		activity.onOptionsItemSelected(menu.findItem(R.id.music));
		assertFalse(level.music.isPlaying());
		assertFalse(AppConfig.GetMusic());
		activity.onPrepareOptionsMenu(menu);
		assertEquals("Music: off", menu.findItem(R.id.music).getTitle().toString());
		activity.onOptionsItemSelected(menu.findItem(R.id.music));
		assertTrue(level.music.isPlaying() && AppConfig.GetMusic());

		Dialog dialog = openSensitivity(menu);
		TextView value = dialog.findViewById(R.id.sensvalue);
		assertEquals("1.0", value.getText());
		dialog.findViewById(R.id.incsens).performClick();
		// From 1.0 one increase gives 2.0, and two decreases then give 1.0 and 0.9.
		assertEquals("2.0", value.getText());
		dialog.findViewById(R.id.decsens).performClick();
		dialog.findViewById(R.id.decsens).performClick();
		assertEquals("0.9", value.getText());
		dialog.findViewById(R.id.sensok).performClick();
		// OK stores the shown value; after Unpause a tilt of 1 moves the paddle by 0.9.
		assertEquals(0.9f, AppConfig.GetSensitivity(), 0);
		level.Unpause();
		float x = paddle().body.getPosition().x;
		tilt(0, 1);
		assertEquals(x + 0.9f, paddle().body.getPosition().x, 0.001f);

		pressKey(KeyEvent.KEYCODE_MENU);
		dialog = openSensitivity(menu);
		// Twelve decreases from 0.9 stop at 0.0, the lowest value shown.
		for (int i = 0; i < 12; i++) dialog.findViewById(R.id.decsens).performClick();
		assertEquals("0.0", ((TextView) dialog.findViewById(R.id.sensvalue)).getText());
		// Cancel drops the shown 0.0, so both the level and AppConfig keep 0.9.
		dialog.findViewById(R.id.senscancel).performClick();
		assertEquals(0.9f, level.Sensitivity, 0);
		assertEquals(0.9f, AppConfig.GetSensitivity(), 0);
	}

	private Dialog openSensitivity(RoboMenu menu) {
		// The menu is prepared first so the sensitivity item exists for onOptionsItemSelected to
		// find.
		activity.onPrepareOptionsMenu(menu);
		activity.onOptionsItemSelected(menu.findItem(R.id.sensitivity));
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void mainMenuOptionsShowCredits() {
		startGame();
		RoboMenu menu = new RoboMenu(activity);
		// On the main menu the options menu is the main menu's one, which has the credits item.
		assertTrue(activity.onPrepareOptionsMenu(menu));
		activity.onOptionsItemSelected(menu.findItem(R.id.credits));
		AlertDialog credits = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Credits", shadowOf(credits).getTitle().toString());
		assertEquals("Let's Bounce Lite", shadowOf(credits).getMessage().toString());
	}

	@Test
	public void exitClosesTheGame() {
		startGame();
		// (360, 370) is the exit button, which ends in finish().
		tap(360, 370);
		assertTrue(activity.isFinishing());
	}
}
