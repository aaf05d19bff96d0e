/*
 * Checks the game's rules one at a time: the difficulty draw, the order and size of the stored
 * high-score list, the random range, the ball's direction and speed limits, block scoring, what
 * each drop does, and extra lives from score. Tests that need a level or AppConfig start the game
 * through GameTestBase and act on its objects directly; the difficulty and random tests call the
 * static code alone.
 */
package com.zenvelio.games.letsbouncelite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.zenvelio.games.letsbouncelite.Drop.DropType;
import com.zenvelio.games.letsbouncelite.Paddle.PaddleSize;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The game's rules, through a running game where they need one. */
public class RulesTest extends GameTestBase {
	@Test
	public void difficultyDrawStaysWithinTheLevelAndDescribesEachChoice() {
		List<Difficultie> all = Arrays.asList(Difficulties.multiplePaddles, Difficulties.paddleLength, Difficulties.ballSpeed,
				Difficulties.ballSpeedup, Difficulties.blocksHitpoints, Difficulties.blocksOfDeath, Difficulties.negativeDropChance,
				Difficulties.respawningBlocks, Difficulties.spawningBalls, Difficulties.undestructibles);
		// Each loop raises the difficulty as one more level would, then draws a new set.
		Difficulties.ResetDifficulty();
		for (int level = 1; level <= 15; level++) {
			Difficulties.IncreaseDifficultie();
			Difficulties.DifficultiesDraw();
			float sum = 0;
			int chosen = 0;
			for (Difficultie d : all) {
				// SelectedIndex -1 means that difficulty was not chosen in this draw.
				if (d.SelectedIndex == -1) continue;
				chosen++;
				sum += d.Ranges.get(d.SelectedIndex).Modifier;
				assertTrue(d.Ranges.get(d.SelectedIndex).MinLevel <= Difficulties.difficulty);
				assertTrue(Difficulties.description.contains(d.GetDescription()));
			}
			// The chosen ranges' modifiers may not add up to more than the current difficulty,
			// with 0.03 allowed for float rounding.
			assertTrue("level " + level, sum <= Difficulties.difficulty + 0.03f);
			// With nothing chosen the description is "None", otherwise one line per chosen
			// difficulty.
			if (chosen == 0) assertEquals("None", Difficulties.description);
			else assertEquals(chosen, Difficulties.description.split("\n").length);
		}
		// Draws up to 200 more times at the final difficulty until spawning balls is chosen, to
		// check its description text.
		for (int draw = 0; draw < 200 && Difficulties.spawningBalls.SelectedIndex == -1; draw++) Difficulties.DifficultiesDraw();
		assertTrue(Difficulties.description.contains("Spawning balls ("));
	}

	@Test
	public void highScoreSlotsKeepOrderAndTiesUnderTwentySlots() {
		startGame();
		AppConfig.SetHighcore("A", 100, 1, 10);
		// The name holds the list's own separators, yet names() must still read B from its entry.
		AppConfig.SetHighcore("B:;", 300, 1, 10);
		AppConfig.SetHighcore("C", 100, 1, 10);
		// Equal scores keep the order they were saved in, so A stays before C.
		assertEquals("B A C", names());
		for (int i = 0; i < 17; i++) AppConfig.SetHighcore("x", 50, 1, 10);
		// The list is full at 20 entries and 10 is the lowest score, so the entry is not kept.
		AppConfig.SetHighcore("low", 10, 1, 10);
		assertFalse(names().contains("low"));
		// 200 goes in between B and A, and the list stays at 20 entries.
		AppConfig.SetHighcore("D", 200, 1, 10);
		String[] kept = names().split(" ");
		assertEquals(20, kept.length);
		assertEquals("B D A C x", String.join(" ", Arrays.copyOf(kept, 5)));
	}

	@Test
	public void floatRandomValueStaysWithinItsRange() {
		assertEquals(5f, Utils.GetRandomValue(5f, 5f), 0f);
	}

	private static String names() {
		StringBuilder out = new StringBuilder();
		// Each entry is split on ':' and its second field is the name.
		for (String entry : AppConfig.GetHighScore().split(";")) out.append(out.length() > 0 ? " " : "").append(entry.split(":")[1]);
		return out.toString();
	}

	@Test
	public void ballKeepsOffTheAxesAndWithinItsSpeedLimits() {
		startLevel();
		Ball ball = level.MainBall;
		ball.ReleaseBall(true);
		// Each case is a direction x, y and the angle expected afterwards; directions on or near
		// an axis end 5 degrees off it, while 135 is left as it is.
		float[][] cases = { { 0, -1, 5 }, { 1, 0, 85 }, { 1, 0.05f, 95 }, { 0, 1, 175 }, { -1, 0, 265 }, { -0.05f, -1, 355 }, { 1, 1, 135 } };
		for (float[] c : cases) {
			ball.SetDirection(new Vector2(c[0], c[1]).nor());
			assertEquals(c[2], Utils.GetVectorAngle(ball.body.getLinearVelocity()), 0.01f);
		}
		ball.SetSpeed(100);
		// The speed is held between 3 and 14, so setting 100 gives 14 and lowering by 100 gives 3.
		assertEquals(14, ball.body.getLinearVelocity().len(), 0.001f);
		ball.ChangeSpeed(-100);
		assertEquals(3, ball.body.getLinearVelocity().len(), 0.001f);
		ball.SetSpeed(8);
		ball.SetAutostart(3);
		assertEquals(4, ball.speed, 0);
	}

