package com.zalvevo.chopperdrift;

import com.badlogic.gdx.Game;

public class ChopperGame extends Game {

	PrefrencesLevel pref;

	boolean firstTimeCreate = true;

	@Override
	public void create () {

		pref = new PrefrencesLevel();
		// Reset on every launch before the splash screen shows.
		pref.setLoadChopper(false);
		setScreen(new SplashScreen(this));
		
	}

	@Override
	public void dispose() {
		super.dispose();
		// Assets are cleared before the current screen is disposed.
		Assets.manager.clear();
		getScreen().dispose();
	}
	

}
