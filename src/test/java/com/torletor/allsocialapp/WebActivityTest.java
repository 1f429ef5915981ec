/*
 * Builds WebActivity directly with the key "pintrest" and checks that the URL it loaded is the
 * matching entry in the activity's table.
 */
package com.torletor.allsocialapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** WebActivity loads the site of the key that HomeFragment hands it. */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @Test
    public void loadsTheSiteOfItsKey() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("social", "pintrest");
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        WebView webView = web.findViewById(R.id.web_view);
        // Robolectric's WebView fetches nothing; its shadow only records the last URL given to
        // loadUrl.
        assertEquals("https://www.pinterest.com/", shadowOf(webView).getLastLoadedUrl());
    }
}
