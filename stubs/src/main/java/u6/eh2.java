package u6;

import com.google.android.gms.ads.FullScreenContentCallback;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.RemoteException;
import android.widget.Button;
import wrapper.ObjectWrapper;
import wrapper.ObjectWrapperImpl;

/**
 * Stand-in for the ads SDK's AppOpenAd: {@code a.g5(activity, b)} shows a full-screen placeholder over
 * the activity and tells {@code b.b} when it is shown and dismissed (by its Close button or Back).
 */
public class eh2 extends s5.a {
    public final Presenter a = new Presenter();
    public final CallbackHolder b = new CallbackHolder();
    private final Context context;

    public eh2(Context context) {
        this.context = context;
    }

    public static class CallbackHolder {
        public FullScreenContentCallback b;
    }

    public class Presenter {
        public void g5(ObjectWrapper activityWrapper, CallbackHolder holder) throws RemoteException {
            Object activity = ((ObjectWrapperImpl<?>) activityWrapper).wrapped;
            if (!(activity instanceof Activity)) {
                holder.b.onAdFailedToShowFullScreenContent(0);
                return;
            }
            // In this stub the ad is a full-screen dialog holding only a Close button, where the
            // SDK shows the served ad.
            Dialog dialog = new Dialog((Activity) activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            Button close = new Button((Activity) activity);
            close.setText("Placeholder ad - Close");
            close.setOnClickListener(v -> dialog.dismiss());
            dialog.setContentView(close);
            dialog.setOnDismissListener(d -> holder.b.onAdDismissedFullScreenContent());
            dialog.show();
            holder.b.onAdShowedFullScreenContent();
        }
    }
}
