/*
 * Two-way binding between a task edit screen and a TaskPresenter. Setters for the presenter, query
 * and user OR bits into one dirty mask and request a rebind. executeBindings snapshots the mask,
 * refreshes only the views whose bits are set, and registers three observables: the presenter's
 * detail in slot 1, the detail's selected list in slot 0 and the presenter's item list in slot 2.
 * When one of these fires, onFieldChange routes to a handler that sets the matching bit. Text
 * edits flow back through InverseBindingListener watchers into the detail's setters or setQuery,
 * and the save and add buttons reach handleClick with ids 1 and 2.
 */
package app.databinding;

import adapters.BindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;

import callback.OnClickListener;
import callback.OnClickListener.OnClickCallback;

import clicks.ClickHandler;

import app.ui.ConfigFragment;

import presentation.TaskDetail;
import presentation.TaskPresenter;

import rules.DescriptionRule;
import rules.OwnerRule;

import text.TextBindings;

public class TaskEditBinding extends TaskFormBinding implements OnClickCallback {

    /**
     * Maps layout view ids to slots 12 through 19 of the mapped array. The constructor's casts
     * depend on these slot numbers.
     */
    private static final SparseIntArray viewIdIndices = new SparseIntArray();


    private InverseBindingListener titleWatcher;
    private InverseBindingListener subtitleWatcher;
    private InverseBindingListener descriptionWatcher;
    private InverseBindingListener noteWatcher;
    private InverseBindingListener tagWatcher;
    private InverseBindingListener ownerWatcher;
    /**
     * Bits: 1 selected list, 2 whole detail, 4 presenter item list, 8 user, 16 presenter, 32
     * query, 64 owner, 128 hint, 256 title, 512 note, 1024 subtitle, 2048 tag, 4096 full rebind.
     * Each view mask in executeBindings is a sum of these bits.
     */
    private long dirtyFlags = -1;
    /**
     * These hold the list and layout id last passed to setItems, so the next call receives the
     * previous values alongside the new ones.
     */
    private ObservableList itemList;
    private int itemLayoutId;
    private final LinearLayout container;
    private final Button actionButton;
    private final View.OnClickListener addClickListener;
    private final View.OnClickListener saveClickListener;
    private ActionClickListener actionListener;



    static {
        viewIdIndices.put(2131296550, 12);
        viewIdIndices.put(2131296548, 13);
        viewIdIndices.put(2131296666, 14);
        viewIdIndices.put(2131296674, 15);
        viewIdIndices.put(2131296346, 16);
        viewIdIndices.put(2131296566, 17);
        viewIdIndices.put(2131296478, 18);
        viewIdIndices.put(2131296599, 19);
    }

    public TaskEditBinding(DataBindingComponent bindings, View root) {
        // The array has twenty slots. Slots 12 through 19 come from the id table; the others are
        // not listed there, and slot 0 is the root layout.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 20, null, viewIdIndices));
    }

