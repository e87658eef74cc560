/*
 * Abstract binding for a row with an icon, a title and a check box. A subclass constructor passes
 * in the three views and the base keeps them in final fields, while the item and label variables
 * are left for the subclass to assign.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import util.TunnelConfigList;

public abstract class CheckableItemBinding extends ViewDataBinding {
  public final ImageView iconView;

  public final TextView titleView;

  public final CheckBox checkBox;

  protected TunnelConfigList item;

  protected String label;

  protected CheckableItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, TextView titleView, CheckBox checkBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleView = titleView;
    this.checkBox = checkBox;
  }
}
