// Stand-in for XXPermissions (com.hjq): asks through the platform's runtime permission call.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

public final class XXPermissions {
    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(@NonNull Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(@NonNull String permission) {
        permissions.add(permission);
        return this;
    }

    public void request(@NonNull OnPermissionCallback callback) {
        List<String> denied = new ArrayList<>();
        for (String p : permissions) {
            if (activity.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                denied.add(p);
            }
        }
        if (denied.isEmpty()) {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        // An Activity that is not a FragmentActivity gets all missing permissions reported as
        // denied here, without any system prompt and with doNotAskAgain false, while XXPermissions
        // itself asks from any Activity.
        if (!(activity instanceof FragmentActivity)) {
            callback.onDenied(denied, false);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.all = new ArrayList<>(permissions);
        fragment.callback = callback;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, RequestFragment.TAG).commitAllowingStateLoss();
    }

    /** Opens the app's system settings page, where the user can grant the permissions by hand. */
    public static void startPermissionActivity(@NonNull Activity activity, @NonNull List<String> permissions) {
        // The permission list is ignored and the app's details page always opens, while
        // XXPermissions picks a settings page that fits the permissions asked for.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    /** Headless fragment that makes the platform request and hands the result to the callback. */
    public static class RequestFragment extends Fragment {
        static final String TAG = "XXPermissions";
        private static final int REQUEST_CODE = 1025;
        List<String> all;
        OnPermissionCallback callback;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (all == null) {
                // recreated without a request: nothing to do
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            // Every permission, special ones such as overlay or all-files access included, goes to
            // the plain runtime request here, where the platform cannot grant the special ones,
            // while XXPermissions sends those to their own settings pages.
            requestPermissions(all.toArray(new String[0]), REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] results) {
            super.onRequestPermissionsResult(requestCode, names, results);
            if (requestCode != REQUEST_CODE || callback == null) return;
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            for (int i = 0; i < names.length; i++) {
                if (results[i] == PackageManager.PERMISSION_GRANTED) granted.add(names[i]);
                else denied.add(names[i]);
            }
            boolean doNotAskAgain = false;
            for (String p : denied) {
                if (!shouldShowRequestPermissionRationale(p)) doNotAskAgain = true;
            }
            if (!granted.isEmpty()) callback.onGranted(granted, denied.isEmpty());
            if (!denied.isEmpty()) callback.onDenied(denied, doNotAskAgain);
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
