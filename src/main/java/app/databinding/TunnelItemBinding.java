/*
 * Declares the views of a tunnel list row (the row layout, its name label and its toggle) and the
 * bindable values an implementing binding turns into view updates: tunnel state model, name, list
 * fragment and selection.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.wireguard.android.fragment.TunnelListFragment;
import com.wireguard.android.widget.MultiselectableRelativeLayout;
import com.wireguard.android.widget.ToggleSwitch;

import model.TunnelItemModel;
import util.TunnelConfigList;

public abstract class TunnelItemBinding extends ViewDataBinding {
    @NonNull
    public final MultiselectableRelativeLayout itemLayout;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ToggleSwitch toggle;
    /**
     * The state model the implementation uses to decide whether the toggle is checked; it may be
     * null.
     */
    @Bindable
    protected TunnelItemModel mTunnelState;
    @Bindable
    protected String mName;
    @Bindable
    protected TunnelListFragment mFragment;
    @Bindable
    protected TunnelConfigList mSelection;

    /**
     * The three views arrive already resolved. The local field count tells the base class how many
     * observable slots the implementation will register.
     */
    protected TunnelItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                @NonNull MultiselectableRelativeLayout itemLayout, @NonNull TextView nameText, @NonNull ToggleSwitch toggle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemLayout = itemLayout;
        this.nameText = nameText;
        this.toggle = toggle;
    }

    @Nullable
    public TunnelItemModel getTunnelState() {
        return mTunnelState;
    }

    public abstract void setFragment(@Nullable TunnelListFragment fragment);

}
