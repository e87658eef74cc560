/*
 * Abstract binding for a layout with seven text views, a LinearLayout row container and a
 * ToggleSwitch, each stored in a final field by the subclass constructor. It carries a ConfigItem
 * and a TunnelItemModel for the subclass to set.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.wireguard.android.widget.ToggleSwitch;

import config.ConfigItem;
import app.binding.TunnelItemModel;

public abstract class ToggleRowBinding extends ViewDataBinding {
  public final TextView textView1;

  public final TextView textView2;

  public final TextView textView3;

  public final TextView textView4;

  public final TextView textView5;

  public final LinearLayout rowLayout;

  public final TextView textView6;

  public final TextView textView7;

  public final ToggleSwitch toggleSwitch;

  /**
   * Set by the subclass; unlike viewModel, it has no getter here.
   */
  protected ConfigItem item;

  protected TunnelItemModel viewModel;

  protected ToggleRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView1, TextView textView2, TextView textView3, TextView textView4,
      TextView textView5, LinearLayout rowLayout, TextView textView6, TextView textView7,
      ToggleSwitch toggleSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.rowLayout = rowLayout;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.toggleSwitch = toggleSwitch;
  }

  /**
   * Returns the last assigned model, or null before any has been set.
   */
  public TunnelItemModel getViewModel() {
    return viewModel;
  }
}
