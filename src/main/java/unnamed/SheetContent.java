/*
 * Builds the picker sheet's column from the state holders it is given. Each holder is read through
 * getValue, and the click handlers write back through a j72 cast. Every group opened with X is
 * closed with q(false), and every layout opened with startLayout is closed with q(true), so a
 * branch that draws nothing still opens and closes its group. A tap passes the location to the
 * store's state and then launches the collapse on the given scope with onDismiss.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;

/**
 * The body of the location picker sheet (CommonUtils.LocationFilterSection; a composable lambda of ColumnScope). A top
 * row of two icon buttons: search (shows or hides the search field, toggleState) and sort by ping (stored as
 * sort_by_ping); the search field; then each section's title and its locations (ServerItemRow), or a spinner while
 * there are no locations yet. A tap selects the location (VpnController) and collapses the sheet; a long press adds it
 * to the favourites or takes it out. The current location spins while the tunnel connects.
 */
public final class SheetContent implements g71 {
    /**
     * Built on the first call to icon and then shared by all instances; both are set together, so
     * a null searchIcon means neither exists yet.
     */
    private static nf1 searchIcon;
    private static nf1 sortIcon;

    private final bh2 colors;
    private final nf3 searchText;
    private final CoroutineWrapper scope;
    private final UiState sheetState;
    private final p61 onDismiss;
    private final nf3 toggleState;
    private final nf3 sortByPing;
    private final List sections;
    private final nf3 premium;
    private final nf3 status;
    private final nf3 latencies;
    private final nf3 favorites;
    private final LocationState state;
    private final ServerStore store;
    private final nf3 locations;
    private final nf3 selection;
    private final nf3 connection;

    public SheetContent(bh2 colors, nf3 searchText, CoroutineWrapper scope, UiState sheetState, p61 onDismiss,
            nf3 toggleState, nf3 sortByPing, List sections, nf3 premium, nf3 status, nf3 latencies, nf3 favorites,
            LocationState state, ServerStore store, nf3 locations, nf3 selection, nf3 connection) {
        this.colors = colors;
        this.searchText = searchText;
        this.scope = scope;
        this.sheetState = sheetState;
        this.onDismiss = onDismiss;
        this.toggleState = toggleState;
        this.sortByPing = sortByPing;
        this.sections = sections;
        this.premium = premium;
        this.status = status;
        this.latencies = latencies;
        this.favorites = favorites;
        this.state = state;
        this.store = store;
        this.locations = locations;
        this.selection = selection;
        this.connection = connection;
    }

    @Override
    public Object invoke(Object columnScope, Object composer, Object changed) {
        y71 c = (y71) composer;
        c.startLayout(v60.a(ge4.u, mz0.G, c, 0), cg0.V(yb3.a, 16.0F, 8.0F));

        c.startLayout(zy2.a(ge4.t, mz0.E, c, 0), yb3.a);
        // Read before the click lambda is created, so a click writes the negation of the value
        // seen in this composition rather than a fresh read.
        boolean searching = (Boolean) toggleState.getValue();
        IconView.draw(icon(true), null, os6.m(yb3.f(s32.a, 24.0F), true, null, () -> {
            ((j72) toggleState).setValue(!searching);
            return Unit.INSTANCE;
        }, 0), searching ? colors.b : colors.k, c, 0, 0);
        boolean byPing = (Boolean) sortByPing.getValue();
        IconView.draw(icon(false), null, os6.m(cg0.Y(yb3.f(s32.a, 24.0F), 12.0F, 0.0F, 0.0F, 0.0F, 14), true, null, () -> {
            ((j72) sortByPing).setValue(!byPing);
            SharedPreferences prefs = AppState.preferences().prefs;
            // Stores the same negated value as the state holder, so the saved preference and the
            // shown state agree; apply writes in the background.
            prefs.edit().putBoolean("sort_by_ping", !byPing).apply();
            return Unit.INSTANCE;
        }, 0), byPing ? colors.b : colors.k, c, 0, 0);
        c.q(true);

        // This group opens whether or not the field is shown, so both branches keep the same group
        // structure.
        c.X(-1905310447);
        if (searching) {
            OutlinedTextFields.field((String) searchText.getValue(), text -> {
                ((j72) searchText).setValue(text);
                return Unit.INSTANCE;
            }, cg0.V(yb3.a, 0.0F, 8.0F), true, c);
        }
        c.q(false);

        c.X(-1905310448);
        // The spinner shows only while the location list is empty; the sections below are still
        // drawn from the given list.
        if (((List) locations.getValue()).isEmpty()) {
            LocationWidgets.loadingIndicator(0, c);
        }
        c.q(false);

        LocationInfo selected = (LocationInfo) selection.getValue();
        LocationInfo current = (LocationInfo) connection.getValue();
        // Compares by identity with the Connecting singleton, so any other status, or null, counts
        // as not connecting.
        boolean connecting = status.getValue() == VpnState.Connecting.INSTANCE;
        boolean isPremium = (Boolean) premium.getValue();
        Map latencyMap = (Map) latencies.getValue();
        Set favoriteIds = (Set) favorites.getValue();
        for (Object element : sections) {
            PairValue section = (PairValue) element;
            // first holds a string resource id, used both as the group key and to load the title;
            // second holds the section's LocationInfo list.
            int titleRes = (Integer) section.first;
            c.X(titleRes);
            ro3.b(j88.B(titleRes, c), cg0.Y(s32.a, 4.0F, 12.0F, 0.0F, 4.0F, 0), colors.k, 0L, null, null, 0L, null, 0L,
                    0, false, 0, 0, null, c, 0, 0, 131068);
            for (Object item : (List) section.second) {
                LocationInfo location = (LocationInfo) item;
                boolean isCurrent = current != null && current.id.equals(location.id);
                // && binds tighter than ||, so a row is selected if it is the chosen location, or
                // if it is the current one while connecting. For example, with nothing chosen and
                // the tunnel connecting to location A, row A is both current and selected.
                boolean isSelected = selected != null && selected.id.equals(location.id) || isCurrent && connecting;
                // Keying each row by its id's hash keeps a row tied to its location when the list
                // order changes, for example when sorting by ping.
                c.X(location.id.hashCode());
                // The latency is null when the map has no entry for this id. The last flag is true
                // only for a premium location when the user is not premium.
                CommonUtils.ServerItemRow(location, isSelected, isCurrent, (Integer) latencyMap.get(location.id),
                        !location.isPlaceholder(), location.isPremium() && !isPremium, () -> {
                            store.state.select(location);
                            CommonUtils.launchSheetCollapse(scope, sheetState, onDismiss);
                            return Unit.INSTANCE;
                        }, () -> {
                            // favoriteIds is the set captured at this composition, so a long press
                            // adds the location if it was absent then and removes it otherwise.
                            state.setFavorite(location.id, !favoriteIds.contains(location.id));
                            return Unit.INSTANCE;
                        }, c, 0);
                c.q(false);
            }
            c.q(false);
        }
        c.q(true);
        return Unit.INSTANCE;
    }

    private static nf1 icon(boolean search) {
        if (searchIcon == null) {
            searchIcon = new nf1("Filled.Search", Collections.emptyList());
            sortIcon = new nf1("AutoMirrored.Filled.Sort", Collections.emptyList());
        }
        return search ? searchIcon : sortIcon;
    }
}
