/*
 * Starts the app as a launcher would. It asks the package manager for the package's launch intent,
 * loads the class that intent names, and builds that activity with it, so the check follows the
 * manifest rather than a fixed class. It then requires all twelve cards to be shown, each labelled
 * in order, and the three ad slots to be shown.
 */
package com.torletor.allsocialapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app starts as a launcher starts it and shows its home screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherStartShowsTwelveCardsAndThreeAdSlots() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.torletor.allsocialapp");
        // asSubclass throws ClassCastException if the launch target is not an Activity, failing
        // the test early.
        Class<? extends Activity> start = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity home = Robolectric.buildActivity(start, launch).setup().get();

        int[] cards = {R.id.instagram, R.id.facebook, R.id.twitter, R.id.pintrest, R.id.behance, R.id.snepchat,
                R.id.youtube, R.id.google_plus, R.id.linkedIn, R.id.dribble, R.id.skype, R.id.slack};
        String[] names = {"Instagram", "Facebook", "Twitter", "Pinterest", "Behance", "Snapchat",
                "YouTube", "Google+", "LinkedIn", "Dribbble", "Skype", "Slack"};
        for (int i = 0; i < cards.length; i++) {
            CardView card = home.findViewById(cards[i]);
            assertTrue(card.isShown());
            // Each card's label is expected as its first child, a TextView; names pair with cards
            // by index.
            assertEquals(names[i], ((TextView) card.getChildAt(0)).getText().toString());
        }
        for (int slot : new int[]{R.id.linear_fb_native_banner_layout, R.id.linear_banner_container_layout,
                R.id.linear_native_fb_container_layout}) {
            View view = home.findViewById(slot);
            // isShown is true only when the view and every ancestor are visible and attached to a
            // window.
            assertTrue(view.isShown());
        }
    }
}
