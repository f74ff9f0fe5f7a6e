/*
 * Drives FinalActivity through the shared Screens helpers and checks where each button leads and
 * what it saves.
 */
package ua.com.lanvaza.a4pic_1_en;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The end screen: back, reset, rate and share. */
@RunWith(RobolectricTestRunner.class)
public class FinalActivityTest {
    @Test
    public void backReturnsToTitleScreen() {
        FinalActivity activity = Screens.start(FinalActivity.class, null);
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
        // peek leaves the intent queued, so Screens.next can still take it and start the title
        // screen.
        Intent intent = shadowOf(activity).peekNextStartedActivity();
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        Screens.next(activity, StartActivity.class);
    }

    @Test
    public void resetReplaysFromTheFirstLevel() {
        // The level is set past the last one, as a finished player has it; after reset the level
        // screen must accept "bay", the word the other tests solve first.
        Screens.save("level", String.valueOf(Task.data.length));
        FinalActivity activity = Screens.start(FinalActivity.class, null);
        activity.findViewById(R.id.clear).performClick();
        assertEquals("0", Screens.saved("level"));
        TaskActivityTest.tap(Screens.next(activity, TaskActivity.class), "bay");
    }

    @Test
    public void rateAndShare() {
        Screens.checkRateAndShare(Screens.start(FinalActivity.class, null), R.string.final_shared_text);
    }
}
