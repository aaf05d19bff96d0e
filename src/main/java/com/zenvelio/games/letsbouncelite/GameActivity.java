package com.zenvelio.games.letsbouncelite;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import com.badlogic.gdx.math.Vector2;

import java.util.HashMap;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.sensor.accelerometer.IAccelerometerListener;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * The start of the game: owns the engine, the physics world, the shared textures and fonts, and
 * switches between the main menu, the level start screen and the level.
 */
public class GameActivity extends BaseGameActivity
{
	private static final int CAMERA_WIDTH = 720;
	private static final int CAMERA_HEIGHT = 480;
	
	public static GameActivity instance;
	/**
	 * Texture regions by number; the scenes fill it as they load.
	 */
	public HashMap<Integer, TextureRegion> texLib = new HashMap<Integer, TextureRegion>();
	public LevelScene level;
	public PhysicsWorld world;
	public Font font, fontLarge;
	
	private Camera camera;
	private MainMenu mainMenu;
	private LevelStartScene startLevel;

	@Override
	public Engine onLoadEngine()
	{
		instance = this;
		AppConfig.Init(PreferenceManager.getDefaultSharedPreferences(this));
		camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		return new Engine(camera);
	}

	@Override
	public void onLoadResources()
	{
		Texture fontTexture = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		Texture fontLargeTexture = new Texture(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		font = new Font(fontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 24, true, Color.WHITE);
		fontLarge = new Font(fontLargeTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 48, true, Color.WHITE);
		getEngine().getTextureManager().loadTextures(fontTexture, fontLargeTexture);
		
		world = new PhysicsWorld(new Vector2(0, 0), false);
	}

	@Override
	public Scene onLoadScene()
	{
		// Layer 1 is the level's top layer, for its texts and buttons.
		level = new LevelScene(2, camera);
		level.registerUpdateHandler(world);
		world.setContactFilter(level);
		mainMenu = new MainMenu(camera);
		startLevel = new LevelStartScene(camera);
		return mainMenu;
	}

	@Override
	public void onLoadComplete()
	{
	}
	
	public void SetAccListener(IAccelerometerListener listener)
	{
		enableAccelerometerSensor(listener);
	}
	
	/**
	 * With lock set, the main menu ignores the next tap on its buttons, the rest of the touch that
	 * left the level.
	 */
	public void ShowMenu(boolean lock)
	{
		mainMenu.lockButtons = lock;
		getEngine().setScene(mainMenu);
	}
	
	public void ShowStartLevel()
	{
		// Level 0 is a new game; any other level has just been cleared.
		if(level.level > 0)
		{
			level.levelComplete.play();
		}
		level.GenerateLevel();
		startLevel.BuildMenu();
		getEngine().setScene(startLevel);
	}
	
	public void PlayGame()
	{
		getEngine().setScene(level);
	}
	
	public void ShowGameOver()
	{
		level.music.stop();
		level.gameOver.play();
		
		final EditText input = new EditText(this);
		input.setText(AppConfig.GetName());
		new AlertDialog.Builder(this)
			.setTitle("Game over")
			.setMessage(String.format("Score: %d\nYour name:", level.finalScore))
			.setView(input)
			.setPositiveButton("OK", new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					String name = input.getText().toString();
					AppConfig.SetName(name);
					AppConfig.SetHighcore(name, level.finalScore, level.finalLevel, (int) level.finalGameTime);
					if(level.finalScore > AppConfig.GetScore())
					{
						AppConfig.SetScore(level.finalScore);
					}
					ShowMenu(false);
				}
			})
			.show();
	}
	
	public void ExitGame()
	{
		finish();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// MENU or BACK pauses a running level; once paused, MENU opens the game menu.
		if((keyCode == KeyEvent.KEYCODE_MENU || keyCode == KeyEvent.KEYCODE_BACK)
				&& getEngine().getScene() == level && !level.paused)
		{
			level.Pause();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		return true;
	}
	
	/**
	 * The game menu while a level is paused, the main menu's options on the main menu.
	 */
	@Override
	public boolean onPrepareOptionsMenu(Menu menu)
	{
		menu.clear();
		if(getEngine().getScene() == level && level.paused)
		{
			getMenuInflater().inflate(R.menu.gamemenu, menu);
			menu.findItem(R.id.music).setTitle(AppConfig.GetMusic() ? R.string.GameMenu_MusicON : R.string.GameMenu_MusicOFF);
		}
		else if(getEngine().getScene() == mainMenu)
		{
			getMenuInflater().inflate(R.menu.mainmenu, menu);
		}
		return menu.size() > 0;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch(item.getItemId())
		{
		case R.id.music:
			AppConfig.SetMusic(level.ToggleMusic());
			return true;
		case R.id.sensitivity:
			new SensitivityDialo(this).show();
			return true;
		case R.id.credits:
			new AlertDialog.Builder(this)
				.setTitle(R.string.MainMenu_Credits)
				.setMessage(R.string.app_name)
				.setPositiveButton("OK", null)
				.show();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
}
