/*
 * Abstract binding for a list screen. It holds a RecyclerView and a ProgressBar in final fields
 * set by the subclass constructor, plus a protected item list for the subclass to fill.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import util.TunnelConfigList;

public abstract class ProgressListBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final ProgressBar progressBar;

  protected TunnelConfigList item;

  protected ProgressListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.progressBar = progressBar;
  }
}
