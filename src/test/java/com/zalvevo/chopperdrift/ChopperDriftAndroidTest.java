package com.zalvevo.chopperdrift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.geosophic.service.Geosophic_ServiceController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowDeviceGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class ChopperDriftAndroidTest {

	@Test
	public void launchShowsGameViewAndStartsServices() {
		ActivityController<ChopperDriftAndroid> controller = Robolectric.buildActivity(ChopperDriftAndroid.class).setup();
		ShadowLooper.idleMainLooper();
		ChopperDriftAndroid activity = controller.get();

		RelativeLayout gameHolder = (RelativeLayout) activity.findViewById(R.id.mygameview);
		assertEquals(1, gameHolder.getChildCount());
		assertSame(activity.gameView, gameHolder.getChildAt(0));
		assertTrue(activity.findViewById(R.id.add_relative) instanceof ViewGroup);
		assertTrue(Resolver.myActionResolver instanceof ActionResolverAndroid);
		assertSame(activity, ActionResolverAndroid.context);
		assertTrue(Geosophic_ServiceController.isServiceActive());

		controller.pause().stop().destroy();
		assertTrue(ShadowLog.getLogsForTag("BugSense").stream()
				.anyMatch(l -> l.msg.contains("close")));
	}
}
