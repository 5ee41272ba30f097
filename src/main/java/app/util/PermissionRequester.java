package app.util;

import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.Map;

/**
 * Runtime permission requests that need no code in the activity: the answer comes back through
 * the activity's result registry.
 */
public class PermissionRequester {
    private static final PermissionRequester INSTANCE = new PermissionRequester();

    public interface PermissionCallback {
        /** Every requested permission is granted. */
        void passPermissons();
    }

    private int requestCount;

    public static PermissionRequester getInstance() {
        return INSTANCE;
    }

    /**
     * Calls back at once when everything is granted already; otherwise asks, and calls back only
     * when the user grants all of them.
     */
    public void requestPermissions(ComponentActivity activity, String[] permissions, final PermissionCallback callback) {
        boolean granted = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (granted) {
            callback.passPermissons();
            return;
        }
        final ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
        ActivityResultLauncher<String[]> request = activity.getActivityResultRegistry().register(
                "PermissionRequester#" + (requestCount++),
                new ActivityResultContracts.RequestMultiplePermissions(),
                new ActivityResultCallback<Map<String, Boolean>>() {
                    @Override
                    public void onActivityResult(Map<String, Boolean> result) {
                        launcher[0].unregister();
                        if (!result.isEmpty() && !result.containsValue(false)) {
                            callback.passPermissons();
                        }
                    }
                });
        launcher[0] = request;
        request.launch(permissions);
    }
}
