/*
 * Backs a list of downloaded files kept in the videos list, which the adapter keeps by reference
 * from its creator rather than copying. getView reuses row views through a ViewHolder stored as
 * the row tag, then sets visibility, thumbnail, name, date and duration text for the record at
 * that position. Its click handlers branch on the path's extension: .jpg and .png open as images,
 * .mp3 goes to the in-app player activity, and anything else opens as video. The delete button
 * removes the file, rescans its path, drops the entry and refreshes the list. When the list
 * empties, it shows the empty views of four fragments through their static fields.
 */
package app.videolist;

import app.download.DownloadRecord;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import c3.f_2;

import g2.b_2;
import g2.i_2;
import g2.j_2;

import j2.m_2;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import m1.z_2;

import piper.video.facebook.downloader.videodownloaderforfacebook.R;
import piper.video.facebook.downloader.videodownloaderforfacebook.activitymain.activity.PIPER_VideoPlayer;

import androidx.fragment.app.FragmentActivity;

import app.download.ui.DownloadedFilesFragment;
import app.download.ui.DownloadedVideosFragment;
import app.download.ui.DownloadedPhotosFragment;
import app.download.ui.SavedVideosFragment;

import app.util.FileUtils;

public class VideoListAdapter extends BaseAdapter {
    /**
     * Used to inflate rows, start activities, build dialogs and show toasts. getView casts it to
     * FragmentActivity.
     */
    public Context context;
    /**
     * Dismissed by both delete-dialog buttons when it is non-null.
     */
    public Dialog deleteDialog;
    /**
     * Overwritten on every share click, so it holds the URI shared most recently.
     */
    public Uri shareUri;
    public ArrayList<DownloadRecord> videos;

    /**
     * Caches a row's child views so that a recycled row skips the findViewById lookups.
     */
    public static class ViewHolder {
        public LinearLayout infoLayout;
        public TextView nameText;
        public TextView dateText;
        public TextView durationText;
        public ImageView thumbnail;
        public ImageView shareButton;
        public ImageView settingsButton;
        public RelativeLayout shareLayout;

    }

    /**
     * The file path travels to the player under the "videofilename" extra. The click handlers call
     * this for .mp3 records.
     */
    public void playVideo(DownloadRecord record) {
        String path = record.path;
        Intent intent = new Intent(context, PIPER_VideoPlayer.class);
        intent.putExtra("videofilename", path);
        context.startActivity(intent);
    }

