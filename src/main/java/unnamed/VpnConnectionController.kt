/*
 * Runs the app's launch sequence and the VPN connect, reconnect and disconnect lifecycle, and
 * exposes the results as state flows for the UI. The constructor starts runLaunchSequence, which
 * checks the network and an endpoint, loads config and moves connectionState from LAUNCHING to
 * OFFLINE, UPDATE_REQUIRED or READY. connect is the user path: it checks free time, waits on the
 * permission deferred, then calls startTunnel, which picks servers, configures sessionBuilder and
 * waits on StateHolder.start. selectLocation and toggleConnection route through scheduleReconnect,
 * which keeps at most one queued job in reconnectJob, and they cancel that job and retryJob before
 * switching or stopping. Ads are gated everywhere by shouldShowAds, which combines premium status,
 * the user's ad setting and the remote config.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.VpnService
import androidx.core.content.edit
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.coroutines.coroutineContext

/**
 * VpnConnectionController
 *
 * Coordinates the app's launch sequence and the VPN connection lifecycle.
 *
 * What it does:
 *   - Tracks where the app is in the launch sequence (LAUNCHING → OFFLINE / UPDATE_REQUIRED / READY)
 *   - Handles the VPN permission prompt, free-time checks and ad gates before starting the tunnel
 *   - Retries once when the backend reports the location as unavailable
 *   - Switches servers mid-session and tears the tunnel down on request
 *   - Exposes flows for the UI to observe
 */
