/*
 * Replaces AndroidGraphics.checkGL20 under Robolectric with a method that always answers true, so
 * the backend treats GL 2.0 as present.
 */
package com.zalvevo.chopperdrift;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Stands in for the device's GL check, which needs native EGL. */
@Implements(AndroidGraphics.class)
public class ShadowDeviceGraphics {

	@Implementation
	protected boolean checkGL20() {
		return true;
	}
}
