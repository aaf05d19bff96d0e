/*
 * Sets up four paddle-length difficulty steps on a Difficultie, plus an Inactive level that has
 * Type None and a zero Modifier. Modifier rises and MinLevel never drops in list order.
 * GetDescription labels the selected step by its one-based position.
 */
package com.zenvelio.games.letsbouncelite;

public class PaddleLength extends Difficultie {
	static public float None = 0, One = 1, Two = 2, Three = 3, Four = 4;

	public PaddleLength() {
		Inactive = new DifficultieLevel();
		Inactive.Type = None;
		Inactive.MinLevel = 0;
		Inactive.Modifier = 0.0f;

		DifficultieLevel temp = new DifficultieLevel();
		temp.Type = One;
		temp.MinLevel = 0;
		temp.Modifier = 0.3f;
		Ranges.add(temp);

		temp = new DifficultieLevel();
		temp.Type = Two;
		temp.MinLevel = 3;
		temp.Modifier = 0.7f;
		Ranges.add(temp);

		temp = new DifficultieLevel();
		temp.Type = Three;
		temp.MinLevel = 5;
		temp.Modifier = 1.5f;
		Ranges.add(temp);

		temp = new DifficultieLevel();
		temp.Type = Four;
		temp.MinLevel = 6;
		temp.Modifier = 2.0f;
		Ranges.add(temp);
	}	
	@Override
	public float GetMinimumDifficultyLevel() {
		return 0;
	}
	@Override
	public String GetDescription() {
		// SelectedIndex -1 gives an empty string, and index 2 prints "Small paddles (3)".
		return SelectedIndex == -1 ? "" : String.format("Small paddles (%d)",SelectedIndex+1);
	}
}
