/*
 * Adds no members to IMediaControllerCallback$Default; it only names that contract.
 */
package o;

public abstract interface VolumeAdjuster
  extends IMediaControllerCallback$Default
{}
