/*
 * Answers whether two rectangles overlap by delegating to libGDX Rectangle.overlaps.
 */
package com.zalvevo.chopperdrift;

import com.badlogic.gdx.math.Rectangle;

public class OverlapTester {

	public static boolean overlapRectangles(Rectangle r1, Rectangle r2) {
		return r1.overlaps(r2);
	}
}
