// Stand-in for the in-app billing helper's IabBroadcastReceiver (Play Billing is not served).
package com.branelor.photocollage.photocollage.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class IabBroadcastReceiver extends BroadcastReceiver {

    public interface IabBroadcastListener {
        void receivedBroadcast();
    }

    private final IabBroadcastListener mListener;

    public IabBroadcastReceiver(IabBroadcastListener listener) {
        mListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null listener throws here; the helper's receiver skips the call.
        mListener.receivedBroadcast();
    }
}
