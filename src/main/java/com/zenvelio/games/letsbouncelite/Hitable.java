/*
 * Implemented by objects that react when a ball's contact hits them.
 */
package com.zenvelio.games.letsbouncelite;

import com.badlogic.gdx.physics.box2d.Contact;

public interface Hitable {
	public boolean HittedBy(Contact contact, Ball ball);
}
