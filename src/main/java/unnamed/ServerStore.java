package unnamed;

import kotlinx.coroutines.flow.StateFlow;

/**
 * The server groups as the location picker reads them (state, over GroupRepository) and the premium state
 * (settings.isPremium: entitled or holding a valid licence, BillingManager.adsEnabled).
 */
public final class ServerStore {
    public final LocationState state;
    public final Settings settings;
    final BillingManager billing;

    public ServerStore(GroupRepository repository, BillingManager billing) {
        this.state = new LocationState(repository);
        this.billing = billing;
        this.settings = new Settings(billing.getAdsEnabled());
    }

    /** The user's settings the picker reads. */
    public static final class Settings {
        public final StateFlow<Boolean> isPremium;

        Settings(StateFlow<Boolean> isPremium) {
            this.isPremium = isPremium;
        }
    }
}
