/*
 * Reuses the splash app grid unchanged for the exit screen; the constructor only passes the
 * context and items up.
 */
package adapters;

import android.content.Context;

import java.util.ArrayList;

import model.AdItem;

/** The exit screen's grid of cross-promotion apps. */
public class ExitAppAdapter extends SplashAppAdapter {
    public ExitAppAdapter(Context context, ArrayList<AdItem> items) {
        super(context, items);
    }
}
