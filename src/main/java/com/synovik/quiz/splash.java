package com.synovik.quiz;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class splash extends AppCompatActivity {

    DatabaseHandler db;
    public Timer timer;
    ProgressDialog pd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ImageView splash_image = findViewById(R.id.imageView_splash);

        splash_image.setImageResource(R.drawable.quiz_splash);
        // Shows a non-cancelable, indeterminate dialog while onStart prepares the database.
        pd = ProgressDialog.show(this, "db", "Loading.......\nplease wait", true,false);

    }

    @Override
    protected void onStart() {
        super.onStart();
        db=new DatabaseHandler(this);
            try {
                // This runs on the main thread. An IOException is only printed, and the app still
                // moves on to main_screen.
                db.createDataBase();
            } catch (IOException e) {
                e.printStackTrace();
            }
        if(pd!=null) {
            pd.dismiss();
        }

        // Splash Delay...
        timer = new Timer();
        // The first tick comes after 10 ms. It cancels the timer so the 10 ms repeat stops before
        // the UI thread runs, then hops to the UI thread to start main_screen once and close the
        // splash, so Back from the main menu leaves the app.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(splash.this, main_screen.class);
                        startActivity(intent);
                        finish();
                    }
                });
            }
        }, 10, 10);
     }

    @Override
    protected void onStop() {
        super.onStop();
    }


}
