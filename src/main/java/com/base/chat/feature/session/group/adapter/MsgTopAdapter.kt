/*
 * Binds each pinned-message row in a dialog list from a WxTopMsgGetResp.DataBean, picking what to
 * show by msgtype. Each bind first resets the optional views, then sets the index and time and the
 * delete checkbox for edit mode. It then fills the per-type content: text or link with a
 * remembered expand state, or a fixed label plus a file name, audio bubble, cover image or media
 * count parsed from the msgcontent JSON through ReplyJsonHelper. Edit mode belongs to one adapter
 * instance, while the file progress lives in the companion and is shared by every instance and
 * every file row. Audio rows register an AudioPlayCallback with the shared AudioPlayer so the
 * row's icon animates during playback.
 */
package com.base.chat.feature.session.group.adapter

import android.graphics.drawable.ClipDrawable
import android.widget.ImageView
import android.widget.LinearLayout
import app.chat.net.AudioBubbleUtils
import app.chat.net.AudioPlayer
import app.chat.net.CheckBoxUtils
import app.chat.net.DateFormatUtils
import app.chat.net.ReplyJsonHelper
import com.base.chat.widget.textview.TextViewExpandableAnimation
import com.oblaria.androidutils.widget.imageview.TmdImageView
import com.oblaria.httpclient.model.response.MediaInfo
import com.oblaria.imclient.model.body.wx.WxTopMsgGetResp
import com.oblaria.imclient.model.body.wx.msg.InnerMsgAudio
import com.oblaria.imclient.model.body.wx.msg.InnerMsgFile
import com.oblaria.imclient.model.body.wx.msg.InnerMsgImage
import com.oblaria.imclient.model.body.wx.msg.InnerMsgVideo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.yixun.m1695072303.R
import java.util.Locale

class MsgTopAdapter() : BaseQuickAdapter<WxTopMsgGetResp.DataBean, BaseViewHolder>(R.layout.msg_top_dialog_item) {

    private var editMode:Boolean = false

    companion object {
        /**
         * Static state: when showProgress is true every file row draws the same progress, a
         * fraction that the level arithmetic in convert expects in 0..1.
         */
        var showProgress = false
        var progress = 0f
    }

