package materialres;

import piper.video.facebook.downloader.videodownloaderforfacebook.R;

/** Stand-in for Material's R.styleable entries that the clock uses. */
public final class Styleables {
    public static final int[] RadialViewGroup = R.styleable.RadialViewGroup;
    public static final int RadialViewGroup_materialCircleRadius = R.styleable.RadialViewGroup_materialCircleRadius;
}
