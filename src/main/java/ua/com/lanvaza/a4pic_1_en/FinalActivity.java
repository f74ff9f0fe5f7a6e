/*
 * Runs a closing screen with four buttons. Back returns to StartActivity, clear sets the saved
 * level to 0 and opens TaskActivity, rating opens the MARKET string as a link, and share sends a
 * string resource with LINC in place of each %. The level is kept as a string under "level" in the
 * private "Preferences" store, the same key ResultActivity and StartActivity read and write.
 */
package ua.com.lanvaza.a4pic_1_en;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;

public class FinalActivity extends AppCompatActivity implements View.OnClickListener {
    ImageButton
            back,
            clear,
            rating,
            shared;
    Intent intent;

    /**
     * Both are read from string resources in onCreate, before any button can fire, so the click
     * handlers can rely on them.
     */
    String MARKET, LINC;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_final);

        MARKET = getString(R.string.MARKET);
        LINC = getString(R.string.LINC);

        back = (ImageButton) findViewById(R.id.back);
        clear = (ImageButton) findViewById(R.id.clear);
        back.setOnClickListener(this);
        clear.setOnClickListener(this);

        rating = (ImageButton) findViewById(R.id.rating);
        shared = (ImageButton) findViewById(R.id.shared);
        rating.setOnClickListener(this);
        shared.setOnClickListener(this);
    }



    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.clear:
                // Сброс игры
                clearLevel();
                // Gold is left untouched; only the level key is reset before TaskActivity opens.
                intent = new Intent(getApplicationContext(), TaskActivity.class);
                startActivity(intent);
                break;
            case R.id.rating:
                // Открыть ссылку на магазин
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
                // String.replace swaps every %, not just the first; e.g. "Play % now" with LINC
                // "x" gives "Play x now".
                String textToSend = getString(R.string.final_shared_text).replace("%",LINC);

                intent.putExtra(Intent.EXTRA_TEXT, textToSend);
                try {
                    // The chooser asks for a target app on each click; if nothing can take plain
                    // text, the exception is swallowed and the click does nothing.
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
        // commit writes synchronously, so the reset is stored before TaskActivity is started.
        ed.putString("level", "0");
        ed.commit();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent goToMainActivity = new Intent(getApplicationContext(), StartActivity.class);
        // super.onBackPressed finishes this screen first; CLEAR_TOP then removes any screens
        // stacked above an existing StartActivity in the task instead of adding another on top.
        goToMainActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(goToMainActivity);

    }


}
