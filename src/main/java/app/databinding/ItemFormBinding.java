/*
 * Abstract data-binding base for a form layout. It holds final references to the form's text
 * views, inputs, menu button and check box. It also holds a presenter and an observable item list,
 * both protected so that a subclass can assign and bind them. The constructor only hands the three
 * framework arguments to ViewDataBinding and stores each view, so all binding logic lives in a
 * subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;

import presentation.TunnelViewModel;

public abstract class ItemFormBinding extends ViewDataBinding {
    public final TextView titleView;
    public final EditText titleInput;
    public final TextView subtitleView;
    public final ImageButton menuButton;
    public final EditText noteInput;
    public final TextView countView;
    public final TextView footerView;
    public final TextView dateView;
    public final EditText subtitleInput;
    public final EditText tagInput;
    public final EditText timeInput;
    public final CheckBox checkBox;
    public final TextView statusView;
    /**
     * There is no setter here, so only a subclass can assign or read the presenter and the item
     * list.
     */
    protected TunnelViewModel presenter;
    protected ObservableList itemList;

    /**
     * The parameters are not in field declaration order. A subclass must pass views in this
     * constructor's order, and swapping two arguments of the same widget type would still compile
     * but bind the wrong view.
     */
    protected ItemFormBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView, EditText titleInput, TextView subtitleView, EditText subtitleInput, CheckBox checkBox, ImageButton menuButton, TextView countView, TextView dateView, EditText timeInput, TextView statusView, EditText noteInput, TextView footerView, EditText tagInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.titleInput = titleInput;
        this.subtitleView = subtitleView;
        this.subtitleInput = subtitleInput;
        this.checkBox = checkBox;
        this.menuButton = menuButton;
        this.countView = countView;
        this.dateView = dateView;
        this.timeInput = timeInput;
        this.statusView = statusView;
        this.noteInput = noteInput;
        this.footerView = footerView;
        this.tagInput = tagInput;
    }
}
