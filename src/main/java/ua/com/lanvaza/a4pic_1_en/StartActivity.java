/*
 * Serves as the home screen. It draws the stored level number as white text into a bitmap shown in
 * an ImageView. Its buttons open TaskActivity, open the MARKET string as a link, or share a text
 * with LINC in place of each %. Level and gold are read as strings from the private "Preferences"
 * store, under the same keys ResultActivity writes.
 */
package ua.com.lanvaza.a4pic_1_en;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

public class StartActivity extends AppCompatActivity implements View.OnClickListener {

    Intent intent;
    ImageButton rating, shared, start;
    TextView gold;
    /**
     * Read once in onCreate; nothing here refreshes it when the screen returns to the front.
     */
    int mGold;
    ImageView level;
    String MARKET, LINC;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        MARKET = getString(R.string.MARKET);
        LINC = getString(R.string.LINC);

        start = (ImageButton) findViewById(R.id.start);
        start.setOnClickListener(this);

        rating = (ImageButton) findViewById(R.id.rating);
        shared = (ImageButton) findViewById(R.id.shared);
        rating.setOnClickListener(this);
        shared.setOnClickListener(this);

        mGold = getGold();
        level = (ImageView) findViewById(R.id.level);
        // Drawn only in onCreate, so the number is the level as stored when this screen was
        // created; 50 is the text size in pixels.
        level.setImageBitmap(textAsBitmap(String.valueOf(getLevel()), 50, Color.WHITE));

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            // Перейти к вопросам
            case R.id.start:
                intent = new Intent(getApplicationContext(), TaskActivity.class);
                startActivity(intent);
                break;
            // Открыть ссылку на магазин
            case R.id.rating:
                Uri address = Uri.parse(MARKET);
                intent = new Intent(Intent.ACTION_VIEW,address );
                // Without a store or browser to open the link, the button does nothing.
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                }
                break;
            case R.id.shared:
                //Intent for send to...
                intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // Uses start_shared_text, unlike the closing screen's final_shared_text; every %
                // becomes LINC.
                String textToSend = getString(R.string.start_shared_text).replace("%",LINC);

                intent.putExtra(Intent.EXTRA_TEXT, textToSend);
                try {
                    // If no app accepts plain text, the exception is swallowed and the click does
                    // nothing.
                    startActivity(Intent.createChooser(intent, getString(R.string.text_to_send)));
                } catch (ActivityNotFoundException ex) {
                }
                break;
        }
    }
    // сбросить уровень
    void clearLevel() {
        SharedPreferences sPref = getSharedPreferences("Preferences", MODE_PRIVATE);
        SharedPreferences.Editor ed = sPref.edit();
        ed.putString("level", "0");
        // commit writes synchronously; the gold key is left as it is.
        ed.commit();
    }
    // Получить уровень
    int getLevel() {
        SharedPreferences sPref = getSharedPreferences("Preferences", MODE_PRIVATE);
        String savedText = sPref.getString("level", "0");
        // A missing key reads as "0"; stored text that isn't an integer makes Integer.valueOf
        // throw NumberFormatException.
        return Integer.valueOf(savedText);
    }
    // Получить и установить кол-во монет
    int getGold() {
        SharedPreferences sPref = getSharedPreferences("Preferences", MODE_PRIVATE);
        String savedText = sPref.getString("gold", "100");
        // Defaults to 100 when nothing has been stored.
        return Integer.valueOf(savedText);
    }

    boolean setGold(int i) {
        SharedPreferences sPref = getSharedPreferences("Preferences", MODE_PRIVATE);
        SharedPreferences.Editor ed = sPref.edit();
        ed.putString("gold", String.valueOf(i));
        ed.commit();
        return true;
    }

    /**
     * Renders text on a new transparent bitmap just big enough to hold it. The width is the
     * measured text width rounded, and the height spans ascent to descent. E.g. "12" measuring
     * 55.6 px gives a 56 px wide bitmap. Empty text measures 0 wide, and Bitmap.createBitmap
     * rejects a zero width with an exception.
     */
    public Bitmap textAsBitmap(String text, float textSize, int textColor) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        paint.setTextAlign(Paint.Align.LEFT);
        float baseline = -paint.ascent(); // ascent() is negative
        int width = (int) (paint.measureText(text) + 0.5f); // round
        int height = (int) (baseline + paint.descent() + 0.5f);
        Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        canvas.drawText(text, 0, baseline, paint);
        return image;
    }
}
