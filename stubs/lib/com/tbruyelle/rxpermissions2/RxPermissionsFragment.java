/*
 * Stand-in for RxPermissions' RxPermissionsFragment (not served by any registry): a fragment
 * without a view that sends permission requests to the system and hands each answer to the callback
 * of its request.
 */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public class RxPermissionsFragment extends Fragment {

    interface Callback {
        void onResult(boolean allGranted);
    }

    private final SparseArray<Callback> mPending = new SparseArray<>();
    private int mNextRequestCode = 1;

    public RxPermissionsFragment() {
    }

    void request(String[] permissions, Callback callback) {
        int requestCode = mNextRequestCode;
        // Fragment request codes must fit in 16 bits.
        mNextRequestCode = mNextRequestCode % 0xff + 1;
        mPending.put(requestCode, callback);
        requestPermissions(permissions, requestCode);
    }

    /**
     * An empty answer (the request was interrupted) counts as not granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        Callback callback = mPending.get(requestCode);
        if (callback == null) {
            return;
        }
        mPending.remove(requestCode);
        boolean allGranted = grantResults.length > 0;
        for (int result : grantResults) {
            allGranted &= result == PackageManager.PERMISSION_GRANTED;
        }
        callback.onResult(allGranted);
    }
}
