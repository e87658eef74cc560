/*
 * Bundles many small interface implementations into one open class, plus static helpers. The
 * companion enters, reuses and resets snapshots, maps and encodes protocol names, and builds
 * typefaces. The instance methods log profile-install results, trim stack traces, look up weighted
 * fonts and load a constructor by reflection. Most overrides are fixed answers or no-ops, so
 * behaviour depends on which interface the caller uses, not on the instance.
 */
package unnamed

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Looper
import android.util.Log
import java.io.EOFException
import java.io.Serializable
import java.lang.reflect.Constructor

/**
 * index only changes toString: 13 and 22 give key-style strings, and any other value uses the
 * default.
 */
open class CompatHelper(val index: Byte) : cf3, pb2, cl2, op2, y13, ks3, fx3, oe0, od0, zh3, ja8, if4 {

    companion object {
        @JvmField
        val KIND_25 = CompatHelper(25)

        @JvmField
        val KIND_26 = CompatHelper(26)

        @JvmField
        val KIND_29 = CompatHelper(29)

        @JvmStatic
        fun currentSnapshot(): xc3? = dd3.b.get() as xc3?

        @JvmStatic
        fun reuseSnapshot(snapshot: xc3?, active: xc3, observer: r61?) {
            // When the snapshot being left is still the active one, only its observer is swapped
            // and nothing is disposed. Otherwise the earlier snapshot goes back to xc3.q first,
            // and only then is active disposed with c().
            if (snapshot === active) {
                when (snapshot) {
                    is bt3 -> snapshot.r = observer
                    is ct3 -> snapshot.h = observer
                    else -> oo0.f(snapshot, "Non-transparent snapshot was reused: ")
                }
            } else {
                xc3.q(snapshot)
                active.c()
            }
        }

        @JvmStatic
        fun runWithSnapshot(tn: tn0, p: p61): Any? {
            val curr = currentSnapshot()
            // Fast path: a current bt3 whose t matches hb.p() is reused in place, with r wrapped
            // by dd3.i while p runs; r and s are restored in finally even if p throws.
            if (curr is bt3 && curr.t == hb.p()) {
                val prev = curr.r
                val prevSecondary = curr.s
                return try { curr.r = dd3.i(tn, prev, true); curr.s = prevSecondary; p.a() } finally { curr.r = prev; curr.s = prevSecondary }
            }
            // A current snapshot that is not i72 nests through u(tn). Null or i72 takes a pooled
            // bt3, reinitialised with E, or a new bt3 when the pool is empty.
            val snapshot: xc3 = if (curr != null && curr !is i72) {
                curr.u(tn)
            } else {
                val pooled = dd3.c.N() as bt3?
                if (pooled != null) {
                    pooled.E(curr as i72?, tn, true, false)
                    pooled
                } else {
                    bt3(curr as i72?, tn, null, true, false)
                }
            }
            return try {
                // j() installs the snapshot and returns the one it displaced. That one is put back
                // before c() disposes the snapshot.
                val prev = snapshot.j()
                try { p.a() } finally { xc3.q(prev) }
            } finally {
                snapshot.c()
            }
        }

        @JvmStatic
        fun resetSnapshot(curr: xc3?): xc3 {
            // A matching transparent snapshot only has its observer cleared; anything else gets a
            // new one from dd3.e, made current with j().
            if (curr is bt3 && curr.t == hb.p()) {
                curr.r = null
                return curr
            } else if (curr is ct3 && curr.i == hb.p()) {
                curr.h = null
                return curr
            }
            val result = dd3.e(curr, null, false)
            result.j()
            return result
        }

        @JvmStatic
        fun isMainThread(): Boolean {
            // A thread without a looper gets false.
            return Looper.myLooper() == Looper.getMainLooper()
        }

        @JvmStatic
        fun filterProtocols(protocols: List<kq2>): ArrayList<String> {
            // Drops every HTTP_1_0 entry and keeps the rest in order, so [HTTP_1_0, HTTP_2] gives
            // only the HTTP_2 name.
            val headerProtocols = protocols.filterNot { kq2.HTTP_1_0 == it }

            return headerProtocols.mapTo(ArrayList(headerProtocols.size)) { it.t }
        }

        @JvmStatic
        @Throws(EOFException::class)
        fun encodeProtocols(protocols: List<kq2>): ByteArray {
            // Each name is written through B as its String.length, then as text through G. An
            // empty or all-HTTP_1_0 list gives an empty array.
            val buffer = i10()
            for (protocol in filterProtocols(protocols)) {
                buffer.B(protocol.length)
                buffer.G(protocol)
            }
            return buffer.f(buffer.u)
        }

        @JvmStatic
        fun createTypeface(familyName: String?, weight: s41, style: Int): Typeface {
            // Only style 0 with weight s41.v and no family short-circuits to DEFAULT; otherwise
            // ke5.h merges weight and style for both later branches.
            if (style == 0 && weight == s41.v && familyName.isNullOrEmpty()) {
                return Typeface.DEFAULT
            }
            val typefaceStyle = ke5.h(weight, style)
            if (!familyName.isNullOrEmpty()) {
                return Typeface.create(familyName, typefaceStyle)
            }
            return Typeface.defaultFromStyle(typefaceStyle)
        }

        @JvmStatic
        fun parseProtocol(protocol: String): kq2? = when (protocol) {
            "http/1.0" -> kq2.HTTP_1_0
            "http/1.1" -> kq2.HTTP_1_1
            "h2_prior_knowledge" -> kq2.H2_PRIOR_KNOWLEDGE
            "h2" -> kq2.HTTP_2
            "spdy/3.1" -> kq2.SPDY_3
            "quic" -> kq2.QUIC
            else -> {
                // Any name starting with h3, such as h3-29, maps to HTTP_3. Other unknown names go
                // to oo0.g and yield null.
                if (protocol.startsWith("h3")) {
                    kq2.HTTP_3
                } else {
                    oo0.g("Unexpected protocol: $protocol")
                    null
                }
            }
        }
    }