	@Test
	public void ballBouncesOffWallsAndAPaddleSendsItOffFromWhereItHits() {
		startLevel();
		tap(360, 240);
		tick(20);
		// At x 1.0 the ball is next to the west wall and heading into it.
		level.MainBall.SetPosition(new Vector2(1.0f, 7.5f));
		level.MainBall.SetDirection(new Vector2(-1, 0.2f).nor());
		tick(150);
		assertTrue("off the west wall: " + level.MainBall.body.getLinearVelocity(), level.MainBall.body.getLinearVelocity().x > 0);

		Paddle paddle = paddle();
		boolean south = paddle == level.SouthPaddle;
		// The ball starts 1 unit right of the paddle's centre and 1.5 units toward the field,
		// heading straight at it; after the bounce it must go back toward the field and to the
		// right.
		Vector2 aim = new Vector2(paddle.body.getPosition()).add(1.0f, south ? -1.5f : 1.5f);
		level.MainBall.SetPosition(aim);
		level.MainBall.SetDirection(new Vector2(0, south ? 1 : -1));
		tick(350);
		Vector2 velocity = level.MainBall.body.getLinearVelocity();
		assertTrue(south ? velocity.y < 0 : velocity.y > 0);
		assertTrue("to the side it hit: " + velocity, velocity.x > 1.5f);
	}

	@Test
	public void blockHitsScoreOneEachAndTheLastScoresDouble() {
		startLevel();
		BasicBlock block = null, other = null;
		for (BasicBlock b : level.blocks) {
			// block is the first one-hit, non-death block, other the last.
			if (b.deathBlock || b.hits != 1) continue;
			if (block == null) block = b;
			else other = b;
		}
		// With two more hit points the block takes three hits.
		block.AddHitpoints(2);
		Object look = block.getTextureRegion();
		int blocks = level.blocksCount;
		// A hit that leaves the block standing scores 1 and changes its texture.
		block.HittedBy(null, null);
		assertEquals(1, level.score);
		assertNotSame(look, block.getTextureRegion());
		block.HittedBy(null, null);
		block.HittedBy(null, null);
		// The final hit brings the score from 2 to 9, hides the block and lowers blocksCount by
		// one.
		assertEquals(1 + 1 + 7, level.score);
		assertFalse(block.IsVisible());
		assertEquals(blocks - 1, level.blocksCount);

		// A KilledByShot(false) removes the block and leaves the score at 9.
		other.KilledByShot(false);
		assertEquals(9, level.score);
		assertFalse(other.IsVisible());
	}

	@Test
	public void dropsActOnTheirCatcher() {
		startLevel();
		Paddle paddle = paddle();
		catchDrop(DropType.BonusPoints, paddle);
		// The bonus drop gives 20 points, and the life drop then adds a ball and 4 points.
		assertEquals(20, level.score);
		catchDrop(DropType.Life, paddle);
		assertEquals("Balls: 6", topText("Balls: "));
		assertEquals(24, level.score);
		catchDrop(DropType.LongerPaddle, paddle);
		// The paddle's size is read after a tick, and through paddle() again.
		tick(50);
		assertEquals(PaddleSize.Large, paddle().currentSize);
		catchDrop(DropType.ShorterPaddle, paddle());
		tick(50);
		assertEquals(PaddleSize.Normal, paddle().currentSize);
		catchDrop(DropType.LaserGun, paddle());
		assertTrue(paddle().shooting);
		assertEquals(2.0f, level.ShootInterval, 0);
		catchDrop(DropType.SlowerTimer, paddle());
		assertEquals(0.5f, level.timerMultiplier, 0);
		catchDrop(DropType.FasterTimer, paddle());
		assertEquals(1.0f, level.timerMultiplier, 0);
		float speed = level.MainBall.speed;
		catchDrop(DropType.IncreaseSpeed, paddle());
		assertTrue(level.MainBall.speed > speed);
		catchDrop(DropType.Death, paddle());
		// The Death drop takes away the ball the life drop added.
		assertEquals("Balls: 5", topText("Balls: "));
	}

	private void catchDrop(DropType type, Paddle paddle) {
		// The drop is made at (360, 240) with the paddle's type and caught at once, without
		// falling.
		new Drop(360, 240, type, paddle.type).CatchedBy(paddle);
	}

	@Test
	public void everyFiveHundredPointsCrossedGivesOneLife() {
		startLevel();
		// 480 stays under 500, so no ball is added; the next 30 reach 510 and add one.
		level.AddScore(480);
		assertEquals("Balls: 5", topText("Balls: "));
		level.AddScore(30);
		assertEquals("Balls: 6", topText("Balls: "));
		level.AddScore(1000);
		assertEquals("Balls: 7", topText("Balls: "));
		assertEquals("Score: 1510", topText("Score: "));
	}
}
