/*
 * Measures a SquareRelativeLayout on its own, without an activity or parent view, to check how it
 * sizes itself.
 */
package com.obbetix.funny.sounds.apps.games.prank;

import static org.junit.Assert.assertEquals;

import android.view.View.MeasureSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SquareRelativeLayoutTest {

    // Job 11: the height equals the measured width, whatever height the parent offers.
    @Test
    public void heightFollowsWidth() {
        SquareRelativeLayout tile = new SquareRelativeLayout(RuntimeEnvironment.getApplication());
        // The 100 px limit on height is below the exact 300 px width, so a height of 300 shows the
        // width wins over the parent's limit.
        tile.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(100, MeasureSpec.AT_MOST));
        assertEquals(300, tile.getMeasuredWidth());
        assertEquals(300, tile.getMeasuredHeight());
    }
}
