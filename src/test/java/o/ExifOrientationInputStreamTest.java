package o;

import static org.junit.Assert.assertEquals;

import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An image read through the stream carries the orientation it was given (6: turned 90 degrees), in an Exif segment after its start. */
@RunWith(RobolectricTestRunner.class)
public class ExifOrientationInputStreamTest {
    @Test
    public void aJpegReadThroughTheStreamCarriesTheGivenOrientation() throws Exception {
        byte[] jpeg = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9};
        InputStream in = new ExifOrientationInputStream(new ByteArrayInputStream(jpeg), 6);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8];
        for (int n; (n = in.read(buffer, 0, buffer.length)) != -1; ) {
            out.write(buffer, 0, n);
        }

        // Glide's header parser, which its decoders ask for the orientation, reads it from the written segment.
        assertEquals(6, new DefaultImageHeaderParser().getOrientation(
                new ByteArrayInputStream(out.toByteArray()), new LruArrayPool()));
    }
}
