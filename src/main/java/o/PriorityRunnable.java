package o;

class PriorityRunnable implements Runnable
{
    final Runnable runnable;
    
    PriorityRunnable(final Runnable runnable) {
        this.runnable = runnable;
    }
    
    @Override
    public void run() {
        // Runs the wrapped task at background thread priority.
        android.os.Process.setThreadPriority(10);
        this.runnable.run();
    }
}
