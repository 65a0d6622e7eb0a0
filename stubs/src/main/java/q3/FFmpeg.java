package q3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import org.mp4parser.muxer.Movie;
import org.mp4parser.muxer.Track;
import org.mp4parser.muxer.builder.DefaultMp4Builder;
import org.mp4parser.muxer.container.mp4.MovieCreator;

/**
 * Stand-in for the ffmpeg library: there is no binary to load, and {@code execute} runs a merge
 * command ({@code -i <input>... <output>}) by putting every track of the inputs into the output MP4
 * with the mp4parser muxer, on its own thread; the handler hears {@code onFinish()} on the main
 * looper.
 */
public class FFmpeg {
    private static FFmpeg instance;

    public static synchronized FFmpeg getInstance(Context context) {
        if (instance == null) {
            instance = new FFmpeg();
        }
        return instance;
    }

    /**
     * Never calls the handler; the library reports success or failure, then finish.
     */
    public void loadBinary(i_2 handler) {}

    public void execute(String[] command, c_2 handler) {
        new Thread(() -> {
            List<String> inputs = new ArrayList<>();
            for (int i = 0; i < command.length - 1; i++) {
                if ("-i".equals(command[i])) {
                    inputs.add(command[++i]);
                }
            }
            try {
                Movie movie = new Movie();
                for (String input : inputs) {
                    for (Track track : MovieCreator.build(input).getTracks()) {
                        movie.addTrack(track);
                    }
                }
                try (FileOutputStream out = new FileOutputStream(command[command.length - 1])) {
                    new DefaultMp4Builder().build(movie).writeContainer(out.getChannel());
                }
            } catch (IOException | RuntimeException e) {
                Log.e("FFmpeg", "merge failed", e);
            }
            // Only onFinish is heard, failed merge or not; the library also calls onStart and
            // onSuccess or onFailure.
            new Handler(Looper.getMainLooper()).post(handler::onFinish);
        }, "FFmpeg").start();
    }
}
