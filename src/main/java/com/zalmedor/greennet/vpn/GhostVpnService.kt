package com.zalmedor.greennet.vpn

import android.app.NotificationManager
import android.content.Intent
import android.net.VpnService
import android.os.ParcelFileDescriptor
import android.util.Log
import com.v2ray.ang.service.TProxyService
import com.zalmedor.greennet.R
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import unnamed.AppServices
import unnamed.FreeSessionCoroutine
import unnamed.LocalDnsProbe
import unnamed.VpnConnector
import unnamed.VpnServiceHelper
import unnamed.VpnServiceStarter
import unnamed.VpnState
import unnamed.XrayCoreManager

/**
 * The VPN service: on START it reads the tunnel prefs (links, server name, session expiry), builds the Xray
 * config, opens the tun interface, starts the core and hev-socks5-tunnel, checks the tunnel with a DNS query
 * through the core, and reports the result to [VpnConnector]. A free session (expiry > 0) is ended at its
 * expiry by [FreeSessionCoroutine]. STOP, a revoke or the end of the service take it all down again.
 */
class GhostVpnService : VpnService() {

    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private var connectJob: Job? = null
    private var sessionJob: Job? = null
    private var tun: ParcelFileDescriptor? = null
    private val engineLock = Any()

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (val action = intent?.action) {
            ACTION_STOP -> stopTunnel()
            ACTION_START, ACTION_SYSTEM_CONNECT, SERVICE_INTERFACE -> {
                startForeground(NOTIFICATION_ID, VpnServiceHelper.notification(this,
                    getString(R.string.connecting_button_label), AppServices.prefsStore().tunnelServerName))
                val previous = connectJob
                connectJob = scope.launch {
                    previous?.cancelAndJoin()
                    // START from the app always connects; a start by the system (always-on VPN, or the app's
                    // SYSTEM_CONNECT) connects only when a server is saved.
                    VpnServiceStarter(action != ACTION_START, this@GhostVpnService, 1)()
                    if (STATE == 0) {
                        stopForeground(STOP_FOREGROUND_REMOVE)
                        stopSelf()
                    }
                }
            }
        }
        return START_NOT_STICKY
    }

    /** A server to connect to is saved. */
    fun isReady(): Boolean = AppServices.prefsStore().tunnelLinks.isNotEmpty()

    /** Connects with the saved servers and reports Connected, or an error key and Disconnected. */
    suspend fun startService() {
        STATE = 1
        sessionJob?.cancel()
        val prefs = AppServices.prefsStore()
        val links = prefs.tunnelLinks.map { it.toString() }
        val serverName = prefs.tunnelServerName
        val expiry = prefs.tunnelSessionExpiry
        var error: String? = null
        try {
            try {
                val config = XrayCoreManager.buildConfig(links, false)
                if (config == null) {
                    error = "error_no_servers"
                } else {
                    openTun(serverName)
                    XrayCoreManager.INSTANCE.restartCore(this, config)
                    startTProxy()
                }
            } catch (e: Exception) {
                Log.e(TAG, "Could not start the engine", e)
                error = "error_connect_failed"
            }
            // The engine runs but nothing resolves through the server: the location does not work.
            if (error == null && !LocalDnsProbe().run()) {
                error = "error_location_unavailable"
            }
            currentCoroutineContext().ensureActive()
        } catch (e: CancellationException) {
            // Stopped or restarted meanwhile: the engine this attempt started goes down with it.
            stopEngine()
            throw e
        }
        if (error != null) {
            Log.w(TAG, "Connect failed: $error")
            stopEngine()
            STATE = 0
            VpnConnector.errorState.value = error
            VpnConnector.setState(VpnState.Disconnected)
            stopForeground(STOP_FOREGROUND_REMOVE)
            stopSelf()
            return
        }
        STATE = 2
        getSystemService(NotificationManager::class.java)?.notify(NOTIFICATION_ID,
            VpnServiceHelper.notification(this, getString(R.string.ghost_notification_title), serverName))
        VpnConnector.setState(VpnState.Connected)
        if (expiry > 0L) {
            // The session timer waits on the main looper, where the notifications are posted.
            sessionJob = scope.launch(Dispatchers.Main) { FreeSessionCoroutine(expiry, this@GhostVpnService) }
        }
    }

    /** STOP: the tunnel, core and session timer go down, the state becomes Disconnected, the service ends. */
    internal fun stopTunnel() {
        connectJob?.cancel()
        sessionJob?.cancel()
        stopEngine()
        STATE = 0
        VpnConnector.setState(VpnState.Disconnected)
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf()
    }

    override fun onRevoke() {
        stopTunnel()
    }

    override fun onDestroy() {
        connectJob?.cancel()
        sessionJob?.cancel()
        stopEngine()
        if (STATE != 0) {
            STATE = 0
            VpnConnector.setState(VpnState.Disconnected)
        }
        scope.cancel()
        super.onDestroy()
    }

    /** Opens the tun interface; without one (not prepared, or no VPN system service) the engine runs without. */
    private fun openTun(session: String) {
        synchronized(engineLock) {
            runCatching { tun?.close() }
            tun = runCatching {
                Builder()
                    .setSession(session)
                    .setMtu(MTU)
                    .addAddress("10.10.14.1", 24)
                    .addAddress("fd00:10:14::1", 64)
                    .addRoute("0.0.0.0", 0)
                    .addRoute("::", 0)
                    .addDnsServer("1.1.1.1")
                    // The app's own sockets (the core's included) stay outside the tunnel.
                    .addDisallowedApplication(packageName)
                    .establish()
            }.onFailure { Log.w(TAG, "Could not open the tun interface", it) }.getOrNull()
            if (tun == null) Log.w(TAG, "No tun interface; the engine runs without one")
        }
    }

    /** hev-socks5-tunnel: tun packets to the core's SOCKS inbound on 127.0.0.1:10808. */
    private fun startTProxy() {
        val config = File(filesDir, "hev-socks5-tunnel.yaml")
        config.writeText("tunnel:\n  mtu: $MTU\nsocks5:\n  port: 10808\n  address: 127.0.0.1\n  udp: 'udp'\n")
        synchronized(engineLock) {
            TProxyService.TProxyStartService(config.absolutePath, tun?.fd ?: -1)
        }
    }

    private fun stopEngine() {
        synchronized(engineLock) {
            runCatching { TProxyService.TProxyStopService() }
            synchronized(XrayCoreManager.INSTANCE) {
                runCatching {
                    val core = XrayCoreManager.getCore()
                    if (core.isRunning) core.stopLoop()
                }
            }
            runCatching { tun?.close() }
            tun = null
        }
    }

    companion object {
        /** 0 stopped, 1 connecting, 2 connected. */
        @JvmField
        @Volatile
        var STATE = 0

        private const val TAG = "GhostVpn"
        private const val ACTION_START = "com.zalmedor.greennet.vpn.START"
        private const val ACTION_STOP = "com.zalmedor.greennet.vpn.STOP"
        private const val ACTION_SYSTEM_CONNECT = "com.zalmedor.greennet.vpn.SYSTEM_CONNECT"
        private const val NOTIFICATION_ID = 40
        private const val MTU = 1500
    }
}
