/*
 * Binds each group-send history record to a list row and shows its content in one of four forms
 * chosen by contenttype: text, a file icon, an audio bubble, or a cover image, with a play icon
 * added for video. Audio, video and image content arrive as JSON and are parsed into message
 * bodies before they are shown. Audio rows register a listener with the shared AudioPlayer under
 * the item id, so the voice icon animates during playback. Every row also shows a recipient count,
 * the creation time and the nicknames.
 */
package com.base.chat.feature.home.groupsend.adapter

import android.widget.LinearLayout
import android.widget.TextView

import com.oblaria.androidutils.widget.imageview.TmdImageView
import com.oblaria.httpclient.model.request.GroupSendReq
import com.oblaria.httpclient.model.response.GroupSendListResp
import com.oblaria.imclient.model.body.wx.msg.InnerMsgAudio
import com.oblaria.imclient.model.body.wx.msg.InnerMsgImage
import com.oblaria.imclient.model.body.wx.msg.InnerMsgVideo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.yixun.m1695072303.R

import app.chat.net.AudioBubbleUtils
import app.chat.net.AudioPlayer
import app.chat.net.ReplyJsonHelper
import app.chat.net.TextViewUtils

import java.util.Locale

class GroupSendAdapter() : BaseQuickAdapter<GroupSendListResp.GroupSendMsg, BaseViewHolder>
    (R.layout.group_send_list_item) {

    override fun convert(helper: BaseViewHolder?, item: GroupSendListResp.GroupSendMsg?) {
        helper?.apply {
            // This runs on every bind, so taps on the resend text and the delete icon reach the
            // adapter's item child click listener rather than the row click.
            addOnClickListener(R.id.groupSendAgainTv, R.id.groupSendDeleteIv)
            // Each branch sets all four content views, with true meaning visible, so a recycled
            // row that last showed another type is fully reset; a contenttype that matches no
            // branch changes none of them.
            when (item?.contenttype) {
                GroupSendReq.CONTENT_TYPE_TEXT -> {
                    setGone(R.id.groupSendContentTextTv, true)
                    setGone(R.id.groupSendContentOtherIv, false)
                    setGone(R.id.groupSendContentAudio, false)
                    setGone(R.id.groupSendContentVideoIcon, false)
                    getView<TextView>(R.id.groupSendContentTextTv)?.run {
                        TextViewUtils.setContentText(
                            this, item?.content, 0)
                    }
                }
                GroupSendReq.CONTENT_TYPE_FILE -> {
                    setGone(R.id.groupSendContentTextTv, false)
                    setGone(R.id.groupSendContentOtherIv, true)
                    setGone(R.id.groupSendContentAudio, false)
                    setGone(R.id.groupSendContentVideoIcon, false)
                    getView<TmdImageView>(R.id.groupSendContentOtherIv)
                            ?.setImageResource(R.drawable.icon_chat_file)
                }
                GroupSendReq.CONTENT_TYPE_AUDIO -> {
                    setGone(R.id.groupSendContentTextTv, false)
                    setGone(R.id.groupSendContentOtherIv, false)
                    setGone(R.id.groupSendContentAudio, true)
                    setGone(R.id.groupSendContentVideoIcon, false)
                    try {
                        // If parsing fails, the rest of this block is skipped, so the duration
                        // text, bubble width and play listener stay as the view last had them.
                        val bodyInnerMsgAudio = ReplyJsonHelper.toObj(
                            item?.content, InnerMsgAudio::class.java)
                        // For seconds = 7 this produces the text 7''.
                        val duration = String
                            .format(Locale.getDefault(), "%d''", bodyInnerMsgAudio.seconds)
                        setText(R.id.durationTextView, duration)
                        val tmdImg = getView<TmdImageView>(R.id.audioImageView)
                        // The bubble width is passed the clip length in seconds, widened to a
                        // Long.
                        AudioBubbleUtils.setBubbleWidth(getView<LinearLayout>(
                            R.id.groupSendContentAudio),
                            bodyInnerMsgAudio.seconds.toLong())
                        // Animate the voice icon while this item's audio is playing
                        AudioPlayer.getInstance().addPlayListener(
                            VoiceAnimListener(tmdImg),
                            item?.id.toString()
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                GroupSendReq.CONTENT_TYPE_VIDEO -> {
                    setGone(R.id.groupSendContentTextTv, false)
                    setGone(R.id.groupSendContentOtherIv, true)
                    setGone(R.id.groupSendContentAudio, false)
                    setGone(R.id.groupSendContentVideoIcon, true)
                    try {
                        val bodyInnerMsgVideo = ReplyJsonHelper.toObj(
                            item?.content, InnerMsgVideo::class.java)
                        // Video rows reuse the image view that images use and load the parsed
                        // cover URL into it; the play icon made visible above sits over it.
                        getView<TmdImageView>(R.id.groupSendContentOtherIv)
                            ?.load(bodyInnerMsgVideo.coverurl)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
                // Images and GIFs share one branch, and both load coverurl from the image body.
                GroupSendReq.CONTENT_TYPE_IMG, GroupSendReq.CONTENT_TYPE_GIF -> {
                    setGone(R.id.groupSendContentTextTv, false)
                    setGone(R.id.groupSendContentOtherIv, true)
                    setGone(R.id.groupSendContentAudio, false)
                    setGone(R.id.groupSendContentVideoIcon, false)
                    try {
                        val bodyInnerMsgImage = ReplyJsonHelper.toObj(
                            item?.content, InnerMsgImage::class.java)
                        getView<TmdImageView>(R.id.groupSendContentOtherIv)
                            ?.load(bodyInnerMsgImage.coverurl)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            // Type "1" counts the comma-separated uids, and any other type counts groupids. For
            // example, "12,34,56" gives 3 and a null list gives 0, while an empty string still
            // gives 1 because split returns one empty element.
            setText(R.id.groupSendNumTv, when {
                item?.type == "1" -> {
                    "${item?.uids?.split(",")?.size ?: 0}个接收方："
                }
                else -> {
                    "${item?.groupids?.split(",")?.size ?: 0}个接收方："
                }
            })
            setText(R.id.groupSendTimeTv,item?.createtime)
            setText(R.id.groupSendNamesTv, item?.nicks)
        }
    }

    /**
     * Keeps the row's image view, turns the audio_voice animation on when the player reports a
     * start and off when it reports a stop; a null view makes both calls do nothing.
     */
    class VoiceAnimListener(val view: TmdImageView?) :
        AudioPlayer.AudioPlayListener {
        override fun onPlayStart() {
            view?.apply {
                setAnimationPlaying(R.drawable.audio_voice, true)
            }
        }

        override fun onPlayStop() {
            view?.apply {
                setAnimationPlaying(R.drawable.audio_voice, false)
            }
        }

    }
}
