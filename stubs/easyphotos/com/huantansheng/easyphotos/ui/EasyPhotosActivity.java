package com.huantansheng.easyphotos.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.UriUtils;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.setting.Setting;

import java.io.File;
import java.util.ArrayList;

/**
 * Stand-in for EasyPhotos' album screen (the library is not served): hands on to the system
 * picker or camera and returns the picked files, as local files, as Photos under
 * "keyOfEasyPhotosResult". Asked for a caption, it then shows a caption field and a merge switch,
 * returned as "key_msg_text" and "key_is_msg_merge" when Send is tapped.
 */
public class EasyPhotosActivity extends Activity {
    public static final String EXTRA_CAMERA = "camera";
    public static final String EXTRA_CAPTION = "caption";
    private File shot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent;
        if (getIntent().getBooleanExtra(EXTRA_CAMERA, false)) {
            shot = new File(getCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, Setting.fileProviderAuthority, shot))
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*")
                    .putExtra(Intent.EXTRA_MIME_TYPES, Setting.v ? new String[]{"image/*", "video/*"} : new String[]{"image/*"})
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, Setting.count > 1);
        }
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<Photo> photos = new ArrayList<>();
        if (resultCode == RESULT_OK && shot != null) {
            photos.add(new Photo(shot.getName(), Uri.fromFile(shot), shot.getPath(), "image/jpeg", 0));
        } else if (resultCode == RESULT_OK && data != null) {
            ClipData clip = data.getClipData();
            int count = clip != null ? clip.getItemCount() : data.getData() != null ? 1 : 0;
            // The system picker does not enforce the count, so picks past Setting.count are
            // dropped here. So are picks that UriUtils cannot map to a file. EasyPhotos' own album
            // stops selection at the count in its UI.
            for (int i = 0; i < Math.min(count, Setting.count); i++) {
                Uri uri = clip != null ? clip.getItemAt(i).getUri() : data.getData();
                File file = UriUtils.uri2File(uri);
                if (file != null) {
                    // Duration stays 0 here even for a picked video, whereas EasyPhotos fills in a
                    // video's length.
                    photos.add(new Photo(file.getName(), uri, file.getPath(), getContentResolver().getType(uri), 0));
                }
            }
        }
        Intent result = new Intent().putParcelableArrayListExtra("keyOfEasyPhotosResult", photos);
        if (photos.isEmpty() || !getIntent().getBooleanExtra(EXTRA_CAPTION, false)) {
            setResult(photos.isEmpty() ? RESULT_CANCELED : RESULT_OK, result);
            finish();
            return;
        }
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        EditText caption = new EditText(this);
        caption.setHint("添加说明");
        CheckBox merge = new CheckBox(this);
        merge.setText("合并发送");
        Button send = new Button(this);
        send.setText("发送(" + photos.size() + ")");
        send.setOnClickListener(v -> {
            setResult(RESULT_OK, result.putExtra("key_msg_text", caption.getText().toString()).putExtra("key_is_msg_merge", merge.isChecked()));
            finish();
        });
        form.addView(caption);
        form.addView(merge);
        form.addView(send);
        setContentView(form);
    }
}
