/*
 * Lists the selected group's recorded results, best first. It collects slot numbers 1 to
 * sn_pos<group>, sorts them by descending score-<group>-<n>, and adds one "name : score" row per
 * slot.
 */
package com.synovik.quiz;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/** The results that Score recorded for the selected group, highest score first. */
public class Highscore extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_highscore);
        getSupportActionBar().setTitle(getString(R.string.app_name));

        TinyDB score_db = new TinyDB(getApplicationContext());
        // 100 when no group has been chosen yet; nothing shown writes sn_pos100, so the list then
        // stays empty.
        int group = score_db.getInt("sel_group", 100);
        List<Integer> slots = new ArrayList<>();
        // Slots start at 1 and sn_pos<group> is their count; for example, 2 after two games gives
        // slots 1 and 2.
        for (int n = 1; n <= score_db.getInt("sn_pos" + group, 0); n++) {
            slots.add(n);
        }
        // Subtracting a's score from b's sorts descending, so scores 3 and 8 list 8 first;
        // List.sort is stable, so equal scores keep slot order.
        slots.sort((a, b) -> score_db.getInt("score-" + group + "-" + b, 0) - score_db.getInt("score-" + group + "-" + a, 0));

        LinearLayout list = findViewById(R.id.linearLayout);
        for (int n : slots) {
            TextView row = new TextView(this);
            row.setTextSize(18);
            row.setText(score_db.getString("name-" + group + "-" + n) + " : " + score_db.getInt("score-" + group + "-" + n, 0));
            list.addView(row);
        }
    }
}
