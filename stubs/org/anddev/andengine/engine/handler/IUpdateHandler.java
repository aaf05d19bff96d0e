// Stand-in for AndEngine's IUpdateHandler: called once a tick by the scene it is registered with.
package org.anddev.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);

	void reset();
}
