package transcode;

/** Stand-in for the image loader's transcoder that hands its resource back unchanged. */
public class UnitTranscoder<Z> {}
