/*
 * A difficulty option whose six ranges name multi-paddle layouts with rising modifiers. The float
 * constants are type codes, and the inactive state uses Long.
 */
package com.zenvelio.games.letsbouncelite;

public class MultiplePaddles extends Difficultie{
	public static float Short = 0;
	public static float Long = 1;
	public static float Short2 = 2;
	public static float Long2 = 3;
	public static float ShortLong = 4;
	public static float Short2Long = 5;
	public static float ShortLong2 = 6;
	public static float Short2Long2 = 7;
	
	public MultiplePaddles() {
		Inactive = new DifficultieLevel();
		Inactive.Type = Long;
		Inactive.MinLevel = 0;
		Inactive.Modifier = 0;
		
		DifficultieLevel d1 = new DifficultieLevel();
		d1.Type = Short2;
		d1.MinLevel = 0;
		d1.Modifier = 0.3f;
		Ranges.add(d1);
		
		DifficultieLevel d2 = new DifficultieLevel(); 
		d2.Type = Long2;
		d2.MinLevel = 0;
		d2.Modifier = 0.6f;
		Ranges.add(d2);
		
		DifficultieLevel d3 = new DifficultieLevel(); 
		d3.Type = ShortLong;
		d3.MinLevel = 0;
		d3.Modifier = 0.9f;
		Ranges.add(d3);
		
		DifficultieLevel d4 = new DifficultieLevel(); 
		d4.Type = Short2Long;
		// From this range on, MinLevel rises by one per range, from 1 to 3; the earlier ranges use
		// 0.
		d4.MinLevel = 1;
		d4.Modifier = 1.6f;
		Ranges.add(d4);

		DifficultieLevel d5 = new DifficultieLevel(); 
		d5.Type = ShortLong2;
		d5.MinLevel = 2;
		d5.Modifier = 1.9f;
		Ranges.add(d5);
		
		DifficultieLevel d6 = new DifficultieLevel(); 
		d6.Type = Short2Long2;
		d6.MinLevel = 3;
		d6.Modifier = 2.4f;
		Ranges.add(d6);
	}
	
	@Override
	public float GetMinimumDifficultyLevel(){
		// Returns 0 whichever range is selected.
		return 0;
	}
 
	@Override
	public String GetDescription() {
		// SelectedIndex -1 means no range is selected. Otherwise the index is shown one-based, so
		// index 2 gives "Multiple paddles (3)".
		if (SelectedIndex == -1)
			return "";
		return String.format("Multiple paddles (%d)", SelectedIndex + 1);
	}
}
