/*
 * Drives MainActivity under Robolectric by tapping home-screen cards and clicking the dialog's yes
 * or no button. Each test then advances the main looper so the ad SDK reports its failures. Tests
 * check which dialogs remain open, whether WebActivity was started with the card's key, and
 * whether home finishes. Each test gets a fresh activity from the field initializers.
 */
package com.torletor.allsocialapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;

import com.facebook.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The ads, dialogs and card flow through the running app, with the real ad SDK, whose loads fail here after 500 ms. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * JUnit makes a new instance for each test method, so every test starts on a freshly created,
     * started and resumed home screen whose ad loads have already begun.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private final Activity home = controller.get();

    private static void answerAds() {
        // Runs every main-looper task due in the next 500 ms, which is when the SDK's failing
        // loads call back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /**
     * The newest dialog after the click must be showing, and it is returned so the caller can
     * press its yes or no button.
     */
    private Dialog tapCard(int card) {
        home.findViewById(card).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void bannerSlotHoldsTheSdkBannerAndTheNativeSlotsStayAfterTheirErrors() {
        answerAds();
        LinearLayout banner = home.findViewById(R.id.linear_banner_container_layout);
        // The SDK's fallback here reports no placement id, so only the banner itself is checked.
        assertTrue(banner.getChildAt(0) instanceof AdView);
        // Both native slots stay empty because their loads fail and no view is ever added.
        assertEquals(0, ((LinearLayout) home.findViewById(R.id.linear_native_fb_container_layout)).getChildCount());
        assertEquals(0, ((LinearLayout) home.findViewById(R.id.linear_fb_native_banner_layout)).getChildCount());
    }

    @Test
    public void noClosesTheDialogAndOpensNothing() {
        Dialog dialog = tapCard(R.id.twitter);
        dialog.findViewById(R.id.tv_no).performClick();
        answerAds();
        assertFalse(dialog.isShowing());
        // A null next intent means no activity was started.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void yesShowsLoadingThenOpensEachCardsSiteAfterTheAdFails() {
        // cards and keys pair by index, so both arrays must keep the same order; instagram is left
        // out because it also finishes home and has its own test.
        int[] cards = {R.id.facebook, R.id.twitter, R.id.pintrest, R.id.behance, R.id.snepchat, R.id.youtube,
                R.id.google_plus, R.id.linkedIn, R.id.dribble, R.id.skype, R.id.slack};
        String[] keys = {"facebook", "twitter", "pintrest", "behance", "snepchat", "youtube",
                "google_plus", "linkedIn", "dribble", "skype", "slack"};
        for (int i = 0; i < cards.length; i++) {
            Dialog dialog = tapCard(cards[i]);
            dialog.findViewById(R.id.tv_yesh).performClick();
            Dialog loading = ShadowDialog.getLatestDialog();
            // Yes must open a second dialog, the loading one, rather than reuse the card's dialog.
            assertTrue(loading != dialog && loading.isShowing());

            answerAds();
            assertFalse(loading.isShowing());
            assertFalse(dialog.isShowing());
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(WebActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(keys[i], started.getStringExtra("social"));
            // For these eleven cards home stays open behind the site.
            assertFalse(home.isFinishing());
        }
    }

    @Test
    public void instagramAlsoFinishesHome() {
        tapCard(R.id.instagram).findViewById(R.id.tv_yesh).performClick();
        answerAds();
        assertEquals("instagram", shadowOf(home).getNextStartedActivity().getStringExtra("social"));
        assertTrue(home.isFinishing());
    }

    @Test
    public void leavingHomeWhileTheAdLoadsOpensNothingWhenItFails() {
        tapCard(R.id.facebook).findViewById(R.id.tv_yesh).performClick();
        // Home is destroyed before the 500 ms pass, so the later ad failure must no longer start
        // WebActivity.
        controller.pause().stop().destroy();
        answerAds();
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
