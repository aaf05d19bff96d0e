// Stand-in for AndEngine's MusicManager: with no sound device there is nothing to manage.
package org.anddev.andengine.audio.music;

public class MusicManager {
}
