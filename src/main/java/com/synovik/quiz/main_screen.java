/*
 * Main menu whose three layout buttons start Category1, Highscore or settings; it does not finish
 * itself, so back from those screens returns here.
 */
package com.synovik.quiz;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** The main menu: play, high score and settings. */
public class main_screen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_screen);
        getSupportActionBar().setTitle(getString(R.string.app_name));

        findViewById(R.id.play_button).setOnClickListener(v -> startActivity(new Intent(this, Category1.class)));
        findViewById(R.id.HIGHSCORE_button).setOnClickListener(v -> startActivity(new Intent(this, Highscore.class)));
        findViewById(R.id.SETTINGS_button).setOnClickListener(v -> startActivity(new Intent(this, settings.class)));
    }
}
