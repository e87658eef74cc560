/*
 * Wraps a view and its callback, and resolves the view's AutofillId once at construction. The
 * constructor throws through le0.h when no id is found, so every instance holds a non-null id.
 */
package unnamed;

import android.view.autofill.AutofillId;

public final class AutofillNodeWrapper implements vu {
  public final ya view;
  public final av callback;
  public final AutofillId autofillId;

  public AutofillNodeWrapper(ya view, av callback) {
    super();
    this.view = view;
    this.callback = callback;
    z2.l(this.view);
    my2 autofillId = t18.u(this.view);
    this.autofillId = autofillId == null ? null : (AutofillId)autofillId.u;
    if (this.autofillId == null) {
      throw le0.h("Required value was null.");
    }
  }
}
