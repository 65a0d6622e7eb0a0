/*
 * Binds each AdItem of a list to a grid cell. onCreateViewHolder inflates the ad_item_app cell,
 * and onBindViewHolder sets the cell's name, queues its icon download on the shared AdLoader queue
 * and makes a tap open the item's link. The list is held by reference, so a change to it shows
 * only after the adapter is notified or replaced.
 */
package adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.ImageRequest;

import java.util.ArrayList;

import loader.AdLoader;
import model.AdItem;
import piper.video.facebook.downloader.videodownloaderforfacebook.R;

/** The grid of cross-promotion apps: icon and name; a tap opens the app's link. */
public class SplashAppAdapter extends RecyclerView.Adapter<SplashAppAdapter.Holder> {
    public final Context context;
    public final ArrayList<AdItem> items;

    public SplashAppAdapter(Context context, ArrayList<AdItem> items) {
        this.context = context;
        this.items = items;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;

        public Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.iv_app_icon);
            name = view.findViewById(R.id.tv_app_name);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the cell the parent's layout
        // params while RecyclerView attaches it itself.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.ad_item_app, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        final AdItem item = items.get(position);
        holder.name.setText(item.name);
        // Items with an empty icon URL send no request. The 0, 0 sizes ask Volley for the image at
        // full size, and the null error listener leaves a failed icon unset.
        if (!TextUtils.isEmpty(item.icon)) {
            AdLoader.queue(context).add(new ImageRequest(item.icon, holder.icon::setImageBitmap, 0, 0,
                    ImageView.ScaleType.CENTER_INSIDE, Bitmap.Config.ARGB_8888, null));
        }
        holder.itemView.setOnClickListener(v -> {
            try {
                // Any failure to open the link ends in the toast instead of a crash: no app to
                // handle it, or a null link making Uri.parse throw.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.link)));
            } catch (Exception e) {
                Toast.makeText(context, "You don't have Google Play installed", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the grid shows no cells instead of throwing.
        return items == null ? 0 : items.size();
    }
}
