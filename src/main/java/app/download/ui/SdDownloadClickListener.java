/*
 * Confirm handler for a file-name dialog: builds a p3.a request saving url as the typed name plus
 * ".mp4" in external "FB Downloaded Videos", gives it an MD5-based id, queues and submits it, then
 * notifies, toasts and closes the dialog.
 */
package app.download.ui;

import android.content.DialogInterface;
import android.os.Environment;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import app.download.DownloadHelper;
import app.util.StringBuilderFactory;

import piper.video.facebook.downloader.videodownloaderforfacebook.activitymain.activity.PIPER_DownloadView;

public class SdDownloadClickListener implements DialogInterface.OnClickListener {
    public final PIPER_DownloadView view;
    public final EditText nameInput;
    public final String url;

    public SdDownloadClickListener(PIPER_DownloadView downloadView,
                                   EditText dialogLayout,
                                   String url) {
         view = downloadView;
        nameInput = dialogLayout;
        this.url = url;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The keyboard is hidden through the name field's window token before the dialog goes
        // away.
        view.inputMethodManager.hideSoftInputFromWindow(nameInput.getWindowToken(), 0);
        PIPER_DownloadView downloadView = view;
        String downloadUrl = url;
        String fileName = nameInput.getText().toString();

        if (downloadView == null) throw null;
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();
        File file = new File(path + "/FB Downloaded Videos");
        // Creates the folder and any missing parents on first use.
        if (!file.exists()) file.mkdirs();
        String dir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/"
                + "FB Downloaded Videos";
        // Whatever was typed is used as is, so an empty field yields ".mp4".
        String name = StringBuilderFactory.concat(fileName, ".mp4");
        p3.d_2 builder = new p3.d_2(downloadUrl, dir, name);
        p3.a request = new p3.a(builder);
        request.a_4 = "no";
        request.b = "no";
        request.k = new DownloadStartListener(downloadView, request);

        // Download id: hash code of the MD5 hex of url, folder and file name
        StringBuilder idSource = StringBuilderFactory.newBuilder(request.t).append(File.separator)
                .append(request.d).append(File.separator).append(request.g);
        int hashCode;
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(idSource.toString().getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte value : digest) {
                // Masking makes the byte unsigned and a leading zero keeps two digits per byte:
                // 0x0a gives "0a", so 16 bytes always make 32 characters.
                int unsigned = value & 0xff;
                if (unsigned < 16) {
                    hex.append("0");
                }
                hex.append(Integer.toHexString(unsigned));
            }
            // The hex string is folded to an int by String.hashCode, so equal t, d and g fields
            // always give the same id.
            hashCode = hex.toString().hashCode();
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("NoSuchAlgorithmException", e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("UnsupportedEncodingException", e);
        }
        request.e = hashCode;

        n3.b_2 queue = n3.b_2.a();
        queue.a.put(request.e, request);
        // Status and order number are filled in before the task is submitted; q comes from
        // incrementing queue.b, so each later request gets a larger number.
        request.r = i3.h_2.QUEUED;
        request.q = queue.b.incrementAndGet();
        ((j3.b_2) j3.a.a().a).b.submit(new n3.c_2(request));
        DownloadHelper.startDownloadNotification(request, downloadView);
        Toast.makeText(downloadView, "Starting SD Download...", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }
}
