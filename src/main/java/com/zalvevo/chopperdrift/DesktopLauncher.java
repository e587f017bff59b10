/*
 * Configures a 960 by 640 LWJGL3 window and hands a new ChopperGame to Lwjgl3Application, which
 * then owns the game loop and calls the game's lifecycle methods.
 */
package com.zalvevo.chopperdrift;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

/**
 * Starts the game in a 960x640 window; it does the device's part on the desktop.
 */
public class DesktopLauncher {

	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setWindowedMode(960, 640);
		new Lwjgl3Application(new ChopperGame(), config);
	}
}
