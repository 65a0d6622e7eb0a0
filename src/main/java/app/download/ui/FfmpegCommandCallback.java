/*
 * q3.c_2 callback whose only overridden hook, onFinish, writes the finished ffmpeg command line to
 * the debug log under tag "TAG"; the activity reference it holds is not used here.
 */
package app.download.ui;

import android.text.TextUtils;
import android.util.Log;

import app.util.StringBuilderFactory;

import piper.video.facebook.downloader.videodownloaderforfacebook.activitymain.activity.PIPER_MoreDownloadActivity;

/**
 * Stores the command arguments only to build the log line written by onFinish().
 */
public class FfmpegCommandCallback extends q3.c_2 {
    public final PIPER_MoreDownloadActivity activity;
    public final String[] commandArgs;

    public FfmpegCommandCallback(PIPER_MoreDownloadActivity moreDownloadActivity, String[] commandArgs) {
         activity = moreDownloadActivity;
        this.commandArgs = commandArgs;
    }

    @Override
    public void onFinish() {
        // Arguments are joined with single spaces after a fixed prefix: {"-i","in.mp4"} logs
        // "Finished command : ffmpeg -i in.mp4".
        final String commandLine = StringBuilderFactory.newBuilder("Finished command : ffmpeg ").append(TextUtils.join(" ", commandArgs)).toString();
        String TAG = "TAG";
        Log.d(TAG, commandLine);
    }
}
