/*
 * Generated-style data binding for the paper detail screen. setActivity stores the activity and
 * marks it dirty; onFieldChange marks one text dirty when its observable field reports a change;
 * executeBindings then reads the dirty bits, re-registers listeners on the activity's fields and
 * sets only the texts whose bits are set. Every path that changes the bits holds the binding's
 * lock, and the text is set later, in executeBindings, not at the moment of the change.
 */
package app.chat.net;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.oblaria.androidutils.widget.imageview.TmdImageView;
import com.oblaria.androidutils.widget.titlebar.WtTitleBar;
import com.oblaria.wallet.R;
import com.oblaria.wallet.feature.paperdetail.PaperDetailActivity;

/**
 * Binds activity.title and activity.subtitle to the two text views of the paper detail screen.
 */
public class ActivityPaperDetailBindingImpl extends ActivityPaperDetailBinding{
    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * The view in slot 0 of the mapped objects.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    
    /**
     * Bits: 0x1 title field, 0x2 subtitle field, 0x4 activity variable, 0x8 full invalidation.
     * Starting at -1 sets every bit until the first executeBindings.
     */
    public long dirtyFlags = -1L;
    
    static {
        includedLayouts = null;
        
        // Maps view ids to slots in the objects array. Slots 0 to 2 hold the root and the two
        // bound text views, so 9 slots are mapped in total.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusBar, 3);
        sViewsWithIds.put(R.id.titleBar, 4);
        sViewsWithIds.put(R.id.bg_red, 5);
        sViewsWithIds.put(R.id.bg_red2, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
        sViewsWithIds.put(R.id.iv_avatar, 8);
    }
    
    /**
     * mapBindings walks the view tree and fills an array of 9 slots, by tag for the root and bound
     * views and by sViewsWithIds for the rest.
     */
    public ActivityPaperDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, sViewsWithIds));
    }
    
    public ActivityPaperDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Slot indices must match sViewsWithIds. The 2 is the number of observed fields, indices 0
        // and 1 in onFieldChange.
        super(bindingComponent, root, 2, (View) objects[5] /* bg_red */, (ImageView) objects[6] /* bg_red2 */, (TmdImageView) objects[8] /* iv_avatar */, (RecyclerView) objects[7] /* recyclerView */, (FrameLayout) objects[3] /* statusBar */, (WtTitleBar) objects[4] /* titleBar */, (TextView) objects[1], (TextView) objects[2]);
        this.rootLayout = (ConstraintLayout) objects[0];
        // These tags were only needed to locate the views during mapping.
        this.rootLayout.setTag(null);
        this.tvTitle.setTag(null);
        this.tvSubtitle.setTag(null);
        // setRootTag lets the binding be found from its root view. The invalidateAll that follows
        // replaces the initial -1 with 0x8, so the first pass runs on 0x8 alone.
        setRootTag(root);
        // Marks everything dirty so the first pass sets both texts.
        invalidateAll();
    }
    
    /**
     * The index is the registration slot passed to updateRegistration; returning true marks the
     * binding dirty and leads to a rebind, while an unknown index returns false.
     */
    @Override
    public boolean onFieldChange(int index, Object obj, int expectation) {
        boolean result = false;
        switch(index) {
            case 0:
            result = onTitleFieldChanged((ObservableField)obj, expectation);
            break;
            case 1:
            result = onSubtitleFieldChanged((ObservableField)obj, expectation);
            break;
        }
        return result;
    }
    
    public final boolean onTitleFieldChanged(ObservableField<String> field, int expectation) {
        // Only a whole-object change marks the title dirty; notifications for a specific property
        // are ignored.
        if (expectation == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    
    public final boolean onSubtitleFieldChanged(ObservableField<String> field, int expectation) {
        if (expectation == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Returns false for any id other than BR.activity, telling the caller that this layout has no
     * such variable.
     */
    @Override
    public boolean setVariable(int variable, @Nullable Object obj) {
        boolean result = true;
        if (BR.activity == variable) {
            setActivity((PaperDetailActivity) obj);
        } else {
            result = false;
        }
        return result;
    }
    
    @Override
    public void setActivity(@Nullable PaperDetailActivity activity) {
        this.activity = activity;
        // Bit 0x4 is in both masks, so both fields are re-read and re-registered against the new
        // activity.
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        // Notifies this binding's own observers that the activity property changed.
        notifyPropertyChanged(BR.activity);
        // Schedules executeBindings rather than running it at once, so several changes in a row
        // lead to one pass.
        super.requestRebind();
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so a change arriving mid-pass sets fresh
        // bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableField<String> title = null;
        String subtitleGetValue = null;
        String titleGetValue = null;
        // Read once into a local, so the whole pass works against one activity even if setActivity
        // runs meanwhile.
        PaperDetailActivity activity = this.activity;
        ObservableField<String> subtitle = null;
        
        // 0xd is title, activity and all (0x1|0x4|0x8); 0xe is subtitle, activity and all. For
        // example, after setActivity the flags are 0x4, which passes both masks.
        if ((dirtyFlags & 0xfL) != 0) {
            
            
            // A change of the title field alone gives flags 0x1, which passes 0xd but not 0xe, so
            // only the title is re-read and set and the subtitle text is left as it is.
            if (((dirtyFlags & 0xdL) != 0)) {
                
                        if (activity != null) {
                            // read activity.title
                            title = activity.title;
                        }
                        // Runs even when title is null, so the listener moves off a previous
                        // activity's field.
                        updateRegistration(0, title);
                
                
                        if (title != null) {
                            // read activity.title.get()
                            titleGetValue = title.get();
                        }
                    }
            // After setActivity(null) the flags are 0x4, so this branch runs with subtitle still
            // null: updateRegistration(1, null) drops the old listener and the subtitle is set to
            // null.
            if (((dirtyFlags & 0xeL) != 0)) {
                
                        if (activity != null) {
                            // read activity.subtitle
                            subtitle = activity.subtitle;
                        }
                        updateRegistration(1, subtitle);
                
                
                        if (subtitle != null) {
                            // read activity.subtitle.get()
                            subtitleGetValue = subtitle.get();
                        }
                    }
        }
        // Null text is applied when the activity or its field is missing.
        if ((dirtyFlags & 0xdL) != 0) {
            // Goes through the binding adapter, which leaves the view alone when the text is
            // unchanged.
            TextViewBindingAdapter.setText(this.tvTitle, titleGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.tvSubtitle, subtitleGetValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true while any bit is set, including the initial -1.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced rather than ORed. 0x8 alone is enough because both masks
                // include it.
                dirtyFlags = 0x8L;
        }
        // A full invalidation also goes through requestRebind, so the texts are set on the next
        // pass rather than here.
        super.requestRebind();
    }
}