class VpnConnectionController(
    val context: Context,
    val sessionBuilder: VpnSessionBuilder,
    val transport: ConnectionBackend,
    /** User settings: premium status and ad preferences. */
    val settings: AppSettings,
    val repository: SessionRepository,
    val timeouts: TimeoutConfig,
    val remoteConfigFetcher: RemoteConfigFetcher,
    val scope: CoroutineScope,
) {
    // ── Internal coroutine state ─────────────────────────────────────────────────────────────
    // These hold references to in-flight work so we can cancel or await them when needed.

    // Holds the job started by [retryLaunch] so a retry is not started twice
    var connectJob: Job? = null

    // Background job that is cancelled whenever the session is torn down or switched
    var retryJob: Job? = null

    // Holds the job queued by [scheduleReconnect]; only one may be queued at a time
    var reconnectJob: Job? = null

    // Pauses the connection flow while a permission dialog is on screen; completes when resolved
    var permissionResult: CompletableDeferred<Boolean>? = null

    // ── Observable state ─────────────────────────────────────────────────────────────────────
    // The UI collects these to decide what to render.

    // Where are we in the launch sequence?
    val _connectionState = MutableStateFlow(ConnectionState.LAUNCHING)
    /**
     * Read-only view of _connectionState, so only this controller can move the launch state.
     */
    val connectionState: StateFlow<ConnectionState> = _connectionState.asStateFlow()

    // Fetched from the remote backend during launch; drives ads, update checks and dialogs
    val _remoteConfig = MutableStateFlow<RemoteConfig?>(null)
    val remoteConfig: StateFlow<RemoteConfig?> = _remoteConfig.asStateFlow()

    // True while we're actively building a tunnel — used to disable buttons, show spinners
    val _isConnecting = MutableStateFlow(false)
    val isConnecting: StateFlow<Boolean> = _isConnecting.asStateFlow()

    // Set when free time is over or a premium location needs an upgrade
    val _freeTimeState = MutableStateFlow<FreeTimeState?>(null)

    // Triggers a custom info dialog that the backend can configure
    val _dialogState = MutableStateFlow<DialogInfo?>(null)

    // Shown when something goes wrong — an error key
    val _errorState = MutableStateFlow<String?>(null)

    // Set when the connected location differs from the one that was selected
    val _locationChange = MutableStateFlow<LocationChange?>(null)

    // Fires when the session counter hits a rating-worthy milestone
    val _ratingPrompt = MutableStateFlow(false)

    // Set once, the first time the app reaches READY, to ask for notifications
    val _notificationAsked = MutableStateFlow(false)

    // ── Permission channel ───────────────────────────────────────────────────────────────────
    // Carries the VPN permission intent for the UI to launch.
    val stopChannel = Channel<Intent>(Channel.CONFLATED)
    /**
     * receiveAsFlow hands each intent to a single collector. The conflated channel keeps only the
     * newest intent if the UI has not collected it yet.
     */
    val stopSendFlow: Flow<Intent> = stopChannel.receiveAsFlow()

    // ── Init ─────────────────────────────────────────────────────────────────────────────────
    // Starts the launch sequence as soon as the controller is created.
    init {
        // The launch sequence runs on the supplied scope as soon as the controller is constructed,
        // so connectionState starts at LAUNCHING before the first collector sees it.
        scope.launch { runLaunchSequence() }
    }

    /**
     * Called after a tunnel came up. If the server that answered belongs to a different location
     * than the selected one, the selection follows it and the change is recorded.
     */
    fun onServerConnected(selection: ServerSelection) {
        // Both names are read before select runs, so the recorded change keeps the old name even
        // after the repository's selection is replaced.
        val current = repository.selectedLocation.value
        val location = selection.location
        val oldLoc = current.name
        val newLoc = location.name
        // Only the id is compared. A server whose location has the selected id leaves the
        // selection untouched, and no LocationChange is emitted.
        if (location.id == current.id) return
        repository.select(location)
        _locationChange.value = LocationChange(oldLoc, newLoc)
        Analytics.log(LogCategory.CONNECTION, 1008, null, mapOf(
            "from" to oldLoc,
            "to" to newLoc
        ), null)
    }

    /**
     * Restarts the launch sequence unless the app is already READY.
     * Ignored while a previous retry is still running.
     */
    fun retryLaunch() {
        if (_connectionState.value == ConnectionState.READY) return
        // connectJob is only cleared by being replaced, so this guard relies on isActive. A
        // finished or cancelled retry lets a new one start.
        if (connectJob?.isActive == true) return
        connectJob = scope.launch { runLaunchSequence() }
    }

    /**
     * The full connection flow, start to finish.
     *
     * Order of operations:
     *   1. Block the user if their free time is already used up
     *   2. Request OS-level VPN permission (pauses here until the dialog is answered)
     *   3. Pick servers and start the tunnel, retrying once if the location was unavailable
     *   4. Mark the session as active and show the connect ad when ads are enabled
     */
    suspend fun connect() {
        val connectStart = System.currentTimeMillis()
        val location = repository.selectedLocation.value.name
        Analytics.log(
            LogCategory.CONNECTION,
            1005,
            null,
            mapOf("location" to location, "freeSession" to !isPremium()),
            null
        )

        // Stale error and location-change state from the previous attempt is cleared before any
        // early return, so a blocked attempt never shows an old error.
        _errorState.value = null
        _locationChange.value = null
        StateHolder.lastDisconnect.value = null

        if (!isPremium()) {
            val quotaTimestamp = System.currentTimeMillis()
            // The check is inclusive. If freeTimeEndsAt is 1000 and the clock reads 1000, the
            // quota counts as used up and connect returns without touching the tunnel.
            if (timeouts.freeTimeEndsAt.value <= quotaTimestamp) {
                _freeTimeState.value = FreeTimeState.FREE_TIME_OVER
                return
            }
        }
        // A leftover free-time or upgrade state is cleared, then the flow pauses 300 ms before
        // continuing to the permission step.
        if (_freeTimeState.value != null) {
            _freeTimeState.value = null
            delay(300L)
        }

        // VpnService.prepare returns null when the app already holds VPN consent. Otherwise it
        // returns the system dialog intent that the UI must launch.
        val permissionIntent = VpnService.prepare(context)
        val alreadyHadPermission = if (permissionIntent == null) {
            true
        } else {
            // The deferred is stored before the intent is sent, so it is already in place when the
            // UI reacts. connect stays suspended at await until something completes it with the
            // user's answer.
            val result = CompletableDeferred<Boolean>().also {
                permissionResult = it
            }
            stopChannel.trySend(permissionIntent)
            result.await()
        }

        // If the permission was refused, the attempt ends with an error key, and _isConnecting was
        // never set.
        if (!alreadyHadPermission) {
            Analytics.logEvent(1011, 6)
            _errorState.value = "error_vpn_permission"
            return
        }

        // This is raised only after every pre-check has passed. startTunnel lowers it again once
        // the servers are configured.
        _isConnecting.value = true

        try {
            var connected = startTunnel()
            var retried = false

            // The single retry happens only for this exact backend key. Any other failure skips
            // straight to the failure branch, so retried stays false.
            if (!connected) {
                // The backend may report the location as unavailable on the first attempt;
                // retry once before giving up.
                if (StateHolder.error.value == "error_location_unavailable") {
                    // This is raised again because the first startTunnel already cleared it. It
                    // stays true during server picking for the second attempt.
                    _isConnecting.value = true
                    connected = startTunnel()
                    retried = true
                }
            }

            if (!connected) {
                val backendError = StateHolder.error.value
                // When the tunnel fails without a backend error, the method returns without
                // setting an error state or logging a failure.
                if (backendError != null) {
                    _errorState.value = backendError
                    logConnectFailure(
                        location,
                        connectStart,
                        _errorState.value ?: "error_connect_failed",
                        retried
                    )
                }
                return
            }

            sessionBuilder.setSessionActive(true)
            // Slow startups are reported separately
            val elapsed = System.currentTimeMillis() - connectStart
            // Elapsed time covers the whole flow, including the permission dialog and any retry.
            // For example, 16000 ms logs the warning and 15000 ms does not.
            if (elapsed > 15000L) {
                Analytics.logWarning(
                    8003,
                    null,
                    mapOf(
                        "durationMs" to elapsed,
                        "location" to location,
                        "retried" to retried
                    )
                )
            }

            recordSuccessfulConnection()
            // On a successful connect with ads enabled, the interstitial is shown 1 s after
            // success, once AdManager reports ready, using a 5000 ms argument.
            if (shouldShowAds()) {
                delay(1000L)
                AdManager.awaitReady()
                AdManager.showInterstitial(AdPlacement.CONNECT, 5000L)
            }

        } catch (expected: CancellationException) {
            // Cancellation is rethrown so that cancelling the job from toggleConnection or
            // selectLocation stops the flow instead of being reported as a connect error.
            throw expected
        } catch (failure: VpnException) {
            // If the coroutine was cancelled while the exception was in flight, this throws, so a
            // cancelled attempt records no error state or failure log.
            coroutineContext.ensureActive()
            _errorState.value = errorKeyOf(failure)
            logConnectFailure(
                location = location,
                startTime = connectStart,
                errorMsg = errorKeyOf(failure),
                error = failure
            )
        } catch (unexpected: Exception) {
            coroutineContext.ensureActive()
            Analytics.logError(7999, "connect flow", unexpected)
            _errorState.value = "error_connect_failed"
            logConnectFailure(
                location = location,
                startTime = connectStart,
                errorMsg = "error_connect_failed",
                error = unexpected
            )
        } finally {
            // A cancelled attempt leaves _isConnecting alone. toggleConnection resets it itself
            // when it cancels.
            if (coroutineContext.isActive) {
                _isConnecting.value = false
            }
        }
    }

    /**
     * Called after every confirmed successful connection.
     * Increments the lifetime connection counter and fires a rating prompt
     * on the 3rd and 20th connections.
     */
    fun recordSuccessfulConnection() {
        // This is a read-increment-write on the shared preferences, so the count persists across
        // launches.
        val prefs = sessionBuilder.tertiary
        val connections = prefs.getInt("successful_connections", 0) + 1
        prefs.edit {
            putInt("successful_connections", connections)
        }

        // Only exact matches trigger the prompt. The 3rd and 20th connections set it, while the
        // 2nd, 4th or 21st do not.
        if (connections == 3 || connections == 20) {
            _ratingPrompt.value = true
        }
    }

    /**
     * Tears down the VPN session and, when ads are enabled, shows the disconnect ad.
     */
    suspend fun disconnect() {
        // The session is marked inactive and retry work is cancelled before StateHolder.stop, so
        // nothing restarts the tunnel while it goes down.
        sessionBuilder.setSessionActive(false)
        Analytics.logEvent(1006, 6)

        retryJob?.cancel()
        retryJob = null

        _locationChange.value = null

        StateHolder.stop(context)

        // The disconnect interstitial uses an 8000 ms argument, compared with 5000 ms on connect.
        if (!shouldShowAds()) return

        AdManager.awaitReady()
        AdManager.showInterstitial(AdPlacement.DISCONNECT, 8000L)
    }

    /** True when ads may be shown: free user, ads not disabled, and the remote config leaves them active. */
    fun shouldShowAds(): Boolean {
        val value = remoteConfig.value
        // A missing remote config, or a config without the mActive key, counts as ads active.
        // Premium users and the user's adsDisabled setting always suppress them.
        return !isPremium() && !settings.adsDisabled.value && (value == null || value.json.optBoolean("mActive", true))
    }

    /**
     * True when either something is actively building a tunnel, or the tunnel reports the idle state.
     * Used to gate UI buttons and prevent duplicate connect calls.
     */
    fun isBusy(): Boolean {
        // selectLocation, toggleConnection and maybeShowAppOpenAd all read this as their busy
        // test.
        return _isConnecting.value ||
                StateHolder.state.value == IdleState
    }

    /** Whether the user has a premium subscription. */
    fun isPremium(): Boolean = settings.isPremium.value

    /**
     * Picks servers from the repository and starts the VPN tunnel again.
     * Used by the reconnect path — no free-time check here.
     */
    suspend fun reconnect() {
        try {
            _errorState.value = null
            _locationChange.value = null
            // The steps are the same server setup as startTunnel, but without the free-time check
            // or the location-unavailable retry. _isConnecting is never raised, so the UI shows no
            // connecting state during a reconnect.
            val serverResult = repository.pickServers(isPremium())

            sessionBuilder.setServers(serverResult.servers)
            sessionBuilder.setTimeLimit(
                if (isPremium()) 0L else timeouts.sessionLimitMs.value
            )
            sessionBuilder.setLocationName(serverResult.location.name)

            // Give the tunnel up to 90 seconds to fully establish before treating it as a failure
            val connected = StateHolder.start(context, 90000L)
            if (connected) {
                onServerConnected(serverResult)
            } else {
                val backendError = StateHolder.error.value
                if (backendError != null) {
                    _errorState.value = backendError
                    Analytics.log(LogCategory.CONNECTION, 1004, _errorState.value, mapOf(
                        "reconnect" to true
                    ), null)
                }
            }
        } catch (expected: CancellationException) {
            throw expected
        } catch (failure: VpnException) {
            coroutineContext.ensureActive()
            _errorState.value = errorKeyOf(failure)
            Analytics.log(LogCategory.CONNECTION, 1004, errorKeyOf(failure), mapOf(
                "reconnect" to true
            ), null)
        } catch (unexpected: Exception) {
            coroutineContext.ensureActive()
            Analytics.logError(7999, "reconnect", unexpected)
            _errorState.value = "error_connect_failed"
        }
    }

    /**
     * Everything that needs to happen between the app launching and the user being able to
     * press Connect: network check, endpoint lookup, remote config fetch, splash timer and the
     * app-open ad.
     */
    suspend fun runLaunchSequence() {
        val prefs = sessionBuilder.tertiary
        _connectionState.value = ConnectionState.LAUNCHING
        val launchTime = System.currentTimeMillis()

        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        // If no ConnectivityManager is available, the device is assumed to be online. If there is
        // no active network, getNetworkCapabilities yields null, which counts as offline.
        val hasNetwork = if (connectivity == null) {
            true
        } else {
            val capabilities = connectivity.getNetworkCapabilities(connectivity.activeNetwork)
            capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
        }
        if (!hasNetwork) {
            Analytics.logWarning(8001, "no network")
            _connectionState.value = ConnectionState.OFFLINE
            return
        }

        try {
            // An endpoint must answer before anything else is loaded. Any exception here ends the
            // launch in OFFLINE, and retryLaunch can start it again.
            transport.endpointProbe.findEndpoint(true)
        } catch (failure: Exception) {
            Analytics.log(
                LogCategory.WARNING,
                8001,
                "no endpoint answered",
                mapOf("waitedMs" to System.currentTimeMillis() - launchTime),
                failure
            )
            // Keep the splash up for at least 1.5 seconds before showing the offline state
            val remaining = launchTime + 1500L - System.currentTimeMillis()
            if (remaining > 0L) delay(remaining)
            _connectionState.value = ConnectionState.OFFLINE
            return
        }

        settings.refresh()

        // Failures here are ignored; the launch continues without a token
        runCatching {
            // A token is registered only when the stored one is empty. Exceptions from either call
            // are swallowed by runCatching.
            if (transport.tokenStore.getToken().isEmpty()) {
                transport.register()
            }
        }

        repository.preload(isPremium())

        // A failed fetch does not stop the launch. config becomes null, which later means no
        // update check, no dialog and ads left on by default.
        val result = runCatching { remoteConfigFetcher.fetch() }
        val configError = result.exceptionOrNull()
        if (configError != null) {
            Analytics.logWarning(8999, "remote config failed", error = configError)
        }
        val config = result.getOrNull()

        _remoteConfig.value = config
        Analytics.log(LogCategory.INFO, 3006, null, mapOf(
            "launchMs" to System.currentTimeMillis() - launchTime,
            "remoteConfig" to (config != null),
            "updateRequired" to (config != null && config.isUpdateRequired())
        ), null)
        Analytics.flush(0L, true)

        // The splash stays longer on the very first launch
        val splashUntil = launchTime + if (!prefs.getBoolean("splash_seen", false)) 5000L else 1500L
        val splashRemaining = splashUntil - System.currentTimeMillis()
        if (splashRemaining > 0L) delay(splashRemaining)
        // The flag is written after the wait, so a launch that ended early in OFFLINE leaves the
        // longer first-launch splash for the next run.
        prefs.edit { putBoolean("splash_seen", true) }

        // UPDATE_REQUIRED stops the sequence before READY, so onboarding, ads, the notification
        // request and the dialog are all skipped.
        if (config != null && config.isUpdateRequired()) {
            _connectionState.value = ConnectionState.UPDATE_REQUIRED
            return
        }

        _connectionState.value = ConnectionState.READY
        prefs.edit { putBoolean("onboarding_completed", true) }
        // Both ad tasks are launched separately and do not block the rest of the sequence.
        scope.launch { maybeShowAppOpenAd() }
        scope.launch { AdManager.applyRemoteConfig(config) }

        val askedBefore = prefs.getBoolean("notification_asked", false)
        // The preference is written before the flow is raised, so the notification request is
        // surfaced at most once per install.
        if (!askedBefore) {
            prefs.edit { putBoolean("notification_asked", true) }
            _notificationAsked.value = true
        }

        config?.let { remote ->
            val flag = remote.getString("showDialog")
            // The flag matches case-insensitively, so "TRUE" also shows the dialog. A missing
            // title cancels the dialog, and a missing description becomes an empty body.
            if (flag?.equals("true", ignoreCase = true) == true) {
                val title = remote.getString("dialogTitle") ?: return@let
                val body = remote.getString("dialogDesc") ?: ""
                _dialogState.value = DialogInfo(title, body)
            }
        }

        // This path and the maybeShowAppOpenAd launch above can both request an app-open ad. Each
        // passes the stored last_app_open_ad time and rewrites it in the callback.
        if (!shouldShowAds()) return

        AdManager.awaitReady()
        AdManager.showAppOpenAd(prefs.getLong("last_app_open_ad", 0L), 3000L) {
            prefs.edit { putLong("last_app_open_ad", System.currentTimeMillis()) }
        }
    }

    /**
     * Queues [block] to run lazily on [scope].
     * Deduplicates — if a job is already queued, this is a no-op.
     */
    fun scheduleReconnect(block: suspend () -> Unit) {
        // The check is a no-op while a job is still referenced. Callers that must replace a queued
        // job cancel it and null the field first.
        if (reconnectJob != null) return
        // Starting lazily means the job is stored in reconnectJob before its body runs, so the
        // finally block's reset cannot be overwritten by this assignment.
        reconnectJob = scope.launch(start = CoroutineStart.LAZY) {
            try {
                block()
            } finally {
                if (reconnectJob === this.coroutineContext[Job]) reconnectJob = null
            }
        }
        reconnectJob?.start()
    }

    /**
     * Called when the user picks a location.
     * Ignored while a connection is being built or torn down. Free users are sent to the upgrade
     * screen for premium locations. Otherwise the selection is stored, and while connected the
     * tunnel is restarted on the new location.
     */
    fun selectLocation(r: ServerInfo) {
        val flow = repository.selectedLocation
        val item = r.name
        // Selection is refused while busy or in DisconnectedState, so the location never changes
        // under an ongoing connect or teardown.
        if (isBusy() || StateHolder.state.value == DisconnectedState) return

        // A premium location picked by a free user opens the upgrade state and is not stored.
        if (r.isPremium() && !isPremium()) {
            _freeTimeState.value = FreeTimeState.UPGRADE
            return
        }

        // Same location picked again: nothing changes
        val current = flow.value
        // Both id and name must match for the pick to count as a repeat. The same id with a
        // different name is still stored and still triggers a reconnect.
        val identityUnchanged = current.id == r.id &&
            current.name == item
        if (identityUnchanged) return

        // The connection state is captured before select, because only a live tunnel needs
        // restarting. When offline, the new location is just stored for the next connect.
        val wasConnected = StateHolder.state.value is ConnectedState
        repository.select(r)
        Analytics.log(LogCategory.CONFIG, 6003, null, mapOf(
            "location" to item,
            "whileConnected" to wasConnected
        ), null)

        if (wasConnected) {
            retryJob?.cancel()
            retryJob = null
            // The queued job is cancelled and cleared so that scheduleReconnect below is not
            // skipped by its deduplication check.
            reconnectJob?.cancel()
            reconnectJob = null
            Analytics.logEvent(1006, 4)
            _locationChange.value = null
            scheduleReconnect { reconnect() }
        }
    }

    /**
     * Shows the app-open ad when ads are enabled and no connection, permission prompt or
     * upgrade screen is in progress.
     */
    suspend fun maybeShowAppOpenAd() {
        // The ad is skipped whenever any user-facing flow is pending, such as a free-time or
        // upgrade screen, an outstanding permission deferred, a connect in progress, or the Idle
        // or Disconnected tunnel states.
        if (!shouldShowAds() ||
            _freeTimeState.value != null ||
            permissionResult != null ||
            _isConnecting.value ||
            StateHolder.state.value == IdleState ||
            StateHolder.state.value == DisconnectedState) return

        delay(400L)
        // This reads the same last_app_open_ad preference as the launch path, so both app-open
        // paths share one timestamp.
        val lastAdTimestamp = sessionBuilder.tertiary.getLong("last_app_open_ad", 0L)
        AdManager.showAppOpenAd(lastAdTimestamp, 0L) {
            sessionBuilder.tertiary.edit { putLong("last_app_open_ad", System.currentTimeMillis()) }
        }
    }

    /**
     * Grabs servers for the current session parameters and hands them to the tunnel.
     * Clears `_isConnecting` before the tunnel starts.
     */
    suspend fun startTunnel(): Boolean {
        val serverResult = repository.pickServers(
            isPremium()
        )
        val server = serverResult.servers

        sessionBuilder.setServers(server)
        sessionBuilder.setTimeLimit(
            if (isPremium()) 0L else timeouts.sessionLimitMs.value
        )
        sessionBuilder.setLocationName(serverResult.location.name)
        // The flag is cleared before the up-to-90-second wait in StateHolder.start, so during that
        // wait the UI relies on the tunnel state instead.
        _isConnecting.value = false

        // Give the tunnel up to 90 seconds to fully establish
        val connected = StateHolder.start(context, 90000L)
        if (connected) onServerConnected(serverResult)
        return connected
    }

    /**
     * Connect/disconnect toggle.
     * While a connection is being built it is cancelled; a connected tunnel is disconnected;
     * an offline tunnel is connected.
     */
    fun toggleConnection() {
        if (isBusy()) {
            // The field is cleared before cancel, so a new scheduleReconnect call is not blocked
            // while the old job unwinds.
            val pending = reconnectJob
            reconnectJob = null
            pending?.cancel()
            retryJob?.cancel()
            retryJob = null
            _isConnecting.value = false
            sessionBuilder.setSessionActive(false)
            _errorState.value = null
            _locationChange.value = null
            Analytics.log(LogCategory.CONNECTION, 1006, "cancelled", mapOf(
                "whileConnecting" to true
            ), null)
            StateHolder.stop(context)
            // lastDisconnect is cleared after stop, so a disconnect caused by this cancellation
            // does not stay recorded.
            StateHolder.lastDisconnect.value = null
        } else {
            val connectedState = StateHolder.state.value
            when {
                connectedState is ConnectedState -> {
                    scope.launch { disconnect() }
                }
                // Idle and Disconnected states are left alone here, so a tap in those states has
                // no effect.
                connectedState == IdleState || connectedState == DisconnectedState -> {
                    // Already changing state, nothing to do
                }
                connectedState == OfflineState -> {
                    // connect goes through scheduleReconnect, so repeated taps while offline queue
                    // only one attempt.
                    scheduleReconnect { connect() }
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    companion object {
        /**
         * The log records the time from startTime to now and the exception's simple class name, or
         * null when no exception was given.
         */
        fun logConnectFailure(
            location: String,
            startTime: Long,
            errorMsg: String,
            retried: Boolean = false,
            error: Exception? = null
        ) {
            val duration = System.currentTimeMillis() - startTime
            val exType = error?.javaClass?.simpleName
            Analytics.log(
                LogCategory.CONNECTION,
                1004,
                errorMsg,
                mapOf(
                    "location" to location,
                    "durationMs" to duration,
                    "retried" to retried,
                    "exception" to exType
                ),
                null
            )
        }
    }
}
