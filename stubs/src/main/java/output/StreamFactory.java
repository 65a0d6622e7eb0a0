package output;

/** Stand-in for the downloader's output-stream creator marker. */
public interface StreamFactory {}
