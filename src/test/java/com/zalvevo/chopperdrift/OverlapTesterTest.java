/*
 * Checks OverlapTester on partial overlap, containment, a shared edge and a clear gap.
 */
package com.zalvevo.chopperdrift;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.badlogic.gdx.math.Rectangle;

public class OverlapTesterTest {

	@Test
	public void rectanglesOverlapOnlyWhenTheirAreasShareSpace() {
		Rectangle box = new Rectangle(0, 0, 2, 2);
		assertTrue(OverlapTester.overlapRectangles(box, new Rectangle(1, 1, 2, 2)));
		assertTrue(OverlapTester.overlapRectangles(box, new Rectangle(0.5f, 0.5f, 1, 1)));
		// Touching at x = 2 does not count, since overlaps() needs the areas to share space.
		assertFalse(OverlapTester.overlapRectangles(box, new Rectangle(2, 0, 2, 2)));
		assertFalse(OverlapTester.overlapRectangles(box, new Rectangle(0, -3, 2, 2)));
	}
}
