package engine;

import java.util.List;

/** Stand-in for the image loader's load path: the decode paths for one data class. */
public class LoadPath<Data, ResourceType, Transcode> {
    public LoadPath(Class<Data> dataClass, Class<ResourceType> resourceClass, Class<Transcode> transcodeClass,
            List<? extends DecodePath<?, ?, ?>> decodePaths, Object listPool) {}
}
