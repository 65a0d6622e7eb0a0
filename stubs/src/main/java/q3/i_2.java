package q3;

/** Stand-in for the ffmpeg library's LoadBinaryResponseHandler. */
public class i_2 {}
