/*
 * Draws a voice message through the base holder's hooks: contentResId names the layout,
 * inflateContent finds its views once, and bindContent fills them on each bind. The listener is
 * one object per holder, registered with the shared player under the message id on each bind. It
 * starts and stops the icon animation as playback starts and stops. The tap handler captures the
 * message at the time the handler is built.
 */
package com.base.chat.feature.session.common.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import com.base.chat.feature.session.common.adapter.MsgAdapter;
import com.base.chat.feature.session.common.adapter.msg.TmdMsg;
import com.base.chat.feature.session.common.adapter.viewholder.base.MsgBaseViewHolder;
import com.chad.library.adapter.base.BaseViewHolder;
import com.oblaria.androidutils.widget.imageview.TmdImageView;
import com.oblaria.imclient.model.body.wx.msg.InnerMsgAudio;
import com.yixun.m1695072303.R;

import java.util.Locale;

import app.chat.net.AudioBubbleUtils;
import app.chat.net.AudioPlayer;
import app.chat.net.OnSingleClickListener;
import app.chat.net.UrlUtils;

/**
 * A voice message: its length in a bubble as wide as it is long; a tap plays it, its icon
 * animating while it plays.
 */
public class MsgAudioViewHolder extends MsgBaseViewHolder {
    private TmdImageView icon;
    private TextView duration;
    /**
     * Set on each bind before playback can start, so the listener animates the icon that matches
     * the message now shown.
     */
    private int iconRes;
    private final AudioPlayer.AudioPlayListener playListener = new AudioPlayer.AudioPlayListener() {
        @Override
        public void onPlayStart() {
            icon.setAnimationPlaying(iconRes, true);
        }

        @Override
        public void onPlayStop() {
            icon.setAnimationPlaying(iconRes, false);
        }
    };

    public MsgAudioViewHolder(MsgAdapter adapter) {
        super(adapter);
    }

    @Override
    public int contentResId() {
        return R.layout.tmd_msg_item_audio;
    }

    @Override
    public void inflateContent() {
        icon = (TmdImageView) findViewById(R.id.msgAudioIv);
        duration = (TextView) findViewById(R.id.msgAudioTv);
    }

    @Override
    public boolean isShowContentBg() {
        return true;
    }

    @Override
    public void bindContent(BaseViewHolder holder) {
        InnerMsgAudio audio = (InnerMsgAudio) getMessage().getContentObj();
        iconRes = getMessage().isSendMsg() ? R.drawable.audio_ownvoice : R.drawable.audio_voice;
        // Starts still, so a recycled row does not keep the previous message's animation.
        icon.setAnimationPlaying(iconRes, false);
        // Seconds followed by two apostrophes, e.g. 12 gives 12''.
        duration.setText(String.format(Locale.getDefault(), "%d''", audio.seconds));
        AudioBubbleUtils.setBubbleWidth(findViewById(R.id.msgAudioContainer), audio.seconds);
        AudioPlayer.getInstance().addPlayListener(playListener, getMessage().getId());
    }

    @Override
    public View.OnClickListener onContentClick() {
        final TmdMsg message = getMessage();
        return new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // A null url leaves nothing to play, and the tap is ignored.
                String url = UrlUtils.getFullUrl(((InnerMsgAudio) message.getContentObj()).url);
                if (url != null) {
                    AudioPlayer.getInstance().play(playListener, url, message.getId());
                }
            }
        };
    }
}
