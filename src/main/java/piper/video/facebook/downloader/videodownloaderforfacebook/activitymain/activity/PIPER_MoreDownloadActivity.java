/*
 * onCreate adds one button per quality whose key is in the intent. A tap calls download, which
 * starts the video download and, when the intent carries strA, an audio download too; each ends in
 * streamDownloaded. pendingDownloads counts the streams still running, so only the last completion
 * goes on. A lone video is already the output and goes straight to merged, while a pair is joined
 * by FFmpeg. merged closes the dialog and reports by the output's size.
 */
package piper.video.facebook.downloader.videodownloaderforfacebook.activitymain.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.File;

import app.download.DownloadHelper;
import app.download.ui.CancelDownloadClickListener;
import app.download.ui.FfmpegCommandCallback;
import app.download.ui.FfmpegListener;
import app.download.ui.MoreDownloadListener;
import app.download.ui.MoreDownloadProgressListener;
import i.h_2;
import piper.video.facebook.downloader.videodownloaderforfacebook.R;
import q3.FFmpeg;

/**
 * "More quality": offers each quality whose stream URL came with the intent. A choice downloads that
 * video stream and, when there is one, the audio stream, then merges them into one mp4 in the FB
 * videos folder.
 */
public class PIPER_MoreDownloadActivity extends h_2 {
    /**
     * QUALITY_KEYS[i] and QUALITY_NAMES[i] describe the same quality, so both arrays must keep the
     * same length and order.
     */
    public static final String[] QUALITY_KEYS = {"str14", "str24", "str27", "str36", "str48", "str54", "str64", "str72", "str108"};
    public static final String[] QUALITY_NAMES = {"144p", "240p", "270p", "360p", "480p", "540p", "640p", "720p", "1080p"};
    public ProgressDialog progressDialog;
    public File videoFile;
    public File audioFile;
    public int pendingDownloads;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.piper_activity_more_download);
        LinearLayout qualities = findViewById(R.id.ll_qualities);
        for (int i = 0; i < QUALITY_KEYS.length; i++) {
            final String url = getIntent().getStringExtra(QUALITY_KEYS[i]);
            // Qualities with no URL get no button, so the screen can be left with none.
            if (TextUtils.isEmpty(url)) {
                continue;
            }
            final String quality = QUALITY_NAMES[i];
            Button button = new Button(this);
            button.setText(quality);
            button.setOnClickListener(v -> download(url, quality));
            qualities.addView(button);
        }
    }

    public void download(String videoUrl, String quality) {
        // The audio URL is shared by every quality; its absence switches the whole flow to the
        // single-stream path.
        String audioUrl = getIntent().getStringExtra("strA");
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage("Downloading " + quality + "...");
        progressDialog.setCancelable(false);
        progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new CancelDownloadClickListener(this));
        progressDialog.show();
        // The timestamp keeps repeated downloads of one quality apart, as in
        // FastVideo_720p_<millis>.mp4.
        final String output = new File(DownloadHelper.fbVideoDir, "FastVideo_" + quality + "_" + System.currentTimeMillis() + ".mp4").getPath();
        // audioFile also serves as the mode flag streamDownloaded reads, so it must be set before
        // either download can complete.
        audioFile = TextUtils.isEmpty(audioUrl) ? null : new File(getCacheDir(), "audio.m4a");
        // A lone video stream is downloaded straight to the output file: the cache and the videos
        // folder may be on different mounts, where a move fails.
        videoFile = audioFile == null ? new File(output) : new File(getCacheDir(), "video.mp4");
        // Set before either download starts, and each completion decrements it once: with audio it
        // goes 2, 1, 0, and only the call reaching 0 goes on.
        pendingDownloads = audioFile == null ? 1 : 2;
        f8.p_2.c().create(videoUrl).setPath(videoFile.getPath()).setListener(new MoreDownloadProgressListener(this) {
            @Override
            public void completed(f8.a task) {
                streamDownloaded(output);
            }
        }).start();
        if (audioFile != null) {
            f8.p_2.c().create(audioUrl).setPath(audioFile.getPath()).setListener(new MoreDownloadListener(this) {
                @Override
                public void completed(f8.a task) {
                    streamDownloaded(output);
                }
            }).start();
        }
    }

    /** Once every stream is in, merges them into the output file, where a lone video already is. */
    public void streamDownloaded(final String output) {
        if (--pendingDownloads > 0) {
            return;
        }
        if (audioFile == null) {
            merged(output);
            return;
        }
        // The videos folder is created first so FFmpeg has a place for the output; mkdirs does
        // nothing when it exists.
        DownloadHelper.fbVideoDir.mkdirs();
        // "-c copy" joins the inputs by copying their streams without re-encoding.
        String[] command = {"-i", videoFile.getPath(), "-i", audioFile.getPath(), "-c", "copy", output};
        FFmpeg ffmpeg = FFmpeg.getInstance(this);
        ffmpeg.loadBinary(new FfmpegListener(this));
        ffmpeg.execute(command, new FfmpegCommandCallback(this, command) {
            @Override
            public void onFinish() {
                super.onFinish();
                // merged runs after the callback's own onFinish and judges success only by the
                // output file's size.
                merged(output);
            }
        });
    }

    public void merged(String output) {
        progressDialog.dismiss();
        // A missing or empty output has length 0 and reports failure; any non-empty file counts as
        // saved.
        boolean saved = new File(output).length() > 0;
        Toast.makeText(this, saved ? "Downloaded to " + output : "Failed to download", Toast.LENGTH_LONG).show();
    }
}
