/*
 * Shows a web page in a WebView, injects scripts that add download buttons to Instagram pictures
 * and videos or to inline Facebook videos, and turns those clicks into DownloadManager requests
 * saved under the public Downloads folder. The page scripts call back through the object
 * registered as "mJava": InGetData handles Instagram media, and getData handles Facebook videos by
 * opening a dialog that leads to playback, to a direct download through downloadVideo, or to a
 * quality list in another activity. Each enqueue overwrites the static downloadId, and the static
 * downloadCompleteReceiver, registered in onCreate and unregistered in onDestroy, toasts only for
 * a completion carrying that id. Before every request the target name is compared with already
 * listed files, which decides between an "Already Downloaded!" toast and a new download.
 */
package piper.video.facebook.downloader.videodownloaderforfacebook.activitymain.activity;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import config.SplashConfig;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import i.h_2;

import java.io.File;

import piper.video.facebook.downloader.videodownloaderforfacebook.R;
import piper.video.facebook.downloader.videodownloaderforfacebook.adsplashexit.reciever.NetworkChangeReceiver;

import app.download.DownloadedFiles;
import app.download.DownloadHelper;
import app.download.ui.DismissDialogListener;
import app.download.ui.SdDownloadClickListener;

public class PIPER_DownloadView extends h_2 {

    /**
     * Made visible, together with mainLayout, only when a pull-to-refresh finds no network
     * connection.
     */
    public ImageView noDataImage;
    public RelativeLayout mainLayout;
    /**
     * Set to this activity in onCreate and used there to open the "rate" and "count" preference
     * files, so it is null before onCreate runs.
     */
    public Context context;
    /**
     * A fresh instance is built and registered in every onResume and unregistered in the matching
     * onPause, so it is set only between those two calls.
     */
    public NetworkChangeReceiver networkReceiver;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * Static and shared by every instance, it holds only the id of the most recently enqueued
     * download; each new enqueue overwrites it, so if ids 5 and then 6 are enqueued, only the
     * completion of 6 gets the success toast.
     */
    public static long downloadId;
    public WebView webView;
    /**
     * Read from the "UrlLink" extra; whether it contains "instagram" picks which script is
     * injected on every resource load and page finish.
     */
    public String url;
    public ProgressBar progressBar;
    /**
     * The three flags are set during a duplicate scan and reset to false before the toast that
     * reports it, so they are always false between calls.
     */
    public boolean videoDownloaded = false;
    public boolean photoDownloaded = false;
    public boolean fileExists = false;
    public SharedPreferences ratePreferences;

    /**
     * Holds the number of times this screen has been created while the "rate" flag is still false.
     */
    public SharedPreferences countPreferences;
    public SharedPreferences.Editor countEditor;
    public InputMethodManager inputMethodManager;

    /**
     * Looked up from the download dialog each time getData builds one, so they refer to the newest
     * dialog.
     */
    public TextView watchButton,moreButton,sdButton;

