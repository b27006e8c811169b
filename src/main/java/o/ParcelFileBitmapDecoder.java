/*
 * Glide decoder that turns a ParcelFileDescriptor into a Bitmap resource by passing it, along with
 * the requested size and options, to a Downsampler. It reports itself as applicable whenever the
 * platform supports rewinding descriptors.
 */
package o;

import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.Downsampler;

import java.io.IOException;

public final class ParcelFileBitmapDecoder implements ResourceDecoder
{
  private final Downsampler decoderProvider;
  
  @Override
  public Resource decode(Object source, int width, int height, Options options)
    throws IOException
  {
    // The source must be a ParcelFileDescriptor; any other type fails with ClassCastException.
    return decodeBitmap((ParcelFileDescriptor)source, width, height, options);
  }
  
  @Override
  public boolean handles(Object source, Options options)
    throws IOException
  {
    // Ignores the source and options; the answer depends only on whether the platform
    // can rewind a ParcelFileDescriptor.
    return isSupported();
  }
  
  public ParcelFileBitmapDecoder(Downsampler provider)
  {
    decoderProvider = provider;
  }
  
  public static boolean isSupported()
  {
    // Static, so support can be checked without an instance. The answer comes from Glide's
    // ParcelFileDescriptorRewinder.
    return ParcelFileDescriptorRewinder.isSupported();
  }
  
  public Resource<Bitmap> decodeBitmap(ParcelFileDescriptor descriptor, int width, int height, Options options)
    throws IOException
  {
    return decoderProvider.decode(descriptor, width, height, options);
  }
}
