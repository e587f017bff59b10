/*
 * Builds a headless libGDX runtime around the game and exposes helpers that render frames and fake
 * input. start() must run first: it sets the Gdx globals and the static fields that tap, press and
 * renderUntil use, and every test class then shares that one game.
 */
package com.zalvevo.chopperdrift;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.io.File;
import java.nio.IntBuffer;
import java.nio.file.Files;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.mock.audio.MockAudio;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;

/**
 * Runs the game headless, started as the platform starts it (a Resolver with a mocked
 * ActionResolver): libGDX's headless backend with a mocked GL, a 960x640 screen, a mocked
 * Input for taps and keys, and recorded sounds and music. Preferences live in a fresh folder.
 */
public class HeadlessGame {

	public static ChopperGame game;
	/**
	 * The mock whose answers tap and press change for the frames they render.
	 */
	public static Input input;
	/**
	 * Set only by the no-argument start.
	 */
	public static ActionResolver resolver;

	/** Starts the game as the platform does and renders frames until the main menu shows. */
	public static ChopperGame start() throws Exception {
		resolver = mock(ActionResolver.class);
		return start(new Resolver(resolver));
	}

	public static ChopperGame start(ChopperGame chopperGame) throws Exception {
		// A fresh temporary folder as user.home gives each start empty headless preferences.
		File home = Files.createTempDirectory("chopperdrift").toFile();
		System.setProperty("user.home", home.getAbsolutePath());
		// The headless application sets its own Gdx globals, so the mocks below must be assigned
		// after it.
		new HeadlessApplication(new ApplicationAdapter() {});
		GL20 gl = mock(GL20.class);
		// Handles of 1 and a compile and link status of 1 let shader programs, such as
		// SpriteBatch's, build against the mocked GL.
		when(gl.glCreateShader(anyInt())).thenReturn(1);
		when(gl.glCreateProgram()).thenReturn(1);
		doAnswer(call -> ((IntBuffer) call.getArgument(2)).put(0, 1)).when(gl)
				.glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any(IntBuffer.class));
		doAnswer(call -> ((IntBuffer) call.getArgument(2)).put(0, 1)).when(gl)
				.glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any(IntBuffer.class));
		Gdx.gl = Gdx.gl20 = gl;
		Graphics graphics = mock(Graphics.class);
		when(graphics.getWidth()).thenReturn(960);
		when(graphics.getHeight()).thenReturn(640);
		when(graphics.getBackBufferWidth()).thenReturn(960);
		when(graphics.getBackBufferHeight()).thenReturn(640);
		// A fixed step of 1/60 s per frame keeps frame-counted behaviour repeatable.
		when(graphics.getDeltaTime()).thenReturn(1 / 60f);
		when(graphics.getGL20()).thenReturn(gl);
		Gdx.graphics = graphics;
		// Every sound and music is a Mockito mock, so tests can verify play and pause on them.
		Gdx.audio = new MockAudio() {
			@Override
			public Sound newSound(FileHandle file) {
				return mock(Sound.class);
			}

			@Override
			public Music newMusic(FileHandle file) {
				return mock(Music.class);
			}
		};
		input = mock(Input.class);
		Gdx.input = input;
		game = chopperGame;
		// create() must run before rendering, with all mocks in place.
		game.create();
		renderUntil(MainMenuScreen.class);
		return game;
	}

	public static void render() {
		game.render();
	}

	/** Renders frames until the given screen shows, for at most 20 seconds. */
	public static Screen renderUntil(Class<? extends Screen> screen) throws InterruptedException {
		// 20000 ms deadline; the error names the screen still showing.
		long end = System.currentTimeMillis() + 20000;
		while (!screen.isInstance(game.getScreen())) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("no " + screen.getSimpleName() + ", still " + game.getScreen());
			}
			game.render();
			// Lets real time pass between frames, for instance for the loading screen's 3 s wait.
			Thread.sleep(5);
		}
		return game.getScreen();
	}

	/**
	 * One plain frame (a new screen updates its camera when it first draws), then one with a
	 * touch at (x, y) in the 960x640 world, y up from the bottom.
	 */
	public static void tap(float x, float y) {
		game.render();
		when(input.justTouched()).thenReturn(true);
		when(input.isTouched()).thenReturn(true);
		when(input.getX()).thenReturn((int) x);
		// Input y runs down from the top: a tap at world y 85 reads as screen y 555.
		when(input.getY()).thenReturn((int) (640 - y));
		game.render();
		// Released again so later frames see no touch.
		when(input.justTouched()).thenReturn(false);
		when(input.isTouched()).thenReturn(false);
	}

	/** One frame with the key held, past the shared BACK debounce. */
	public static void press(int key) {
		MainMenuScreen.time = 0;
		when(input.isKeyPressed(key)).thenReturn(true);
		game.render();
		when(input.isKeyPressed(key)).thenReturn(false);
	}

	public static void show(Screen screen) {
		game.setScreen(screen);
	}
}
