package ads;

/** Stand-in for the ads SDK's AdListener. */
public abstract class AdEventListener {
    public void onAdLoaded() {}

    public void onAdFailedToLoad(int errorCode) {}

    public void onAdOpened() {}

    public void onAdClosed() {}

    public void onAdLeftApplication() {}
}
