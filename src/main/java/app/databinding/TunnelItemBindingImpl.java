/*
 * Binds one tunnel row. The name goes into nameText, the toggle is checked when the tunnel state
 * is UP, and toggling is forwarded to the list fragment through a reused ToggleListener. Most
 * setters store a value, set its bit in mDirtyFlags and request a rebind, and changes observed on
 * the state model set bits the same way through onFieldChange. executeBindings swaps out the flags
 * under the lock and updates only the views whose masks match.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wireguard.android.fragment.TunnelListFragment;
import com.wireguard.android.widget.ToggleSwitch;

import adapters.TextBindingAdapters;
import binding.TunnelBindingAdapters;
import model.TunnelItemModel;
import util.TunnelConfigList;

public class TunnelItemBindingImpl extends TunnelItemBinding {

    /**
     * Null because all three views are found through their layout tags, which the constructor then
     * clears.
     */
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits: 0x1 state replaced or changed whole, 0x2 selection change, 0x4 fragment, 0x8 name,
     * 0x10 state field 23, 0x20 full rebind.
     */
    private long mDirtyFlags = -1L;
    public TunnelItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private TunnelItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.wireguard.android.widget.MultiselectableRelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (com.wireguard.android.widget.ToggleSwitch) bindings[2]
            );
        this.itemLayout.setTag(null);
        this.nameText.setTag(null);
        this.toggle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * 0x20 is in all three masks in executeBindings (0x31, 0x24 and 0x28), so assigning it alone
     * refreshes every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ids 12, 11, 5 and 13 map to state, fragment, selection and name; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            setState((TunnelItemModel) variable);
        }
        else if (11 == variableId) {
            setFragment((TunnelListFragment) variable);
        }
        else if (5 == variableId) {
            setSelection((TunnelConfigList) variable);
        }
        else if (13 == variableId) {
            setName((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable TunnelListFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    /**
     * Only stores the value: there is no registration, no dirty bit and no rebind, and
     * executeBindings does not read the selection.
     */
    public void setSelection(@Nullable TunnelConfigList Selection) {
        this.mSelection = Selection;
    }
    /**
     * Registering slot 0 before storing means later property changes on the new model reach
     * onChangeState; bit 0x1 then makes the next bind recompute the toggle's checked state.
     */
    public void setState(@Nullable TunnelItemModel State) {
        updateRegistration(0, State);
        this.mTunnelState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public void setName(@Nullable String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeState((TunnelItemModel) object, fieldId);
            case 1 :
                return onChangeSelection((TunnelConfigList) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 (whole object) sets 0x1 and fieldId 23 sets 0x10. Both fall only in mask 0x31, so
     * they recompute just the toggle's checked state.
     */
    private boolean onChangeState(TunnelItemModel State, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 23) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelection(TunnelConfigList Selection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TunnelItemModel tunnelState = mTunnelState;
        TunnelListFragment fragment = mFragment;
        java.lang.String name = mName;
        boolean tunnelStateUp = false;
        ToggleListener fragmentOnTunnelSwitchToggled = null;
        // 0x31 means state replaced, state field 23 or full rebind. A null model yields null,
        // which never equals UP, so the toggle is set unchecked.
        long stateFlags = dirtyFlags & 0x31L;
        if (stateFlags != 0 && (((tunnelState) != null) ? tunnelState.getState() : (null)) == TunnelItemModel.TunnelState.UP) {
            tunnelStateUp = true;
        }
        // 0x24 means fragment change or full rebind. With a null fragment the listener local stays
        // null, and the toggle's listener is cleared below.
        long fragmentFlags = dirtyFlags & 0x24L;
        if (fragmentFlags != 0 && fragment != null) {
            // One ToggleListener per binding is kept; setValue repoints it at the current
            // fragment.
            if (this.toggleListener == null) {
                this.toggleListener = new ToggleListener();
            }
            fragmentOnTunnelSwitchToggled = this.toggleListener.setValue(fragment);
        }
        // 0x28 means name change or full rebind.
        if ((dirtyFlags & 0x28L) != 0) {
            TextBindingAdapters.setText(nameText, name);
        }
        if (stateFlags != 0) {
            TunnelBindingAdapters.setChecked(toggle, tunnelStateUp);
        }
        if (fragmentFlags != 0) {
            TunnelBindingAdapters.setOnToggleListener(toggle, fragmentOnTunnelSwitchToggled);
        }
    }
    private ToggleListener toggleListener;
    /**
     * Adapts the toggle callback to the fragment's onTunnelSwitchToggled, passing the switch and
     * its new checked state.
     */
    public static class ToggleListener implements com.wireguard.android.widget.ToggleSwitch.OnToggleListener {
        private TunnelListFragment value;
        /**
         * Returns null for a null fragment, so the caller clears the listener instead of
         * installing one with nothing to call.
         */
        public ToggleListener setValue(TunnelListFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(com.wireguard.android.widget.ToggleSwitch arg0,
                boolean arg1) {
            this.value.onTunnelSwitchToggled(arg0, arg1);
        }
    }
}
