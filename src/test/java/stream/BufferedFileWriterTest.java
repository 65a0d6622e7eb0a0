/*
 * Checks that BufferedFileWriter keeps an existing file's content. Seeking its file field to 5 and
 * writing three bytes through output replaces only the tail, giving head-new when read after
 * close.
 */
package stream;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.Test;

public class BufferedFileWriterTest {
    @Test
    public void writesAtTheFilePositionOfAnExistingFile() throws Exception {
        File file = File.createTempFile("part", ".bin");
        Files.write(file.toPath(), "head-old".getBytes(StandardCharsets.UTF_8));
        BufferedFileWriter writer = new BufferedFileWriter(file);
        writer.file.seek(5);
        writer.output.write("new".getBytes(StandardCharsets.UTF_8));
        writer.close();
        assertEquals("head-new", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }
}
