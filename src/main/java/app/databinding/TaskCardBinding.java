/*
 * Binds a task item to a card layout. Setting the item ORs bit 1 into a dirty mask and requests a
 * rebind. The framework later calls executeBindings, which reads the item's creator, tags and meta
 * label and pushes them into the inherited views through the adapter helpers. Bit 2 marks a full
 * rebind; the constructor sets it once, and that pass also attaches a shared click listener to the
 * label view. No observable fields are registered, so only setter calls trigger updates.
 */
package app.databinding;

import adapters.BindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import clicks.ClickHandler;

import java.util.Set;

import meta.TaskMeta;

import model.TaskItem;

import people.Creator;

import text.TextBindings;

public class TaskCardBinding extends TaskCardBaseBinding {

    /**
     * Maps layout view ids to slots 4 through 9 of the array that mapBindings fills. The
     * constructor reads those slots back by index, so a slot change here must be matched there.
     */
    private static final SparseIntArray viewIdIndices = new SparseIntArray();


    /**
     * Bit 1 means the task item changed and bit 2 means everything must be rebound. The
     * constructor replaces this initial all-ones value with 2 through invalidateAllFlags.
     */
    private long dirtyFlags = -1;
    private final CardView cardView;
    private TaskCardBinding.ViewClickListener clickListener;



    static {
        viewIdIndices.put(2131296631, 4);
        viewIdIndices.put(2131296674, 5);
        viewIdIndices.put(2131296354, 6);
        viewIdIndices.put(2131296485, 7);
        viewIdIndices.put(2131296816, 8);
        viewIdIndices.put(2131296817, 9);
    }



    public TaskCardBinding(DataBindingComponent bindings, View root) {
        // The array has ten slots; slot 0 is the card root and is cast to CardView in the private
        // constructor.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 10, null, viewIdIndices));
    }

    private TaskCardBinding(DataBindingComponent bindings, View root, Object[] bindingValues) {
        super(bindings, root, 0, (TextView)bindingValues[6], (TextView)bindingValues[2], (TextView)bindingValues[7], (TextView)bindingValues[3], (TextView)bindingValues[4], (TextView)bindingValues[5], (TextView)bindingValues[1], (TextView)bindingValues[8], (TextView)bindingValues[9]);
        this.tagsView.setTag(null);
        this.creatorView.setTag(null);
        this.cardView = (CardView)bindingValues[0];
        this.cardView.setTag(null);
        this.labelView.setTag(null);
        this.setRootTag(root);
        this.invalidateAllFlags();
    }

    @Override
    public boolean setVariable(int i, Object o) {
        boolean handled = true;
        // Variable id 12 is the task item. Any other id returns false so the caller knows it was
        // not handled here.
        if (12 == i) {
            this.setTaskItem((TaskItem)o);
        } else {
            handled = false;
        }

        return handled;
    }

    public void invalidateAllFlags() {
        synchronized(this) {
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public void setTaskItem(TaskItem item) {
        this.taskItem = item;
        // The bit is set under the lock so that executeBindings can snapshot and clear the mask
        // atomically without losing this change.
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The mask is snapshotted and cleared together. A setter that runs after this point sets
        // fresh bits and requests another pass, so no update is dropped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        TaskItem item = this.taskItem;
        Creator creator = null;
        Set tags = null;
        String bpd = null;
        // Either bit refreshes the three texts. Example: after setTaskItem alone the mask is 1, so
        // 1 & 3 is nonzero and the texts update, while 1 & 2 is zero and the listener is left as
        // it was.
        long dmt = dirtyFlags & 3L;

        TaskMeta meta;
        if (dmt != 0L) {
            // A null item or a missing meta leaves the creator, tags or label null, and those
            // nulls are passed on to the adapters unchanged.
            if (item != null) {
                creator = item.getCreator();
                tags = item.getTags();
                meta = item.getMeta();
            } else {
                meta = null;
            }

            if (meta != null) {
                bpd = meta.getLabel();
            }
        }

        if (dmt != 0L) {
            BindingAdapters.setTags(this.tagsView, tags);
            BindingAdapters.setCreator(this.creatorView, creator);
            TextBindings.setText(this.labelView, bpd);
        }

        // the click listener is attached only on a full rebind
        if ((dirtyFlags & 2L) != 0L) {
            View view = this.labelView;
            // One listener instance is created lazily and reused on every later full rebind.
            TaskCardBinding.ViewClickListener listenerAdapter = this.clickListener;
            if (listenerAdapter == null) {
                listenerAdapter = new TaskCardBinding.ViewClickListener();
                this.clickListener = listenerAdapter;
            }

            view.setOnClickListener(listenerAdapter);
        }

    }

    public static class ViewClickListener implements View.OnClickListener {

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
        return false;
    }
}
