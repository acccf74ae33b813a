/*
 * The static helpers read the active network from the application context's ConnectivityManager,
 * and a missing manager or network counts as not connected. register attaches a receiver for the
 * connectivity broadcast to the application context and removes it when the owner reaches
 * ON_DESTROY. The receiver keeps the last Wi-Fi state and a pending flag, so one drop from Wi-Fi
 * is reported once and the next non-Wi-Fi connection is reported once.
 */
package www.baijiayun.module_common.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

/**
 * The device's network: whether it is connected and on Wi-Fi, and a watch that reports leaving
 * Wi-Fi (and falling back to mobile data) while its owner lives.
 */
public class NetworkUtils {

    public interface NetworkListener {
        /** Wi-Fi went away. */
        void onWifiLost();

        /** Wi-Fi went away and mobile data took over. */
        void onWifiTo4G();
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isWifi(Context context) {
        NetworkInfo info = activeNetwork(context);
        // To count as Wi-Fi, the network must be both connected and of Wi-Fi type; a network that
        // is still connecting gives false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    /** Watches connectivity changes until the owner is destroyed. */
    public static void register(Context context, LifecycleOwner owner, NetworkListener listener) {
        final Context app = context.getApplicationContext();
        final BroadcastReceiver receiver = new BroadcastReceiver() {
            // Starts from the Wi-Fi state at registration, so the first broadcast reports a loss
            // only if Wi-Fi was on at that moment.
            private boolean onWifi = isWifi(app);
            private boolean awaitingMobile;

            @Override
            public void onReceive(Context c, Intent intent) {
                boolean wifiNow = isWifi(app);
                if (onWifi && !wifiNow) {
                    listener.onWifiLost();
                    // Remembers the loss, so a later broadcast can report when another connection
                    // comes up.
                    awaitingMobile = true;
                }
                // Can fire in the same broadcast as the loss: if Wi-Fi goes off while another
                // network is already connected, both callbacks run, in that order. Any connected
                // network other than Wi-Fi counts here.
                if (awaitingMobile && !wifiNow && isNetworkConnected(app)) {
                    awaitingMobile = false;
                    listener.onWifiTo4G();
                }
                // When Wi-Fi comes back, a pending fallback is dropped, so the next loss starts
                // over.
                if (wifiNow) {
                    awaitingMobile = false;
                }
                onWifi = wifiNow;
            }
        };
        app.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        // The receiver stays registered while the owner is stopped, and is removed only at
        // ON_DESTROY.
        owner.getLifecycle().addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            public void onDestroy() {
                app.unregisterReceiver(receiver);
            }
        });
    }
}
