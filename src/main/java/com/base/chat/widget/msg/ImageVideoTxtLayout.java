/*
 * Shows the images and videos of one chat message in a grid picked by how many media items the
 * message has, from one to nine. bindImageList is the entry point. It first hides every grid
 * already cached in the imageLayout fields. It then finds the grid for the list size, caching it
 * on first use, makes it visible and binds its cells in list order. The multi-item grids bind each
 * cell through bindImageItem, which loads the cover, sets the video badge, decides whether the
 * upload progress overlay shows and attaches the holder's click and long-click listeners. The nine
 * cached grid references are the only state, filled lazily and reused on every later bind of the
 * same count.
 */
package com.base.chat.widget.msg;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.base.chat.feature.session.common.adapter.MsgAdapter;
import com.base.chat.feature.session.common.adapter.msg.TmdMsg;
import com.base.chat.feature.session.common.adapter.viewholder.MsgImageMixVideoTxtViewHolder;
import com.base.chat.widget.UploadStatusLayout;
import com.oblaria.androidutils.widget.imageview.TmdImageView;
import com.oblaria.httpclient.model.response.MediaInfo;
import com.yixun.m1695072303.R;

import java.util.List;

import app.chat.net.Logger;

/**
 * Host view whose child hierarchy is expected to contain the grids with ids msg_view1 to
 * msg_view9. It holds no message data itself, only references to those grids once they have been
 * looked up.
 */
public class ImageVideoTxtLayout extends FrameLayout {

    /**
     * Grid for a one-item message, looked up by id msg_view1 the first time a one-item list is
     * bound. The nine fields follow the same scheme, numbered by item count. Each stays null until
     * bindImageList meets that count, which also limits what hideAllImageLayouts can hide.
     */
    public View imageLayout1;
    public View imageLayout2;
    public View imageLayout3;
    public View imageLayout4;
    public View imageLayout5;
    public View imageLayout6;
    public View imageLayout7;
    public View imageLayout8;
    public View imageLayout9;

    /**
     * None of the constructors looks up the grids, so every imageLayout field starts null and is
     * filled only by bindImageList.
     */
    public ImageVideoTxtLayout(@NonNull Context context) {
        super(context);
    }

    public ImageVideoTxtLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageVideoTxtLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The parameter can be any grid. A null view is ignored.
     */
    private void setItemVisible(View imageLayout) {
        if (imageLayout != null) {
            imageLayout.setVisibility(VISIBLE);
        }
    }

    /**
     * Loads only the cover URL, with no size hint. The one-item grid in bindImageList does not use
     * this method and instead passes cover width and height once an item has finished uploading. A
     * null view or item returns without loading anything, leaving the previous image in place.
     */
    public final void loadCover(TmdImageView iv, MediaInfo.FileListBean item, boolean isUploading) {
        if (iv == null || item == null) return;
        String uri = item.coverurl;
        iv.load(uri);
    }

    /**
     * The click listener is built from the item and the sender flag, so each cell reports its own
     * FileListBean, while the long-click listener is built without any item. The view is not
     * null-checked here, so a missing image view throws, and in bindImageList that lands in the
     * catch at the end.
     */
    public final void bindClickListeners(MsgImageMixVideoTxtViewHolder holder, boolean isSelfSend, View view, MediaInfo.FileListBean item) {
        view.setOnClickListener(holder.onChildItemClick(isSelfSend, item));
        view.setOnLongClickListener(holder.onChildItemLongClick());
    }

    /**
     * Binds one cell of a grid with two to nine items: cover, badge, progress overlay, then
     * listeners. The overlay takes its message from holder.getMessage(), not from a parameter, so
     * it reflects whatever message the holder currently returns. item is read for isUploading
     * before any null check, so a null item throws here.
     */
    public final void bindImageItem(MsgImageMixVideoTxtViewHolder holder, boolean isSelfSend, MediaInfo.FileListBean item, TmdImageView imageView, ImageView videoFlagIV, UploadStatusLayout progress) {
        loadCover(imageView, item, item.isUploading);
        updateVideoFlag(videoFlagIV, item);
        updateUploadProgress(progress, holder.getMessage(), item);
        bindClickListeners(holder, isSelfSend, imageView, item);
    }


