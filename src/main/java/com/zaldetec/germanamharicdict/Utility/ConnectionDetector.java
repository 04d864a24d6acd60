/*
 * Reports whether the device has an active network, using the system connectivity service.
 */
package com.zaldetec.germanamharicdict.Utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network Connectivity manager
 */
public class ConnectionDetector {

    public static boolean isConnectingToInternet(Context context) {

        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo info = connectivityManager.getActiveNetworkInfo();

        // Any active network counts, even one that cannot reach the internet.
        return info != null;
    }

}
