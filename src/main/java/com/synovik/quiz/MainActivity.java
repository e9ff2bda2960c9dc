/*
 * Runs a timed-free, lives-based multiple-choice quiz for one question group, plus banner and
 * interstitial ads. DownloadTask parses the group's asset file into the db key store on first use,
 * or reads the stored count. Its onPostExecute then calls load_new_qus, which draws an unseen
 * question, shuffles its options into op1 to op4 and renders them. An option tap goes to ans_find,
 * which marks the result, updates lives or score and schedules the next load_new_qus after two
 * seconds. The game ends in Score when lives reach 0, or in Category1 once every question is used.
 * Ad loading waits for the consent manager to allow requests.
 */
package com.synovik.quiz;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

public class MainActivity extends AppCompatActivity {

    private static final String TOAST_TEXT ="Test ads are being shown. "
            + "To show live ads, replace the ad unit ID in res/values/strings.xml with your own ad unit ID.";

    /**
     * Created at field initialisation, before onCreate. It holds question text under keys like
     * "q-<group>-<n>", "op1-<group>-<n>" to "op4-<group>-<n>" and "ans-<group>-<n>", and the
     * per-group count under "total_qus<group>".
     */
    public DatabaseHandler db = new DatabaseHandler(this);

    private ProgressDialog pd = null;
    private Object data = null;

    /**
     * Position in the five-step cycle of count_interstitial_ad, one step per load_new_qus call.
     */
    int interstitial_ad_count=1;

    /**
     * Number of questions marked in qus_no_list; load_new_qus compares it with total_q to detect
     * that the group is exhausted.
     */
    public int total_marked_qus=0;
    public int group=0;
    /**
     * Overwritten by the Group_color extra and passed to Color.parseColor for every option
     * background, so it must stay a parseable color string such as this default.
     */
    public String op_color="#2E64FE";
    /**
     * Number of the question last drawn, from 1 to total_q. load_new_qus shows its spinner only
     * when this is above 1; onPostExecute sets it to 1 so a group's first question appears without
     * one.
     */
    int qus_no=1;
    int line_no=1;
    /**
     * Each wrong answer in ans_find takes one away; load_new_qus ends the game when it reaches 0.
     */
    int lives=5;
    int my_score=0;
    /**
     * Set to 1 once every question is marked; the next load_new_qus then takes the victory branch
     * instead of drawing.
     */
    int is_last_qus_sw=0;
    public Button button_5050, button_change_q;
    private GoogleMobileAdsConsentManager googleMobileAdsConsentManager;
    private AdView mAdView;
    /**
     * Indexed by question number 1 to total_q, with slot 0 left unused; 1 means the question was
     * already drawn. DownloadTask allocates it with total_q + 1 slots.
     */
    public int[] qus_no_list;
    public TextView button_sound_on_off;
    /**
     * Set either to real clips or to R.raw.blank, so callers start them without checking whether
     * sound is on.
     */
    public MediaPlayer true_ans_sound,false_ans_sound, gameover_sound, victory_sound;
    /**
     * Holds "sound": 1 for on, 0 for off; a missing value reads as 10 in onCreate.
     */
    public TinyDB settings_db;

    /**
     * Non-null only from a successful load until the ad is dismissed or fails to show.
     */
    private InterstitialAd interstitialAd;
    /**
     * True while a request is in flight, so loadAd will not start a second one.
     */
    private boolean adIsLoading;
    private long timerMilliseconds;

    public String Tag="Ads Score : ";

    ProgressDialog progressDialog;

    // How long the game should last, in milliseconds
    private static final long GAME_LENGTH_MILLISECONDS = 3000;
    // The CountDownTimer for this game
    private CountDownTimer countDownTimer;

    // Whether or not the game is paused.
    private boolean gamePaused;
    // Whether or not the game is over.
    private boolean gameOver;

