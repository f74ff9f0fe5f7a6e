/*
 * Reads saved level and gold from the "Preferences" store, sends the player to the end screen once
 * the level is past the last entry of Task.data, and otherwise builds the board from
 * Task.get(level). The slotTile array is the only game state: putLetter and takeLetter edit it and
 * hide or show tiles to match, and putLetter calls checkWord after each placement. slots, tiles,
 * letters and slotTile share indexes, so onCreate must size them all before any click arrives.
 */
package ua.com.lanvaza.a4pic_1_en;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

/**
 * Level screen: the level's picture, one slot per letter of the word and 14 letter tiles. Tapping
 * a tile moves its letter into the first empty slot, tapping a filled slot gives it back; the
 * right word opens ResultActivity.
 */
public class TaskActivity extends AppCompatActivity implements View.OnClickListener {
    Intent intent;
    ImageView image;
    TextView gold;
    LinearLayout wordView, lettersView1, lettersView2;
    HashMap<String, String> task;
    /**
     * Letter of each tile, same index as tiles; checkWord reads the answer through slotTile into
     * this array.
     */
    char[] letters;
    ImageButton slots[], tiles[];
    // Index of the tile whose letter stands in each slot, -1 for an empty slot.
    int slotTile[];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int level = getLevel();
        // Every level solved: the end screen takes over.
        if (level >= Task.data.length) {
            intent = new Intent(getApplicationContext(), FinalActivity.class);
            startActivity(intent);
            finish();
            return;
        }
        setContentView(R.layout.activity_task);
        task = Task.get(level);
        int length = task.get("word").length();
        letters = task.get("letters").toCharArray();

        image = (ImageView) findViewById(R.id.image);
        image.setImageDrawable(getAssetDrawable("pics/" + task.get("image") + ".png"));
        gold = (TextView) findViewById(R.id.gold);
        gold.setText(String.valueOf(getGold()));
        wordView = (LinearLayout) findViewById(R.id.word);
        lettersView1 = (LinearLayout) findViewById(R.id.letters1);
        lettersView2 = (LinearLayout) findViewById(R.id.letters2);

        // Sized like ResultActivity's tiles: a tenth of the screen width, less for long words.
        Point size = new Point();
        getWindowManager().getDefaultDisplay().getSize(size);
        // Slots shrink only past ten letters: on a 1080-pixel-wide screen a 3-letter word gets
        // 1080 / 10 = 108-pixel slots, a 12-letter word 1080 / 12 = 90.
        int width = size.x / Math.max(10, length);
        LinearLayout.LayoutParams slotParams = new LinearLayout.LayoutParams(width, width);
        LinearLayout.LayoutParams tileParams = new LinearLayout.LayoutParams(size.x / 10, size.x / 10);

        slots = new ImageButton[length];
        slotTile = new int[length];
        for (int i = 0; i < length; i++) {
            slots[i] = newLetter(slotParams);
            slotTile[i] = -1;
            wordView.addView(slots[i]);
        }
        // Two rows of seven tiles.
        tiles = new ImageButton[letters.length];
        for (int i = 0; i < letters.length; i++) {
            tiles[i] = newLetter(tileParams);
            tiles[i].setImageDrawable(getAssetDrawable("letters/l/" + letters[i] + ".png"));
            (i < 7 ? lettersView1 : lettersView2).addView(tiles[i]);
        }
    }

    ImageButton newLetter(LinearLayout.LayoutParams params) {
        // Inflated with no parent, so the params set next are the button's only layout params, and
        // this activity handles its clicks.
        ImageButton letter = (ImageButton) Button.inflate(getApplicationContext(), R.layout.letter, null);
        letter.setLayoutParams(params);
        letter.setOnClickListener(this);
        return letter;
    }

    @Override
    public void onClick(View v) {
        // Tiles and slots are separate buttons, so a click matches at most one of them.
        for (int i = 0; i < tiles.length; i++) {
            if (v == tiles[i]) putLetter(i);
        }
        for (int i = 0; i < slots.length; i++) {
            if (v == slots[i]) takeLetter(i);
        }
    }

    // Поставить букву в первую пустую ячейку
    void putLetter(int tile) {
        // Scans from the left, so a slot emptied in mid-word is refilled before later ones; with
        // every slot full the click does nothing and the tile stays.
        for (int i = 0; i < slots.length; i++) {
            if (slotTile[i] == -1) {
                slotTile[i] = tile;
                // newDrawable gives the slot its own drawable from the tile's shared state instead
                // of putting one Drawable object in two views.
                slots[i].setImageDrawable(tiles[tile].getDrawable().getConstantState().newDrawable());
                // INVISIBLE rather than GONE keeps the tile's place, so the rest of the row does
                // not shift.
                tiles[tile].setVisibility(View.INVISIBLE);
                checkWord();
                return;
            }
        }
    }

    // Вернуть букву из ячейки на её плитку
    void takeLetter(int slot) {
        // Tapping an empty slot is ignored; otherwise the tile reappears where it was.
        if (slotTile[slot] == -1) return;
        tiles[slotTile[slot]].setVisibility(View.VISIBLE);
        slots[slot].setImageDrawable(null);
        slotTile[slot] = -1;
    }

    // Проверить слово, когда все ячейки заполнены
    void checkWord() {
        StringBuilder answer = new StringBuilder();
        for (int i = 0; i < slots.length; i++) {
            // Any empty slot ends the check, so the word is compared only when the last slot
            // fills, e.g. after the third tile of a three-letter word.
            if (slotTile[i] == -1) return;
            answer.append(letters[slotTile[i]]);
        }
        // Exact, case-sensitive match; a full wrong word leaves the board until the player takes
        // letters back.
        if (answer.toString().equals(task.get("word"))) {
            intent = new Intent(getApplicationContext(), ResultActivity.class);
            startActivity(intent);
            // Finishing after starting the next screen keeps the solved level off the back stack.
            finish();
        }
    }

    int getLevel() {
        SharedPreferences sPref = getSharedPreferences("Preferences", MODE_PRIVATE);
        // Stored as a string; a missing key gives level 0, and a non-numeric value makes
        // Integer.valueOf throw NumberFormatException.
        return Integer.valueOf(sPref.getString("level", "0"));
    }

    int getGold() {
        SharedPreferences sPref = getSharedPreferences("Preferences", MODE_PRIVATE);
        return Integer.valueOf(sPref.getString("gold", "100"));
    }

    BitmapDrawable getAssetDrawable(String src) {
        try (InputStream istr = getAssets().open(src)) {
            return new BitmapDrawable(getResources(), BitmapFactory.decodeStream(istr));
        } catch (IOException e) {
            e.printStackTrace();
            // The error is only logged and the caller gets null, so that view shows no image.
            return null;
        }
    }
}
