package com.synovik.quiz;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Result screen shown after a game. It records the score passed in the "score" extra, then offers
 * home (through an interstitial ad), the high score list and sharing. Back press is ignored, so
 * these buttons are the way out.
 */
public class Score extends AppCompatActivity {

    // UI Variables.
    private static final int START_LEVEL = 1;
    private int mLevel;
    private Button mNextLevelButton;
    private Button score_button;
    private Button home_button;
    private Button scoreboard_button;
    private Button share_button;
    /**
     * Records which button led away: 1 = home, 2 = scoreboard. The routing below sends 2 to
     * Highscore and any other value, including this initial 10, to main_screen.
     */
    public int butt_choice = 10;
    private TextView mLevelTextView;
    private String m_Text = "";
    private int score = 0;
    DatabaseHandler db = new DatabaseHandler(this);
    int sn_pos = 0;

    // Countdown timer variables.
    private static final long GAME_LENGTH_MILLISECONDS = 3000;
    private boolean gamePaused;
    private boolean gameOver;

    private CountDownTimer countDownTimer;
    private long timerMilliseconds;

    public TinyDB score_db;
    public TinyDB settings_db;
    // Tag for logging
    private static final String TAG = "ADS_test";

    public String interstitial_ad_id;
    private InterstitialAd mInterstitialAd;
    private WebView web_view;
    private InterstitialAd interstitialAd;
    private boolean adIsLoading;

    private GoogleMobileAdsConsentManager googleMobileAdsConsentManager;

