/*
 * Shows the user's GIFs in a five-column grid and lets them add new ones from an album picker or
 * select and delete existing ones. A GifPresenter, created in onCreate, loads pages, uploads and
 * deletes. It calls back through the GifManagerView methods here (setLoading, updateTitle, reset,
 * getAdapter). Selection state is shared with the adapter. Each GifInfo's number is its 1-based
 * selection order, or 0 when unselected, and the adapter's selectedCount tracks the highest number
 * handed out. An item with resId > 0 and an empty coverurl is treated as the add tile rather than
 * a GIF.
 */
package com.base.chat.feature.session.gif;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.base.chat.feature.session.gif.adapter.GifManagerAdapter;
import com.oblaria.httpclient.model.response.GifListResp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.huantansheng.easyphotos.Builder.AlbumBuilder;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yixun.m1695072303.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.chat.net.AlbumConfig;
import app.chat.net.BaseActivity;
import app.chat.net.CommonDialog;
import app.chat.net.EmojiConfig;
import app.chat.net.GifManagerActivityBinding;
import app.chat.net.GifManagerView;
import app.chat.net.GifPresenter;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import app.chat.net.LoadingDialogManager;
import platform.app.core.ext.app.shared.ext.net.MessageDialog;
import app.chat.net.OnSingleClickListener;
import app.chat.net.PhotoPicker;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import app.chat.net.ToastUtils;

public class GifManagerActivity extends BaseActivity<GifManagerActivityBinding> implements GifManagerView {

    public GifPresenter presenter;
    public GifManagerAdapter adapter;

