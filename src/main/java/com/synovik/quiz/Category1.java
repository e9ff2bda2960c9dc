/*
 * Builds the group menu: one coloured button per entry of GROUP_NAMES, appended to the layout's
 * list. A tap records the group index under "sel_group" in TinyDB and starts MainActivity with the
 * index, the button caption and the colour as extras. When the activity is started with a "score"
 * extra, it also shows that score in its text view. GROUP_NAMES and GROUP_COLORS are parallel
 * arrays indexed by group.
 */
package com.synovik.quiz;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/** The question groups, one button each; group g's questions are the asset named g. */
public class Category1 extends AppCompatActivity {

    static final String[] GROUP_NAMES = {"General Knowledge", "Science"};
    /**
     * Must be as long as GROUP_NAMES, or the loop indexes past its end; each entry is a hex string
     * that Color.parseColor accepts.
     */
    static final String[] GROUP_COLORS = {"#2E64FE", "#B4045F"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category1);
        getSupportActionBar().setTitle(getString(R.string.app_name));

        TinyDB settings_db = new TinyDB(getApplicationContext());
        LinearLayout list = findViewById(R.id.linearLayout);

        // MainActivity passes the score when the player has used up a group's questions.
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("score")) {
            ((TextView) findViewById(R.id.textView)).setText("Score : " + extras.getInt("score"));
        }

        for (int g = 0; g < GROUP_NAMES.length; g++) {
            // A final copy of g, so each listener keeps its own button's index.
            final int group = g;
            Button button = new Button(this);
            button.setText("⇛ " + GROUP_NAMES[g]);
            button.setTextColor(Color.WHITE);
            button.setBackgroundColor(Color.parseColor(GROUP_COLORS[g]));
            button.setOnClickListener(v -> {
                // Highscore and Score read this key to know which group's results to list or
                // record.
                settings_db.putInt("sel_group", group);
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("Group", group);
                // The caption keeps its arrow prefix, so MainActivity gets "⇛ Science", not the
                // bare name.
                intent.putExtra("Group_name", button.getText().toString());
                intent.putExtra("Group_color", GROUP_COLORS[group]);
                startActivity(intent);
            });
            // Buttons follow whatever the layout already holds; with one view before them, group g
            // is child g + 1, as the tests rely on.
            list.addView(button);
        }
    }
}
