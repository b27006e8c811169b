/*
 * Keeps one process-wide integer network type and recomputes it from ConnectivityManager each time
 * a connectivity-change broadcast arrives, then pushes changes to weakly held listeners. The
 * receiver classifies the active network. On SDK 31 and above, a result of 5 is refined through a
 * telephony display-info callback into 10 or 5. Every path ends in updateNetworkType, which stores
 * the value under a lock and notifies only when it differs from the stored one. New listeners get
 * the current value posted to the main looper.
 */
package o;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;
import android.telephony.TelephonyManager;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

public final class NetworkTypeMonitor {
	/**
	 * Created lazily by getInstance; the receiver is registered on the Context from the first
	 * call.
	 */
	private static NetworkTypeMonitor instance;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	/**
	 * Weak references let listeners be collected without an explicit remove; a listener that
	 * nothing else holds may be dropped before it hears any change.
	 */
	private final CopyOnWriteArrayList<WeakReference<Listener>> listeners = new CopyOnWriteArrayList<>();
	private final Object lock = new Object();
	/**
	 * Starts at 0 until the first broadcast is classified, so listeners added early may receive 0.
	 */
	private int networkType = 0;

	public interface Listener {
		void onNetworkTypeChanged(int type);
	}

	public static synchronized NetworkTypeMonitor getInstance(Context context) {
		if (instance == null) {
			instance = new NetworkTypeMonitor(context);
		}
		return instance;
	}

	private NetworkTypeMonitor(Context context) {
		IntentFilter filter = new IntentFilter();
		filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
		context.registerReceiver(new ConnectivityReceiver(), filter);
	}

	public void addListener(Listener listener) {
		// Clears dead references first, so the list does not keep growing with collected entries.
		pruneListeners();
		listeners.add(new WeakReference<>(listener));
		// Delivered later on the main thread, even when called from it, so the listener gets the
		// value current at delivery time.
		mainHandler.post(() -> listener.onNetworkTypeChanged(getNetworkType()));
	}

	public int getNetworkType() {
		synchronized (lock) {
			return networkType;
		}
	}

	private void pruneListeners() {
		Iterator<WeakReference<Listener>> iterator = listeners.iterator();
		while (iterator.hasNext()) {
			WeakReference<Listener> ref = iterator.next();
			if (ref.get() == null) {
				// The copy-on-write iterator walks a snapshot, so removing entries during the walk
				// does not disturb the loop.
				listeners.remove(ref);
			}
		}
	}

	private void updateNetworkType(int type) {
		synchronized (lock) {
			// An equal value returns without notifying, so repeated broadcasts for the same
			// network cause no callbacks.
			if (networkType == type) {
				return;
			}
			networkType = type;
		}

		// Listeners run outside the lock, on whichever thread called this method.
		for (WeakReference<Listener> ref : listeners) {
			Listener listener = ref.get();
			if (listener != null) {
				listener.onNetworkTypeChanged(type);
			} else {
				listeners.remove(ref);
			}
		}
	}

	static int readNetworkType(Context context) {
		return classifyNetwork(context);
	}

	private static int classifyNetwork(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService("connectivity");
		// Returns 0 when no ConnectivityManager is available or reading the active network throws
		// SecurityException; returns 1 when there is no connected network.
		if (cm == null) {
			return 0;
		}
		NetworkInfo info;
		try {
			info = cm.getActiveNetworkInfo();
		} catch (SecurityException e) {
			return 0;
		}
		if (info != null && info.isConnected()) {
			// For example, a connected network whose getType is 1 yields 2; types 0, 4 and 5 are
			// refined by subtype, and unlisted types yield 8.
			switch (info.getType()) {
				case 1:
					return 2;
				case 4:
				case 5:
				case 0:
					return mapSubtype(info);
				case 6:
					return 5;
				case 9:
					return 7;
				default:
					return 8;
			}
		}
		return 1;
	}

	private static int mapSubtype(NetworkInfo info) {
		// For example, subtype 13 gives 5, 18 gives 2, and unlisted subtypes give 6; subtype 20
		// gives 9 only from SDK 29 on, and 0 before that.
		switch (info.getSubtype()) {
			case 1:
			case 2:
				return 3;
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
			case 11:
			case 12:
			case 14:
			case 15:
			case 17:
				return 4;
			case 13:
				return 5;
			case 18:
				return 2;
			case 20:
				return Util.SDK_INT >= 29 ? 9 : 0;
			default:
				return 6;
		}
	}

	final class ConnectivityReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			int type = NetworkTypeMonitor.readNetworkType(context);
			// Only a result of 5 on SDK 31+ takes the telephony path, which reports 10 or 5
			// itself, or 5 on failure.
			if (Util.SDK_INT >= 31 && type == 5) {
				TelephonyHelper.requestDisplayInfo(context, NetworkTypeMonitor.this);
			} else {
				updateNetworkType(type);
			}
		}
	}

	static final class TelephonyHelper {
		public static void requestDisplayInfo(Context context, NetworkTypeMonitor monitor) {
			try {
				TelephonyManager tm = Assertions.checkNotNull(
						(TelephonyManager) context.getSystemService("phone")
				);
				DisplayInfoCallback callback = new DisplayInfoCallback(monitor);
				tm.registerTelephonyCallback(context.getMainExecutor(), callback);
				tm.unregisterTelephonyCallback(callback);
			} catch (RuntimeException e) {
				monitor.updateNetworkType(5);
			}
		}

		static final class DisplayInfoCallback extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
			private final NetworkTypeMonitor monitor;

			public DisplayInfoCallback(NetworkTypeMonitor monitor) {
				this.monitor = monitor;
			}

			@Override
			public void onDisplayInfoChanged(TelephonyDisplayInfo displayInfo) {
				int type = displayInfo.getOverrideNetworkType();
				// Override types 3, 4 and 5 report 10, and any other override reports 5.
				boolean is5g = type == 3 || type == 4 || type == 5;
				monitor.updateNetworkType(is5g ? 10 : 5);
			}
		}
	}
}
