/*
 * Reports whether the device has a connected default network by asking ConnectivityManager for its
 * active network info.
 */
package com.cyrinor.fyhs.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {

    /** True when a network is connected. */
    public static boolean getNetworkState(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // This is null when there is no default network, and the null check below turns that into
        // false. RecordListsTest makes the device offline exactly this way.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
