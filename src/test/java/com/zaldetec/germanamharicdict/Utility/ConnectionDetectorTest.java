/*
 * Checks ConnectionDetector.isConnectingToInternet against Robolectric's connectivity service.
 */
package com.zaldetec.germanamharicdict.Utility;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConnectionDetectorTest {

    @Test
    public void answersWhetherANetworkIsActive() {
        Context context = RuntimeEnvironment.getApplication();
        // Robolectric's ConnectivityManager reports an active network by default, so the check
        // passes.
        assertTrue(ConnectionDetector.isConnectingToInternet(context));
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the detector must return false.
        shadowOf(connectivityManager).setActiveNetworkInfo(null);
        assertFalse(ConnectionDetector.isConnectingToInternet(context));
    }
}
