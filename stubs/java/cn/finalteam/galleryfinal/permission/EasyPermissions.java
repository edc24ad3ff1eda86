// Stand-in for GalleryFinal's bundled EasyPermissions (cn.finalteam.galleryfinal.permission):
// checks and requests runtime permissions through the framework.
package cn.finalteam.galleryfinal.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.util.List;

/**
 * Runtime permission helpers.
 */
public class EasyPermissions {

    public static boolean hasPermissions(Context context, String... perms) {
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Asks the framework for the permissions on behalf of an Activity or a support Fragment. */
    public static void requestPermissions(Object host, String rationale, int requestCode, String... perms) {
        if (host instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) host, perms, requestCode);
        } else if (host instanceof Fragment) {
            ((Fragment) host).requestPermissions(perms, requestCode);
        }
    }

    /** Told which permissions of a request were granted and which denied. */
    public interface PermissionCallbacks {
        void onPermissionsGranted(List<String> perms);

        void onPermissionsDenied(List<String> perms);
    }
}
