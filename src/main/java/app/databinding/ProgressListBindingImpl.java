/*
 * Shows a TunnelConfigList in the RecyclerView and shows the ProgressBar only while that list is
 * empty. setItem() marks bit 0x1, a field-0 change on the list marks 0x1 again, and refreshDirty()
 * sets 0x4; l() acts when either bit falls in the 0x5 mask. Each pass gives bindItems the previous
 * list and layout id, then stores the current ones for the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import binding.TunnelBindingAdapters;
import app.ui.BaseFragment;
import util.TunnelConfigList;

public class ProgressListBindingImpl extends ProgressListBinding  {

    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final FrameLayout mContainer;
    // variables
    private TunnelConfigList mOldItem;
    /**
     * The layout id given to bindItems on the previous pass; it is 0 before the first pass.
     */
    private int mCachedLayoutId;

    private long mDirtyFlags = -1L;

    public ProgressListBindingImpl(androidx.databinding.e_2 bindingComponent, View root) {
        this(bindingComponent, root, v(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ProgressListBindingImpl(androidx.databinding.e_2 bindingComponent, View root, Object[] bindings) {
        // One observed local field: slot 0, the item list.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[2]
            , (ProgressBar) bindings[1]
            );
        this.recyclerView.setTag(null);
        this.mContainer = (FrameLayout) bindings[0];
        this.mContainer.setTag(null);
        this.progressBar.setTag(null);
        B(root);
        // rebind observations
        refreshDirty();
    }

    private boolean onChangeItem(TunnelConfigList Item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean C(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 11 goes to setHandler() and id 4 to setItem(); any other id returns false.
        if (11 == variableId) {
            android.support.v4.media.session.b_2.a(variable);

            setHandler(null);
        }
        else if (4 == variableId) {
            setItem((TunnelConfigList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void refreshDirty() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        A();
    }

    @Override
    public boolean r() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean w(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((TunnelConfigList) object, fieldId);
        }
        return false;
    }


    /**
     * Stores the list and ORs in 0x1, which falls in the 0x5 mask that l() checks.
     */
    public void setItem(TunnelConfigList Item) {
        F(0, Item);
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        d(4);
        super.A();
    }

    /**
     * Takes no action: the handler is neither stored nor given a dirty bit.
     */
    public void setHandler(BaseFragment Handler) {
    }

    @Override
    protected void l() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TunnelConfigList item = this.item;
        int progressBarVisibility = 0;
        boolean viewIsEmpty = false;


        if ((dirtyFlags & 0x5L) != 0) {



                // A null list leaves viewIsEmpty false. For example, a null item gives visibility
                // 8 (View.GONE), while an empty list gives 0 (View.VISIBLE).
                if (item != null) {
                    // read item.isEmpty()
                    viewIsEmpty = item.isEmpty();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(viewIsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // the progress bar is shown only while the list is empty
                progressBarVisibility = ((viewIsEmpty) ? (0) : (8));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // mOldItem and mCachedLayoutId still hold the previous pass's values here, because
            // they are updated only after this call.
            TunnelBindingAdapters.bindItems(this.recyclerView, this.mOldItem, this.mCachedLayoutId, null, item, 2131492914, null);
            this.progressBar.setVisibility(progressBarVisibility);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.mOldItem = item;
            this.mCachedLayoutId = 2131492914;
        }
    }
}
