/*
 * Defines the difficulty option for bricks of death as eight levels, Types 1 to 8, for the
 * Difficultie base logic to choose from. Each step costs 0.2 more Modifier, and from the third
 * level on each needs one more point of global difficulty.
 */
package com.zenvelio.games.letsbouncelite;

public class BlocksOfDeath extends Difficultie
{
	public static float C0 = 0f;
	public static float C1 = 1f;
	public static float C2 = 2f;
	public static float C3 = 3f;
	public static float C4 = 4f;
	public static float C5 = 5f;
	public static float C6 = 6f;
	public static float C7 = 7f;
	public static float C8 = 8f;

	public BlocksOfDeath()
	{
		DifficultieLevel tempInit;
		
		tempInit = new DifficultieLevel(); tempInit.Type = C0; tempInit.MinLevel = 0f; tempInit.Modifier = 0f;
		Inactive = tempInit;
		tempInit = new DifficultieLevel(); tempInit.Type = C1; tempInit.MinLevel = 0f; tempInit.Modifier = 0.2f; Ranges.add(tempInit);
		tempInit = new DifficultieLevel(); tempInit.Type = C2; tempInit.MinLevel = 0f; tempInit.Modifier = 0.4f; Ranges.add(tempInit);
		// Example: at difficulty 2.4 with DifficultyValue 1.0, levels up to C4 pass, but C5 needs
		// level 3, so SelectedIndex ends at 3.
		tempInit = new DifficultieLevel(); tempInit.Type = C3; tempInit.MinLevel = 1f; tempInit.Modifier = 0.6f; Ranges.add(tempInit);
		tempInit = new DifficultieLevel(); tempInit.Type = C4; tempInit.MinLevel = 2f; tempInit.Modifier = 0.8f; Ranges.add(tempInit);
		tempInit = new DifficultieLevel(); tempInit.Type = C5; tempInit.MinLevel = 3f; tempInit.Modifier = 1.0f; Ranges.add(tempInit);
		tempInit = new DifficultieLevel(); tempInit.Type = C6; tempInit.MinLevel = 4f; tempInit.Modifier = 1.2f; Ranges.add(tempInit);
		tempInit = new DifficultieLevel(); tempInit.Type = C7; tempInit.MinLevel = 5f; tempInit.Modifier = 1.4f; Ranges.add(tempInit);
		tempInit = new DifficultieLevel(); tempInit.Type = C8; tempInit.MinLevel = 6f; tempInit.Modifier = 1.6f; Ranges.add(tempInit);
	}

	@Override
	public float GetMinimumDifficultyLevel() { return 0f; }

	@Override
	public String GetDescription()
	{
		// Empty when unselected; otherwise shows the 1-based level, so SelectedIndex 3 gives 4.
		if (SelectedIndex == -1) return "";
		return String.format("Bricks of death (%d)", SelectedIndex + 1);
	}
}