    /**
     * Walks back through the WebView's own history first; f.a() is reached only when the WebView
     * has no earlier page.
     */
    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            f.a();
        }
    }

    /**
     * Called from the Instagram script with the clicked button's "video-src" or "picture-src"
     * attribute. Without storage-write permission this call only asks for it and downloads
     * nothing. With permission, the URL's extension chooses the video or photo branch, each of
     * which builds a truncated file name, checks it against the files already listed for its
     * folder, and either toasts "Already Downloaded!" or enqueues a DownloadManager request and
     * stores its id in downloadId.
     */
    @JavascriptInterface
    public void InGetData(final String videofilename) {

        // Request code passed to requestPermissions; the permission result is delivered with this
        // same code.
        int PERMISSION_ALL = 1;

        if (ContextCompat.checkSelfPermission(this, WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Below API 23 storage permission is granted at install, so the check above already
            // passes there and this guard only matters for runtime requests.
            if (Build.VERSION.SDK_INT >= 23) {
                ActivityCompat.requestPermissions(this, new String[]{WRITE_EXTERNAL_STORAGE}, PERMISSION_ALL);
            }
        } else {
            File destination = Environment.getExternalStorageDirectory();

            // This folder sits at the storage root, apart from the Downloads subfolders the
            // requests below write into.
            String PATH = destination.getAbsolutePath() + "/FastVideo Instagram Photos";
            File file = new File(PATH);
            if (!file.exists()) {
                file.mkdirs();
            }

            // The extension is the text after the last dot of the URL path with query and fragment
            // dropped: ".../clip.mp4?x=1" gives "mp4" and takes the video branch, while
            // ".../pic.jpg" or a URL with no extension takes the photo branch.
            String extension = MimeTypeMap.getFileExtensionFromUrl(videofilename);
            boolean isVideo = extension.contains("mp4");

            if (isVideo) {
                // guessFileName takes the file name from the URL's last path segment; it feeds
                // both the saved name and the duplicate test.
                String name = URLUtil.guessFileName(videofilename, null, null);
                // mkdir makes only the last folder level, so it relies on the public Downloads
                // folder already existing.
                String foldername = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DOWNLOADS + File.separator + "Insta Downloaded Videos" + File.separator;
                File makeDirectory = new File(foldername);
                if (!makeDirectory.exists()) {
                    makeDirectory.mkdir();
                }
                // The destination is relative to the public Downloads folder: the name is cut to
                // its first 15 characters and ".mp4" is added, so "abcdefghijklmnopq.mp4" becomes
                // "/Insta Downloaded Videos/abcdefghijklmno.mp4", while a short name such as
                // "a.mp4" keeps its own extension and becomes "a.mp4.mp4".
                final String finalNamePath = "/Insta Downloaded Videos/"+ name.substring(0, Math.min(15, name.length())) + ".mp4";
                // A file counts as a match when its name, lower-cased, occurs anywhere inside the
                // lower-cased destination path; for example an existing "abcdefghijklmno.mp4"
                // matches the path above. The loop does not stop early, and one match is enough to
                // set the flag.
                File[] videoFiles = DownloadedFiles.getInstance(this).getFiles(DownloadHelper.instaVideoDir);
                for (int i = 0; i < videoFiles.length; i++)
                {
                    if(finalNamePath.toLowerCase().contains(videoFiles[i].getName().toLowerCase()))
                    {
                        videoDownloaded =true;
                    }
                }
                // The flag is a field, so it is cleared right away; otherwise the next call would
                // report a duplicate for any URL.
                if(videoDownloaded)
                {
                    videoDownloaded=false;
                    // Every toast in this class is styled the same way: its background is tinted
                    // with the "color" value from default preferences, black when unset, and its
                    // text is set to white.
                    Toast toasty = Toast.makeText(this, "Already Downloaded!", Toast.LENGTH_SHORT);
                    View view1 = toasty.getView();
                    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
                    int colorlight = preferences.getInt("color", Color.BLACK);
                    view1.getBackground().setColorFilter(colorlight, PorterDuff.Mode.SRC_IN);
                    TextView text = view1.findViewById(android.R.id.message);
                    text.setTextColor(Color.parseColor("#FFFFFF"));
                    toasty.show();
                }
                else {
                // An empty URL produces the failure toast instead of a request.
                if (videofilename != null && !TextUtils.isEmpty(videofilename)) {
                    // The request shows a notification that stays after completion and saves to
                    // finalNamePath inside the public Downloads folder; enqueue returns the id
                    // that downloadCompleteReceiver later compares against.
                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(videofilename));
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, finalNamePath);
                    DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                    downloadId = manager.enqueue(request);
                    Toast toasty = Toast.makeText(this, "Download start...", Toast.LENGTH_SHORT);
                    View view = toasty.getView();
                    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
                    int colorlight = preferences.getInt("color", Color.BLACK);
                    view.getBackground().setColorFilter(colorlight, PorterDuff.Mode.SRC_IN);
                    TextView text = view.findViewById(android.R.id.message);
                    text.setTextColor(Color.parseColor("#FFFFFF"));
                    toasty.show();
                } else {
                    Toast toasty = Toast.makeText(this, "Failed to download", Toast.LENGTH_SHORT);
                    View view = toasty.getView();
                    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
                    int colorlight = preferences.getInt("color", Color.BLACK);
                    view.getBackground().setColorFilter(colorlight, PorterDuff.Mode.SRC_IN);
                    TextView text = view.findViewById(android.R.id.message);
                    text.setTextColor(Color.parseColor("#FFFFFF"));
                    toasty.show();
                }
                }
            } else {
                // The photo branch mirrors the video branch but targets "Insta Downloaded Photos"
                // and always appends ".jpg", so "photo.jpg" is saved as "photo.jpg.jpg" and a
                // 30-character name keeps only its first 15 characters.
                String name = URLUtil.guessFileName(videofilename, null, null);
                String foldername = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DOWNLOADS + File.separator + "Insta Downloaded Photos" + File.separator;
                File makeDirectory = new File(foldername);
                if (!makeDirectory.exists()) {
                    makeDirectory.mkdir();
                }
                final String finalNamePath = "/Insta Downloaded Photos/" + name.substring(0, Math.min(15, name.length())) + ".jpg";
                // Duplicates are looked up in the files listed for DownloadHelper.instaPhotoDir,
                // tested with the same lower-cased substring rule as videos.
                File[] videoFiles = DownloadedFiles.getInstance(this).getFiles(DownloadHelper.instaPhotoDir);
                for (int i = 0; i < videoFiles.length; i++)
                {
                    if(finalNamePath.toLowerCase().contains(videoFiles[i].getName().toLowerCase()))
                    {
                        photoDownloaded =true;
                    }
                }
                // Cleared at once for the same reason as videoDownloaded: the field must start
                // false on the next call.
                if(photoDownloaded)
                {
                    photoDownloaded=false;
                    Toast toasty = Toast.makeText(this, "Already Downloaded!", Toast.LENGTH_SHORT);
                    View view1 = toasty.getView();
                    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
                    int colorlight = preferences.getInt("color", Color.BLACK);
                    view1.getBackground().setColorFilter(colorlight, PorterDuff.Mode.SRC_IN);
                    TextView text = view1.findViewById(android.R.id.message);
                    text.setTextColor(Color.parseColor("#FFFFFF"));
                    toasty.show();
                }
                else {
                    // Same enqueue steps as the video branch; only the destination path differs.
                    if (videofilename != null && !TextUtils.isEmpty(videofilename)) {
                        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(videofilename));
                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, finalNamePath);
                        DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                        downloadId = manager.enqueue(request);
                        Toast toasty = Toast.makeText(this, "Download start...", Toast.LENGTH_SHORT);
                        View view = toasty.getView();
                        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
                        int colorlight = preferences.getInt("color", Color.BLACK);
                        view.getBackground().setColorFilter(colorlight, PorterDuff.Mode.SRC_IN);
                        TextView text = view.findViewById(android.R.id.message);
                        text.setTextColor(Color.parseColor("#FFFFFF"));
                        toasty.show();
                    } else {
                        Toast toasty = Toast.makeText(this, "Failed to download", Toast.LENGTH_SHORT);
                        View view = toasty.getView();
                        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
                        int colorlight = preferences.getInt("color", Color.BLACK);
                        view.getBackground().setColorFilter(colorlight, PorterDuff.Mode.SRC_IN);
                        TextView text = view.findViewById(android.R.id.message);
                        text.setTextColor(Color.parseColor("#FFFFFF"));
                        toasty.show();
                    }
                }
            }
        }
    }

    /**
     * Used by the WebView download listener for links the page cannot display; the field starts
     * with the suggested name, and SdDownloadClickListener receives the EditText itself along with
     * the URL rather than a copy of its text, so it can read the field when the button is pressed.
     */
    public static void showFileNameDialog(PIPER_DownloadView context, String videoFileName, String menifaceFileName) {
        EditText input = new EditText(context);
        input.setText(menifaceFileName);
        AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setTitle("Enter File Name")
                .setView(input)
                .setPositiveButton("Download", new SdDownloadClickListener(context, input, videoFileName)
                )
                .setNegativeButton("Cancel", new DismissDialogListener(context)
                )
                .create();
        alertDialog.show();
    }
    /**
     * Downloads the Facebook watch URL chosen from the dialog. It builds "/FB Downloaded Videos/"
     * plus the first 15 characters of the guessed name and ".mp4", checks that path against the
     * files listed for DownloadHelper.fbVideoDir, then either reports a duplicate or enqueues a
     * request, and ends with one toast whose text was chosen along the way.
     */
    public static void downloadVideo(PIPER_DownloadView context, String videofilename) {
        String name = URLUtil.guessFileName(videofilename, null, null);
        String foldername = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DOWNLOADS + File.separator + "FB Downloaded Videos" + File.separator;
        File makeDirectory = new File(foldername);
        if (!makeDirectory.exists()) {
            makeDirectory.mkdir();
        }
        // Example: a guessed name of "123456789012345678.mp4" gives "/FB Downloaded
        // Videos/123456789012345.mp4" inside the public Downloads folder.
        final String finalNamePath = "/FB Downloaded Videos/" + name.substring(0, Math.min(15, name.length())) + ".mp4";
        String message;

            // The match flag lives on the passed activity rather than in a local, so it is cleared
            // again before the toast.
            File[] videoFiles = DownloadedFiles.getInstance(context).getFiles(DownloadHelper.fbVideoDir);
            for (int i = 0; i < videoFiles.length; i++)
            {
                if (finalNamePath.toLowerCase().contains(videoFiles[i].getName().toLowerCase()))
                {
                    context.fileExists = true;
                }
            }
            if (context.fileExists) {
                context.fileExists = false;
                message = "Already Downloaded!";
            }
            else {
                // Reached only when no listed file name occurs in the destination path.
                if (videofilename != null && !TextUtils.isEmpty(videofilename)) {
                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(videofilename));
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, finalNamePath);
                    DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                    // Writing the shared static id here is what lets downloadCompleteReceiver
                    // recognise this download's completion.
                    downloadId = manager.enqueue(request);
                    message = "Download start...";
                } else {
                    message = "Failed to download";
                }
            }
            // One toast serves all three outcomes; message always holds "Already Downloaded!",
            // "Download start..." or "Failed to download" by this point.
            Toast toasty = Toast.makeText(context, message, Toast.LENGTH_SHORT);
            View view = toasty.getView();
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            int colorlight = preferences.getInt("color", Color.BLACK);
            view.getBackground().setColorFilter(colorlight, PorterDuff.Mode.SRC_IN);
            TextView text = view.findViewById(android.R.id.message);
            text.setTextColor(Color.parseColor("#FFFFFF"));
            toasty.show();
    }

    /**
     * Called by the injected Facebook script with the watch URL, the audio URL and one URL per
     * quality; a quality missing from the manifest arrives as an empty string. The parameter order
     * must match the script's call exactly: watch, audio, 720p, 640p, 540p, 480p, 360p, 270p,
     * 240p, 144p, then 1080p.
     */
    @JavascriptInterface
    public void getData(final String videoFileName, final String audioUrl,
                        final String hd720pUrl, final String sd640pUrl, final String sd540pUrl,
                        final String sd480pUrl, final String sd360pUrl, final String sd270pUrl,
                        final String sd240pUrl, final String sd144pUrl, final String Uhd1080pUrl) {

        String message="Sorry. Live video can not download!";

        // An empty watch URL, or one containing "live-dash", only shows the live-video toast and
        // opens no dialog.
        if (videoFileName.isEmpty()||videoFileName.contains("live-dash")) {
            Toast.makeText(PIPER_DownloadView.this, message, Toast.LENGTH_SHORT).show();
        }
         else {

            // The dialog has no title bar and a transparent window background, and it cannot be
            // cancelled by back or an outside tap, so only its buttons close it.
            final Dialog dialog = new Dialog(PIPER_DownloadView.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.piper_download_dialog);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setCancelable(false);

            // Watch opens PIPER_VideoPlayer with the watch URL under the "videofilename" extra.
            watchButton = dialog.findViewById(R.id.watch);
            watchButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(PIPER_DownloadView.this, PIPER_VideoPlayer.class);
                    intent.putExtra("videofilename", videoFileName);
                    startActivity(intent);
                    dialog.dismiss();
                }
            });


            // The quick download path always uses the watch URL, not any of the per-quality URLs.
            sdButton = dialog.findViewById(R.id.sd);
            sdButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    downloadVideo(PIPER_DownloadView.this, videoFileName);
                    dialog.dismiss();
                }
            });

            ImageView ivCross = dialog.findViewById(R.id.ivCross);
            ivCross.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    dialog.dismiss();
                }
            });

            // Every URL goes to PIPER_MoreDownloadActivity under a short key: "strW" carries the
            // watch URL, "strA" the audio URL, and "str14" through "str108" the 144p to 1080p
            // URLs, for example "str72" holds hd720pUrl.
            moreButton = dialog.findViewById(R.id.moreQ);
            moreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(PIPER_DownloadView.this, PIPER_MoreDownloadActivity.class);
                    intent.putExtra("strW", videoFileName);
                    intent.putExtra("strA", audioUrl);
                    intent.putExtra("str14", sd144pUrl);
                    intent.putExtra("str24", sd240pUrl);
                    intent.putExtra("str27", sd270pUrl);
                    intent.putExtra("str36", sd360pUrl);
                    intent.putExtra("str48", sd480pUrl);
                    intent.putExtra("str54", sd540pUrl);
                    intent.putExtra("str64", sd640pUrl);
                    intent.putExtra("str72", hd720pUrl);
                    intent.putExtra("str108", Uhd1080pUrl);
                    startActivity(intent);
                    dialog.dismiss();
                }
            });

            moreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(PIPER_DownloadView.this, PIPER_MoreDownloadActivity.class);
                    intent.putExtra("strW", videoFileName);
                    intent.putExtra("strA", audioUrl);
                    intent.putExtra("str14", sd144pUrl);
                    intent.putExtra("str24", sd240pUrl);
                    intent.putExtra("str27", sd270pUrl);
                    intent.putExtra("str36", sd360pUrl);
                    intent.putExtra("str48", sd480pUrl);
                    intent.putExtra("str54", sd540pUrl);
                    intent.putExtra("str64", sd640pUrl);
                    intent.putExtra("str72", hd720pUrl);
                    intent.putExtra("str108", Uhd1080pUrl);
                    startActivity(intent);
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * Sets the layout and full-screen mode, registers the download-complete receiver, configures
     * the WebView with the "mJava" bridge, its page client and a download listener, loads the
     * "UrlLink" page, wires pull-to-refresh, and finally bumps the rating counter. The client and
     * listeners are attached before loadUrl so the first page already gets them.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.piper_download_view);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Pairs with the unregister in onDestroy; both use the same static receiver object.
        registerReceiver(downloadCompleteReceiver,new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));


        context = PIPER_DownloadView.this;
        mainLayout = findViewById(R.id.rlmain);
        noDataImage = findViewById(R.id.iv_nodata);
        swipeRefresh =  (SwipeRefreshLayout) findViewById(R.id.swipeContainer);

        Intent intent = getIntent();
        url = intent.getStringExtra("UrlLink");

        progressBar = findViewById(R.id.loadView);
        webView = findViewById(R.id.webView);
        // Third-party cookies are allowed for this WebView on API levels above 21.
        if (Build.VERSION.SDK_INT > 21) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }
        WebSettings settings = webView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        // The injected scripts reach this activity as mJava.InGetData and mJava.getData;
        // JavaScript must be enabled for them to run at all, and DOM storage is enabled for the
        // loaded pages.
        webView.addJavascriptInterface(this, "mJava");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // From API 19 the WebView draws into a hardware layer; older levels use a software layer.
        if (Build.VERSION.SDK_INT >= 19) {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        webView.setWebViewClient(new WebViewClient()
        {
            @Override
            public void onLoadResource(final WebView view, final String url) {
                final Handler handler = new Handler();
                // The test uses the activity's starting url field, not the url parameter of this
                // callback, so one page type decides the script for the whole session. The
                // Instagram script marks each mp4 video or source element with "video-scanned" and
                // each instagram image at least 100 px tall with "picture-scanned", adds a button
                // holding its src, repeats the scan every 500 ms, and on click climbs to the
                // ".ig-button" ancestor to pass its src to mJava.InGetData.
                if (PIPER_DownloadView.this.url.contains("instagram")) {
                    // adds a download button on every Instagram video and picture
                    view.loadUrl("javascript:(function(){console.log(\"robin\");\n    function createDownloadBtn(){\n    var btn = document.createElement(\"div\");\n    btn.classList.add(\"ig-button\");\n    btn.style.height = \"30px\";\n    btn.style.width = \"30px\";\n    btn.style.color = \"#fff\";\n    btn.style.lineHeight = \"30px\";\n    btn.style.textAlign = \"center\";\n    btn.style.fontWeight = \"bold\";\n    btn.style.position = \"absolute\";\n    btn.style.padding = \"0 5px\";\n    btn.style.top = \"5px\";\n    btn.style.right = \"5px\";\n    btn.style.borderRadius = \"17px\";\n    btn.style.zIndex = \"10\";\n    btn.style.boxShadow = \"1px 1px 4px rgba(0,0,0,0.7)\";\n    btn.addEventListener(\"click\",function (event){\n      let target = getButton(event.target);\n      console.log(target);\n      if(target.nodeName.toLowerCase() == 'svg'){\n        target = target.parentNode;\n      }\n      mJava.InGetData(target.getAttribute(\"video-src\") || target.getAttribute(\"picture-src\"));\n      event.stopPropagation();\n    });\n    btn.appendChild(getDownloadIcon());\n    return btn;\n    };\nfunction appendDownloadBtn(){\n    var videos = document.querySelectorAll('video[type*=\"video/mp4\"],source[type*=\"video/mp4\"]');\n    videos.forEach(function(v,i)  {\n      var videoIsScanned = videos[i].getAttribute(\"video-scanned\");\n      if(!videoIsScanned){\n        videos[i].setAttribute(\"video-scanned\",\"true\");\n        var src = videos[i].getAttribute(\"src\");\n        var btn = createDownloadBtn();\n        btn.style.zIndex = \"11\";\n        btn.setAttribute(\"video-src\",src);\n        if(videos[i].nodeName.toLowerCase() == 'source'){\n          videos[i].parentNode.parentNode.parentNode.appendChild(btn);\n        }else {\n          videos[i].parentNode.parentNode.appendChild(btn);\n        }\n      }\n    });\nvar pictures = document.querySelectorAll('img[src*=\"instagram\"]');\n    pictures.forEach(function(v,i)  {\n      var pictureIsScanned = pictures[i].getAttribute(\"picture-scanned\");\n      pictureIsScannedIsPorfile = pictures[i].clientHeight < 100;\n      if(!pictureIsScanned && !pictureIsScannedIsPorfile){\n        pictures[i].setAttribute(\"picture-scanned\",\"true\");\n        var src = pictures[i].getAttribute(\"src\");\n        var btn = createDownloadBtn();\n        btn.setAttribute(\"picture-src\",src);\n        pictures[i].parentNode.parentNode.appendChild(btn);\n      }\n    });\n  };\nfunction getDownloadIcon(){\n    var svg = '<svg data-name=\"Camada 1\" id=\"Camada_1\" viewBox=\"0 0 512 512\" style=\"margin: -5px -10px\" height=\"40px\" width=\"40px\" xmlns=\"http://www.w3.org/2000/svg\" xmlns:xlink=\"http://www.w3.org/1999/xlink\"><defs><style>.cls-1{fill:#FB0203;}.cls-2{clip-path:url(#clip-path);}.cls-3{fill:#FB0203;}.cls-4{fill:#fff;}.cls-5{fill:#ccc;}</style><clipPath id=\"clip-path\"><circle class=\"cls-1\" cx=\"256\" cy=\"256\" data-name=\"&lt;Elipse&gt;\" id=\"_Elipse_\" r=\"189\"/></clipPath></defs><title/><circle class=\"cls-1\" cx=\"256\" cy=\"256\" data-name=\"&lt;Elipse&gt;\" id=\"_Elipse_2\" r=\"189\"/><g class=\"cls-2\"><polyline class=\"cls-3\" points=\"270.06 151.06 466.68 347.69 280.1 475.61 166.83 362.34 283.84 343.7 248.45 308.31\"/></g><rect class=\"cls-4\" height=\"188\" rx=\"17.49\" ry=\"17.49\" transform=\"translate(606.27 94.27) rotate(90)\" width=\"34.99\" x=\"238.51\" y=\"256.27\"/><path class=\"cls-4\" d=\"M305.9,264.37l-42.56,44.18a10.65,10.65,0,0,1-14.68,0L206.1,264.37c-5-5.16-.58-12.83,7.34-12.83h25.07V161.72a17.49,17.49,0,1,1,35,0v89.82h25.07C306.48,251.54,310.86,259.21,305.9,264.37Z\"/><path class=\"cls-5\" d=\"M298.56,251.54H273.49V161.72A17.48,17.48,0,0,0,256,144.23V311.49a10.19,10.19,0,0,0,7.34-2.93l42.56-44.18C310.86,259.21,306.48,251.54,298.56,251.54Z\"/><path class=\"cls-5\" d=\"M179.49,367.77h153A17.49,17.49,0,0,0,350,350.27H162A17.49,17.49,0,0,0,179.49,367.77Z\"/></svg>';\n    var span = document.createElement(\"span\");\n    span.style.cssFloat = \"left\";\n    span.innerHTML = svg;\n    return span;\n  };\n  appendDownloadBtn();\n  setInterval(function(){\n  appendDownloadBtn();\n},500);\nfunction getButton(target){\n  if(!target.classList.contains(\"ig-button\")){\n    return getButton(target.parentNode);\n  }\n  return target;\n}})()");
                } else {
                    // After a 500 ms delay the Facebook script finds div elements whose data-sigil
                    // contains "inlineVideo", deletes that sigil so each is handled once, reads
                    // "src" and "dashManifest" from the JSON in data-store, and fills one URL per
                    // FBQualityLabel from the manifest's Representation BaseURL nodes. The same
                    // mJava.getData call is then attached to both a new Download button and the
                    // video element.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // adds a download button under every inline Facebook video
                            view.loadUrl("javascript:(function prepareVideo() { var el = document.querySelectorAll('div[data-sigil]');for(var i=0;i<el.length; i++){var sigil = el[i].dataset.sigil;if(sigil.indexOf('inlineVideo') > -1){delete el[i].dataset.sigil;console.log(i);var jsonData = JSON.parse(el[i].dataset.store);console.log(jsonData['dashManifest']);var watchurl=jsonData['src'];var audiourl='',sd640purl='',sd540purl='',sd480purl='',sd360purl='',sd270purl='',sd240purl='',sd144purl='',hd720purl='',Uhdurl='';var dashManifest=jsonData['dashManifest'];if (dashManifest!=null){var t=dashManifest.indexOf('>');var text=dashManifest.substring(t+1);var parser = new DOMParser();var xmlDoc = parser.parseFromString(text,'text/xml');var representations=xmlDoc.getElementsByTagName('Representation');if(representations.length>0){for(var j=0;j<representations.length;j++){var representation=representations[j];var type=representation.getAttribute('mimeType');if(type.includes('video')){var qualityLabel =representation.getAttribute('FBQualityLabel');if(qualityLabel.includes('640p')){sd640purl=representation.getElementsByTagName('BaseURL')[0].childNodes[0].nodeValue;}else if(qualityLabel.includes('540p')){sd540purl=representation.getElementsByTagName('BaseURL')[0].childNodes[0].nodeValue;}else if(qualityLabel.includes('480p')){sd480purl=representation.getElementsByTagName('BaseURL')[0].childNodes[0].nodeValue;}else if(qualityLabel.includes('360p')){sd360purl=representation.getElementsByTagName('BaseURL')[0].childNodes[0].nodeValue;}else if(qualityLabel.includes('270p')){sd270purl=representation.getElementsByTagName('BaseURL')[0].childNodes[0].nodeValue;}else if(qualityLabel.includes('240p')){sd240purl=representation.getElementsByTagName('BaseURL')[0].childNodes[0].nodeValue;}else if(qualityLabel.includes('144p')){sd144purl=representation.getElementsByTagName('BaseURL')[0].childNodes[0].nodeValue;}else if(qualityLabel.includes('720p')){hd720purl=representation.getElementsByTagName('BaseURL')[0].childNodes[0].nodeValue;}else if(qualityLabel.includes('1080p')){Uhdurl=representation.getElementsByTagName('BaseURL')[0].childNodes[0].nodeValue;}}else if(type.includes('audio')){audiourl=representation.getElementsByTagName('BaseURL')[0].childNodes[0].nodeValue;}}}}var pDiv = el[i].parentElement; var element = document.createElement('button');element.appendChild(document.createTextNode('Download'));element.style.fontSize = '25px';element.style.background = '#1AE615';pDiv.appendChild(element);console.log(element);element.setAttribute('onClick', 'mJava.getData(\"'+watchurl+'\",\"'+audiourl+'\",\"'+hd720purl+'\",\"'+sd640purl+'\",\"'+sd540purl+'\",\"'+sd480purl+'\",\"'+sd360purl+'\",\"'+sd270purl+'\",\"'+sd240purl+'\",\"'+sd144purl+'\",\"'+Uhdurl+'\");');el[i].setAttribute('onClick', 'mJava.getData(\"'+watchurl+'\",\"'+audiourl+'\",\"'+hd720purl+'\",\"'+sd640purl+'\",\"'+sd540purl+'\",\"'+sd480purl+'\",\"'+sd360purl+'\",\"'+sd270purl+'\",\"'+sd240purl+'\",\"'+sd144purl+'\",\"'+Uhdurl+'\");');}}})()");
                            view.loadUrl("javascript:( window.onload=prepareVideo();)()");
                        }
                    }, 500);

                }

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Page load is complete, so the spinner and the refresh indicator stop and the
                // WebView is shown; this is also where a pull-to-refresh reload finishes.
                progressBar.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
                swipeRefresh.setRefreshing(false);
                final Handler handler = new Handler();
                // Same page-type test and the same scripts as onLoadResource, injected once more
                // after the page finishes.
                if (PIPER_DownloadView.this.url.contains("instagram")) {
                    webView.loadUrl("javascript:(function(){console.log(\"robin\");\n    function createDownloadBtn(){\n    var btn = document.createElement(\"div\");\n    btn.classList.add(\"ig-button\");\n    btn.style.height = \"30px\";\n    btn.style.width = \"30px\";\n    btn.style.color = \"#fff\";\n    btn.style.lineHeight = \"30px\";\n    btn.style.textAlign = \"center\";\n    btn.style.fontWeight = \"bold\";\n    btn.style.position = \"absolute\";\n    btn.style.padding = \"0 5px\";\n    btn.style.top = \"5px\";\n    btn.style.right = \"5px\";\n    btn.style.borderRadius = \"17px\";\n    btn.style.zIndex = \"10\";\n    btn.style.boxShadow = \"1px 1px 4px rgba(0,0,0,0.7)\";\n    btn.addEventListener(\"click\",function (event){\n      let target = getButton(event.target);\n      console.log(target);\n      if(target.nodeName.toLowerCase() == 'svg'){\n        target = target.parentNode;\n      }\n      mJava.InGetData(target.getAttribute(\"video-src\") || target.getAttribute(\"picture-src\"));\n      event.stopPropagation();\n    });\n    btn.appendChild(getDownloadIcon());\n    return btn;\n    };\nfunction appendDownloadBtn(){\n    var videos = document.querySelectorAll('video[type*=\"video/mp4\"],source[type*=\"video/mp4\"]');\n    videos.forEach(function(v,i)  {\n      var videoIsScanned = videos[i].getAttribute(\"video-scanned\");\n      if(!videoIsScanned){\n        videos[i].setAttribute(\"video-scanned\",\"true\");\n        var src = videos[i].getAttribute(\"src\");\n        var btn = createDownloadBtn();\n        btn.style.zIndex = \"11\";\n        btn.setAttribute(\"video-src\",src);\n        if(videos[i].nodeName.toLowerCase() == 'source'){\n          videos[i].parentNode.parentNode.parentNode.appendChild(btn);\n        }else {\n          videos[i].parentNode.parentNode.appendChild(btn);\n        }\n      }\n    });\nvar pictures = document.querySelectorAll('img[src*=\"instagram\"]');\n    pictures.forEach(function(v,i)  {\n      var pictureIsScanned = pictures[i].getAttribute(\"picture-scanned\");\n      pictureIsScannedIsPorfile = pictures[i].clientHeight < 100;\n      if(!pictureIsScanned && !pictureIsScannedIsPorfile){\n        pictures[i].setAttribute(\"picture-scanned\",\"true\");\n        var src = pictures[i].getAttribute(\"src\");\n        var btn = createDownloadBtn();\n        btn.setAttribute(\"picture-src\",src);\n        pictures[i].parentNode.parentNode.appendChild(btn);\n      }\n    });\n  };\nfunction getDownloadIcon(){\n    var svg = '<svg data-name=\"Camada 1\" id=\"Camada_1\" viewBox=\"0 0 512 512\" style=\"margin: -5px -10px\" height=\"40px\" width=\"40px\" xmlns=\"http://www.w3.org/2000/svg\" xmlns:xlink=\"http://www.w3.org/1999/xlink\"><defs><style>.cls-1{fill:#FB0203;}.cls-2{clip-path:url(#clip-path);}.cls-3{fill:#FB0203;}.cls-4{fill:#fff;}.cls-5{fill:#ccc;}</style><clipPath id=\"clip-path\"><circle class=\"cls-1\" cx=\"256\" cy=\"256\" data-name=\"&lt;Elipse&gt;\" id=\"_Elipse_\" r=\"189\"/></clipPath></defs><title/><circle class=\"cls-1\" cx=\"256\" cy=\"256\" data-name=\"&lt;Elipse&gt;\" id=\"_Elipse_2\" r=\"189\"/><g class=\"cls-2\"><polyline class=\"cls-3\" points=\"270.06 151.06 466.68 347.69 280.1 475.61 166.83 362.34 283.84 343.7 248.45 308.31\"/></g><rect class=\"cls-4\" height=\"188\" rx=\"17.49\" ry=\"17.49\" transform=\"translate(606.27 94.27) rotate(90)\" width=\"34.99\" x=\"238.51\" y=\"256.27\"/><path class=\"cls-4\" d=\"M305.9,264.37l-42.56,44.18a10.65,10.65,0,0,1-14.68,0L206.1,264.37c-5-5.16-.58-12.83,7.34-12.83h25.07V161.72a17.49,17.49,0,1,1,35,0v89.82h25.07C306.48,251.54,310.86,259.21,305.9,264.37Z\"/><path class=\"cls-5\" d=\"M298.56,251.54H273.49V161.72A17.48,17.48,0,0,0,256,144.23V311.49a10.19,10.19,0,0,0,7.34-2.93l42.56-44.18C310.86,259.21,306.48,251.54,298.56,251.54Z\"/><path class=\"cls-5\" d=\"M179.49,367.77h153A17.49,17.49,0,0,0,350,350.27H162A17.49,17.49,0,0,0,179.49,367.77Z\"/></svg>';\n    var span = document.createElement(\"span\");\n    span.style.cssFloat = \"left\";\n    span.innerHTML = svg;\n    return span;\n  };\n  appendDownloadBtn();\n  setInterval(function(){\n  appendDownloadBtn();\n},500);\nfunction getButton(target){\n  if(!target.classList.contains(\"ig-button\")){\n    return getButton(target.parentNode);\n  }\n  return target;\n}})()");
                } else {
                    // The Facebook scan runs half a second after the finish callback rather than
                    // immediately.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            webView.loadUrl("javascript:(function prepareVideo() { var el = document.querySelectorAll('div[data-sigil]');for(var i=0;i<el.length; i++){var sigil = el[i].dataset.sigil;if(sigil.indexOf('inlineVideo') > -1){delete el[i].dataset.sigil;console.log(i);var jsonData = JSON.parse(el[i].dataset.store);console.log(jsonData['dashManifest']);var watchurl=jsonData['src'];var audiourl='',sd640purl='',sd540purl='',sd480purl='',sd360purl='',sd270purl='',sd240purl='',sd144purl='',hd720purl='',Uhdurl='';var dashManifest=jsonData['dashManifest'];if (dashManifest!=null){var t=dashManifest.indexOf('>');var text=dashManifest.substring(t+1);var parser = new DOMParser();var xmlDoc = parser.parseFromString(text,'text/xml');var representations=xmlDoc.getElementsByTagName('Representation');if(representations.length>0){for(var j=0;j<representations.length;j++){var representation=representations[j];var type=representation.getAttribute('mimeType');if(type.includes('video')){var qualityLabel =representation.getAttribute('FBQualityLabel');if(qualityLabel.includes('640p')){sd640purl=representation.getElementsByTagName('BaseURL')[0].childNodes[0].nodeValue;}else if(qualityLabel.includes('540p')){sd540purl=representation.getElementsByTagName('BaseURL')[0].childNodes[0].nodeValue;}else if(qualityLabel.includes('480p')){sd480purl=representation.getElementsByTagName('BaseURL')[0].childNodes[0].nodeValue;}else if(qualityLabel.includes('360p')){sd360purl=representation.getElementsByTagName('BaseURL')[0].childNodes[0].nodeValue;}else if(qualityLabel.includes('270p')){sd270purl=representation.getElementsByTagName('BaseURL')[0].childNodes[0].nodeValue;}else if(qualityLabel.includes('240p')){sd240purl=representation.getElementsByTagName('BaseURL')[0].childNodes[0].nodeValue;}else if(qualityLabel.includes('144p')){sd144purl=representation.getElementsByTagName('BaseURL')[0].childNodes[0].nodeValue;}else if(qualityLabel.includes('720p')){hd720purl=representation.getElementsByTagName('BaseURL')[0].childNodes[0].nodeValue;}else if(qualityLabel.includes('1080p')){Uhdurl=representation.getElementsByTagName('BaseURL')[0].childNodes[0].nodeValue;}}else if(type.includes('audio')){audiourl=representation.getElementsByTagName('BaseURL')[0].childNodes[0].nodeValue;}}}}var pDiv = el[i].parentElement; var element = document.createElement('button');element.appendChild(document.createTextNode('Download'));element.style.fontSize = '25px';element.style.background = '#1AE615';pDiv.appendChild(element);console.log(element);element.setAttribute('onClick', 'mJava.getData(\"'+watchurl+'\",\"'+audiourl+'\",\"'+hd720purl+'\",\"'+sd640purl+'\",\"'+sd540purl+'\",\"'+sd480purl+'\",\"'+sd360purl+'\",\"'+sd270purl+'\",\"'+sd240purl+'\",\"'+sd144purl+'\",\"'+Uhdurl+'\");');el[i].setAttribute('onClick', 'mJava.getData(\"'+watchurl+'\",\"'+audiourl+'\",\"'+hd720purl+'\",\"'+sd640purl+'\",\"'+sd540purl+'\",\"'+sd480purl+'\",\"'+sd360purl+'\",\"'+sd270purl+'\",\"'+sd240purl+'\",\"'+sd144purl+'\",\"'+Uhdurl+'\");');}}})()");
                            webView.loadUrl("javascript:( window.onload=prepareVideo();)()");
                        }
                    }, 500);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Shown for every navigation, including reloads, and hidden again in
                // onPageFinished.
                progressBar.setVisibility(View.VISIBLE);
                super.onPageStarted(view, url, favicon);
            }

        });

        // Fires when the WebView meets a link it hands off as a download; the suggested name is
        // "FastVideo_SD" plus the current time in milliseconds, so a click at 1700000000000 ms
        // suggests "FastVideo_SD1700000000000".
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String s1, String s2, String s3, long l) {
                String modifyURL = Uri.parse(url).toString();
                long time= System.currentTimeMillis();
                String uploadId = "FastVideo_SD"+time;
                showFileNameDialog(PIPER_DownloadView.this, modifyURL, uploadId);
            }
        });

        // The page named by the "UrlLink" extra starts loading only once the client and listeners
        // above are attached.
        webView.loadUrl(url);

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // without a connection, swap the page for the no-data view; with one, reload the
                // page, whose onPageFinished stops the spinner
                if (!SplashConfig.isNetworkAvailable(getApplicationContext())) {
                    webView.setVisibility(View.GONE);
                    mainLayout.setVisibility(View.VISIBLE);
                    swipeRefresh.setEnabled(true);
                    noDataImage.setVisibility(View.VISIBLE);
                } else {
                    webView.reload();
                }
            }
        });
        // Kept as a field of the activity for the input method service.
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

