/*
 * Keeps an editor card in step with a TunnelViewModel in both directions. Setting the tunnel
 * registers it as observed local field 0. Its property changes then reach onFieldChange and
 * onChangeTunnel, which set bits in mDirtyFlags. executeBindings later takes those bits under the
 * lock, clears them, and pushes only the affected getter values into the views. In the other
 * direction, the InverseBindingListener fields copy user edits back into the view model; they are
 * attached once, on the bind that follows invalidateAll. mDirtyFlags is the shared state, guarded
 * by synchronized(this) on every write and on the swap in executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.k_2;

import com.wireguard.android.R;

import adapters.CompoundButtonBindingAdapters;
import adapters.TextBindingAdapters;
import binding.TunnelBindingAdapters;
import com.zalmedor.greennet.ui.click.PositionClickListener;
import theme.ThemeColors;
import viewmodel.TunnelViewModel;

/**
 * Binds the tunnel editor card: each editable field writes back to the TunnelViewModel through its
 * own watcher, and a menu click is forwarded through a PositionClickListener with source id 1.
 */
public class TunnelEditorBindingImpl extends ItemFormBinding implements PositionClickListener.Listener {

    /**
     * Maps the resource ids of views looked up by id to their slots in the bindings array:
     * mapBindings fills slots 8 to 13 this way. Slots 0 to 7 are the tagged views whose tags the
     * constructor clears, which is why the array is sized 14.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_text, 8);
        sViewsWithIds.put(R.id.menu, 9);
        sViewsWithIds.put(R.id.time_text, 10);
        sViewsWithIds.put(R.id.configText, 11);
        sViewsWithIds.put(R.id.interface_text, 12);
        sViewsWithIds.put(R.id.interface_enabled, 13);
    }
    /**
     * Root CardView from slot 0; here it is used only to clear its binding tag.
     */
    private final CardView mboundView0;
    /**
     * Built once in the constructor and attached to menuButton during the first full bind, so menu
     * clicks arrive at onCallbackClick.
     */
    private final View.OnClickListener mCallback1;
    /**
     * Copies titleInput's text into the tunnel name on every text change; with no tunnel bound the
     * edit is dropped rather than stored. The watchers below follow the same pattern of reading
     * the view, checking for null, then setting the value.
     */
    private InverseBindingListener nameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textvalue = TextBindingAdapters.getTextString(titleInput);
            TunnelViewModel tunnel = TunnelEditorBindingImpl.this.tunnel;
            if(tunnel != null) {
                tunnel.setName(textvalue);
            }
        }
    };
    /**
     * subtitleInput's text goes to the endpoint.
     */
    private InverseBindingListener endpointWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textvalue = TextBindingAdapters.getTextString(subtitleInput);
            TunnelViewModel tunnel = TunnelEditorBindingImpl.this.tunnel;
            if(tunnel != null) {
                tunnel.setEndpoint(textvalue);
            }
        }
    };
    /**
     * Reads the checkbox's checked state rather than text, so executeBindings attaches it through
     * setListeners instead of a text watcher.
     */
    private InverseBindingListener activeWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            final boolean statevalue = activeCheck.isChecked();
            TunnelViewModel tunnel = TunnelEditorBindingImpl.this.tunnel;
            if(tunnel != null) {
                tunnel.setActive(statevalue);
            }
        }
    };
    /**
     * Note the pairing: timeInput's text is written to the public key.
     */
    private InverseBindingListener publicKeyWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textvalue = TextBindingAdapters.getTextString(timeInput);
            TunnelViewModel tunnel = TunnelEditorBindingImpl.this.tunnel;
            if(tunnel != null) {
                tunnel.setPublicKey(textvalue);
            }
        }
    };
    /**
     * noteInput's text is written to the private key.
     */
    private InverseBindingListener privateKeyWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textvalue = TextBindingAdapters.getTextString(noteInput);
            TunnelViewModel tunnel = TunnelEditorBindingImpl.this.tunnel;
            if(tunnel != null) {
                tunnel.setPrivateKey(textvalue);
            }
        }
    };
    /**
     * tagInput's text is written to the allowed IPs.
     */
    private InverseBindingListener dnsWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textvalue = TextBindingAdapters.getTextString(tagInput);
            TunnelViewModel tunnel = TunnelEditorBindingImpl.this.tunnel;
            if(tunnel != null) {
                tunnel.setAllowedIps(textvalue);
            }
        }
    };
    /**
     * Pending updates as bits: 0x1 means tunnel replaced or changed as a whole, 0x4 to 0x100 mean
     * single tunnel properties, 0x2 means a state observer change and 0x200 means a full rebind.
     * It starts as -1 (all bits set) and is overwritten by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    /**
     * Public entry: maps the 14 views of the inflated card, then delegates to the private
     * constructor.
     */
    public TunnelEditorBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    /**
     * Local field count 2 covers the tunnel (slot 0) and the state observer (slot 1). Views go to
     * the superclass in its parameter order, which is not slot order; for example, slot 11 comes
     * first. invalidateAll must run last so that the first bind sees every view field assigned.
     */
    private TunnelEditorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[11]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.EditText) bindings[6]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[2]
            );
        this.titleInput.setTag(null);
        this.subtitleInput.setTag(null);
        this.activeCheck.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.menuButton.setTag(null);
        this.timeInput.setTag(null);
        this.noteInput.setTag(null);
        this.tagInput.setTag(null);
        setRootTag(root);
        // Only source id 1 is created, and onCallbackClick does not branch on the id.
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }
    /**
     * Assigns rather than ORs 0x200. Every mask in executeBindings includes 0x200, so this one bit
     * re-runs every view update and also installs the listeners and the theme. requestRebind then
     * schedules executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * True while any bit is waiting; executeBindings resets the flags to zero when it runs.
     */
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
     * Routes by numeric variable id: 12 is the tunnel and 5 the state observer. Any other id
     * returns false, so the caller learns that this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            setTunnel((TunnelViewModel) variable);
        }
        else if (5 == variableId) {
            setStateObserver((k_2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the observer: unlike setTunnel it neither registers it for changes nor sets a
     * dirty bit nor requests a rebind.
     */
    public void setStateObserver(@Nullable k_2 StateObserver) {
        this.stateObserver = StateObserver;
    }
    /**
     * Order matters here. updateRegistration(0, ...) moves observation from the old tunnel to the
     * new one, so later property changes reach onChangeTunnel. Bit 0x1 then marks every
     * tunnel-driven view dirty before the rebind is requested. Passing null unregisters, and the
     * next bind clears the text fields and unchecks and hides the checkbox.
     */
    public void setTunnel(@Nullable TunnelViewModel Tunnel) {
        updateRegistration(0, Tunnel);
        this.tunnel = Tunnel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    /**
     * Dispatches by the local field slot given to updateRegistration: slot 0 is the tunnel and
     * slot 1 the state observer. Returning true tells the base class that a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTunnel((TunnelViewModel) object, fieldId);
            case 1 :
                return onChangeStateObserver((k_2) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a tunnel property id into one dirty bit. For example, fieldId 19 sets 0x8;
     * executeBindings matches it only through mask 0x209, so only noteInput is refreshed with the
     * private key. fieldId 0 means the whole object changed and sets 0x1, which is in every mask.
     * Any other id returns false and triggers nothing.
     */
    private boolean onChangeTunnel(TunnelViewModel Tunnel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a whole-object change of the observer (fieldId 0) sets 0x2; other field ids are
     * ignored.
     */
    private boolean onChangeStateObserver(k_2 StateObserver, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the flags under the lock. Changes that arrive while the views are being
     * written start a fresh pending set instead of being lost. All getters run first and the view
     * writes follow, each gated by its own mask.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every getter below sees the same tunnel object even if setTunnel runs
        // meanwhile.
        TunnelViewModel tunnel = this.tunnel;
        java.lang.String tunnelEndpoint = null;
        java.lang.String tunnelName = null;
        java.lang.String tunnelAllowedIps = null;
        boolean statestate = false;
        int dynamicText110 = 0;
        java.lang.String tunnelPublicKey = null;
        java.lang.String tunnelPrivateKey = null;
            // 0x3fd covers 0x1 and 0x4 through 0x200. With none of those set, no getter runs and
            // the locals keep their null, false or 0 defaults; the view writes below use the same
            // masks, so none of them run either.
            if ((dirtyFlags & 0x3fdL) != 0) {
                if ((dirtyFlags & 0x281L) != 0) {
                    tunnelEndpoint = ((tunnel) != null) ? tunnel.getEndpoint() : (null);
                }
                // 0x241 matches a full rebind, field id 3 or a whole-tunnel change; the name then
                // goes to titleInput.
                if ((dirtyFlags & 0x241L) != 0) {
                    tunnelName = ((tunnel) != null) ? tunnel.getName() : (null);
                }
                if ((dirtyFlags & 0x205L) != 0) {
                    tunnelAllowedIps = ((tunnel) != null) ? tunnel.getAllowedIps() : (null);
                }
                if ((dirtyFlags & 0x211L) != 0) {
                    statestate = ((tunnel) != null) ? tunnel.isActive() : (false);
                }
                if ((dirtyFlags & 0x221L) != 0) {
                    boolean activeAvailable = ((tunnel) != null) ? tunnel.isActiveAvailable() : (false);
                    dirtyFlags |= activeAvailable ? 0x800L : 0x400L;
                    // VISIBLE when the tunnel reports the active toggle as available, GONE
                    // otherwise or when no tunnel is bound.
                    dynamicText110 = (activeAvailable) ? (View.VISIBLE) : (View.GONE);
                }
                if ((dirtyFlags & 0x209L) != 0) {
                    tunnelPrivateKey = ((tunnel) != null) ? tunnel.getPrivateKey() : (null);
                }
                if ((dirtyFlags & 0x301L) != 0) {
                    tunnelPublicKey = ((tunnel) != null) ? tunnel.getPublicKey() : (null);
                }
            }
        if ((dirtyFlags & 0x241L) != 0) {
            TextBindingAdapters.setText(this.titleInput, tunnelName);
        }
        // 0x200 is only set by invalidateAll(): one-time listener setup
        if ((dirtyFlags & 0x200L) != 0) {
            // Each watcher is attached once; from then on every user edit calls it, and it writes
            // to whatever tunnel is bound at that moment.
            TextBindingAdapters.setTextWatcher(this.titleInput, null, null, null, nameWatcher);
            TextBindingAdapters.setTextWatcher(this.subtitleInput, null, null, null, endpointWatcher);
            CompoundButtonBindingAdapters.setListeners(this.activeCheck, null, activeWatcher);
            this.menuButton.setOnClickListener(this.mCallback1);
            TextBindingAdapters.setTextWatcher(this.timeInput, null, null, null, publicKeyWatcher);
            TextBindingAdapters.setTextWatcher(this.noteInput, null, null, null, privateKeyWatcher);
            TunnelBindingAdapters.applyTheme(this.tagInput, ThemeColors.newInstance());
            TextBindingAdapters.setTextWatcher(this.tagInput, null, null, null, dnsWatcher);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            TextBindingAdapters.setText(this.subtitleInput, tunnelEndpoint);
        }
        if ((dirtyFlags & 0x211L) != 0) {
            CompoundButtonBindingAdapters.setChecked(this.activeCheck, statestate);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            this.activeCheck.setVisibility(dynamicText110);
        }
        // The public key is shown in timeInput and the private key in noteInput, matching the
        // watchers that write them back.
        if ((dirtyFlags & 0x301L) != 0) {
            TextBindingAdapters.setText(this.timeInput, tunnelPublicKey);
        }
        if ((dirtyFlags & 0x209L) != 0) {
            TextBindingAdapters.setText(this.noteInput, tunnelPrivateKey);
        }
        if ((dirtyFlags & 0x205L) != 0) {
            TextBindingAdapters.setText(this.tagInput, tunnelAllowedIps);
        }
    }
    /**
     * sourceId is not read. With a tunnel bound, the click becomes onMenuClicked; with none, it is
     * ignored.
     */
    @Override
    public final void onCallbackClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        TunnelViewModel tunnel = this.tunnel;
        // tunnel != null
        boolean tunnelJavaLangObjectNull = false;

        tunnelJavaLangObjectNull = (tunnel) != (null);
        if (tunnelJavaLangObjectNull) {
            tunnel.onMenuClicked();
        }
    }
}
