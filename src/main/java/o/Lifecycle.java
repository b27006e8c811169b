/*
 * Declares ten lifecycle callbacks, each taking the same FileProvider$PathStrategy argument:
 * create, start, resume, post-resume, pause, stop, restart, destroy, configuration change and low
 * memory. None of them has a default body, so an implementer must supply all ten.
 */
package o;

public abstract interface Lifecycle
{
  public abstract void onStart(FileProvider$PathStrategy strategy);

  public abstract void onStop(FileProvider$PathStrategy strategy);

  public abstract void onPause(FileProvider$PathStrategy strategy);

  public abstract void onResume(FileProvider$PathStrategy strategy);

  public abstract void onCreate(FileProvider$PathStrategy strategy);

  public abstract void onDestroy(FileProvider$PathStrategy strategy);

  public abstract void onRestart(FileProvider$PathStrategy strategy);

  public abstract void onConfigurationChanged(FileProvider$PathStrategy strategy);

  public abstract void onLowMemory(FileProvider$PathStrategy strategy);

  public abstract void onPostResume(FileProvider$PathStrategy strategy);
}
