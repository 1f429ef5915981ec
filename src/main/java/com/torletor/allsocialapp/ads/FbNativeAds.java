package com.torletor.allsocialapp.ads;

import android.app.Activity;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.torletor.allsocialapp.R;

/**
 * Loads an Audience Network native ad and adds it, rendered with the SDK's template, to the
 * container it is handed.
 */
public class FbNativeAds {

    public static void fbNativeAds(final Activity activity, final LinearLayout layout) {
        final NativeAd nativeAd = new NativeAd(activity, activity.getString(R.string.fb_native_ad_id));
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                layout.addView(NativeAdView.render(activity, nativeAd));
            }

            // On an error the container stays as it is.
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        nativeAd.loadAd();
    }
}
