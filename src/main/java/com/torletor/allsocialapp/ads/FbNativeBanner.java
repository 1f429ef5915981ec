package com.torletor.allsocialapp.ads;

import android.app.Activity;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.torletor.allsocialapp.R;

/**
 * Loads an Audience Network native banner ad and adds it, rendered with the SDK's template, to the
 * container it is handed.
 */
public class FbNativeBanner {

    public static void fbNativeBannerAd(final Activity activity, final LinearLayout layout) {
        final NativeBannerAd nativeBannerAd = new NativeBannerAd(activity, activity.getString(R.string.fb_native_banner_ad_id));
        nativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                layout.addView(NativeBannerAdView.render(activity, nativeBannerAd, NativeBannerAdView.Type.HEIGHT_100));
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
        nativeBannerAd.loadAd();
    }
}
