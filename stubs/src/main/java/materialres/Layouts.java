package materialres;

import piper.video.facebook.downloader.videodownloaderforfacebook.R;

/** Stand-in for Material's R.layout entries that the clock uses. */
public final class Layouts {
    public static final int material_radial_view_group = R.layout.material_radial_view_group;
}
