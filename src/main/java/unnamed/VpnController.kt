/*
 * Runs the app's VPN lifecycle and publishes each outcome as state flows for the UI. `launch()`
 * checks the network, refreshes endpoints, syncs billing, registers if needed, fetches remote
 * config and holds the splash, then sets READY and asks `startConnectionIfNeeded()` to connect.
 * `connect()` checks the free-time paywall and gets system VPN consent through the `events`
 * channel and the `vpnLaunch` deferred. It then calls `establishTunnel()` at most twice, writing
 * the chosen servers to `prefsStore` before `VpnConnector.start`. Ads after connect, disconnect,
 * launch and app open all go through `shouldReconnect()`. `VpnStatus` maps `VpnConnector.state` to
 * `TunnelState`, keeping one connect timestamp per connection.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.VpnService
import androidx.core.content.edit
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

/**
 * Holds no tunnel itself: it stores the selection in `prefsStore`, calls `VpnConnector` and reads
 * error keys back from `VpnConnector.errorFlow`; every coroutine it starts runs in the injected
 * scope.
 */
class VpnController(
    val context: Context,
    private val prefsStore: PrefsStore,
    private val apiClient: ApiClient,
    private val billingManager: BillingManager,
    private val groupRepository: GroupRepository,
    private val sessionTimer: TimerConfig,
    private val configFetcher: RemoteConfigFetcher,
    private val scope: CoroutineScope
) {

    /**
     * Starts at LAUNCHING; `launch()` moves it to OFFLINE, UPDATE_REQUIRED or READY, and
     * `startConnectionIfNeeded()` returns at once while it is READY.
     */
    private val _connectionPhase = MutableStateFlow(ConnectionPhase.LAUNCHING)
    val connectionPhase = _connectionPhase.asStateFlow()

    /**
     * Null until `launch()` stores the fetch result, and stays null when the fetch threw;
     * `shouldReconnect()` reads its "mActive" key.
     */
    private val _remoteConfig = MutableStateFlow<RemoteConfig?>(null)
    val remoteConfig = _remoteConfig.asStateFlow()

    /**
     * Set true before the tunnel attempts in `connect()` and cleared in its finally block, but
     * `establishTunnel()` sets it false before `VpnConnector.start`, so it is true mainly during
     * server selection.
     */
    private val _connectInProgress = MutableStateFlow(false)
    val connectInProgress = _connectInProgress.asStateFlow()

    /**
     * Set by `connect()` when free time has run out and by `selectLocation()` for premium groups;
     * cleared by `connect()` and by an earned reward in `watchRewardedAd()`.
     */
    val paywallReason = MutableStateFlow<PaywallReason?>(null)

    val dialogContent = MutableStateFlow<DialogContent?>(null)

    /**
     * Holds an error key, not display text: the connector's `errorFlow` value, an `errorKeyOf`
     * result, or fixed keys such as "error_vpn_permission" and "reward_not_earned".
     */
    val connectionError = MutableStateFlow<String?>(null)

    /**
     * Written only by `onLocationSwitch()` when the group id changes; cleared at the start of
     * `connect()` and `reconnect()`, and by `disconnect()`.
     */
    val locationSwitch = MutableStateFlow<LocationChange?>(null)

    /**
     * Raised by `incrementSuccessfulConnections()` on the 3rd and 20th success; nothing in this
     * class resets it.
     */
    val showRatingPrompt = MutableStateFlow(false)

    /**
     * Raised at most once per stored preferences, since `launch()` records "notification_asked"
     * before raising it.
     */
    val showNotificationPrompt = MutableStateFlow(false)

    // The same state under the names the home screen (AppHelpers, HomeContent) reads.
    @JvmField val billingState: BillingManager = billingManager
    /**
     * Each alias is the same flow object as its source, so `servers` carries `connectionError`'s
     * error key and `currentServer` carries `locationSwitch`.
     */
    @JvmField val connecting: StateFlow<Boolean> = connectInProgress
    @JvmField val servers: StateFlow<String?> = connectionError
    @JvmField val currentServer: StateFlow<LocationChange?> = locationSwitch
    @JvmField val adSettings: StateFlow<RemoteConfig?> = remoteConfig
    /**
     * Built once at construction from the repository's view objects as they are at that moment.
     */
    @JvmField val locations = Locations(groupRepository.currentGroupView, groupRepository.recentGroupsView)
    /**
     * `expiresAt` is `sessionTimer.freeTimeEnd` itself, so it follows every grant of free time.
     */
    @JvmField val session = Session(sessionTimer.freeTimeEnd)
    @JvmField val clock = Clock(scope)

    /** The current location and the recent ones (the group repository's views). */
    class Locations(@JvmField val current: Any, @JvmField val recent: Any)

    /** The free session: it expires at the stored free-time end. */
    class Session(@JvmField val expiresAt: StateFlow<Long>)

    /** The wall clock, advanced every second while someone collects it. */
    class Clock(scope: CoroutineScope) {
        // With `WhileSubscribed` the loop stops when the last collector leaves and restarts with
        // the next one; until then `value` keeps the last tick or the construction time.
        @JvmField val now: StateFlow<Long> = flow {
            while (true) {
                emit(System.currentTimeMillis())
                delay(1_000L)
            }
        }.stateIn(scope, SharingStarted.WhileSubscribed(), System.currentTimeMillis())
    }

    /**
     * CONFLATED keeps only the newest consent intent while the UI is not collecting, so `trySend`
     * never suspends or fails for lack of room.
     */
    private val _events = Channel<Intent>(Channel.CONFLATED)
    val events = _events.receiveAsFlow()

    /**
     * Set by `connect()` while it awaits consent and completed by whoever handles the intent;
     * `connect()` never clears it, and `onAppOpen()` shows no ad while it is non-null.
     */
    var vpnLaunch: CompletableDeferred<Boolean>? = null
    private var autoConnectJob: Job? = null
    /**
     * Re-entry guard for `hitTap()`, set before its `connect()` coroutine starts and cleared when
     * that coroutine ends.
     */
    private var observerStarted = false

    init {
        scope.launch {
            // Every Disconnected state clears the stored connected flag, including disconnects not
            // started through this class.
            VpnConnector.state.collect { state ->
                if (state is VpnState.Disconnected) prefsStore.setConnected(false)
            }
        }
    }

    /**
     * Compares groups by id, so a selection of the current group returns without saving, logging
     * or changing `locationSwitch`; the cast assumes `currentGroupView` is a
     * `StateFlow<LocationInfo>`.
     */
    fun onLocationSwitch(selection: ServerListResult) {
        val previous = (groupRepository.currentGroupView as StateFlow<LocationInfo>).value
        val next = selection.group
        if (next.id == previous.id) return

        groupRepository.saveCurrentGroup(next)

        val from = previous.name
        val to = next.name
        locationSwitch.value = LocationChange(from, to)
        Analytics.logEvent(
            type = EventType.CONNECTION,
            code = 1008,
            extras = mapOf("from" to from, "to" to to)
        )
    }

    /**
     * Returns without connecting while the phase is READY or while the previous auto-connect job
     * is still active, so overlapping calls start at most one `connect()`.
     */
    fun startConnectionIfNeeded() {
        if (_connectionPhase.value == ConnectionPhase.READY) return
        if (autoConnectJob?.isActive == true) return
        autoConnectJob = scope.launch { connect() }
    }

    /**
     * Order: log the attempt, clear old errors, check free time, get consent, then try the tunnel;
     * early returns before consent leave `connectInProgress` untouched.
     */
    suspend fun connect() {
        val startedAt = System.currentTimeMillis()
        val loc = (groupRepository.currentGroupView as StateFlow<LocationInfo>).value.name
        Analytics.logEvent(
            type = EventType.CONNECTION,
            code = 1005,
            extras = mapOf("location" to loc, "freeSession" to !isFreeSession())
        )
        connectionError.value = null
        locationSwitch.value = null
        VpnConnector.errorState.value = null

        // When `isFreeSession()` is false and `freeTimeEnd` is not in the future (for example
        // 1,000 ms in the past), the paywall opens and no consent is asked; when it is true, no
        // time check runs.
        val isFree = isFreeSession()
        if (!isFree) {
            val ftEnd = sessionTimer.freeTimeEnd.value
            if (ftEnd <= System.currentTimeMillis()) {
                paywallReason.value = PaywallReason.FREE_TIME_OVER
                return
            }
        }

        // A paywall still showing is closed and the call waits 300 ms before asking for consent.
        if (paywallReason.value != null) {
            paywallReason.value = null
            delay(300)
        }

        // Ask the system for VPN consent; the activity completes the deferred with the user's answer
        val intent = VpnService.prepare(context)
        // A null intent means consent is already granted; otherwise the call suspends until
        // `vpnLaunch` is completed, and stays suspended if it never is.
        val vpnAllowed = if (intent == null) {
            true
        } else {
            val deferred = CompletableDeferred<Boolean>()
            vpnLaunch = deferred
            _events.trySend(intent)
            deferred.await()
        }
        // A refusal logs 1011 and sets the permission key without touching the tunnel.
        if (!vpnAllowed) {
            Analytics.logConnection(1011)
            connectionError.value = "error_vpn_permission"
            return
        }

        _connectInProgress.value = true
        try {
            var connected = false
            var retried = false
            connected = establishTunnel()
            // Retry once when the chosen location turned out to be unavailable
            if (!connected && VpnConnector.errorFlow.value == "error_location_unavailable") {
                _connectInProgress.value = true
                retried = true
                connected = establishTunnel()
            }
            if (!connected) {
                // Falls back to the generic key when the connector reported none, and logs the
                // same key.
                connectionError.value = VpnConnector.errorFlow.value ?: "error_connect_failed"
                logConnectionEvent(loc, startedAt, connectionError.value ?: "error_connect_failed", retried)
                return
            }
            prefsStore.setConnected(true)
            val duration = System.currentTimeMillis() - startedAt
            // Connects slower than 15 s are logged as warning 8003; for example, 16,200 ms with
            // one retry logs durationMs 16200 and retried true.
            if (duration > 15_000L) {
                Analytics.logWarning(
                    code = 8003,
                    message = null,
                    extras = mapOf("durationMs" to duration, "location" to loc, "retried" to retried)
                )
            }
            incrementSuccessfulConnections()
            // The connect interstitial comes 1 s after success and only after the app-open ad load
            // has been awaited.
            if (shouldReconnect()) {
                delay(1_000L)
                AdManager.awaitAppOpenLoad()
                withContext(Dispatchers.Main) { AdManager.showInterstitial(AdPlacement.CONNECT, 5_000L) }
            }
        } catch (e: ApiException) {
            // API failures from selection or start become the key from `errorKeyOf`; retried is
            // logged as false.
            connectionError.value = errorKeyOf(e)
            logConnectionEvent(loc, startedAt, errorKeyOf(e), false, e)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Analytics.logError(7999, "connect flow", e)
            connectionError.value = "error_connect_failed"
            logConnectionEvent(loc, startedAt, "error_connect_failed", false, e)
        } finally {
            // Runs on every exit, including cancellation, so the flag never stays true after the
            // attempt.
            _connectInProgress.value = false
        }
    }

    /**
     * Stores servers, session limit (0 when `isFreeSession()` is true) and location name before
     * calling `VpnConnector.start` with 90,000 ms. `onLocationSwitch()` runs only on success, so a
     * failed attempt leaves the current group unchanged.
     */
    private suspend fun establishTunnel(): Boolean {
        val isFree = isFreeSession()
        val selection = groupRepository.selectWorkingGroup(isFree)
        prefsStore.setServers(selection.servers)
        prefsStore.setSessionLimit(if (isFreeSession()) 0L else sessionTimer.sessionLimit.value)
        prefsStore.setLocation(selection.group.name)
        _connectInProgress.value = false
        val connected = VpnConnector.start(context, 90_000L)
        if (connected) onLocationSwitch(selection)
        return connected
    }

    /**
     * `form` is the attempt's start time, so `dur` is the elapsed time; only the exception's
     * simple class name is logged, or null without one.
     */
    private fun logConnectionEvent(loc: String, form: Long, message: String, retried: Boolean = false, error: Exception? = null) {
        val dur = System.currentTimeMillis() - form
        val cls = error?.let { it::class.java.simpleName }
        Analytics.logEvent(
            type = EventType.CONNECTION,
            code = 1004,
            message = message,
            extras = mapOf("location" to loc, "durationMs" to dur, "retried" to retried, "exception" to cls)
        )
    }


    /**
     * The count persists in preferences, and the prompt fires only when it reaches exactly 3 or
     * 20; for example, a stored 2 becomes 3 and raises it.
     */
    private fun incrementSuccessfulConnections() {
        val count = prefsStore.preferences.getInt("successful_connections", 0) + 1
        prefsStore.preferences.edit { putInt("successful_connections", count) }
        if (count == 3 || count == 20) showRatingPrompt.value = true
    }

    /**
     * Marks the session disconnected and clears `locationSwitch` before stopping; the disconnect
     * interstitial gets 8,000 ms once the app-open load has been awaited.
     */
    suspend fun disconnect() {
        prefsStore.setConnected(false)
        Analytics.logConnection(1006)
        locationSwitch.value = null
        VpnConnector.stop(context)
        if (shouldReconnect()) {
            AdManager.awaitAppOpenLoad()
            withContext(Dispatchers.Main) { AdManager.showInterstitial(AdPlacement.DISCONNECT, 8_000L) }
        }
    }

    /**
     * True only when `isFreeSession()` is false, `removeAds` is false and the config's "mActive"
     * is not false; a missing config or key counts as true. Every ad display in this class checks
     * it.
     */
    private fun shouldReconnect(): Boolean = !isFreeSession() && !billingManager.removeAds.value &&
            _remoteConfig.value?.json?.optBoolean("mActive", true) != false

    /**
     * Reads billing's `adsEnabled` flag; the paywall, the session limit and the premium checks all
     * branch on it.
     */
    private fun isFreeSession(): Boolean = billingManager.adsEnabled.value

    /**
     * Repeats `establishTunnel()`'s steps without consent, retry or `connectInProgress`. API
     * errors are logged with reconnect true, while other exceptions set the generic key and go
     * only to `logError`.
     */
    suspend fun reconnect() {
        try {
            connectionError.value = null
            locationSwitch.value = null
            val selection = groupRepository.selectWorkingGroup(isFreeSession())
            prefsStore.setServers(selection.servers)
            prefsStore.setSessionLimit(if (isFreeSession()) 0L else sessionTimer.sessionLimit.value)
            prefsStore.setLocation(selection.group.name)
            if (VpnConnector.start(context, 90_000L)) {
                onLocationSwitch(selection)
            } else {
                connectionError.value = VpnConnector.errorFlow.value ?: "error_connect_failed"
                Analytics.logEvent(
                    type = EventType.CONNECTION,
                    code = 1004,
                    message = connectionError.value,
                    extras = mapOf("reconnect" to true)
                )
            }
        } catch (e: ApiException) {
            connectionError.value = errorKeyOf(e)
            Analytics.logEvent(
                type = EventType.CONNECTION,
                code = 1004,
                message = errorKeyOf(e),
                extras = mapOf("reconnect" to true)
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Analytics.logError(7999, "reconnect", e)
            connectionError.value = "error_connect_failed"
        }
    }

    suspend fun launch() {
        val prefs = prefsStore.preferences

        _connectionPhase.value = ConnectionPhase.LAUNCHING

        val jobStart = System.currentTimeMillis()
        val cm = context.getSystemService(ConnectivityManager::class.java)
        // A missing ConnectivityManager counts as online; otherwise the active network must report
        // the INTERNET capability.
        val hasNetwork = cm == null || cm.getNetworkCapabilities(cm.activeNetwork)
            ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
        if (!hasNetwork) {
            Analytics.logWarning(8001, "no network")
            _connectionPhase.value = ConnectionPhase.OFFLINE
            return
        }
        val startedAt = jobStart
        try {
            // A failed forced refresh ends in OFFLINE, padded to at least 1.5 s from `jobStart`;
            // for example, a failure after 400 ms waits 1,100 ms more.
            apiClient.authState.refreshEndpoints(force = true)
        } catch (e: Exception) {
            val waited = System.currentTimeMillis() - jobStart
            Analytics.logEvent(
                type = EventType.WARNING,
                code = 8001,
                message = "no endpoint answered",
                extras = mapOf("waitedMs" to waited),
                error = e
            )
            val remaining = (startedAt + 1_500L) - System.currentTimeMillis()
            if (remaining > 0) delay(remaining)
            _connectionPhase.value = ConnectionPhase.OFFLINE
            return
        }
        billingManager.syncEntitlement()
        // Registration runs only when the stored access token is empty, and its failure is
        // swallowed, so launch goes on either way.
        runCatching {
            if (apiClient.storage.accessToken().isEmpty()) {
                apiClient.ensureRegistered()
            }
        }
        // Runs after `syncEntitlement()` so the fallback group is chosen with the synced
        // `isFreeSession()` value.
        groupRepository.applyFallbackGroup(isFreeSession())

        // A failed fetch is logged as 8999 but does not stop launch; `remoteConfig` becomes null.
        val remoteCfg = runCatching { configFetcher.fetch() }
        val remoteError = remoteCfg.exceptionOrNull()
        if (remoteError != null) {
            Analytics.logWarning(
                code = 8999,
                message = "remote config failed",
                error = remoteError
            )
        }
        val config = remoteCfg.getOrNull()
        _remoteConfig.value = config
        val launchMs = System.currentTimeMillis() - jobStart
        Analytics.logEvent(
            type = EventType.INFO,
            code = 3006,
            extras = mapOf(
                "launchMs" to launchMs,
                "remoteConfig" to (config != null),
                "updateRequired" to (config?.isUpdateRequired() == true)
            )
        )
        Analytics.scheduleFlush(0L, immediate = true)
        val splashSeen = prefs.getBoolean("splash_seen", false)
        // The splash hold is measured from `jobStart`: 5 s until "splash_seen" is stored, then 1.5
        // s. For example, if the first launch's steps took 2,000 ms, it waits 3,000 ms; the flag
        // is stored after the wait.
        val minHold = if (splashSeen) 1_500L else 5_000L
        val wait = (jobStart + minHold) - System.currentTimeMillis()
        if (wait > 0) delay(wait)
        prefs.edit { putBoolean("splash_seen", true) }

        // An update requirement stops before READY, so no auto-connect, prompt, dialog or ad
        // follows.
        if (config?.isUpdateRequired() == true) {
            _connectionPhase.value = ConnectionPhase.UPDATE_REQUIRED
            return
        }
        _connectionPhase.value = ConnectionPhase.READY
        prefs.edit { putBoolean("onboarding_completed", true) }
        // Both start in the scope without waiting, so launch continues to prompts and ads at once.
        scope.launch { startConnectionIfNeeded() }
        scope.launch { AdManager.applyRemoteConfig(config) }
        if (!prefs.getBoolean("notification_asked", false)) {
            prefs.edit { putBoolean("notification_asked", true) }
            showNotificationPrompt.value = true
        }
        // A dialog appears only when "showDialog" equals "true" in any letter case and
        // "dialogTitle" exists; a missing description becomes empty text.
        config?.let { cfg ->
            val showDialog = cfg.getString("showDialog")
            val dialog = if (showDialog != null && showDialog.equals("true", ignoreCase = true)) {
                cfg.getString("dialogTitle")?.let { title -> title to (cfg.getString("dialogDesc") ?: "") }
            } else null
            if (dialog != null) {
                val (title, desc) = dialog
                dialogContent.value = DialogContent(title, desc)
            }
        }
        if (!shouldReconnect()) return
        AdManager.awaitAppOpenLoad()
        // The stored time of the last app-open ad is passed to `AdManager`, and the callback
        // overwrites it with the current time.
        val lastAd = prefs.getLong("last_app_open_ad", 0L)
        withContext(Dispatchers.Main) {
            AdManager.showAppOpenAd(lastAd, 3_000L) {
                prefs.edit { putLong("last_app_open_ad", System.currentTimeMillis()) }
            }
        }
    }

    /**
     * For premium groups while `isFreeSession()` is false, it opens the paywall without saving.
     * Otherwise it saves the group and, if the tunnel is active, reconnects in the scope so the
     * new location takes effect.
     */
    fun selectLocation(group: ServerGroup) {
        if (group.isPremium && !isFreeSession()) {
            paywallReason.value = PaywallReason.UPGRADE
            return
        }
        groupRepository.saveCurrentGroup(group)
        Analytics.logEvent(
            type = EventType.CONFIG,
            code = 6003,
            extras = mapOf("location" to group.name, "whileConnected" to VpnConnector.isActive())
        )
        if (VpnConnector.isActive()) {
            scope.launch { reconnect() }
        }
    }

    suspend fun onAppOpen() {
        // Shows no ad while ads are gated off, the paywall is up, consent is pending or a connect
        // attempt runs.
        if (!shouldReconnect() || paywallReason.value != null) return
        if (vpnLaunch != null || _connectInProgress.value) return
        val vpnState = VpnConnector.state.value
        // Transitional tunnel states also skip the ad; otherwise it waits 400 ms and shows with a
        // 0 argument, recording the time in the callback.
        if (vpnState == VpnState.Connecting || vpnState == VpnState.Disconnecting) return
        delay(400L)
        val lastAd = prefsStore.preferences.getLong("last_app_open_ad", 0L)
        withContext(Dispatchers.Main) {
            AdManager.showAppOpenAd(lastAd, 0L) {
                prefsStore.preferences.edit { putLong("last_app_open_ad", System.currentTimeMillis()) }
            }
        }
    }

    /**
     * The paywall's "Watch an ad": an earned reward grants the free time again and closes the paywall; without one
     * (no ad loaded, or closed early) the paywall stays with reward_not_earned.
     */
    suspend fun watchRewardedAd() {
        // The rewarded ad is shown on the Main dispatcher; true grants free time again and closes
        // the paywall.
        if (withContext(Dispatchers.Main) { AdManager.showRewardedAd() }) {
            sessionTimer.grantFreeTime()
            paywallReason.value = null
        } else {
            connectionError.value = "reward_not_earned"
        }
    }

    /**
     * Connected and Connecting taps start a disconnect, Disconnecting taps are ignored, and
     * Disconnected taps start `connect()` through the `observerStarted` guard.
     */
    fun hitTap() {
        when (VpnConnector.state.value) {
            is VpnState.Connected, VpnState.Connecting -> scope.launch { disconnect() }
            VpnState.Disconnecting -> Unit
            VpnState.Disconnected -> {
                // Ignore repeated taps while a connect attempt is still running
                if (!observerStarted) {
                    observerStarted = true
                    scope.launch {
                        try {
                            connect()
                        } finally {
                            // Cleared in finally so a failed or cancelled attempt does not block
                            // later taps.
                            observerStarted = false
                        }
                    }
                }
            }
        }
    }
}

/**
 * The tunnel state as the home screen reads it: [VpnConnector.state] with the time the tunnel came up
 * ([TunnelConnected.since]).
 */
sealed class TunnelState
object TunnelDisconnected : TunnelState()
object TunnelConnecting : TunnelState()
object TunnelReconnecting : TunnelState()
object TunnelDisconnecting : TunnelState()
/**
 * `since` is the `System.currentTimeMillis()` time at which `VpnStatus` first mapped the current
 * Connected state.
 */
class TunnelConnected(@JvmField val since: Long) : TunnelState()

/** The tunnel's state and its last error key, as the home screen reads them. */
object VpnStatus {
    /**
     * Caches the `TunnelConnected` so repeated Connected emissions keep the same `since`; every
     * other state clears it. It must be declared above `state`, because `state`'s initial value
     * calls `toTunnelState` during object initialization, and a later `= null` would overwrite the
     * cached value.
     */
    private var connectedSince: TunnelConnected? = null

    /**
     * Eager sharing in the app scope keeps the mapping running from the first access to
     * `VpnStatus`, with the initial value mapped from the connector's current state.
     */
    @JvmField
    val state: StateFlow<TunnelState> = VpnConnector.state.map { toTunnelState(it) }
        .stateIn(AppServices.appScope, SharingStarted.Eagerly, toTunnelState(VpnConnector.state.value))

    /**
     * The connector's own error-key flow, exposed unchanged.
     */
    @JvmField
    val stats: StateFlow<String?> = VpnConnector.errorFlow

    private fun toTunnelState(state: VpnState): TunnelState = when (state) {
        // Only the first Connected after another state creates a timestamp; for example, Connected
        // at t=1000 and again at t=5000 both report since 1000.
        VpnState.Connected -> connectedSince ?: TunnelConnected(System.currentTimeMillis()).also { connectedSince = it }
        VpnState.Connecting -> { connectedSince = null; TunnelConnecting }
        VpnState.Disconnecting -> { connectedSince = null; TunnelDisconnecting }
        VpnState.Disconnected -> { connectedSince = null; TunnelDisconnected }
    }
}
