/*
 * Marker type: a raw Future that adds no members of its own.
 */
package unnamed;

import java.util.concurrent.Future;

public interface AsyncResult extends Future {
}
