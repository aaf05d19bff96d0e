/*
 * Defines the difficulty option that raises brick hit points, as a ladder of eighteen levels used
 * by the Difficultie base logic. Each level's Type is the hit-point value reported by
 * GetSelectedValue, its Modifier is the share of difficulty it costs, and its MinLevel is the
 * global difficulty it needs. SetDifficulty and UpdateDifficulty walk Ranges in the order they
 * were added, so the levels must stay sorted by rising cost.
 */
package com.zenvelio.games.letsbouncelite;

public class BlocksHitPoints extends Difficultie
{
	/**
	 * Hit-point values used as level Types; they are read once, when the constructor builds the
	 * levels.
	 */
	public static float HP0 = 0f;
	public static float HP2 = 2f;
	public static float HP4 = 4f;
	public static float HP6 = 6f;
	public static float HP8 = 8f;
	public static float HP10 = 10f;
	public static float HP13 = 13f;
	public static float HP16 = 16f;
	public static float HP20 = 20f;
	public static float HP24 = 24f;
	public static float HP28 = 28f;
	public static float HP32 = 32f;
	public static float HP36 = 36f;
	public static float HP40 = 40f;
	public static float HP45 = 45f;
	public static float HP50 = 50f;
	public static float HP55 = 55f;
	public static float HP65 = 65f;
	public static float HP75 = 75f;

	public BlocksHitPoints()
	{
		DifficultieLevel tempInit;
		
		// Inactive is the zero-cost level returned while no range is selected.
		tempInit = new DifficultieLevel(); tempInit.Type = HP0; tempInit.MinLevel = 0f; tempInit.Modifier = 0f;
		Inactive = tempInit;
		// Example: with global difficulty 1.0 and a DifficultyValue of 0.75, SetDifficulty accepts
		// levels up to HP16 (cost 0.7) and stops at HP20 (cost 0.8), leaving SelectedIndex at 6.
		tempInit = new DifficultieLevel(); tempInit.Type = HP2; tempInit.MinLevel = 0f; tempInit.Modifier = 0.1f; Ranges.add(tempInit);
		tempInit = new DifficultieLevel(); tempInit.Type = HP4; tempInit.MinLevel = 0f; tempInit.Modifier = 0.2f; Ranges.add(tempInit);
		tempInit = new DifficultieLevel(); tempInit.Type = HP6; tempInit.MinLevel = 0f; tempInit.Modifier = 0.3f; Ranges.add(tempInit);
		tempInit = new DifficultieLevel(); tempInit.Type = HP8; tempInit.MinLevel = 0f; tempInit.Modifier = 0.4f; Ranges.add(tempInit);
		tempInit = new DifficultieLevel(); tempInit.Type = HP10; tempInit.MinLevel = 0f; tempInit.Modifier = 0.5f; Ranges.add(tempInit);
		tempInit = new DifficultieLevel(); tempInit.Type = HP13; tempInit.MinLevel = 0f; tempInit.Modifier = 0.6f; Ranges.add(tempInit);
		tempInit = new DifficultieLevel(); tempInit.Type = HP16; tempInit.MinLevel = 0f; tempInit.Modifier = 0.7f; Ranges.add(tempInit);
		// Levels from HP20 need global difficulty 1 and those from HP45 need 2, so at lower
		// difficulty the ladder ends at HP16.
		tempInit = new DifficultieLevel(); tempInit.Type = HP20; tempInit.MinLevel = 1f; tempInit.Modifier = 0.8f; Ranges.add(tempInit);
		tempInit = new DifficultieLevel(); tempInit.Type = HP24; tempInit.MinLevel = 1f; tempInit.Modifier = 0.9f; Ranges.add(tempInit);
		tempInit = new DifficultieLevel(); tempInit.Type = HP28; tempInit.MinLevel = 1f; tempInit.Modifier = 1.0f; Ranges.add(tempInit);
		tempInit = new DifficultieLevel(); tempInit.Type = HP32; tempInit.MinLevel = 1f; tempInit.Modifier = 1.1f; Ranges.add(tempInit);
		tempInit = new DifficultieLevel(); tempInit.Type = HP36; tempInit.MinLevel = 1f; tempInit.Modifier = 1.2f; Ranges.add(tempInit);
		tempInit = new DifficultieLevel(); tempInit.Type = HP40; tempInit.MinLevel = 1f; tempInit.Modifier = 1.3f; Ranges.add(tempInit);
		tempInit = new DifficultieLevel(); tempInit.Type = HP45; tempInit.MinLevel = 2f; tempInit.Modifier = 1.4f; Ranges.add(tempInit);
		tempInit = new DifficultieLevel(); tempInit.Type = HP50; tempInit.MinLevel = 2f; tempInit.Modifier = 1.5f; Ranges.add(tempInit);
		tempInit = new DifficultieLevel(); tempInit.Type = HP55; tempInit.MinLevel = 2f; tempInit.Modifier = 1.6f; Ranges.add(tempInit);
		tempInit = new DifficultieLevel(); tempInit.Type = HP65; tempInit.MinLevel = 2f; tempInit.Modifier = 1.8f; Ranges.add(tempInit);
		tempInit = new DifficultieLevel(); tempInit.Type = HP75; tempInit.MinLevel = 2f; tempInit.Modifier = 2.0f; Ranges.add(tempInit);
	}

	/**
	 * Zero means DifficultiesDraw offers this option at every difficulty.
	 */
	@Override
	public float GetMinimumDifficultyLevel() { return 0f; }

	@Override
	public String GetDescription()
	{
		// The count shown is the 1-based level, not the hit points: SelectedIndex 3 (HP8) prints
		// 4.
		if (SelectedIndex == -1) return "";
		return String.format("Bricks with more hitpoints (%d)", SelectedIndex + 1);
	}
}
