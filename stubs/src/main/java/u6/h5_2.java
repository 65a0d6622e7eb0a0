package u6;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import java.util.Collections;
import java.util.List;
import r5.t_2;
import u5.c_2;
import u5.k_2;

/**
 * Stand-in for the ads SDK's UnifiedNativeAd: one plain placeholder ad with a headline, body,
 * call to action and one image (b); no video, icon (c), price, store, rating or advertiser.
 */
public class h5_2 extends k_2 {
    public final List<c_2.b_2> b = Collections.singletonList(new g3_2(new ColorDrawable(Color.rgb(0x90, 0xA4, 0xAE))));
    public final g3_2 c = null;
    private final t_2 videoController = new t_2();

    public h5_2(Context context) {}

    @Override
    public t_2 h() {
        return videoController;
    }

    @Override
    public String d() {
        // Headline, body and call to action are fixed text in this stub, where the SDK returns the
        // served ad's assets.
        return "Placeholder ad";
    }

    @Override
    public String b() {
        return "Ads are not served in this build.";
    }

    @Override
    public String c() {
        return "Open";
    }

    @Override
    public String e() {
        return null;
    }

    @Override
    public String g() {
        return null;
    }

    @Override
    public String a() {
        return null;
    }

    @Override
    public Double f() {
        return null;
    }
}
