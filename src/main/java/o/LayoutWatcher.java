/*
 * Registry.register creates or reuses the watcher stored in a static map under the activity's hash
 * code and attaches it. Registry.unregister removes that watcher and detaches it. Attaching adds
 * the watcher as a global-layout listener and runs one pass right away. Each later layout event
 * schedules another pass on the main thread. Every entry point first asks CrashGuard whether it is
 * disabled and returns early if so, and any Throwable is handed to CrashGuard.report instead of
 * propagating.
 */
package o;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Global-layout listener that walks an activity's view tree.
 *
 * <p>One watcher is kept per activity. On every layout pass the descendants of the activity's root
 * view are visited; views rejected by {@link ViewFilter} are skipped, and every view whose label
 * from {@link ViewTraversal} is non-empty and at most 300 characters long is handed to
 * {@link ViewRecorder} together with the root view and the activity's local class name.
 */
public final class LayoutWatcher implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Shared Registry instance; the byte argument only picks the public constructor, which
     * delegates to the private one.
     */
    public static final Registry REGISTRY = new Registry((byte) 0);

    /**
     * Held weakly so the watcher does not keep the activity alive; each use reads it again, and
     * processing stops when it has been cleared.
     */
    private final WeakReference<Activity> activityRef;
    /**
     * Bound to the main looper; scheduleProcess posts to it when called from another thread.
     */
    private final Handler handler;
    /**
     * Flipped with getAndSet so attach and detach each act once per state change: a second attach
     * returns before adding the listener again, and detach only removes it after an attach.
     */
    private final AtomicBoolean attached;

    /**
     * One entry per registered activity, read and written by Registry through getInstances.
     */
    private static final Map<Integer, LayoutWatcher> instances = (Map) new HashMap();

    private LayoutWatcher(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
        this.handler = new Handler(Looper.getMainLooper());
        this.attached = new AtomicBoolean(false);
    }

    private final void attach() {
        if (CrashGuard.isDisabled(this)) {
            return;
        }
        try {
            // Marks the watcher attached before the root lookup; if it was already attached this
            // returns at once.
            if (this.attached.getAndSet(true)) {
                return;
            }
            View root = ActivityRootViews.INSTANCE.findRootView((Activity) this.activityRef.get());
            if (root == null) {
                return;
            }
            ViewTreeObserver observer = root.getViewTreeObserver();
            // The listener is added only to a live observer, and one pass runs immediately so
            // views already laid out are recorded without waiting for the next layout event.
            if (observer.isAlive()) {
                observer.addOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) this);
                scheduleProcess();
            }
        } catch (Throwable th) {
            CrashGuard.report(th, this);
        }
    }

    private final void detach() {
        if (CrashGuard.isDisabled(this)) {
            return;
        }
        try {
            // Returns unless the watcher was attached; the flag is cleared before the listener is
            // removed.
            if (!this.attached.getAndSet(false)) {
                return;
            }
            View root = ActivityRootViews.INSTANCE.findRootView((Activity) this.activityRef.get());
            if (root == null) {
                return;
            }
            ViewTreeObserver observer = root.getViewTreeObserver();
            if (observer.isAlive()) {
                observer.removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) this);
            }
        } catch (Throwable th) {
            CrashGuard.report(th, this);
        }
    }

    @Override
    public void onGlobalLayout() {
        if (CrashGuard.isDisabled(this)) {
            return;
        }
        try {
            scheduleProcess();
        } catch (Throwable th) {
            CrashGuard.report(th, this);
        }
    }

    private final void scheduleProcess() {
        if (CrashGuard.isDisabled(this)) {
            return;
        }
        try {
            LayoutWatcher self = this;
            Runnable runnable = () -> {
                process(self);
            };
            // Runs inline when already on the main thread; otherwise the pass is posted, because
            // views must be read on the main thread.
            if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                runnable.run();
            } else {
                this.handler.post(runnable);
            }
        } catch (Throwable th) {
            CrashGuard.report(th, this);
        }
    }

    /**
     * Static body of the runnable built in scheduleProcess; this$0 is the watcher whose activity
     * is walked.
     */
    private static final void process(LayoutWatcher this$0) {
        if (CrashGuard.isDisabled(LayoutWatcher.class)) {
            return;
        }
        try {
            Checks.checkParameter(this$0, "this$0");
            try {
                View root = ActivityRootViews.INSTANCE.findRootView((Activity) this$0.activityRef.get());
                Activity activity = (Activity) this$0.activityRef.get();
                if (root != null && activity != null) {
                    Iterator iterator = ViewTraversal.INSTANCE.descendants(root).iterator();
                    while (true) {
                        View view;
                        // Skips views that ViewFilter excludes; the whole method returns once the
                        // iterator has no more views.
                        do {
                            if (!iterator.hasNext()) {
                                return;
                            }
                            view = (View) iterator.next();
                        } while (ViewFilter.INSTANCE.isExcluded(view));
                        String label = ViewTraversal.INSTANCE.labelOf(view);
                        // Example: a label of 0 or 301 characters is skipped, while one of 1 to
                        // 300 characters is recorded.
                        if (label.length() > 0 && label.length() <= 300) {
                            ViewRecorder.Recorder recorder = ViewRecorder.INSTANCE;
                            // The activity's local class name is read again for each recorded view
                            // and passed along with the view and its root.
                            String localClassName = activity.getLocalClassName();
                            Checks.checkExpression(localClassName, "activity.localClassName");
                            recorder.record(view, root, localClassName);
                        }
                    }
                }
            } catch (Exception e) {
                // failures while walking the view tree are ignored
            }
        } catch (Throwable th) {
            CrashGuard.report(th, LayoutWatcher.class);
        }
    }

    /**
     * Returns the shared map, or null when CrashGuard has disabled the class.
     */
    public static final Map getInstances() {
        if (CrashGuard.isDisabled(LayoutWatcher.class)) {
            return null;
        }
        try {
            return instances;
        } catch (Throwable th) {
            CrashGuard.report(th, LayoutWatcher.class);
            return null;
        }
    }

    /**
     * Static guarded entry point that lets Registry call the private detach.
     */
    public static final void detachSafely(LayoutWatcher watcher) {
        if (CrashGuard.isDisabled(LayoutWatcher.class)) {
            return;
        }
        try {
            watcher.detach();
        } catch (Throwable th) {
            CrashGuard.report(th, LayoutWatcher.class);
        }
    }

    /**
     * Static guarded entry point that lets Registry call the private attach.
     */
    public static final void attachSafely(LayoutWatcher watcher) {
        if (CrashGuard.isDisabled(LayoutWatcher.class)) {
            return;
        }
        try {
            watcher.attach();
        } catch (Throwable th) {
            CrashGuard.report(th, LayoutWatcher.class);
        }
    }

    public LayoutWatcher(Activity activity, byte b) {
        this(activity);
    }

    /**
     * Keeps one watcher per activity, keyed by {@code activity.hashCode()}.
     */
    public static final class Registry {
        private Registry() {
        }

        public static void register(Activity activity) {
            Checks.checkParameter(activity, "activity");
            // Registering the same activity again finds the stored watcher, and the attached flag
            // makes the repeat attach a no-op.
            int key = activity.hashCode();
            Map watcherInstances = getInstances();
            LayoutWatcher watcher = (LayoutWatcher) watcherInstances.get(key);
            if (watcher == null) {
                watcher = new LayoutWatcher(activity, (byte) 0);
                watcherInstances.put(key, watcher);
            }
            LayoutWatcher.attachSafely(watcher);
        }

        public static void unregister(Activity activity) {
            Checks.checkParameter(activity, "activity");
            int key = activity.hashCode();
            // The entry is removed before detaching, so the map stops holding the watcher even
            // when detach returns early.
            LayoutWatcher watcher = (LayoutWatcher) getInstances().remove(key);
            if (watcher != null) {
                LayoutWatcher.detachSafely(watcher);
            }
        }

        public Registry(byte b) {
            this();
        }
    }
}
