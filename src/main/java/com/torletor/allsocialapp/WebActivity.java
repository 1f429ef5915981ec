/*
 * Looks up the key from the "social" extra in a static table of site URLs, which is filled once
 * when the class loads, and loads that URL into the layout's WebView. Keys are matched exactly, so
 * HomeFragment and the tests must use the same spellings and the same case.
 */
package com.torletor.allsocialapp;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows the site of the platform key that HomeFragment passes in the "social" extra.
 */
public class WebActivity extends Activity {

    /**
     * Keys are compared case-sensitively, so "linkedIn" needs its capital I, and "pintrest" and
     * "snepchat" must be sent exactly as written.
     */
    private static final Map<String, String> SITES = new HashMap<>();

    static {
        SITES.put("instagram", "https://www.instagram.com/");
        SITES.put("facebook", "https://www.facebook.com/");
        SITES.put("twitter", "https://twitter.com/");
        SITES.put("pintrest", "https://www.pinterest.com/");
        SITES.put("behance", "https://www.behance.net/");
        SITES.put("snepchat", "https://www.snapchat.com/");
        SITES.put("youtube", "https://www.youtube.com/");
        SITES.put("google_plus", "https://plus.google.com/");
        SITES.put("linkedIn", "https://www.linkedin.com/");
        SITES.put("dribble", "https://dribbble.com/");
        SITES.put("skype", "https://web.skype.com/");
        SITES.put("slack", "https://slack.com/");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        WebView webView = findViewById(R.id.web_view);
        // JavaScript is switched on before loadUrl, so the first page already runs with scripts
        // enabled.
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open in this WebView rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(SITES.get(getIntent().getStringExtra("social")));
    }
}
