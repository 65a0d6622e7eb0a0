/*
 * Lists the mp3 files in the app's download directory, newest first, in a ListView, with a text
 * view that is shown when nothing is listed. Loading runs in an AsyncTask that starts when the
 * view is created and again each time the pager marks the page visible to the user. The background
 * step scans, sorts and builds a fresh list of DownloadRecord entries. Only onPostExecute, on the
 * main thread, hands that list to a new VideoListAdapter and toggles the empty view.
 */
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

import app.download.DownloadRecord;
import app.util.FileUtils;
import app.videolist.VideoListAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import piper.video.facebook.downloader.videodownloaderforfacebook.R;
import u6.u81;

public class DownloadedFilesFragment extends Fragment {

    public View rootView;
    public ListView listView;
    /**
     * Because this field is static, it holds the view from the most recently created instance, and
     * the task writes through it.
     */
    public static TextView emptyView;
    public VideoListAdapter adapter;
    public ArrayList<DownloadRecord> items;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.piper_activity_download, container, false);
        listView=(ListView)rootView.findViewById(R.id.lv_downloaded);
           emptyView =(TextView)rootView.findViewById(R.id.noimage);
        new LoadFilesTask().execute();
        return rootView;


    }



    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (userVisibleHint!=isVisibleToUser){

            userVisibleHint=isVisibleToUser;
        }
        // A new load starts every time the page becomes visible, even if the one from onCreateView
        // is still running; the getActivity check skips calls made before the fragment is
        // attached.
        if (isVisibleToUser){
            if (getActivity()!=null){
                new LoadFilesTask().execute();

            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    public class LoadFilesTask extends AsyncTask<Void, Void, String> {
        public ProgressDialog pDialog;
        public ArrayList<DownloadRecord> loaded;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog stays on screen until onPostExecute dismisses it.
            pDialog = new ProgressDialog(getContext());
            pDialog.setMessage(getString(R.string.loading));
            pDialog.show();
        }

        // "OK" means there is nothing to list
        @Override
        protected String doInBackground(Void... voids) {
            String resp = "NOTOK";


            File folder = new File(String.valueOf(FileUtils.getInstance(getContext()).downloadDirectory));
           File[] listOfFiles = folder.listFiles();

            // listFiles returns null when the folder is missing or is not a directory, so both
            // null and zero entries lead to "OK".
            if(listOfFiles == null || listOfFiles.length <= 0){
                resp = "OK";
            }else {

                // Newest first: the comparator returns -1 when the first file was modified later.
                Arrays.sort(listOfFiles, new FileDateComparator(this));


                    // Each load builds its own list, not appended to, so repeated loads do not
                    // duplicate rows; the fragment takes it only in onPostExecute.
                    loaded=new ArrayList<>();
                    for (File file: listOfFiles) {
                        // Subfolders are skipped, so only files directly in the folder are
                        // scanned.
                        if (file.isDirectory()) {
                            Log.d("myLog", "Is directory");
                        } else {

                            String fullName = file.getName();
                             String format= FileUtils.getFileExtension(fullName);
                            String contentType=format;
                            // The extension is compared in lower case, so "MP3" also matches.
                            if(format.toLowerCase().equals("mp3")){
                                 String fName=fullName;
                                // The last extension is stripped, for example "song.mp3" becomes
                                // "song".
                                fName= fName.substring(0,fName.lastIndexOf("."));
                                String path=file.getPath();
                                long duration=u81.s(getContext(), Uri.fromFile(new File(path)));
                                Date modifiedTime= FileUtils.getModifiedDate(path);
                                // The size is stored in kilobytes by integer division, so 1536
                                // bytes becomes 1.
                                loaded.add(new DownloadRecord(fName,contentType,path,duration,modifiedTime,file.length()/1024));

                            }else{
                                Log.d("myLog", "Do not add");
                            }

                        }



                    }



               // A folder that has files but no mp3 still returns "NOTOK"; onPostExecute then shows
               // the empty view over the empty list.
               resp="NOTOK";

            }


            return resp;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }

            Log.d("ContentValues", "onPostExecute: " + result);
            // On "OK" any earlier adapter stays in place and only the empty view is shown.
            if(result.equals("OK")) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                items = loaded;
                adapter = new VideoListAdapter(getContext(), items
                );
                listView.setAdapter(adapter);

                emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);

            }

        }
    }
}
