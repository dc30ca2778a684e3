/*
 * Full-screen viewer that shows one chat message's text with its links made tappable, and opens a
 * link dialog when one of them is tapped. A static starter passes the text as an intent extra and
 * zooms the screen in from the tapped view. While alive, the screen is subscribed to the chat
 * event bus. Link taps tagged with this screen's source label raise the dialog, and the close
 * button or swipe-back dismisses the screen.
 */
package com.base.chat.feature.session.common.action.reply;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;

import com.yixun.m1695072303.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.chat.net.ChatManager;
import app.chat.net.BaseActivity;
import app.chat.net.MsgLinkDialog;
import app.chat.net.MsgLinkEvent;
import app.chat.net.OnSingleClickListener;
import app.chat.net.TextViewUtils;
import app.chat.net.ViewMsgTextReplyActivityBinding;

//会话消息回复
public class ViewMsgTextReplyActivity extends BaseActivity<ViewMsgTextReplyActivityBinding> {
    public static void startTextReply(Context context, View scale, String content) {
        Intent intent = new Intent(context, ViewMsgTextReplyActivity.class);

        // 传递参数
        intent.putExtra("reply_Content", content);
        // The animation starts at the given view's top-left corner (offset 0,0) and grows from
        // that view's current width and height.
        ActivityOptionsCompat scaleUpAnimation = ActivityOptionsCompat.makeScaleUpAnimation(scale, scale.getWidth(), scale.getHeight(), 0, 0);

        ContextCompat.startActivity(context, intent, scaleUpAnimation.toBundle());
    }

    @Override
    public Integer getTitleResId() {
        // No title resource is supplied, matching the untitled full-screen window set up in
        // onCreate.
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_msg_text_reply_activity;
    }

    @Override
    public View getContentView() {
        return binding.contentView;
    }

    @Override
    public Boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    public Integer getTransitionType() {
        return -1;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // 设置无标题、全屏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // These window settings come before super.onCreate because requestWindowFeature must run
        // before any content view is added.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);

        // 设置聊天消息
        String replyContent = getIntent().getStringExtra("reply_Content");
        // The "reply_text" tag labels link taps from this view, matching the source check in
        // onMsgLinkEvent so that taps raised by other screens are ignored here.
        TextViewUtils.setLinkifiedText(null, binding.replyTextView, replyContent, 0, "reply_text", null);

        // 注册消息链接点击监听
        ChatManager.getInstance().getEventBus().register(this);

        // 点击关闭
        binding.closeView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                ViewMsgTextReplyActivity.this.finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Pairs the registration in onCreate so the bus stops delivering events to this finished
        // screen.
        ChatManager.getInstance().getEventBus().unregister(this);
        // 取消注册消息链接点击监听
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgLinkEvent(MsgLinkEvent event) {
        String url = event.url;
        // Blank urls are skipped, and only events carrying this screen's tag open the dialog,
        // which receives the url through its arguments bundle.
        if (!TextUtils.isEmpty(url) && event.source == "reply_text") {
            //弹出链接对话框
            MsgLinkDialog dialog = new MsgLinkDialog();
            Bundle bundle=new Bundle();
            bundle.putString("url",url);
            dialog.setArguments(bundle);
            dialog.show(getSupportFragmentManager(), "MsgLinkDialog");
        }
    }
}
