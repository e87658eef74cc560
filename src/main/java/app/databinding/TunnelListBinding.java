/*
 * Declares the views of the tunnel list screen and its bindable fragment, selection and list
 * state. The views are the floating action menu with its three labeled buttons, its icon, the
 * coordinator root and the list RecyclerView. The static inflate methods inflate the layout and
 * return its binding; the abstract setters are implemented by the concrete binding, which reacts
 * to them on rebind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.wireguard.android.fragment.TunnelListFragment;
import com.wireguard.android.widget.fab.FloatingActionsMenu;
import com.wireguard.android.widget.fab.LabeledFloatingActionButton;

import binding.TunnelListViewModel;
import util.TunnelConfigList;

public abstract class TunnelListBinding extends ViewDataBinding {
    @NonNull
    public final FloatingActionsMenu fabMenu;
    @NonNull
    public final AppCompatImageView fabIcon;
    @NonNull
    public final CoordinatorLayout coordinator;
    @NonNull
    public final RecyclerView content;
    /**
     * Bindable inputs written by the implementing binding's setters and read when it rebinds.
     */
    @Bindable
    protected TunnelListFragment mFragment;
    @Bindable
    protected TunnelConfigList mSelection;
    @Bindable
    protected TunnelListViewModel.TunnelListState mViewModel;

    /**
     * Takes the seven resolved views in a fixed order that the implementation's super call must
     * follow. The three buttons are assigned here even though their fields are declared below the
     * constructor.
     */
    protected TunnelListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                @NonNull LabeledFloatingActionButton importButton, @NonNull LabeledFloatingActionButton createButton, @NonNull LabeledFloatingActionButton addButton, @NonNull FloatingActionsMenu fabMenu, @NonNull AppCompatImageView fabIcon, @NonNull CoordinatorLayout coordinator, @NonNull RecyclerView content) {
        super(_bindingComponent, _root, _localFieldCount);
        this.importButton = importButton;
        this.createButton = createButton;
        this.addButton = addButton;
        this.fabMenu = fabMenu;
        this.fabIcon = fabIcon;
        this.coordinator = coordinator;
        this.content = content;
    }
    @NonNull
    public final LabeledFloatingActionButton importButton;
    @NonNull
    public final LabeledFloatingActionButton createButton;
    @NonNull
    public final LabeledFloatingActionButton addButton;

    public abstract void setFragment(@Nullable TunnelListFragment fragment);

    public abstract void setSelection(@Nullable TunnelConfigList selection);

    /**
     * Delegates with a null component.
     */
    @NonNull
    public static TunnelListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * inflateInternal inflates the given layout resource and returns its binding, which is cast to
     * this type; attachToRoot has the usual LayoutInflater meaning.
     */
    @NonNull
    public static TunnelListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((TunnelListBinding) ViewDataBinding.inflateInternal(inflater, 2131492988, root, attachToRoot, component));
    }

    public abstract void setViewModel(@Nullable TunnelListViewModel.TunnelListState viewModel);
}
