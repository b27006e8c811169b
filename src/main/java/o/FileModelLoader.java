/*
 * Glide resource decoder that wraps a File source in a FileResource. Because isEnabled returns
 * true, handles accepts every source. Decode ignores the requested width, height and options.
 */
package o;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.file.FileResource;

import java.io.File;
import java.io.IOException;

public class FileModelLoader
implements ResourceDecoder {
    @Override
    public Resource decode(Object source, int n, int n2, Options options) throws IOException {
        // The cast throws ClassCastException when the source is not a File.
        return this.load((File) source);
    }

    @Override
    public boolean handles(Object source, Options options) throws IOException {
        return this.isEnabled();
    }

    public Resource<File> load(File file) {
        return new FileResource(file);
    }

    public boolean isEnabled() {
        return true;
    }
}
