/*
 * Keeps the app's server-group state (fetched group list, current group, recent groups, favorite
 * ids, and refresh/failure flags) and persists the current and recent groups to shared
 * preferences. Each of the three constructors fills the same untyped slots with different objects:
 * a graph of cached providers, empty hash sets that the listener methods add to, or observable
 * states restored from preferences. With the state-based constructor, `queryServers` asks the API
 * for batches of candidate configs and probes them. `selectWorkingGroup` calls it for the current
 * group and then once for a fallback group. `saveCurrentGroup` updates the state, writes
 * preferences and keeps a recent list of at most four.
 */
package unnamed

import android.content.Context
import android.util.Log
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.util.Collections
import java.util.concurrent.Executor
import unnamed.AnyStateStore as StateHolder

class GroupRepository {
    /**
     * Every slot is typed Any because the constructors store unrelated kinds of objects in it, so
     * each cast in the methods below depends on which constructor built the instance.
     */
    val context: Any
    val prefs: Any
    val api: Any
    val connectionState: Any
    val refreshingFlag: Any
    val completedFlag: Any
    val currentGroup: Any
    val recentGroups: Any
    val favoriteGroups: Any
    val connectionStateView: Any
    val refreshingView: Any
    val completedView: Any
    val currentGroupView: Any
    val recentGroupsView: Any
    var favoritesView: Any? = null

    /**
     * Providers are created in dependency order: each factory receives only providers built above
     * it. The shared slots hold the pieces that later factories reuse.
     */
    constructor(context: Context, module: ServiceModule, config: ServerCatalog) {
        this.context = this
        prefs = InstanceFactory.of(context)
        api = CachedProvider.of(CoroutineLauncher.defaultFactory)
        connectionState = InstanceFactory.of(module)
        val networkClientProvider = CachedProvider.of(
            NetworkClientFactory(prefs as InstanceFactory, api as CachedProvider, connectionState as InstanceFactory)
        )
        val prefsProvider = CachedProvider.of(
            PreferencesFactory(prefs as InstanceFactory, connectionState as InstanceFactory, 2)
        )
        val settingsProvider = CachedProvider.of(
            PreferencesFactory(prefs as InstanceFactory, connectionState as InstanceFactory, 3)
        )
        val moduleProvider = CachedProvider.of(connectionState as ValueProvider)
        val boundProvider = CachedProvider.of(BoundFactory(moduleProvider, api as CachedProvider, 0))
        val helperProvider = CachedProvider.of(CommonHelpers.defaultFactory)
        refreshingFlag = InstanceFactory.of(config)
        completedFlag = CachedProvider.of(
            CombinedFactory(boundProvider, helperProvider, refreshingFlag as InstanceFactory, 6)
        )
        currentGroup = CachedProvider.of(
            PreferencesFactory(connectionState as InstanceFactory, refreshingFlag as InstanceFactory, 1)
        )
        recentGroups = CachedProvider.of(
            ControllerFactory(
                prefs as InstanceFactory,
                completedFlag as CachedProvider,
                connectionState as InstanceFactory,
                currentGroup as CachedProvider,
                refreshingFlag as InstanceFactory
            )
        )
        // These four providers form the first set handed to RegistryFactory. The three in
        // sessionList form the second set.
        val primaryList = ArrayList<Any>(4)
        primaryList.add(networkClientProvider)
        primaryList.add(prefsProvider)
        primaryList.add(settingsProvider)
        primaryList.add(recentGroups)
        val primarySet = SetProvider(primaryList, Collections.EMPTY_LIST)
        // Each ComponentProvider gets a back reference to this repository plus its own index from
        // 0 to 3.
        val lazyProvider = CachedProvider.of(LazyWrapperFactory(ComponentProvider(this, 0), 28))
        val lazyBackupProvider = CachedProvider.of(LazyWrapperFactory(ComponentProvider(this, 1), 29))
        val deferredProvider = CachedProvider.of(DeferredFactory(ComponentProvider(this, 2), 0))
        val deferredBackupProvider = CachedProvider.of(DeferredFactory(ComponentProvider(this, 3), 1))
        favoriteGroups = CachedProvider.of(BoundFactory(api as CachedProvider, recentGroups as CachedProvider, 1))
        val selectorProvider = CachedProvider.of(
            ServerSelectorFactory(
                lazyProvider,
                lazyBackupProvider,
                deferredProvider,
                deferredBackupProvider,
                refreshingFlag as InstanceFactory,
                connectionState as InstanceFactory,
                favoriteGroups as CachedProvider
            )
        )
        val sessionProvider = CachedProvider.of(
            SessionFactory(
                refreshingFlag as InstanceFactory,
                selectorProvider,
                recentGroups as CachedProvider,
                connectionState as InstanceFactory,
                favoriteGroups as CachedProvider,
                1
            )
        )
        connectionStateView = CachedProvider.of(ModuleFactory(connectionState as InstanceFactory, 4))
        val screenProvider = CachedProvider.of(
            ScreenFactory(
                prefs as InstanceFactory,
                favoriteGroups as CachedProvider,
                refreshingFlag as InstanceFactory,
                connectionStateView as CachedProvider,
                6
            )
        )
        val secondarySessionProvider = CachedProvider.of(
            SessionFactory(
                prefs as InstanceFactory,
                favoriteGroups as CachedProvider,
                connectionStateView as CachedProvider,
                refreshingFlag as InstanceFactory,
                completedFlag as CachedProvider,
                5
            )
        )
        val sessionList = ArrayList<Any>(3)
        sessionList.add(sessionProvider)
        sessionList.add(screenProvider)
        sessionList.add(secondarySessionProvider)
        val sessionSet = SetProvider(sessionList, Collections.EMPTY_LIST)
        val registryProvider = CachedProvider.of(
            RegistryFactory(primarySet, sessionSet, connectionState as InstanceSource, favoriteGroups as CachedProvider, 23)
        )
        val stateProvider = CachedProvider.of(ObjectUtils.stateFactory)
        val wrappedApiProvider = CachedProvider.of(WrappedFactory(api as CachedProvider, 16))
        // The seven providers here, some of them also in the sets above, back the factory stored
        // in refreshingView.
        val combinedList = ArrayList<Any>(7)
        combinedList.add(stateProvider)
        combinedList.add(networkClientProvider)
        combinedList.add(prefsProvider)
        combinedList.add(wrappedApiProvider)
        combinedList.add(settingsProvider)
        combinedList.add(screenProvider)
        combinedList.add(secondarySessionProvider)
        val combinedSet = SetProvider(combinedList, Collections.EMPTY_LIST)
        refreshingView = CachedProvider.of(SetBackedFactory(stateProvider, combinedSet, 17))
        completedView = CachedProvider.of(WrappedFactory(favoriteGroups as CachedProvider, 10))
        val secondaryScreenProvider = CachedProvider.of(
            ScreenFactory(
                prefs as InstanceFactory,
                favoriteGroups as CachedProvider,
                completedView as CachedProvider,
                refreshingFlag as InstanceFactory
            )
        )
        currentGroupView = CachedProvider.of(
            RepositoryFactory(
                registryProvider,
                sessionProvider,
                refreshingView as CachedProvider,
                favoriteGroups as CachedProvider,
                completedFlag as CachedProvider,
                secondaryScreenProvider,
                refreshingFlag as InstanceFactory
            )
        )
        recentGroupsView = CachedProvider.of(ModuleFactory(prefs as InstanceFactory, 3))
        favoritesView = CachedProvider.of(ModuleFactory(connectionState as InstanceFactory, 5))
    }

