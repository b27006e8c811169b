package o;

import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

public final class ParcelFileBitmapDecoder implements BitmapDecoder
{
  private final DecoderProvider decoderProvider;
  
  @Override
  public DecodeResult decode(Object source, int width, int height, LoadOptions options)
    throws IOException
  {
    // The cast assumes the source is a ParcelFileDescriptor; any other source type throws
    // ClassCastException.
    return decodeBitmap((ParcelFileDescriptor)source, width, height, options);
  }
  
  @Override
  public boolean canDecode(Object source, LoadOptions options)
    throws IOException
  {
    // Ignores the source and options; the answer depends only on whether the provider is
    // supported.
    return isSupported();
  }
  
  public ParcelFileBitmapDecoder(DecoderProvider provider)
  {
    decoderProvider = provider;
  }
  
  public static boolean isSupported()
  {
    return DecoderProvider.isSupported();
  }
  
  public DecodeResult<Bitmap> decodeBitmap(ParcelFileDescriptor descriptor, int width, int height, LoadOptions options)
    throws IOException
  {
    return decoderProvider.decodeBitmap(descriptor, width, height, options);
  }
}
