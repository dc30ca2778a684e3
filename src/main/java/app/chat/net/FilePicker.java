/*
 * Launches the system file picker from an Activity or a Fragment and later turns the returned Uri
 * into a file path. The host must pass its onActivityResult arguments to getResultPath, which
 * recognizes its own result by REQUEST_CODE.
 */
package app.chat.net;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.UriUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Picks a file with the system picker, under request code 2020.
 */
public class FilePicker {

    private static final int REQUEST_CODE = 2020;

    private static Intent pickIntent() {
        return new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*");
    }

    public static void pickFromActivity(Activity activity) {
        activity.startActivityForResult(pickIntent(), REQUEST_CODE);
    }

    public static void pickFromFragment(Fragment fragment) {
        fragment.startActivityForResult(pickIntent(), REQUEST_CODE);
    }

    /**
     * The picked file as a local path (copied into the cache under its own name when the picker
     * gives no file), or null for another request, a cancel or an unreadable pick.
     */
    public static String getResultPath(int requestCode, int resultCode, Intent data) {
        // A result for any other request code gives null, so the host can hand every result here
        // and still route the others elsewhere.
        if (requestCode != REQUEST_CODE || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return null;
        }
        Uri uri = data.getData();
        // First tries to map the Uri to an existing file without copying; a null here means a copy
        // is needed.
        File file = UriUtils.uri2FileNoCacheCopy(uri);
        if (file != null) {
            return file.getPath();
        }
        // Each copy goes into a new folder named by the current millisecond, so two picks with the
        // same display name don't overwrite each other.
        File copy = new File(new File(Utils.getApp().getCacheDir(), String.valueOf(System.currentTimeMillis())), WebUtils.displayName(Utils.getApp(), uri));
        try {
            // A failed write gives null, as does a Uri the resolver cannot open (the
            // FileNotFoundException below).
            return FileIOUtils.writeFileFromIS(copy, Utils.getApp().getContentResolver().openInputStream(uri)) ? copy.getPath() : null;
        } catch (FileNotFoundException e) {
            return null;
        }
    }
}
