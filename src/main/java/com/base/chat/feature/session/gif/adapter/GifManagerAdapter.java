/*
 * Draws each GifInfo as a grid cell and holds the selection counter the activity uses to number
 * selected items. Add-tile items show their resource background with no image and no badge. Other
 * items load their cover and show a numbered badge while in manage mode. The adapter changes
 * selectedCount only through the methods the activity calls.
 */
package com.base.chat.feature.session.gif.adapter;

import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.oblaria.androidutils.widget.imageview.TmdImageView;
import com.oblaria.httpclient.model.response.GifListResp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yixun.m1695072303.R;

public class GifManagerAdapter extends BaseQuickAdapter<GifListResp.GifInfo, BaseViewHolder> {

    public int selectedCount = 0;

    public GifManagerAdapter() {
        super(R.layout.emoji_gif_manager_item);
    }

    @Override
    public void convert(BaseViewHolder holder, GifListResp.GifInfo item) {
        FrameLayout gifFL = holder.getView(R.id.gifFL);
        TextView gifSelectTv = holder.getView(R.id.gifSelectTv);
        TmdImageView gifIv = holder.getView(R.id.gifIv);
        // Same add-tile test the activity uses for taps.
        if (item.resId > 0 && TextUtils.isEmpty(item.coverurl)) {
            gifFL.setBackgroundResource(item.resId);
            // Clears any cover left over when a recycled cell that showed a GIF is reused for the
            // add tile.
            gifIv.setImageDrawable(null);
            holder.setVisible(R.id.gifSelectTv, false);
        } else {
            gifFL.setBackgroundResource(R.drawable.gif_manager_item_bg);
            gifIv.load(item.coverurl);
            holder.setVisible(R.id.gifSelectTv, item.isManage);
            // Unselected items show an empty badge. The selected state lets the badge's styling
            // mark chosen items.
            gifSelectTv.setText(item.number == 0 ? "" : (item.number + ""));
            gifSelectTv.setSelected(item.number != 0);
        }
    }


    public int getSelectedCount() {
        return selectedCount;
    }

    public void decrementSelectedCount() {
        // The count never goes below zero, so an extra decrement leaves it at 0.
        if (selectedCount > 0) {
            selectedCount --;
        } else {
            selectedCount = 0;
        }
    }

    public int incrementSelectedCount() {
        // Pre-increment returns the new value, so a count of 2 yields 3 for the newly selected
        // item.
        return ++ selectedCount;
    }

    public void resetSelectedCount() {
        selectedCount = 0;
    }
}
