package o;

/** The parent interface o.VolumeAdjuster names; it declares no members. */
public interface IMediaControllerCallback$Default {
}
