/*
 * Finds the avatar, nickname, remark, set-remark and delete views by id once in the constructor
 * and exposes them as final fields.
 */
package app.chat.net;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.oblaria.androidutils.widget.imageview.TmdImageView;
import com.yixun.m1695072303.R;

/**
 * Binding of the layout tmd_user_info_activity.
 */
public class TmdUserInfoActivityBinding extends PlainBinding {
    public final TmdImageView ivAvatar;
    public final TextView tvNick;
    public final TextView tvRemark;
    /**
     * Typed only as View, so only generic calls such as click listeners and visibility are
     * available without a cast.
     */
    public final View tvSetRemark;
    public final View btnDelete;

    public TmdUserInfoActivityBinding(DataBindingComponent component, View root) {
        super(component, root);
        ivAvatar = root.findViewById(R.id.iv_avatar);
        tvNick = root.findViewById(R.id.tv_nick);
        tvRemark = root.findViewById(R.id.tv_remark);
        tvSetRemark = root.findViewById(R.id.tv_set_remark);
        btnDelete = root.findViewById(R.id.btn_delete);
    }
}
