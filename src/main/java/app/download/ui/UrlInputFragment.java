/*
 * Link entry screen: text comes from typing or from the paste button, and the search button opens
 * PIPER_DownloadView with it. Paste and search apply different substring tests, and only search
 * also requires a Patterns.WEB_URL match. Every rejection is reported with a styled toast, and an
 * accepted link is followed by the interstitial when one is ready.
 */
package app.download.ui;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import app.util.StringBuilderFactory;

import piper.video.facebook.downloader.videodownloaderforfacebook.R;
import piper.video.facebook.downloader.videodownloaderforfacebook.activitymain.activity.PIPER_DownloadView;

public class UrlInputFragment extends Fragment {
    public View rootView;
    public TextView urlInput;
    /**
     * Holds the text read by the last search click, valid or not.
     */
    public String url;
    public ImageView pasteButton;
    public ImageView searchButton;
    /**
     * Shared between onResume, which replaces it, and the search handler, which shows it.
     */
    public InterstitialAd interstitialAd;

    /**
     * Builds and loads the interstitial on each resume. UrlInputInterstitialListener sets
     * interstitialAd back to null from onAdClosed() and onAdFailedToLoad(), so later code must allow
     * for null.
     */
    @Override
    public void onResume() {
        super.onResume();
        // getContext() is non-null while the fragment is attached, which holds during onResume.
        Context context = getContext();
        // A fresh ad object is made on every resume, dropping the previous one even if it had
        // loaded.
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getResources().getString(R.string.admob_inter));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new UrlInputInterstitialListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.piper_activity_facebook, container, false);
        // The layout must contain et_text, btnpaste and btnsearch, or the setOnClickListener calls
        // below fail with NullPointerException.
        urlInput = rootView.findViewById(R.id.et_text);
        pasteButton = rootView.findViewById(R.id.btnpaste);
        searchButton = rootView.findViewById(R.id.btnsearch);

        // Both listeners read urlInput and the context at click time, not when they are set up.
        pasteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) getActivity()
                        .getSystemService(Context.CLIPBOARD_SERVICE);
                Toast toast;
                // hasPrimaryClip is checked first because getPrimaryClipDescription returns null
                // when there is no clip.
                if (clipboard.hasPrimaryClip() &&
                        clipboard.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                    // Only the first item of the clip is read.
                    ClipData.Item item = clipboard.getPrimaryClip().getItemAt(0);
                    String pasteData = item.getText().toString();
                    // A plain substring test, not a URL parse: "fb" matches any text holding those
                    // letters, so "fbx" is pasted and is rejected only later by the search
                    // button's stricter test.
                    if (pasteData.contains("facebook.com") || pasteData.contains("fb") ||
                            pasteData.contains("instagram.com") ) {
                        urlInput.setText(pasteData);
                    } else {
                        // Rejected clipboard text is not copied into urlInput, which keeps its
                        // current contents.
                        toast = Toast.makeText(getContext(),
                                "Not a valid URL!!!",
                                Toast.LENGTH_LONG);
                        // Every toast here is tinted with the saved "color" preference, which is
                        // black when unset. Its text is then coloured "#FFFFFF" by
                        // StringBuilderFactory.showWithTextColor.
                        View view = toast.getView();
                        view.getBackground()
                                .setColorFilter(PreferenceManager.getDefaultSharedPreferences((getContext()))
                                        .getInt("color", Color.BLACK), PorterDuff.Mode.SRC_IN);
                        TextView text = view.findViewById(android.R.id.message);
                        StringBuilderFactory.showWithTextColor("#FFFFFF", text, toast);
                    }
                } else {
                    // Reached when the clipboard is empty or its clip is not plain text.
                    toast = Toast.makeText(getContext(),
                            "Please copy link",
                            Toast.LENGTH_LONG);
                    View view = toast.getView();
                    view.getBackground()
                            .setColorFilter(PreferenceManager.getDefaultSharedPreferences((getContext()))
                                    .getInt("color", Color.BLACK), PorterDuff.Mode.SRC_IN);
                    TextView text = view.findViewById(android.R.id.message);
                    StringBuilderFactory.showWithTextColor("#FFFFFF", text, toast);
                }
            }
        });



        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is overwritten before validation, so a rejected entry still replaces
                // the previous url.
                url = urlInput.getText().toString();
                // Only the exact empty string is caught here; spaces alone fall through to the
                // WEB_URL test.
                if (url.equals("")) {
                    Toast toast = Toast.makeText(getContext(),
                            "Enter URL",
                            Toast.LENGTH_LONG);
                    View view = toast.getView();
                    view.getBackground()
                            .setColorFilter(PreferenceManager.getDefaultSharedPreferences((getContext()))
                                    .getInt("color", Color.BLACK), PorterDuff.Mode.SRC_IN);
                    TextView text = view.findViewById(android.R.id.message);
                    StringBuilderFactory.showWithTextColor("#FFFFFF", text, toast);
                } else {

                    if (Patterns.WEB_URL.matcher(url).matches() &&
                            (   (urlInput.getText().toString().contains("facebook.com")) ||
                            (urlInput.getText().toString().contains("facebook")) ||
                            (urlInput.getText().toString().contains("instagram.com")
                            ))) {
                        Intent intent = new Intent(getActivity(), PIPER_DownloadView.class);
                        // The link travels under the extra key "UrlLink"; the receiving screen has
                        // to read that same key.
                        intent.putExtra("UrlLink", url);
                        startActivity(intent);

                        // The download screen is started first. The ad shows afterwards only if it
                        // is still set and isLoaded() reports true.
                        if(interstitialAd!=null) {
                            if (interstitialAd.isLoaded()) {
                                interstitialAd.show();
                            }
                        }

                    } else {
                        // Reached for text that fails either the WEB_URL match or all three
                        // substring tests.
                        Toast toast = Toast.makeText(getContext(),
                                "Enter Valid URL",
                                Toast.LENGTH_LONG);
                        View view = toast.getView();
                        view.getBackground()
                                .setColorFilter(PreferenceManager.getDefaultSharedPreferences((getContext()))
                                        .getInt("color", Color.BLACK), PorterDuff.Mode.SRC_IN);
                        TextView text = view.findViewById(android.R.id.message);
                        StringBuilderFactory.showWithTextColor("#FFFFFF", text, toast);
                    }
                }
            }
        });

        // The view is returned with both click handlers already attached.
        return rootView;
    }
}
