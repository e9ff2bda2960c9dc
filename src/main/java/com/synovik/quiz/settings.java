/*
 * Shows and edits two stored settings, sound on or off and the player name, and saves each change
 * as soon as it happens. onCreate loads both values from TinyDB into a checkbox and a text field,
 * then attaches listeners that write back under the keys "sound" and "player_name". Three
 * listeners save the name by the same rule: empty text is stored as "Play ". The Score screen
 * reads the same "player_name" key, so a name saved here labels later results.
 */
package com.synovik.quiz;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

public class settings extends AppCompatActivity {

    private static final String TOAST_TEXT = "Test ads are being shown. "
            + "To show live ads, replace the ad unit ID in res/values/strings.xml "
            + "with your own ad unit ID.";

    DatabaseHandler db = new DatabaseHandler(this);
    /**
     * Created in onCreate on the application context; every listener below writes through it.
     */
    private TinyDB settings_db;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);


        settings_db = new TinyDB(getApplicationContext());
        CheckBox sound_ck = findViewById(R.id.sound_on_off_chk);
        EditText player_name_tb= findViewById(R.id.player_name_tb);
        androidx.appcompat.app.ActionBar bar = getSupportActionBar();
        bar.setDisplayHomeAsUpEnabled(true);
        bar.setTitle(getString(R.string.app_name));

        // sound: 1 = on, 0 = off, 10 = not set yet
        if(settings_db.getInt("sound",10)==1){
            sound_ck.setChecked(true);
        }
        else if(settings_db.getInt("sound",10)==0){
            sound_ck.setChecked(false);
        }
        else if(settings_db.getInt("sound",10)==10)
        {
            // A first visit stores 1, so sound starts on and later visits take the first branch.
            settings_db.putInt("sound",1);
            sound_ck.setChecked(true);
        }

        // The field is filled before the text watcher is added, so showing a stored name saves
        // nothing.
        if(settings_db.getString("player_name").equals(""))
        {

            player_name_tb.setText("Play ");
        }
        else
        {
            player_name_tb.setText(settings_db.getString("player_name"));
        }


        sound_ck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // By the time a click arrives, the checkbox has already toggled, so isChecked is
                // the new state.
                if (sound_ck.isChecked()) {
                    settings_db.putInt("sound",1);

                } else {
                    settings_db.putInt("sound",0);

                }
            }
        });

        player_name_tb.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                  // A key listener runs before the field applies the key, so this may save the
                  // text from one keystroke earlier; the text watcher saves the final value.
                  if(player_name_tb.getText().toString().equals(""))
                  {
                        settings_db.putString("player_name","Play ");
                  }
                  else
                  {
                    settings_db.putString("player_name",player_name_tb.getText().toString());
                  }

                    // Returning false lets the field still handle the key and change its text.
                    return false;
                }
        });

        // The on-screen keyboard sends no key events, so each text change runs the tap's save below.
        player_name_tb.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // callOnClick runs the click listener without a real tap.
                player_name_tb.callOnClick();
            }
        });

        player_name_tb.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // An emptied field stores "Play ", the same fallback Score uses, so the name is
                // never saved blank.
                if(player_name_tb.getText().toString().equals(""))
                {
                    settings_db.putString("player_name","Play ");
                }
                else
                {
                    settings_db.putString("player_name",player_name_tb.getText().toString());
                }
            }

        });

    }

    @Override
    public void onBackPressed(){
        // Back only closes the screen; both settings were already saved as they changed.
        settings.this.finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                    // Finishing returns to the screen that opened settings instead of starting a
                    // new one.
                    finish();
                    return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating any menu, so the action bar shows only Up.
        return true;
    }
}
