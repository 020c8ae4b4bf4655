/*
 * Replacement for the EasyPermission library (not served here): permissions already granted are
 * reported as granted; for each of the others its rationale handler runs first, then Android is
 * asked for them through a headless fragment whose onRequestPermissionsResult reports every
 * permission's result.
 */
package com.easypermission;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Chains its steps through callbacks: request records already granted permissions in a
 * LinkedHashMap in the order they were added, askRational advances one missing permission at a
 * time only when each handler calls its NextAction (whose type is ignored), and askAndroid either
 * reports at once when none are missing or attaches the fragment and flushes the transaction
 * before requesting with code 1, so the fragment's answer merges into that same map.
 */
public class EasyPermission {
    private static final String FRAGMENT_TAG = "EasyPermission";

    private final Activity activity;
    private final Map<String, RequestPermissionRationalListener> rationalListeners = new HashMap<>();
    private final List<String> permissions = new ArrayList<>();

    private EasyPermission(Activity activity) {
        this.activity = activity;
    }

    public static EasyPermission with(Activity activity) {
        return new EasyPermission(activity);
    }

    public EasyPermission addRequestPermissionRationaleHandler(String permission, RequestPermissionRationalListener listener) {
        rationalListeners.put(permission, listener);
        return this;
    }

    public EasyPermission addPermissions(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public void request(PermissionRequestListener listener) {
        Map<String, GrantResult> results = new LinkedHashMap<>();
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                results.put(permission, GrantResult.GRANT);
            } else {
                missing.add(permission);
            }
        }
        askRational(missing, 0, results, listener);
    }

    /** Runs the rationale handlers of the missing permissions one after another, then asks Android. */
    private void askRational(final List<String> missing, final int index, final Map<String, GrantResult> results,
                             final PermissionRequestListener listener) {
        if (index == missing.size()) {
            askAndroid(missing, results, listener);
            return;
        }
        String permission = missing.get(index);
        NextAction nextAction = new NextAction() {
            @Override
            public void next(NextActionType type) {
                askRational(missing, index + 1, results, listener);
            }
        };
        RequestPermissionRationalListener rational = rationalListeners.get(permission);
        if (rational == null) {
            nextAction.next(NextActionType.NEXT);
        } else {
            rational.onRequestPermissionRational(permission, activity.shouldShowRequestPermissionRationale(permission), nextAction);
        }
    }

    private void askAndroid(List<String> missing, Map<String, GrantResult> results, PermissionRequestListener listener) {
        if (missing.isEmpty()) {
            listener.onGrant(results);
            return;
        }
        PermissionFragment fragment = new PermissionFragment();
        fragment.asked = missing.toArray(new String[0]);
        fragment.results = results;
        fragment.listener = listener;
        activity.getFragmentManager().beginTransaction().add(fragment, FRAGMENT_TAG).commit();
        activity.getFragmentManager().executePendingTransactions();
        fragment.requestPermissions(fragment.asked, 1);
    }

    public static class PermissionFragment extends Fragment {
        String[] asked;
        Map<String, GrantResult> results;
        PermissionRequestListener listener;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (grantResults.length == 0) {
                listener.onCancel(asked[0]);
                return;
            }
            for (int i = 0; i < permissions.length; i++) {
                results.put(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED
                        ? GrantResult.GRANT : GrantResult.DENIED);
            }
            listener.onGrant(results);
        }
    }
}
