/*
 * Builds the respawning-blocks difficulty as 22 DifficultieLevel entries, plus an Inactive level
 * of Type Off. In list order Type falls from 60 to 5, MinLevel never drops and Modifier climbs
 * from 0.1 to 4.0, so an entry's position in Ranges also orders its strength. GetDescription turns
 * the selected position into a one-based label.
 */
package com.zenvelio.games.letsbouncelite;

public class RespawningBlocks extends Difficultie {
	/**
	 * Each constant's value equals the number in its name; in this class Off is set only on the
	 * Inactive level.
	 */
	static public float Off = 0, T60 = 60, T55 = 55, T50 = 50, T45 = 45, T40 = 40, 
						T35 = 35, T30 = 30, T28 = 28, T26 = 26, T24 = 24, T22 = 22, 
						T20 = 20, T18 = 18, T16 = 16, T14 = 14, T12 = 12, T10 = 10,
						T9 = 9, T8 = 8, T7 = 7, T6 = 6, T5 = 5;
	   public RespawningBlocks() {
			// Inactive is not added to Ranges, so the T60 entry appended next is the one at index
			// 0.
			Inactive = new DifficultieLevel();
			Inactive.Type = Off;
			Inactive.MinLevel = 0;
			Inactive.Modifier = 0.0f;

			// The first five entries all have MinLevel 0 and differ only in Type and Modifier,
			// from T60 at 0.1 to T40 at 0.6.
			DifficultieLevel temp = new DifficultieLevel();
			temp.Type = T60;
			temp.MinLevel = 0;
			temp.Modifier = 0.1f;
			Ranges.add(temp);

			temp = new DifficultieLevel();
			temp.Type = T55;
			temp.MinLevel = 0;
			temp.Modifier = 0.2f;
			Ranges.add(temp);

			temp = new DifficultieLevel();
			temp.Type = T50;
			temp.MinLevel = 0;
			temp.Modifier = 0.3f;
			Ranges.add(temp);

			temp = new DifficultieLevel();
			temp.Type = T45;
			temp.MinLevel = 0;
			temp.Modifier = 0.4f;
			Ranges.add(temp);

			temp = new DifficultieLevel();
			temp.Type = T40;
			temp.MinLevel = 0;
			temp.Modifier = 0.6f;
			Ranges.add(temp);
			
			temp = new DifficultieLevel();
			temp.Type = T35;
			temp.MinLevel = 2;
			temp.Modifier = 0.8f;
			Ranges.add(temp);
			
			temp = new DifficultieLevel();
			temp.Type = T30;
			temp.MinLevel = 3;
			temp.Modifier = 1.0f;
			Ranges.add(temp);
			
			temp = new DifficultieLevel();
			temp.Type = T28;
			temp.MinLevel = 4;
			temp.Modifier = 1.2f;
			Ranges.add(temp);
			
			temp = new DifficultieLevel();
			temp.Type = T26;
			temp.MinLevel = 5;
			temp.Modifier = 1.4f;
			Ranges.add(temp);
			
			temp = new DifficultieLevel();
			temp.Type = T24;
			temp.MinLevel = 6;
			temp.Modifier = 1.6f;
			Ranges.add(temp);
			
			temp = new DifficultieLevel();
			temp.Type = T22;
			temp.MinLevel = 6;
			temp.Modifier = 1.8f;
			Ranges.add(temp);

			// From T20 to T10 six entries share MinLevel 10, while Modifier keeps rising by 0.2
			// per entry, from 2.0 to 3.0.
			temp = new DifficultieLevel();
			temp.Type = T20;
			temp.MinLevel = 10;
			temp.Modifier = 2.0f;
			Ranges.add(temp);

			temp = new DifficultieLevel();
			temp.Type = T18;
			temp.MinLevel = 10;
			temp.Modifier = 2.2f;
			Ranges.add(temp);

			temp = new DifficultieLevel();
			temp.Type = T16;
			temp.MinLevel = 10;
			temp.Modifier = 2.4f;
			Ranges.add(temp);

			temp = new DifficultieLevel();
			temp.Type = T14;
			temp.MinLevel = 10;
			temp.Modifier = 2.6f;
			Ranges.add(temp);

			temp = new DifficultieLevel();
			temp.Type = T12;
			temp.MinLevel = 10;
			temp.Modifier = 2.8f;
			Ranges.add(temp);

			temp = new DifficultieLevel();
			temp.Type = T10;
			temp.MinLevel = 10;
			temp.Modifier = 3.0f;
			Ranges.add(temp);

			temp = new DifficultieLevel();
			temp.Type = T9;
			temp.MinLevel = 15;
			temp.Modifier = 3.2f;
			Ranges.add(temp);

			temp = new DifficultieLevel();
			temp.Type = T8;
			temp.MinLevel = 16;
			temp.Modifier = 3.4f;
			Ranges.add(temp);

			temp = new DifficultieLevel();
			temp.Type = T7;
			temp.MinLevel = 17;
			temp.Modifier = 3.6f;
			Ranges.add(temp);

			temp = new DifficultieLevel();
			temp.Type = T6;
			temp.MinLevel = 18;
			temp.Modifier = 3.8f;
			Ranges.add(temp);

			// T6 and T5 both need MinLevel 18; T5 is the last entry, at index 21, with the highest
			// Modifier of 4.0.
			temp = new DifficultieLevel();
			temp.Type = T5;
			temp.MinLevel = 18;
			temp.Modifier = 4.0f;
			Ranges.add(temp);
		}
	@Override
	public float GetMinimumDifficultyLevel() {
		return 0;
	}
	@Override
	public String GetDescription() {
		// SelectedIndex -1 yields an empty string; otherwise the number shown is one more than the
		// index, so 21 prints "Respawning blocks (22)".
		return SelectedIndex == -1 ? "" : String.format("Respawning blocks (%d)",SelectedIndex+1);

	}
}
