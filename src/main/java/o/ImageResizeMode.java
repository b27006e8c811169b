/*
 * Maps React Native image resize mode strings to a Fresco scale type and to a shader tile mode.
 * Both methods accept the same five names, return a default for null, and throw
 * JSApplicationIllegalArgumentException for any other string.
 */
package o;

import android.graphics.Shader;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.react.bridge.JSApplicationIllegalArgumentException;
import com.facebook.react.views.image.ScaleTypeStartInside;

public class ImageResizeMode
{
  /**
   * Maps a JS resize mode string. Null returns the cover default, and any other unknown value
   * throws.
   */
  public static ScalingUtils.ScaleType toResizeMode(String resizeMode)
  {
    if ("contain".equals(resizeMode)) {
      return ScalingUtils.ScaleType.FIT_CENTER;
    }
    if ("cover".equals(resizeMode)) {
      return ScalingUtils.ScaleType.CENTER_CROP;
    }
    if ("stretch".equals(resizeMode)) {
      return ScalingUtils.ScaleType.FIT_XY;
    }
    if ("center".equals(resizeMode)) {
      return ScalingUtils.ScaleType.CENTER_INSIDE;
    }
    if ("repeat".equals(resizeMode)) {
      // "repeat" returns ScaleTypeStartInside.INSTANCE, not one of ScaleType's constants.
      return ScaleTypeStartInside.INSTANCE;
    }
    // Example: "fill" throws with the message Invalid resize mode: 'fill'.
    if (resizeMode != null)
    {
      StringBuilder builder = new StringBuilder();
      builder.append("Invalid resize mode: '");
      builder.append(resizeMode);
      builder.append("'");
      throw new JSApplicationIllegalArgumentException(builder.toString());
    }
    return defaultResizeMode();
  }
  
  /**
   * "contain", "cover", "stretch" and "center" all give CLAMP, and only "repeat" tiles. Null falls
   * through to defaultTileMode, which is also CLAMP. Any other string throws, just as it does in
   * toResizeMode.
   */
  public static Shader.TileMode toTileMode(String resizeMode)
  {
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
      return defaultTileMode();
    }
    return Shader.TileMode.CLAMP;
  }
  
  /**
   * Matches the "cover" mapping in toResizeMode.
   */
  public static ScalingUtils.ScaleType defaultResizeMode()
  {
    return ScalingUtils.ScaleType.CENTER_CROP;
  }
  
  /**
   * Matches the tile mode of every non-repeat name.
   */
  public static Shader.TileMode defaultTileMode()
  {
    return Shader.TileMode.CLAMP;
  }
}
