/*
 * Robolectric tests for Score and settings. The Score tests check the shown score, that each game
 * is recorded once into the next slot of the selected group even across recreation, the three
 * buttons that leave the screen, and that back is ignored. The settings tests check that the
 * checkbox and the name field write to TinyDB at once, and that up and back both close the screen.
 */
package com.synovik.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.android.ump.ConsentInformation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class ScoreAndSettingsTest {

    static Score score(int points) {
        // setup runs create, start and resume, so the game is recorded before this returns.
        return Robolectric.buildActivity(Score.class, new Intent().putExtra("score", points)).setup().get();
    }

    @Test
    public void scoreShowsAndRecordsEachGameInTheNextSlotAndIgnoresBack() {
        TinyDB db = new TinyDB(RuntimeEnvironment.getApplication());
        // Score records under the group stored here.
        db.putInt("sel_group", 1);

        Score first = score(7);
        assertEquals("7", ((Button) first.findViewById(R.id.score_button)).getText().toString());
        // Stored only after the first game, so the two games are recorded under different names.
        db.putString("player_name", "Ann");
        ActivityController<Score> turned = Robolectric.buildActivity(Score.class, new Intent().putExtra("score", 3)).setup();
        // Recreating, as a rotation does, must not record the game a second time.
        turned.recreate();
        assertEquals("3", ((Button) turned.get().findViewById(R.id.score_button)).getText().toString());

        // Two games, not three: the recreated Score added no slot.
        assertEquals(2, db.getInt("sn_pos1", 0));
        assertEquals(7, db.getInt("score-1-1", 0));
        // With no player_name stored the entry reads "Play -1"; after Ann is stored the second
        // reads "Ann-2", so the slot number follows a dash.
        assertEquals("Play -1", db.getString("name-1-1"));
        assertEquals(3, db.getInt("score-1-2", 0));
        assertEquals("Ann-2", db.getString("name-1-2"));
        // Back is ignored, so the activity does not finish.
        first.onBackPressed();
        assertFalse(first.isFinishing());
    }

    @Test
    public void scoreboardShareAndHomeLeaveAsThePlayerAsks() {
        Score board = score(5);
        // The scoreboard button opens Highscore and finishes Score.
        board.findViewById(R.id.button_scoreboard).performClick();
        assertEquals(Highscore.class.getName(), shadowOf(board).getNextStartedActivity().getComponent().getClassName());
        assertTrue(board.isFinishing());

        Score share = score(5);
        share.findViewById(R.id.button_share).performClick();
        Intent sent = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        // Share sends one fixed plain-text line with the app's store page.
        assertEquals("Quiz - https://play.google.com/store/apps/details?id=com.synovik.quiz&hl=en", sent.getStringExtra(Intent.EXTRA_TEXT));

        // Home goes through the interstitial, which the ads stand-in shows and the player closes.
        Score home = score(5);
        home.findViewById(R.id.button_home1).performClick();
        assertEquals(main_screen.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());

        // Without consent the interstitial is skipped, and home still opens main_screen and
        // finishes.
        ConsentInformation.adsAllowed = false;
        try {
            Score noAd = score(5);
            noAd.findViewById(R.id.button_home1).performClick();
            assertEquals(main_screen.class.getName(), shadowOf(noAd).getNextStartedActivity().getComponent().getClassName());
            assertTrue(noAd.isFinishing());
        } finally {
            ConsentInformation.adsAllowed = true;
        }
    }

    @Test
    public void settingsStoreTheSoundAndThePlayerNameAtOnce() {
        settings screen = Robolectric.buildActivity(settings.class).setup().get();
        TinyDB db = new TinyDB(screen);
        CheckBox sound = screen.findViewById(R.id.sound_on_off_chk);
        // The checkbox starts checked, and each click writes the setting straight away: 1 becomes
        // 0.
        assertTrue(sound.isChecked());
        assertEquals(1, db.getInt("sound", 10));
        sound.performClick();
        assertEquals(0, db.getInt("sound", 10));

        EditText name = screen.findViewById(R.id.player_name_tb);
        // The on-screen keyboard changes the text without key events.
        name.setText("Ann");
        // Each text change is stored at once, with no confirm step.
        assertEquals("Ann", db.getString("player_name"));
        name.setText("");
        // An emptied field stores "Play " rather than an empty name.
        assertEquals("Play ", db.getString("player_name"));


        // Up and back both finish settings.
        screen.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(screen.isFinishing());
        settings back = Robolectric.buildActivity(settings.class).setup().get();
        back.onBackPressed();
        assertTrue(back.isFinishing());
    }
}
