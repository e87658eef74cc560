package unnamed;

import android.content.SharedPreferences;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The location picker's flows over GroupRepository: the groups (locationList), the location being selected
 * (selectionFlow), the current location (connectionFlow), the tunnel state (statusFlow, VpnConnector), the favourite
 * ids and the recent locations; and what the picker does with them: refresh, select, mark a favourite.
 */
public final class LocationState {
    final GroupRepository repository;
    public final Object locationList;
    public final MutableStateFlow<LocationInfo> selectionFlow = StateFlowKt.MutableStateFlow(null);
    public final Object connectionFlow;
    public final Object statusFlow;
    public final Object favoriteIds;
    public final Object recentLocations;

    public LocationState(GroupRepository repository) {
        this.repository = repository;
        this.locationList = repository.getConnectionStateView();
        this.connectionFlow = repository.getCurrentGroupView();
        this.statusFlow = VpnConnector.stateFlow;
        this.favoriteIds = repository.getFavoritesView();
        this.recentLocations = repository.getRecentGroupsView();
    }

    /** Fetches the groups again (suspends). */
    public Object refresh(Continuation<? super kotlin.Unit> continuation) {
        return repository.refreshGroups(continuation);
    }

    /** Selects the location for the next (or the running) connection; it is the selection while that is asked for. */
    public void select(LocationInfo location) {
        selectionFlow.setValue(location);
        try {
            AppServices.vpnController().selectLocation(location);
        } finally {
            selectionFlow.setValue(null);
        }
    }

    /** Adds the location to the favourites or takes it out, and stores them (favorite_groups). */
    @SuppressWarnings("unchecked")
    public void setFavorite(String id, boolean favorite) {
        MutableStateFlow<Object> favorites = (MutableStateFlow<Object>) repository.getFavoriteGroups();
        Set<String> updated = new LinkedHashSet<>((Set<String>) favorites.getValue());
        if (favorite) {
            updated.add(id);
        } else {
            updated.remove(id);
        }
        favorites.setValue(updated);
        SharedPreferences prefs = ((AppStateHolder) repository.getPrefs()).prefs;
        prefs.edit().putStringSet("favorite_groups", updated).apply();
    }
}
