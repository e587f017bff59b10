/*
 * Starts a bare ChopperGame as the desktop launcher does, with no Resolver, and checks that it
 * reaches the main menu with all assets loaded, the 960-wide background, the load-chopper flag
 * still false and the background music looping.
 */
package com.zalvevo.chopperdrift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.verify;

import org.junit.Test;

public class LaunchTest {

	@Test
	public void desktopLaunchShowsTheSplashThenLoadsIntoTheMainMenuWithMusic() throws Exception {
		ChopperGame game = new ChopperGame();
		HeadlessGame.start(game);
		assertNull(Resolver.myActionResolver);
		assertEquals(MainMenuScreen.class, game.getScreen().getClass());
		assertTrue(Assets.manager.isFinished());
		assertEquals(960, Assets.backgroundRegion.getRegionWidth());
		assertFalse(new PrefrencesLevel().getLoadChopper());
		verify(Assets.music_BG).setLooping(true);
		verify(Assets.music_BG).play();
	}
}
