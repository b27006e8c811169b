package o;

import android.graphics.Bitmap;

import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory;
import com.facebook.imagepipeline.request.Postprocessor;

import java.util.LinkedList;
import java.util.List;

public class ChainedPostprocessor implements Postprocessor {
    private final List<Postprocessor> processors;

    public static Postprocessor create(List<Postprocessor> postprocessors) {
        int numberOfPostprocessors = postprocessors.size();
        if (numberOfPostprocessors == 0) {
            return null;
        }
        else if (numberOfPostprocessors == 1) {
            return postprocessors.get(0);
        }
        else {
            return new ChainedPostprocessor(postprocessors);
        }
    }

    private ChainedPostprocessor(List<Postprocessor> processors) {
        this.processors = new LinkedList<Postprocessor>(processors);
    }

    @Override
    public String getName() {
        StringBuilder builder = new StringBuilder();
        for (Postprocessor processor : processors) {
            if (builder.length() > 0) {
                builder.append(",");
            }
            builder.append(processor.getName());
        }
        builder.insert(0, "MultiPostProcessor (");
        builder.append(")");
        return builder.toString();
    }

    @Override
    public ImageCacheKey getPostprocessorCacheKey() {
        LinkedList<ImageCacheKey> cacheKeys = new LinkedList<ImageCacheKey>();
        for (Postprocessor processor : processors) {
            cacheKeys.push(processor.getPostprocessorCacheKey());
        }
        return new ActivityRecreator(cacheKeys);
    }

    @Override
    public CoreComponentFactory<Bitmap> process(
            Bitmap sourceBitmap,
            PlatformBitmapFactory bitmapFactory) {
        CoreComponentFactory<Bitmap> sourceBitmapRef = null;
        CoreComponentFactory<Bitmap> destBitmapRef = null;
        try {
            sourceBitmapRef = null;
            for (Postprocessor processor : processors) {
                destBitmapRef = processor.process(
                        (sourceBitmapRef != null) ? sourceBitmapRef.$values() : sourceBitmap,
                        bitmapFactory);
                CoreComponentFactory.values(sourceBitmapRef);
                sourceBitmapRef = destBitmapRef.valueOf();
            }
            return destBitmapRef.valueOf();
        } finally {
            CoreComponentFactory.values(destBitmapRef);
        }
    }
}
