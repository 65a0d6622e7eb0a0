package g2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.widget.ImageView;

/**
 * Stand-in for the image loader's request builder: y = load (a resource id or a file path),
 * a = apply options, x = into: a resource id sets that image; a path sets the decoded image, or a
 * frame of the video when it does not decode as an image.
 */
public class i_2 {
    public final Context B;
    private Object model;

    public i_2(b_2 glide, j_2 requestManager, Class<?> resourceClass, Context context) {
        this.B = context;
    }

    public i_2 y(Object model) {
        this.model = model;
        return this;
    }

    public i_2 a(c3.f_2 options) {
        return this;
    }

    /**
     * Decodes at full size on the calling thread and ignores options; Glide loads in the
     * background and sizes the image to the view.
     */
    public void x(ImageView view) {
        if (model instanceof Integer) {
            view.setImageResource((Integer) model);
            return;
        }
        String path = String.valueOf(model);
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(path);
                bitmap = retriever.getFrameAtTime();
            } catch (RuntimeException ignored) {
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
        }
        view.setImageBitmap(bitmap);
    }
}
