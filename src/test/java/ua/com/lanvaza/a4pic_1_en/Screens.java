/*
 * Helpers for the Robolectric screen tests: they read and write the same "Preferences" store the
 * activities use, start a screen through its lifecycle, and follow one screen's start request into
 * the next screen, so a test can walk the app from screen to screen.
 */
package ua.com.lanvaza.a4pic_1_en;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Shared steps of the screen tests: saved progress, starting screens, rate and share. */
class Screens {
    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    static void save(String key, String value) {
        // commit() writes before returning, so a screen started right after reads the new value.
        context().getSharedPreferences("Preferences", Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    static String saved(String key) {
        // null when the key was never saved.
        return context().getSharedPreferences("Preferences", Context.MODE_PRIVATE).getString(key, null);
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup() runs the lifecycle up to a resumed, visible screen, so its views can be clicked
        // at once.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Starts the screen that activity asked for last, checking that it is of the given class. */
    static <T extends Activity> T next(Activity activity, Class<T> screen) {
        // getNextStartedActivity removes the intent from the queue, so each call sees the
        // following request.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return start(screen, intent);
    }

    /** `rating` opens the store page, `shared` a chooser with '%' replaced by the link. */
    static void checkRateAndShare(Activity activity, int sharedText) {
        activity.findViewById(R.id.rating).performClick();
        // Each click's intent is taken off the queue in turn, so the share check below reads the
        // share intent, not the rating one.
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse(activity.getString(R.string.MARKET)), view.getData());

        activity.findViewById(R.id.shared).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(activity.getString(R.string.text_to_send), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertEquals(activity.getString(sharedText).replace("%", activity.getString(R.string.LINC)), text);
        assertFalse(text.contains("%"));
    }
}