    // Used to make sure that we initialize the Mobile Ads SDK only once.
    private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.app_name));

        // The caller passes Group, Group_name and Group_color; without extras the group stays 0
        // and the caption is empty.
        Bundle extras = getIntent().getExtras();
        if(extras !=null)
        {
            // Selects both the asset file DownloadTask parses and the key prefix for every db
            // lookup.
            group = extras.getInt("Group");
        }

        TextView caption = findViewById(R.id.caption_group);
        String group_name = "";
        if (extras != null) {
            group_name = extras.getString("Group_name");
        }
        // The ⇛ marker is removed from the group name before it is shown upper-cased.
        caption.setText(group_name.replace("⇛","").toUpperCase());
        if (extras != null) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // Group_color must be a color like "#2E64FE".
            caption.setTextColor(Color.parseColor(extras.getString("Group_color")));
            op_color = extras.getString("Group_color");
        }

        settings_db = new TinyDB(getApplicationContext());
        line_no=1;

        tv_lives = findViewById(R.id.textv);
        tv_qus = findViewById(R.id.tv_qus);
        tv_op1 = findViewById(R.id.tv_op1);
        tv_op2 = findViewById(R.id.tv_op2);
        tv_op3 = findViewById(R.id.tv_op3);
        tv_op4 = findViewById(R.id.tv_op4);

        button_5050 = findViewById(R.id.button_5050);
        button_change_q = findViewById(R.id.button2);
        button_sound_on_off = findViewById(R.id.voice_on_off);


        // The default 10 separates "never set" from an explicit 0 or 1. Branch 1 loads the real
        // clips, branch 0 loads the blank clip into all four players, and branch 10 is the first
        // run.
        if(settings_db.getInt("sound",10)==1)
        {
            true_ans_sound = MediaPlayer.create(MainActivity.this, R.raw.yes);
            false_ans_sound = MediaPlayer.create(MainActivity.this, R.raw.no);
            gameover_sound = MediaPlayer.create(MainActivity.this, R.raw.pling);
            victory_sound = MediaPlayer.create(MainActivity.this, R.raw.you_won);
            button_sound_on_off.setText("🔊");

        }else if(settings_db.getInt("sound",10)==0)
        {
            true_ans_sound = MediaPlayer.create(MainActivity.this, R.raw.blank);
            false_ans_sound = MediaPlayer.create(MainActivity.this, R.raw.blank);
            gameover_sound = MediaPlayer.create(MainActivity.this, R.raw.blank);
            victory_sound = MediaPlayer.create(MainActivity.this, R.raw.blank);
            button_sound_on_off.setText("🔇");

        }else if(settings_db.getInt("sound",10)==10)
        {
            // Storing 1 makes later launches take the first branch.
            settings_db.putInt("sound",1);
            true_ans_sound = MediaPlayer.create(MainActivity.this, R.raw.yes);
            false_ans_sound = MediaPlayer.create(MainActivity.this, R.raw.no);
            gameover_sound = MediaPlayer.create(MainActivity.this, R.raw.pling);
            victory_sound = MediaPlayer.create(MainActivity.this, R.raw.you_won);
            button_sound_on_off.setText("🔊");
        }


        pk = new Contact();
        datas = new ArrayList();
        // The last argument makes the spinner non-cancelable; onPostExecute dismisses it.
        pd = ProgressDialog.show(this, "", "Loading...", true, false);
        // load_new_qus depends on total_q and qus_no_list, which doInBackground sets, so the first
        // question is shown only from onPostExecute.
        new MainActivity.DownloadTask().execute("Any parameters my download task needs here");

        // i starts at 1 and counts removals, and removal stops at i == 3, so at most two
        // non-answer options are blanked. Example: with the answer in op3, op1 (i becomes 2) and
        // op2 (i becomes 3) are removed, op3 is skipped as the answer, and op4 is skipped because
        // i is 3.
        button_5050.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int i = 1;
                // A blanked option is disabled too, so a tap on its empty area chooses nothing.
                if(!ans.equals(op1) && !tv_op1.getText().equals("")){
                    tv_op1.setText("");
                    tv_op1.setEnabled(false);
                    i++;
                }
                if(!ans.equals(op2)  && i !=3 && !tv_op2.getText().equals("")){
                    tv_op2.setText("");
                    tv_op2.setEnabled(false);
                    i++;
                }
                if(!ans.equals(op3)  && i != 3 && !tv_op3.getText().equals("")){
                    tv_op3.setText("");
                    tv_op3.setEnabled(false);
                    i++;
                }
                if(!ans.equals(op4)  && i != 3 && !tv_op4.getText().equals("")){
                    tv_op4.setText("");
                    tv_op4.setEnabled(false);
                }

                // Hidden after one use; onPostExecute shows it again only when a group loads.
                button_5050.setVisibility(Button.INVISIBLE);

            }
        });

        button_sound_on_off.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The icon text holds the on/off state. The toggle swaps the players only; the
                // stored "sound" setting is left unchanged. The replaced players are released.
                true_ans_sound.release();
                false_ans_sound.release();
                gameover_sound.release();
                victory_sound.release();
                if(button_sound_on_off.getText().equals("🔊"))
                {
                    button_sound_on_off.setText("🔇");
                    true_ans_sound = MediaPlayer.create(MainActivity.this, R.raw.blank);
                    false_ans_sound = MediaPlayer.create(MainActivity.this, R.raw.blank);
                    gameover_sound = MediaPlayer.create(MainActivity.this, R.raw.blank);
                    victory_sound = MediaPlayer.create(MainActivity.this, R.raw.blank);

                }
                else
                {
                    button_sound_on_off.setText("🔊");
                    true_ans_sound = MediaPlayer.create(MainActivity.this, R.raw.yes);
                    false_ans_sound = MediaPlayer.create(MainActivity.this, R.raw.no);
                    gameover_sound = MediaPlayer.create(MainActivity.this, R.raw.pling);
                    victory_sound = MediaPlayer.create(MainActivity.this, R.raw.you_won);
                }

            }
        });

        // A replacement question costs no life or score, but it counts toward the ad cycle, and
        // the skipped question stays marked as used.
        button_change_q.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                load_new_qus();
                button_change_q.setVisibility(Button.INVISIBLE);
            }
        });

        // Each option passes the text stored for its slot; ans_find finds the slot by comparing
        // that text with op1 to op4 in that order.
        tv_op1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {

                ans_find(op1);
            }
        });

        tv_op2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                ans_find(op2);
            }
        });

        tv_op3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                ans_find(op3);
            }
        });

        tv_op4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {

                ans_find(op4);

            };});
        // The banner is placed now and requested in initializeMobileAdsSdk, once consent allows.
        FrameLayout adContainerView = findViewById(R.id.adm);
        // The banner view is added to the container here, but it stays empty until
        // initializeMobileAdsSdk requests an ad.
        mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.SMART_BANNER);
        mAdView.setAdUnitId(getString(R.string.ad_banner));
        adContainerView.addView(mAdView);



        // Create a new instance of GoogleMobileAdsConsentManager.
        googleMobileAdsConsentManager =
                new GoogleMobileAdsConsentManager( this);
        // Gather consent when the app opens.
        googleMobileAdsConsentManager.gatherConsent(
                formError -> {
                    // An error is only logged; the callback still checks whether ads may be
                    // requested with consent from an earlier session.
                    if (formError != null) {
                        // Consent not obtained in current session.
                        Log.w(Tag, String.format("%s: %s", formError.getErrorCode(), formError.getMessage()));
                    }


                        // Check if you can initialize the Google Mobile Ads SDK in parallel
                        // while checking for new consent information. Consent obtained in
                        // the previous session can be used to request ads.
                        if (googleMobileAdsConsentManager.canRequestAds()) {
                            // Both this call and the one after gatherConsent can run; the
                            // AtomicBoolean in initializeMobileAdsSdk lets only the first through.
                            initializeMobileAdsSdk();
                        }

                    // Regenerate the options menu to include a privacy setting.
                    if (googleMobileAdsConsentManager.isPrivacyOptionsRequired()) {
                        this.invalidateOptionsMenu();
                    }
                });
        // Attempt to load ads using consent obtained in the previous session.
        if (googleMobileAdsConsentManager.canRequestAds()) {
            initializeMobileAdsSdk();
        }
    }

    /**
     * This is a five-call cycle on interstitial_ad_count, which starts at 1. The second call starts a
     * load, calls three and four only count, and the fifth resets to 1 and shows the ad. Loading
     * three calls early gives the ad time to arrive before it is shown.
     */
    public void count_interstitial_ad(){

        // Trace from 1: call one raises it to 2, call two loads and sets 3, calls three and four
        // raise it to 4 and 5, and call five shows the ad and resets to 1.
        if (interstitial_ad_count==2) {
            loadAd();

            interstitial_ad_count=3;
        } else if (interstitial_ad_count == 5) {
            interstitial_ad_count = 1;
            // If no ad has arrived by now, showInterstitial only starts a load, so this cycle
            // shows nothing.
            showInterstitial();
        } else {
            interstitial_ad_count++;
        }

    }

    /**
     * Moves to the next group by rerunning DownloadTask, whose onPostExecute shows the buttons and
     * the first question. lives and my_score are not reset here, so they carry over.
     */
    public void load_next_group(){

        group++;
        pd = ProgressDialog.show(this, "", "Loading...", true, false);
        new MainActivity.DownloadTask().execute("Any parameters my download task needs here");

    }

    // Called when leaving the activity
    @Override
    protected void onPause() {
        super.onPause();

    }

    // Called when returning to the activity
    @Override
    protected void onResume() {
        super.onResume();

    }

    // Called before the activity is destroyed
    @Override
    public void onDestroy() {

        // A pending timer would otherwise load a question or close the spinner on a closed screen.
        if (timer != null) timer.cancel();
        if (timer1 != null) timer1.cancel();
        super.onDestroy();

    }

    @Override
    protected void onStop() {

        super.onStop();
    }



    @Override
    public void onBackPressed() {


        // The back key does nothing until confirmed: the dialog cannot be dismissed by tapping
        // outside it, Yes finishes the activity, and No, with a null listener, just closes the
        // dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        builder.setMessage("Are you sure you want to Cancel the Quiz?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                        MainActivity.this.finish();
                    }
                })
                .setNegativeButton("No", null)
                .show();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The action-bar up arrow, enabled in onCreate, gets the same confirmation as the back
            // key.
            case android.R.id.home:
                // app icon in action bar clicked; ask before leaving the quiz.
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                builder.setMessage("Are you sure you want to Cancel the Quiz?")
                        .setCancelable(false)
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                                MainActivity.this.finish();
                            }
                        })
                        .setNegativeButton("No", null)
                        .show();

                // Returning true marks the item as handled, so the default up navigation does not
                // run.
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public Contact pk;

    public ArrayList datas;
    public ColorDrawable op_color1;

    public TextView tv_lives, tv_qus, tv_op1, tv_op2, tv_op3, tv_op4;
    /**
     * op1 to op4 hold the option text shown in each slot after shuffling, with "-" for an empty
     * option. ans is the correct text, matched against them by string equality.
     */
    String qus, op1, op2, op3, op4, ans;
    /**
     * Number of questions in the current group, set by DownloadTask.
     */
    int total_q;
    ProgressDialog progress;
    /**
     * timer delays the next question after an answer; timer1 closes the loading spinner.
     */
    Timer timer, timer1;
    /**
     * With lives left, it draws an unused question and renders it, or goes to Category1 once the
     * group is exhausted. With no lives left, it goes to Score. Both ends finish this activity.
     */
    public void load_new_qus()
    {
        // The spinner covers the two seconds until timer1 closes it; it is skipped for a group's
        // first question and after game over.
        if(qus_no>1 && lives>0) {

            progress = new ProgressDialog(this);
            progress.setMessage("Loading Next Question");
            progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progress.setIndeterminate(true);
            progress.setProgress(0);
            progress.show();

            timer1 = new Timer();
            // The task runs on the Timer thread, so it posts to the UI thread. It cancels timer1
            // on its first run, so the 2000 ms period never repeats.
            timer1.schedule(new TimerTask() {
                @Override
                public void run() {
                    MainActivity.this.runOnUiThread(new Runnable() {
                        public void run() {
                            progress.cancel();
                            timer1.cancel();
                        }
                    });
                }
            }, 2000, 2000);
        }


        // Every call advances the ad cycle, including skips and the call that ends the game.
        count_interstitial_ad();


        // 8 is outside the slot range 0 to 3, so the shuffle treats these entries as unfilled.
        int[] ops = {8,8,8,8};
        pk = new Contact();

        // The draw loop repeats until r is 1: either a fresh question whose answer matches one of
        // its options, or the group is exhausted.
        if(lives>0) {
            Random random = new Random();

            if (is_last_qus_sw != 1) {
                int r = 0;
                do {
                    // Questions are numbered from 1, so the draw is nextInt(total_q) + 1, which
                    // yields 1 to total_q and throws when total_q is 0: a group must hold at least
                    // one question.
                    qus_no = random.nextInt(total_q) + 1;
                    // A number already marked leaves r at 0, so the loop draws again; a new one is
                    // marked and counted.
                    if (qus_no_list[qus_no] == 0) {
                        qus_no_list[qus_no] = 1;
                        total_marked_qus++;
                        r = 1;
                    }

                    if (r == 1) {

                        // Shuffle the four option slots into a random order.
                        Random shuffle_random = new Random();
                        // Rejection sampling fills ops with four distinct slots. Example: draws 2,
                        // 2, 0, 3, 0, 1 give ops {2, 0, 3, 1}. op1 then shows stored option 3, op2
                        // option 1, op3 option 4 and op4 option 2.
                        int placed = 0;
                        int slot = 0;
                        do {
                            slot = shuffle_random.nextInt(4);
                            if (slot != ops[0] && slot != ops[1] && slot != ops[2] && slot != ops[3]) {
                                ops[placed] = slot;
                                placed++;
                            }
                        } while (placed != 4);

                        datas = new ArrayList();
                        // Keys use the stored option numbers 1 to 4, hence ops[n] + 1.
                        qus = "Q. " + db.getString("q-" + group + "-" + qus_no);

                        op1 = db.getString("op" + (ops[0] + 1) + "-" + group + "-" + qus_no);
                        op2 = db.getString("op" + (ops[1] + 1) + "-" + group + "-" + qus_no);
                        op3 = db.getString("op" + (ops[2] + 1) + "-" + group + "-" + qus_no);
                        op4 = db.getString("op" + (ops[3] + 1) + "-" + group + "-" + qus_no);

                        ans = db.getString("ans-" + group + "-" + qus_no);

                        // An empty option becomes "-", which load_new_qus leaves disabled further
                        // down.
                        if (op1.trim().equals("")) {
                            op1 = "-";
                        }

                        if (op2.trim().equals("")) {
                            op2 = "-";
                        }

                        if (op3.trim().equals("")) {
                            op3 = "-";
                        }

                        if (op4.trim().equals("")) {
                            op4 = "-";
                        }

                        // Resetting to 8 lets a redraw in this loop shuffle from scratch.
                        ops[0] = 8;
                        ops[1] = 8;
                        ops[2] = 8;
                        ops[3] = 8;

                        // If the answer text equals none of the four options, r drops back to 0
                        // and another question is drawn. The rejected one stays marked and
                        // counted.
                        if (ans.equals(op1) || ans.equals(op2) || ans.equals(op3) || ans.equals(op4)) {
                            r = 1;
                        } else {
                            r = 0;
                        }

                    }

                    // Once every question is marked, the switch is set and the loop exits even if
                    // r is 0. The next call then takes the victory branch. With total_q = 10 this
                    // happens at the tenth marked question.
                    if (total_marked_qus >= total_q) {
                        is_last_qus_sw = 1;
                        r = 1;
                    }
                } while (r != 1);
            } else {
                // The last question has been reached: lives are refilled, Category1 receives
                // the score, and this screen closes.
                victory_sound.start();
                lives=5;
                Intent intent = new Intent(MainActivity.this, Category1.class);
                intent.putExtra("score", my_score);
                startActivity(intent);
                finish();
            }

            // Every slot returns to the group color and white text, clearing the green and red
            // marks from ans_find.
            tv_op1.setBackgroundColor(Color.parseColor(op_color));
            tv_op1.setTextColor(Color.WHITE);
            tv_op2.setBackgroundColor(Color.parseColor(op_color));
            tv_op2.setTextColor(Color.WHITE);
            tv_op3.setBackgroundColor(Color.parseColor(op_color));
            tv_op3.setTextColor(Color.WHITE);
            tv_op4.setBackgroundColor(Color.parseColor(op_color));
            tv_op4.setTextColor(Color.WHITE);

            // All slots are disabled first, then only those holding real text are enabled, so a
            // "-" slot cannot be chosen.
            tv_op1.setEnabled(false);
            tv_op2.setEnabled(false);
            tv_op3.setEnabled(false);
            tv_op4.setEnabled(false);

            if (!op1.equals("-")) tv_op1.setEnabled(true);
            if (!op2.equals("-")) tv_op2.setEnabled(true);
            if (!op3.equals("-")) tv_op3.setEnabled(true);
            if (!op4.equals("-")) tv_op4.setEnabled(true);

            // Html.fromHtml renders any markup stored in the question and option text.
            tv_qus.setText(Html.fromHtml(qus));
            tv_op1.setText(Html.fromHtml(op1));
            tv_op2.setText(Html.fromHtml(op2));
            tv_op3.setText(Html.fromHtml(op3));
            tv_op4.setText(Html.fromHtml(op4));

            tv_lives.setText("Lives : " + lives);
        }
        else
        {
            // Lives are refilled before Score receives the score and this screen closes.
            lives=5;
            gameover_sound.start();
            Intent intent = new Intent(MainActivity.this, Score.class);
            intent.putExtra("score",my_score);
            startActivity(intent);
            finish();
        }

    }

    /**
     * The first chain marks the correct slot green with a tick. The second chain finds the tapped
     * slot: if its text is not the answer, it turns red, one life is lost and the fail sound
     * plays; otherwise the score rises. Example: answer in op2, tap op4: op2 turns green, op4
     * turns red, and lives go from 5 to 4.
     */
    public void ans_find(String op)
    {

        if(ans.equals(op1)) {
            tv_op1.setBackgroundColor(Color.parseColor("#206613"));
            tv_op1.setTextColor(Color.WHITE);
            tv_op1.setText("✓ "+Html.fromHtml(op1));

        }
        else if(ans.equals(op2)) {
            tv_op2.setBackgroundColor(Color.parseColor("#206613"));
            tv_op2.setTextColor(Color.WHITE);
            tv_op2.setText("✓ "+Html.fromHtml(op2));
        }
        else if(ans.equals(op3)) {
            tv_op3.setBackgroundColor(Color.parseColor("#206613"));
            tv_op3.setTextColor(Color.WHITE);
            tv_op3.setText("✓ "+Html.fromHtml(op3));
        }
        else if(ans.equals(op4)) {
            tv_op4.setBackgroundColor(Color.parseColor("#206613"));
            tv_op4.setTextColor(Color.WHITE);
            tv_op4.setText("✓ "+Html.fromHtml(op4));
        }

        if(op.equals(op1) && !ans.equals(op1)) {
            tv_op1.setBackgroundColor(Color.RED);
            tv_op1.setTextColor(Color.WHITE);
            tv_op1.setText("✘ "+Html.fromHtml(op1));

            lives--;
            false_ans_sound.start();

        }
        else if(op.equals(op2) && !ans.equals(op2))
        {
            tv_op2.setBackgroundColor(Color.RED);
            tv_op2.setTextColor(Color.WHITE);
            tv_op2.setText("✘ "+Html.fromHtml(op2));
            lives--;

            false_ans_sound.start();
        }
        else if(op.equals(op3) && !ans.equals(op3))
        {
            tv_op3.setBackgroundColor(Color.RED);
            tv_op3.setTextColor(Color.WHITE);
            tv_op3.setText("✘ "+Html.fromHtml(op3));
            lives--;

            false_ans_sound.start();
        }
        else if(op.equals(op4) && !ans.equals(op4))
        {
            tv_op4.setBackgroundColor(Color.RED);
            tv_op4.setTextColor(Color.WHITE);
            tv_op4.setText("✘ "+Html.fromHtml(op4));
            lives--;

            false_ans_sound.start();
        }
        else
        {
            // This branch is reached when the tapped text matched no wrong slot, which means it
            // was the answer.
            my_score++;
            true_ans_sound.start();
        }

        // Disabling every option stops a second tap from counting during the two-second pause.
        tv_op1.setEnabled(false);
        tv_op2.setEnabled(false);
        tv_op3.setEnabled(false);
        tv_op4.setEnabled(false);

        // The delay leaves the marks visible before load_new_qus redraws. The task cancels its own
        // timer, so it runs once.
        timer =  new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                MainActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        load_new_qus();
                        timer.cancel();

                    }});

            }
        }, 2000,2000);
    }

    /**
     * doInBackground sets total_q and a fresh qus_no_list for the current group, and onPostExecute
     * starts play.
     */
    private class DownloadTask extends AsyncTask<String, Void, Object> {
        @Override
        protected Object doInBackground(String... strings) {


            // A stored count of 0 means the group was never parsed, so the asset is read;
            // otherwise only the stored count is used.
            if(db.getInt("total_qus"+group,0)==0)
            {
                // The db object's ban_ad and int_ad values are copied into the store under those
                // keys.
                db.putString("ban_ad", db.ban_ad);
                db.putString("int_ad",db.int_ad);

                BufferedReader reader=null;

                try {
                    // The asset name is the group number as text, so group 3 reads asset "3",
                    // decoded as UTF-8.
                    reader = new BufferedReader(new InputStreamReader(getAssets().open(""+group),"UTF-8"));

                    pk = new Contact();

                    String mLine;
                    int j=1,i=1;

                    // Each question takes six lines: question, four options, answer.
                    while ((mLine = reader.readLine()) != null) {

                        // j is the line's position within its six-line record, and i is the
                        // question number, starting at 1.
                        if (j == 1) {
                            db.putString("q-" + group + "-" + i, mLine.trim());
                        } else if (j == 2) {
                            db.putString("op1-" + group + "-" + i, mLine.trim());
                        } else if (j == 3) {
                            db.putString("op2-" + group + "-" + i, mLine.trim());
                        } else if (j == 4) {
                            db.putString("op3-" + group + "-" + i, mLine.trim());
                        } else if (j == 5) {
                            db.putString("op4-" + group + "-" + i, mLine.trim());
                        } else if (j == 6) {
                            db.putString("ans-" + group + "-" + i, mLine.trim());
                        }
                        line_no++;

                        // A sixth line closes the record. Example: 12 lines leave i at 3, so
                        // total_q is 2; a trailing incomplete record is not counted.
                        if (j == 6) {
                            i++;
                            j = 1;
                        } else {
                            j++;
                        }
                    }

                    // The count is stored, so later visits to this group skip parsing.
                    total_q = i-1;
                    db.putInt("total_qus"+group,total_q);

                } catch (IOException e) {
                } finally {

                    // The reader is closed in finally, whether or not reading threw.
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (IOException e) {
                        }
                    }

                }
            }
            else
            {
                // The group was parsed before; only its stored count is needed.
                total_q = db.getInt("total_qus"+group,0);
            }


            // Size total_q + 1 lets question numbers index it directly. A fresh array means no
            // question of the group starts out marked.
            qus_no_list = new int[total_q+1];

            for(int i=0;i<=total_q;i++)
            {

                qus_no_list[i]=0;
            }
            return "replace ";
        }

        @Override
        protected void onPostExecute(Object result) {
            MainActivity.this.data = result;
            if(pd!=null)
            {
                pd.dismiss();
            }

            // Setting 1 makes load_new_qus skip the spinner for the group's first question.
            qus_no=1;
            // Both help buttons come back for each loaded group.
            button_5050.setVisibility(Button.VISIBLE);
            button_change_q.setVisibility(Button.VISIBLE);
            Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

            // Each button gets a third of the space beside the lives label. Example: a 1080 px
            // display and a 240 px label give 280 px per button.
            button_5050.setWidth((display.getWidth()-tv_lives.getWidth())/3);
            button_change_q.setWidth((display.getWidth()-tv_lives.getWidth())/3);
            load_new_qus();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * Returns early while a request is pending or an ad is already held, so at most one
     * interstitial is loaded or waiting at a time.
     */
    public void loadAd() {
        // Request an ad.
        if (adIsLoading || interstitialAd != null) {
            return;
        }
        // Cleared in both callbacks, so a later call can request again after either success or
        // failure.
        adIsLoading = true;
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(
                this,
                MainActivity.this.getString( R.string.ad_intestrial),         adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        // The full-screen callback clears the reference once the ad is dismissed
                        // or fails to show, so the next cycle loads a fresh ad.
                        interstitialAd = ad;
                        adIsLoading = false;

                        interstitialAd.setFullScreenContentCallback(
                                new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        interstitialAd = null;
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {

                                        interstitialAd = null;
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {

                                    }
                                });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {

                        // After a failed load the reference stays null, and showInterstitial will
                        // try loading again.
                        interstitialAd = null;
                        adIsLoading = false;


                    }
                });

    }

    /**
     * A ready ad is shown; otherwise a load starts only if consent still allows requests.
     */
    private void showInterstitial(){
        // Show the ad if it's ready. Otherwise reload the ad.
        if (interstitialAd != null) {
            interstitialAd.show( this);
        } else {
            // Here the consent manager is checked again, because showInterstitial is called on
            // every fifth question, not only after consent is gathered.
            if (googleMobileAdsConsentManager.canRequestAds()) {
                loadAd();
            }

        }
    }

    private void initializeMobileAdsSdk() {
        // getAndSet returns the previous value, so only the first caller sees false and continues.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return;
        }

        // Initialize the Google Mobile Ads SDK, then load an ad.
        MobileAds.initialize( this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

                // After initialization the banner is requested and an interstitial is preloaded;
                // the load at step two of the ad cycle then returns early while that ad is held.
                mAdView.loadAd(new AdRequest.Builder().build());
                loadAd();
            }});
    }
}
