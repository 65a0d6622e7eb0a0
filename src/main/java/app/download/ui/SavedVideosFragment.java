package app.download.ui;

import android.app.ProgressDialog;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import app.download.DownloadRecord;
import app.util.FileUtils;
import app.videolist.VideoListAdapter;

import piper.video.facebook.downloader.videodownloaderforfacebook.R;

/**** Lists the saved mp4 videos ****/

public class SavedVideosFragment extends Fragment {

    public ArrayList<DownloadRecord> videos;
    public VideoListAdapter adapter;
    public ListView listView;
    /**
     * Static, so the view created most recently by any instance is the one toggled.
     */
    public static TextView emptyText;
    public View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.piper_activity_download, container, false);
        listView = rootView.findViewById(R.id.lv_downloaded);
        emptyText = rootView.findViewById(R.id.noimage);
        // Lists once when the view is built. It lists again whenever setUserVisibleHint gets true
        // while getActivity() is non-null.
        new LoadSavedVideosTask().execute();
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        if (this.userVisibleHint != visible) {
            this.userVisibleHint = visible;
        }
        if (visible && getActivity() != null) {

            new LoadSavedVideosTask().execute();

        }
    }

    /**** Loads the saved videos in the background ****/

    public class LoadSavedVideosTask extends AsyncTask<Void, Void, Object> {

        public ProgressDialog progressDialog;
        public ArrayList<DownloadRecord> loaded;
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Shown on the UI thread before the scan and dismissed in onPostExecute.
            progressDialog = new ProgressDialog(getContext());
            progressDialog.setMessage(getString(R.string.loading));
            progressDialog.show();
        }

        @Override
        public Object doInBackground(Void... params) {

            // A null from FileUtils.getInstance throws a NullPointerException on the background thread. The
            // listed folder is instaVideoDirectory.
            if (FileUtils.getInstance(getContext())== null) throw null;
            File directory = new File(FileUtils.getInstance(getContext()).instaVideoDirectory + "");
            File[] files = directory.listFiles();

            // "OK" means no files at all, which shows the empty text. "NOTOK" means files existed;
            // the empty text still shows when none was an mp4.
            if (files != null && files.length > 0) {

                // Newest first, so the adapter shows rows in modification order.
                Arrays.sort(files, new SavedFilesComparator());
                // Each run builds its own list, which the fragment takes only in onPostExecute, so
                // a later run cannot change the list a shown adapter holds.
                loaded = new ArrayList<>();

                for (File file : files) {
                    if (!file.isDirectory()) {

                        String name = file.getName();
                        String extension = FileUtils.getFileExtension(name);
                         // Compared case-insensitively, so "MP4" and "mp4" both pass.
                         if (extension.toLowerCase().equals("mp4")) {

                            // Cuts at the last dot: "clip.v2.mp4" gives "clip.v2".
                            name = name.substring(0, name.lastIndexOf("."));
                            String path = file.getPath();
                            long length = u6.u81.s(getContext(),
                                    Uri.fromFile(new File(path)));
                            Date lastModified = FileUtils.getModifiedDate(path);
                            // Last value is the size in whole KiB, rounded down: 1,500 bytes gives
                            // 1.
                            loaded.add(new DownloadRecord(name, extension, path, length,
                                    lastModified, file.length() / 1024));
                            } else {
                                Log.d("myLog", "Do not add");
                            }

                    } else {
                        Log.d("myLog", "Is directory");
                    }
                }

                String msg = "NOTOK";
                return msg;
            } else {

                String msg = "OK";
                return msg;
            }
        }

        @Override
        public void onPostExecute(Object msg) {
            super.onPostExecute((String) msg);
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            Log.d("ContentValues", "onPostExecute: "+(String)msg);
            if (((String) msg).equals("OK")) {
                emptyText.setVisibility(View.VISIBLE);
            } else {
                videos = loaded;
                adapter = new VideoListAdapter(getContext(), videos);
                listView.setAdapter(adapter);
                emptyText.setVisibility(videos.isEmpty() ? View.VISIBLE : View.GONE);
            }
        }
    }
}
