/*
 * Builds the ladder of difficulty levels for a higher negative drop chance. The constructor fills
 * the inherited Inactive entry and then appends ten entries to Ranges in ascending order, each
 * with a Type from the C constants, a MinLevel and a Modifier. GetDescription turns the inherited
 * SelectedIndex into the player-facing text.
 */
package com.zenvelio.games.letsbouncelite;

public class NegativeDropChance extends Difficultie
{
	/**
	 * These constants are public and not final, so any reassignment before construction changes
	 * the Type stored in each level built here.
	 */
	public static float C50 = 50f;
	public static float C55 = 55f;
	public static float C60 = 60f;
	public static float C65 = 65f;
	public static float C70 = 70f;
	public static float C75 = 75f;
	public static float C80 = 80f;
	public static float C85 = 85f;
	public static float C90 = 90f;
	public static float C95 = 95f;
	public static float C100 = 100f;
	
	public NegativeDropChance()
	{
		// The inactive entry keeps Type C50 with a zero Modifier and is not added to Ranges.
		Inactive = new DifficultieLevel();
		Inactive.Type = C50;
		Inactive.MinLevel = 0;
		Inactive.Modifier = 0.0f;
		
		// Across Ranges the Modifier rises by 0.1 per entry, from 0.1 up to 1.0. MinLevel stays 0
		// for the first three entries and then climbs to 18.
		DifficultieLevel n = new DifficultieLevel();
		n.Type = C55;
		n.MinLevel = 0;
		n.Modifier = 0.1f;
		
		Ranges.add(n);

		n = new DifficultieLevel();
		n.Type = C60;
		n.MinLevel = 0;
		n.Modifier = 0.2f;
				
		Ranges.add(n);

		n = new DifficultieLevel();
		n.Type = C65;
		n.MinLevel = 0;
		n.Modifier = 0.3f;
				
		Ranges.add(n);
		
		n = new DifficultieLevel();
		n.Type = C70;
		n.MinLevel = 3;
		n.Modifier = 0.4f;
				
		Ranges.add(n);
		
		n = new DifficultieLevel();
		n.Type = C75;
		n.MinLevel = 4;
		n.Modifier = 0.5f;
				
		Ranges.add(n);

		n = new DifficultieLevel();
		n.Type = C80;
		n.MinLevel = 6;
		n.Modifier = 0.6f;
				
		Ranges.add(n);	
		
		n = new DifficultieLevel();
		n.Type = C85;
		n.MinLevel = 8;
		n.Modifier = 0.7f;
				
		Ranges.add(n);

		n = new DifficultieLevel();
		n.Type = C90;
		n.MinLevel = 10;
		n.Modifier = 0.8f;
				
		Ranges.add(n);
		
		n = new DifficultieLevel();
		n.Type = C95;
		n.MinLevel = 15;
		n.Modifier = 0.9f;
				
		Ranges.add(n);

		n = new DifficultieLevel();
		n.Type = C100;
		n.MinLevel = 18;
		n.Modifier = 1.0f;
				
		Ranges.add(n);
	}
	@Override
	public float GetMinimumDifficultyLevel()
	{
		return 0;
	}

	@Override
	public String GetDescription()
	{
		// A SelectedIndex of -1 gives an empty description. Any other value is shown one-based, so
		// index 0 prints "(1)" and index 9 prints "(10)".
		if(SelectedIndex == -1)
			return "";
		else
			return String.format("Increased negative drop chance (%d)", SelectedIndex + 1);
	}	
}
