/*
 * Opens a file read-write and writes to it through a buffered stream on the RandomAccessFile's own
 * descriptor; close() releases both.
 */
package stream;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

import output.StreamFactory;

public class BufferedFileWriter implements Sink {
    public final RandomAccessFile file;
    public final FileDescriptor fileDescriptor;
    public final BufferedOutputStream output;

    public BufferedFileWriter(File output) throws IOException {
        // Mode "rw" creates a missing file but does not truncate an existing one, so writes start
        // at offset 0 and any longer old content keeps its tail.
        this.file = new RandomAccessFile(output, "rw");
        this.fileDescriptor = this.file.getFD();
        this.output = new BufferedOutputStream(new FileOutputStream(this.file.getFD()));
    }

    public void close() throws IOException {
        // Closed first so buffered bytes are flushed while the shared descriptor is still open.
        this.output.close();
        this.file.close();
    }

    public static class Resource implements StreamFactory {
    }
}
