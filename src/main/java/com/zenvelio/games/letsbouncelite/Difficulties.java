/*
 * Keeps the global difficulty and ten difficulty options as shared static state, and spreads that
 * difficulty across the options. DifficultiesDraw resets every option, keeps those whose minimum
 * level is met, weights them randomly and gives each a budget from its weight. Each option takes
 * its best affordable level, then levels are raised one step per pass until the total reaches the
 * difficulty or stops changing. Finally description is rebuilt from the options that ended with a
 * level.
 */
package com.zenvelio.games.letsbouncelite;

import java.util.ArrayList;
import java.util.Collections;

public class Difficulties
{
	/**
	 * Global level read by each option's MinLevel checks and used as the total budget.
	 */
	public static float difficulty = 0;
	public static String description = "None";
	public static MultiplePaddles multiplePaddles = new MultiplePaddles();
	public static PaddleLength paddleLength = new PaddleLength();
	public static BallSpeed ballSpeed = new BallSpeed();
	public static BallSpeedup ballSpeedup = new BallSpeedup();
	public static BlocksHitPoints blocksHitpoints = new BlocksHitPoints();
	public static BlocksOfDeath blocksOfDeath = new BlocksOfDeath();
	public static NegativeDropChance negativeDropChance = new NegativeDropChance();
	public static RespawningBlocks respawningBlocks = new RespawningBlocks();
	public static SpawningBalls spawningBalls = new SpawningBalls();
	public static Undistructibles undestructibles = new Undistructibles();
	
	private static float difficultyStep = 0.2f;
	
	public static void ResetDifficulty() { difficulty = 0f; }
	
	/**
	 * Each call adds 0.2, so five calls after a reset give about 1.0.
	 */
	public static void IncreaseDifficultie() { difficulty += difficultyStep; }
	
	public static void DifficultiesDraw()
	{
		description = "None";
		ArrayList<Difficultie> difList = new ArrayList<Difficultie>();
		multiplePaddles.Reset();
		if (multiplePaddles.GetMinimumDifficultyLevel() <= difficulty) difList.add(multiplePaddles);
		paddleLength.Reset();
		if (paddleLength.GetMinimumDifficultyLevel() <= difficulty) difList.add(paddleLength);
		ballSpeed.Reset();
		if (ballSpeed.GetMinimumDifficultyLevel() <= difficulty) difList.add(ballSpeed);
		ballSpeedup.Reset();
		if (ballSpeedup.GetMinimumDifficultyLevel() <= difficulty) difList.add(ballSpeedup);
		blocksHitpoints.Reset();
		if (blocksHitpoints.GetMinimumDifficultyLevel() <= difficulty) difList.add(blocksHitpoints);
		blocksOfDeath.Reset();
		if (blocksOfDeath.GetMinimumDifficultyLevel() <= difficulty) difList.add(blocksOfDeath);
		negativeDropChance.Reset();
		if (negativeDropChance.GetMinimumDifficultyLevel() <= difficulty) difList.add(negativeDropChance);
		respawningBlocks.Reset();
		if (respawningBlocks.GetMinimumDifficultyLevel() <= difficulty) difList.add(respawningBlocks);
		spawningBalls.Reset();
		if (spawningBalls.GetMinimumDifficultyLevel() <= difficulty) difList.add(spawningBalls);
		undestructibles.Reset();
		if (undestructibles.GetMinimumDifficultyLevel() <= difficulty) difList.add(undestructibles);
		float importance = 0f;
		for (Difficultie dif : difList)
		{
			dif.GenerateImportance(); importance += dif.Importance;
		}
		// Any option works as the comparator; the sort puts the highest Importance first, so those
		// options get the first chance to rise.
		Collections.sort(difList, multiplePaddles);
		// Budget per unit of importance, floored to hundredths: difficulty 1.0 with total
		// importance 2.5 gives 0.4, so an option of importance 0.5 gets 0.2.
		importance = (float) (Math.floor(difficulty / importance * 100) * .01);
		for (Difficultie dif : difList) dif.SetDifficultyModifier(importance);
		float difSum = 0f, lastDifSum = -1f;
		for (Difficultie dif : difList) { difSum += dif.SetDifficulty(); }
		// Each pass offers every remaining option one step up.
		while (difSum < difficulty)
		{
			for (Difficultie dif : difList)
			{
				difSum += dif.UpdateDifficulty(difSum);
				if (difSum == difficulty) break;
			}
			boolean clean = false;
			// Removes one unusable option per scan and restarts, since removing from a list while
			// a for-each loop iterates it would fail on the next step.
			while (!clean)
			{	
				clean = true;
				for (Difficultie dif : difList)
				{
					if (!dif.IsUseable) { difList.remove(dif); clean = false; break; }
				}
			}
			// Stops when a pass added nothing or no option can rise, so the loop cannot run
			// forever.
			if (difSum == lastDifSum) break;
			if (difList.isEmpty()) break;
			lastDifSum = difSum;
		}
		description = GetDescription();
	}

	/**
	 * Joins the descriptions of options that have a selected level, one per line in fixed order;
	 * returns None when no option is selected.
	 */
	public static String GetDescription()
	{
		String desc = "None";
		if (multiplePaddles.SelectedIndex > -1)
		{
			desc = multiplePaddles.GetDescription();
		}
		if (paddleLength.SelectedIndex > -1)
		{
			if (desc == "None") desc = paddleLength.GetDescription();
			else desc += "\n" + paddleLength.GetDescription();
		}
		if (ballSpeed.SelectedIndex > -1)
		{
			if (desc == "None") desc = ballSpeed.GetDescription();
			else desc += "\n" + ballSpeed.GetDescription();
		}
		if (ballSpeedup.SelectedIndex > -1)
		{
			if (desc == "None") desc = ballSpeedup.GetDescription();
			else desc += "\n" + ballSpeedup.GetDescription();
		}
		if (blocksHitpoints.SelectedIndex > -1)
		{
			if (desc == "None") desc = blocksHitpoints.GetDescription();
			else desc += "\n" + blocksHitpoints.GetDescription();
		}
		if (blocksOfDeath.SelectedIndex > -1)
		{
			if (desc == "None") desc = blocksOfDeath.GetDescription();
			else desc += "\n" + blocksOfDeath.GetDescription();
		}
		if (negativeDropChance.SelectedIndex > -1)
		{
			if (desc == "None") desc = negativeDropChance.GetDescription();
			else desc += "\n" + negativeDropChance.GetDescription();
		}
		if (respawningBlocks.SelectedIndex > -1)
		{
			if (desc == "None") desc = respawningBlocks.GetDescription();
			else desc += "\n" + respawningBlocks.GetDescription();
		}
		if (spawningBalls.SelectedIndex > -1)
		{
			if (desc == "None") desc = spawningBalls.GetDescription();
			else desc += "\n" + spawningBalls.GetDescription();
		}
		if (undestructibles.SelectedIndex > -1)
		{
			if (desc == "None") desc = undestructibles.GetDescription();
			else desc += "\n" + undestructibles.GetDescription();
		}
		return desc;
	}
}
