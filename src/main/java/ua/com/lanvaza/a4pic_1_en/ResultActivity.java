/*
 * Shows the reward for a solved level. It looks up the solved entry in Task.data, lays out one
 * image button per letter of its word, and on first creation advances the saved level by one and
 * adds 4 gold. Level and gold are stored as strings in the private "Preferences" store and re-read
 * on every access rather than cached. The next button and the back key both finish the screen and
 * open TaskActivity.
 */
package ua.com.lanvaza.a4pic_1_en;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

public class ResultActivity extends AppCompatActivity implements View.OnClickListener {
    ImageButton next;

    Intent intent;
    TextView gold;
    /**
     * Fields of the solved entry as built by Task.get: "word", "letters" and "image".
     */
    HashMap<String, String> task;
    LinearLayout lettersView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);

        next = (ImageButton) findViewById(R.id.next);
        next.setOnClickListener(this);

        gold = (TextView) findViewById(R.id.gold);
        gold.setText("+" + 4);

        // Инициализируем переменную hashmap которая получает страницу с параметрами
        // A recreated screen (e.g. after rotation) finds the level already moved on past the
        // solved one.
        int solved = savedInstanceState == null ? getLevel() : getLevel() - 1;
        // Guards the array index; Task.get throws for a level at or past the table's length.
        if (solved < Task.data.length) {
            task = Task.get(solved);
        }

        lettersView=(LinearLayout)findViewById(R.id.letters);
        char[] word = task.get("word").toCharArray();

        ImageButton letters[] = new ImageButton[word.length];
        Point size = new Point();

        int mWindowWidth;
        int mWindowHeight;
        WindowManager w = getWindowManager();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            w.getDefaultDisplay().getSize(size);
            mWindowWidth = size.x;
            mWindowHeight = size.y;
        }
        else {
            Display d = w.getDefaultDisplay();
            mWindowWidth = d.getWidth();
            mWindowHeight = d.getHeight();
        }

        int width;
        // Buttons are square. Words shorter than 10 letters each get a tenth of the screen width,
        // the same size as a 10-letter word, and longer words split the full width. E.g. on a 1080
        // px screen "bay" gets 108 px buttons and "acquaintance" (12 letters) gets 90 px.
        if(word.length<10) width = mWindowWidth/10;
        else width = mWindowWidth/word.length;

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width,width) ;


        for (int i = 0; i < word.length; i++ ) {
            // Inflated with no parent, so the view has no layout params until the shared params
            // are set on the next line; the root of the letter layout must be an ImageButton for
            // the cast to hold.
            letters[i] =(ImageButton) Button.inflate(getApplicationContext(),R.layout.letter, null);
            letters[i].setLayoutParams(params);
            // Each letter image comes from assets at letters/l/<char>.png, e.g. letters/l/b.png
            // for the first letter of "bay".
            letters[i].setImageDrawable(new BitmapDrawable(getResources(),getBitmapImage("letters/l/"+word[i]+".png")));
            lettersView.addView(letters[i]);
        }
        // The word above is read before the level advances, so it belongs to the level just
        // solved. Only the first creation advances the level and pays the gold.
        if (savedInstanceState == null) {
            nextLevel();
            setGold(getGold()+4);
        }

        Log.d("LEVEL",String.valueOf(getLevel()));

    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            // Получить следующее задание
            case R.id.next:
            onBackPressed();
                break;
        }
    }
    // Устанавливаем и получаем уровнь сложности
    int nextLevel() {
        SharedPreferences sPref = getSharedPreferences("Preferences", MODE_PRIVATE);
        SharedPreferences.Editor ed = sPref.edit();
        // Stores the level one higher as a string; commit is synchronous, so a getLevel call right
        // after already sees the new value.
        ed.putString("level", String.valueOf(getLevel() + 1));
        ed.commit();
        return getLevel()+1;
    }
    int getLevel() {
        SharedPreferences sPref = getSharedPreferences("Preferences", MODE_PRIVATE);
        String savedText = sPref.getString("level", "0");
        // A missing key reads as "0"; stored text that isn't an integer makes Integer.valueOf
        // throw NumberFormatException.
        return Integer.valueOf(savedText);
    }
    // Устанавливаем и получаем кол-во монет
    int getGold() {
        SharedPreferences sPref = getSharedPreferences("Preferences", MODE_PRIVATE);
        // A player with no stored gold starts at 100.
        String savedText = sPref.getString("gold", "100");
        return Integer.valueOf(savedText);
    }

    boolean setGold(int i) {
        SharedPreferences sPref = getSharedPreferences("Preferences", MODE_PRIVATE);
        SharedPreferences.Editor ed = sPref.edit();
        ed.putString("gold", String.valueOf(i));
        ed.commit();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        intent = new Intent(getApplicationContext(), TaskActivity.class);
        startActivity(intent);

    }


    /**
     * Reads an asset file into a bitmap. A failure to open is only logged and leaves the stream
     * null; the stream is closed after decoding whenever it was opened.
     */
    Bitmap getBitmapImage(String src) {
        AssetManager assetManager = getAssets();
        InputStream istr = null;
        try {
            istr = assetManager.open(src);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Bitmap bitmap = BitmapFactory.decodeStream(istr);
        try {
            if (istr != null) istr.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }
    public Bitmap textAsBitmap(String text, float textSize, int textColor) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        paint.setTextAlign(Paint.Align.LEFT);
        // ascent is negative, so its negation is the distance from the top of the bitmap to the
        // baseline; e.g. ascent -37 and descent 10 give baseline 37 and a height of
        // (int)(37+10+0.5) = 47 px.
        float baseline = -paint.ascent();
        int width = (int) (paint.measureText(text) + 0.5f);
        int height = (int) (baseline + paint.descent() + 0.5f);
        Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        canvas.drawText(text, 0, baseline, paint);
        return image;
    }
}