    /**
     * Pushes the item's state into the overlay, then decides visibility. The overlay shows if the
     * item is uploading and the message is not from the local DB, or if uploadStatus is 2, or if
     * the message is local-unsent and not from the local DB. Example: isUploading true and
     * isFromLocalDb false gives shown. The same item with isFromLocalDb true, uploadStatus 0 and
     * isLocalUnSended false gives hidden. Any null argument leaves the overlay exactly as it was.
     */
    public final void updateUploadProgress(UploadStatusLayout progress, TmdMsg message, MediaInfo.FileListBean item) {
        if (progress == null || item == null || message == null) {
            return;
        }
        // setStatus receives the message-level uploading flag, while the visibility test below
        // uses the item-level flag, so for a multi-item message these two inputs can disagree.
        progress.setStatus(item, message.isUploading());
        Logger.d("initProgressBar", " item.isUploading " + item.isUploading + " !message.isFromLocalDb() " + (!message.isFromLocalDb()));
        // For a message loaded from the local DB, two of the three branches are cut off by
        // isFromLocalDb, so only uploadStatus == 2 can make the overlay appear. Example:
        // isUploading true, isFromLocalDb true, uploadStatus 2 gives shown. Change uploadStatus to
        // 1 and it is hidden.
        setProgressShown(progress, (item.isUploading && !message.isFromLocalDb()) || item.uploadStatus == 2 || (message.isLocalUnSended() && !message.isFromLocalDb()));
    }

    /**
     * Null guard for the badge. A grid layout without a badge view, or a null item, leaves the
     * badge's visibility as it was instead of throwing.
     */
    public final void updateVideoFlag(ImageView videoFlagIV, MediaInfo.FileListBean item) {
        if (videoFlagIV != null && item != null) {
            setVideoFlagVisibility(item, videoFlagIV);
        }
    }

