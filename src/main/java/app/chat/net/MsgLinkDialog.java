/*
 * Builds an AlertDialog that shows the url argument. The open button starts TmdWebActivity,
 * anchored at the activity's decor view, and the copy button puts the url on the clipboard.
 */
package app.chat.net;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.base.chat.feature.browser.webview.TmdWebActivity;

/**
 * Asks what to do with a tapped link (argument "url"): open it in the in-app browser or copy it.
 */
public class MsgLinkDialog extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // requireArguments throws when the fragment has no arguments; a Bundle without the "url"
        // key gives null.
        String url = requireArguments().getString("url");
        View anchor = requireActivity().getWindow().getDecorView();
        return new AlertDialog.Builder(requireContext())
                .setMessage(url)
                .setPositiveButton("打开", (dialog, which) -> TmdWebActivity.start(requireContext(), anchor, url))
                .setNegativeButton("复制", (dialog, which) -> ClipboardUtil.copy(url))
                .create();
    }
}
