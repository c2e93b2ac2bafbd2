/*
 * Reports a connection when the mobile or Wi-Fi network is connected. Otherwise it falls back to
 * whether the active network, of any type, is connected.
 */
package com.evritor.funtion;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class InternetCheck {
    public static boolean isOnline(Context context) {

        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean is3g = false, isWifi = false;

        // getNetworkInfo can return null for a network type the device lacks, hence the null
        // checks.
        NetworkInfo info = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (info != null) {
            if (info.isConnected()) {
                is3g = true;
            }
        }

        info = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (info != null) {
            if (info.isConnected()) {
                isWifi = true;
            }
        }

        if (is3g || isWifi) {
            return true;
        } else {
            info = manager.getActiveNetworkInfo();
            return info != null && info.isConnected();
        }
    }
}
