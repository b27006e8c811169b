/*
 * Holds the root RelativeLayout and its image, seek bar and text views for one inflated layout;
 * getRoot supplies the root the ViewBinding interface requires.
 */
package o;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SeekBarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView textView;

  /**
   * All four references are stored as given; nothing here looks them up or checks them.
   */
  public SeekBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
      @NonNull SeekBar seekBar, @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.seekBar = seekBar;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

}