    final override fun onScrollProgress(
        horizontalDirection: Int, verticalDirection: Int,
        listOverflowDirection: Int, result: Int
    ) = Unit

    final override fun onScrollLimit(
        horizontalDirection: Int, verticalDirection: Int,
        listOverflowDirection: Int, isKeyboardClosedCapable: Boolean
    ) = Unit

    suspend fun fetchSessionIds(sz: sz0): zi1 {
        var installationId = ""
        // The token and the id fail independently: each failure is logged and leaves an empty
        // string, so zi1 always gets two strings.
        val authToken = try {
            sz as rz0
            (sz.d().await() as bu).a
        } catch (e: Exception) {
            Log.w("FirebaseSessions", "Error getting authentication token.", e)
            ""
        }
        try {
            sz as rz0
            val id = sz.c().await() as String?
            if (id != null) {
                installationId = id
            }
        } catch (e: Exception) {
            Log.w("FirebaseSessions", "Error getting Firebase installation id .", e)
        }
        return zi1(installationId, authToken)
    }

    /**
     * Null when the bundle has no notification_data Intent.
     */
    final override fun m(variant: gc8): Any? =
        (variant.h() as Bundle).getParcelable<Intent>("notification_data")?.let { u50(it) }

    final override fun j(input: Any?): gc8 {
        val bundle = input as Bundle?
        dz2.h
        // A bundle with the google.messenger key is replaced by null before cu3.y.
        return if (bundle != null && bundle.containsKey("google.messenger")) {
            cu3.y(null)
        } else cu3.y(bundle)
    }

    final override fun f(weight: s41, style: Int): Typeface {
        return createTypeface(null, weight, style)
    }

