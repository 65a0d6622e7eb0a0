/*
 * Shows three image buttons: two open the in-app download view at the Facebook or Instagram home
 * page, and the third opens the how-to screen. Each resume creates a new interstitial ad and
 * starts loading it, replacing whatever ad the field held before. Every click starts its activity
 * first and then calls showInterstitialAd, which shows the ad only if it has finished loading. The
 * ad listener is given this fragment so that it can act on the ad it holds.
 */
package app.download.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import piper.video.facebook.downloader.videodownloaderforfacebook.R;
import piper.video.facebook.downloader.videodownloaderforfacebook.activitymain.activity.PIPER_DownloadView;
import piper.video.facebook.downloader.videodownloaderforfacebook.activitymain.activity.PIPER_HowToUse;

public class SocialLinksFragment extends Fragment {
    public View rootView;

    public ImageView facebookButton, instagramButton, howToButton;

    public InterstitialAd interstitialAd;

    public String facebookUrl = "https://www.facebook.com/";
    public String instagramUrl = "https://www.instagram.com/";


    @Override
    public void onResume() {
        super.onResume();

        Context context = getContext();
        // Because the ad is rebuilt on every onResume, coming back from an opened activity starts
        // a fresh ad request.
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getResources().getString(R.string.admob_inter));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        // The listener is attached after loadAd has been called on the same instance.
        interstitialAd.setAdListener(new SocialLinksInterstitialListener(this));
    }

    /**
     * Does nothing when no ad is held or isLoaded() is false, so clicks made before a load, or
     * after the listener clears the field, only navigate.
     */
    public static void showInterstitialAd(SocialLinksFragment fragment) {

        InterstitialAd interstitialAd = fragment.interstitialAd;
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.piper_activity_brower, container, false);
        facebookButton = rootView.findViewById(R.id.btnfb);
        instagramButton = rootView.findViewById(R.id.btninsta);
        howToButton = rootView.findViewById(R.id.btnhowto);


        facebookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getActivity(), PIPER_DownloadView.class);
                // The start page is passed under the "UrlLink" extra, and only the URL value
                // differs between the two buttons.
                intent.putExtra("UrlLink", facebookUrl);
                startActivity(intent);
                showInterstitialAd(SocialLinksFragment.this);
            }
        });
        instagramButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), PIPER_DownloadView.class);
                intent.putExtra("UrlLink", instagramUrl);
                // Navigation is started before the ad call, so an ad that is not ready never
                // blocks opening the view.
                startActivity(intent);
                showInterstitialAd(SocialLinksFragment.this);

            }
        });
        howToButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The how-to screen gets no extras.
                Intent intent = new Intent(getActivity(), PIPER_HowToUse.class);
                startActivity(intent);
                showInterstitialAd(SocialLinksFragment.this);
            }
        });


        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
