package stream;

import java.io.Closeable;

/** A file the downloader writes into. */
public interface Sink extends Closeable {}
