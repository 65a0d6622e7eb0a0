package q3;

/** Stand-in for the ffmpeg library's ExecuteBinaryResponseHandler. */
public class c_2 {
    public void onFinish() {}
}
