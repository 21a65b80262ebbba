package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import java.util.List;

/**
 * Stands in for AndPermission (com.yanzhenjie:permission 2.0): runtime permission requests
 * answered from the platform's permission state, and the app's settings page.
 */
public class AndPermission {

    public static PermissionRequest with(Activity activity) {
        // Throws ClassCastException for an Activity that is not a FragmentActivity; AndPermission
        // takes any Activity.
        return new PermissionRequest(activity, ((FragmentActivity) activity).getSupportFragmentManager());
    }

    public static PermissionRequest with(Fragment fragment) {
        return new PermissionRequest(fragment.getActivity(), fragment.getChildFragmentManager());
    }

    /** True when one of the denied permissions may no longer be asked for ("don't ask again"). */
    public static boolean hasAlwaysDeniedPermission(Context context, List<String> deniedPermissions) {
        for (String permission : deniedPermissions) {
            if (!(context instanceof Activity)
                    || !ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission)) {
                return true;
            }
        }
        return false;
    }

    public static SettingService permissionSetting(Context context) {
        return new SettingService(context);
    }
}
