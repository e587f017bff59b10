package com.zalvevo.chopperdrift;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Screen;

public class ChopperGame extends Game {

	PrefrencesLevel pref;

	boolean firstTimeCreate = true;

	/** The screen drawn last. Screens are made anew on each visit, so one that is left is freed. */
	Screen shownScreen;

	@Override
	public void create () {

		pref = new PrefrencesLevel();
		// Reset on every launch before the splash screen shows.
		pref.setLoadChopper(false);
		setScreen(new SplashScreen(this));
		
	}

	@Override
	public void render() {
		// A screen replaced since the last frame is disposed here, after its own frame has ended.
		if (shownScreen != null && shownScreen != getScreen())
			shownScreen.dispose();
		shownScreen = getScreen();
		super.render();
	}

	@Override
	public void dispose() {
		super.dispose();
		// Assets are cleared before the current screen is disposed.
		Assets.manager.clear();
		getScreen().dispose();
	}
	

}
