// Stand-in for AndEngine's IMenuItem: a menu item is known by its id.
package org.anddev.andengine.entity.scene.menu.item;

public interface IMenuItem {
	int getID();
}
