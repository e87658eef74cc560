/*
 * Provides one class with many unrelated roles, each set up by its own constructor in the untyped
 * slots primary, delegate and secondary plus the boolean flag. Every method casts those slots to
 * the types its matching constructor stored, so calling a method on an instance built for another
 * role fails at the cast. The roles shown include: a track-output wrapper that turns type 3 tracks
 * into SubtitleTrackSinks, a Custom Tabs intent builder, an HTTP exchange over a CallState and
 * StreamCodec, a messaging auto-init flag reader, a cached string preference, an audio candidate
 * factory and a coroutine gate. Within each role, flag carries that role's own meaning: readiness,
 * failure, initialization, a loaded cache or instant-apps.
 */
package unnamed

import android.app.ActivityOptions
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.SparseArray
import com.google.firebase.messaging.FirebaseMessaging
import java.io.IOException
import java.net.SocketException
import java.security.GeneralSecurityException
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class ConnectionHolder : TrackCandidateFactory, TrackOutputSink {
    val primary: Any?
    var delegate: Any? = null
    var flag: Boolean = false
    var secondary: Any? = null

    /**
     * Case 3 sets up the coroutine gate with a lock object, a waiter list and flag true (already
     * open). Case 11 sets up a list, an optional registry and a map. Any other value gives the
     * same Custom Tabs defaults as the TabSession constructor with null.
     */
    constructor(switching: Byte) {
        when (switching.toInt()) {
            3 -> {
                this.primary = Any()
                this.delegate = ArrayList<Any>()
                this.secondary = ArrayList<Any>()
                this.flag = true
            }

            11 -> {
                this.primary = ArrayList<Any>()
                // The registry is read only when the restricted flag is false. Otherwise delegate
                // stays null. A GeneralSecurityException is passed to SecurityErrors.wrap and then
                // rethrown, so construction fails.
                this.delegate = if (!(FipsState.current.restricted as AtomicBoolean).get()) {
                    try {
                        KeyDefaults.REGISTRY
                    } catch (e: GeneralSecurityException) {
                        SecurityErrors.wrap(e)
                        throw e
                    }
                } else {
                    null
                }
                this.secondary = HashMap<Any, Any>()
                this.flag = false
            }

            else -> {
                this.primary = Intent("android.intent.action.VIEW")
                this.delegate = ColorSchemeBuilder(25.toByte())
                this.flag = true
            }
        }
    }

    constructor(session: TabSession?) {
        this.primary = Intent("android.intent.action.VIEW")
        this.delegate = ColorSchemeBuilder(25.toByte())
        this.flag = true
        // Setting the package and putting the session binder under the session extra ties the
        // launched tab to that session. buildCustomTabsIntent then keeps this extra instead of
        // adding a null binder.
        if (session != null) {
            val componentName = session.component as ComponentName
            (primary as Intent).setPackage(componentName.packageName)
            val binder = session.callback as TabCallbackBinder
            val bundle = Bundle()
            bundle.putBinder("android.support.customtabs.extra.SESSION", binder)
            (primary as Intent).putExtras(bundle)
        }
    }

    constructor(
        call: CallState,
        locator: ExchangeLocator,
        codec: StreamCodec
    ) {
        this.primary = call
        this.delegate = locator
        this.secondary = codec
    }

    /**
     * flag starts false, so the first loadStoredValue reads preferences. The key must be
     * non-empty.
     */
    constructor(
        host: PrefsHost,
        key: String
    ) {
        this.secondary = host
        Require.notEmpty(key)
        this.primary = key
    }

    constructor(
        owner: SchemeOwner,
        config: SchemeConfig,
        parts: Array<SchemePart>,
        z: Boolean
    ) {
        this.secondary = owner
        this.primary = config
        this.delegate = parts
        this.flag = z
    }

    /**
     * flag starts false and is set by track() once a track type other than 3 or 5 is requested.
     */
    constructor(output: TrackOutputSink, parserFactory: SubtitleParserFactory) {
        this.primary = output
        this.delegate = parserFactory
        this.secondary = SparseArray<SubtitleTrackSink>()
    }

    /**
     * primary is later cast to EventBus in initAutoInitFlag, and secondary supplies the app and
     * its data-collection setting.
     */
    constructor(w: FirebaseMessaging, u: EventSubscriber) {
        this.secondary = w
        this.primary = u
    }

    constructor(source: ItemSource) {
        this.flag = false
        this.primary = null
        this.delegate = null
        this.secondary = source
    }

    constructor(parameters: SelectionParameters, config: SelectorConfig, flag: Boolean, supports: IntArray) {
        this.primary = parameters
        this.delegate = config
        this.flag = flag
        this.secondary = supports
    }

    constructor(u: Context, name: String, callback: DbCallback, z: Boolean) {
        this.primary = u
        this.delegate = name
        this.secondary = callback
        this.flag = z
    }

    constructor(metadataStore: MetadataStore, z: Boolean) {
        this.secondary = metadataStore
        this.delegate = AtomicReference<Any?>(null)
        this.flag = z
        // Example: z = true gives a BoundedKeyMap(8192) and z = false gives 1024. The markable
        // reference starts unmarked.
        val keyMap = BoundedKeyMap(if (z) 8192 else 1024)
        this.primary = AtomicMarkableReference<Any>(keyMap, false)
    }

    constructor(
        stage: SourceStage,
        scheduler: StageScheduler,
        listener: StageListener
    ) {
        this.primary = stage
        this.delegate = scheduler
        this.secondary = listener
        this.flag = true
    }

    constructor(any: Any?, holder: ValueHolder) {
        this.flag = false
        this.primary = any
        this.delegate = holder
        this.secondary = null
    }

    /**
     * When flag is set, every subtitle sink created so far gets suppressErrors = true after the
     * wrapped output ends its tracks.
     */
    override fun endTracks() {
        val output = primary as TrackOutputSink
        output.endTracks()
        if (this.flag) {
            val sparseArray = this.secondary as SparseArray<*>
            var i = 0
            while (true) {
                if (i >= sparseArray.size()) {
                    break
                }
                (sparseArray.valueAt(i) as SubtitleTrackSink).suppressErrors = true
                i++
            }
        }
    }

    override fun seekMap(seekIndex: SeekIndex) {
        val output = primary as TrackOutputSink
        output.seekMap(seekIndex)
    }

    /**
     * A cheap locked read of flag returns at once when the gate is open. Otherwise flag is checked
     * again under the same lock before the continuation is queued, so a gate opened in between
     * resumes the caller immediately instead of leaving it waiting. A cancellation callback is
     * registered in both cases.
     */
    suspend fun awaitConnection() {
        val ready = synchronized(primary!!) {
            this.flag
        }
        if (ready) {
            return
        }
        suspendCancellableCoroutine<Unit> { continuation ->
            val queued = synchronized(primary) {
                !this.flag && (delegate as ArrayList<Any>).add(continuation)
            }
            if (!queued) {
                continuation.resume(Unit)
            }
            continuation.invokeOnCancellation(CancellationCallbacks(this, continuation, 6.toByte()))
        }
    }

    /**
     * Any type other than 3 or 5 sets flag. Type 3 tracks are cached per id: calling track(2, 3)
     * twice creates one SubtitleTrackSink around output.track(2, 3) and returns it both times. All
     * other types go straight to the wrapped output.
     */
    override fun track(id: Int, type: Int): TrackSink {
        val output = primary as TrackOutputSink
        if (type != 3 && type != 5) {
            this.flag = true
        }
        if (type != 3) {
            return output.track(id, type)
        }
        val sparseArray = this.secondary as SparseArray<SubtitleTrackSink>
        val existing = sparseArray.get(id)
        if (existing != null) {
            return existing
        }
        val created = SubtitleTrackSink(output.track(id, 3), delegate as SubtitleParserFactory)
        sparseArray.put(id, created)
        return created
    }

    /**
     * Without a session extra, a null binder is stored under the key so the intent still carries
     * the session extra. Accept-Language is added only when the headers bundle lacks it, so an
     * existing value is kept.
     */
    fun buildCustomTabsIntent(): LaunchRequest {
        val intent = this.primary as Intent
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            val bundle = Bundle()
            bundle.putBinder("android.support.customtabs.extra.SESSION", null)
            intent.putExtras(bundle)
        }
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", this.flag)
        intent.putExtras(Bundle())
        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0)
        val a = AcceptLanguage.current()
        if (!TextUtils.isEmpty(a)) {
            val bundle2 = if (intent.hasExtra("com.android.browser.headers")) {
                intent.getBundleExtra("com.android.browser.headers") as Bundle
            } else {
                Bundle()
            }
            if (!bundle2.containsKey("Accept-Language")) {
                bundle2.putString("Accept-Language", a)
                intent.putExtra("com.android.browser.headers", bundle2)
            }
        }
        // On API 34 and above, ActivityOptions are created once, stored in secondary for later
        // calls, and have share-identity turned off. Below 34, secondary is returned as it stands
        // and the bundle is null if it is unset.
        if (Build.VERSION.SDK_INT >= 34) {
            var activityOptions = this.secondary as ActivityOptions?
            if (activityOptions == null) {
                val activityOptions2 = ActivityOptionsFactory.create()
                this.secondary = activityOptions2
                activityOptions = activityOptions2
            }
            ShareIdentity.setEnabled(activityOptions, false)
        }
        val activityOptions3 = this.secondary as ActivityOptions?
        return LaunchRequest(intent, activityOptions3?.toBundle(), 4.toByte())
    }

    /**
     * Throws IllegalStateException unless the codec's carrier is a PooledConnection.
     */
    fun connectionForTunnel(): PooledConnection {
        val carrier = (secondary as StreamCodec).carrier()
        val connection = carrier as? PooledConnection
        if (connection != null) {
            return connection
        }
        error("no connection for CONNECT tunnels")
    }

    /**
     * Runs at most once per instance, because flag marks completion. When neither preferences nor
     * manifest give a value, it subscribes to ChangeEvent on the bus held in primary.
     */
    @Synchronized
    fun initAutoInitFlag() {
        if (this.flag) {
            return
        }
        val isAutoInitEnabled = readAutoInitFlag()
        this.delegate = isAutoInitEnabled
        if (isAutoInitEnabled == null) {
            val f = Failures(16.toByte())
            val bus = primary as EventBus
            bus.subscribe(ChangeEvent.INSTANCE, f)
        }
        this.flag = true
    }

    @Synchronized
    fun isAutoInitEnabled(): Boolean {
        initAutoInitFlag()
        return (this.delegate as Boolean?)
            ?: (this.secondary as FirebaseMessaging).a.dataCollectionEnabled()
    }

    @Throws(IOException::class)
    fun openResponseBody(sv: HttpResponse): StreamedBody {
        try {
            val codec = this.secondary as StreamCodec
            val contentType: String? = sv.headers.get("Content-Type")
            val length: Long = codec.contentLength(sv)
            val source = (this.secondary as StreamCodec).openSource(sv)
            return StreamedBody(contentType, length, BufferedByteSource(TrackedSource(this, source, length, false)))
        } catch (e: IOException) {
            noteFailure(e)
            throw e
        }
    }

    /**
     * Lookup order: the auto_init key in the messaging preferences, then the manifest meta-data
     * flag (flag 128 asks PackageManager for meta-data), then null. A missing package also yields
     * null.
     */
    fun readAutoInitFlag(): Boolean? {
        val app = (this.secondary as FirebaseMessaging).a
        app.checkNotDeleted()
        val context = app.context
        val sharedPreferences = context.getSharedPreferences("com.google.firebase.messaging", 0)
        if (sharedPreferences.contains("auto_init")) {
            return sharedPreferences.getBoolean("auto_init", false)
        }
        try {
            val packageManager = context.packageManager
            if (packageManager != null) {
                val applicationInfo =
                    packageManager.getApplicationInfo(context.packageName, 128)
                if (applicationInfo != null) {
                    val metaData = applicationInfo.metaData
                    if (metaData != null && metaData.containsKey("firebase_messaging_auto_init_enabled")) {
                        return applicationInfo.metaData.getBoolean("firebase_messaging_auto_init_enabled")
                    }
                }
            }
        } catch (ignored: PackageManager.NameNotFoundException) {
        }

        return null
    }

    /**
     * Builds one AudioCandidate per track in the group, sharing one CapabilityFilter. Each
     * candidate gets that track's support value and flag. The array starts at capacity 4 and is
     * copied larger via expandedCapacity only when count + 1 exceeds the current size. For
     * example, a group of 6 grows the array once, when the fifth candidate is added.
     */
    override fun create(
        rendererIndex: Int,
        group: TrackGroupInfo,
        supports: IntArray
    ): FrozenList {
        val config = delegate as SelectorConfig
        val filter = CapabilityFilter(primary as SelectionParameters, config)
        val preferredSupport = (secondary as IntArray)[rendererIndex]
        val emptyIterator = FrozenLists.EMPTY_ITERATOR
        Require.nonNegative(4, "initialCapacity")
        var items = arrayOfNulls<Any>(4)
        var trackIndex = 0
        var count = 0
        while (trackIndex < group.length) {
            val candidate = AudioCandidate(
                rendererIndex,
                group,
                trackIndex,
                config,
                supports[trackIndex],
                this.flag,
                filter
            )
            val size = items.size
            val needed = count + 1
            val capacity = CapacityMath.expandedCapacity(size, needed)
            if (capacity > size) {
                items = items.copyOf(capacity)
            }
            items[count] = candidate
            trackIndex++
            count = needed
        }
        return FrozenLists.ofArray(items, count)
    }

    @Throws(IOException::class)
    fun readResponseHeaders(z: Boolean): ResponseDraft? {
        try {
            // A non-null draft is linked back to this exchange. A null result is passed through
            // unchanged.
            val rv = (secondary as StreamCodec).readHeaders(z)
            rv?.exchange = this
            return rv
        } catch (e: IOException) {
            noteFailure(e)
            throw e
        }
    }

    /**
     * flag marks the exchange as failed. The codec's carrier then records the failure against the
     * call in primary.
     */
    fun noteFailure(e: IOException) {
        this.flag = true
        (secondary as StreamCodec).carrier().trackFailure(primary as CallState, e)
    }

    @Throws(SocketException::class)
    fun acquireConnection(): SocketStreams {
        val call = primary as CallState
        if (!call.timeoutExited) {
            call.timeoutExited = true
            call.timeout.exit()
            synchronized(call) {
                check(call.currentExchange != null)
                check(!call.requestOpen && !call.responseOpen)
                check(!call.closed)
                check(call.acceptsExchanges)
                call.acceptsExchanges = false
                call.requestOpen = true
                call.responseOpen = true
            }
            val connection = (secondary as StreamCodec).carrier() as PooledConnection
            connection.socket.soTimeout = 0
            connection.stopNewExchanges()
            return SocketStreams(this)
        }
        error("Check failed.")
    }

    fun loadStoredValue(): String? {
        // flag is set even when preferences hold no value, so a missing key is cached as null and
        // not re-read.
        if (!this.flag) {
            this.flag = true
            this.delegate = (secondary as PrefsHost).prefs().getString(primary as String, null)
        }
        return this.delegate as String?
    }

    /**
     * Writes through: preferences are updated with apply() and the cached delegate is replaced.
     */
    fun storeValue(v: String?) {
        val edit = (secondary as PrefsHost).prefs().edit()
        edit.putString(primary as String, v)
        edit.apply()
        this.delegate = v
    }

    companion object {
        // Bit 4 of mask clears the response side, bit 8 the request side.
        @JvmStatic
        fun completeBody(holder: ConnectionHolder, upgraded: Boolean, e: IOException?, mask: Int): IOException? {
            // Example: mask 4 with upgraded false calls messageDone(holder, true, false, false,
            // false, e). Mask 0 with upgraded true gives (false, false, true, true). A non-null
            // exception is recorded as a failure first.
            val responseDone = (mask and 4) == 0
            val requestDone = (mask and 8) == 0
            if (e != null) {
                holder.noteFailure(e)
            }
            return (holder.primary as CallState).messageDone(
                holder,
                requestDone && !upgraded,
                responseDone && !upgraded,
                responseDone && upgraded,
                requestDone && upgraded,
                e
            )
        }
    }
}
