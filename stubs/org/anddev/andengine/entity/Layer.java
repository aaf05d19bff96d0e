// Stand-in for AndEngine's Layer: an ordered list of entities.
package org.anddev.andengine.entity;

import java.util.ArrayList;

public class Layer {
	private final ArrayList<Entity> mEntities = new ArrayList<Entity>();

	public void addEntity(final Entity pEntity) {
		if (pEntity.mLayer != null) {
			pEntity.mLayer.removeEntity(pEntity);
		}
		mEntities.add(pEntity);
		pEntity.mLayer = this;
	}

	public boolean removeEntity(final Entity pEntity) {
		if (mEntities.remove(pEntity)) {
			pEntity.mLayer = null;
			return true;
		}
		return false;
	}

	public void clear() {
		for (Entity entity : mEntities) {
			entity.mLayer = null;
		}
		mEntities.clear();
	}

	public int getEntityCount() {
		return mEntities.size();
	}

	public Entity getEntity(final int pIndex) {
		return mEntities.get(pIndex);
	}
}
