// Stand-in for androidx.databinding.BaseObservable (databinding-runtime is not served). Listener-free: in the
// build nothing registers a property callback (the generated bindings that would listen are left out), so a
// property change has no one to tell.
package androidx.databinding;

public class BaseObservable {
    public void notifyPropertyChanged(int fieldId) {
    }
}