    /**
     * A null context is ignored silently rather than throwing.
     */
    public static void launch(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, GifManagerActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.gif_manager_activity;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    public void setLoading(boolean isLoading) {
        if (isLoading) {
            // The dialog is cancelable with an empty message, so the user can dismiss it while a
            // request is still running.
            LoadingDialogManager.showCancelable(this, "");
        } else {
            LoadingDialogManager.dismiss();
        }
    }

    @Override
    public void updateTitle(int count) {
        if (binding != null) {
            // A count of 6 shows "GIF管理 (5)". A count of 0 shows the bare title. The add handler
            // below subtracts one from the item count in the same way.
            binding.titleView.setText(count == 0 ? "GIF管理" : "GIF管理 (" + (count - 1) + ")");
        }
    }

    /**
     * Collects the ids of every item with number > 0 in list order, not selection order, and asks
     * for confirmation before the presenter deletes them.
     */
    public final void showDeleteDialog() {
        String selectedGifIds = "";
        if (adapter != null) {
            for (GifListResp.GifInfo info : adapter.getData()) {
                if (info != null && info.number > 0) {
                    selectedGifIds = selectedGifIds + info.id + ",";
                }
            }
            // Drops the trailing comma, so ids 3 and 7 give "3,7," and then "3,7".
            if (!TextUtils.isEmpty(selectedGifIds)) {
                selectedGifIds = selectedGifIds.substring(0, selectedGifIds.length() - 1);
            }
        }
        // Nothing is selected, or the adapter does not exist yet, so the user gets a prompt
        // instead of an empty delete request.
        if (TextUtils.isEmpty(selectedGifIds)) {
            ToastUtils.showToast("请选择需要删除的GIF");
            return;
        }
        MessageDialog.MessageDialogBuilder builder = new MessageDialog.MessageDialogBuilder("删除GIF");
        builder.setMessage("GIF删除后不可恢复，是否确定删除？");
        builder.setCancelText("取消");
        builder.setConfirmText("确定");
        // The anonymous listener can only capture an effectively final variable, and
        // selectedGifIds is reassigned above.
        String finalSelectedGifIds = selectedGifIds;
        builder.setListener(new MessageDialog.MessageDialogListener() {
            @Override
            public void onConfirm(View v, MessageDialog dialog) {
                if (presenter != null) {
                    presenter.deleteGif(finalSelectedGifIds);
                }
                dialog.dismiss();
            }
            @Override
            public void onCancel(View v, MessageDialog dialog) {
                dialog.dismiss();
            }
        });

        CommonDialog dialog = builder.build();
        getActivity();
        dialog.show(this);
    }

    @Override
    public void init() {
        if (binding == null) {
            return;
        }
        // Pull-to-refresh passes true and load-more passes false to the same presenter call, so
        // paging is decided inside the presenter.
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.loadGifs(true);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.loadGifs(false);
            }
        });
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false));
        adapter = new GifManagerAdapter();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GifListResp.GifInfo info = (GifListResp.GifInfo) adapter.getItem(position);
                if (info == null) {
                    return;
                }
                // Same test the adapter uses to draw the add tile, so tapping that tile opens the
                // picker instead of toggling a selection.
                if (info.resId > 0 && TextUtils.isEmpty(info.coverurl)) {
                    //添加GIF
                    int count = EmojiConfig.getMaxCount() - (getAdapter().getItemCount()-1);
                    if (count <= 0) {
                        ToastUtils.showTip("GIF表情个数已达到上限，请删除后再添加");
                        return;
                    }
                    // Each pick is limited to at most 9 images, so the 20 in the example above
                    // becomes 9.
                    if (count > 9) {
                        count = 9;
                    }
                    AlbumBuilder builder = PhotoPicker.createAlbum(GifManagerActivity.this, false, false, AlbumConfig.getImageEngine());
                    builder.i("com.yixun.m1695072303.fileprovider");
                    builder.k(false);
                    builder.g(false);
                    builder.h(count);
                    builder.n(false);
                    builder.j(true);
                    builder.o(4);
                } else if (info.isManage) {
                    // Deselecting closes the gap in the numbering. With items numbered 1, 2 and 3,
                    // tapping 2 turns 3 into 2, sets the tapped item to 0 and lowers selectedCount
                    // from 3 to 2. The next selection then gets 3.
                    if (info.number > 0) {
                        // Move up the selection order of the items chosen after this one
                        for (GifListResp.GifInfo gifInfo : getAdapter().getData()) {
                            if (gifInfo == null) {
                                continue;
                            }
                            if (gifInfo.number > 0 && info.id != gifInfo.id && gifInfo.number > info.number) {
                                gifInfo.number--;
                            }
                        }
                        info.number = 0;
                        getAdapter().decrementSelectedCount();
                        // Other items' badges may have changed, so a single-item refresh is not
                        // enough here.
                        adapter.notifyDataSetChanged();
                    } else {
                        // The incremented count becomes this item's badge number, so selections
                        // are numbered in tap order.
                        info.number = getAdapter().incrementSelectedCount();
                        adapter.notifyItemChanged(position);
                    }

                    // The delete label follows the adapter's count, not a recount of the items.
                    binding.deleteView.setText("删除 (" + getAdapter().getSelectedCount() + ")");
                }
            }
        });
        binding.recyclerView.setAdapter(adapter);

        binding.backView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });

        binding.manageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's own text holds the mode: "管理" means not managing, and any other
                // text means managing.
                String value = binding.manageView.getText().toString();
                if (Objects.equals(value, "管理")) {
                    binding.manageView.setText("取消");
                    if (getAdapter() != null) {
                        for (GifListResp.GifInfo info : getAdapter().getData()) {
                            if (info == null) {
                                continue;
                            }
                            info.isManage = true;
                        }
                    }
                    binding.deleteView.setVisibility(View.VISIBLE);
                } else {
                    // Leaving manage mode clears every item's number and the counter together, so
                    // the next selection starts again at 1.
                    binding.manageView.setText("管理");
                    if (getAdapter() != null) {
                        for (GifListResp.GifInfo info : getAdapter().getData()) {
                            if (info == null) {
                                continue;
                            }
                            info.isManage = false;
                            info.number = 0;
                        }
                        getAdapter().resetSelectedCount();
                    }
                    binding.deleteView.setVisibility(View.GONE);
                    binding.deleteView.setText("删除");
                }
                // Redraws all cells so the selection badges appear or disappear to match isManage.
                getAdapter().notifyDataSetChanged();
            }
        });

        binding.deleteView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                showDeleteDialog();
            }
        });
        // Starts the first load through the refresh listener registered above.
        binding.refreshLayout.autoRefresh();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 4 are handled. Anything else only reaches the superclass.
        if (requestCode == 4) {
            if (data == null) {
                return;
            }
            ArrayList<Photo> photos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            boolean selectedOriginal = data.getBooleanExtra("keyOfEasyPhotosResultSelectedOriginal", false);
            List<File> chosenFiles = new ArrayList<>();
            // An empty or missing photo list uploads nothing. Otherwise each photo path is wrapped
            // as a File and the whole batch goes to the presenter in one call.
            if (photos != null && photos.size() > 0) {
                for (Photo photo : photos) {
                    chosenFiles.add(new File(photo.path));
                    String logInfo = "onActivityResult : photo : " + photo.path + "size : " + photos.size();
                }
                if (presenter != null) {
                    presenter.uploadGifs(chosenFiles);
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter gets this activity as its view, and the listeners set in init call it
        // without a null check.
        presenter = new GifPresenter(this);
        presenter.initPage();
    }

    @Override
    public void reset() {
        if (binding == null) {
            return;
        }
        binding.manageView.setText("管理");
        binding.deleteView.setVisibility(View.GONE);
        binding.deleteView.setText("删除");
        if (adapter != null) {
            adapter.resetSelectedCount();
        }
    }

    @Override
    public GifManagerAdapter getAdapter() {
        return adapter;
    }
}
