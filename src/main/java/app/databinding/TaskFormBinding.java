/*
 * Abstract base for the task form binding. It stores final references to every view the layout
 * exposes, plus two protected variables, the presenter and the query, which TaskEditBinding
 * assigns and reads. The constructor passes the component, the root and the observable-slot count
 * to ViewDataBinding, then stores each view, so no binding work happens here. A subclass owns the
 * dirty mask, the setters and executeBindings.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import presentation.TaskPresenter;

public abstract class TaskFormBinding extends ViewDataBinding {
    public final EditText descriptionInput;
    public final TextView countView;
    public final Button saveButton;
    public final EditText subtitleInput;
    public final TextView subtitleView;
    public final EditText ownerInput;
    public final EditText tagInput;
    public final EditText noteInput;
    public final TextView hintView;
    public final TextView ownerView;
    public final TextView dateView;
    public final CoordinatorLayout rootLayout;
    public final Button deleteButton;
    public final TextView statusView;
    public final TextView timeView;
    public final TextView footerView;
    public final EditText titleInput;
    public final TextView titleView;
    /**
     * A subclass setter assigns this value. The inverse watchers and click handling read it and do
     * nothing when it is null.
     */
    protected TaskPresenter presenter;
    /**
     * Holds the text bound two-way to the description input, kept apart from the presenter's
     * detail.
     */
    protected String query;

    /**
     * Arguments arrive in this constructor's order, not the field order. The subclass casts each
     * mapped slot to fit, so reordering these parameters means updating that call too.
     */
    protected TaskFormBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView, EditText titleInput, TextView subtitleView, EditText subtitleInput, Button saveButton, TextView countView, EditText descriptionInput, TextView dateView, TextView timeView, EditText noteInput, CoordinatorLayout rootLayout, TextView statusView, EditText tagInput, TextView ownerView, EditText ownerInput, TextView footerView, TextView hintView, Button deleteButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.titleInput = titleInput;
        this.subtitleView = subtitleView;
        this.subtitleInput = subtitleInput;
        this.saveButton = saveButton;
        this.countView = countView;
        this.descriptionInput = descriptionInput;
        this.dateView = dateView;
        this.timeView = timeView;
        this.noteInput = noteInput;
        this.rootLayout = rootLayout;
        this.statusView = statusView;
        this.tagInput = tagInput;
        this.ownerView = ownerView;
        this.ownerInput = ownerInput;
        this.footerView = footerView;
        this.hintView = hintView;
        this.deleteButton = deleteButton;
    }
}
