/*
 * Drives the tunnel list screen from three inputs. The fragment supplies the floating-button click
 * targets, and the observable selection decides whether the list or the empty-state layout is
 * shown. The selection, together with the list state, is handed to the RecyclerView through
 * TunnelBindingAdapters.setItems. Each setter sets a bit in mDirtyFlags and requests a rebind;
 * executeBindings swaps the flags under the lock, computes values, then applies only the updates
 * whose masks match. The previous setItems arguments are kept in fields, so each call sees both
 * the old and the new values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wireguard.android.R;
import com.wireguard.android.fragment.TunnelListFragment;

import adapters.ViewBindingAdapters;
import binding.TunnelBindingAdapters;
import binding.TunnelListViewModel;
import util.TunnelConfigList;

public class TunnelListBindingImpl extends TunnelListBinding {

    /**
     * Slots 6 and 7 are located by resource id. Slots 0 to 5 are the tagged views whose tags the
     * constructor clears, giving eight slots in all.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fab_icon, 6);
        sViewsWithIds.put(R.id.fab_scrim, 7);
    }
    /**
     * Slot 2 layout, shown only while the selection is empty.
     */
    private final LinearLayout mboundView2;
    /**
     * Bits: 0x1 selection set or changed, 0x2 fragment, 0x4 view model, 0x8 full rebind.
     */
    private long mDirtyFlags = -1L;
    public TunnelListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    /**
     * Local field count 1: only the selection is observed, in slot 0.
     */
    private TunnelListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.wireguard.android.widget.fab.LabeledFloatingActionButton) bindings[5]
            , (com.wireguard.android.widget.fab.LabeledFloatingActionButton) bindings[3]
            , (com.wireguard.android.widget.fab.LabeledFloatingActionButton) bindings[4]
            , (com.wireguard.android.widget.fab.FloatingActionsMenu) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.importButton.setTag(null);
        this.createButton.setTag(null);
        this.addButton.setTag(null);
        this.coordinator.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.content.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * 0x8 appears in every mask (0xa, 0x9, 0xd and 0x8 itself), so this one bit refreshes all
     * bindings. It is also the only bit that applies the elevation.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
     * Ids 11, 26 and 22 are fragment, selection and view model; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setFragment((TunnelListFragment) variable);
        }
        else if (26 == variableId) {
            setSelection((TunnelConfigList) variable);
        }
        else if (22 == variableId) {
            setViewModel((TunnelListViewModel.TunnelListState) variable);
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
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setSelection(@Nullable TunnelConfigList Selection) {
        // Moves observation to the new list, so its later changes come through onChangeSelection
        // and set 0x1 again.
        updateRegistration(0, Selection);
        this.mSelection = Selection;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable TunnelListViewModel.TunnelListState ViewModel) {
        // Not registered for observation; only this setter marks 0x4.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSelection((TunnelConfigList) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelection(TunnelConfigList Selection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        android.view.View.OnClickListener fragmentScanQrCodeClick = null;
        com.wireguard.android.fragment.TunnelListFragment fragment = mFragment;
        boolean selectionSizeIntGtSize0 = false;
        android.view.View.OnClickListener fragmentCreateNewTunnelClick = null;
        android.view.View.OnClickListener fragmentImportTunnelClick = null;
        boolean selectionIsEmpty = false;
        int selectionIsEmptyViewVISIBLEViewGONE = 0;
        int selectionSizeIntGtSize0ViewVISIBLEViewGONE = 0;
        TunnelConfigList selection = mSelection;
        int selectionSizeInt = 0;
        TunnelListViewModel.TunnelListState viewModel = mViewModel;
            // 0xa means fragment change or full rebind. With a null fragment the three listener
            // locals stay null, and the buttons have their click listeners cleared below.
            if ((dirtyFlags & 0xaL) != 0 && fragment != null) {
                // Each listener object is created once and afterwards repointed with setValue.
                if (this.scanClick == null) {
                    this.scanClick = new ScanClickListener();
                }
                fragmentScanQrCodeClick = this.scanClick.setValue(fragment);
                if (this.importClick == null) {
                    this.importClick = new ImportClickListener();
                }
                // Be careful with the names here: importClick produces the import listener and
                // addClick produces the create listener, and each one is then assigned to the
                // button whose name matches its local variable.
                fragmentImportTunnelClick = this.importClick.setValue(fragment);
                if (this.addClick == null) {
                    this.addClick = new AddClickListener();
                }
                fragmentCreateNewTunnelClick = this.addClick.setValue(fragment);
            }
            // 0x9 lies inside 0xd, so this block runs only when the selection changed or on a full
            // rebind; a view-model-only change (0x4) skips it. A null selection counts as size 0.
            // Example: 0 items makes mboundView2 VISIBLE and content GONE, while 3 items gives the
            // reverse.
            if ((dirtyFlags & 0xdL) != 0 && (dirtyFlags & 0x9L) != 0) {
                selectionSizeInt = ((selection) != null) ? selection.size() : (0);
                selectionSizeIntGtSize0 = selectionSizeInt > 0;
                selectionIsEmpty = selectionSizeInt == 0;
                if((dirtyFlags & 0x9L) != 0) {
                    if(selectionSizeIntGtSize0) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(selectionIsEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                selectionIsEmptyViewVISIBLEViewGONE = ((selectionIsEmpty) ? (View.VISIBLE) : (View.GONE));
                selectionSizeIntGtSize0ViewVISIBLEViewGONE = ((selectionSizeIntGtSize0) ? (View.VISIBLE) : (View.GONE));
            }
        if ((dirtyFlags & 0xaL) != 0) {
            this.importButton.setOnClickListener(fragmentImportTunnelClick);
            this.createButton.setOnClickListener(fragmentCreateNewTunnelClick);
            this.addButton.setOnClickListener(fragmentScanQrCodeClick);
        }
        // Both visibilities are written together, so for any non-negative size exactly one of the
        // empty layout and the list is visible.
        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView2.setVisibility(selectionIsEmptyViewVISIBLEViewGONE);
            this.content.setVisibility(selectionSizeIntGtSize0ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            View contentView = this.content;
            // The content elevation is the dimension resource scaled by 1.1; for example, 8 px
            // becomes 8.8 px.
            ViewBindingAdapters.setElevation(contentView, contentView.getResources().getDimension(2131165294) * 1.1F);
        }
        if ((dirtyFlags & 0xdL) != 0) {
                // Runs on a selection change, a view model change or a full rebind. setItems
                // receives the previous selection, layout id and list state, followed by the new
                // ones; on the first call the previous values are null and 0.
                TunnelBindingAdapters.setItems(this.content, selection2, itemLayoutId, viewModel2, selection, 2131492989, viewModel);
        }
        // remember the values passed this time for the next setItems call
        if ((dirtyFlags & 0xdL) != 0) {
                selection2 = selection;
                itemLayoutId = 2131492989;
                viewModel2 = viewModel;
        }
    }
    /**
     * Sends a click to the fragment's onAddClick. setValue returns null for a null fragment, so no
     * listener is installed with nothing to call.
     */
    public static class AddClickListener implements android.view.View.OnClickListener {
        private TunnelListFragment value;
        public AddClickListener setValue(TunnelListFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAddClick(arg0);
        }
    }
    /**
     * Sends a click to the fragment's onImportClick, with the same null handling in setValue.
     */
    public static class ImportClickListener implements android.view.View.OnClickListener {
        private TunnelListFragment value;
        public ImportClickListener setValue(TunnelListFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onImportClick(arg0);
        }
    }

    /**
     * Created lazily in executeBindings and reused across binds.
     */
    private ScanClickListener scanClick;
    private ImportClickListener importClick;
    private AddClickListener addClick;
    /**
     * Sends a click to onScanClick; in executeBindings this is the listener that addButton
     * receives.
     */
    public static class ScanClickListener implements android.view.View.OnClickListener {
        private TunnelListFragment value;
        public ScanClickListener setValue(TunnelListFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onScanClick(arg0);
        }
    }
    /**
     * Arguments of the previous setItems call, stored after each call so the next call can pass
     * them as the old values; they are 0 and null before the first bind.
     */
    private  int itemLayoutId;
    private  TunnelConfigList selection2;
    private  TunnelListViewModel.TunnelListState viewModel2;
}
