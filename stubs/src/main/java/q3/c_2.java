package q3;

/** Stand-in for the ffmpeg library's ExecuteBinaryResponseHandler; {@code a()} is onFinish. */
public class c_2 {
    public void a() {}
}
