/*
 * Shows a home screen of twelve social-network cards and three ad slots, and turns a confirmed
 * card tap into a navigation to WebActivity. A card tap opens a confirmation dialog that carries
 * its own native ad. A tap on the dialog's yes label stores a numeric card code in the static
 * confirmedCard, raises the DialogAds dialog and calls fbInt. fbInt loads an interstitial, and
 * only when that ad is dismissed or fails does it call startnewact, which maps the stored code to
 * a "social" extra and starts WebActivity. The dialog, the interstitial and the card code are
 * fields shared by these steps, so the code must be set before fbInt runs and the dialog field
 * must still hold the dialog the user confirmed.
 */
package com.torletor.allsocialapp.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.torletor.allsocialapp.R;
import com.torletor.allsocialapp.WebActivity;
import com.torletor.allsocialapp.ads.DialogAds;
import com.torletor.allsocialapp.ads.FbBannerAds;
import com.torletor.allsocialapp.ads.FbNativeAds;
import com.torletor.allsocialapp.ads.FbNativeBanner;

/**
 * Acts as the single click listener for all twelve cards, so onClick tells them apart only by view
 * id. A card needs both an id in fregment_home and a matching case in onClick to react to taps.
 */
public class HomeFragment extends Fragment implements View.OnClickListener {

    /**
     * Card views found in onCreateView. They are kept so a listener can be attached, while onClick
     * itself works from the clicked view's id.
     */
    private CardView instagram, facebook, twitter, pintrest, behance, snepchat, youtube, google_plus, linkedIn, dribble, skype, slack;
    /**
     * Holds the most recently built confirmation dialog. Each card tap replaces it, and the no and
     * yes listeners and startnewact all read this field rather than a local, so they act on
     * whichever dialog was built last.
     */
    private Dialog dialog;
    /**
     * Yes and no labels of the current dialog, looked up again on every card tap.
     */
    private TextView tv_no, tv_yesh;
    /**
     * At most one interstitial is held at a time: fbInt destroys the old one before replacing it,
     * and onDestroy releases the last one.
     */
    private InterstitialAd interstitialAd;
    /**
     * Card code from 1 to 12, following the order of the cases in onClick, and read by
     * startnewact. Being static, it is shared by every HomeFragment instance in the process. Its
     * initial value 0 matches no case, so startnewact opens nothing before a yes tap.
     */
    private static int confirmedCard;

    /**
     * Ad containers. linear_native_fb_container_layout starts as the home screen's slot, but each
     * card tap reassigns it to the container inside the new dialog.
     */
    private LinearLayout linear_native_fb_container_layout, linear_banner_container_layout, linear_fb_native_banner_layout;

    /**
     * Reassigned on each navigation. startnewact builds a fresh Intent every time, so no extras
     * carry over from an earlier site.
     */
    private Intent intent;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself. Passing true would attach it here and return the container instead of the
        // inflated layout.
        View view = inflater.inflate(R.layout.fregment_home, container, false);

        linear_fb_native_banner_layout = view.findViewById(R.id.linear_fb_native_banner_layout);
        // Each ad helper receives the host activity and the layout it fills. getActivity() is
        // non-null here because onCreateView runs while the fragment is attached.
        FbNativeBanner.fbNativeBannerAd(getActivity(), linear_fb_native_banner_layout);

        linear_banner_container_layout = view.findViewById(R.id.linear_banner_container_layout);
        FbBannerAds.fbBannerAd(getActivity(), linear_banner_container_layout);

        linear_native_fb_container_layout = view.findViewById(R.id.linear_native_fb_container_layout);
        // Fills the home screen's own native ad slot before onClick later points this field at
        // dialog containers.
        FbNativeAds.fbNativeAds(getActivity(), linear_native_fb_container_layout);


        // Each card gets this fragment as its listener. If an id were missing from fregment_home,
        // findViewById would return null and setOnClickListener would throw a
        // NullPointerException.
        instagram = view.findViewById(R.id.instagram);
        instagram.setOnClickListener(this);

