package u6;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

/** Stand-in for the helper that reads a media file's duration in milliseconds (0 when unknown). */
public final class u81 {
    public static long s(Context context, Uri uri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, uri);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
