/*
 * Holds one difficulty option's ladder of levels and chooses a level within a budget.
 * DifficultiesDraw calls Reset, GenerateImportance, SetDifficultyModifier and SetDifficulty, then
 * UpdateDifficulty repeatedly. Ranges must be ordered by rising MinLevel and Modifier, because
 * both selection loops stop at the first level that fails.
 */
package com.zenvelio.games.letsbouncelite;

import java.util.ArrayList;
import java.util.Comparator;

public abstract class Difficultie implements Comparator<Difficultie>
{
	public DifficultieLevel Inactive;
	public int SelectedIndex = -1;
	protected ArrayList<DifficultieLevel> Ranges = new ArrayList<DifficultieLevel>();
	public float Importance = 0f;
	public float DifficultyValue = 0f;
	public boolean IsUseable = true;

	public int compare(Difficultie x, Difficultie y)
	{
		return x.Importance > y.Importance ? -1 : x.Importance == y.Importance ? 0 : 1;
	}

	public void GenerateImportance()
	{
		// ceil(random*100) is 0 only when random returns exactly 0, so the loop retries until the
		// weight is between 0.01 and 1.00.
		while (Importance == 0)
		{
			Importance = (float) (Math.ceil(Math.random() * 100) * .01);
		}
	}

	public void SetDifficultyModifier(float multiplier) { DifficultyValue = Importance * multiplier; }

	public float SetDifficulty()
	{
		float selectedValue; int index;
		for (index = 0; index < Ranges.size(); index++)
		{
			if (Ranges.get(index).MinLevel <= Difficulties.difficulty && Ranges.get(index).Modifier <= DifficultyValue) SelectedIndex = index;
			else break;
		}
		// index 0 means even the first level failed, so the option drops out.
		if (index == 0) { IsUseable = false; selectedValue = 0f; }
		else if (SelectedIndex == -1) selectedValue = 0f;
		else selectedValue = Ranges.get(SelectedIndex).Modifier;
		return selectedValue;
	}

	public float UpdateDifficulty(float sum)
	{	
		int UpdateIndex = SelectedIndex + 1;
		float selectedValue;
		if (UpdateIndex > Ranges.size() - 1) { IsUseable = false; selectedValue = 0f; }
		else if (Ranges.get(UpdateIndex).MinLevel > Difficulties.difficulty) { IsUseable = false; selectedValue = 0f; }
		else
		{
			if (SelectedIndex == -1) selectedValue = Ranges.get(UpdateIndex).Modifier;
			else selectedValue = Ranges.get(UpdateIndex).Modifier - Ranges.get(SelectedIndex).Modifier;
			float sumResult = selectedValue + sum;
			// Raising a level costs the modifier difference, with 0.02 of slack: going from 0.4 to
			// 0.6 with sum 0.9 at difficulty 1.0 totals 1.1, which is rejected.
			if (sumResult <= Difficulties.difficulty + 0.02) { SelectedIndex = UpdateIndex; }
			else { IsUseable = false; selectedValue = 0f; }
		}
		return selectedValue;
	}
	
	public String GetDescription() { return ""; }
		
	public void Reset()
	{
		SelectedIndex = -1;
		Importance = 0f;
		DifficultyValue = 0f;
		IsUseable = true;
	}
	
	public abstract float GetMinimumDifficultyLevel();
	
	public float GetSelectedValue()
	{
		return SelectedIndex == -1 ? Inactive.Type : Ranges.get(SelectedIndex).Type;
	}
}
