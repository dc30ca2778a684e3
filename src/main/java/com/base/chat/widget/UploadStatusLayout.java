/*
 * A text view that callers show, hide and fill from a media item's upload fields.
 */
package com.base.chat.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.oblaria.httpclient.model.response.MediaInfo;

/**
 * The upload state over a media cell: its progress, or its failure (uploadStatus 2).
 */
public class UploadStatusLayout extends AppCompatTextView {

    public UploadStatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the item's state.
     */
    public void setStatus(MediaInfo.FileListBean item, boolean isUploading) {
        // Status 2 takes priority over progress; any other status shows the progress as a
        // percentage, so progress 40 shows "40%".
        setText(item.uploadStatus == 2 ? "上传失败" : item.progress + "%");
    }

    /**
     * Shows the view.
     */
    public void show() {
        setVisibility(VISIBLE);
    }

    /**
     * Hides the view.
     */
    public void hide() {
        setVisibility(GONE);
    }
}
