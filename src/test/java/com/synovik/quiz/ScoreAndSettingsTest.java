package com.synovik.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class ScoreAndSettingsTest {

    static Score score(int points) {
        return Robolectric.buildActivity(Score.class, new Intent().putExtra("score", points)).setup().get();
    }

    @Test
    public void scoreShowsAndRecordsEachGameInTheNextSlotAndIgnoresBack() {
        TinyDB db = new TinyDB(RuntimeEnvironment.getApplication());
        db.putInt("sel_group", 1);

        Score first = score(7);
        assertEquals("7", ((Button) first.findViewById(R.id.score_button)).getText().toString());
        db.putString("player_name", "Ann");
        score(3);

        assertEquals(2, db.getInt("sn_pos1", 0));
        assertEquals(7, db.getInt("score-1-1", 0));
        assertEquals("Play -1", db.getString("name-1-1"));
        assertEquals(3, db.getInt("score-1-2", 0));
        assertEquals("Ann-2", db.getString("name-1-2"));
        first.onBackPressed();
        assertFalse(first.isFinishing());
    }

    @Test
    public void scoreboardShareAndHomeLeaveAsThePlayerAsks() {
        Score board = score(5);
        board.findViewById(R.id.button_scoreboard).performClick();
        assertEquals(Highscore.class.getName(), shadowOf(board).getNextStartedActivity().getComponent().getClassName());
        assertTrue(board.isFinishing());

        Score share = score(5);
        share.findViewById(R.id.button_share).performClick();
        Intent sent = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        assertEquals("Quiz - https://play.google.com/store/apps/details?id=com.synovik.quiz&hl=en", sent.getStringExtra(Intent.EXTRA_TEXT));

        // Home goes through the interstitial, which the ads stand-in shows and the player closes.
        Score home = score(5);
        home.findViewById(R.id.button_home1).performClick();
        assertEquals(main_screen.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    @Test
    public void settingsStoreTheSoundAndThePlayerNameAtOnce() {
        settings screen = Robolectric.buildActivity(settings.class).setup().get();
        TinyDB db = new TinyDB(screen);
        CheckBox sound = screen.findViewById(R.id.sound_on_off_chk);
        assertTrue(sound.isChecked());
        assertEquals(1, db.getInt("sound", 10));
        sound.performClick();
        assertEquals(0, db.getInt("sound", 10));

        EditText name = screen.findViewById(R.id.player_name_tb);
        name.setText("Ann");
        name.performClick();
        assertEquals("Ann", db.getString("player_name"));
        name.setText("");
        name.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        assertEquals("Play ", db.getString("player_name"));


        screen.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(screen.isFinishing());
        settings back = Robolectric.buildActivity(settings.class).setup().get();
        back.onBackPressed();
        assertTrue(back.isFinishing());
    }
}
