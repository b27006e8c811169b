/*
 * Tracks device connectivity for a React Native context through the connectivity broadcast.
 * register installs an inner receiver for CONNECTIVITY_ACTION and reports the current state at
 * once. Each matching broadcast then reads the active network again, maps it to a ConnectionType
 * and, for mobile networks only, a CellularGeneration, and hands the result to updateConnectivity
 * in the base class. unregister removes the receiver only when its registered flag says it is
 * installed.
 */
package app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.facebook.react.bridge.ReactApplicationContext;
import com.reactnativecommunity.netinfo.types.CellularGeneration;
import com.reactnativecommunity.netinfo.types.ConnectionType;

public class BroadcastConnectivityReceiver extends ConnectivityReceiverBase {
    /**
     * The registered flag lives on this receiver, so unregister can tell whether registerReceiver
     * has been called.
     */
    private final ConnectivityReceiver receiver = new ConnectivityReceiver();

    public BroadcastConnectivityReceiver(ReactApplicationContext reactContext) {

        super(reactContext);
    }

    @Override
    public void register() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

        getReactContext().registerReceiver(this.receiver, filter);

        this.receiver.setRegistered(true);
        // Reports the state once at registration, because no broadcast may arrive until the
        // network next changes.
        this.updateConnectionState();
    }

    @Override
    public void unregister() {
        // Android throws IllegalArgumentException when unregistering a receiver that is not
        // registered, so this guard also makes repeated unregister calls harmless.
        if (this.receiver.isRegistered()) {
            getReactContext().unregisterReceiver(this.receiver);

            this.receiver.setRegistered(false);
        }
    }

    /**
     * Starting values are UNKNOWN, no generation and disconnected; only a connected active network
     * sets isConnected to true.
     */
    private void updateConnectionState() {
        ConnectionType connectionType = ConnectionType.UNKNOWN;
        CellularGeneration cellularGeneration = null;
        boolean isConnected = false;
        try {
            NetworkInfo networkInfo = getConnectivityManager().getActiveNetworkInfo();
            // A missing active network, or one that is not connected, is reported as NONE with
            // isConnected false.
            if (networkInfo != null && networkInfo.isConnected()) {
                isConnected = networkInfo.isConnected();

                switch (networkInfo.getType()) {
                    case ConnectivityManager.TYPE_BLUETOOTH:
                        connectionType = ConnectionType.BLUETOOTH;
                        break;
                    case ConnectivityManager.TYPE_ETHERNET:
                        connectionType = ConnectionType.ETHERNET;
                        break;
                    // Both mobile types map to CELLULAR, and this is the only branch that fills
                    // cellularGeneration; for example, TYPE_WIFI leaves it null.
                    case ConnectivityManager.TYPE_MOBILE:
                    case ConnectivityManager.TYPE_MOBILE_DUN:
                        connectionType = ConnectionType.CELLULAR;
                        cellularGeneration = CellularGeneration.fromNetworkInfo(networkInfo);
                        break;
                    case ConnectivityManager.TYPE_WIFI:
                        connectionType = ConnectionType.WIFI;
                        break;
                    case ConnectivityManager.TYPE_VPN:
                        connectionType = ConnectionType.VPN;
                        break;
                    case ConnectivityManager.TYPE_WIMAX:
                        connectionType = ConnectionType.WIMAX;
                        break;
                    default:
                        connectionType = ConnectionType.UNKNOWN;
                        break;
                }
            } else {
                connectionType = ConnectionType.NONE;
            }
        } catch (SecurityException e) {
            connectionType = ConnectionType.UNKNOWN;
        }

        updateConnectivity(connectionType, cellularGeneration, isConnected);
    }

    class ConnectivityReceiver extends BroadcastReceiver {
        private boolean registered = false;

        public void setRegistered(boolean registered) {
            this.registered = registered;
        }

        public boolean isRegistered() {
            return this.registered;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            // Intents with no action or with any other action are ignored.
            if (action != null && action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                updateConnectionState();
            }
        }
    }
}
