/*
 * Sets up the Undistructibles difficulty as an inactive entry plus ten ordered levels, each with a
 * type code, a MinLevel and a Modifier. GetDescription reports the selected one by number.
 */
package com.zenvelio.games.letsbouncelite;

public class Undistructibles extends Difficultie {	
	/**
	 * Type codes for the entries. These are public and not final, so code elsewhere can change
	 * them.
	 */
	public static float C0 = 0.0f;
	public static float C1 = 1.0f;
	public static float C2 = 2.0f;
	public static float C3 = 3.0f;
	public static float C4 = 4.0f;
	public static float C5 = 5.0f;
	public static float C6 = 6.0f;
	public static float C7 = 7.0f;
	public static float C8 = 8.0f;
	public static float C9 = 9.0f;
	public static float C10 = 10.0f;
	
	public Undistructibles()
	{
		// The inactive entry has type C0 and modifier 0, and it is kept apart from Ranges.
		this.Inactive = new DifficultieLevel();
		this.Inactive.Type = C0;
		this.Inactive.MinLevel = 0;
		this.Inactive.Modifier = 0;
		
		// Ten levels are added in order, so Ranges position 0 holds C1. For each, Modifier is the
		// type divided by ten, for example C4 gives 0.4. MinLevel is 0 for types 1 to 3, 1 for
		// types 4 to 6 and 3 for types 7 to 10.
		DifficultieLevel level1 = new DifficultieLevel();
		level1.Type = C1;
		level1.MinLevel = 0;
		level1.Modifier = 0.1f;
		this.Ranges.add(level1);
		
		DifficultieLevel level2 = new DifficultieLevel();
		level2.Type = C2;
		level2.MinLevel = 0;
		level2.Modifier = 0.2f;
		this.Ranges.add(level2);
		
		DifficultieLevel level3 = new DifficultieLevel();
		level3.Type = C3;
		level3.MinLevel = 0;
		level3.Modifier = 0.3f;
		this.Ranges.add(level3);
		
		DifficultieLevel level4 = new DifficultieLevel();
		level4.Type = C4;
		level4.MinLevel = 1;
		level4.Modifier = 0.4f;
		this.Ranges.add(level4);
		
		DifficultieLevel level5 = new DifficultieLevel();
		level5.Type = C5;
		level5.MinLevel = 1;
		level5.Modifier = 0.5f;
		this.Ranges.add(level5);
		
		DifficultieLevel level6 = new DifficultieLevel();
		level6.Type = C6;
		level6.MinLevel = 1;
		level6.Modifier = 0.6f;
		this.Ranges.add(level6);
		
		DifficultieLevel level7 = new DifficultieLevel();
		level7.Type = C7;
		level7.MinLevel = 3;
		level7.Modifier = 0.7f;
		this.Ranges.add(level7);
		
		DifficultieLevel level8 = new DifficultieLevel();
		level8.Type = C8;
		level8.MinLevel = 3;
		level8.Modifier = 0.8f;
		this.Ranges.add(level8);
		
		DifficultieLevel level9 = new DifficultieLevel();
		level9.Type = C9;
		level9.MinLevel = 3;
		level9.Modifier = 0.9f;
		this.Ranges.add(level9);
		
		DifficultieLevel level10 = new DifficultieLevel();
		level10.Type = C10;
		level10.MinLevel = 3;
		level10.Modifier = 1f;
		this.Ranges.add(level10);
	}
	
	@Override
	public float GetMinimumDifficultyLevel()
	{
		return 0;
	}		

	@Override
	public String GetDescription()
	{
		// A SelectedIndex of -1 gives an empty string. Any other value is shown counting from one,
		// so index 0 gives "Undistructibles (1)".
		return SelectedIndex == -1 ? "" : String.format("Undistructibles (%d)", SelectedIndex + 1);		
	}	
}