//        for rating
        ratePreferences = context.getSharedPreferences("rate", MODE_PRIVATE);
        ratePreferences.edit();

        // The "count" file is opened separately from "rate"; countEditor is kept as a field for
        // writing the counter.
        countPreferences = context.getSharedPreferences("count", MODE_PRIVATE);
        countEditor = countPreferences.edit();

        // The counter grows only while the "rate" flag is false, both missing from the file.
        boolean isRated = ratePreferences.getBoolean("rate", false);
        if (!isRated) {
            // If the app is not rated, increment the count every time this screen is created.
            int count = countPreferences.getInt("count", 0) + 1;
            // apply writes asynchronously, so the new count is in memory at once and reaches disk
            // later.
            countEditor.putInt("count", count);
            countEditor.apply();
        }
    }

    /**
     * Undoes the registration made in onCreate; because the receiver is static, the same object is
     * registered and unregistered by each instance.
     */
    @Override
    public void onDestroy() {
        unregisterReceiver(downloadCompleteReceiver);
        super.onDestroy();
    }

    /**
     * Pauses the WebView with the activity and unregisters the network receiver that the matching
     * onResume registered.
     */
    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
        unregisterReceiver(networkReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
        // A new receiver, given this activity, is built on each resume so that every registration
        // has exactly one matching unregister in onPause.
        networkReceiver = new NetworkChangeReceiver(PIPER_DownloadView.this);
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * Static, so it keeps no reference to any activity and shows its toast with the broadcast's
     * own context. A broadcast with no id extra yields -1, and any id other than the latest
     * enqueued one is ignored without a toast.
     */
    public static BroadcastReceiver downloadCompleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //Fetching the download id received with the broadcast
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            //Checking if the received broadcast is for our enqueued download by matching download id
            if (downloadId == id) {
                Toast toasty = Toast.makeText(context, "Download successful", Toast.LENGTH_SHORT);
                View view = toasty.getView();
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
                int colorlight = preferences.getInt("color", Color.BLACK);
                view.getBackground().setColorFilter(colorlight, PorterDuff.Mode.SRC_IN);
                TextView text = view.findViewById(android.R.id.message);
                text.setTextColor(Color.parseColor("#FFFFFF"));
                toasty.show();
            }
        }
    };
}