    // Log tag for consent messages
    public String Tag= "Ads Score : ";

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score);
        final androidx.appcompat.app.ActionBar bar = getSupportActionBar();
        bar.setDisplayHomeAsUpEnabled(false);
        bar.setTitle(getString(R.string.app_name));

        score_button=findViewById(R.id.score_button);
        home_button=findViewById(R.id.button_home1);
        scoreboard_button=findViewById(R.id.button_scoreboard);
        share_button=findViewById(R.id.button_share);

        score_db = new TinyDB(getApplicationContext());
        settings_db = new TinyDB(getApplicationContext());

        // Connect the UI elements.
        mNextLevelButton = findViewById(R.id.next_level_button);
        // This button starts disabled and is hidden below, so its listener runs only if something
        // enables and shows it again.
        mNextLevelButton.setEnabled(false);

        mNextLevelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(butt_choice==2)
                {
                    Intent intent = new Intent(Score.this, Highscore.class);
                    startActivity(intent);
                    finish();
                }
                else
                {
                    Intent intent = new Intent(Score.this, main_screen.class);
                    startActivity(intent);
                    finish();
                }
            }
        });

        mNextLevelButton.setVisibility(View.INVISIBLE);

        mLevelTextView = findViewById(R.id.level);

        mLevel = START_LEVEL;

        // Store the finished game's score and player name under the next slot of the selected group.
        Bundle extras = getIntent().getExtras();
        if(extras != null) {
            score = extras.getInt("score");

            score_button.setText(score + "");
            // Each group keeps its own counter under "sn_pos" plus the group number, and
            // "sel_group" is read with 100 as its default. Example: group 3 with counter 4 writes
            // "score-3-5" and "name-3-5", then stores 5 back, so earlier results keep their slots.
            // A screen recreated with saved state, as after a rotation, has recorded it already.
            if (savedInstanceState == null) {
                sn_pos=score_db.getInt("sn_pos"+settings_db.getInt("sel_group",100),0)+1;
                score_db.putInt("score-"+settings_db.getInt("sel_group",100)+"-"+(sn_pos), (score));
                score_db.putInt("sn_pos"+settings_db.getInt("sel_group",100), (sn_pos));
                // An empty stored name is replaced with "Play " before use. The saved entry then reads
                // like "Play -5", with the slot number keeping entries for the same name apart.
                if(settings_db.getString("player_name").equals(""))
                {

                    settings_db.putString("player_name","Play ");
                }
                score_db.putString("name-"+settings_db.getInt("sel_group",100)+"-"+sn_pos, settings_db.getString("player_name")+"-"+(sn_pos));
            }
        }


        home_button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // If an interstitial is ready, main_screen opens from the ad's dismiss or
                // show-failure callback; otherwise showInterstitial opens it at once.
                butt_choice = 1;
                if(butt_choice==2)
                {
                    Intent intent = new Intent(Score.this, Highscore.class);
                    startActivity(intent);
                    finish();
                }
                else
                {
                     showInterstitial();
                }
            }

        });
        scoreboard_button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Always set to 2 here, so this click always opens Highscore.
                butt_choice = 2;
                if(butt_choice==2)
                {
                    Intent intent = new Intent(Score.this, Highscore.class);
                    startActivity(intent);
                    finish();
                }
                else
                {
                    Intent intent = new Intent(Score.this, main_screen.class);
                    startActivity(intent);
                    finish();
                }
            }

        });

        share_button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent share = new  Intent();
                share.setAction("android.intent.action.SEND");
                // The shared text is the app name followed by a store listing address built from
                // db.appn.
                share.putExtra(Intent.EXTRA_TEXT,getString(R.string.app_name)+" - "+"https://play.google.com/store/apps/details?id="+db.appn+"&hl=en");
                share.setType("text/plain");
                startActivity(share);

            }

        });


        googleMobileAdsConsentManager =
                new GoogleMobileAdsConsentManager(this);
        // Consent may arrive asynchronously. Both this callback and the check below call
        // initializeMobileAdsSdk, which acts only on its first call.
        googleMobileAdsConsentManager.gatherConsent(
                consentError -> {
                    if (consentError != null) {
                        // Consent not obtained in current session.
                        Log.w(
                                Tag,
                                String.format("%s: %s", consentError.getErrorCode(), consentError.getMessage()));
                    }

                    if (googleMobileAdsConsentManager.canRequestAds()) {
                        initializeMobileAdsSdk();
                    }

                    if (googleMobileAdsConsentManager.isPrivacyOptionsRequired()) {
                        // Regenerate the options menu to include a privacy setting.
                        invalidateOptionsMenu();
                    }
                });

        // Attempt to load ads using consent obtained in the previous session.
        if (googleMobileAdsConsentManager.canRequestAds()) {
            initializeMobileAdsSdk();
        }

        }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // Uses the same routing as the buttons: 2 goes to Highscore, anything else goes to
                // main_screen.
                if(butt_choice==2)
                {
                    Intent intent = new Intent(Score.this, Highscore.class);
                    startActivity(intent);
                    finish();
                }
                else
                {
                    Intent intent = new Intent(Score.this, main_screen.class);
                    startActivity(intent);
                    finish();
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // LOAD INTERESTEMENT ADS
    public void loadAd(){
        // Do not load ad and return if an ad load/show operation is already in progress.
        if (adIsLoading || interstitialAd != null) {
            return;
        }
        // Set before the asynchronous load starts, so a second home click while loading does not
        // start another request.
        adIsLoading = true;

        //Create Ad Request.
        AdRequest adRequest = new AdRequest.Builder().build();

        //Load Ad
       InterstitialAd.load(
               this,
               getString(R.string.ad_intestrial),
               adRequest,
               new InterstitialAdLoadCallback(){
            @Override
            public void onAdLoaded(InterstitialAd ad) {
            interstitialAd = ad;
            adIsLoading = false;
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
              @Override
              public void onAdDismissedFullScreenContent() {
                // Cleared so that loadAd can fetch a fresh ad next time. Its guard returns early
                // while this field is non-null.
                interstitialAd = null;

                Intent intent = new Intent(Score.this, main_screen.class);
                startActivity(intent);
                finish();

              }

              @Override
              public void onAdFailedToShowFullScreenContent(AdError adError) {
                interstitialAd = null;


                Intent intent = new Intent(Score.this, main_screen.class);
                startActivity(intent);
                finish();

              }

              @Override
              public void onAdShowedFullScreenContent() {
              }
            });

            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
            // Resetting the flag lets a later load try again. A home click meanwhile goes
            // straight to main_screen.
            interstitialAd = null;
            adIsLoading = false;
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();

    }



    private void showInterstitial() {

        // Shows only an ad that has already loaded. Otherwise it goes to main_screen without an ad:
        // this screen closes, so an ad requested now could never be shown.
        if (interstitialAd != null) {
            interstitialAd.show(Score.this);
        } else {
          Intent intent = new Intent(Score.this, main_screen.class);
          startActivity(intent);
          finish();
        }
    }

    @Override
    public void onBackPressed(){
        //  back press is disabled on this page
    }


    /**
     * Initialize the Mobile Ads SDK once and load an ad when it is ready.
     */
    private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);
    private void initializeMobileAdsSdk() {
        // getAndSet checks and marks in one atomic step, so calls from both the consent callback
        // and onCreate initialise and load only once.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return;
        }

        // Initialize the Google Mobile Ads SDK, then load an ad.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                loadAd();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No items are inflated. Returning true still lets the menu be displayed, empty.
        return true;
    }



}
