/*
 * Dismisses the given dialog on click and records that by setting
 * ThirdSplashActivity.dialogDismissed to the string "1".
 */
package app.minenor;

import android.app.Dialog;
import android.view.View;

import piper.video.facebook.downloader.videodownloaderforfacebook.adsplashexit.activity.ThirdSplashActivity;

public class ThirdSplashDismissDialogListener implements View.OnClickListener {
        public ThirdSplashDismissDialogListener(ThirdSplashActivity.DialogTask owner, Dialog dialog) {
            this.dialog = dialog;
        }

        public final Dialog dialog;

        @Override
        public void onClick(View v) {
            dialog.dismiss();
            // The flag is static, so it is shared by every ThirdSplashActivity instance and
            // outlives this dialog.
            ThirdSplashActivity.dialogDismissed = "1";
        }
    }
