/*
 * Implemented by things a paddle can catch, notified through CatchedBy.
 */
package com.zenvelio.games.letsbouncelite;

public interface Catchable
{
	public void CatchedBy(Paddle paddle);
}
