/*
 * Dialog key listener that passes only the release of the back key on to the dialog's default
 * handling.
 */
package app.minenor;

import android.content.DialogInterface;
import android.view.KeyEvent;

import piper.video.facebook.downloader.videodownloaderforfacebook.adsplashexit.activity.ExitActivity;

public class BackKeyListener implements DialogInterface.OnKeyListener {
    public BackKeyListener(ExitActivity activity) {
        this.activity = activity;
    }

    public final ExitActivity activity;

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returns true, consuming the event, for every key and action except back released; a back
        // press going down is consumed too.
        return keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP;
    }
}
