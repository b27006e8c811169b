package o;

import android.graphics.Shader;

import com.facebook.react.bridge.JSApplicationIllegalArgumentException;

public class setReplyAction
{
  /**
   * Maps a JS resize mode string. Null returns the COVER default, and any other unknown value
   * throws.
   */
  public static getChannelsCompat.ScaleType toResizeMode(String resizeMode)
  {
    if ("contain".equals(resizeMode)) {
      return getChannelsCompat.ScaleType.CONTAIN;
    }
    if ("cover".equals(resizeMode)) {
      return getChannelsCompat.ScaleType.COVER;
    }
    if ("stretch".equals(resizeMode)) {
      return getChannelsCompat.ScaleType.STRETCH;
    }
    if ("center".equals(resizeMode)) {
      return getChannelsCompat.ScaleType.CENTER;
    }
    if ("repeat".equals(resizeMode)) {
      // "repeat" returns makeBigContentView.REPEAT, not a ScaleType constant.
      return makeBigContentView.REPEAT;
    }
    if (resizeMode != null)
    {
      StringBuilder builder = new StringBuilder();
      builder.append("Invalid resize mode: '");
      builder.append(resizeMode);
      builder.append("'");
      // The names are case-sensitive, so "Cover" throws.
      throw new JSApplicationIllegalArgumentException(builder.toString());
    }
    return defaultResizeMode();
  }
  
  public static Shader.TileMode toTileMode(String resizeMode)
  {
    // The four non-repeating modes all clamp, and only "repeat" tiles.
    if (!("contain".equals(resizeMode)) && !("cover".equals(resizeMode)) && !("stretch".equals(resizeMode)) && !("center".equals(resizeMode)))
    {
      if ("repeat".equals(resizeMode)) {
        return Shader.TileMode.REPEAT;
      }
      if (resizeMode != null)
      {
        StringBuilder builder = new StringBuilder();
        builder.append("Invalid resize mode: '");
        builder.append(resizeMode);
        builder.append("'");
        throw new JSApplicationIllegalArgumentException(builder.toString());
      }
      // Null reaches here and also ends in CLAMP through the default.
      return defaultTileMode();
    }
    return Shader.TileMode.CLAMP;
  }
  
  public static getChannelsCompat.ScaleType defaultResizeMode()
  {
    return getChannelsCompat.ScaleType.COVER;
  }
  
  public static Shader.TileMode defaultTileMode()
  {
    return Shader.TileMode.CLAMP;
  }
}
