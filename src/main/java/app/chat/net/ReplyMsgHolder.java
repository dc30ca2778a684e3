/*
 * Renders the quoted message inside a chat item's reply area. init stores the container, context
 * and message and looks up one root view per reply kind. bindReply hides every root, then shows
 * and fills only the root that matches the reply type, and attaches a click action such as a
 * preview, a player, a download prompt, a card page or audio playback. Every binder uses
 * fillSenderNick to set the sender label. Fields such as imgUrl, videoUrl, fileMsg and audioMsg
 * hold the values from the latest bind, which the click listeners read when tapped.
 */
package app.chat.net;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.chat.feature.session.common.action.reply.ViewMsgTextReplyActivity;
import com.base.chat.feature.session.common.adapter.MsgAdapter;
import com.base.chat.feature.session.common.adapter.msg.TmdMsg;
import com.base.chat.feature.browser.webview.TmdWebActivity;
import com.oblaria.androidutils.feature.player.VideoPlayerActivity;
import com.oblaria.androidutils.widget.imageview.TmdImageView;
import com.oblaria.httpclient.model.response.MediaInfo;
import com.oblaria.imclient.model.body.wx.msg.InnerMsgAudio;
import com.oblaria.imclient.model.body.wx.msg.InnerMsgCard;
import com.oblaria.imclient.model.body.wx.msg.InnerMsgFile;
import com.oblaria.imclient.model.body.wx.msg.InnerMsgImage;
import com.oblaria.imclient.model.body.wx.msg.InnerMsgVideo;
import com.yixun.m1695072303.R;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import kotlin.Pair;

public class ReplyMsgHolder {
    public Context context;
    /**
     * Every binder reads msg.getReplyMsg(), so init must set this before bindReply runs.
     */
    public TmdMsg msg;
    public ViewGroup container;
    public View imgRoot;
    public View videoRoot;
    public View textRoot;
    public View fileRoot;
    public View audioRoot;
    public View cardRoot;
    public TmdMsg getMsg() {
        return msg;
    }

    /**
     * Must run before bindReply: it fixes the container whose children bindViews looks up, and
     * calling it with a new container rebinds all roots.
     */
    public void init(ViewGroup container, Context context, TmdMsg msg) {
        this.container = container;
        this.context = context;
        this.msg = msg;
        bindViews();
    }

    /**
     * findViewById returns null for an id the container lacks; showView and hideView skip null
     * roots.
     */
    public final void bindViews() {
        imgRoot = container.findViewById(R.id.replyImgRoot);
        textRoot = container.findViewById(R.id.replyTextRoot);
        videoRoot = container.findViewById(R.id.replyVideoRoot);
        fileRoot = container.findViewById(R.id.replyFileRoot);
        audioRoot = container.findViewById(R.id.replyAudioRoot);
        cardRoot = container.findViewById(R.id.replyCardRoot);
        mixRoot = container.findViewById(R.id.replyImgVideoMixRoot);
    }

    /**
     * Kept as fields rather than captured, so a listener on a reused holder reads the values from
     * the most recent bind.
     */
    public String imgUrl;
    public String videoUrl;
    public InnerMsgFile fileMsg;
    public InnerMsgAudio audioMsg;

