package com.google.android.gms.ads;

/** Stand-in for the ads SDK's FullScreenContentCallback of a full-screen (app-open) ad. */
public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {}

    public void onAdDismissedFullScreenContent() {}

    /**
     * Takes an int here, where the SDK passes an AdError.
     */
    public void onAdFailedToShowFullScreenContent(int errorCode) {}
}
