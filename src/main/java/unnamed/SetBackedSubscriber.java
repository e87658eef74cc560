/*
 * Wraps each server reachability change in a new QueryParams and passes it to the inherited
 * dispatch over the given set.
 */
package unnamed;

import java.util.Set;

public final class SetBackedSubscriber extends ListenerDispatcher implements ReachabilityListener {
    public SetBackedSubscriber(Set set) {
        super(set);
    }

    @Override
    public final void onServerReachabilityChangeForward(ReachabilityInfo allAsns) {
        dispatch(new QueryParams(allAsns));
    }
}
