/*
 * Abstract binding that holds an EditText and the TextInputLayout around it in final fields set by
 * the subclass constructor. It declares no variables of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

public abstract class EditTextBinding extends ViewDataBinding {
  public final EditText editText;

  public final TextInputLayout inputLayout;

  protected EditTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editText, TextInputLayout inputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.inputLayout = inputLayout;
  }
}
