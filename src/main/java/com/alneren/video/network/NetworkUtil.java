/*
 * Tracks whether the device has a usable network as a two-state value, 0 for none and 1 for
 * connected, and tells registered listeners when it flips. register picks the event source by API
 * level: a default-network callback on N and later, or a connectivity broadcast receiver before
 * that. Both sources feed into updateNetworkType, which owns the shared state and sends out
 * changes. getConnectionType is a separate on-demand probe, and the broadcast path uses it to
 * decide which state to report. The tracked value starts at 0 and changes only after register has
 * been called and an event arrives.
 */
package com.alneren.video.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class NetworkUtil {
    /**
     * Created lazily by getInstance. The public constructor also allows separate instances, each
     * with its own state and listeners.
     */
    private static NetworkUtil instance;
    private int networkType = 0; // 0-> no internet , 1-> internet
    /**
     * Copy-on-write lets updateNetworkType iterate while listeners are added or removed from other
     * threads, without a ConcurrentModificationException.
     */
    private List<NetworkUtil.NetworkListener> listeners = new CopyOnWriteArrayList<>();

    private NetworkChangeReceiver networkChangeReceiver = new NetworkChangeReceiver();

    public NetworkUtil() {

    }

    public static NetworkUtil getInstance() {
        if (instance == null) {
            instance = new NetworkUtil();
        }
        return instance;
    }

    public void register(Context context) {
        // Only one of the two event sources is attached, and the choice depends on the API level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            connectivityManager.registerDefaultNetworkCallback(networkCallback);
        } else {
            IntentFilter iFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            // The broadcast's own extras are not read. onReceive queries the state again with
            // getConnectionType.
            context.registerReceiver(networkChangeReceiver, iFilter);
        }
    }

    private final ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
        // Only onAvailable, onLost and onUnavailable change the state. Capability, link,
        // blocked-status and losing events leave networkType as it is.
        @Override
        public void onLosing(Network network, int maxMsToLive) {
        }

        @Override
        public void onAvailable(Network network) {
            updateNetworkType(1);
        }

        @Override
        public void onLost(Network network) {
            updateNetworkType(0);
        }

        @Override
        public void onUnavailable() {
            updateNetworkType(0);
        }

        @Override
        public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        }

        @Override
        public void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
        }

        @Override
        public void onBlockedStatusChanged(Network network, boolean blocked) {
        }
    };

    /**
     * Returns the last value seen from events, not a fresh query. getConnectionType does the live
     * check.
     */
    public int getNetworkType() {
        return networkType;
    }


    public void addListener(NetworkUtil.NetworkListener listener) {
        // The contains check stops a listener from being added twice, so it hears each change
        // once. registerListener below behaves the same way.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(NetworkUtil.NetworkListener listener) {
        // Removing a listener that was never added does nothing.
        listeners.remove(listener);
    }

    public void registerListener(NetworkUtil.NetworkListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Listeners hear only real transitions, so a repeated value is dropped. They run on whichever
     * thread delivered the event. A listener added from inside onNetworkChanged is not called
     * for the event in progress.
     */
    private void updateNetworkType(int nType) {
        if (nType != networkType) {
            networkType = nType;
            for (NetworkUtil.NetworkListener listener : listeners) {
                listener.onNetworkChanged(networkType);
            }
        }
    }

    public int getConnectionType(Context context) {
        int result = 0; // Returns connection state. 0: none; 1: connected
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // No active network means no connection, and this returns before any capabilities
                // are queried.
                if (cm.getActiveNetwork() == null)
                    return 0;

                NetworkCapabilities capabilities = cm.getNetworkCapabilities(cm.getActiveNetwork());
                if (capabilities != null) {
                    // Any of these three transports counts as connected. A network with none of
                    // them falls through to result, which is 0.
                    if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                        return 1;
                    }
                }
            } else {
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                if (null != activeNetwork) {
                    // connected to the internet
                    if (activeNetwork.isConnected()) {
                        // A connected network of any other type also falls through to 0.
                        if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                            return 1;
                        } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                            return 1;
                        } else if (activeNetwork.getType() == ConnectivityManager.TYPE_ETHERNET) {
                            return 1;
                        }
                    } else {
                        return 0;
                    }
                }
            }
        } catch (Exception e) {
            // Any exception is reported as no connection, such as one from a null
            // ConnectivityManager or a missing permission.
            return 0;
        }

        return result;
    }


    public interface NetworkListener {
        void onNetworkChanged(int nType);
    }

    public class NetworkChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                // Example: a broadcast that arrives while Wi-Fi is connected makes
                // getConnectionType return 1. updateNetworkType(1) then notifies listeners only if
                // the tracked value was 0.
                if (getConnectionType(context) == 0) {
                    updateNetworkType(0);
                } else {
                    updateNetworkType(1);
                }
            }
        }
    }
}
