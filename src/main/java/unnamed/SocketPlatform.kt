/*
 * Implements many unrelated callbacks in one class: zero-valued float and decay results, a
 * byte-range copy, a packed two-float scale choice, centered arrangement through ArrangementUtils,
 * socket detection by class name, an executor factory and a suspend cleanup runner. The kind field
 * is read only by toString, so every instance behaves the same everywhere else. Cipher suites are
 * interned in TlsCipherSuite.instances, which getSuite and define both lock. The companion keeps
 * fourteen presets, kinds 0 through 13.
 */
package unnamed

import java.util.Arrays
import java.util.concurrent.Executors
import javax.net.ssl.SSLSocket

/**
 * Stateless implementations of several callback interfaces; the instances differ only by [kind].
 */
class SocketPlatform(@JvmField val kind: Byte) :
    FloatDecaySpec,
    ContentScaleStrategy,
    HorizontalArranger,
    VerticalArranger,
    SpacedArranger,
    ByteArrayCopier,
    InstanceFactory,
    TlsSocketAdapterFactory {

    override fun getBaseScale(): Float = 0.0f

    override fun isConscryptSocket(socket: SSLSocket): Boolean =
        socket.javaClass.name.startsWith("com.google.android.gms.org.conscrypt.")

    /**
     * The copy runs from offset up to offset + size, so offset 2 with size 3 returns indices 2, 3
     * and 4; an end past the array pads the copy with zeros.
     */
    override fun copyRange(bs: ByteArray, offset: Int, size: Int): ByteArray =
        Arrays.copyOfRange(bs, offset, size + offset)

    /**
     * Each Long holds two floats, the first in the high 32 bits. The constant is returned only
     * when both of the source's floats are at most the destination's; any NaN falls through to
     * fitScale.
     */
    override fun pickFloatMax(srcSize: Long, dstSize: Long): Long {
        val lA = Float.fromBits((srcSize shr 32).toInt())
        val lB = Float.fromBits((dstSize shr 32).toInt())
        if (lA <= lB) {
            val l1A = Float.fromBits((srcSize and 0xffffffffL).toInt())
            val l1B = Float.fromBits((dstSize and 0xffffffffL).toInt())
            // Packed scale factor (1.0f, 1.0f)
            if (l1A <= l1B) return 4575657222473777152L
        }
        val scale = MathUtils.fitScale(srcSize, dstSize)
        // The low half is masked because toLong sign-extends, so a negative float's bits would
        // otherwise overwrite the high half.
        return (scale.toRawBits().toLong() shl 32) or (scale.toRawBits().toLong() and 0xffffffffL)
    }

    /**
     * Both branches center the items; the last flag is true for every direction except Ltr.
     */
    override fun reorderIndices(target: DensityInfo, count: Int, sizes: IntArray, direction: LayoutDirectionKind, out: IntArray) {
        if (direction == LayoutDirectionKind.Ltr) {
            ArrangementUtils.placeCenter(count, sizes, out, false)
        } else {
            ArrangementUtils.placeCenter(count, sizes, out, true)
        }
    }

    override fun getBaseOffset(): Float = 0.0f

    override fun findOpenSslSocket(socket: SSLSocket): TlsSocketAdapter {
        var sslSocketClass: Class<*>? = socket.javaClass
        val sslSocketClass0 = sslSocketClass
        // Climbs from the socket's own class through its superclasses by simple name, so the
        // adapter gets the matching ancestor; reaching a null superclass throws.
        while (sslSocketClass!!.simpleName != "OpenSSLSocketImpl") {
            sslSocketClass = sslSocketClass!!.superclass
                ?: throw AssertionError("No OpenSSLSocketImpl superclass of socket of type $sslSocketClass0")
        }
        return ReflectiveSocketAdapter(sslSocketClass)
    }

    /**
     * Each call creates a new single-thread executor.
     */
    override fun get(): Any = ExecutorHolder(Executors.newSingleThreadExecutor(), 0.toByte())

    override fun scaleFloat(value: Float, time: Long): Float = 0.0f

    override fun blendFloat(start: Float, end: Float, time: Long): Float = 0.0f

    override fun reorderFlat(target: DensityInfo, count: Int, sizes: IntArray, out: IntArray) {
        ArrangementUtils.placeCenter(count, sizes, out, false)
    }

    /**
     * Locks the shared map, so concurrent calls cannot interleave the lookup and the insert.
     */
    fun getSuite(s: String): TlsCipherSuite = synchronized(TlsCipherSuite.instances) {
        val map = TlsCipherSuite.instances
        var suite = map[s]
        // On a miss, an entry under the other prefix is reused, so after a request for TLS_X when
        // only SSL_X exists, both names map to one instance.
        if (suite == null) {
            // Fall back to the same suite registered under the other TLS_/SSL_ prefix
            val alternate = if (s.startsWith("TLS_")) {
                "SSL_" + s.substring(4)
            } else if (s.startsWith("SSL_")) {
                "TLS_" + s.substring(4)
            } else {
                s
            }
            suite = map[alternate]
            if (suite == null) {
                suite = TlsCipherSuite(s)
            }
            // Cached under the requested name so the next call hits at the first lookup.
            map[s] = suite
        }
        suite
    }

    override fun zeroLong(value: Float): Long = 0L

    override fun zeroFloatPair(start: Float, end: Float): Float = 0.0f

    suspend fun collectAll(list: List<Any?>, updater: DataUpdater) {
        val list2 = ArrayList<Any?>()
        updater.update(MigrationCollector(list, list2, null))
        var failure: Throwable? = null
        // Every action runs even when earlier ones throw; the first failure is rethrown after the
        // loop, with later ones attached as suppressed.
        for (item in list2) {
            @Suppress("UNCHECKED_CAST")
            val cleanUp = item as suspend () -> Any?
            try {
                cleanUp()
            } catch (t: Throwable) {
                if (failure == null) failure = t else failure.addSuppressed(t)
            }
        }
        if (failure != null) throw failure
    }

    /**
     * Only kinds 0x11 and 0x15 get names; the companion presets 0 to 13 match neither and use the
     * default Object string.
     */
    override fun toString(): String = when (kind.toInt()) {
        0x11 -> "Arrangement#Center"
        0x15 -> "CompositionErrorContext"
        else -> super.toString()
    }

    companion object {
        @JvmField
        val KIND_0: SocketPlatform = SocketPlatform(0)

        @JvmField
        val KIND_1: SocketPlatform = SocketPlatform(1)

        @JvmField
        val KIND_2: SocketPlatform = SocketPlatform(2)

        @JvmField
        val KIND_3: SocketPlatform = SocketPlatform(3)

        @JvmField
        val KIND_4: SocketPlatform = SocketPlatform(4)

        @JvmField
        val KIND_5: SocketPlatform = SocketPlatform(5)

        @JvmField
        val KIND_6: SocketPlatform = SocketPlatform(6)

        @JvmField
        val KIND_7: SocketPlatform = SocketPlatform(7)

        @JvmField
        val KIND_8: SocketPlatform = SocketPlatform(8)

        @JvmField
        val KIND_9: SocketPlatform = SocketPlatform(9)

        @JvmField
        val KIND_10: SocketPlatform = SocketPlatform(10)

        @JvmField
        val KIND_11: SocketPlatform = SocketPlatform(11)

        @JvmField
        val KIND_12: SocketPlatform = SocketPlatform(12)

        @JvmField
        val KIND_13: SocketPlatform = SocketPlatform(13)

        @JvmStatic
        fun define(s: String): TlsCipherSuite {
            // Unlike getSuite, this overwrites any existing entry for s, so earlier callers may
            // hold a different instance than the map.
            val suite = TlsCipherSuite(s)
            synchronized(TlsCipherSuite.instances) { TlsCipherSuite.instances[s] = suite }
            return suite
        }
    }
}
