package com.yanzhenjie.permission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stands in for AndPermission's PermissionRequest: permissions already granted are answered at
 * once; the others are asked through a headless fragment, then onGranted or onDenied is told.
 */
public class PermissionRequest {

    private static final String TAG = "AndPermissionRequest";

    private final Context context;
    private final FragmentManager fragmentManager;
    private String[] permissions = new String[0];
    private Action granted;
    private Action denied;

    PermissionRequest(Context context, FragmentManager fragmentManager) {
        this.context = context;
        this.fragmentManager = fragmentManager;
    }

    public PermissionRequest permission(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public PermissionRequest onGranted(Action granted) {
        this.granted = granted;
        return this;
    }

    public PermissionRequest onDenied(Action denied) {
        this.denied = denied;
        return this;
    }

    public void start() {
        List<String> deniedList = deniedPermissions();
        if (deniedList.isEmpty()) {
            dispatch(deniedList);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.request = this;
        fragmentManager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        fragment.requestPermissions(deniedList.toArray(new String[0]), 1);
    }

    private List<String> deniedPermissions() {
        List<String> deniedList = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                deniedList.add(permission);
            }
        }
        return deniedList;
    }

    private void dispatch(List<String> deniedList) {
        if (deniedList.isEmpty()) {
            if (granted != null) {
                granted.onAction(Arrays.asList(permissions));
            }
        } else if (denied != null) {
            denied.onAction(deniedList);
        }
    }

    /** Headless fragment that receives the platform's answer to the request. */
    public static class RequestFragment extends Fragment {

        PermissionRequest request;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
            if (request != null) {
                request.dispatch(request.deniedPermissions());
            }
        }
    }
}
