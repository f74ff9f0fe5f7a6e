/*
 * Plays levels through the real click handlers and follows each started screen with Screens.next,
 * checking board sizes, saved level and gold along the way. Robolectric gives each test fresh
 * preferences, so a test with no save starts at level 0 with 100 gold. tap is also used by
 * FinalActivityTest to show a reset level is playable.
 */
package ua.com.lanvaza.a4pic_1_en;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Playing a level, the result screen and the way on to the end screen. */
@RunWith(RobolectricTestRunner.class)
public class TaskActivityTest {
    /** Taps, for each letter of word, a tile still on the board that shows it. */
    static void tap(TaskActivity activity, String word) {
        for (char c : word.toCharArray()) {
            int i = 0;
            while (activity.letters[i] != c || activity.tiles[i].getVisibility() != View.VISIBLE) i++;
            activity.tiles[i].performClick();
        }
    }

    @Test
    public void solvingALevelShowsResultAndLeadsToTheNext() {
        TaskActivity task = Screens.start(TaskActivity.class, null);
        assertNotNull(((ImageView) task.findViewById(R.id.image)).getDrawable());
        assertEquals("100", ((TextView) task.findViewById(R.id.gold)).getText().toString());
        // Level 0's word has three letters, and the two rows hold 14 tiles between them.
        assertEquals(3, ((LinearLayout) task.findViewById(R.id.word)).getChildCount());
        assertEquals(14, ((LinearLayout) task.findViewById(R.id.letters1)).getChildCount()
                + ((LinearLayout) task.findViewById(R.id.letters2)).getChildCount());

        tap(task, "bay");
        assertTrue(task.isFinishing());
        ResultActivity result = Screens.next(task, ResultActivity.class);
        assertEquals(3, ((LinearLayout) result.findViewById(R.id.letters)).getChildCount());
        // Solving the three-letter word pays 4: gold goes from the default 100 to 104 and level
        // from 0 to 1.
        assertEquals("+4", ((TextView) result.findViewById(R.id.gold)).getText().toString());
        assertEquals("1", Screens.saved("level"));
        assertEquals("104", Screens.saved("gold"));

        result.findViewById(R.id.next).performClick();
        TaskActivity second = Screens.next(result, TaskActivity.class);
        assertEquals("104", ((TextView) second.findViewById(R.id.gold)).getText().toString());
        tap(second, "law");
        Screens.next(second, ResultActivity.class);
        assertEquals("2", Screens.saved("level"));
    }

    @Test
    public void wrongWordStaysAndSlotGivesItsLetterBack() {
        TaskActivity task = Screens.start(TaskActivity.class, null);
        // "bah" fills all three slots with a wrong word, so nothing starts and the board stays.
        tap(task, "bah");
        assertFalse(task.isFinishing());
        assertNull(shadowOf(task).getNextStartedActivity());
        // h is the tile placed in the last slot, the one showing 'h'.
        int h = task.slotTile[2];
        assertEquals(View.INVISIBLE, task.tiles[h].getVisibility());

        task.slots[2].performClick();
        assertEquals(View.VISIBLE, task.tiles[h].getVisibility());
        assertNull(task.slots[2].getDrawable());
        // putLetter fills the first empty slot, now slot 2, making "bay".
        tap(task, "y");
        Screens.next(task, ResultActivity.class);
    }

    @Test
    public void turningTheResultScreenKeepsTheSolvedWordAndPaysOnce() {
        Screens.save("level", String.valueOf(Task.data.length - 1));
        ActivityController<ResultActivity> result = Robolectric.buildActivity(ResultActivity.class).setup();
        // recreate rebuilds the result screen as a rotation would; level must rise by one and gold
        // by 4 only once, and the rebuilt screen must still show the last level's word.
        result.recreate();
        assertEquals(Task.get(Task.data.length - 1).get("word").length(),
                ((LinearLayout) result.get().findViewById(R.id.letters)).getChildCount());
        assertEquals(String.valueOf(Task.data.length), Screens.saved("level"));
        assertEquals("104", Screens.saved("gold"));
    }

    @Test
    public void levelPastTheLastOpensEndScreen() {
        Screens.save("level", String.valueOf(Task.data.length));
        TaskActivity task = Screens.start(TaskActivity.class, null);
        // onCreate starts the end screen and finishes before building the board.
        assertTrue(task.isFinishing());
        Screens.next(task, FinalActivity.class);
    }
}
