// Stands in for androidx.lifecycle.LifecycleOwner as ServiceLifecycleDispatcher takes it.
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public interface LifecycleSource extends LifecycleOwner {
}