    /**
     * Hides the badge only when contenttype is exactly 6 and shows it for every other value,
     * including 0 from an unset field. Neither argument is null-checked, so callers go through
     * updateVideoFlag.
     */
    public final void setVideoFlagVisibility(MediaInfo.FileListBean item, ImageView videoFlagIV) {
        if (item.contenttype == 6) {
            videoFlagIV.setVisibility(View.GONE);
        } else {
            videoFlagIV.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A null progress view is ignored.
     */
    public final void setProgressShown(UploadStatusLayout progress, boolean show) {
        if (progress != null) {
            if (show) {
                progress.show();
            } else {
                progress.hide();
            }
        }
    }

    /**
     * Only grids already cached are hidden. A field that is still null is skipped without any
     * lookup, so that grid keeps whatever visibility the layout file gave it until a list of its
     * size is first bound.
     */
    public final void hideAllImageLayouts() {
        if (imageLayout1 != null) {
            imageLayout1.setVisibility(GONE);
        }
        if (imageLayout2 != null) {
            imageLayout2.setVisibility(GONE);
        }
        if (imageLayout3 != null) {
            imageLayout3.setVisibility(GONE);
        }
        if (imageLayout4 != null) {
            imageLayout4.setVisibility(GONE);
        }
        if (imageLayout5 != null) {
            imageLayout5.setVisibility(GONE);
        }
        if (imageLayout6 != null) {
            imageLayout6.setVisibility(GONE);
        }
        if (imageLayout7 != null) {
            imageLayout7.setVisibility(GONE);
        }
        if (imageLayout8 != null) {
            imageLayout8.setVisibility(GONE);
        }
        if (imageLayout9 != null) {
            imageLayout9.setVisibility(GONE);
        }
    }

    /**
     * The list size alone picks the grid, and items map to cells in order: index 0 goes to the
     * first cell. A null list, an empty list or more than nine items matches no case, so only the
     * hiding step runs and no media is shown. Each case indexes imageList up to size minus one, so
     * every position must hold a non-null item.
     */
    public void bindImageList(MsgImageMixVideoTxtViewHolder holder, MsgAdapter msgAdapter, TmdMsg message, List<MediaInfo.FileListBean> imageList, boolean isSelfSend) {
        try {
            // Runs before the switch so that, when a reused view last showed a different item
            // count, the old grid does not stay visible next to the new one.
            hideAllImageLayouts();
            if (imageList != null) {
                // Each item count has its own layout
                switch (imageList.size()) {
                    case 1:
                        // Looked up once and cached. If the id is not found, setItemVisible
                        // ignores the null, the findViewById call on the null field throws, and
                        // the catch ends the bind.
                        if (imageLayout1 == null) {
                            imageLayout1 = findViewById(R.id.msg_view1);
                        }
                        setItemVisible(imageLayout1);
                        MediaInfo.FileListBean item1 = imageList.get(0);
                        // The one-item grid uses unsuffixed ids and binds inline rather than
                        // through bindImageItem. imageView1 is used without a null check further
                        // down.
                        TmdImageView imageView1 = imageLayout1.findViewById(R.id.msgImageView);

                        ImageView videoFlagIV1 = imageLayout1.findViewById(R.id.videoFlagIV);
                        updateVideoFlag(videoFlagIV1, item1);

                        // This id comes from the R class of com.base.social, not the app's own R
                        // that every other lookup here uses.
                        UploadStatusLayout progress1 = imageLayout1.findViewById(com.base.social.R.id.progress);
                        // Uses the message passed in, whereas the multi-item grids get theirs from
                        // holder.getMessage() inside bindImageItem.
                        updateUploadProgress(progress1, message, item1);
                        // While the item is uploading, only the URL is loaded. Afterwards the
                        // stored cover width and height go along with it. For example, a finished
                        // 1080 by 1920 cover passes those two numbers with the URL.
                        if (item1.isUploading) {
                            imageView1.load(item1.coverurl);
                        } else {
                            imageView1.load(item1.coverurl, item1.coverwidth, item1.coverheight);
                        }
                        // Listeners go on after cover, badge and overlay, the same order
                        // bindImageItem uses for the other grids.
                        bindClickListeners(holder, isSelfSend, imageView1, item1);
                        break;
                    // Two items. From here on every grid follows one scheme: cell k is bound to
                    // imageList.get(k - 1) using ids msgImageViewk, videoFlagIVk and progressk.
                    case 2:
                        if (imageLayout2 == null) {
                            imageLayout2 = findViewById(R.id.msg_view2);
                        }
                        setItemVisible(imageLayout2);

                        // Cell views are looked up inside the chosen grid rather than from this
                        // view. Every multi-item grid reuses the same suffixed ids, so a search
                        // from the host could return the first match in a different grid.
                        TmdImageView imageView21 = imageLayout2.findViewById(R.id.msgImageView1);
                        ImageView videoFlagIV21 = imageLayout2.findViewById(R.id.videoFlagIV1);
                        UploadStatusLayout progress21 = imageLayout2.findViewById(R.id.progress1);
                        // The first cell always takes list index 0. Reordering the list reorders
                        // the cells.
                        bindImageItem(holder, isSelfSend, imageList.get(0), imageView21, videoFlagIV21, progress21);

                        TmdImageView imageView22 = imageLayout2.findViewById(R.id.msgImageView2);
                        ImageView videoFlagIV22 = imageLayout2.findViewById(R.id.videoFlagIV2);
                        UploadStatusLayout progress22 = imageLayout2.findViewById(R.id.progress2);
                        bindImageItem(holder, isSelfSend, imageList.get(1), imageView22, videoFlagIV22, progress22);
                        break;
                    // Three items, same scheme with three cells. Binding is sequential, so an
                    // exception on a later cell leaves the earlier cells already updated.
                    case 3:
                        if (imageLayout3 == null) {
                            imageLayout3 = findViewById(R.id.msg_view3);
                        }
                        setItemVisible(imageLayout3);

                        TmdImageView imageView31 = imageLayout3.findViewById(R.id.msgImageView1);
                        ImageView videoFlagIV31 = imageLayout3.findViewById(R.id.videoFlagIV1);
                        UploadStatusLayout progress31 = imageLayout3.findViewById(R.id.progress1);
                        bindImageItem(holder, isSelfSend, imageList.get(0), imageView31, videoFlagIV31, progress31);

                        TmdImageView imageView32 = imageLayout3.findViewById(R.id.msgImageView2);
                        ImageView videoFlagIV32 = imageLayout3.findViewById(R.id.videoFlagIV2);
                        UploadStatusLayout progress32 = imageLayout3.findViewById(R.id.progress2);
                        bindImageItem(holder, isSelfSend, imageList.get(1), imageView32, videoFlagIV32, progress32);

                        TmdImageView imageView33 = imageLayout3.findViewById(R.id.msgImageView3);
                        ImageView videoFlagIV33 = imageLayout3.findViewById(R.id.videoFlagIV3);
                        UploadStatusLayout progress33 = imageLayout3.findViewById(R.id.progress3);
                        bindImageItem(holder, isSelfSend, imageList.get(2), imageView33, videoFlagIV33, progress33);
                        break;
                    // Four items, four cells, indexes 0 to 3.
                    case 4:
                        if (imageLayout4 == null) {
                            imageLayout4 = findViewById(R.id.msg_view4);
                        }
                        setItemVisible(imageLayout4);

                        TmdImageView imageView41 = imageLayout4.findViewById(R.id.msgImageView1);
                        ImageView videoFlagIV41 = imageLayout4.findViewById(R.id.videoFlagIV1);
                        UploadStatusLayout progress41 = imageLayout4.findViewById(R.id.progress1);
                        bindImageItem(holder, isSelfSend, imageList.get(0), imageView41, videoFlagIV41, progress41);

                        TmdImageView imageView42 = imageLayout4.findViewById(R.id.msgImageView2);
                        ImageView videoFlagIV42 = imageLayout4.findViewById(R.id.videoFlagIV2);
                        UploadStatusLayout progress42 = imageLayout4.findViewById(R.id.progress2);
                        bindImageItem(holder, isSelfSend, imageList.get(1), imageView42, videoFlagIV42, progress42);

                        TmdImageView imageView43 = imageLayout4.findViewById(R.id.msgImageView3);
                        ImageView videoFlagIV43 = imageLayout4.findViewById(R.id.videoFlagIV3);
                        UploadStatusLayout progress43 = imageLayout4.findViewById(R.id.progress3);
                        bindImageItem(holder, isSelfSend, imageList.get(2), imageView43, videoFlagIV43, progress43);

                        TmdImageView imageView44 = imageLayout4.findViewById(R.id.msgImageView4);
                        ImageView videoFlagIV44 = imageLayout4.findViewById(R.id.videoFlagIV4);
                        UploadStatusLayout progress44 = imageLayout4.findViewById(R.id.progress4);
                        bindImageItem(holder, isSelfSend, imageList.get(3), imageView44, videoFlagIV44, progress44);
                        break;
                    // Five items, five cells. Only this grid becomes visible; the grids hidden at
                    // the top stay hidden.
                    case 5:
                        if (imageLayout5 == null) {
                            imageLayout5 = findViewById(R.id.msg_view5);
                        }
                        setItemVisible(imageLayout5);

                        TmdImageView imageView51 = imageLayout5.findViewById(R.id.msgImageView1);
                        ImageView videoFlagIV51 = imageLayout5.findViewById(R.id.videoFlagIV1);
                        UploadStatusLayout progress51 = imageLayout5.findViewById(R.id.progress1);
                        bindImageItem(holder, isSelfSend, imageList.get(0), imageView51, videoFlagIV51, progress51);

                        TmdImageView imageView52 = imageLayout5.findViewById(R.id.msgImageView2);
                        ImageView videoFlagIV52 = imageLayout5.findViewById(R.id.videoFlagIV2);
                        UploadStatusLayout progress52 = imageLayout5.findViewById(R.id.progress2);
                        bindImageItem(holder, isSelfSend, imageList.get(1), imageView52, videoFlagIV52, progress52);

                        TmdImageView imageView53 = imageLayout5.findViewById(R.id.msgImageView3);
                        ImageView videoFlagIV53 = imageLayout5.findViewById(R.id.videoFlagIV3);
                        UploadStatusLayout progress53 = imageLayout5.findViewById(R.id.progress3);
                        bindImageItem(holder, isSelfSend, imageList.get(2), imageView53, videoFlagIV53, progress53);

                        TmdImageView imageView54 = imageLayout5.findViewById(R.id.msgImageView4);
                        ImageView videoFlagIV54 = imageLayout5.findViewById(R.id.videoFlagIV4);
                        UploadStatusLayout progress54 = imageLayout5.findViewById(R.id.progress4);
                        bindImageItem(holder, isSelfSend, imageList.get(3), imageView54, videoFlagIV54, progress54);

                        TmdImageView imageView55 = imageLayout5.findViewById(R.id.msgImageView5);
                        ImageView videoFlagIV55 = imageLayout5.findViewById(R.id.videoFlagIV5);
                        UploadStatusLayout progress55 = imageLayout5.findViewById(R.id.progress5);
                        bindImageItem(holder, isSelfSend, imageList.get(4), imageView55, videoFlagIV55, progress55);
                        break;
                    // Six items, six cells, indexes 0 to 5.
                    case 6:
                        if (imageLayout6 == null) {
                            imageLayout6 = findViewById(R.id.msg_view6);
                        }
                        setItemVisible(imageLayout6);

                        TmdImageView imageView61 = imageLayout6.findViewById(R.id.msgImageView1);
                        ImageView videoFlagIV61 = imageLayout6.findViewById(R.id.videoFlagIV1);
                        UploadStatusLayout progress61 = imageLayout6.findViewById(R.id.progress1);
                        bindImageItem(holder, isSelfSend, imageList.get(0), imageView61, videoFlagIV61, progress61);

                        TmdImageView imageView62 = imageLayout6.findViewById(R.id.msgImageView2);
                        ImageView videoFlagIV62 = imageLayout6.findViewById(R.id.videoFlagIV2);
                        UploadStatusLayout progress62 = imageLayout6.findViewById(R.id.progress2);
                        bindImageItem(holder, isSelfSend, imageList.get(1), imageView62, videoFlagIV62, progress62);

                        TmdImageView imageView63 = imageLayout6.findViewById(R.id.msgImageView3);
                        ImageView videoFlagIV63 = imageLayout6.findViewById(R.id.videoFlagIV3);
                        UploadStatusLayout progress63 = imageLayout6.findViewById(R.id.progress3);
                        bindImageItem(holder, isSelfSend, imageList.get(2), imageView63, videoFlagIV63, progress63);

                        TmdImageView imageView64 = imageLayout6.findViewById(R.id.msgImageView4);
                        ImageView videoFlagIV64 = imageLayout6.findViewById(R.id.videoFlagIV4);
                        UploadStatusLayout progress64 = imageLayout6.findViewById(R.id.progress4);
                        bindImageItem(holder, isSelfSend, imageList.get(3), imageView64, videoFlagIV64, progress64);

                        TmdImageView imageView65 = imageLayout6.findViewById(R.id.msgImageView5);
                        ImageView videoFlagIV65 = imageLayout6.findViewById(R.id.videoFlagIV5);
                        UploadStatusLayout progress65 = imageLayout6.findViewById(R.id.progress5);
                        bindImageItem(holder, isSelfSend, imageList.get(4), imageView65, videoFlagIV65, progress65);

                        TmdImageView imageView66 = imageLayout6.findViewById(R.id.msgImageView6);
                        ImageView videoFlagIV66 = imageLayout6.findViewById(R.id.videoFlagIV6);
                        UploadStatusLayout progress66 = imageLayout6.findViewById(R.id.progress6);
                        bindImageItem(holder, isSelfSend, imageList.get(5), imageView66, videoFlagIV66, progress66);
                        break;
                    // Seven items, seven cells, same id scheme with suffixes 1 to 7.
                    case 7:
                        if (imageLayout7 == null) {
                            imageLayout7 = findViewById(R.id.msg_view7);
                        }
                        setItemVisible(imageLayout7);

                        TmdImageView imageView71 = imageLayout7.findViewById(R.id.msgImageView1);
                        ImageView videoFlagIV71 = imageLayout7.findViewById(R.id.videoFlagIV1);
                        UploadStatusLayout progress71 = imageLayout7.findViewById(R.id.progress1);
                        bindImageItem(holder, isSelfSend, imageList.get(0), imageView71, videoFlagIV71, progress71);

                        TmdImageView imageView72 = imageLayout7.findViewById(R.id.msgImageView2);
                        ImageView videoFlagIV72 = imageLayout7.findViewById(R.id.videoFlagIV2);
                        UploadStatusLayout progress72 = imageLayout7.findViewById(R.id.progress2);
                        bindImageItem(holder, isSelfSend, imageList.get(1), imageView72, videoFlagIV72, progress72);

                        TmdImageView imageView73 = imageLayout7.findViewById(R.id.msgImageView3);
                        ImageView videoFlagIV73 = imageLayout7.findViewById(R.id.videoFlagIV3);
                        UploadStatusLayout progress73 = imageLayout7.findViewById(R.id.progress3);
                        bindImageItem(holder, isSelfSend, imageList.get(2), imageView73, videoFlagIV73, progress73);

                        TmdImageView imageView74 = imageLayout7.findViewById(R.id.msgImageView4);
                        ImageView videoFlagIV74 = imageLayout7.findViewById(R.id.videoFlagIV4);
                        UploadStatusLayout progress74 = imageLayout7.findViewById(R.id.progress4);
                        bindImageItem(holder, isSelfSend, imageList.get(3), imageView74, videoFlagIV74, progress74);

                        TmdImageView imageView75 = imageLayout7.findViewById(R.id.msgImageView5);
                        ImageView videoFlagIV75 = imageLayout7.findViewById(R.id.videoFlagIV5);
                        UploadStatusLayout progress75 = imageLayout7.findViewById(R.id.progress5);
                        bindImageItem(holder, isSelfSend, imageList.get(4), imageView75, videoFlagIV75, progress75);

                        TmdImageView imageView76 = imageLayout7.findViewById(R.id.msgImageView6);
                        ImageView videoFlagIV76 = imageLayout7.findViewById(R.id.videoFlagIV6);
                        UploadStatusLayout progress76 = imageLayout7.findViewById(R.id.progress6);
                        bindImageItem(holder, isSelfSend, imageList.get(5), imageView76, videoFlagIV76, progress76);

                        TmdImageView imageView77 = imageLayout7.findViewById(R.id.msgImageView7);
                        ImageView videoFlagIV77 = imageLayout7.findViewById(R.id.videoFlagIV7);
                        UploadStatusLayout progress77 = imageLayout7.findViewById(R.id.progress7);
                        bindImageItem(holder, isSelfSend, imageList.get(6), imageView77, videoFlagIV77, progress77);
                        break;
                    // Eight items, eight cells, indexes 0 to 7.
                    case 8:
                        if (imageLayout8 == null) {
                            imageLayout8 = findViewById(R.id.msg_view8);
                        }
                        setItemVisible(imageLayout8);

                        TmdImageView imageView81 = imageLayout8.findViewById(R.id.msgImageView1);
                        ImageView videoFlagIV81 = imageLayout8.findViewById(R.id.videoFlagIV1);
                        UploadStatusLayout progress81 = imageLayout8.findViewById(R.id.progress1);
                        bindImageItem(holder, isSelfSend, imageList.get(0), imageView81, videoFlagIV81, progress81);

                        TmdImageView imageView82 = imageLayout8.findViewById(R.id.msgImageView2);
                        ImageView videoFlagIV82 = imageLayout8.findViewById(R.id.videoFlagIV2);
                        UploadStatusLayout progress82 = imageLayout8.findViewById(R.id.progress2);
                        bindImageItem(holder, isSelfSend, imageList.get(1), imageView82, videoFlagIV82, progress82);

                        TmdImageView imageView83 = imageLayout8.findViewById(R.id.msgImageView3);
                        ImageView videoFlagIV83 = imageLayout8.findViewById(R.id.videoFlagIV3);
                        UploadStatusLayout progress83 = imageLayout8.findViewById(R.id.progress3);
                        bindImageItem(holder, isSelfSend, imageList.get(2), imageView83, videoFlagIV83, progress83);

                        TmdImageView imageView84 = imageLayout8.findViewById(R.id.msgImageView4);
                        ImageView videoFlagIV84 = imageLayout8.findViewById(R.id.videoFlagIV4);
                        UploadStatusLayout progress84 = imageLayout8.findViewById(R.id.progress4);
                        bindImageItem(holder, isSelfSend, imageList.get(3), imageView84, videoFlagIV84, progress84);

                        TmdImageView imageView85 = imageLayout8.findViewById(R.id.msgImageView5);
                        ImageView videoFlagIV85 = imageLayout8.findViewById(R.id.videoFlagIV5);
                        UploadStatusLayout progress85 = imageLayout8.findViewById(R.id.progress5);
                        bindImageItem(holder, isSelfSend, imageList.get(4), imageView85, videoFlagIV85, progress85);

                        TmdImageView imageView86 = imageLayout8.findViewById(R.id.msgImageView6);
                        ImageView videoFlagIV86 = imageLayout8.findViewById(R.id.videoFlagIV6);
                        UploadStatusLayout progress86 = imageLayout8.findViewById(R.id.progress6);
                        bindImageItem(holder, isSelfSend, imageList.get(5), imageView86, videoFlagIV86, progress86);

                        TmdImageView imageView87 = imageLayout8.findViewById(R.id.msgImageView7);
                        ImageView videoFlagIV87 = imageLayout8.findViewById(R.id.videoFlagIV7);
                        UploadStatusLayout progress87 = imageLayout8.findViewById(R.id.progress7);
                        bindImageItem(holder, isSelfSend, imageList.get(6), imageView87, videoFlagIV87, progress87);

                        TmdImageView imageView88 = imageLayout8.findViewById(R.id.msgImageView8);
                        ImageView videoFlagIV88 = imageLayout8.findViewById(R.id.videoFlagIV8);
                        UploadStatusLayout progress88 = imageLayout8.findViewById(R.id.progress8);
                        bindImageItem(holder, isSelfSend, imageList.get(7), imageView88, videoFlagIV88, progress88);
                        break;
                    // Nine items, the largest count with a grid of its own. A list of ten or more
                    // matches no case and shows nothing.
                    case 9:
                        if (imageLayout9 == null) {
                            imageLayout9 = findViewById(R.id.msg_view9);
                        }
                        setItemVisible(imageLayout9);

                        TmdImageView imageView91 = imageLayout9.findViewById(R.id.msgImageView1);
                        ImageView videoFlagIV91 = imageLayout9.findViewById(R.id.videoFlagIV1);
                        UploadStatusLayout progress91 = imageLayout9.findViewById(R.id.progress1);
                        bindImageItem(holder, isSelfSend, imageList.get(0), imageView91, videoFlagIV91, progress91);

                        TmdImageView imageView92 = imageLayout9.findViewById(R.id.msgImageView2);
                        ImageView videoFlagIV92 = imageLayout9.findViewById(R.id.videoFlagIV2);
                        UploadStatusLayout progress92 = imageLayout9.findViewById(R.id.progress2);
                        bindImageItem(holder, isSelfSend, imageList.get(1), imageView92, videoFlagIV92, progress92);

                        TmdImageView imageView93 = imageLayout9.findViewById(R.id.msgImageView3);
                        ImageView videoFlagIV93 = imageLayout9.findViewById(R.id.videoFlagIV3);
                        UploadStatusLayout progress93 = imageLayout9.findViewById(R.id.progress3);
                        bindImageItem(holder, isSelfSend, imageList.get(2), imageView93, videoFlagIV93, progress93);

                        TmdImageView imageView94 = imageLayout9.findViewById(R.id.msgImageView4);
                        ImageView videoFlagIV94 = imageLayout9.findViewById(R.id.videoFlagIV4);
                        UploadStatusLayout progress94 = imageLayout9.findViewById(R.id.progress4);
                        bindImageItem(holder, isSelfSend, imageList.get(3), imageView94, videoFlagIV94, progress94);

                        TmdImageView imageView95 = imageLayout9.findViewById(R.id.msgImageView5);
                        ImageView videoFlagIV95 = imageLayout9.findViewById(R.id.videoFlagIV5);
                        UploadStatusLayout progress95 = imageLayout9.findViewById(R.id.progress5);
                        bindImageItem(holder, isSelfSend, imageList.get(4), imageView95, videoFlagIV95, progress95);

                        TmdImageView imageView96 = imageLayout9.findViewById(R.id.msgImageView6);
                        ImageView videoFlagIV96 = imageLayout9.findViewById(R.id.videoFlagIV6);
                        UploadStatusLayout progress96 = imageLayout9.findViewById(R.id.progress6);
                        bindImageItem(holder, isSelfSend, imageList.get(5), imageView96, videoFlagIV96, progress96);

                        TmdImageView imageView97 = imageLayout9.findViewById(R.id.msgImageView7);
                        ImageView videoFlagIV97 = imageLayout9.findViewById(R.id.videoFlagIV7);
                        UploadStatusLayout progress97 = imageLayout9.findViewById(R.id.progress7);
                        bindImageItem(holder, isSelfSend, imageList.get(6), imageView97, videoFlagIV97, progress97);

                        TmdImageView imageView98 = imageLayout9.findViewById(R.id.msgImageView8);
                        ImageView videoFlagIV98 = imageLayout9.findViewById(R.id.videoFlagIV8);
                        UploadStatusLayout progress98 = imageLayout9.findViewById(R.id.progress8);
                        bindImageItem(holder, isSelfSend, imageList.get(7), imageView98, videoFlagIV98, progress98);

                        TmdImageView imageView99 = imageLayout9.findViewById(R.id.msgImageView9);
                        ImageView videoFlagIV99 = imageLayout9.findViewById(R.id.videoFlagIV9);
                        UploadStatusLayout progress99 = imageLayout9.findViewById(R.id.progress9);
                        // Last cell of the largest grid takes index 8, the ninth item.
                        bindImageItem(holder, isSelfSend, imageList.get(8), imageView99, videoFlagIV99, progress99);
                        break;
                }
            }
        } catch (Exception e) {
            // Any exception while binding ends up here, for example from a null item, a missing
            // grid or a missing image view. The stack trace is printed and the method returns
            // normally. Everything bound before the failure keeps its new state, while later cells
            // keep what they showed before.
            e.printStackTrace();
        }
    }
}
