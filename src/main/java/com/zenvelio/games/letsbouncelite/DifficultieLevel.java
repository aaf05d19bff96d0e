/*
 * One option level: Type is its value, MinLevel its required difficulty, Modifier its cost.
 */
package com.zenvelio.games.letsbouncelite;

import java.util.Comparator;

public class DifficultieLevel implements Comparator<DifficultieLevel>
{
	public float Type;
	public float MinLevel;
	public float Modifier;

	public int compare(DifficultieLevel x, DifficultieLevel y)
    {
        return x.Type > y.Type ? -1 : x.Type == y.Type ? 0 : 1;
    }
}