    private TaskEditBinding(DataBindingComponent bindings, View root, Object[] bindingValues) {
        // The local field count of 3 matches the three updateRegistration slots that
        // executeBindings uses.
        super(bindings, root, 3, (TextView)bindingValues[16], (EditText)bindingValues[5], (TextView)bindingValues[18], (EditText)bindingValues[7], (Button)bindingValues[3], (TextView)bindingValues[13], (EditText)bindingValues[1], (TextView)bindingValues[12], (TextView)bindingValues[17], (EditText)bindingValues[6], (CoordinatorLayout)bindingValues[0], (TextView)bindingValues[19], (EditText)bindingValues[8], (TextView)bindingValues[14], (EditText)bindingValues[2], (TextView)bindingValues[15], (TextView)bindingValues[4], (Button)bindingValues[9]);
        // Copies the title text into the presenter's detail. If the presenter or its detail is
        // null, the edit is dropped and the model keeps its old value.
        this.titleWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                String textValue = TextBindings.getTextString(titleInput);
                TaskPresenter presenterValue = presenter;
                if (presenterValue != null) {
                    TaskDetail detailValue = presenterValue.getDetail();
                    if (detailValue != null) {
                        detailValue.setTitle(textValue);
                    }
                }
            }
        };
        this.subtitleWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                String textValue = TextBindings.getTextString(subtitleInput);
                TaskPresenter presenterValue = presenter;
                if (presenterValue != null) {
                    TaskDetail detailValue = presenterValue.getDetail();
                    if (detailValue != null) {
                        detailValue.setSubtitle(textValue);
                    }
                }
            }
        };
        // Unlike the other watchers, this one targets the query variable. Typing in the
        // description calls setQuery, which sets bit 32 and schedules a rebind of the description
        // input.
        this.descriptionWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                String textValue = TextBindings.getTextString(descriptionInput);
                TaskEditBinding binding = TaskEditBinding.this;
                String queryValue = binding.query;
                if (binding != null) {
                    binding.setQuery(textValue);
                }
            }
        };
        this.noteWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                String textValue = TextBindings.getTextString(noteInput);
                TaskPresenter presenterValue = presenter;
                if (presenterValue != null) {
                    TaskDetail detailValue = presenterValue.getDetail();
                    if (detailValue != null) {
                        detailValue.setNote(textValue);
                    }
                }
            }
        };
        this.tagWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                String textValue = TextBindings.getTextString(tagInput);
                TaskPresenter presenterValue = presenter;
                if (presenterValue != null) {
                    TaskDetail detailValue = presenterValue.getDetail();
                    if (detailValue != null) {
                        detailValue.setTag(textValue);
                    }
                }
            }
        };
        this.ownerWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                String textValue = TextBindings.getTextString(ownerInput);
                TaskPresenter presenterValue = presenter;
                if (presenterValue != null) {
                    TaskDetail detailValue = presenterValue.getDetail();
                    if (detailValue != null) {
                        detailValue.setOwner(textValue);
                    }
                }
            }
        };
        this.titleInput.setTag((Object)null);
        this.subtitleInput.setTag((Object)null);
        this.saveButton.setTag((Object)null);
        this.descriptionInput.setTag((Object)null);
        this.noteInput.setTag((Object)null);
        this.rootLayout.setTag((Object)null);
        this.container = (LinearLayout)bindingValues[10];
        this.container.setTag((Object)null);
        this.actionButton = (Button)bindingValues[11];
        this.actionButton.setTag((Object)null);
        this.tagInput.setTag((Object)null);
        this.ownerInput.setTag((Object)null);
        this.hintView.setTag((Object)null);
        this.deleteButton.setTag((Object)null);
        this.setRootTag(root);
        // The ids 2 and 1 given here are the viewId values that handleClick switches on.
        this.addClickListener = new OnClickListener(this, 2);
        this.saveClickListener = new OnClickListener(this, 1);
        // Sets the full-rebind bit, so the first executeBindings attaches the listeners and fills
        // every view.
        this.invalidateAllFlags();
    }

    private boolean onDetailChanged(TaskDetail o, int i) {
        // Property id 0 means the whole detail changed and marks bit 2, which is in every
        // detail-derived mask. Each other id marks one field's bit. Unknown ids return false and
        // leave the mask untouched.
        if (0 == i) {
            synchronized(this) {
                this.dirtyFlags |= 2L;
            }

            return true;
        } else if (20 == i) {
            synchronized(this) {
                this.dirtyFlags |= 64L;
            }

            return true;
        } else if (21 == i) {
            synchronized(this) {
                this.dirtyFlags |= 128L;
            }

            return true;
        } else if (2 == i) {
            synchronized(this) {
                this.dirtyFlags |= 256L;
            }

            return true;
        } else if (15 == i) {
            synchronized(this) {
                this.dirtyFlags |= 512L;
            }

            return true;
        } else if (7 == i) {
            synchronized(this) {
                this.dirtyFlags |= 1024L;
            }

            return true;
        } else if (16 == i) {
            synchronized(this) {
                this.dirtyFlags |= 2048L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onItemsChanged(ObservableList observableKList, int i) {
        // Only id 0 counts as a change to the selected list. It marks bit 1, which makes the next
        // pass re-read the list size for the delete button's count text.
        if (i == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onPresenterItemsChanged(ObservableList observableKList, int i) {
        // Marks bit 4, so executeBindings re-fetches the presenter's items and hands them to
        // setItems.
        if (i == 0) {
            synchronized(this) {
                this.dirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int i, Object o) {
        boolean handled = true;
        if (11 == i) {
            android.support.v4.media.session.b_2.a(o);
            this.setUser((ConfigFragment)null);
        } else if (6 == i) {
            // Ids 6 and 17 go to the typed setters; unrecognised ids return false.
            this.setPresenter((TaskPresenter)o);
        } else if (17 == i) {
            this.setQuery((String)o);
        } else {
            handled = false;
        }

        return handled;
    }

    public void invalidateAllFlags() {
        synchronized(this) {
            // The mask is replaced with 4096 rather than OR-ed. Every view mask includes 4096, so
            // one pass refreshes all views and attaches the listeners, and no pending bit is lost.
            this.dirtyFlags = 4096L;
        }

        this.requestRebind();
    }

    public void setPresenter(TaskPresenter object) {
        // Bit 16 is in every detail and item mask. A new presenter therefore refreshes everything
        // derived from it, but not the query or the listeners.
        this.presenter = object;
        synchronized(this) {
            this.dirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    // the value itself is not kept; only the change is signalled
    public void setUser(ConfigFragment object) {
        synchronized(this) {
            this.dirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(11);
        super.requestRebind();
    }

    public void setQuery(String s) {
        // Bit 32 feeds only the description input. Id 17 is the same id that setVariable routes
        // here.
        this.query = s;
        synchronized(this) {
            this.dirtyFlags |= 32L;
        }

        this.notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public final void handleClick(int viewId, View view) {
        TaskPresenter presenterValue;
        // Id 1 saves the current detail and id 2 asks the presenter to add an item. A null
        // presenter or detail makes either one a no-op.
        switch(viewId) {
        case 1:
            presenterValue = this.presenter;
            if (presenterValue != null) {
                TaskDetail detail = presenterValue.getDetail();
                if (detail != null) {
                    detail.save();
                }
            }
            break;
        case 2:
            presenterValue = this.presenter;
            if (presenterValue != null) {
                presenterValue.addItem();
            }
        }

    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        TaskPresenter presenter = this.presenter;
        String queryValue = this.query;
        long deleteClickFlags = dirtyFlags & 4104L;
        String countText;
        String tagText;
        String ownerText;
        String hintText;
        String subtitleText;
        String noteText;
        String titleText;
        ObservableList items;

        // 8151 is every bit except 8 and 32, which means anything touching the presenter, its
        // detail or its lists. 8147 also drops bit 4, because the item list is not reached through
        // the detail.
        if ((dirtyFlags & 8151L) != 0L) {
            if ((dirtyFlags & 8147L) != 0L) {
                TaskDetail detail;
                if (presenter != null) {
                    detail = presenter.getDetail();
                } else {
                    detail = null;
                }

                // Re-registering on each pass moves the observer to the current detail, so changes
                // on a replaced detail stop reaching this binding.
                this.updateRegistration(1, detail);
                if ((dirtyFlags & 4115L) != 0L) {
                    ObservableList selected;
                    if (detail != null) {
                        selected = detail.getSelected();
                    } else {
                        selected = null;
                    }

                    // Registering the selected list makes its changes arrive as onFieldChange slot
                    // 0, which sets bit 1.
                    this.updateRegistration(0, selected);
                    int size = 0;
                    if (selected != null) {
                        size = selected.size();
                    }

                    this.deleteButton.getResources().getQuantityString(2131689480, size, Integer.valueOf(size));
                    // The plural form follows size, and a null list counts as 0. Example: 3
                    // selected items give quantity 3 and the formatted argument 3.
                    countText = this.deleteButton.getResources().getQuantityString(2131689480, size, Integer.valueOf(size));
                } else {
                    countText = null;
                }

                // Each text is fetched only when its own mask matches, and is written below under
                // the same mask, so the null placeholders are never applied. Example: a note
                // change sets 512; 4626 is 4096+512+16+2, so it matches and only the note is read
                // and set.
                tagText = (dirtyFlags & 6162L) != 0L && detail != null ? detail.getTag() : null;
                ownerText = (dirtyFlags & 4178L) != 0L && detail != null ? detail.getOwner() : null;
                hintText = (dirtyFlags & 4242L) != 0L && detail != null ? detail.getHint() : null;
                subtitleText = (dirtyFlags & 5138L) != 0L && detail != null ? detail.getSubtitle() : null;
                noteText = (dirtyFlags & 4626L) != 0L && detail != null ? detail.getNote() : null;
                titleText = (dirtyFlags & 4370L) != 0L && detail != null ? detail.getTitle() : null;
            } else {
                countText = null;
                tagText = null;
                titleText = null;
                ownerText = null;
                hintText = null;
                subtitleText = null;
                noteText = null;
            }

            if ((dirtyFlags & 4116L) != 0L) {
                if (presenter != null) {
                    items = presenter.getItems();
                } else {
                    items = null;
                }

                // Slot 2 watches the presenter's list, so structural changes to it set bit 4.
                this.updateRegistration(2, items);
            } else {
                items = null;
            }
        } else {
            countText = null;
            tagText = null;
            items = null;
            titleText = null;
            ownerText = null;
            hintText = null;
            subtitleText = null;
            noteText = null;
        }

        // 4128 is bit 32 plus the full-rebind bit. The description input follows the query, not
        // the detail.
        long queryFlags = dirtyFlags & 4128L;
        if ((dirtyFlags & 4370L) != 0L) {
            TextBindings.setText(this.titleInput, titleText);
        }

        // watchers and click listeners are attached only on a full rebind
        if ((dirtyFlags & 4096L) != 0L) {
            TextBindings.setTextWatcher(this.titleInput, null, null, null, this.titleWatcher);
            TextBindings.setTextWatcher(this.subtitleInput, null, null, null, this.subtitleWatcher);
            this.saveButton.setOnClickListener(this.saveClickListener);
            BindingAdapters.setInputRule(this.descriptionInput, DescriptionRule.create());
            TextBindings.setTextWatcher(this.descriptionInput, null, null, null, this.descriptionWatcher);
            TextBindings.setTextWatcher(this.noteInput, null, null, null, this.noteWatcher);
            this.actionButton.setOnClickListener(this.addClickListener);
            TextBindings.setTextWatcher(this.tagInput, null, null, null, this.tagWatcher);
            BindingAdapters.setInputRule(this.ownerInput, OwnerRule.create());
            TextBindings.setTextWatcher(this.ownerInput, null, null, null, this.ownerWatcher);
            TextView v = this.hintView;
            // One hint listener instance is cached and reused across full rebinds.
            ActionClickListener l = this.actionListener;
            if (l == null) {
                l = new ActionClickListener();
                this.actionListener = l;
            }

            v.setOnClickListener(l);
        }

        if ((dirtyFlags & 5138L) != 0L) {
            TextBindings.setText(this.subtitleInput, subtitleText);
        }

        if (queryFlags != 0L) {
            TextBindings.setText(this.descriptionInput, queryValue);
        }

        if ((dirtyFlags & 4626L) != 0L) {
            TextBindings.setText(this.noteInput, noteText);
        }

        // 4116 is bits 4, 16 and 4096. The container is rebuilt when the list changes, when the
        // presenter changes or on a full rebind.
        long itemFlags = 4116L & dirtyFlags;
        if (itemFlags != 0L) {
            // The stored itemList and itemLayoutId are still the previous values at this point;
            // they are replaced only after this call.
            BindingAdapters.setItems(this.container, this.itemList, this.itemLayoutId, items, 2131492987);
        }

        if ((dirtyFlags & 6162L) != 0L) {
            TextBindings.setText(this.tagInput, tagText);
        }

        if ((dirtyFlags & 4178L) != 0L) {
            TextBindings.setText(this.ownerInput, ownerText);
        }

        if ((dirtyFlags & 4242L) != 0L) {
            TextBindings.setText(this.hintView, hintText);
        }

        if (deleteClickFlags != 0L) {
            this.deleteButton.setOnClickListener(null);
        }

        if ((dirtyFlags & 4115L) != 0L) {
            TextBindings.setText(this.deleteButton, countText);
        }

        if (itemFlags != 0L) {
            // These are updated after setItems, so the next call sees this pass's list as the old
            // one.
            this.itemList = items;
            this.itemLayoutId = 2131492987;
        }

    }

    public static class ActionClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            ClickHandler.handle(view);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
        case 0:
            return this.onItemsChanged((ObservableList)object, fieldId);
        case 1:
            return this.onDetailChanged((TaskDetail)object, fieldId);
        case 2:
            return this.onPresenterItemsChanged((ObservableList)object, fieldId);
        default:
            return false;
        }
    }
}