    final override fun e(resultCode: Int, data: Serializable?) {
        val message = when (resultCode) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Codes 6, 7 and 8 log as errors, with data cast to Throwable; other codes, including
        // unlisted ones with an empty message, log at debug level.
        if (resultCode != 6 && resultCode != 7 && resultCode != 8) {
            Log.d("ProfileInstaller", message)
            return
        }
        Log.e("ProfileInstaller", message, data as Throwable?)
    }

    final override fun l() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    final override fun d(): Any {
        return bb4()
    }

    final override fun h(stackTrace: Array<out StackTraceElement>?): Array<out StackTraceElement>? {
        // Longer traces keep the first 512 and the last 512 frames, so 3000 frames keep indices
        // 0–511 and 2488–2999.
        val stackTraceSize = 1024
        if (stackTrace!!.size <= stackTraceSize) {
            return stackTrace
        } else {
            val newStackTrace: Array<StackTraceElement?> = arrayOfNulls(stackTraceSize)
            val halfSize = stackTraceSize / 2
            System.arraycopy(stackTrace, 0, newStackTrace, 0, halfSize)
            System.arraycopy(stackTrace, stackTrace.size - halfSize, newStackTrace, halfSize, halfSize)
            @Suppress("UNCHECKED_CAST")
            return newStackTrace as Array<StackTraceElement>
        }
    }

    final override fun o(
        efficientMatrix: Long, first: ph?, second: ph?,
        third: ph?
    ): ph? {
        return third
    }

    final override fun u(position: Long, first: ph?, second: ph?, third: ph?): ph? {
        // Zero counts as non-negative and picks second.
        if (position < 0) return first
        else return second
    }

    final override fun q(fontFamily: l81, weight: s41, style: Int): Typeface {
        var family = fontFamily.d
        // The first matching range wins: 300 gives 3 and takes -light. 100 gives -thin, 500 gives
        // -medium, 400 and 700 give no suffix, and 900 gives -black. 1100 and above match nothing.
        val info = weight.t / 100
        if (info in 0..1) {
            family += "-thin"
        } else if (info in 2..3) {
            family += "-light"
        } else if (info in 3..4) {
            family += ""
        } else if (info in 5..5) {
            family += "-medium"
        } else if (info in 6..7) {
            family += ""
        } else if (info in 8..10) {
            family += "-black"
        }

        var font: Typeface? = null
        if (family.isNotEmpty()) {
            font = createTypeface(family, weight, style)
            // A suffixed family that resolves to a default typeface is treated as not found, so
            // the bare family name is used below.
            if (font == Typeface.create(Typeface.DEFAULT, ke5.h(weight, style)) ||
                font == createTypeface(null, weight, style)
            ) {
                font = null
            }
        }

        if (font == null) {
            font = createTypeface(fontFamily.d, weight, style)
        }

        return font
    }

    final override fun t(): Int = 0

    final override fun b(n: Int): Int = n

    final override fun p(): Int = 0

    final override fun i(n: Int): Int = n

    /**
     * asSubclass rejects a class that is not an rf4, and only a public no-arg constructor is
     * accepted.
     */
    @Throws(ClassNotFoundException::class, NoSuchMethodException::class)
    final override fun a(): Constructor<*> {
        lf4.v
        return Class.forName("androidx.media3.decoder.midi.MidiExtractor")
            .asSubclass(rf4::class.java)
            .getConstructor()
    }

    open fun isSpecialSequence(value: CharSequence): Boolean = value is pm2

    override fun toString(): String {
        return when (index.toInt()) {
            // Hex hashCode, followed by what lt2.a(...).c() returns for the key's class.
            13 -> "CreationExtras.Key@" + hashCode().toString(16) + "<" + lt2.a(hz3::class.java).c() + ">"
            22 -> "CreationExtras.Key@" + hashCode().toString(16) + "<" + lt2.a(String::class.java).c() + ">"
            else -> super.toString()
        }
    }
}
