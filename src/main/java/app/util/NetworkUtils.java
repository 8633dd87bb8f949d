/*
 * Answers connectivity questions from the active network only. It returns false when there is no
 * active network or when reading it throws, for example without the network-state permission.
 */
package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state of the device.
 */
public class NetworkUtils {

    /**
     * isNetworkConnected is an alias of this method.
     */
    public static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isNetworkConnected(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isWifiConnected(Context context) {
        return isConnectedBy(context, ConnectivityManager.TYPE_WIFI);
    }

    public static boolean isMobileConnected(Context context) {
        return isConnectedBy(context, ConnectivityManager.TYPE_MOBILE);
    }

    private static boolean isConnectedBy(Context context, int type) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
            // Only the active network's type is compared, so while Wi-Fi is active
            // isMobileConnected returns false even if mobile data is also up.
            return info != null && info.isConnected() && info.getType() == type;
        } catch (Exception e) {
            return false;
        }
    }
}
