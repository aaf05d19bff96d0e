/*
 * Runs OnlineCommunication's static calls against a GameServer started before each test and
 * stopped after it, by pointing the class's static player and score URLs at it. Results are read
 * from the calls' return values and from the static LastResult, which holds the last reply or
 * error text.
 */
package com.zenvelio.games.letsbouncelite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;

import gameserver.GameServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** OnlineCommunication's calls against the server stand-in on this machine. */
@RunWith(RobolectricTestRunner.class)
public class OnlineCommunicationTest {
	private GameServer server;

	@Before
	public void startServer() throws Exception {
		// The port the server actually listens on is read back with getPort and put into both
		// URLs.
		server = new GameServer(0);
		pointAt(server.getPort());
	}

	@After
	public void stopServer() {
		server.stop();
	}

	private static void pointAt(int port) {
		OnlineCommunication.PlayerUrl = "http://127.0.0.1:" + port + "/LetsBounce/player.php";
		OnlineCommunication.ScoreUrl = "http://127.0.0.1:" + port + "/score.php";
	}

	@Test
	public void registerThenLogInAndCheckTheUuid() {
		// LastResult holds the new player's uuid after a successful registration.
		assertTrue(OnlineCommunication.LoginRegister("ann", "secret", "ann@mail.example"));
		String uuid = OnlineCommunication.LastResult;
		// An empty nick with the same mail and password logs in and gives back the same uuid.
		assertTrue(OnlineCommunication.LoginRegister("", "secret", "ann@mail.example"));
		assertEquals(uuid, OnlineCommunication.LastResult);
		assertTrue(OnlineCommunication.IsUUIDValid(uuid));

		assertFalse(OnlineCommunication.LoginRegister("ann", "other", "bob@mail.example"));
		assertEquals("Nick already used.", OnlineCommunication.LastResult);
		assertFalse(OnlineCommunication.LoginRegister("", "wrong", "ann@mail.example"));
		assertEquals("Login failed", OnlineCommunication.LastResult);
		assertFalse(OnlineCommunication.IsUUIDValid("00000000-0000-0000-0000-000000000000"));
		assertEquals("notlogged", OnlineCommunication.LastResult);
	}

	@Test
	public void sentScoresComeBackBestFirst() {
		// AppConfig is initialised because SendScore takes the player's name and uuid from it.
		AppConfig.Init(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()));
		AppConfig.SetName("Ann");
		OnlineCommunication.SendScore(120, 3, 95);
		OnlineCommunication.SendScore(480, 7, 300);
		String uuid = AppConfig.GetUUID();
		// Entries come back best score first, joined by ';', each as uuid:name:score:level:time;
		// with 1 the list starts after the best entry.
		assertEquals(uuid + ":Ann:480:7:300;" + uuid + ":Ann:120:3:95", OnlineCommunication.GetHighscore(0));
		assertEquals(uuid + ":Ann:120:3:95", OnlineCommunication.GetHighscore(1));
	}

	@Test
	public void unreachableServerAsksToCheckTheNetwork() {
		// With the server stopped, both calls fail with the network message in LastResult and
		// GetHighscore gives back no entries.
		server.stop();
		assertFalse(OnlineCommunication.LoginRegister("ann", "secret", "ann@mail.example"));
		assertEquals("Check Your network connection.", OnlineCommunication.LastResult);
		assertFalse(OnlineCommunication.IsUUIDValid("x"));
		assertEquals("Check Your network connection.", OnlineCommunication.LastResult);
		assertEquals("", OnlineCommunication.GetHighscore(0));
	}
}