    /**
     * Every slot becomes an empty HashSet, which the add*Listener methods cast and add to.
     * favoritesView stays null.
     */
    constructor() {
        context = HashSet<Any>()
        prefs = HashSet<Any>()
        api = HashSet<Any>()
        connectionState = HashSet<Any>()
        refreshingFlag = HashSet<Any>()
        completedFlag = HashSet<Any>()
        currentGroup = HashSet<Any>()
        recentGroups = HashSet<Any>()
        favoriteGroups = HashSet<Any>()
        connectionStateView = HashSet<Any>()
        refreshingView = HashSet<Any>()
        completedView = HashSet<Any>()
        currentGroupView = HashSet<Any>()
        recentGroupsView = HashSet<Any>()
    }

    /**
     * Each mutable state is paired with a read-only view built from it. Observers read the view
     * and the methods below change the state.
     */
    constructor(context: Context, prefsStore: PrefsStore, api: ServerApi) {
        this.context = context
        this.prefs = prefsStore
        this.api = api
        this.connectionState = ObjectUtils.state(emptyList<Any?>())
        this.connectionStateView = StateViews.view(connectionState as StateHolder)
        this.refreshingFlag = ObjectUtils.state(false)
        this.refreshingView = StateViews.view(refreshingFlag as StateHolder)
        this.completedFlag = ObjectUtils.state(false)
        this.completedView = StateViews.view(completedFlag as StateHolder)

        val ps = prefsStore.prefs
        // A saved group is restored only when both id and name are stored. A missing image becomes
        // an empty string, and the status is always "1". These keys are the ones saveCurrentGroup
        // writes, so the last saved group survives a restart.
        val savedId = ps.getString("group_id", null)
        var initialGroup = LocationInfo.NONE
        if (savedId != null) {
            val savedName = ps.getString("group_name", null)
            if (savedName != null) {
                val savedImage = ps.getString("group_image", null) ?: ""
                var savedAccess = ps.getString("group_access", null)
                // Entries saved without an access value get a default based on the id: an id equal
                // to LocationInfo.FALLBACK.id gets "5", and any other id gets "4".
                if (savedAccess == null) {
                    savedAccess = if (savedId == LocationInfo.FALLBACK.id) "5" else "4"
                }
                initialGroup = LocationInfo(savedId, savedName, savedImage, savedAccess, "1", "")
            }
        }
        this.currentGroup = ObjectUtils.state(initialGroup)
        this.currentGroupView = StateViews.view(currentGroup as StateHolder)

        // A missing or corrupt stored list falls back to an empty one
        val savedGroups = runCatching {
            val savedJson = JSONArray(ps.getString("recent_groups", "") ?: "")
            (0 until savedJson.length()).map { LocationJson.fromJson(savedJson.getJSONObject(it)) }
        }.getOrDefault(emptyList())
        recentGroups = ObjectUtils.state(savedGroups)
        recentGroupsView = StateViews.view(recentGroups as StateHolder)
        val favoritesPrefs = (this.prefs as PrefsStore).prefs
        // Favorites are stored as a plain string set. A null from getStringSet is replaced with an
        // empty set, so the state never holds null.
        favoriteGroups = ObjectUtils.state(favoritesPrefs.getStringSet("favorite_groups", emptySet()) ?: emptySet())
        favoritesView = StateViews.view(favoriteGroups as StateHolder)
    }

