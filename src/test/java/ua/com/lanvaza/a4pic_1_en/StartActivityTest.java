/*
 * Starts the title screen the way the launcher does and checks the level badge, the start button
 * and the rate and share buttons.
 */
package ua.com.lanvaza.a4pic_1_en;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.FileOutputStream;

/** The title screen: start, rate and share. Also the README's start command: writes target/start.png. */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    @Test
    public void launcherShowsSavedLevelAndStartOpensLevelScreen() throws Exception {
        Screens.save("level", "7");
        // The launch intent must name StartActivity, so it is the launcher screen.
        Intent launch = Screens.context().getPackageManager().getLaunchIntentForPackage(Screens.context().getPackageName());
        assertEquals(StartActivity.class.getName(), launch.getComponent().getClassName());
        StartActivity activity = Screens.start(StartActivity.class, launch);

        Bitmap level = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.level)).getDrawable()).getBitmap();
        // The badge must match, pixel for pixel, the bitmap textAsBitmap draws for the saved level
        // in white at size 50.
        assertTrue(level.sameAs(activity.textAsBitmap("7", 50, Color.WHITE)));

        View screen = activity.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        // The path is relative to the working directory, so target must already exist or
        // FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        activity.findViewById(R.id.start).performClick();
        // With level 7 saved, the level screen must show five slots, the length of that level's
        // word.
        assertEquals("shoal".length(), Screens.next(activity, TaskActivity.class).slots.length);
    }

    @Test
    public void rateAndShare() {
        Screens.checkRateAndShare(Screens.start(StartActivity.class, null), R.string.start_shared_text);
    }
}
