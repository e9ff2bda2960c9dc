/*
 * Robolectric tests of MainActivity's quiz. play() picks a group through Category1 as a user would
 * and starts the quiz with the intent Category1 sent. The tests then drive taps, the two
 * power-ups, sound, lives, running out of questions, the consent-gated banner and the cancel
 * dialog. Setup makes media players prepare and AsyncTasks run inline, and teardown cancels the
 * activities' timers. The tests that wait for a following question sleep in real time, then idle
 * the main looper to run what the timers posted.
 */
package com.synovik.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.ump.ConsentInformation;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Timer;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    @Before
    public void host() {
        // Robolectric has no sound device: tell its media player about the clips.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(500, 0));
        // AsyncTasks run on the calling thread, so their work is done before the call that starts
        // them returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    static final List<MainActivity> played = new ArrayList<>();

    // A timer left running would post into the next test's main looper.
    @After
    public void stopTimers() {
        for (MainActivity quiz : played) {
            // Either timer may be null when the activity never scheduled it.
            for (Timer timer : new Timer[] {quiz.timer, quiz.timer1}) {
                if (timer != null) {
                    timer.cancel();
                }
            }
        }
        // Emptied so the next test neither cancels these timers again nor keeps the activities
        // alive.
        played.clear();
    }

    /** Picks the group in Category1 and starts the quiz with the intent that Category1 sends. */
    static MainActivity play(int group) {
        Category1 categories = Robolectric.buildActivity(Category1.class).setup().get();
        ((LinearLayout) categories.findViewById(R.id.linearLayout)).getChildAt(group + 1).performClick();
        // getNextStartedActivity removes the intent Category1 sent, so MainActivity gets exactly
        // its extras.
        MainActivity quiz = Robolectric.buildActivity(MainActivity.class, shadowOf(categories).getNextStartedActivity()).setup().get();
        // Runs what start-up posted to the main looper, so the first question is shown before any
        // assert.
        shadowOf(Looper.getMainLooper()).idle();
        played.add(quiz);
        return quiz;
    }

    static TextView[] options(MainActivity quiz) {
        return new TextView[] {quiz.tv_op1, quiz.tv_op2, quiz.tv_op3, quiz.tv_op4};
    }

    static TextView option(MainActivity quiz, boolean right) {
        for (TextView view : options(quiz)) {
            // With right true this returns the first option equal to ans; with false, the first
            // option that differs, which can be one blanked by 50/50.
            if (view.getText().toString().equals(quiz.ans) == right) {
                return view;
            }
        }
        // Reached when no option matches, for example when the answer is not on screen, and it
        // fails the test.
        throw new AssertionError("no such option");
    }

    static void waitForNextQuestion() throws InterruptedException {
        // Real time, because java.util.Timer runs on its own thread that Robolectric's clock does
        // not drive; the idle then runs what the timer posted.
        Thread.sleep(2300);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static int background(TextView view) {
        // Assumes the background was set with setBackgroundColor; any other drawable makes this
        // cast throw ClassCastException.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void startShowsTheGroupAndAFirstQuestionWithShuffledOptions() {
        MainActivity quiz = play(0);

        TextView caption = quiz.findViewById(R.id.caption_group);
        // After trim the caption is the upper-case group name, without the arrow Category1 puts in
        // Group_name.
        assertEquals("GENERAL KNOWLEDGE", caption.getText().toString().trim());
        assertEquals(Color.parseColor("#2E64FE"), caption.getCurrentTextColor());
        // Loading group 0 imports its six questions and records their count under total_qus0.
        assertEquals(6, new DatabaseHandler(RuntimeEnvironment.getApplication()).getInt("total_qus0", 0));
        assertTrue(quiz.tv_qus.getText().toString().startsWith("Q. "));
        DatabaseHandler db = quiz.db;
        HashSet<String> stored = new HashSet<>();
        // Keys have the form op<n>-<group>-<question>; sets are compared, so any shuffled order
        // passes.
        for (int n = 1; n <= 4; n++) {
            stored.add(db.getString("op" + n + "-0-" + quiz.qus_no));
        }
        HashSet<String> shown = new HashSet<>();
        for (TextView view : options(quiz)) {
            shown.add(view.getText().toString());
            assertEquals(Color.parseColor("#2E64FE"), background(view));
        }
        assertEquals(stored, shown);
        assertEquals("Lives : 5", quiz.tv_lives.getText().toString());
    }

    @Test
    public void aRightTapScoresAWrongTapCostsALifeAndTheNextQuestionFollows() throws Exception {
        MainActivity quiz = play(0);

        TextView right = option(quiz, true);
        right.performClick();
        // A right tap turns that option green and prefixes it with a tick.
        assertEquals(Color.parseColor("#206613"), background(right));
        assertTrue(right.getText().toString().startsWith("✓ "));
        assertEquals(1, quiz.my_score);
        String first = quiz.tv_qus.getText().toString();

        waitForNextQuestion();
        assertNotEquals(first, quiz.tv_qus.getText().toString());
        assertTrue(quiz.tv_op1.isEnabled());
        TextView wrong = option(quiz, false);
        right = option(quiz, true);
        // A wrong tap turns red, also marks the right option green, and leaves the score at 1.
        wrong.performClick();
        assertEquals(Color.RED, background(wrong));
        assertTrue(wrong.getText().toString().startsWith("✘ "));
        assertEquals(Color.parseColor("#206613"), background(right));
        assertEquals(1, quiz.my_score);

        waitForNextQuestion();
        // The lost life shows once the following question is on screen: 5 becomes 4.
        assertEquals("Lives : 4", quiz.tv_lives.getText().toString());
    }

    @Test
    public void fiftyFiftyBlanksTwoWrongOptionsAndSwapLoadsAnotherQuestionForFree() {
        MainActivity quiz = play(0);

        quiz.button_5050.performClick();
        int blank = 0;
        for (TextView view : options(quiz)) {
            if (view.getText().toString().isEmpty()) {
                blank++;
            }
        }
        // 50/50 blanks exactly two options and keeps the answer on screen exactly once, then hides
        // its button.
        assertEquals(2, blank);
        assertEquals(1, Arrays.stream(options(quiz)).filter(v -> v.getText().toString().equals(quiz.ans)).count());
        assertEquals(View.INVISIBLE, quiz.button_5050.getVisibility());

        String first = quiz.tv_qus.getText().toString();
        quiz.button_change_q.performClick();
        // The swap loads another question without taking a life and hides its button after one
        // use.
        assertNotEquals(first, quiz.tv_qus.getText().toString());
        assertEquals("Lives : 5", quiz.tv_lives.getText().toString());
        assertEquals(View.INVISIBLE, quiz.button_change_q.getVisibility());
    }

    @Test
    public void theSoundToggleSwapsThePlayersAndTheStoredSettingDecidesTheStart() {
        MainActivity quiz = play(0);
        assertEquals("🔊", quiz.button_sound_on_off.getText().toString());
        // The first start stores 1 for sound; the default 10 tells an absent key apart.
        assertEquals(1, new TinyDB(quiz).getInt("sound", 10));

        MediaPlayer loud = quiz.true_ans_sound;
        quiz.button_sound_on_off.performClick();
        assertEquals("🔇", quiz.button_sound_on_off.getText().toString());
        // Toggling replaces the MediaPlayer instance rather than only changing its volume.
        assertNotSame(loud, quiz.true_ans_sound);
        quiz.button_sound_on_off.performClick();
        assertEquals("🔊", quiz.button_sound_on_off.getText().toString());

        // A stored 0 makes the next quiz start muted.
        new TinyDB(quiz).putInt("sound", 0);
        assertEquals("🔇", play(0).button_sound_on_off.getText().toString());
    }

    @Test
    public void noLivesLeftOpensScoreWithTheScore() throws Exception {
        MainActivity quiz = play(0);
        option(quiz, true).performClick();
        waitForNextQuestion();
        // Set directly so a single wrong answer ends the game.
        quiz.lives = 1;

        option(quiz, false).performClick();
        waitForNextQuestion();

        Intent next = shadowOf(quiz).getNextStartedActivity();
        assertEquals(Score.class.getName(), next.getComponent().getClassName());
        // Score 1 comes from the right answer given before the wrong one.
        assertEquals(1, next.getIntExtra("score", -1));
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void usingUpTheGroupAsksEveryQuestionThenOpensCategory1WithTheScore() throws Exception {
        // Group 1 holds five questions: five right answers must ask each exactly once, which the
        // set checks.
        MainActivity quiz = play(1);
        HashSet<Integer> asked = new HashSet<>();
        for (int answered = 0; answered < 5; answered++) {
            asked.add(quiz.qus_no);
            option(quiz, true).performClick();
            waitForNextQuestion();
        }

        assertEquals(new HashSet<>(Arrays.asList(1, 2, 3, 4, 5)), asked);
        Intent next = shadowOf(quiz).getNextStartedActivity();
        assertEquals(Category1.class.getName(), next.getComponent().getClassName());
        // All five answers were right, so the score is 5.
        assertEquals(5, next.getIntExtra("score", -1));
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void theBannerIsRequestedOnlyWithConsent() {
        assertTrue(banner(play(0)).isLoading());
        // The flag is static and outlives the test, so finally restores it for the tests that
        // follow.
        ConsentInformation.adsAllowed = false;
        try {
            assertFalse(banner(play(0)).isLoading());
        } finally {
            ConsentInformation.adsAllowed = true;
        }
    }

    static AdView banner(MainActivity quiz) {
        // The banner is the first child of the frame with id adm.
        return (AdView) ((FrameLayout) quiz.findViewById(R.id.adm)).getChildAt(0);
    }

    @Test
    public void backAndUpAskBeforeCancellingTheQuiz() {
        MainActivity quiz = play(0);

        quiz.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to Cancel the Quiz?", shadowOf(dialog).getMessage().toString());
        // The negative button closes the dialog and keeps the quiz running.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(quiz.isFinishing());

        // Up goes through the same dialog; its positive button finishes the activity.
        quiz.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(quiz.isFinishing());
    }
}
