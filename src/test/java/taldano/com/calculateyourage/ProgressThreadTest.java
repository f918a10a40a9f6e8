/*
 * Checks the step counts and final arc values of ProgressThread under Robolectric. When run() is
 * called directly it executes on the test thread; Ui.idle then drains the main looper, so the arc
 * shows what the thread handed to it.
 */
package taldano.com.calculateyourage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v4.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import taldano.com.calculateyourage.views.ArcProgress;

@RunWith(RobolectricTestRunner.class)
public class ProgressThreadTest {

    @Test
    public void smallTotalsStepByOneLargeOnesByAHundredthAndTheArcEndsOnTheTotal() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ArcProgress arc = new ArcProgress(activity);

        ProgressThread small = new ProgressThread(0, 50, activity, arc);
        small.run();
        // A limit of 51 for a total of 50 matches steps of one, and 252 for 250 matches steps of a
        // hundredth, as the test name states.
        assertEquals(51, small.limit);
        Ui.idle();
        assertEquals("50 of 50", arc.getProgress() + " of " + arc.getMax());

        ProgressThread large = new ProgressThread(0, 250, activity, arc);
        large.run();
        assertEquals(252, large.limit);
        Ui.idle();
        assertEquals("250 of 250", arc.getProgress() + " of " + arc.getMax());
    }

    /** The seconds of an age past about 68 years reach the arcs as Integer.MAX_VALUE. */
    @Test
    public void aTotalAtTheTopOfTheIntRangeEndsOnIt() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ArcProgress arc = new ArcProgress(activity);
        ProgressThread top = new ProgressThread(0, Integer.MAX_VALUE, activity, arc);
        // Run on its own thread with a five-second join and then an interrupt, so a loop that
        // never ends fails the isAlive check and does not hang the test.
        top.start();
        top.join(5000);
        top.interrupt();
        assertFalse(top.isAlive());
        Ui.idle();
        assertEquals(Integer.MAX_VALUE, arc.getProgress());
    }
}
