package engine;

import java.util.List;
import transcode.UnitTranscoder;

/** Stand-in for the image loader's decode path: data -> resource -> transcoded type. */
public class DecodePath<DataType, ResourceType, Transcode> {
    public DecodePath(Class<DataType> dataClass, Class<ResourceType> resourceClass, Class<Transcode> transcodeClass,
            List<?> decoders, UnitTranscoder<?> transcoder, Object listPool) {}
}