    /**
     * Returns true only when it saved a new current group. With value true, a current id equal to
     * NONE's id or "403" is replaced by FALLBACK, and any other id is left alone. With value
     * false, an empty current group is reset to NONE.
     */
    fun applyFallbackGroup(value: Boolean): Boolean {
        val current = (currentGroup as StateHolder).getValue() as LocationInfo
        val none = LocationInfo.NONE
        if (value) {
            val targetIds = listOf(none.id, "403")
            if (targetIds.contains(current.id)) {
                saveCurrentGroup(LocationInfo.FALLBACK)
                return true
            }
            return false
        } else if (current.isEmpty()) {
            saveCurrentGroup(none)
            return true
        } else {
            return false
        }
    }

    /**
     * The returned result pairs the servers with the group they came from, so a caller can compare
     * it with the previous current group to see whether a switch happened. The current group
     * itself is not changed here.
     */
    suspend fun selectWorkingGroup(wantFallback: Boolean): ServerListResult {
        val current = (currentGroup as StateHolder).getValue() as LocationInfo
        val servers = queryServers(current)
        if (servers != null) {
            return ServerListResult(servers, current)
        }

        val target = if (wantFallback) LocationInfo.FALLBACK else LocationInfo.NONE
        // Prevents querying the same group twice. If the current group already is the target, for
        // example FALLBACK with wantFallback true, the method throws straight away.
        if (Objects2.equals(target.id, current.id)) {
            throw ServerErrors.noWorkingServer
        }

        Log.i("GhostVpn", "No working server in ${current.name}; trying ${target.name}")
        // Only one fallback is tried. A null answer for the target group also ends in the same
        // error.
        val fallbackSet = queryServers(target) ?: throw ServerErrors.noWorkingServer
        return ServerListResult(fallbackSet, target)
    }

    /**
     * Sets refreshing to true before the fetch, and the finally block resets it on success or
     * failure. completedFlag, named failed here, becomes true on any exception and false on
     * success. After a failure connectionState keeps the previously fetched groups.
     */
    suspend fun refreshGroups() {
        val failed = completedFlag as StateHolder
        val refreshing = refreshingFlag as StateHolder
        refreshing.updateState(null, true)
        try {
            val state = connectionState as StateHolder
            val groups = (api as ServerApi).fetchServerGroups()
            state.setValue(groups)
            failed.updateState(null, false)
        } catch (e: Exception) {
            failed.updateState(null, true)
        } finally {
            refreshing.updateState(null, false)
        }
    }