    public void bindReply(Activity hostActivity, MsgAdapter adapter) {
        try {
            // All roots are hidden first, so a reused holder never shows the previous reply's view
            // next to the new one.
            hideReplyViews();
            // When AppFlags.showRecalledReply is off, a reply whose content is exactly "消息已被撤回"
            // leaves every root hidden.
            if (!AppFlags.showRecalledReply && Objects.equals(msg.getReplyMsg().getContent(), "消息已被撤回")) {
                return;
            }
            // IMAGE and GIF share the image binder, and a type with no case leaves everything
            // hidden. Any exception from a binder is printed and swallowed, so the rest of the
            // item still renders.
            switch (msg.getReplyMsg().getType()) {
                case IMAGE:
                case GIF:
                    bindImageReply(adapter);
                    break;
                case VIDEO:
                    bindVideoReply(adapter);
                    break;
                case FILE:
                    bindFileReply(hostActivity, adapter);
                    break;
                case AUDIO:
                    bindAudioReply(adapter);
                    break;
                case TEXT:
                    bindTextReply(adapter);
                    break;
                case CARD:
                    bindCardReply(adapter);
                    break;
                case IMAGE_MIX_VIDEO:
                    bindMixReply(adapter);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public View mixRoot;

    public final void bindMixReply(MsgAdapter adapter) {
        try {
            // A mixed reply keeps its media in the content string as JSON; a null parse result
            // leaves mixRoot hidden.
            MediaInfo mediaInfo = ReplyJsonHelper.fromJson(msg.getReplyMsg().getContent(), MediaInfo.class);
            if (mediaInfo == null) return;
            showView(mixRoot);
            fillSenderNick(mixRoot, adapter);
            TmdImageView mixIv = mixRoot.findViewById(R.id.replyItemImgIv);
            TextView mixCaptionTv = mixRoot.findViewById(R.id.replyItemContentTv);
            TextView mixAmountTv = mixRoot.findViewById(R.id.replyImgCountTv);
            // The caption is shown, and opens the full text on tap, only when it is non-empty;
            // otherwise both the view and its listener are cleared, so a reused row keeps neither.
            if (!TextUtils.isEmpty(mediaInfo.text)) {
                TextViewUtils.setContentText(
                        mixCaptionTv,
                        mediaInfo.text,
                        0
                );
                mixCaptionTv.setVisibility(View.VISIBLE);
                mixCaptionTv.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        ViewMsgTextReplyActivity.startTextReply(
                                context, v, mediaInfo.text
                        );
                    }
                });
            } else {
                mixCaptionTv.setVisibility(View.GONE);
                mixCaptionTv.setOnClickListener(null);
            }
            ArrayList<String> urls = new ArrayList<>();
            if (mediaInfo.fileList != null) {
                for (MediaInfo.FileListBean fileListBean : mediaInfo.fileList) {
                    urls.add(fileListBean.url);
                }
            }
            // Only the first file's cover becomes the thumbnail, while the label counts every URL;
            // for example, three files give "3个媒体文件".
            if (mediaInfo.fileList != null && mediaInfo.fileList.size() > 0) {
                MediaInfo.FileListBean fileListBean = mediaInfo.fileList.get(0);
                mixIv.load(
                        fileListBean.coverurl
                );
                mixAmountTv.setText(
                        urls.size() + "个媒体文件"
                );
            }
            mixRoot.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if (urls.size() > 0) {
                        // Opens the viewer at index 0 over every collected URL; with no files the
                        // tap does nothing.
                        ImageViewer.getInstance().showImages(v, 0, urls.toArray(new String[0]));
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void bindCardReply(MsgAdapter adapter) {
        // The cast expects a CARD reply to carry an InnerMsgCard body; a null body leaves cardRoot
        // hidden.
        InnerMsgCard innerMsgCard = (InnerMsgCard) msg.getReplyMsg().getBody();
        if (innerMsgCard == null) return;
        showView(cardRoot);
        fillSenderNick(cardRoot, adapter);
        TmdImageView cardIv = cardRoot.findViewById(R.id.replyCardAvatar);
        TextView cardNameTv = cardRoot.findViewById(R.id.replyCardUsrNameTxv);
        ImageView cardTypeIv = cardRoot.findViewById(R.id.replyCardTypeIv);
        TextView cardTypeTv = cardRoot.findViewById(R.id.replyCardTypeTxv);
        cardIv.load(innerMsgCard.bizavatar);
        // cardtype 1 gets the personal-card label and icon and cardtype 2 the group ones; other
        // values leave whatever the views already showed.
        if (innerMsgCard.cardtype == 1) {
            cardTypeTv.setText("个人名片");
            cardTypeIv.setImageResource(R.drawable.ic_user_card_type_session);
        } else if (innerMsgCard.cardtype == 2) {
            cardTypeTv.setText("群名片");
            cardTypeIv.setImageResource(R.drawable.ic_group_card_type_session);
        }
        cardNameTv.setText(DisplayText.safeText(innerMsgCard.bizname));
        cardRoot.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (innerMsgCard == null) return;
                String bizid = innerMsgCard.bizid;
                if (innerMsgCard.cardtype == 1) {
                    adapter.getCardPresenter().openUserCard(v.getContext(), bizid);
                } else if (innerMsgCard.cardtype == 2) {
                    // A group card also passes shareFromUid, converted to a string.
                    adapter.getCardPresenter().openGroupCard(v.getContext(), bizid, String.valueOf(innerMsgCard.shareFromUid));
                }
            }
        });
    }

