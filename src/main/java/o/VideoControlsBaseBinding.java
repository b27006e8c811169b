/*
 * Abstract data binding base for a video player control overlay. It holds final references to the
 * rewind, forward, play/pause, settings, subtitle, cast, fullscreen and go-live buttons, the
 * thumbnail and live images, the time bar, the current-time text, a ConstraintLayout Group for the
 * controls and the root FrameLayout. It declares no bindable variables; a subclass resolves the
 * views and hands them over once, in the constructor.
 */
package o;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

public abstract class VideoControlsBaseBinding
  extends ViewDataBinding
{
  public final Button backwardRewindButton;
  public final Button castButton;
  public final Group controlsGroup;
  public final TextView currentTimeText;
  public final Button forwardRewindButton;
  public final Button fullscreenButton;
  public final Button goLiveButton;
  public final ImageView liveVideoImage;
  public final Button playPauseButton;
  public final FrameLayout rootLayout;
  public final DefaultTimeBar seekBar;
  public final Button settingsButton;
  public final Button subtitleButton;
  public final ImageView thumbnailImage;
  
  /**
   * The parameter order differs from the field order above, so a subclass must match its arguments
   * to this signature by position, not to the declarations.
   */
  protected VideoControlsBaseBinding(Object bindingComponent, View root, int localFieldCount, Button backwardRewindButton, Button subtitleButton, Button playPauseButton, Button forwardRewindButton, Button settingsButton, Button goLiveButton, ImageView thumbnailImage, Button fullscreenButton, ImageView liveVideoImage, Button castButton, Group controlsGroup, DefaultTimeBar seekBar, TextView currentTimeText, FrameLayout rootLayout)
  {
    super(bindingComponent, root, localFieldCount);
    this.backwardRewindButton = backwardRewindButton;
    this.subtitleButton = subtitleButton;
    this.playPauseButton = playPauseButton;
    this.forwardRewindButton = forwardRewindButton;
    this.settingsButton = settingsButton;
    this.goLiveButton = goLiveButton;
    this.thumbnailImage = thumbnailImage;
    this.fullscreenButton = fullscreenButton;
    this.liveVideoImage = liveVideoImage;
    this.castButton = castButton;
    this.controlsGroup = controlsGroup;
    this.seekBar = seekBar;
    this.currentTimeText = currentTimeText;
    this.rootLayout = rootLayout;
  }
}