    /**
     * Runs up to four rounds. Each round asks for five configs in the group, probes them, and
     * returns the ones that answered, ordered by ResultComparator. An empty batch returns null at
     * once. Four rounds with no answers also give null. Example: if round one offers a to e and
     * none answer, round two is requested with those five names excluded.
     */
    @Throws(IOException::class, JSONException::class, ServerFetchException::class, ServerResponseException::class)
    suspend fun queryServers(group: LocationInfo): List<Any?>? {
        // Candidates that were already tried are sent back so the server offers others
        val excluded = ArrayList<String>()
        val maxAttempts = 4
        var attempt = 0
        while (attempt < maxAttempts) {
            // A group id that is not numeric is replaced by NONE's id. The same id is computed in
            // every round.
            val groupId = group.id.toIntOrNull() ?: Integer.parseInt(LocationInfo.NONE.id)
            val dtos = (api as ServerApi).fetchMulticonfigs(groupId, excluded, 5) as List<*>
            if (dtos.isEmpty()) {
                return null
            }
            // The names are recorded before probing, so the next round excludes them whether or
            // not they answered.
            excluded.addAll(dtos.map { (it as ServerEntry).name })
            // The probe receives the whole batch and this repository. An empty result means no
            // candidate answered, and the loop moves on to the next round.
            val answered = CommonHelpers.runScoped(ServerProbe(dtos, this, null, 27)) as List<Any?>
            if (answered.isNotEmpty()) {
                val ranked = answered.sortedWith(ResultComparator(12))
                Log.i("GhostVpn", "${group.name}: ${ranked.joinToString(transform = ResultFormatter(14))}")
                return ranked.map { (it as ProbeResult).config }
            }
            Log.w(
                "GhostVpn",
                "${group.name}: none of ${dtos.joinToString(transform = ResultFormatter(15))} answered; asking for others"
            )
            attempt++
        }
        return null
    }

    /**
     * The state is updated and the four fields are written before the placeholder check, so
     * placeholder groups still become the current group. Each field is written through its own
     * editor with apply.
     */
    fun saveCurrentGroup(group: LocationInfo) {
        (currentGroup as StateHolder).updateState(null, group)
        val store = prefs as PrefsStore
        val id = group.id
        var editor = store.prefs.edit()
        editor.putString("group_id", id).apply()
        editor = store.prefs.edit()
        editor.putString("group_name", group.name).apply()
        editor = store.prefs.edit()
        editor.putString("group_image", group.image).apply()
        editor = store.prefs.edit()
        editor.putString("group_access", group.access).apply()

        val recentState = recentGroups as StateHolder
        // Placeholder groups are never added to the recent list or its stored JSON.
        if (group.isPlaceholder()) return

        val recent = listOf(group)
        val existing = recentState.getValue() as Iterable<*>
        val filtered = ArrayList<LocationInfo>()
        for (g in existing) {
            if (!Objects2.equals((g as LocationInfo).id, id)) {
                filtered.add(g)
            }
        }
        // The new group goes first, any older entry with the same id is dropped, and the list is
        // cut to four. Example: from [A,B,C,D], saving C gives [C,A,B,D], and saving E gives
        // [E,A,B,C].
        val updated = (recent + filtered).take(4)
        recentState.updateState(null, updated)
        val json = JSONArray()
        for (g in updated) {
            json.put(
                JSONObject()
                    .put("groupId", g.id)
                    .put("groupName", g.name)
                    .put("image", g.image)
                    .put("serviceAccessType", g.access)
                    .put("groupStatus", g.status)
            )
        }
        val jsonString = json.toString()
        (store.prefs.edit())
            .putString("recent_groups", jsonString)
            .apply()
    }

    /**
     * The four listener methods cast their slots to HashSet, which only the no-argument
     * constructor provides. Progress listeners go into favoriteGroups, completion listeners into
     * refreshingView, failure listeners into connectionState, and start listeners into prefs, each
     * wrapped with its executor.
     */
    fun addProgressListener(listener: ProgressListener, executor: Executor) {
        (favoriteGroups as HashSet<Any>).add(ListenerWrapper(listener, executor))
    }

    fun addCompletionListener(listener: CompletionListener, executor: Executor) {
        (refreshingView as HashSet<Any>).add(ListenerWrapper(listener, executor))
    }

    fun addFailureListener(listener: FailureListener, executor: Executor) {
        (connectionState as HashSet<Any>).add(ListenerWrapper(listener, executor))
    }

    fun addStartListener(listener: StartListener, executor: Executor) {
        (prefs as HashSet<Any>).add(ListenerWrapper(listener, executor))
    }
}