    override fun convert(helper: BaseViewHolder?, item: WxTopMsgGetResp.DataBean?) {
        helper?.let {
            // Numbered from 1, so the first row reads "置顶消息 1".
            it.setText(R.id.tvIndex, "置顶消息 ${it.layoutPosition + 1}")
            it.setText(R.id.tvTime, DateFormatUtils.format(item?.msgtime, "yyyy-MM-dd HH:mm"))
            // Rows are recycled, so the clip icon, audio bubble and media-count label are set to
            // GONE on every bind. Only the branch for the current type shows them again.
            it.setGone(R.id.ivIcon2, false)
            it.setGone(R.id.chatTopAudio, false)
            it.setGone(R.id.mixType, false)
            val chatTopDeleteCheck = it.getView<ImageView>(R.id.chatTopDeleteCheck)
            if (chatTopDeleteCheck != null) {
                if (editMode) {
                    CheckBoxUtils.show(chatTopDeleteCheck)
                } else {
                    CheckBoxUtils.hide(chatTopDeleteCheck)
                }
                // Leaving edit mode also clears any earlier selection, so a recycled checkbox does
                // not come back checked.
                if (!editMode) {
                    chatTopDeleteCheck.isSelected = false
                }
            }
            when (item?.msgtype) {
                WxTopMsgGetResp.TOP_MSG_TYPE_TEXT -> {
                    it.setGone(R.id.ivMsg, false)
                    val tvContent = it.getView<TextViewExpandableAnimation>(R.id.tvContent)
                    tvContent?.apply {
                        setText(item.msgcontent)
                        setShrink(item.isShrink)
                        // Writes the expand state back into the item, so the row opens in the same
                        // state when it is bound again.
                        setOnStateChangeListener {
                            item.isShrink = it
                        }
                    }
                }
                WxTopMsgGetResp.TOP_MSG_TYPE_LINK -> {
                    it.setGone(R.id.ivMsg, false)
                    val tvContent = it.getView<TextViewExpandableAnimation>(R.id.tvContent)
                    tvContent?.apply {
                        setText(item.msgcontent)
                        setShrink(item.isShrink)
                        setOnStateChangeListener {
                            item.isShrink = it
                        }
                    }
                }
                WxTopMsgGetResp.TOP_MSG_TYPE_FILE -> {
                    try {
                        it.setVisible(R.id.ivMsg, true)
                        it.setImageResource(R.id.ivMsg, R.drawable.icon_chat_file)
                        val msgFile = ReplyJsonHelper.toObj(item?.msgcontent, InnerMsgFile::class.java)
                        val tvContent = it.getView<TextViewExpandableAnimation>(R.id.tvContent)
                        tvContent?.apply {
                            setText(msgFile?.filename)
                            // Clearing the listener stops a recycled view from writing its state
                            // into the item it showed before.
                            setShrink(true)
                            setOnStateChangeListener(null)
                        }
                        val img = it.getView<ImageView>(R.id.ivIcon2)
                        if (showProgress) {
                            it.setVisible(R.id.ivIcon2, true)
                            // The cast throws if the drawable is not a ClipDrawable, and the catch
                            // below absorbs it. ClipDrawable levels run 0..10000, so progress 0.25
                            // gives 7500 and shows three quarters of the icon, while progress 1
                            // gives 0 and hides it.
                            val ivDrawable = img.drawable as ClipDrawable
                            val level = (10000 * (1 - progress)).toInt()
                            ivDrawable.level = level
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                WxTopMsgGetResp.TOP_MSG_TYPE_AUDIO -> {
                    it.setVisible(R.id.ivMsg, false)
                    it.setVisible(R.id.chatTopAudio, true)
                    val tvContent = it.getView<TextViewExpandableAnimation>(R.id.tvContent)
                    tvContent?.apply {
                        setText("语音消息")
                        setShrink(true)
                        setOnStateChangeListener(null)
                    }
                    try {
                        // If parsing fails, the exception is swallowed. The row keeps the "语音消息"
                        // text without the bubble, its duration or a play listener.
                        val audio: InnerMsgAudio = ReplyJsonHelper.toObj(item?.msgcontent, InnerMsgAudio::class.java)
                        // Seconds render with two apostrophes, so 12 becomes "12''".
                        val strTime = String.format(Locale.getDefault(), "%d''", audio.seconds)
                        it.setText(R.id.durationTextView,strTime)
                        val audioImageView = it.getView<TmdImageView>(R.id.audioImageView)
                        AudioBubbleUtils.setBubbleWidth(it.getView<LinearLayout>(R.id.chatTopAudio), audio.seconds.toLong())
                        // The callback is registered under the item id as a string, and a new one
                        // is added on every bind of the row.
                        AudioPlayer.getInstance().addPlayListener(AudioPlayCallback(audioImageView), item?.id.toString())
                    } catch (e: Exception) {
                        it.setGone(R.id.chatTopAudio, false)
                    }
                }
                WxTopMsgGetResp.TOP_MSG_TYPE_VIDEO -> {
                    it.setVisible(R.id.ivMsg, true)
                    val tvContent = it.getView<TextViewExpandableAnimation>(R.id.tvContent)
                    tvContent?.apply {
                        setText("视频")
                        setShrink(true)
                        setOnStateChangeListener(null)
                    }
                    try {
                        val video = ReplyJsonHelper.toObj(item?.msgcontent, InnerMsgVideo::class.java)
                        it.getView<TmdImageView>(R.id.ivMsg).load(video.coverurl)
                    } catch (e:Exception) {
                        e.printStackTrace()
                    }
                }
                // GIF rows share the image branch and load the same coverurl field.
                WxTopMsgGetResp.TOP_MSG_TYPE_IMAGE, WxTopMsgGetResp.TOP_MSG_TYPE_GIF -> {
                    it.setVisible(R.id.ivMsg, true)
                    val tvContent = it.getView<TextViewExpandableAnimation>(R.id.tvContent)
                    tvContent?.apply {
                        setText("图片")
                        setShrink(true)
                        setOnStateChangeListener(null)
                    }
                    try {
                        val image = ReplyJsonHelper.toObj(item?.msgcontent, InnerMsgImage::class.java)
                        it.getView<TmdImageView>(R.id.ivMsg).load(image.coverurl)
                    } catch ( e : Exception) {
                        // A failed parse clears the image, so the row does not keep a cover from a
                        // recycled item.
                        it.getView<TmdImageView>(R.id.ivMsg).load(null)
                    }
                }
                WxTopMsgGetResp.TOP_MSG_TYPE_IMAGE_VIDEO_MIX -> {
                    try {
                        it.setVisible(R.id.ivMsg, true)
                        val  ivMsg = it.getView<TmdImageView>(R.id.ivMsg)
                        val mixMsg = ReplyJsonHelper.toObj(item?.msgcontent, MediaInfo::class.java)
                        // Without a fileList the text, count and cover are left unchanged. With an
                        // empty list the text is set but no count or cover appears.
                        if (mixMsg.fileList != null) {
                            val tvContent = it.getView<TextViewExpandableAnimation>(R.id.tvContent)
                            tvContent?.apply {
                                setText(mixMsg.text)
                                setShrink(true)
                                setOnStateChangeListener(null)
                            }
                            if (mixMsg.fileList.size > 0) {
                                // Three files give "3个多媒体". The cover comes from the first file
                                // only.
                                it.setText(R.id.mixType,mixMsg.fileList.size.toString() + "个多媒体")
                                it.setGone(R.id.mixType,true)
                                ivMsg.load(mixMsg.fileList[0].coverurl)
                            }
                        }
                    } catch (e:Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    fun isEditMode():Boolean {
        return editMode
    }

    /**
     * Only stores the flag, so rows change only when they are bound again.
     */
    fun setEditMode(_editMode:Boolean) {
        editMode = _editMode
    }


    /**
     * Turns the audio_voice animation on at playback start and off at stop. A null view makes both
     * calls do nothing.
     */
    class AudioPlayCallback internal constructor(private val view: TmdImageView?) : AudioPlayer.AudioPlayListener {

        override fun onPlayStart() {
            view?.setAnimationPlaying(R.drawable.audio_voice, true)
        }

        override fun onPlayStop() {
            view?.setAnimationPlaying(R.drawable.audio_voice, false)
        }
    }


}
