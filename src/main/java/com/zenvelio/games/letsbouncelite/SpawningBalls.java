/*
 * Builds the spawning-balls difficulty as 21 DifficultieLevel entries, plus an Inactive level of
 * Type Off. In list order Type falls from 120 to 5, MinLevel never drops and Modifier rises from
 * 0.2 to 5.0, so later entries are both stronger and gated higher. Unlike the other difficulties
 * here, GetMinimumDifficultyLevel returns 1.
 */
package com.zenvelio.games.letsbouncelite;

public class SpawningBalls extends Difficultie {
	/**
	 * Each constant's value equals the number in its name, the seconds between spawned balls, and
	 * the values fall to 5.
	 */
	static public float Off=0, T120=120, T100=100, T80=80, T70=70, T60=60, T50=50,
						T45=45, T40=40, T35=35, T30=30, T25=25, T20=20, T15=15,
						T13=13, T11=11, T10 = 10, T9=9, T8=8, T7=7, T6=6, T5=5;
	
	public SpawningBalls() {
		// Inactive is not added to Ranges, so the T120 entry appended next sits at index 0.
		Inactive = new DifficultieLevel();
		Inactive.Type = Off;
		Inactive.MinLevel = 0;
		Inactive.Modifier = 0.0f;

		DifficultieLevel temp = new DifficultieLevel();
		temp.Type = T120;
		temp.MinLevel = 0;
		temp.Modifier = 0.2f;
		Ranges.add(temp);

		temp = new DifficultieLevel();
		temp.Type = T100;
		temp.MinLevel = 0;
		temp.Modifier = 0.3f;
		Ranges.add(temp);

		// MinLevel starts to climb here: T80 and T70 need 1, and from T60 through T20 each entry
		// raises it by one, from 2 to 9.
		temp = new DifficultieLevel();
		temp.Type = T80;
		temp.MinLevel = 1;
		temp.Modifier = 0.5f;
		Ranges.add(temp);

		temp = new DifficultieLevel();
		temp.Type = T70;
		temp.MinLevel = 1;
		temp.Modifier = 0.8f;
		Ranges.add(temp);

		temp = new DifficultieLevel();
		temp.Type = T60;
		temp.MinLevel = 2;
		temp.Modifier = 1.0f;
		Ranges.add(temp);

		temp = new DifficultieLevel();
		temp.Type = T50;
		temp.MinLevel = 3;
		temp.Modifier = 1.2f;
		Ranges.add(temp);

		temp = new DifficultieLevel();
		temp.Type = T45;
		temp.MinLevel = 4;
		temp.Modifier = 1.4f;
		Ranges.add(temp);
		
		temp = new DifficultieLevel();
		temp.Type = T40;
		temp.MinLevel = 5;
		temp.Modifier = 1.7f;
		Ranges.add(temp);
		
		temp = new DifficultieLevel();
		temp.Type = T35;
		temp.MinLevel = 6;
		temp.Modifier = 2.0f;
		Ranges.add(temp);
		
		temp = new DifficultieLevel();
		temp.Type = T30;
		temp.MinLevel = 7;
		temp.Modifier = 2.2f;
		Ranges.add(temp);
		
		temp = new DifficultieLevel();
		temp.Type = T25;
		temp.MinLevel = 8;
		temp.Modifier = 2.5f;
		Ranges.add(temp);

		temp = new DifficultieLevel();
		temp.Type = T20;
		temp.MinLevel = 9;
		temp.Modifier = 2.8f;
		Ranges.add(temp);	
		
		// T15, T13 and T11 all have MinLevel 10, with Modifiers of 3.2, 3.4 and 3.6.
		temp = new DifficultieLevel();
		temp.Type = T15;
		temp.MinLevel = 10;
		temp.Modifier = 3.2f;
		Ranges.add(temp);
		
		temp = new DifficultieLevel();
		temp.Type = T13;
		temp.MinLevel = 10;
		temp.Modifier = 3.4f;
		Ranges.add(temp);
		
		temp = new DifficultieLevel();
		temp.Type = T11;
		temp.MinLevel = 10;
		temp.Modifier = 3.6f;
		Ranges.add(temp);
		
		temp = new DifficultieLevel();
		temp.Type = T10;
		temp.MinLevel = 15;
		temp.Modifier = 3.8f;
		Ranges.add(temp);
		
		temp = new DifficultieLevel();
		temp.Type = T9;
		temp.MinLevel = 16;
		temp.Modifier = 4.0f;
		Ranges.add(temp);
	
		temp = new DifficultieLevel();
		temp.Type = T8;
		temp.MinLevel = 17;
		temp.Modifier = 4.2f;
		Ranges.add(temp);
		
		temp = new DifficultieLevel();
		temp.Type = T7;
		temp.MinLevel = 18;
		temp.Modifier = 4.4f;
		Ranges.add(temp);
		
		// The last three entries all need MinLevel 18; T5, at index 20, has the top Modifier of
		// 5.0.
		temp = new DifficultieLevel();
		temp.Type = T6;
		temp.MinLevel = 18;
		temp.Modifier = 4.7f;
		Ranges.add(temp);
		
		temp = new DifficultieLevel();
		temp.Type = T5;
		temp.MinLevel = 18;
		temp.Modifier = 5.0f;
		Ranges.add(temp);
	}	
	@Override
	public float GetMinimumDifficultyLevel() {
		// Returns 1, where PaddleLength and RespawningBlocks return 0.
		return 1;
	}
	@Override
	public String GetDescription() {
		// SelectedIndex -1 gives an empty string, and index 4 prints "Spawning balls (5)".
		return SelectedIndex == -1 ? "" : String.format("Spawning balls (%d)",SelectedIndex+1);
	}
}
