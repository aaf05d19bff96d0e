/*
 * Robolectric tests of Storage: text loaded from the save file on external storage must come back
 * unchanged from the next Save, and a Save with the storage removed must leave no file and show
 * the toast.
 */
package com.zenvelio.games.letsbouncelite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Environment;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

public class StorageTest extends GameTestBase {
	private final File save = new File(Environment.getExternalStorageDirectory(), "letsbounce/save.data");

	@Test
	public void loadReadsBackWhatSaveWrites() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		save.getParentFile().mkdirs();
		Files.writeString(save.toPath(), "Ann|120|12;7;");
		Storage.Load();
		// Removing the file and its folder before saving means the assertion can only pass if Save
		// creates both again.
		save.delete();
		save.getParentFile().delete();
		Storage.Save();
		assertEquals("Ann|120|12;7;", Files.readString(save.toPath()));
	}

	@Test
	public void saveWritesNothingWithoutStorage() {
		startGame();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		Storage.Save();
		assertFalse(save.exists());
		assertEquals("SD Card not available.", ShadowToast.getTextOfLatestToast());
	}
}
