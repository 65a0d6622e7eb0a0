package u5;

import r5.t_2;

/**
 * Stand-in for the ads SDK's UnifiedNativeAd: h = video controller, d = headline, b = body,
 * c = call to action, e = price, g = store, a = advertiser, f = star rating.
 */
public abstract class k_2 {
    public abstract t_2 h();

    public abstract String d();

    public abstract String b();

    public abstract String c();

    public abstract String e();

    public abstract String g();

    public abstract String a();

    public abstract Double f();

    /** Stand-in for OnUnifiedNativeAdLoadedListener. */
    public interface a {
        void onUnifiedNativeAdLoaded(k_2 nativeAd);
    }
}
