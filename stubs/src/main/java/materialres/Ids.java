package materialres;

import piper.video.facebook.downloader.videodownloaderforfacebook.R;

/** Stand-in for Material's R.id entries that the clock uses. */
public final class Ids {
    public static final int material_value_index = R.id.material_value_index;
    public static final int material_clock_period_pm_button = R.id.material_clock_period_pm_button;
    public static final int circle_center = R.id.circle_center;
}