    public void openImage(DownloadRecord record) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(FileProvider.getUriForFile(context, "piper.video.facebook.downloader.videodownloaderforfacebook.provider", new File(record.path)), "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, context.getString(R.string.cannot_open), Toast.LENGTH_SHORT).show();
        }
    }

    public void openVideo(DownloadRecord record) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(FileProvider.getUriForFile(context, "piper.video.facebook.downloader.videodownloaderforfacebook.provider", new File(record.path)), "video/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, context.getString(R.string.cannot_open), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View rowView;
        ViewHolder holder;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A null convertView means a new row: it is inflated, its views are looked up once, and
        // the holder is stored as the tag. A recycled row keeps its old visibility and listeners,
        // which is why every one of them is set again below.
        if (convertView == null) {
            rowView = inflater.inflate(R.layout.piper_listview_downloaded_layout, null);
            holder = new ViewHolder();
            holder.thumbnail = rowView.findViewById(R.id.iv_studio_thumb);
            holder.infoLayout = rowView.findViewById(R.id.ll_studio_info);
            holder.nameText = rowView.findViewById(R.id.tv_studio_name);
            holder.dateText = rowView.findViewById(R.id.tv_studio_date);
            holder.durationText = rowView.findViewById(R.id.tv_studio_duration);
            holder.shareButton = rowView.findViewById(R.id.iv_studio_share);
            holder.settingsButton = rowView.findViewById(R.id.iv_studio_settings);
            holder.shareLayout = rowView.findViewById(R.id.rlshare);
            rowView.setTag(holder);
        } else {
            rowView = convertView;
            holder = (ViewHolder) convertView.getTag();
        }
        final DownloadRecord record = this.videos.get(position);
        // Both branches set visibility explicitly, since a recycled row may still carry the state
        // of a different file type.
        if (record.path.endsWith(".mp3")) {
            holder.shareLayout.setVisibility(View.GONE);
        } else {
            holder.shareLayout.setVisibility(View.VISIBLE);
        }
        // INVISIBLE rather than GONE, so image rows keep the space of the duration field and rows
        // stay aligned.
        if (record.path.endsWith(".jpg") || record.path.endsWith(".png")) {
            holder.durationText.setVisibility(View.INVISIBLE);
        } else {
            holder.durationText.setVisibility(View.VISIBLE);
        }
        // The context must be a FragmentActivity, or the cast below throws. Rows ending in .mp3 show
        // a fixed music icon, and all others load from the file path.
        if (record.path.endsWith(".mp3")) {
            FragmentActivity activity = (FragmentActivity) context;
            z_2.i(activity, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
            j_2 requestManager = b_2.b(activity).g.d(activity);
            i_2 request = new i_2(requestManager.b, requestManager, Drawable.class, requestManager.c);
            i_2 iconRequest = request.y(Integer.valueOf(R.drawable.musicicon));
            m_2 signature = f3.a.c(request.B);
            iconRequest.a((f_2) new f_2().m(signature)).x(holder.thumbnail);
        } else {
            FragmentActivity activity = (FragmentActivity) context;
            z_2.i(activity, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
            j_2 requestManager = b_2.b(activity).g.d(activity);
            new i_2(requestManager.b, requestManager, Drawable.class, requestManager.c).y(record.path).x(holder.thumbnail);
        }
        holder.nameText.setSelected(true);
        // Names longer than 30 characters are cut to their first 29. A 40-character name shows
        // characters 0 to 28, while a name of exactly 30 characters shows whole.
        holder.nameText.setText(record.name.length() > 30 ? record.name.substring(0, 29) : record.name);
        // A new formatter is built for each bind. It uses the device's default locale and time
        // zone.
        holder.dateText.setText(new SimpleDateFormat("yyyy/MM/dd HH:mm").format(record.date));
        // Milliseconds shown as hh:mm:ss
        long duration = record.size / 1000;
        // For example, size 3725000 gives 3725 seconds, so hours is 1, minutes is (3725 - 3600) /
        // 60 = 2 and seconds is 3725 - 3600 - 120 = 5, shown as "01:02:05". Hours are not capped,
        // so 100 hours prints as "100".
        long hours = duration / 3600;
        long minutes = (duration - (hours * 3600)) / 60;
        long seconds = duration - ((hours * 3600) + (60 * minutes));
        String hoursValue;
        // Any part under 10 gets a leading zero, so each part is at least two digits.
        if (hours < 10) {
            hoursValue = "0" + Long.toString(hours);
        } else {
            hoursValue = Long.toString(hours);
        }
        String minutesValue;
        if (minutes < 10) {
            minutesValue = "0" + Long.toString(minutes);
        } else {
            minutesValue = Long.toString(minutes);
        }
        String secondsValue;
        if (seconds < 10) {
            secondsValue = "0" + Long.toString(seconds);
        } else {
            secondsValue = Long.toString(seconds);
        }
        holder.durationText.setText(hoursValue + ":" + minutesValue + ":" + secondsValue);
        // The listeners are replaced on every bind so they capture this row's current record. The
        // thumbnail and the info area dispatch the same way.
        holder.thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (record.path.endsWith(".jpg") || record.path.endsWith(".png")) {
                    openImage(record);
                } else if (record.path.endsWith(".mp3")) {
                    // Audio files go to the in-app player instead of an external viewer.
                    playVideo(record);
                } else {
                    openVideo(record);
                }
            }
        });
        holder.infoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (record.path.endsWith(".jpg") || record.path.endsWith(".png")) {
                    openImage(record);
                } else if (record.path.endsWith(".mp3")) {
                    playVideo(record);
                } else {
                    openVideo(record);
                }
            }
        });
        holder.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Image files return right after starting the chooser, so the code below handles
                // only non-image paths.
                if (record.path.endsWith(".jpg") || record.path.endsWith(".png")) {
                    if (Build.VERSION.SDK_INT >= 23) {
                        shareUri = FileProvider.getUriForFile(context, "piper.video.facebook.downloader.videodownloaderforfacebook.provider", new File(record.path));
                    } else {
                        shareUri = Uri.fromFile(new File(record.path));
                    }
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("image/*");
                    StringBuilder sb = new StringBuilder();
                    sb.append(context.getResources().getString(R.string.app_name));
                    sb.append(" Create By : https://play.google.com/store/apps/details?id=");
                    sb.append(context.getPackageName());
                    intent.putExtra(Intent.EXTRA_TEXT, sb.toString());
                    intent.putExtra(Intent.EXTRA_STREAM, shareUri);
                    // NEW_TASK is set because the context is not guaranteed to be an activity at
                    // this point.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(Intent.createChooser(intent, "Share with"));
                    return;
                }
                if (Build.VERSION.SDK_INT >= 23) {
                    shareUri = FileProvider.getUriForFile(context, "piper.video.facebook.downloader.videodownloaderforfacebook.provider", new File(record.path));
                } else {
                    shareUri = Uri.fromFile(new File(record.path));
                }
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("video/*");
                StringBuilder sb = new StringBuilder();
                sb.append(context.getResources().getString(R.string.app_name));
                sb.append(" Create By : https://play.google.com/store/apps/details?id=");
                sb.append(context.getPackageName());
                intent.putExtra(Intent.EXTRA_TEXT, sb.toString());
                intent.putExtra(Intent.EXTRA_STREAM, shareUri);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(Intent.createChooser(intent, "Share with"));
            }
        });
        // Deletion happens only after the user confirms in this dialog.
        holder.settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage("Are you sure you want delete this?");
                builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // The entry is looked up by the position captured at bind time.
                        // notifyDataSetChanged below rebinds the rows, so the rows that remain get
                        // their new positions.
                        String name = videos.get(position).name;
                        String path = videos.get(position).path;
                        // The list changes only when the file deletion succeeds. On failure the
                        // list is unchanged, and the cannot_delete toast puts the name straight
                        // after the message with no space.
                        if (FileUtils.deleteFile(path)) {
                            // The rescan of the removed path lets the media store drop its entry
                            // for the file.
                            MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
                            videos.remove(position);
                            VideoListAdapter.this.notifyDataSetChanged();
                            Toast.makeText(context, context.getResources().getString(R.string.delete) + " " + name, Toast.LENGTH_SHORT).show();
                            // When the last entry goes, all four static empty views are
                            // dereferenced, so each of those fragments must have set its field
                            // before this runs.
                            if (videos.size() == 0) {
                                DownloadedVideosFragment.emptyText.setVisibility(View.VISIBLE);
                                SavedVideosFragment.emptyText.setVisibility(View.VISIBLE);
                                DownloadedFilesFragment.emptyView.setVisibility(View.VISIBLE);
                                DownloadedPhotosFragment.emptyView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            Toast.makeText(context, context.getResources().getString(R.string.cannot_delete) + name, Toast.LENGTH_SHORT).show();
                        }
                        if (deleteDialog != null) {
                            deleteDialog.dismiss();
                        }
                    }
                });
                builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        if (deleteDialog != null) {
                            deleteDialog.dismiss();
                        }
                    }
                });
                builder.show();
            }
        });
        return rowView;
    }

    /**
     * Deletions made through the adapter change the caller's list directly, because only the
     * reference is stored.
     */
    public VideoListAdapter(Context context, ArrayList<DownloadRecord> downloadRecordArr) {
        this.videos = downloadRecordArr;
        this.context = context;
    }

    @Override
    public int getCount() {
        return this.videos.size();
    }

    @Override
    public Object getItem(int i) {
        return this.videos.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so ids shift when an earlier row is removed.
        return i;
    }
}
