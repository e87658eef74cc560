/*
 * Drives the check box row from its variables through a bit set in mDirtyFlags. Setters and the
 * change callbacks reached through w() OR bits in under the object lock: 0x1 model, 0x2 item field
 * change, 0x4 label and 0x8 model field 9. refreshDirty() resets the set to 0x10. l() takes and
 * clears the bits in one locked step, then updates only the views whose mask matches. C() routes a
 * numeric variable id to the matching setter.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import adapters.CompoundButtonBindingAdapters;
import adapters.ImageBindingAdapters;
import adapters.TextBindingAdapters;
import com.zalmedor.greennet.ui.click.PositionClickListener;
import app.binding.BindingBase;
import util.TunnelConfigList;

public class CheckableItemBindingImpl extends CheckableItemBinding implements PositionClickListener.Listener {

    private static final SparseIntArray sViewsWithIds = null;
    private final View.OnClickListener mClickListener;
    // views
    private final LinearLayout mRoot;
    // Inverse Binding Event Handlers
    private androidx.databinding.g_2 checkBoxandroidCheckedAttrChanged = new androidx.databinding.g_2() {
        @Override
        public void a() {
            // the checked state is read but not written back to any variable
            checkBox.isChecked();
        }
    };

    /**
     * Starts with every bit set; the constructor's refreshDirty() call then replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;

    public CheckableItemBindingImpl(androidx.databinding.e_2 bindingComponent, View root) {
        this(bindingComponent, root, v(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private CheckableItemBindingImpl(androidx.databinding.e_2 bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: slot 0 holds the model and slot 1 the item, matching the
        // cases in w().
        super(bindingComponent, root, 2
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (CheckBox) bindings[3]
            );
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.checkBox.setTag(null);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        B(root);
        // Created once here, and attached to the root view in l() only on a pass that carries bit
        // 0x10.
        mClickListener = new PositionClickListener(this, 1);
        // rebind observations
        refreshDirty();
    }

    /**
     * Field id 0 marks bit 0x2 and returns true; any other id returns false and leaves the flags
     * untouched.
     */
    private boolean onChangeItem(TunnelConfigList Item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 0 marks 0x1 and id 9 marks 0x8. Both feed the check box mask 0x19, and 0x1 also
     * feeds the icon mask 0x11.
     */
    private boolean onChangeModel(BindingBase Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean C(int variableId, Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            android.support.v4.media.session.b_2.a(variable);

            setModel(null);
        }
        else if (5 == variableId) {
            setItem((TunnelConfigList) variable);
        }
        else if (13 == variableId) {
            setLabel((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Assigns rather than ORs, so any pending bits are replaced by 0x10 alone. Every mask in l()
     * contains 0x10, so this one bit updates the icon, the title and the check box and attaches
     * the listeners.
     */
    public void refreshDirty() {
        synchronized(this) {
            mDirtyFlags = 0x10L;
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
                android.support.v4.media.session.b_2.a(object);
                return onChangeModel(null, fieldId);
            case 1 :
                return onChangeItem((TunnelConfigList) object, fieldId);
        }
        return false;
    }


    public void setItem(TunnelConfigList Item) {
        this.item = Item;
    }

    public void setModel(BindingBase Model) {
        E(0, Model);
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        d(12);
        super.A();
    }

    /**
     * Bit 0x4 matches only the title mask 0x14. For example, flags of 0x4 alone run setText on the
     * title and skip the icon and the check box.
     */
    public void setLabel(String Label) {
        this.label = Label;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        d(13);
        super.A();
    }

    @Override
    protected void l() {
        // The flags are copied and zeroed inside the lock, so a change that arrives during the
        // view updates sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so every use below in this pass sees the same value.
        String label = this.label;
        if ((dirtyFlags & 0x11L) != 0) {
            ImageBindingAdapters.setImage(this.iconView, null);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TextBindingAdapters.setText(this.titleView, label);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            CompoundButtonBindingAdapters.setChecked(this.checkBox, false);
        }
        // Only refreshDirty() sets 0x10, so the listeners are attached on that pass and not again
        // on later variable changes.
        if ((dirtyFlags & 0x10L) != 0) {
            CompoundButtonBindingAdapters.setListeners(this.checkBox, null, this.checkBoxandroidCheckedAttrChanged);
            this.mRoot.setOnClickListener(mClickListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int position, View view) {
    }
}
