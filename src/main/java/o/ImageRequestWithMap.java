/*
 * Extends an image pipeline request so that a React Native ReadableMap travels along with it; the
 * request is built from the builder and the map is kept and returned unchanged by getMap.
 */
package o;

import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.react.bridge.ReadableMap;

public class ImageRequestWithMap  extends ImageRequest {
    private final ReadableMap map;

    public static ImageRequestWithMap create(ImageRequestBuilder imageRequestBuilder, ReadableMap map) {
        return new ImageRequestWithMap(imageRequestBuilder, map);
    }

    protected ImageRequestWithMap(ImageRequestBuilder builder, ReadableMap map) {
        super(builder);
        this.map = map;
    }

    public ReadableMap getMap() {
        return map;
    }
}