    public final void bindTextReply(MsgAdapter adapter) {
        showView(textRoot);
        fillSenderNick(textRoot, adapter);
        TextView replyContent = textRoot.findViewById(R.id.replyItemContentTv);
        if (replyContent != null) {
            // The displayed text comes from msg.getReplyContent(), while the recall check below
            // compares the reply message's raw content.
            TextViewUtils.setContentText(replyContent, msg.getReplyContent(), 0);
            // A recalled reply gets no click action, and the listener left over from an earlier
            // bind is removed.
            if (!Objects.equals(msg.getReplyMsg().getContent(), "消息已被撤回")) {
                textRoot.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        ViewMsgTextReplyActivity.startTextReply(context, v, getMsg().getReplyContent());
                    }
                });
            } else {
                textRoot.setOnClickListener(null);
            }
        }
    }

    public final void bindAudioReply(MsgAdapter adapter) {
        // Stored in a field because the click listener reads it again through getAudioMsg.
        audioMsg = (InnerMsgAudio) msg.getReplyMsg().getBody();
        if (audioMsg == null)
            return;
        showView(audioRoot);
        fillSenderNick(audioRoot, adapter);
        audioContainer = audioRoot.findViewById(R.id.replyAudioContainer);
        LinearLayout leftLl = audioRoot.findViewById(R.id.replyAudioLeftLL);
        TmdImageView leftAudioIv = audioRoot.findViewById(R.id.replyAudioLeftIv);
        TextView leftAudioTv = audioRoot.findViewById(R.id.replyAudioLeftTv);
        LinearLayout rightLl = audioRoot.findViewById(R.id.replyAudioRightLL);
        TmdImageView rightAudioIv = audioRoot.findViewById(R.id.replyAudioRightIv);
        TextView rightAudioTv = audioRoot.findViewById(R.id.replyAudioRightTv);
        // A message the user sent uses the right-hand layout and the own-voice icon, and a
        // received one the left; the chosen views and icon are stored for playListener.
        if (msg.isSendMsg()) {
            leftLl.setVisibility(View.GONE);
            rightLl.setVisibility(View.VISIBLE);
            iconView = rightAudioIv;
            durationView = rightAudioTv;
            iconRes = R.drawable.audio_ownvoice;
        } else {
            rightLl.setVisibility(View.GONE);
            leftLl.setVisibility(View.VISIBLE);
            iconView = leftAudioIv;
            durationView = leftAudioTv;
            iconRes = R.drawable.audio_voice;
        }
        // The duration is shown as seconds followed by two apostrophes; for example, 12 gives
        // 12''.
        durationView.setText(String.format(Locale.getDefault(), "%d''", audioMsg.seconds));
        AudioBubbleUtils.setBubbleWidth(audioContainer, audioMsg.seconds);
        // playListener is registered under this message's id, the same id that play receives on
        // tap.
        AudioPlayer.getInstance().addPlayListener(playListener, getMsg().getId());
        audioRoot.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (getAudioMsg() == null) return;
                // A relative URL is made absolute before playback; a null result skips it.
                String audio_url = UrlUtils.getFullUrl(getAudioMsg().url);
                if (audio_url == null) return;
                AudioPlayer.getInstance().play(playListener, audio_url, getMsg().getId());
            }
        });
    }

    public FrameLayout audioContainer;
    public TmdImageView iconView;
    public TextView durationView;
    public int iconRes;
    /**
     * One listener per holder, which animates whichever icon the latest bindAudioReply chose, so
     * iconView must be set before a playback event arrives.
     */
    public final AudioPlayer.AudioPlayListener playListener = new AudioPlayer.AudioPlayListener() {
        @Override
        public void onPlayStart() {
            iconView.setAnimationPlaying(iconRes, true);
        }

        @Override
        public void onPlayStop() {
            iconView.setAnimationPlaying(iconRes, false);
        }
    };

    public final void bindFileReply(Activity hostActivity, MsgAdapter adapter) {
        // With a null body, the labels are blanked and the generic icon is set, and fileRoot is
        // not shown here.
        fileMsg = (InnerMsgFile) msg.getReplyMsg().getBody();
        TextView fileName = fileRoot.findViewById(R.id.replyFileNameTv);
        TextView fileSize = fileRoot.findViewById(R.id.replyFileSizeTv);
        ImageView fileIcon = fileRoot.findViewById(R.id.replyFileIcon);
        TextView isDownloadTv = fileRoot.findViewById(R.id.replyIsDownloadedTv);
        if (fileMsg == null) {
            fileName.setText("");
            fileSize.setText("");
            fileIcon.setImageResource(R.drawable.tmd_file_icon_other);
            return;
        }
        showView(fileRoot);
        fillSenderNick(fileRoot, adapter);
        fileName.setText(DisplayText.safeText(fileMsg.filename));
        fileSize.setText(TmdWebActivity.formatFileSize(fileMsg.size));
        fileIcon.setImageResource(FileDownloadUtil.INSTANCE.getFileIconRes(fileMsg.fileicontype));
        // The downloaded marker shows only when a completed download is found and its Long value
        // is non-null.
        Pair<Boolean, Long> downloadInfo = FileDownloadUtil.INSTANCE.findCompletedDownload(AppContext.get(), fileMsg.url);
        if (downloadInfo.getFirst()) {
            if (downloadInfo.getSecond() != null) {
                isDownloadTv.setVisibility(View.VISIBLE);
            } else {
                isDownloadTv.setVisibility(View.GONE);
            }
        } else {
            isDownloadTv.setVisibility(View.GONE);
        }
        fileRoot.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (getFileMsg() == null) return;
                // The download prompt is skipped when the host activity is missing, finishing or
                // destroyed.
                if (hostActivity == null || hostActivity.isFinishing() || hostActivity.isDestroyed()) return;
                FileDownloadUtil.INSTANCE.confirmDownload(v, hostActivity, getFileMsg());
            }
        });
    }

    private InnerMsgFile getFileMsg() {
        return fileMsg;
    }

    private InnerMsgAudio getAudioMsg() {
        return audioMsg;
    }

    public final void bindVideoReply(MsgAdapter adapter) {
        // InnerMsgVideo is a MediaInfo.FileListBean, so coverurl and url come from that shared
        // type.
        MediaInfo.FileListBean video = (InnerMsgVideo) msg.getReplyMsg().getBody();
        if (video == null) {
            return;
        }
        showView(videoRoot);
        fillSenderNick(videoRoot, adapter);
        TmdImageView imgIv = videoRoot.findViewById(R.id.replyItemVideoIv);
        // Only the relative URL is kept; it is made absolute when tapped, just before the player
        // starts.
        videoUrl = video.url;
        imgIv.load(
                video.coverurl
        );
        videoRoot.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (getVideoUrl() != null) {
                    VideoPlayerActivity.start(v.getContext(), UrlUtils.getFullUrl(getVideoUrl()));
                }
            }
        });
    }

    private String getVideoUrl() {
        return videoUrl;
    }

    public final void bindImageReply(MsgAdapter adapter) {
        try {
            // The thumbnail loads coverurl, while a tap previews url, which is stored for the
            // listener.
            MediaInfo.FileListBean img = (InnerMsgImage) msg.getReplyMsg().getBody();
            if (img == null) {
                return;
            }
            showView(imgRoot);
            fillSenderNick(imgRoot, adapter);
            TmdImageView imgIv = imgRoot.findViewById(R.id.replyItemImgIv);
            imgUrl = img.url;
            imgIv.load(
                    img.coverurl
            );
            imgRoot.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    if (getImgUrl() != null) {
                        ImageViewer.getInstance().preview(
                                view,
                                getImgUrl()
                        );
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String getImgUrl() {
        return imgUrl;
    }

    /**
     * Used by every binder; each root must contain replyItemNickTv and replyItemNickColonTv.
     */
    public final void fillSenderNick(View root, MsgAdapter adapter) {
        TextView replyNick = root.findViewById(R.id.replyItemNickTv);
        TextView replyNickFlag = root.findViewById(R.id.replyItemNickColonTv);
        if (msg.getReplyMsg() != null) {
            // For a recalled reply, both the nickname and its colon are hidden, though the name
            // text is still filled in below.
            replyNickFlag.setVisibility(Objects.equals(msg.getReplyMsg().getContent(), "消息已被撤回") ? View.GONE : View.VISIBLE);
            replyNick.setVisibility(Objects.equals(msg.getReplyMsg().getContent(), "消息已被撤回") ? View.GONE : View.VISIBLE);
        }
        if (msg.isP2PMsg()) {
            int sender = msg.getReplyMsg().getUid();
            // In a one-to-one chat with no session table, the name text is left as it was.
            ChatEntity table = adapter.sessionTable;
            if (table != null) {
                // A sender other than table.getPeerUid() (the peer) is shown with
                // EmojiConfig.getMyNickName(). The peer gets the session remark, or the nickname if
                // the remark is empty.
                if (sender != table.getPeerUid()) {
                    replyNick.setText(EmojiConfig.getMyNickName());
                } else {
                    String name = adapter.sessionTable.getRemark();
                    String nickname = adapter.sessionTable.getNickName();
                    replyNick.setText(TextUtils.isEmpty(name) ? nickname : name);
                }
            }
        } else {
            try {
                // In a group, the owner gets the owner badge and managers get the manager badge
                // before the name. Anyone else gets a null drawable, which clears a badge left on
                // a reused view.
                if (adapter.mGroupMgrMsgResp != null) {
                    // Owner and manager ids are compared as strings, so the int uid is converted
                    // first.
                    String userID = "" + msg.getReplyMsg().getUid();
                    boolean isOwner = Objects.equals(adapter.mGroupMgrMsgResp.getOwner(), userID);
                    boolean isMgr = adapter.mGroupMgrMsgResp.getManagers().contains(userID);
                    Drawable drawable = null;
                    if (isOwner) {
                        drawable = DrawableUtils.getDrawable(R.drawable.tmd_ic_group_owner);
                    } else if (isMgr) {
                        drawable = DrawableUtils.getDrawable(R.drawable.tmd_ic_group_mgr);
                    }
                    if (drawable != null) {
                        // setCompoundDrawables draws nothing without bounds, so the drawable's
                        // minimum size is used.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    }
                    replyNick.setCompoundDrawables(drawable, null, null, null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            String name = null;
            try {
                // The cached nickname wins; if it is empty or the lookup throws, the reply
                // message's own nick is shown.
                name = NickNameCache.getNickName("" + msg.getReplyMsg().getUid());
            } catch (Exception e) {
                e.printStackTrace();
            }
            replyNick.setText(TextUtils.isEmpty(name) ? msg.getReplyMsg().getNick() : name);
        }
    }

    public final void showView(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public final void hideView(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Called at the start of bindReply; null roots are skipped.
     */
    public final void hideReplyViews() {
        hideView(imgRoot);
        hideView(textRoot);
        hideView(videoRoot);
        hideView(fileRoot);
        hideView(audioRoot);
        hideView(cardRoot);
        hideView(mixRoot);
    }
}
