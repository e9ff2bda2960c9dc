/*
 * Robolectric tests of the navigation screens: main_screen's three buttons, Category1's group
 * buttons and its score line, and Highscore's ordering of results recorded through Score.
 */
package com.synovik.quiz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void theMainMenuOpensPlayHighScoreAndSettings() {
        main_screen menu = Robolectric.buildActivity(main_screen.class).setup().get();
        int[] buttons = {R.id.play_button, R.id.HIGHSCORE_button, R.id.SETTINGS_button};
        Class<?>[] screens = {Category1.class, Highscore.class, settings.class};
        for (int i = 0; i < buttons.length; i++) {
            menu.findViewById(buttons[i]).performClick();
            // getNextStartedActivity removes each intent it returns, so every pass sees the start
            // its own click caused.
            assertEquals(screens[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void aGroupTapStoresTheGroupAndStartsTheQuizWithItsExtras() {
        Category1 categories = Robolectric.buildActivity(Category1.class).setup().get();
        LinearLayout list = categories.findViewById(R.id.linearLayout);
        // Three children: the view already in the layout plus the two group buttons, so Science is
        // child 2.
        assertEquals(3, list.getChildCount());
        Button science = (Button) list.getChildAt(2);
        assertEquals("⇛ Science", science.getText().toString());

        science.performClick();
        Intent quiz = shadowOf(categories).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), quiz.getComponent().getClassName());
        assertEquals(1, quiz.getIntExtra("Group", -1));
        assertEquals("⇛ Science", quiz.getStringExtra("Group_name"));
        assertEquals("#B4045F", quiz.getStringExtra("Group_color"));
        // The default 100 would show if the tap had not stored the group.
        assertEquals(1, new TinyDB(categories).getInt("sel_group", 100));
    }

    @Test
    public void category1ShowsTheScoreItIsGiven() {
        Intent won = new Intent().putExtra("score", 4);
        Category1 categories = Robolectric.buildActivity(Category1.class, won).setup().get();
        assertEquals("Score : 4", ((TextView) categories.findViewById(R.id.textView)).getText().toString());
    }

    @Test
    public void highscoreListsTheSelectedGroupsResultsHighestFirst() {
        new TinyDB(RuntimeEnvironment.getApplication()).putInt("sel_group", 0);
        // Two games for group 0 scored 3 then 8 fill slots 1 and 2 under the default name.
        for (int score : new int[] {3, 8}) {
            Robolectric.buildActivity(Score.class, new Intent().putExtra("score", score)).setup();
        }

        LinearLayout list = Robolectric.buildActivity(Highscore.class).setup().get().findViewById(R.id.linearLayout);
        assertEquals(2, list.getChildCount());
        // 8 is listed first even though it was recorded second.
        assertEquals("Play -2 : 8", ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals("Play -1 : 3", ((TextView) list.getChildAt(1)).getText().toString());
    }
}
