/*
 * Fills the layout from a ConfigItem and a TunnelItemModel, and drives the toggle switch from the
 * model's state. Each change becomes a bit in mDirtyFlags: 0x1 model replaced or its field 0, 0x2
 * handler, 0x4 item, 0x8 model field 23, 0x10 model field 17, and 0x20 from refreshDirty(). l()
 * takes and clears the bits in one locked step, reads only the values its masks need, then writes
 * only the matching views. The list behind the row container's children is cached, so bindChildren
 * receives the previous list on the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wireguard.android.widget.ToggleSwitch;

import java.util.List;
import java.util.Set;

import adapters.TextBindingAdapters;
import binding.TunnelBindingAdapters;
import config.ConfigItem;
import config.ConfigSection;
import keys.Key;
import keys.KeySource;
import app.binding.TunnelItemModel;
import app.ui.TunnelFragment;
import util.ViewActions;

public class ToggleRowBindingImpl extends ToggleRowBinding  {

    /**
     * The entries point at slots 6 to 9, which the constructor casts to textView5, textView3,
     * textView6 and textView1. Only the views in slots 0 to 5 get setTag(null).
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131296550, 6);
        sViewsWithIds.put(2131296548, 7);
        sViewsWithIds.put(2131296674, 8);
        sViewsWithIds.put(2131296346, 9);
    }
    // views
    private final ScrollView rootScroll;
    // variables
    private List mTags;
    /**
     * The layout id passed to bindChildren on the previous pass; it is 0 before the first pass.
     */
    private int mCachedLayoutId;
    /**
     * Created lazily in l() on the first pass that carries bit 0x20, and reused afterwards.
     */
    private ClickListener mClickListener;

    private long mDirtyFlags = -1L;

    public ToggleRowBindingImpl(androidx.databinding.e_2 bindingComponent, View root) {
        this(bindingComponent, root, v(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private ToggleRowBindingImpl(androidx.databinding.e_2 bindingComponent, View root, Object[] bindings) {
        // One observed local field: slot 0, the view model.
        super(bindingComponent, root, 1
            , (TextView) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            , (ToggleSwitch) bindings[1]
            );
        this.textView2.setTag(null);
        this.textView4.setTag(null);
        this.rootScroll = (ScrollView) bindings[0];
        this.rootScroll.setTag(null);
        this.rowLayout.setTag(null);
        this.textView7.setTag(null);
        this.toggleSwitch.setTag(null);
        B(root);
        // rebind observations
        refreshDirty();
    }

    /**
     * Id 0 marks 0x1, id 23 marks 0x8, which only the switch mask uses, and id 17 marks 0x10,
     * which only the raw key text mask uses. Other ids return false.
     */
    private boolean onChangeViewModel(TunnelItemModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 23) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean C(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 11, 6 and 25 reach setHandler(), setItem() and setViewModel(); other ids return
        // false.
        if (11 == variableId) {
            android.support.v4.media.session.b_2.a(variable);

            setHandler(null);
        }
        else if (6 == variableId) {
            setItem((ConfigItem) variable);
        }
        else if (25 == variableId) {
            setViewModel((TunnelItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replaces all pending bits with 0x20, which every mask in l() contains, so the next pass
     * rewrites every bound view and attaches the click listener.
     */
    public void refreshDirty() {
        synchronized(this) {
            mDirtyFlags = 0x20L;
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
                return onChangeViewModel((TunnelItemModel) object, fieldId);
        }
        return false;
    }


    public void setItem(ConfigItem Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        d(6);
        super.A();
    }

    /**
     * Ignores its argument but still sets 0x2, so the next pass calls bindToggleListener with
     * null.
     */
    public void setHandler(TunnelFragment Handler) {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        d(11);
        super.A();
    }

    /**
     * Sets 0x1, which both masks 0x31 and 0x29 contain, so the raw key text and the switch are
     * refreshed. For example, if setViewModel() was the only change since the last pass, the flags
     * are 0x1, and the item views are skipped because 0x1 & 0x24 is 0.
     */
    public void setViewModel(TunnelItemModel ViewModel) {
        E(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        d(25);
        super.A();
    }

    @Override
    protected void l() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ConfigItem item = this.item;
        TunnelItemModel viewModel = this.viewModel;
        // 0x22 means the handler changed or this is the first pass; 0x24 means the item changed or
        // this is the first pass.
        long handlerDirtyFlags = dirtyFlags & 0x22;
        long itemDirtyFlags = dirtyFlags & 0x24;
        KeySource itemSectionKeySource = null;
        ConfigSection itemSection = null;
        boolean viewModelStateUp = false;
        List itemList = null;
        Key itemSectionKey = null;
        String viewModelRawKey = null;
        Set itemSectionEntries = null;
        String itemSectionKeyText = null;


        if (itemDirtyFlags != 0) {



                // Each link is read only if the one before it is non-null, so a missing section,
                // key source or key leaves the remaining locals null. For example, an item without
                // a section yields null entries and null key text.
                if (item != null) {
                    // read item.getSection()
                    itemSection = item.getSection();
                    // read item.getList()
                    itemList = item.getList();
                }


                if (itemSection != null) {
                    // read itemSection.getKeySource()
                    itemSectionKeySource = itemSection.getKeySource();
                    // read itemSection.getEntries()
                    itemSectionEntries = itemSection.getEntries();
                }


                if (itemSectionKeySource != null) {
                    // read itemSectionKeySource.getKey()
                    itemSectionKey = itemSectionKeySource.getKey();
                }


                if (itemSectionKey != null) {
                    // read itemSectionKey.toText()
                    itemSectionKeyText = itemSectionKey.toText();
                }
        }

        // 0x39 is the union of the raw key mask 0x31 and the state mask 0x29.
        if ((dirtyFlags & 0x39L) != 0) {



                if ((dirtyFlags & 0x31L) != 0 && viewModel != null) {
                    // read viewModel.getRawKey()
                    viewModelRawKey = viewModel.getRawKey();
                }
            // A null model compares null with UP, so the switch is set unchecked.
            if((dirtyFlags & 0x29L) != 0) {

                    // read viewModel.getState() == TunnelItemModel.State.UP
                    viewModelStateUp = (viewModel != null ? viewModel.getState() : null) == TunnelItemModel.State.UP;
            }
        }
        if (itemDirtyFlags != 0) {
            TunnelBindingAdapters.bindTextFromSet(this.textView2, itemSectionEntries);
            // Receives the previous list and layout id from the fields, which are updated only at
            // the end of this method.
            TunnelBindingAdapters.bindChildren(this.rowLayout, this.mTags, this.mCachedLayoutId, itemList, 2131492985);
            TextBindingAdapters.setText(this.textView7, itemSectionKeyText);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextBindingAdapters.setText(this.textView4, viewModelRawKey);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Reached only on a pass with 0x20; the single listener instance is kept in
            // mClickListener and reused.
            ClickListener clickListener = this.mClickListener;
            if (clickListener == null) {
                clickListener = new ClickListener();
                this.mClickListener = clickListener;
            }
            this.textView7.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            TunnelBindingAdapters.setChecked(this.toggleSwitch, viewModelStateUp);
        }
        if (handlerDirtyFlags != 0) {
            TunnelBindingAdapters.bindToggleListener(this.toggleSwitch, null);
        }
        if (itemDirtyFlags != 0) {
            this.mTags = itemList;
            this.mCachedLayoutId = 2131492985;
        }
    }
    // Listener Stub Implementations
    public static class ClickListener implements View.OnClickListener {
        /**
         * Holds no state, so one instance can serve any view it is set on.
         */
        @Override
        public void onClick(View view) {
            ViewActions.handleClick(view);
        }
    }
}
