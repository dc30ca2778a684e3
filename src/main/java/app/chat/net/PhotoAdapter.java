/*
 * Shows a list of Photo items as preview rows, each with a thumbnail, an optional type label and a
 * delete button. The adapter only reads the list it was given and never removes items itself; a
 * delete tap is passed to OnDeleteListener with the row position.
 */
package app.chat.net;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.huantansheng.easyphotos.R;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.setting.Setting;

import java.util.ArrayList;

public class PhotoAdapter extends RecyclerView.Adapter {
    public ArrayList<Photo> photos;
    public LayoutInflater inflater;
    public OnDeleteListener listener;

    public PhotoAdapter(Context context, ArrayList<Photo> photos, OnDeleteListener listener) {
        this.photos = photos;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty rather than failing.
        return photos == null ? 0 : photos.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PhotoViewHolder(inflater.inflate(R.layout.item_puzzle_selector_preview_easy_photos, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        Photo photo = photos.get(position);
        String path = photo.path;
        String type = photo.type;
        Uri uri = photo.uri;
        long duration = photo.duration;

        // A path or a type string ending in gif marks the item as a gif, so a type of image/gif
        // matches even if the path has no such ending.
        boolean isPicGif = path.endsWith("gif") || type.endsWith("gif");

        // The gif branch is tested first, so an item that matches both gif and video gets the gif
        // label; a type containing video, such as video/mp4, shows its formatted duration instead.
        if (Setting.u && isPicGif) {
            Setting.z.loadGif(((PhotoViewHolder) holder).imageView.getContext(), uri,  ((PhotoViewHolder) holder).imageView);
            ((PhotoViewHolder) holder).typeView.setText(R.string.gif_easy_photos);
            ((PhotoViewHolder) holder).typeView.setVisibility(View.VISIBLE);
        } else if (Setting.v && type.contains("video")) {
            Setting.z.loadPhoto(((PhotoViewHolder) holder).imageView.getContext(), uri, ((PhotoViewHolder) holder).imageView);
            ((PhotoViewHolder) holder).typeView.setText(DurationFormatter.format(duration));
            ((PhotoViewHolder) holder).typeView.setVisibility(View.VISIBLE);
        } else {
            // Hiding the label matters because holders are recycled and may still show a gif or
            // duration label from an earlier row.
            Setting.z.loadPhoto(((PhotoViewHolder) holder).imageView.getContext(), uri, ((PhotoViewHolder) holder).imageView);
            ((PhotoViewHolder) holder).typeView.setVisibility(View.GONE);
        }
        ((PhotoViewHolder) holder).deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position that was fixed when this row was bound.
                listener.onDelete(position);
            }
        });
    }

    public class PhotoViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public ImageView deleteView;
        public TextView typeView;

        /**
         * Looks up the three child views once per holder, so binding does not repeat the searches.
         */
        public PhotoViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_photo);
            deleteView = itemView.findViewById(R.id.iv_delete);
            typeView = itemView.findViewById(R.id.tv_type);
        }
    }

    public interface OnDeleteListener {
        void onDelete(int position);
    }
}
