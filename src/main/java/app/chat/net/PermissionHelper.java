/*
 * Holds no state: the constructor ignores its fragment, and handlePermissionResult ignores every
 * result passed to it.
 */
package app.chat.net;

import androidx.fragment.app.Fragment;

/**
 * Runtime permissions of a fragment's actions. The group send actions hand on to the system
 * picker and camera, which need none, so no answer is awaited.
 */
public class PermissionHelper {

    public PermissionHelper(Fragment fragment) {
    }

    public void handlePermissionResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
