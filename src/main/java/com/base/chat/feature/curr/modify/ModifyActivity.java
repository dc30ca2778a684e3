/*
 * Lets the user edit one text. start passes the edit type, the target id and the current text as
 * extras. onCreate reads the type back by its enum name to title the toolbar, and prefills the box
 * with the text. The save button sends a remark-name request with the id and the new text. Only
 * when the server accepts does the screen store the pair in the local remark table, replacing any
 * earlier row, and close; on failure a toast shows the message and the screen stays open.
 */
package com.base.chat.feature.curr.modify;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.base.chat.feature.curr.modify.model.ModifyType;
import com.oblaria.httpclient.model.request.RemarkNameReq;
import com.yixun.m1695072303.R;

import app.chat.net.AppActivity;
import app.chat.net.ChatDatabase;
import app.chat.net.HttpCallback;
import app.chat.net.RemarkFriend;
import app.chat.net.ToastUtils;

/**
 * Edits one text of a user: the box starts with the current text, and "完成" saves it on the
 * server and in the remark table and closes the screen. A USER_REMARK_NAME is the remark name of
 * the friend whose uid is the id.
 */
public class ModifyActivity extends AppActivity {

    public static void start(Context context, ModifyType type, String id, String text) {
        context.startActivity(new Intent(context, ModifyActivity.class)
                .putExtra("type", type.name()).putExtra("id", id).putExtra("text", text));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tmd_modify_activity);
        // valueOf throws when the extra is missing or is not a constant name, so the screen has to
        // be opened through start.
        ModifyType type = ModifyType.valueOf(getIntent().getStringExtra("type"));
        ((Toolbar) findViewById(R.id.titleBar)).setTitle(type.titleResId);
        EditText content = findViewById(R.id.et_content);
        content.setText(getIntent().getStringExtra("text"));
        findViewById(R.id.btn_save).setOnClickListener(v -> save(content.getText().toString()));
    }

    private void save(String text) {
        new RemarkNameReq(getIntent().getStringExtra("id"), text).get(new HttpCallback<String>() {
            @Override
            public void onResult(String data) {
                ChatDatabase.getDaoSession().getRemarkFriendTableDao().insertOrReplace(new RemarkFriend(getIntent().getStringExtra("id"), text));
                finish();
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.showToast(message);
            }
        });
    }
}
