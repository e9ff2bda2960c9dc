/*
 * Checks that the splash activity creates quiz.db, then starts main_screen exactly once and
 * finishes. The short sleep and the idle let the work it schedules finish before the asserts.
 */
package com.synovik.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashPreparesTheDatabaseThenOpensTheMainMenu() throws Exception {
        splash activity = Robolectric.buildActivity(splash.class).setup().get();
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.getDatabasePath("quiz.db").exists());
        assertEquals(main_screen.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // A second null proves main_screen was started only once.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }
}
