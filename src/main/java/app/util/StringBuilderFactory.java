/*
 * Static helpers with no state: a builder seeded with a prefix, two-string concatenation, and a
 * toast shown after its text view is recoloured.
 */
package app.util;

import android.graphics.Color;
import android.widget.TextView;
import android.widget.Toast;

/** Small string and toast helpers shared by the app. */
public final class StringBuilderFactory {
    private StringBuilderFactory() {}

    public static StringBuilder newBuilder(String prefix) {
        return new StringBuilder(prefix);
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    /** Colours the toast's text and shows it. */
    public static void showWithTextColor(String colorHex, TextView text, Toast toast) {
        // parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException on others, before the toast is shown.
        text.setTextColor(Color.parseColor(colorHex));
        toast.show();
    }
}
