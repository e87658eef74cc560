/*
 * Abstract parent that pairs data-binding observability with the Keyed interface.
 */
package app.binding;

import androidx.databinding.BaseObservable;

import keyed.Keyed;

public abstract class BindingBase extends BaseObservable implements Keyed {
}
