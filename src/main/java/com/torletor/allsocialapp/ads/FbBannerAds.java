package com.torletor.allsocialapp.ads;

import android.app.Activity;
import android.widget.LinearLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.torletor.allsocialapp.R;

/**
 * Loads an Audience Network banner into the container it is handed.
 */
public class FbBannerAds {

    public static void fbBannerAd(Activity activity, LinearLayout layout) {
        AdView adView = new AdView(activity, activity.getString(R.string.fb_banner_ad_id), AdSize.BANNER_HEIGHT_50);
        // The banner shows itself once it has loaded; on an error the container stays as it is.
        layout.addView(adView);
        adView.loadAd();
    }
}
