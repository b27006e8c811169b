package o;

import android.os.Handler;

import java.io.IOException;

public interface TransportChannel {
    void addListener(Listener listener);

    void attach(isBaselineAligned isbaselinealigned);

    void connect(Handler handler, getWeightSum getweightsum);

    void bind(Handler handler, setCollapsible setcollapsible);

    void disconnect(setCollapsible setcollapsible);

    void flush() throws IOException;

    getSupportBackgroundTintList output();

    boolean isConnected();

    isBaselineAligned open(Wrapper wrapper, ListPopupWindow$ListSelectorHider listPopupWindow$ListSelectorHider, long j);

    void removeListener(Listener listener);

    void send(Listener listener, getResourceEntryName getresourceentryname, initTempTextPaint inittemptextpaint);

    void setListener(Listener listener);

    onInitializeAccessibilityNodeInfo getSession();

    void register(getWeightSum getweightsum);

    public interface Config {
        /**
         * Interface fields are static. ready is always true and exists only so that initReady runs
         * when Config is initialized.
         */
        boolean ready = initReady();

        static boolean initReady() {
            // Loads measureVertical before this interface is first used.
            measureVertical vertical = measureVertical.$values;
            return true;
        }

        int[] toArray();

        Config withOptions(clearPressedItem clearpresseditem);

        Config withFilter(MenuPopupWindow$MenuDropDownListView menuPopupWindow$MenuDropDownListView);

        TransportChannel withTransport(onInitializeAccessibilityNodeInfo oninitializeaccessibilitynodeinfo);
    }

    public interface Listener {
        void onChange(TransportChannel transport, getSupportBackgroundTintList getsupportbackgroundtintlist);
    }

    public static final class Wrapper extends AppCompatBackgroundHelper {
        /**
         * This must call super.valueOf. Calling valueOf here would go back into wrap through the
         * override and recurse without end.
         */
        public Wrapper wrap(Object obj) {
            return new Wrapper(super.valueOf(obj));
        }

        /**
         * Overridden so that callers using the base type also get a Wrapper back, not a plain
         * AppCompatBackgroundHelper.
         */
        @Override // o.AppCompatBackgroundHelper
        public AppCompatBackgroundHelper valueOf(Object obj) {
            return wrap(obj);
        }

        public Wrapper(Object obj) {
            super(obj);
        }

        public Wrapper(Object obj, long j) {
            super(obj, j);
        }

        public Wrapper(Object obj, long j, int i) {
            super(obj, j, i);
        }

        public Wrapper(Object obj, int i, int i2, long j) {
            super(obj, i, i2, j);
        }

        public Wrapper(AppCompatBackgroundHelper appCompatBackgroundHelper) {
            super(appCompatBackgroundHelper);
        }
    }
}
