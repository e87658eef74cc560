/*
 * Binding without variables: C() accepts every id, w() ignores every change, and the lone dirty
 * bit 0x1 is set by refreshDirty(), which the constructor calls. When l() finds that bit, it
 * clears the flags and gives the edit text a new TextInputs.create() result through
 * TunnelBindingAdapters.bindEditText.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.google.android.material.textfield.TextInputLayout;

import binding.TunnelBindingAdapters;
import widget.TextInputs;

public class EditTextBindingImpl extends EditTextBinding  {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The single entry points at slot 2, which the constructor casts to the TextInputLayout.
        // Unlike the container and the edit text, that view is not given setTag(null).
        sViewsWithIds.put(2131296831, 2);
    }
    // views
    private final FrameLayout mContainer;

    private long mDirtyFlags = -1L;

    public EditTextBindingImpl(androidx.databinding.e_2 bindingComponent, View root) {
        this(bindingComponent, root, v(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private EditTextBindingImpl(androidx.databinding.e_2 bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, matching the empty switch in w().
        super(bindingComponent, root, 0
            , (EditText) bindings[1]
            , (TextInputLayout) bindings[2]
            );
        this.mContainer = (FrameLayout) bindings[0];
        this.mContainer.setTag(null);
        this.editText.setTag(null);
        B(root);
        // rebind observations
        refreshDirty();
    }

    @Override
    public boolean C(int variableId, Object variable)  {
        // Returns true for any id, even though no variable is stored.
        boolean variableSet = true;
            return variableSet;
    }

    public void refreshDirty() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
        }
        return false;
    }


    @Override
    protected void l() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            TunnelBindingAdapters.bindEditText(this.editText, TextInputs.create());
        }
    }
}