        facebook = view.findViewById(R.id.facebook);
        facebook.setOnClickListener(this);

        twitter = view.findViewById(R.id.twitter);
        twitter.setOnClickListener(this);

        pintrest = view.findViewById(R.id.pintrest);
        pintrest.setOnClickListener(this);

        behance = view.findViewById(R.id.behance);
        behance.setOnClickListener(this);

        snepchat = view.findViewById(R.id.snepchat);
        snepchat.setOnClickListener(this);

        youtube = view.findViewById(R.id.youtube);
        youtube.setOnClickListener(this);

        google_plus = view.findViewById(R.id.google_plus);
        google_plus.setOnClickListener(this);

        linkedIn = view.findViewById(R.id.linkedIn);
        linkedIn.setOnClickListener(this);

        dribble = view.findViewById(R.id.dribble);
        dribble.setOnClickListener(this);

        skype = view.findViewById(R.id.skype);
        skype.setOnClickListener(this);

        slack = view.findViewById(R.id.slack);
        slack.setOnClickListener(this);

        // The returned view becomes the fragment's root, and the cards and ad slots found above
        // live inside it.
        return view;
    }

    @Override
    public void onClick(View v) {
        // An id that matches no case falls through the switch, and the tap is ignored.
        switch (v.getId()) {
            // Every card case builds the same confirmation dialog from dialog_social with its own
            // native ad. The cases differ only in the card code that the "yes" tap stores.
            case R.id.instagram:
                // A new Dialog is built on every tap and stored in the field, replacing any
                // earlier one.
                dialog = new Dialog(getActivity());

                dialog.setContentView(R.layout.dialog_social);
                // The transparent window background leaves only the drawn content of dialog_social
                // visible, not the default dialog window background behind it.
                dialog.getWindow().setBackgroundDrawableResource(
                        android.R.color.transparent);

                // The container is looked up on the dialog, not the fragment view, and it
                // overwrites the field. From then on the field refers to this dialog's ad slot.
                linear_native_fb_container_layout = dialog.findViewById(R.id.linear_native_fb_container_layout);
                FbNativeAds.fbNativeAds(getActivity(), linear_native_fb_container_layout);

                tv_yesh = dialog.findViewById(R.id.tv_yesh);
                tv_no = dialog.findViewById(R.id.tv_no);

                tv_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // No only closes the dialog. confirmedCard and the interstitial are left
                        // as they were.
                        dialog.dismiss();
                    }
                });


                tv_yesh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // confirmedCard must be set before fbInt, because the ad callbacks read it
                        // to choose the destination.
                        confirmedCard = 1;
                        // The DialogAds dialog is raised before fbInt starts the load. Both ad
                        // callbacks that navigate call DialogAds.addialogclose to pair with it.
                        DialogAds.showCustomDialog(getActivity());
                        fbInt();
                    }
                });

                dialog.show();


                break;
            case R.id.facebook:
                dialog = new Dialog(getActivity());

                dialog.setContentView(R.layout.dialog_social);
                dialog.getWindow().setBackgroundDrawableResource(
                        android.R.color.transparent);

                linear_native_fb_container_layout = dialog.findViewById(R.id.linear_native_fb_container_layout);
                FbNativeAds.fbNativeAds(getActivity(), linear_native_fb_container_layout);

                tv_yesh = dialog.findViewById(R.id.tv_yesh);
                tv_no = dialog.findViewById(R.id.tv_no);

                tv_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });


                tv_yesh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Code 2 maps to the "facebook" extra in startnewact. Each later case
                        // follows the same pattern with the next code.
                        confirmedCard = 2;
                        DialogAds.showCustomDialog(getActivity());
                        fbInt();
                    }
                });

                dialog.show();
                break;
            case R.id.twitter:
                dialog = new Dialog(getActivity());

                dialog.setContentView(R.layout.dialog_social);
                dialog.getWindow().setBackgroundDrawableResource(
                        android.R.color.transparent);

                linear_native_fb_container_layout = dialog.findViewById(R.id.linear_native_fb_container_layout);
                FbNativeAds.fbNativeAds(getActivity(), linear_native_fb_container_layout);

                tv_yesh = dialog.findViewById(R.id.tv_yesh);
                tv_no = dialog.findViewById(R.id.tv_no);

                tv_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });


                tv_yesh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmedCard = 3;
                        DialogAds.showCustomDialog(getActivity());
                        fbInt();
                    }
                });

                dialog.show();

                break;
            case R.id.pintrest:
                dialog = new Dialog(getActivity());

                dialog.setContentView(R.layout.dialog_social);
                dialog.getWindow().setBackgroundDrawableResource(
                        android.R.color.transparent);

                linear_native_fb_container_layout = dialog.findViewById(R.id.linear_native_fb_container_layout);
                FbNativeAds.fbNativeAds(getActivity(), linear_native_fb_container_layout);

                tv_yesh = dialog.findViewById(R.id.tv_yesh);
                tv_no = dialog.findViewById(R.id.tv_no);

                tv_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });


                tv_yesh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Code 4 leads to the "pintrest" extra. The codes set here and the case
                        // labels in startnewact must stay in step, or a card opens the wrong site.
                        confirmedCard = 4;
                        DialogAds.showCustomDialog(getActivity());
                        fbInt();
                    }
                });

                dialog.show();

                break;
            case R.id.behance:

                dialog = new Dialog(getActivity());

                dialog.setContentView(R.layout.dialog_social);
                dialog.getWindow().setBackgroundDrawableResource(
                        android.R.color.transparent);

                linear_native_fb_container_layout = dialog.findViewById(R.id.linear_native_fb_container_layout);
                FbNativeAds.fbNativeAds(getActivity(), linear_native_fb_container_layout);

                tv_yesh = dialog.findViewById(R.id.tv_yesh);
                tv_no = dialog.findViewById(R.id.tv_no);

                tv_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });


                tv_yesh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmedCard = 5;
                        DialogAds.showCustomDialog(getActivity());
                        fbInt();
                    }
                });

                dialog.show();
                break;
            case R.id.snepchat:
                dialog = new Dialog(getActivity());

                dialog.setContentView(R.layout.dialog_social);
                dialog.getWindow().setBackgroundDrawableResource(
                        android.R.color.transparent);

                linear_native_fb_container_layout = dialog.findViewById(R.id.linear_native_fb_container_layout);
                FbNativeAds.fbNativeAds(getActivity(), linear_native_fb_container_layout);

                tv_yesh = dialog.findViewById(R.id.tv_yesh);
                tv_no = dialog.findViewById(R.id.tv_no);

                tv_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });


                tv_yesh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Code 6 leads to the "snepchat" extra, spelled the same way as in
                        // startnewact.
                        confirmedCard = 6;
                        DialogAds.showCustomDialog(getActivity());
                        fbInt();
                    }
                });

                dialog.show();

                break;
            case R.id.youtube:

                dialog = new Dialog(getActivity());

                dialog.setContentView(R.layout.dialog_social);
                dialog.getWindow().setBackgroundDrawableResource(
                        android.R.color.transparent);

                linear_native_fb_container_layout = dialog.findViewById(R.id.linear_native_fb_container_layout);
                FbNativeAds.fbNativeAds(getActivity(), linear_native_fb_container_layout);

                tv_yesh = dialog.findViewById(R.id.tv_yesh);
                tv_no = dialog.findViewById(R.id.tv_no);

                tv_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });


                tv_yesh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmedCard = 7;
                        DialogAds.showCustomDialog(getActivity());
                        fbInt();
                    }
                });

                dialog.show();
                break;
            case R.id.google_plus:
                dialog = new Dialog(getActivity());

                dialog.setContentView(R.layout.dialog_social);
                dialog.getWindow().setBackgroundDrawableResource(
                        android.R.color.transparent);

                linear_native_fb_container_layout = dialog.findViewById(R.id.linear_native_fb_container_layout);
                FbNativeAds.fbNativeAds(getActivity(), linear_native_fb_container_layout);

                tv_yesh = dialog.findViewById(R.id.tv_yesh);
                tv_no = dialog.findViewById(R.id.tv_no);

                tv_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });


                tv_yesh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Code 8 leads to the "google_plus" extra.
                        confirmedCard = 8;
                        DialogAds.showCustomDialog(getActivity());
                        fbInt();
                    }
                });

                dialog.show();
                break;
            case R.id.linkedIn:

                dialog = new Dialog(getActivity());

                dialog.setContentView(R.layout.dialog_social);
                dialog.getWindow().setBackgroundDrawableResource(
                        android.R.color.transparent);

                linear_native_fb_container_layout = dialog.findViewById(R.id.linear_native_fb_container_layout);
                FbNativeAds.fbNativeAds(getActivity(), linear_native_fb_container_layout);

                tv_yesh = dialog.findViewById(R.id.tv_yesh);
                tv_no = dialog.findViewById(R.id.tv_no);

                tv_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });


                tv_yesh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmedCard = 9;
                        DialogAds.showCustomDialog(getActivity());
                        fbInt();
                    }
                });

                dialog.show();
                break;
            case R.id.dribble:

                dialog = new Dialog(getActivity());

                dialog.setContentView(R.layout.dialog_social);
                dialog.getWindow().setBackgroundDrawableResource(
                        android.R.color.transparent);

                linear_native_fb_container_layout = dialog.findViewById(R.id.linear_native_fb_container_layout);
                FbNativeAds.fbNativeAds(getActivity(), linear_native_fb_container_layout);

                tv_yesh = dialog.findViewById(R.id.tv_yesh);
                tv_no = dialog.findViewById(R.id.tv_no);

                tv_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });


                tv_yesh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Code 10 leads to the "dribble" extra.
                        confirmedCard = 10;
                        DialogAds.showCustomDialog(getActivity());
                        fbInt();
                    }
                });

                dialog.show();
                break;
            case R.id.skype:
                dialog = new Dialog(getActivity());

                dialog.setContentView(R.layout.dialog_social);
                dialog.getWindow().setBackgroundDrawableResource(
                        android.R.color.transparent);

                linear_native_fb_container_layout = dialog.findViewById(R.id.linear_native_fb_container_layout);
                FbNativeAds.fbNativeAds(getActivity(), linear_native_fb_container_layout);

                tv_yesh = dialog.findViewById(R.id.tv_yesh);
                tv_no = dialog.findViewById(R.id.tv_no);

                tv_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });


                tv_yesh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmedCard = 11;
                        DialogAds.showCustomDialog(getActivity());
                        fbInt();
                    }
                });

                dialog.show();

                break;
            case R.id.slack:

                dialog = new Dialog(getActivity());

                dialog.setContentView(R.layout.dialog_social);
                dialog.getWindow().setBackgroundDrawableResource(
                        android.R.color.transparent);

                linear_native_fb_container_layout = dialog.findViewById(R.id.linear_native_fb_container_layout);
                FbNativeAds.fbNativeAds(getActivity(), linear_native_fb_container_layout);

                tv_yesh = dialog.findViewById(R.id.tv_yesh);
                tv_no = dialog.findViewById(R.id.tv_no);

                tv_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });


                tv_yesh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Code 12, the highest code, leads to the "slack" extra in the last case
                        // of startnewact.
                        confirmedCard = 12;
                        DialogAds.showCustomDialog(getActivity());
                        fbInt();
                    }
                });

                dialog.show();

                break;
        }
    }

    /**
     * Runs after a "yes" tap, once confirmedCard is set. It builds a new interstitial on every call
     * and destroys the previous one, whose flow has ended. Navigation happens only in the listener,
     * so nothing opens until the ad is dismissed or fails.
     */
    public void fbInt() {
        // The null check covers the first call, when no interstitial exists yet. On later calls,
        // the ad from the previous yes tap is released before it is replaced.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        // The placement id comes from the fb_intersial_ad_id string resource. getString needs the
        // fragment to be attached, which holds during a yes tap.
        interstitialAd = new InterstitialAd(getActivity(), getString(R.string.fb_intersial_ad_id));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Dismissal and error are the two paths that lead on. Each closes the DialogAds
                // dialog and navigates, so a failed load still opens the chosen site.
                DialogAds.addialogclose();
                startnewact();

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Same steps as on dismissal. For example, with no ad available, a yes tap on
                // twitter ends here and still opens WebActivity with social=twitter.
                DialogAds.addialogclose();
                startnewact();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Loading is asynchronous, so the ad is shown here when it arrives rather than
                // right after loadAd.
                interstitialAd.show();
            }

            // Clicks, impressions and the display event need no action, since navigation waits for
            // dismissal.
            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }
        });
        // Starts the request. Every result arrives through the listener set above, which is
        // attached before loading so no callback is missed.
        interstitialAd.loadAd();

    }


    @Override
    public void onDestroy() {
        // Releases the interstitial last created by fbInt when the fragment itself is destroyed.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        // super.onDestroy is called last, after the ad has been released.
        super.onDestroy();
    }

    /**
     * Maps confirmedCard to the "social" extra that WebActivity receives. For example, a yes tap
     * on the twitter card stores 3, so case 3 starts WebActivity with social=twitter and dismisses
     * the confirmation dialog.
     */
    private void startnewact() {
        // If the user left the screen while the ad loaded, the fragment is detached and
        // getActivity() is null, so nothing is opened.
        if (getActivity() == null) {
            return;
        }
        // A code outside 1 to 12, such as the starting 0, matches no case. Nothing is started, and
        // the confirmation dialog stays open.
        switch (confirmedCard) {
            case 1:

                intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("social", "instagram");
                // The confirmation dialog is dismissed only after the new screen has been
                // requested with startActivity.
                startActivity(intent);
                dialog.dismiss();
                // Only the instagram case also finishes the host activity, so Back from
                // WebActivity does not return to it. The other eleven cases leave the host on the
                // back stack.
                getActivity().finish();

                break;
            case 2:
                intent = new Intent(getActivity(), WebActivity.class);
                // From here on, the cases differ only in the extra's value. That string is the
                // only thing this intent gives WebActivity to tell the sites apart.
                intent.putExtra("social", "facebook");
                startActivity(intent);
                dialog.dismiss();

                break;
            case 3:
                intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("social", "twitter");
                startActivity(intent);
                dialog.dismiss();
                break;
            case 4:
                intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("social", "pintrest");
                startActivity(intent);
                dialog.dismiss();
                break;
            case 5:
                intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("social", "behance");
                startActivity(intent);
                dialog.dismiss();
                break;
            case 6:
                intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("social", "snepchat");
                startActivity(intent);
                dialog.dismiss();
                break;
            case 7:
                intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("social", "youtube");
                startActivity(intent);
                dialog.dismiss();
                break;
            case 8:
                intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("social", "google_plus");
                startActivity(intent);
                dialog.dismiss();
                break;
            case 9:
                intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("social", "linkedIn");
                startActivity(intent);
                dialog.dismiss();
                break;
            case 10:
                intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("social", "dribble");
                startActivity(intent);
                dialog.dismiss();
                break;
            case 11:
                intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("social", "skype");
                startActivity(intent);
                dialog.dismiss();
                break;
            case 12:
                intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("social", "slack");
                startActivity(intent);
                // The last case, code 12 from the slack card, also leaves the host activity
                // running.
                dialog.dismiss();
                break;
        }
    }

}
