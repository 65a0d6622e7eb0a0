/*
 * Scans the photo download folder on a background AsyncTask and shows the jpg and png files it
 * finds in a VideoListAdapter, with the noimage text shown when none are found. A scan starts when
 * the view is created and again each time the fragment becomes visible to the user. Each scan
 * shows its own progress dialog, and its onPostExecute replaces the list's adapter with the latest
 * result.
 */
package app.download.ui;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import app.download.DownloadRecord;
import app.util.FileUtils;
import app.videolist.VideoListAdapter;
import piper.video.facebook.downloader.videodownloaderforfacebook.R;

/** Lists the downloaded photos (.jpg, .png, matched as VideoListAdapter matches them), newest first. */
public class DownloadedPhotosFragment extends Fragment {
    public ListView listView;
    /** Static, so it holds the view from the most recently created instance. */
    public static TextView emptyView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.piper_activity_download, container, false);
        listView = rootView.findViewById(R.id.lv_downloaded);
        emptyView = rootView.findViewById(R.id.noimage);
        new LoadPhotosTask().execute();
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The visibility flag is stored directly. A rescan runs only with an attached activity,
        // since the task's dialog and folder lookup use the context.
        userVisibleHint = isVisibleToUser;
        if (isVisibleToUser && getActivity() != null) {
            new LoadPhotosTask().execute();
        }
    }

    public class LoadPhotosTask extends AsyncTask<Void, Void, ArrayList<DownloadRecord>> {
        public ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(getContext());
            progressDialog.setMessage(getString(R.string.loading));
            progressDialog.show();
        }

        @Override
        protected ArrayList<DownloadRecord> doInBackground(Void... voids) {
            ArrayList<DownloadRecord> photos = new ArrayList<>();
            File[] files = FileUtils.getInstance(getContext()).photoDirectory.listFiles();
            if (files == null) {
                return photos;
            }
            // Sorting before filtering keeps the comparator's order, newest first, in the result
            // list, which the adapter shows as given.
            Arrays.sort(files, new DownloadedFilesComparator());
            for (File file : files) {
                String extension = FileUtils.getFileExtension(file.getName());
                // The extension check is case-sensitive, so "JPG" is left out, and folders are
                // skipped even when their name ends in .jpg.
                if (file.isFile() && (extension.equals("jpg") || extension.equals("png"))) {
                    // The extension matched, so the name has a dot. For example, "pic.1.jpg" gives
                    // the name "pic.1" and the extension "jpg".
                    String name = file.getName().substring(0, file.getName().lastIndexOf('.'));
                    // Size is kept in whole kilobytes by integer division: a 1500-byte file
                    // records 1, and a file under 1024 bytes records 0.
                    photos.add(new DownloadRecord(name, extension, file.getPath(), 0,
                            FileUtils.getModifiedDate(file.getPath()), file.length() / 1024));
                }
            }
            return photos;
        }

        @Override
        protected void onPostExecute(ArrayList<DownloadRecord> photos) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            listView.setAdapter(new VideoListAdapter(getContext(), photos));
            // An empty result, including a missing folder, shows the no-image text over the empty
            // list; otherwise the text is hidden.
            emptyView.setVisibility(photos.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }
}
