/*
 * Gathers unrelated helpers in one singleton object. These include composable screen functions for
 * the license card, aurora and gradient backgrounds, info rows and dialogs, an HTTP status-line
 * parser and a cache-entry builder for response headers, and stream, bounds, array, hex and
 * float-packing utilities. Every composable follows one shape: derive a dirty mask from the
 * changed flags, build its node tree or call composer.S, then store a lambda that captures the
 * same arguments in the d field of the scope returned by composer.s. Remembered values are read
 * with composer.M and replaced through composer.g0 whenever they equal the ia0.a sentinel. The
 * lock and check icons are built on first use and then cached in fields.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import android.graphics.RectF
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.Toast

import com.zalmedor.greennet.R

import java.io.Closeable
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.ProtocolException
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Locale
import java.util.TimeZone

object UiUtils {

    @JvmField
    var lockIcon: nf1? = null

    /**
     * Cache for getCheckIconCompat. It stays null until the first call builds the icon, and every
     * later call returns the stored instance.
     */
    var checkIcon: nf1? = null

    /**
     * Zero-length result that toObjectArray returns for empty collections. It has no slots, so
     * handing the same instance to every caller exposes no elements.
     */
    val EMPTY_ARRAY: Array<Any?> = arrayOfNulls<Any>(0)


    /**
     * Created eagerly when the object is first initialized, and shared by every user of UiUtils.
     */
    val sharedHelper: SharedHelper = SharedHelper()

    /**
     * Built once at object initialization with the byte argument exactly as given. It is shared by
     * all callers for the lifetime of the process.
     */
    val byteKeyedCache: ByteKeyedCache = ByteKeyedCache(18.toByte())

    val byteKeyedMap: ByteKeyedMap = ByteKeyedMap(8.toByte())

    var holder: CompatHelper? = null

    /**
     * Maps a small integer to a fully qualified widget class name. Only 0, 1, 3, 5, 6 and 7 are
     * mapped, while 2, 4, negative values and anything above 7 give null. For example, 6 gives the
     * Spinner class name.
     */
    fun widgetClassName(i: Int): String? {
        if (i == 0) {
            return "android.widget.Button"
        }
        if (i == 1) {
            return "android.widget.CheckBox"
        }
        if (i == 3) {
            return "android.widget.RadioButton"
        }
        if (i == 5) {
            return "android.widget.ImageView"
        }
        if (i == 6) {
            return "android.widget.Spinner"
        }
        // Each value other than 7 that reaches this test is unmapped, so the final return is taken
        // only for 7.
        if (i != 7) {
            return null
        }
        return "android.widget.NumberPicker"
    }

    // Walks the child chain of the node and stops at the first layout node (kind bit 2).
    fun findAncestorWithFlag(node: nm0, mask: Int): u32? {
        // The walk starts from the node's t.y and follows the y field of each node. It is entered
        // only when that first node's w field shares a bit with mask, so a miss there returns null
        // without visiting any node.
        var child = (node as u32).t.y
        if (child != null && (child.w and mask) != 0) {
            while (child != null) {
                // The bit-2 test runs before the mask test, so a node carrying both ends the
                // search with null.
                val kindSet = child.v
                if ((kindSet and 2) != 0) {
                    return null
                }
                // Returns the first node on the chain whose v field shares any bit with mask. For
                // mask 4, a node with v = 6 is not returned: 6 and 2 is nonzero, so null comes
                // back first.
                if ((kindSet and mask) != 0) {
                    return child
                }
                child = child.y
            }
        }
        return null
    }


    /**
     * Compares against the running device's SDK level. API 26 is Android 8.0.
     */
    fun isApi26OrNewer(): Boolean {
        return Build.VERSION.SDK_INT >= 26
    }
    /**
     * Same check for API 30, which is Android 11.
     */
    fun isApi30OrNewer(): Boolean {
        return Build.VERSION.SDK_INT >= 30
    }

    /**
     * Parses lines such as "HTTP/1.1 404 Not Found" into a protocol, a code and a message. The
     * three code characters always follow a prefix whose length depends on the form: 9 for
     * HTTP/1.x, 4 for ICY and 12 for SOURCETABLE. Every malformed case throws ProtocolException
     * with the whole line in the message.
     */
    fun parseStatusLine(line: String): mt4 {
        val statusLineCodePrefix: Int
        // Default protocol. It is kept for ICY lines and HTTP/1.0, and is raised to HTTP_1_1 for
        // HTTP/1.1 and SOURCETABLE.
        var protocol = kq2.HTTP_1_0
        if (dh3.Z(line, "HTTP/1.", false)) {
            // Index 8 must be the space after the version. A bare "HTTP/1.1" of length 8 is
            // therefore rejected before its digit is read.
            if (line.length < 9 || line[8] != ' ') {
                throw ProtocolException("Unexpected status line: $line")
            }
            statusLineCodePrefix = 9
            // Only the minor digit at index 7 is examined. "HTTP/1.2 200 OK" gives 2 and is
            // refused, and a non-digit character gives a value that is neither 0 nor 1.
            val httpMinorVersion = line[7] - '0'
            if (httpMinorVersion != 0) {
                if (httpMinorVersion != 1) {
                    throw ProtocolException("Unexpected status line: $line")
                }
                protocol = kq2.HTTP_1_1
            }
        } else if (dh3.Z(line, "ICY ", false)) {
            statusLineCodePrefix = 4
        } else if (dh3.Z(line, "SOURCETABLE ", false)) {
            protocol = kq2.HTTP_1_1
            statusLineCodePrefix = 12
        } else {
            throw ProtocolException("Unexpected status line: $line")
        }
        // Three code characters are required after the prefix. For "ICY 20" the minimum length is
        // 7 but the line has 6, so parsing throws here.
        if (line.length < statusLineCodePrefix + 3) {
            throw ProtocolException("Unexpected status line: $line")
        }
        // The three characters after the prefix are handed to dh3.a0. A null result ends parsing
        // with the same exception as every other malformed case.
        val code = dh3.a0(line.substring(statusLineCodePrefix, statusLineCodePrefix + 3))
            ?: throw ProtocolException("Unexpected status line: $line")
        val statusLineMessage: String
        // Text after the code must begin with one space. "HTTP/1.1 200 OK" gives the message "OK"
        // from index 13 on, and "HTTP/1.1 200" gives an empty message.
        if (line.length > statusLineCodePrefix + 3) {
            if (line[statusLineCodePrefix + 3] != ' ') {
                throw ProtocolException("Unexpected status line: $line")
            }
            statusLineMessage = line.substring(statusLineCodePrefix + 4)
        }
        else {
            statusLineMessage = ""
        }
        return mt4(protocol, code, statusLineMessage)
    }




    /**
     * Does anything only when c75.a.c() yields true and developer options read as enabled. Even
     * then it starts an update future only when fx7.c is false, and passes that future to kl5.E
     * together with a label string.
     */
    fun updateAdDebugLogging(context: Context) {
        if (c75.a.c() as Boolean) {
            val developmentSettings: Int
            try {
                // Reads the global settings table with a default of 0, so a missing key counts as
                // disabled. Any exception is logged through b46.j and ends the method.
                developmentSettings = Settings.Global.getInt(context.contentResolver, "development_settings_enabled", 0)
            } catch (e: Exception) {
                b46.j("Fail to determine debug setting.", e)
                return
            }
            if (developmentSettings != 0) {
                // Reads fx7.c while holding the fx7.b monitor. The future is created and passed on
                // only after that lock is released.
                val alreadyEnabled = synchronized(fx7.b) {
                    fx7.c
                }
                if (!alreadyEnabled) {
                    val future = yf5(context).u1()
                    b46.h("Updating ad debug logging enablement.")
                    kl5.E(future, "AdDebugLogUpdater.updateEnablement", jk5.h)
                }
            }
        }
    }




    /**
     * Resumable state machine with two labels. Label 0 runs pk2 on n72.Default through state.g and
     * passes the suspension marker up when that call suspends. Label 1 resumes with values saved
     * in the continuation. Both paths end by wrapping target.i(offset.t) in mb2.
     */
    fun waitUntilTimestamp(state: y23, amount: Long, pd: pd0): Any? {
        val continuation: m23
        // An m23 with the sign bit set in z is reused after that bit is cleared. Any other pd is
        // wrapped in a fresh m23 that keeps pd as its parent.
        if (pd is m23 && (pd.z and Int.MIN_VALUE) != 0) {
            pd.z = pd.z - Int.MIN_VALUE
            continuation = pd
        } else {
            continuation = m23(pd)
        }
        val result = continuation.y
        val target: y23
        val offset: ht2
        when (continuation.z) {
            0 -> {
                qz1.D(result)
                offset = ht2()
                val block = pk2(state, amount, offset, null)
                // state and offset are stored in w and x before the call, because after a
                // suspension branch 1 has only the continuation to read them back from.
                continuation.w = state
                continuation.x = offset
                continuation.z = 1

                // Any result other than ze0.COROUTINE_SUSPENDED means the call finished at once,
                // and execution falls through to the shared return with target set to state.
                val outcome = state.g(n72.Default, block, continuation)
                val suspended = ze0.COROUTINE_SUSPENDED
                if (outcome === suspended) {
                    return suspended
                }
                target = state
            }

            1 -> {
                offset = continuation.x
                target = continuation.w
                qz1.D(result)
            }
            else -> {
                c.n("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return mb2(target.i(offset.t))
    }

    /**
     * The message is built only when o is null. For s = "license" the text passed to c.i is
     * "license must not be null".
     */
    fun requireNonNull(o: Any?, s: String) {
        if (o == null) {
            c.i(s + " must not be null")
        }
    }

    /**
     * Lays out a full-size box with the theme background, and a draw lambda that uses three
     * palette colors picked by status ordinal and by dark mode. content is then placed inside with
     * receiver j00.a. Bit 2 of defaults means stopAnimation was omitted and counts as false.
     */
    fun showAuroraBackground(status: ProtectionStatus, stopAnimation: Boolean, content: g71, composer: y71, changed: Int, defaults: Int) {
        var isStopped = stopAnimation
        composer.Y(-839975784)
        // Bits 1 to 3 of changed belong to status. When they are all 0, 4 or 2 is or-ed in, chosen
        // by composer.e on the ordinal. Otherwise the caller's bits are kept as they are.
        val statusDirty: Int = if ((changed and 6) == 0) {
            changed or (if (composer.e(status.ordinal)) 4 else 2)
        } else {
            changed
        }
        // With the default bit set, the stopAnimation group is filled with 0x30 and the passed
        // value is not compared at all.
        val stopDefault = defaults and 2
        val dirty: Int
        if (stopDefault != 0) {
            dirty = statusDirty or 0x30
        } else {
            dirty = statusDirty or (if (composer.h(isStopped)) 32 else 16)
        }
        // Mask 0x93 covers the low bit and both parameter groups. The second argument to
        // composer.P is false only when those bits equal 146 (0x92), that is, both groups hold 2
        // and the low bit is clear.
        if (composer.P(dirty and 1, (dirty and 0x93) != 146)) {
            if (stopDefault != 0) {
                isStopped = false
            }
            val colors = composer.k(rp3.a) as bh2
            val dark = colors.a
            // Each of the four ordinals picks a fixed three-color palette, with separate variants
            // for colors.a true and false. Any other ordinal calls oo0.c() and returns before the
            // scope lambda is stored.
            val palette: List<*> = when (status.ordinal) {
                0 -> {
                    if (dark) {
                        xz.N(arrayOf(k60(-61305336685920256L), k60(-54243220745355264L), k60(-64120082158059520L)))
                    } else {
                        xz.N(arrayOf(k60(-15245020776890368L), k60(-9878450550603776L), k60(-21165976791810048L)))
                    }
                }
                1 -> {
                    if (dark) {
                        xz.N(arrayOf(k60(-45475723615404032L), k60(-62375174384648192L), k60(-66906201673170944L)))
                    } else {
                        xz.N(arrayOf(k60(-16928957194567680L), k60(-36941073842438144L), k60(-24244574989844480L)))
                    }
                }
                2 -> {
                    if (dark) {
                        xz.N(arrayOf(k60(-59802308585717760L), k60(-46597234065670144L), k60(-67155833762349056L)))
                    } else {
                        xz.N(arrayOf(k60(-36074658679750656L), k60(-16928957194567680L), k60(-54688299616305152L)))
                    }
                }
                3 -> {
                    if (dark) {
                        xz.N(arrayOf(k60(-24670798954364928L), k60(-47727536313991168L), k60(-33132631851794432L)))
                    } else {
                        xz.N(arrayOf(k60(-1197213543825408L), k60(-16928957194567680L), k60(-2922454661988352L)))
                    }
                }
                else -> {
                    oo0.c()
                    return
                }
            }


            // palette[0] to palette[2] are indexed directly, so every branch above must supply at
            // least three colors. The three ob3.a calls differ only in the color and the label.
            val firstColor = ob3.a((palette[0] as k60).a, t18.N(1200, 6, null), "aurora0", composer, 432, 8)
            val secondColor = ob3.a((palette[1] as k60).a, t18.N(1200, 6, null), "aurora1", composer, 432, 8)
            val thirdColor = ob3.a((palette[2] as k60).a, t18.N(1200, 6, null), "aurora2", composer, 432, 8)
            // !isStopped is passed as enabled. A stopped background still keeps its remembered
            // float state, but the effect is given false.
            val animation = rememberFloatState(!isStopped, composer, 0)
            // Glow alpha is 0.55 in dark mode (colors.a true) and 0.45 otherwise, and it feeds the
            // draw lambda below.
            val glowAlpha = if (colors.a) 0.55f else 0.45f
            val fillMaxSize = yb3.b
            val background = nx4.k(fillMaxSize, colors.g, ke5.e)

            val boxPolicy = f00.c(mz0.u, false)
            val hashCode = java.lang.Long.hashCode(composer.U)
            val localMap = composer.m()
            val boxModifier = ha4.B(composer, background)

            // composer.T picks between composer.l with the po1.l0 factory and composer.j0. The
            // vt5.C calls that follow use the mz0 keys T, S, U and R in the same order that
            // showLicenseDetails labels measure policy, local map, key hash and modifier.
            composer.a0()
            if (composer.T) {
                composer.l(po1.l0)
            } else {
                composer.j0()
            }
            vt5.C(mz0.T, composer, boxPolicy)
            vt5.C(mz0.S, composer, localMap)
            vt5.C(mz0.U, composer, hashCode)
            vt5.z(composer)
            vt5.C(mz0.R, composer, boxModifier)

            // Plain or is used instead of ||, so all five comparison calls run on every pass
            // whatever earlier ones returned. The draw lambda is rebuilt only when one of them
            // reports true or the slot still holds ia0.a.
            val drawChanged = composer.g(animation) or composer.g(firstColor) or composer.g(secondColor) or
                    composer.g(thirdColor) or composer.d(glowAlpha)
            var onDraw = composer.M()
            if (drawChanged || onDraw === ia0.a) {
                onDraw = xy(animation, firstColor, secondColor, thirdColor, glowAlpha)
                composer.g0(onDraw)
            }
            nx4.b(fillMaxSize, onDraw as r61, composer, 6)
            // content receives j00.a as its receiver with flag 54. composer.q(true) then pairs
            // with the composer.a0 call above.
            content.c(j00.a,
                composer,
                54)
            composer.q(true)
        } else {
            composer.S()
        }
        // The stored lambda captures the original changed and defaults, while isStopped may
        // already hold the defaulted false.
        val scope = composer.s()
        if (scope != null) {
            scope.d = pt0(status, isStopped, content, changed, defaults)
        }
    }

    /**
     * Builds an hr0 block for target and block, merges the scope with vu0.t through qz1.x, and
     * starts an fm0 on that context with bf0.UNDISPATCHED.
     */
    fun launchUndispatched(
        scope: ye0,
        target: le5,
        block: f71
    ) {
        val coroutineBlock = hr0(target, block, null, 6.toByte())
        val context = qz1.x(
            scope,
            vu0.t
        )
        val coroutine: b0 = fm0(context, true)
        coroutine.m0(bf0.UNDISPATCHED, coroutine, coroutineBlock)
    }
    fun withCustomModifier(
        modifier: v32,
        value: a14
    ): v32 {
        // Returns whatever modifier.d gives for a new si1 built from value. The passed modifier is
        // only read here.
        return modifier.d(si1(value))
    }


    // Clamps into [0, 1]; values that needed more than rounding slack become NaN.
    fun clampFractionInto(f: Float, fs: FloatArray, i: Int): Int {
        var f1 = f
        if (f < 0.0f) {
            f1 = 0.0f
        }
        if (f1 > 1.0f) {
            f1 = 1.0f
        }
        // Rounding slack is 1.05e-6. Input 1.0000005 clamps to 1.0 and is kept, while -0.01 clamps
        // to 0 but moved by 0.01 and becomes NaN. A NaN input passes both comparisons unchanged,
        // and abs(NaN) > slack is false, so NaN is stored.
        if (Math.abs(f1 - f) > 1.05e-6f) {
            f1 = Float.NaN
        }
        // The slot at index i is written in every case, NaN included. The return value is 1 for a
        // usable fraction and 0 otherwise, so callers can sum the results as a success count.
        fs[i] = f1
        return if (!f1.isNaN()) 1 else 0
    }

    fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
        // (offset or byteCount) < 0 catches a negative value in either argument, because the OR of
        // two longs is negative whenever either sign bit is set. Testing size - offset < byteCount
        // avoids overflowing offset + byteCount. For example, size 10, offset 4 and byteCount 7
        // throws because 6 < 7.
        if ((offset or byteCount) < 0L || offset > size || size - offset < byteCount) {
            throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
        }
    }

    /**
     * Null is ignored and an IOException from close is discarded. Other exceptions, including
     * RuntimeExceptions, still propagate.
     */
    fun closeQuietly(closeable: Closeable?) {
        if (closeable != null) {
            try {
                closeable.close()
            } catch (ignored: IOException) {
            }
        }
    }

    /**
     * Composes the license screen in this order: a progress ring, a title, a time-left line and an
     * active badge, then a card with the code row and optional start and expiry rows, then the
     * remove-device button with its footer and up to two dialogs. Remembered slots hold the
     * coroutine scope, two dialog flags, a tick value, a copied flag and two date formats.
     * Progress and the time-left text are recomputed only when the tick, the license or the locale
     * report a change.
     */
    fun showLicenseDetails(license: License, onDeviceRemoved: r61, composer: y71, changed: Int) {
        // Read once up front, so the progress fraction and the date rows use the same pair of
        // timestamps.
        val expiresAt = license.expiresAt
        val startedAt = license.startedAt
        composer.Y(696792364)
        // Only the license group is tracked in dirty. A value of 4 in its bits later sets
        // licenseChanged.
        val dirty = changed or (if (composer.g(license)) 4 else 2)
        if (composer.P(dirty and 1, (dirty and 0x13) != 18)) {
            val colors = composer.k(rp3.a) as bh2
            val empty = ia0.a
            // These slots are read by position with no key, so inserting, removing or reordering
            // any of these remember blocks changes which stored value each block gets back on
            // later passes.
            var scopeValue = composer.M()
            if (scopeValue === empty) {
                scopeValue = qa7.p(composer)
                composer.g0(scopeValue)
            }
            val coroutineScope = scopeValue as ye0
            var removeDialogValue = composer.M()
            if (removeDialogValue === empty) {
                removeDialogValue = u84.w(java.lang.Boolean.FALSE)
                composer.g0(removeDialogValue)
            }
            val showRemoveDialog = removeDialogValue as j72
            var removedDialogValue = composer.M()
            if (removedDialogValue === empty) {
                removedDialogValue = u84.w(java.lang.Boolean.FALSE)
                composer.g0(removedDialogValue)
            }
            val showRemovedDialog = removedDialogValue as j72
            val context = composer.k(ib.b) as Context

            var dateTimeFormatValue = composer.M()
            if (dateTimeFormatValue === empty) {
                // Medium date with short time, used for the expiry row. The start row uses the
                // date-only format remembered further down.
                dateTimeFormatValue = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT)
                composer.g0(dateTimeFormatValue)
            }
            val dateTimeFormat = dateTimeFormatValue as DateFormat

            var tickValue = composer.M()
            if (tickValue === empty) {
                tickValue = u84.w(0)
                composer.g0(tickValue)
            }
            val tick = tickValue as j72
            // The g4 effect with code 2 captures the tick state. It is handed to qa7.e with hv3.a
            // as the key rather than any parameter of this method.
            var tickEffect = composer.M()
            if (tickEffect === empty) {
                tickEffect = g4(tick, null, 2.toByte())
                composer.g0(tickEffect)
            }
            qa7.e(tickEffect as f71, composer, hv3.a)

            // Only the first configured locale is used for the time-left text and its change
            // check.
            val locale = (composer.k(ib.a) as Configuration).locales.get(0)
            // True when the license group was flagged 4 on this pass. It is reused by the
            // progress, time-left and copy-handler checks.
            val licenseChanged = (dirty and 0xe) == 4
            val progressChanged = composer.e((tick.value as Number).toInt()) or licenseChanged
            var progressValue = composer.M()
            // Fraction of the license period still remaining. With startedAt 0, expiresAt 1000 and
            // the clock at 250, the ratio is (1000 - 250) / 1000 = 0.75, passed to vw5.i with
            // bounds 0 and 1. Without a valid interval the fraction is 1 for an active license and
            // 0 otherwise.
            if (progressChanged || progressValue === empty) {
                var fraction = 1.0f
                if (startedAt != null && expiresAt != null && expiresAt > startedAt) {
                    fraction = vw5.i(
                        (expiresAt - System.currentTimeMillis()).toFloat() / (expiresAt - startedAt),
                        0.0f, 1.0f
                    )
                } else if (!license.isActive()) {
                    fraction = 0.0f
                }
                progressValue = fraction
                composer.g0(progressValue)
            }
            val progress = (progressValue as Number).toFloat()

            // The time-left text also depends on the locale, so a locale change alone recomputes
            // it even when the tick and the license are unchanged.
            val timeLeftChanged = composer.e((tick.value as Number).toInt()) or licenseChanged or composer.g(locale)
            var timeLeftValue = composer.M()
            if (timeLeftChanged || timeLeftValue === empty) {
                timeLeftValue = license.formatTimeLeft(locale)
                composer.g0(timeLeftValue)
            }
            val timeLeft = timeLeftValue as String

            // The copied flag's current value is read here. That value is the key given to qa7.e
            // for the g4 effect with code 3.
            var copiedValue = composer.M()
            if (copiedValue === empty) {
                copiedValue = u84.w(java.lang.Boolean.FALSE)
                composer.g0(copiedValue)
            }
            val copiedState = copiedValue as j72
            val copied = copiedState.value as Boolean
            var copiedEffect = composer.M()
            if (copiedEffect === empty) {
                copiedEffect = g4(copiedState, null, 3.toByte())
                composer.g0(copiedEffect)
            }
            qa7.e(copiedEffect as f71, composer, copied)

            var dateFormatValue = composer.M()
            if (dateFormatValue === empty) {
                dateFormatValue = DateFormat.getDateInstance(DateFormat.MEDIUM)
                composer.g0(dateFormatValue)
            }
            val dateFormat = dateFormatValue as DateFormat

            val fillMaxWidth = yb3.a
            val centerHorizontally = mz0.H
            // Column with spacing 6, centered horizontally. Nested nodes below call le0.t for the
            // key hash in place of the vt5.C and vt5.z pair used for this first node.
            val columnPolicy = v60.a(so(6.0f, true, c(3.toByte())), centerHorizontally, composer, 54)
            val hashCode = java.lang.Long.hashCode(composer.U)
            val localMap = composer.m()
            val columnModifier = ha4.B(composer, fillMaxWidth)

            composer.a0()
            val constructor = po1.l0
            if (composer.T) {
                composer.l(constructor)
            } else {
                composer.j0()
            }
            val setMeasurePolicy = mz0.T
            vt5.C(setMeasurePolicy, composer, columnPolicy)
            val setLocalMap = mz0.S
            vt5.C(setLocalMap, composer, localMap)
            val setCompositeKeyHash = mz0.U
            vt5.C(setCompositeKeyHash, composer, hashCode)
            vt5.z(composer)
            val setModifier = mz0.R
            vt5.C(setModifier, composer, columnModifier)

            // The ring is emitted first, so it sits above the title inside the column.
            showLicenseProgress(progress, composer, 0)
            val premiumLabel = j88.B(R.string.premium_user, composer)
            val titleSize = t18.x(28)
            val bold = s41.A
            val modifierCompanion = s32.a
            val titleModifier = cg0.Y(modifierCompanion, 0.0f, 10.0f, 0.0f, 0.0f, 13)
            val centerAlign = ml3(3)
            ro3.b(premiumLabel, titleModifier, 0L, titleSize, bold, null, 0L, centerAlign, 0L, 0, false, 0, 0, null,
                composer, 1597488, 0, 261036)

            // timeLeft is the only format argument given to the time_left string.
            val timeLeftText = j88.C(R.string.time_left, arrayOf<Any?>(timeLeft), composer)
            val primary = colors.b
            val medium = s41.y
            val typographyLocal = wz1.a
            ro3.b(timeLeftText, null, primary, 0L, medium, null, 0L, null, 0L, 0, false, 0, 0,
                (composer.k(typographyLocal) as uz1).b.h, composer, 1572864, 0, 131002)

            // The badge modifier is built in this order: padding, a clip to ry2.a, a fill with
            // k60.b(0.14f, colors.b), then inner padding of 12 by 6.
            val badgeBase = cg0.Y(modifierCompanion, 0.0f, 4.0f, 0.0f, 0.0f, 13)
            val roundedShape = ry2.a
            val badgeClipped = f18.f(badgeBase, roundedShape)
            val badgeColor = k60.b(0.14f, colors.b)
            val rectangleShape = ke5.e
            val badgeModifier = cg0.V(nx4.k(badgeClipped, badgeColor, rectangleShape), 12.0f, 6.0f)
            val centerVertically = mz0.E
            val badgePolicy = zy2.a(ge4.t, centerVertically, composer, 48)
            val badgeHashCode = java.lang.Long.hashCode(composer.U)
            val badgeLocalMap = composer.m()
            val badgeNodeModifier = ha4.B(composer, badgeModifier)
            composer.a0()
            if (composer.T) {
                composer.l(constructor)
            } else {
                composer.j0()
            }
            vt5.C(setMeasurePolicy, composer, badgePolicy)
            vt5.C(setLocalMap, composer, badgeLocalMap)
            le0.t(badgeHashCode, composer, setCompositeKeyHash, composer)
            vt5.C(setModifier, composer, badgeNodeModifier)
            val activeIcon = bm7.t()
            val activeIconColor = colors.b
            ef1.a(activeIcon, null, yb3.f(modifierCompanion, 14.0f), activeIconColor, composer, 432, 0)
            val activeLabel = j88.B(R.string.license_active, composer)
            val activeColor = colors.b
            val activeSize = t18.x(12)
            ro3.b(activeLabel, cg0.Y(modifierCompanion, 5.0f, 0.0f, 0.0f, 0.0f, 14), activeColor, activeSize, medium,
                null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597488, 0, 262056)
            // Each composer.a0 in this method is paired with one composer.q(true). These two pair
            // with the badge row and the first column, so the card and the remove section below
            // are not children of that column.
            composer.q(true)
            composer.q(true)

            // Card modifier from withBorderBrush with radius 24 and no explicit color.
            val codeCardModifier = withBorderBrush(fillMaxWidth, 24.0f, null)
            val codePolicy = v60.a(ge4.u, mz0.G, composer, 0)
            val codeHashCode = java.lang.Long.hashCode(composer.U)
            val codeLocalMap = composer.m()
            val codeNodeModifier = ha4.B(composer, codeCardModifier)
            composer.a0()
            if (composer.T) {
                composer.l(constructor)
            } else {
                composer.j0()
            }
            vt5.C(setMeasurePolicy, composer, codePolicy)
            vt5.C(setLocalMap, composer, codeLocalMap)
            le0.t(codeHashCode, composer, setCompositeKeyHash, composer)
            vt5.C(setModifier, composer, codeNodeModifier)

            val codeIcon = os6.w()
            val codeLabel = j88.B(R.string.your_code, composer)
            // The copy handler is rebuilt when the context or the license reports a change. It
            // captures copiedState along with both of them.
            val copyChanged = composer.i(context) or licenseChanged
            var onCopy = composer.M()
            if (copyChanged || onCopy === empty) {
                onCopy = b4(context, license, copiedState, 14.toByte())
                composer.g0(onCopy)
            }
            showInfoRow(
                codeIcon,
                codeLabel,
                os6.m(modifierCompanion, false, null, onCopy as p61, 15),
                xz1.D(-619930516, ComposeRenderLambda(license, colors, copiedState, 2.toByte()), composer),
                composer,
                3072,
                0)

            // Each branch opens composer.X with its own constant and closes with
            // composer.q(false), so the null and non-null cases never share a group key.
            if (startedAt == null) {
                composer.X(-1451311382)
                composer.q(false)
            } else {
                composer.X(-1451311381)
                val startMillis = startedAt.toLong()
                vt5.g(
                    cg0.Y(modifierCompanion, 64.0f, 0.0f, 0.0f, 0.0f, 14),
                    0.0f, colors.i, composer, 6,
                    2)
                // The calendar icon is built once and stored in w44.h, and later passes reuse it.
                // Its 24x24 path is an outline with six small squares in two rows of three.
                var calendarIcon = w44.h
                if (calendarIcon == null) {
                    val builder = mf1("Filled.CalendarMonth", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fill = xd3(-72057594037927936L)
                    val path = qr6(12.toByte())
                    path.F(19.0f, 4.0f)
                    path.B(-1.0f)
                    path.N(2.0f)
                    path.B(-2.0f)
                    path.O(2.0f)
                    path.A(8.0f)
                    path.N(2.0f)
                    path.A(6.0f)
                    path.O(2.0f)
                    path.A(5.0f)
                    path.q(3.89f, 4.0f, 3.01f, 4.9f, 3.01f, 6.0f)
                    path.D(3.0f, 20.0f)
                    path.s(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f)
                    path.B(14.0f)
                    path.s(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                    path.N(6.0f)
                    path.q(21.0f, 4.9f, 20.1f, 4.0f, 19.0f, 4.0f)
                    path.m()
                    path.F(19.0f, 20.0f)
                    path.A(5.0f)
                    path.N(10.0f)
                    path.B(14.0f)
                    path.N(20.0f)
                    path.m()
                    path.F(9.0f, 14.0f)
                    path.A(7.0f)
                    path.O(-2.0f)
                    path.B(2.0f)
                    path.N(14.0f)
                    path.m()
                    path.F(13.0f, 14.0f)
                    path.B(-2.0f)
                    path.O(-2.0f)
                    path.B(2.0f)
                    path.N(14.0f)
                    path.m()
                    path.F(17.0f, 14.0f)
                    path.B(-2.0f)
                    path.O(-2.0f)
                    path.B(2.0f)
                    path.N(14.0f)
                    path.m()
                    path.F(9.0f, 18.0f)
                    path.A(7.0f)
                    path.O(-2.0f)
                    path.B(2.0f)
                    path.N(18.0f)
                    path.m()
                    path.F(13.0f, 18.0f)
                    path.B(-2.0f)
                    path.O(-2.0f)
                    path.B(2.0f)
                    path.N(18.0f)
                    path.m()
                    path.F(17.0f, 18.0f)
                    path.B(-2.0f)
                    path.O(-2.0f)
                    path.B(2.0f)
                    path.N(18.0f)
                    path.m()
                    mf1.a(builder, path.u as ArrayList<Any?>, fill, 1.0f, 2, 1.0f)
                    calendarIcon = builder.b()
                    w44.h = calendarIcon
                }

                // The start row formats with the date-only format, while the expiry row uses the
                // date-time format.
                showInfoRow(calendarIcon!!, j88.B(R.string.start_date, composer), null,
                    xz1.D(-14166829, ts1(dateFormat, startMillis, colors, 0.toByte()), composer), composer, 3072, 4)
                composer.q(false)
            }


            if (expiresAt == null) {
                composer.X(-1451002901)
                composer.q(false)
            } else {
                composer.X(-1451002900)
                val expireMillis = expiresAt.toLong()
                // Same vt5.g call as in the start-date branch, inset 64 from the start through
                // cg0.Y.
                vt5.g(
                    cg0.Y(
                        modifierCompanion,
                        64.0f,
                        0.0f,
                        0.0f,
                        0.0f,
                        14
                    ),
                    0.0f,
                    colors.i,
                    composer,
                    6,
                    2
                )
                showInfoRow(
                    up5.s(),
                    j88.B(
                        R.string.expire_date,
                        composer
                    ),
                    null,
                    xz1.D(1820711114, ts1(dateTimeFormat, expireMillis, colors, 1.toByte()), composer),
                    composer,
                    3072,
                    4
                )
                composer.q(false)
            }

            // Pairs with the composer.a0 that opened the code card.
            composer.q(true)
            val removePolicy = v60.a(so(10.0f, true, c(3.toByte())), centerHorizontally, composer, 54)

            val removeHashCode = java.lang.Long.hashCode(
                composer.U
            )
            val removeLocalMap = composer.m()
            val removeNodeModifier =
                ha4.B(
                    composer,
                    modifierCompanion
                )
            composer.a0()

            if (composer.T) {
                composer.l(
                    constructor
                )
            } else {
                composer.j0()
            }

            vt5.C(setMeasurePolicy, composer, removePolicy)
            vt5.C(setLocalMap, composer, removeLocalMap)
            le0.t(removeHashCode, composer, setCompositeKeyHash, composer)
            vt5.C(setModifier, composer, removeNodeModifier)

            val removeButtonBase =
                nx4.k(
                    f18.f(
                        fillMaxWidth,
                        roundedShape
                    ),
                    k60.b(
                        0.1f,
                        colors.f
                    ), rectangleShape
                )

            // Created once: its only input, showRemoveDialog, is itself a remembered object that
            // keeps its identity across passes.
            var onRemoveClick = composer.M()
            if (onRemoveClick === empty) {
                onRemoveClick = u3(showRemoveDialog, 14.toByte())
                composer.g0(onRemoveClick)
            }
            // The clickable wrapper is applied before cg0.W adds vertical padding of 14.
            val removeButton =
                cg0.W(
                    0.0f,
                    14.0f,
                    1,
                    os6.m(removeButtonBase,
                        false,
                        null,
                        onRemoveClick as p61,
                        15
                    )
                )
            val removeRowPolicy = zy2.a(
                ge4.v,
                centerVertically,
                composer, 54
            )
            val removeRowHashCode = java.lang.Long.hashCode(composer.U)
            val removeRowLocalMap = composer.m()
            val removeRowModifier =
                ha4.B(
                    composer, removeButton
                )
            composer.a0()

            if (composer.T) {
                composer.l(
                    constructor
                )
            } else {
                composer.j0()
            }

            vt5.C(setMeasurePolicy, composer, removeRowPolicy)
            vt5.C(setLocalMap, composer, removeRowLocalMap)
            le0.t(removeRowHashCode, composer, setCompositeKeyHash, composer)
            vt5.C(setModifier, composer, removeRowModifier)


            val removeIcon = jw3.s()
            val removeIconColor = colors.f
            ef1.a(removeIcon,
                null,
                yb3.f(modifierCompanion, 18.0f), removeIconColor,
                composer,
                432,
                0)


            val removeLabel =
                j88.B(
                    R.string.remove_device,
                    composer
                )
            val removeLabelColor = colors.f
            val semiBold = s41.x
            ro3.b(removeLabel,
                cg0.Y(
                    modifierCompanion,
                    8.0f,
                    0.0f,
                    0.0f,
                    0.0f,
                    14
                ),
                removeLabelColor,
                0L,
                semiBold,
                null,
                0L,
                null,
                0L, 0, false, 0,
                0, null, composer,
                1572912,
                0, 262072)
            composer.q(true)

            val footer =
                j88.B(
                    R.string.remove_device_footer,
                    composer
                )
            val footerColor = colors.k
            val footerStyle = (composer.k(typographyLocal) as uz1).b.l
            ro3.b(footer, null, footerColor, 0L, null, null, 0L, ml3(3), 0L, 0,
            false, 0, 0, footerStyle, composer, 0, 0, 130042)
            composer.q(true)

            // The confirmation dialog is composed only while showRemoveDialog holds true. Its main
            // content, us1, captures the coroutine scope, onDeviceRemoved and both dialog flags.
            if (showRemoveDialog.value as Boolean) {
                composer.X(568822734)
                var onDismiss = composer.M()
                if (onDismiss === empty) {
                    onDismiss = u3(showRemoveDialog, 15.toByte())
                    composer.g0(onDismiss)
                }
                ok1.a(onDismiss as p61,
                    xz1.D(-1872394305, us1(coroutineScope, onDeviceRemoved, showRemoveDialog, showRemovedDialog, colors), composer),
                    null,
                    xz1.D(1992914685, x3(showRemoveDialog, 6.toByte()), composer),
                    null, xz.d, xz.e, null, 0L, 0L, 0L, 0L, null, composer,
                    1772598, 16276)
                composer.q(false)
            } else {
                composer.X(569660726)
                composer.q(false)
            }

            // The second dialog depends only on showRemovedDialog and gets its own dismiss lambda,
            // u3 with code 16, created once.
            if (showRemovedDialog.value as Boolean) {
                composer.X(569698205)
                var onDismissRemoved = composer.M()
                if (onDismissRemoved === empty) {
                    onDismissRemoved = u3(showRemovedDialog, 16.toByte())
                    composer.g0(onDismissRemoved)
                }
                ok1.a(onDismissRemoved as p61,
                    xz1.D(
                        -1346692938,
                        x3(
                            showRemovedDialog,
                            5.toByte()),
                        composer),
                    null,
                    null,
                    null,
                    xz.g,
                    xz.h,
                    null, 0L,
                    0L, 0L, 0L, null, composer, 1769526, 16284)
                composer.q(false)
            } else {
                composer.X(570122006)
                composer.q(false)
            }
        } else {
            composer.S()
        }
        val scope = composer.s()
        if (scope != null) {
            // The stored lambda captures the original license, callback and changed flags.
            scope.d = j82(license, onDeviceRemoved, changed, 19.toByte())
        }
    }
    /**
     * Shows showLicenseSection with the license_code string as its title. Shifting dirty left by 3
     * and masking with 0x70 moves onSubmit's flags from bits 1 to 3 into the group that
     * showLicenseSection reads for its second parameter.
     */
    fun showLicenseCodeField(onSubmit: p61, composer: y71, changed: Int) {
        composer.Y(1541200936)
        val dirty = (if (composer.i(onSubmit)) 4 else 2) or changed
        if (composer.P(dirty and 1, (dirty and 3) != 2)) {
            showLicenseSection(
                j88.B(R.string.license_code, composer), onSubmit, composer, (dirty shl 3) and 0x70)
        } else {
            composer.S()
        }
        val scope = composer.s()
        if (scope != null) {
            scope.d = pi(onSubmit, changed, 3.toByte())
        }
    }
    /**
     * Forwards to showSheet. 0x30 is or-ed in for showSheet's second parameter, which is always
     * null, and content's flags move from the 0x70 group to the 0x380 group.
     */
    fun showScaffoldContent(
        modifier: v32,
        content: g90,
        composer: y71,
        changed: Int
    ) {
        var dirty: Int
        composer.Y(2064964257)
        if ((changed and 6) == 0) {
            dirty = (if (composer.g(modifier)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.i(content)) 32 else 16
        }
        if (composer.P(dirty and 1, (dirty and 0x13) != 18)) {
            showSheet(modifier, content, composer, ((dirty and 0xe) or 0x30) or ((dirty shl 3) and 0x380))
        } else {
            composer.S()
        }
        val scope = composer.s()
        if (scope != null) {
            scope.d = ze(modifier, content, changed, 0.toByte())
        }
    }

    /**
     * Lays out a row with a 36-unit icon box tinted from colors.b, the label passed through
     * rowScope.a, and trailing content. modifier falls back to s32.a when bit 4 of defaults is
     * set.
     */
    fun showInfoRow(
        icon: nf1,
        label: String,
        modifier: v32?,
        trailing: g90,
        composer: y71,
        changed: Int,
        defaults: Int) {
        composer.Y(-859720656)
        // Icon and label flags are always or-ed in, without first checking whether changed already
        // carries bits for them.
        val argumentsDirty = changed or (if (composer.g(icon)) 4 else 2) or (if (composer.g(label)) 32 else 16)
        val modifierDefault = defaults and 4
        val dirty: Int
        var rowModifier = modifier
        if (modifierDefault != 0) {
            dirty = argumentsDirty or 0x180
        } else {
            dirty = argumentsDirty or (if (composer.g(modifier)) 256 else 128)
        }

        // 0x493 covers the low bit and the icon, label, modifier and trailing groups. 1170 (0x492)
        // is the case where each of those groups holds 2 and the low bit is clear.
        if (composer.P(dirty and 1, (dirty and 0x493) != 1170)) {
            val companion: v32 = s32.a
            if (modifierDefault != 0) {
                rowModifier = companion
            }
            val colors = composer.k(rp3.a) as bh2
            // modifier may be null only when bit 4 of defaults is set. Otherwise the !! here
            // throws.
            val rowLayoutModifier = cg0.V(rowModifier!!.d(yb3.a), 14.0f, 11.0f)
            val centerVertically = mz0.E
            val rowPolicy = zy2.a(ge4.t, centerVertically, composer, 48)
            val hashCode = java.lang.Long.hashCode(composer.U)
            val localMap = composer.m()
            val rowNodeModifier = ha4.B(composer, rowLayoutModifier)

            composer.a0()
            val constructor = po1.l0
            if (composer.T) {
                composer.l(constructor)
            } else {
                composer.j0()
            }

            val setMeasurePolicy = mz0.T
            vt5.C(setMeasurePolicy, composer, rowPolicy)
            val setLocalMap = mz0.S
            vt5.C(setLocalMap, composer, localMap)
            val setCompositeKeyHash = mz0.U
            vt5.C(setCompositeKeyHash, composer, hashCode)
            vt5.z(composer)
            val setModifier = mz0.R
            vt5.C(setModifier, composer, rowNodeModifier)

            val iconBoxModifier = nx4.k(
                f18.f(yb3.f(companion, 36.0f),
                    ry2.a(11.0f)), k60.b(0.15f, colors.b),
                ke5.e)
            val boxPolicy = f00.c(mz0.y, false)
            val boxHashCode = java.lang.Long.hashCode(composer.U)
            val boxLocalMap = composer.m()
            val boxNodeModifier = ha4.B(composer, iconBoxModifier)
            composer.a0()
            if (composer.T) {
                composer.l(constructor)
            } else {
                composer.j0()
            }
            vt5.C(setMeasurePolicy, composer, boxPolicy)
            vt5.C(setLocalMap, composer, boxLocalMap)
            le0.t(boxHashCode, composer, setCompositeKeyHash, composer)
            vt5.C(setModifier, composer, boxNodeModifier)
            val iconColor = colors.b
            // (dirty and 0xe) passes the icon's own flags on to ef1.a, or-ed with 0x1b0.
            ef1.a(icon,
                null, yb3.f(companion,
                    18.0f), iconColor,
                composer, (dirty and 0xe) or
                        0x1b0, 0)
            composer.q(true)
            val weight = s41.w
            val labelModifier = cg0.Y(companion, 14.0f, 0.0f, 0.0f, 0.0f, 14)
            val rowScope = cz2.a

            // Shifting right by 3 moves the label's flags from bits 4 to 6 down to bits 1 to 3,
            // the first-parameter group of ro3.b.
            ro3.b(label, rowScope.a(labelModifier, true),
                0L, 0L, weight, null, 0L, null, 0L, 0, false, 1, 0, null,
                composer, ((dirty shr 3) and 0xe) or 0x180000, 24576, 245692)
            trailing.c(rowScope, composer,
                54)
            composer.q(true)
        } else {
            composer.S()
        }
        val scope = composer.s()
        if (scope != null) {
            // Stores rowModifier, which may already be s32.a, together with the original defaults.
            scope.d =
                rs1(icon, label, rowModifier, trailing, changed, defaults)
        }
    }

    fun wrapInResult(qf: qf3): cs2 {
        // Pairs qf with a null second slot. launchStateFlow builds the same cs2 type with a job in
        // that slot.
        return cs2(qf, null)
    }


    /**
     * Keeps one kh2 that starts at 0 across passes and launches an sf effect, with isEnabled
     * passed as the key to qa7.e. Bit 1 of defaults forces enabled to true. showAuroraBackground
     * passes the returned state to its draw lambda.
     */
    fun rememberFloatState(
        enabled: Boolean,
        composer: y71,
        defaults: Int
    ): kh2 {
        var isEnabled = enabled
        if ((defaults and 1) != 0) {
            isEnabled = true
        }
        val empty = ia0.a
        var stateValue = composer.M()
        if (stateValue === empty) {
            stateValue = kh2(0.0f)
            composer.g0(stateValue)
        }
        val state = stateValue as kh2
        val enabledChanged = composer.h(isEnabled)
        var effect = composer.M()
        if (enabledChanged || effect === empty) {
            effect = sf(isEnabled, state, null)
            composer.g0(effect)
        }
        qa7.e(effect as f71, composer, isEnabled)
        return state
    }

    fun rememberViewState(
        callback: p61,
        composer: y71,
        changed: Int
    ): ye {
        // The state is rebuilt whenever the View read from ib.f differs. callback is captured only
        // at that moment.
        val view = composer.k(ib.f) as View
        val viewChanged = composer.g(view)
        var stateValue = composer.M()
        val empty = ia0.a
        if (viewChanged || stateValue === empty) {
            stateValue = ye(view, null, callback)
            composer.g0(stateValue)
        }
        val state = stateValue as ye
        // The re lambda with code 3 is rebuilt whenever the ye object itself reports a change, and
        // is passed with that object to qa7.a.
        val stateChanged = composer.i(state)
        var effect = composer.M()
        if (stateChanged || effect === empty) {
            effect = re(state, 3.toByte())
            composer.g0(effect)
        }
        qa7.a(state, effect as r61, composer)
        return state
    }

    /**
     * The high 32 bits hold f's raw bits and the low 32 bits hold f1's. Masking the second value
     * stops its sign from filling the top half. For example, 1.0f (0x3F800000) and 2.0f
     * (0x40000000) pack to 0x3F80000040000000.
     */
    fun packFloats(f: Float, f1: Float): Long {
        return java.lang.Float.floatToRawIntBits(f).toLong() shl 32 or (java.lang.Float.floatToRawIntBits(
            f1
        ).toLong() and 0xffffffffL)
    }

    /**
     * Same layout and result as packFloats, bit for bit.
     */
    fun packFloatPair(f: Float, f1: Float): Long {
        return java.lang.Float.floatToRawIntBits(f).toLong() shl 32 or (java.lang.Float.floatToRawIntBits(
            f1
        ).toLong() and 0xffffffffL)
    }

    /**
     * Linear scan of view.layoutNodeToHolder for a key whose u field equals id. The first match in
     * the map's iteration order wins, and null means no key matched.
     */
    fun findHolderByNodeId(view: yf, id: Int): uf? {
        for ((key, value) in view.layoutNodeToHolder.entries) {
            val node = key as po1
            if (node.u == id) {
                return value as uf
            }
        }
        return null
    }

    /**
     * Each nibble, from most to least significant, is looked up in hb.a. Zero is answered early
     * because the skip loop would otherwise drop all eight characters. A negative input keeps all
     * eight nibbles of its two's-complement form.
     */
    fun toHexString(i: Int): String? {
        if (i == 0) {
            return "0"
        }
        val digits = hb.a
        val c1 = digits[i shr 28 and 15]
        val c2 = digits[i shr 24 and 15]
        val c3 = digits[i shr 20 and 15]
        val c4 = digits[i shr 16 and 15]
        val c5 = digits[i shr 12 and 15]
        val c6 = digits[i shr 8 and 15]
        val c7 = digits[i shr 4 and 15]
        val c8 = digits[i and 15]
        val cs = CharArray(8)
        var start = 0
        cs[0] = c1
        cs[1] = c2
        cs[2] = c3
        cs[3] = c4
        cs[4] = c5
        cs[5] = c6
        cs[6] = c7
        cs[7] = c8
        // Skip leading zeros.
        while (start < 8 && cs[start] == '0') {
            start++
        }

        if (start >= 0) {
            if (start <= 8) {
                return String(cs, start, 8 - start)
            }
            c.m(da1.h(start, "startIndex: ", " > endIndex: 8"))
            return null
        }
        c.e(da1.h(start, "startIndex: ", ", endIndex: 8, size: 8"))
        return null
    }


    fun getLockIcon(): nf1 {
        // Returns the cached icon without rebuilding it once lockIcon has been set.
        val cached = lockIcon
        if (cached != null) {
            return cached
        }
        // The 24x24 path has three closed subpaths: the body with its shackle, a round cutout, and
        // the inner opening of the shackle.
        val builder = mf1("Filled.Lock", 24.0f, 24.0f,
            24.0f, 24.0f, 0L, 0, false,
            96)
        val fill = xd3(-72057594037927936L)
        val path = qr6(12.toByte())
        path.F(18.0f, 8.0f)
        path.B(-1.0f)
        path.D(17.0f, 6.0f)
        path.s(0.0f, -2.76f, -2.24f, -5.0f,
            -5.0f, -5.0f)
        path.H(7.0f, 3.24f, 7.0f, 6.0f)
        path.O(2.0f)
        path.D(6.0f, 8.0f)
        path.s(-1.1f, 0.0f, -2.0f, 0.9f,
            -2.0f, 2.0f)
        path.O(10.0f)
        path.s(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
        path.B(12.0f)
        path.s(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
        path.D(20.0f, 10.0f)
        path.s(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
        path.m()
        path.F(12.0f, 17.0f)
        path.s(-1.1f, 0.0f, -2.0f, -0.9f, -2.0f, -2.0f)
        path.I(0.9f, -2.0f, 2.0f, -2.0f)
        path.I(2.0f, 0.9f, 2.0f, 2.0f)
        path.I(-0.9f, 2.0f, -2.0f, 2.0f)
        path.m()
        path.F(15.1f, 8.0f)
        path.D(8.9f, 8.0f)
        path.D(8.9f, 6.0f)
        path.s(0.0f, -1.71f, 1.39f, -3.1f, 3.1f, -3.1f)
        path.s(1.71f, 0.0f, 3.1f, 1.39f, 3.1f, 3.1f)
        path.O(2.0f)
        path.m()
        mf1.a(builder, path.u as ArrayList<Any?>,
            fill, 1.0f, 2, 1.0f)
        val icon = builder.b()
        lockIcon = icon
        return icon
    }

    /**
     * Returns 0 for a negative offset or empty text. Otherwise it bounds the index from
     * b.d(offset) by b.b - 1 and b.f - 1, checks offset against b.c for that index, and finds the
     * paragraph holding the index through lx4.x.
     */
    fun measureCharAdvance(text: uo3, offset: Int): Float {
        if (offset >= 0) {
            val a = text.a
            val b = text.b
            if (a.a.u.length != 0) {
                val min = Math.min(b.d(offset), Math.min(b.b - 1, b.f - 1))
                if (offset <= b.c(min, false)) {
                    b.m(min)
                    val paragraphs = b.h
                    val paragraph = paragraphs.get(lx4.x(min, paragraphs)) as ch2
                    // Subtracting paragraph.d makes the index relative to the chosen paragraph
                    // before that paragraph is queried.
                    return paragraph.a.e(min - paragraph.d)
                }
            }
        }
        return 0.0f
    }


    /**
     * Bit values are alt 1, ctrl 2, meta 4 and shift 8. Ctrl+Shift gives 2 | 8 = 10, and no
     * modifiers gives 0.
     */
    fun getModifierMask(event: KeyEvent): Int {
        var mask: Int = if (event.isAltPressed) 1 else 0
        if (event.isCtrlPressed) {
            mask = mask or 2
        }
        if (event.isMetaPressed) {
            mask = mask or 4
        }
        return if (event.isShiftPressed) mask or 8 else mask
    }

    fun findTextLayoutResult(node: c53): uo3? {
        val results = ArrayList<Any?>()
        // Looks up the b53.a entry on the node. A missing entry, a null callback or a callback
        // result other than true all give null.
        val action = vw5.r(node, b53.a) as o2?
        if (action != null) {
            val getLayoutResult = action.b as r61?
            if (getLayoutResult != null && getLayoutResult.e(results) as Boolean) {
                // The callback fills results, and d60.w0 takes the value that is returned.
                return d60.w0(results) as uo3?
            }
        }
        return null
    }

    fun withBorderBrush(v: v32, f: Float, k: k60?): v32 {
        // Composes rt0(f, k) onto v through ha4.h. cardBackground and y both forward here.
        return ha4.h(v, rt0(f, k))
    }

    /**
     * Keeps only letters and digits. If none remain, the input is returned unchanged, so "---"
     * gives "---". Otherwise the filtered text is passed to wg3.c0 and the result is joined with
     * "-" through d60.A0.
     */
    fun toDashSeparatedAlnum(s: String): String {
        StringBuilder().let { sb ->
            s.forEach { if (Character.isLetterOrDigit(it)) sb.append(it) }
            val letters = sb.toString()
            return if (letters.length == 0) s else d60.A0(wg3.c0(letters), "-", null, null, null, 62)
        }
    }


    /**
     * Copies in 1024-byte chunks until read returns -1 and returns the total number of bytes
     * copied. A read that returns 0 simply loops again.
     */
    fun copyStream(input: InputStream, output: OutputStream, closeStreams: Boolean): Long {
        try {
            var total = 0L
            val buf = ByteArray(1024)
            while (true) {
                val len = input.read(buf, 0, 1024)
                if (len == -1) break
                total += len.toLong()
                output.write(buf, 0, len)
            }
            return total
        } finally {
            // Runs in finally, so with closeStreams true both streams are closed even when a read
            // or write throws. With false the caller keeps ownership of both streams.
            if (closeStreams) {
                closeQuietly(input)
                closeQuietly(output)
            }
        }
    }
    /**
     * Collects connection state from zm.f().n and keeps an expanded flag and an input state from
     * f18.z. LicenseScreenContent is then shown inside showAuroraBackground with PROTECTED status.
     * Flags 390 (0x186) mark the status and content groups, and defaults 2 makes the false
     * stopAnimation argument count as omitted.
     */
    fun showLicenseSection(title: String, onSubmit: p61, composer: y71, changed: Int) {
        composer.Y(737175544)
        var dirty = (if (composer.g(title)) 4 else 2) or changed
        // Title flags are or-ed in without a check. onSubmit's flags are added only when the
        // caller left bits 4 and 5 at 0.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.i(onSubmit)) 32 else 16)
        }

        if (composer.P(dirty and 1, (dirty and 0x13) != 18)) {
            val connectionState = kl5.k(zm.f().n, composer)
            val empty = ia0.a
            var expandedValue = composer.M()
            if (expandedValue === empty) {
                expandedValue = u84.w(java.lang.Boolean.FALSE)
                composer.g0(expandedValue)
            }
            val expanded = expandedValue as j72
            var inputInit = composer.M()
            if (inputInit === empty) {
                inputInit = gd1(6.toByte())
                composer.g0(inputInit)
            }
            // An empty array is passed as the first argument, so the gd1 initializer is the only
            // input shaping the stored state.
            val input = f18.z(arrayOfNulls<Any>(0), inputInit as p61, composer) as j72
            val sectionContent = xz1.D(-263688244,
                LicenseScreenContent(onSubmit, title, input, connectionState, expanded, 1.toByte()), composer)
            showAuroraBackground(ProtectionStatus.PROTECTED, false, sectionContent, composer, 390, 2)
        } else {
            composer.S()
        }
        val scope = composer.s()
        if (scope != null) {
            scope.d = jc1(title, onSubmit, changed)
        }
    }

    /**
     * Keeps an eg created by nk1.a(0.0f) and launches x90 with it and progress, with progress as
     * the key to qa7.e. Draws a 140-unit ring through cc1 from colors and that eg, and an 84-unit
     * inner circle holding a 36-unit icon.
     */
    fun showLicenseProgress(progress: Float, composer: y71, changed: Int) {
        composer.Y(-2111618000)
        val dirty = (if (composer.d(progress)) 4 else 2) or changed
        if (composer.P(dirty and 1, (dirty and 3) != 2)) {
            val colors = composer.k(rp3.a) as bh2
            val empty = ia0.a
            var animatableValue = composer.M()
            if (animatableValue === empty) {
                animatableValue = nk1.a(0.0f)
                composer.g0(animatableValue)
            }
            val animatable = animatableValue as eg
            // The effect is rebuilt when the eg object reports a change or when the progress group
            // holds 4.
            val progressChanged = composer.i(animatable) or ((dirty and 0xe) == 4)
            var animateEffect = composer.M()
            if (progressChanged || animateEffect === empty) {
                animateEffect = x90(animatable, progress, null)
                composer.g0(animateEffect)
            }
            qa7.e(animateEffect as f71, composer, progress)

            val companion = s32.a
            val outerModifier = yb3.f(cg0.Y(companion, 0.0f, 8.0f, 0.0f, 0.0f, 13), 140.0f)
            val center = mz0.y
            val outerPolicy = f00.c(center, false)
            val hashCode = java.lang.Long.hashCode(composer.U)
            val localMap = composer.m()
            val outerNodeModifier = ha4.B(composer, outerModifier)
            composer.a0()
            val constructor = po1.l0
            if (composer.T) {
                composer.l(constructor)
            } else {
                composer.j0()
            }
            val setMeasurePolicy = mz0.T
            vt5.C(setMeasurePolicy, composer, outerPolicy)
            val setLocalMap = mz0.S
            vt5.C(setLocalMap, composer, localMap)
            val setCompositeKeyHash = mz0.U
            vt5.C(setCompositeKeyHash, composer, hashCode)
            vt5.z(composer)
            val setModifier = mz0.R
            vt5.C(setModifier, composer, outerNodeModifier)

            val ringModifier = yb3.f(companion, 140.0f)
            val drawChanged = composer.g(colors) or composer.i(animatable)
            var onDraw = composer.M()
            if (drawChanged || onDraw === empty) {
                onDraw = cc1(colors, animatable)
                composer.g0(onDraw)
            }
            nx4.b(ringModifier, onDraw as r61, composer, 6)

            val innerModifier = nx4.j(f18.f(yb3.f(companion, 84.0f), ry2.a), colors.a(), null, 6)
            val innerPolicy = f00.c(center, false)
            val innerHashCode = java.lang.Long.hashCode(composer.U)
            val innerLocalMap = composer.m()
            val innerNodeModifier = ha4.B(composer, innerModifier)
            composer.a0()
            if (composer.T) {
                composer.l(constructor)
            } else {
                composer.j0()
            }
            vt5.C(setMeasurePolicy, composer, innerPolicy)
            vt5.C(setLocalMap, composer, innerLocalMap)
            le0.t(innerHashCode, composer, setCompositeKeyHash, composer)
            vt5.C(setModifier, composer, innerNodeModifier)
            // The icon gets a fixed color constant rather than a theme color, so it does not
            // follow dark mode.
            ef1.a(e90.g(), null, yb3.f(companion, 36.0f), -4294967296L, composer, 3504, 0)

            // Pairs with the inner circle's composer.a0 and then the outer box's.
            composer.q(true)
            composer.q(true)
        } else {
            composer.S()
        }
        val scope = composer.s()
        if (scope != null) {
            scope.d = ss1(changed, progress)
        }
    }

    fun showSecondaryItem(item: ao3, content: g90, composer: y71, changed: Int) {
        composer.Y(2080741862)
        // Delegates to ff1.b with item's flags or-ed with 0x38. content is never compared here.
        val dirty = (if (composer.i(item)) 4 else 2) or changed
        if (composer.P(dirty and 1, (dirty and 0x13) != 18)) {
            ff1.b(item,
                content, composer, (dirty and 0xe) or 0x38)
        } else {
            composer.S()
        }
        val scope = composer.s()
        if (scope != null) {
            scope.d = m70(item, content, changed, 1.toByte())
        }
    }

    fun showGradientBox(content: g71, composer: y71, changed: Int) {
        composer.Y(1359009208)
        if (composer.P(changed and 1, (changed and 3) != 2)) {
            val colors = composer.k(rp3.a) as bh2
            val fillMaxSize = yb3.b
            val background = colors.g
            val backgroundModifier = nx4.k(
                fillMaxSize,
                background, ke5.e
            )
            // topAlpha is 0.22 when colors.a is true and 0.1 otherwise, and it is applied to
            // colors.b for stop 0. Stops 0.45 and 1.0 both use the background, so everything below
            // the 0.45 offset has one color.
            val topAlpha = if (colors.a) 0.22f else 0.1f
            val stops = arrayOf(
                ah2(0.0f, k60(k60.b(topAlpha, colors.b))),
                ah2(0.45f, k60(background)),
                ah2(1.0f, k60(background))
            )
            // The three stops are copied and split into parallel color and offset lists in stop
            // order, so index k of each list describes the same stop.
            val stopsCopy = Arrays.copyOf(stops, 3)

            val length = stopsCopy.size
            val gradientColors = ArrayList<Any?>(length)
            for (index in 0 until length) {
                val color = stopsCopy[index].u as k60
                gradientColors.add(color)
            }

            val length1 = stopsCopy.size
            val gradientOffsets = ArrayList<Float>(length1)
            for (index in 0 until length1) {
                gradientOffsets.add((stopsCopy[index].t as Number).toFloat())
            }

            val gradientModifier = nx4.j(backgroundModifier, ju1(gradientColors, gradientOffsets,
                0L, 2139095040L), null,
                6)
            val boxPolicy = f00.c(
                mz0.u,
                false
            )
            val hashCode = java.lang.Long.hashCode(composer.U)
            val localMap = composer.m()
            val boxNodeModifier = ha4.B(composer, gradientModifier)
            composer.a0()
            if (composer.T) {
                composer.l(po1.l0)
            } else {
                composer.j0()
            }
            vt5.C(mz0.T, composer, boxPolicy)
            vt5.C(mz0.S, composer, localMap)
            vt5.C(mz0.U, composer, hashCode)
            vt5.z(composer)
            vt5.C(mz0.R, composer, boxNodeModifier)
            content.c(
                j00.a, composer,
                54
            )
            composer.q(true)
        } else {
            composer.S()
        }
        val scope = composer.s()
        if (scope != null) {
            scope.d = ti(content, changed, 15.toByte())
        }
    }

    /**
     * Fills an array sized from collection.size while iterating. The array is trimmed if the
     * iterator yields fewer elements and grown if it yields more, so a size that disagrees with
     * the iteration neither loses elements nor leaves trailing nulls. A zero size or an
     * immediately empty iterator returns EMPTY_ARRAY.
     */
    fun toObjectArray(collection: Collection<*>): Array<Any?> {
        val size = collection.size
        if (size != 0) {
            val it: Iterator<Any?> = collection.iterator()
            if (it.hasNext()) {
                var os: Array<Any?> = arrayOfNulls<Any>(size)
                var index = 0
                while (true) {
                    val next = index + 1
                    os[index] = it.next()
                    if (next >= os.size) {
                        if (!it.hasNext()) {
                            return os
                        }
                        // Grow by half, capped just below the VM array limit.
                        var newSize = (next * 3 + 1) ushr 1
                        // newSize is not larger than next only after overflow. For next =
                        // 1,500,000,000, 3 * next + 1 wraps to 205,032,705, which halves to
                        // 102,516,352, so the size jumps to 2147483645. In the normal case next =
                        // 10 gives 15.
                        if (newSize <= next) {
                            if (next >= 2147483645) {
                                throw OutOfMemoryError()
                            }
                            newSize = 2147483645
                        }
                        os = Arrays.copyOf(os, newSize)
                    } else if (!it.hasNext()) {
                        // The iterator ended early, so the array is trimmed to the count actually
                        // stored. A size of 5 with 3 elements gives a length-3 array.
                        return Arrays.copyOf(os, next)
                    }
                    index = next
                }
            }
        }
        return EMPTY_ARRAY
    }

    /**
     * Fills os when it is large enough. Otherwise it allocates an array of os's component type
     * through reflection. An empty collection writes null into os[0] when os has slots and returns
     * os.
     */
    fun toTypedArray(
        collection: Collection<*>,
        os: Array<Any?>
    ): Array<Any?> {
        val size = collection.size
        if (size == 0) {
            if (os.size > 0) {
                os[0] = null
                return os
            }
        } else {
            val it: Iterator<Any?> = collection.iterator()
            if (it.hasNext()) {
                var result: Array<Any?> =
                    if (size <= os.size) os
                    else java.lang.reflect.Array.newInstance(os.javaClass.componentType, size) as Array<Any?>
                var index = 0
                while (true) {
                    val next = index + 1
                    result[index] = it.next()
                    if (next >= result.size) {
                        if (!it.hasNext()) {
                            return result
                        }
                        var newSize = (next * 3 + 1) ushr 1
                        if (newSize <= next) {
                            if (next >= 2147483645) {
                                throw OutOfMemoryError()
                            }
                            newSize = 2147483645
                        }
                        // When os was used directly, growth copies it, and the caller's array then
                        // holds only the elements written before the copy.
                        result = Arrays.copyOf(result, newSize)
                    } else if (!it.hasNext()) {
                        // A caller-supplied array gets a null terminator after the last element.
                        if (result === os) {
                            os[next] = null
                            return os
                        }
                        // A newly allocated or grown array is trimmed to the stored count instead
                        // of getting a terminator.
                        return Arrays.copyOf(result, next)
                    }
                    index = next
                }
            }
            // An iterator that is empty despite a nonzero size gets the same treatment as an empty
            // collection.
            if (os.size > 0) {
                os[0] = null
            }
        }
        return os
    }

    fun toRect(mj: mj1): Rect {
        // Fields a, b, c and d are passed as left, top, right and bottom, in the order of the Rect
        // constructor.
        return Rect(
            mj.a, mj.b, mj.c, mj.d
        )
    }

    fun toRectF(dt: dt2): RectF {
        return RectF(dt.a, dt.b, dt.c, dt.d)
    }

    fun fromRectF(rect: RectF): dt2 {
        // Reverse of toRectF: left, top, right and bottom become the four dt2 arguments in the
        // same order.
        return dt2(rect.left, rect.top, rect.right, rect.bottom)
    }

    fun copyToClipboard(context: Context, text: String) {
        // getSystemService may return null. In that case the clip is skipped, but the toast still
        // shows the text.
        val clipboard = context.getSystemService(ClipboardManager::class.java)
        clipboard?.setPrimaryClip(ClipData.newPlainText("ExampleVpn", text))
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }

    /**
     * Uses the same caching as getLockIcon, but builds the path node list directly, with six
     * drawing nodes and a closing wh2.c, instead of through qr6.
     */
    fun getCheckIconCompat(): nf1 {
        checkIcon?.let { return it }
        val builder = mf1("Filled.Check", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
        val fill = xd3(-72057594037927936L)
        val nodes = ArrayList<Any?>(32)
        nodes.add(ai2(9.0f, 16.17f))
        nodes.add(zh2(4.83f, 12.0f))
        nodes.add(hi2(-1.42f, 1.41f))
        nodes.add(zh2(9.0f, 19.0f))
        nodes.add(zh2(21.0f, 7.0f))
        nodes.add(hi2(-1.41f, -1.41f))
        nodes.add(wh2.c)
        mf1.a(builder, nodes, fill, 1.0f, 2, 1.0f)
        val icon = builder.b()
        checkIcon = icon
        return icon
    }

    fun createElement(state: rn3, config: ye2, first: Boolean, second: Boolean, handler: k62): v32 {
        return k23(state, config, first, second, handler)
    }

    // Starts collecting the flow into a new state flow seeded with the initial value.
    fun launchStateFlow(flow: lj0, scope: ld0, started: kf3, initialValue: Float?): cs2 {
        // The vy1 wrapper is built first, and its v and u fields supply the context and the
        // upstream for the collecting block.
        val sharing = vy1(flow, vu0.t, 13.toByte())
        val state = nk1.m(initialValue)
        val context = sharing.v as pe0
        val upstream = sharing.u as v01
        // Uses bf0.DEFAULT when started equals ma3.a and bf0.UNDISPATCHED otherwise.
        val start: bf0 = if (started == ma3.a) {
            bf0.DEFAULT
        } else {
            bf0.UNDISPATCHED
        }
        val block = hr0(started, upstream, state, initialValue, null, 1.toByte())
        val newContext = qz1.x(scope, context)
        // A LAZY start would create an lr1 around the block. Any other start creates an ef3 with
        // true as its second argument.
        val job: ef3 = if (start == bf0.LAZY) {
            lr1(newContext, block)
        } else {
            ef3(newContext, true)
        }
        job.m0(start, job, block)
        // The returned cs2 holds both the state seeded with initialValue and the job that collects
        // into it.
        return cs2(state, job)
    }

    // Builds a cache entry from Date, Cache-Control, Expires, Last-Modified and ETag headers.
    fun parseCacheHeaders(response: at4): ts4? {
        // now is read once, so the soft and final expiry times share the same base.
        val now = System.currentTimeMillis()
        val headers = response.c
        if (headers != null) {
            val dateHeader = headers["Date"] as String?
            val serverDate = if (dateHeader != null) parseDateAsEpoch(dateHeader) else 0L
            val cacheControl = headers["Cache-Control"] as String?
            var hasCacheControl = false
            var mustRevalidate = false
            var staleWhileRevalidate = 0L
            var maxAge = 0L
            if (cacheControl != null) {
                // Any no-cache or no-store directive returns null, even after other directives
                // were read. A malformed number leaves the earlier value in place, 0 by default.
                val tokens = cacheControl.split(",")
                for (token in tokens) {
                    val directive = token.trim { it <= ' ' }
                    if (directive == "no-cache" || directive == "no-store") {
                        return null
                    }
                    if (directive.startsWith("max-age=")) {
                        try {
                            maxAge = java.lang.Long.parseLong(directive.substring(8))
                        } catch (e: Exception) {
                        }
                    } else if (directive.startsWith("stale-while-revalidate=")) {
                        try {
                            staleWhileRevalidate = java.lang.Long.parseLong(directive.substring(23))
                        } catch (e: Exception) {
                        }
                    } else if (directive == "must-revalidate" || directive == "proxy-revalidate") {
                        mustRevalidate = true
                    }
                }
                // Having the header at all, even with no recognized directive, selects the max-age
                // path. Expires is then ignored, and a missing max-age makes the entry expire at
                // now.
                hasCacheControl = true
            }
            val expiresHeader = headers["Expires"] as String?
            val serverExpires = if (expiresHeader != null) parseDateAsEpoch(expiresHeader) else 0L
            val lastModifiedHeader = headers["Last-Modified"] as String?
            val lastModified = if (lastModifiedHeader != null) parseDateAsEpoch(lastModifiedHeader) else 0L
            val etag = headers["ETag"] as String?
            val finalExpire: Long
            val softExpire: Long
            if (hasCacheControl) {
                // With "max-age=60, stale-while-revalidate=30", softExpire is now + 60,000 ms and
                // finalExpire is softExpire + 30,000. Adding must-revalidate makes finalExpire
                // equal to softExpire.
                softExpire = maxAge * 1000L + now
                finalExpire = if (mustRevalidate) softExpire else staleWhileRevalidate * 1000L + softExpire
            } else {
                // Without Cache-Control, the lifetime is Expires minus Date, applied to the local
                // clock. Date 1,000,000 and Expires 1,060,000 give now + 60,000 for both expiries,
                // while a missing Date or an Expires before Date gives 0.
                if (serverDate > 0L && serverExpires >= serverDate) {
                    softExpire = serverExpires - serverDate + now
                } else {
                    softExpire = 0L
                }
                finalExpire = softExpire
            }
            // The ts4 gets the body from response.b and the extra value from response.d, plus the
            // raw header map and the parsed times.
            val entry = ts4()
            entry.a = response.b
            entry.b = etag
            entry.f = softExpire
            entry.e = finalExpire
            entry.c = serverDate
            entry.d = lastModified
            entry.g = headers
            entry.h = response.d
            return entry
        }
        // A null response.c gives no entry at all, instead of an entry with zero times.
        return null
    }

    fun parseDateAsEpoch(dateStr: String): Long {
        try {
            // The pattern is day name, day, month, year, time and zone, parsed with English names
            // in GMT. A new formatter is built on every call.
            val format: DateFormat = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US)
            format.timeZone = TimeZone.getTimeZone("GMT")
            return format.parse(dateStr).time
        } catch (e: ParseException) {
            // Unparseable text gives 0. It is logged as an error, except for the literals "0" and
            // "-1", which go through lt4.a instead.
            if ("0" != dateStr && "-1" != dateStr) {
                Log.e("Volley", lt4.d("Unable to parse dateStr: %s, falling back to 0", dateStr), e)
            } else {
                lt4.a("Unable to parse dateStr: %s, falling back to 0", dateStr)
            }
            return 0L
        }
    }

    fun showPrimaryItem(item: p43, content: g90, composer: y71, changed: Int) {
        composer.Y(-954926513)
        // Delegates to ff1.a with item's flags or-ed with 0x38, mirroring showSecondaryItem.
        val dirty = (if (composer.i(item)) 4 else 2) or changed
        if (composer.P(dirty and 1, (dirty and 0x13) != 18)) {
            ff1.a(item, content, composer, (dirty and 0xe) or 0x38)
        } else {
            composer.S()
        }
        val scope = composer.s()
        if (scope != null) {
            scope.d = l70(item, content, changed, 1.toByte())
        }
    }

    fun showSheet(modifier: v32, content: g90, composer: y71, changed: Int) {
        composer.Y(771959668)
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = (if (composer.g(modifier)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            // Bits 4 and 5 belong to a parameter that is always null here. composer.i(null) runs
            // only when the caller left that group at 0.
            dirty = dirty or (if (composer.i(null)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.i(content)) 256 else 128)
        }
        if (composer.P(dirty and 1, (dirty and 0x93) != 146)) {
            // Remembers an oh2 that starts at null with policy o67.I, plus a u3 lambda with code 5
            // over it. That lambda goes to rememberViewState.
            var stateValue = composer.M()
            val empty = ia0.a
            if (stateValue === empty) {
                val policy = o67.I
                val newState = oh2(null, policy)
                composer.g0(newState)
                stateValue = newState
            }
            val state = stateValue as j72
            var onRelease = composer.M()
            if (onRelease === empty) {
                onRelease = u3(state, 5.toByte())
                composer.g0(onRelease)
            }
            val viewState = rememberViewState(onRelease as p61, composer, 0)
            // lx4.c receives km3.b.a of the view state and a y3 body built from modifier, the
            // remembered state and content.
            lx4.c(km3.b.a(viewState), xz1.D(-291176396, y3(modifier, state, content, 2.toByte()), composer), composer, 48)
        } else {
            composer.S()
        }
        val scope = composer.s()
        if (scope != null) {
            scope.d = ze(modifier, content, changed, 1.toByte())
        }
    }

    fun thenElement(modifier: v32, element: wa3): v32 {
        // Returns modifier.d applied to a new fv3 that wraps element.
        return modifier.d(fv3(element))
    }

    // The names the Java screens call these members by (LicenseScreenContent, SettingsScreen, ComposeContentLambda).

    @JvmStatic
    fun licenseCard(license: License, onLoading: r61, composer: y71, changed: Int) =
        showLicenseDetails(license, onLoading, composer, changed)

    /**
     * cardBackground and y both forward unchanged to withBorderBrush, so either name gives the
     * same modifier.
     */
    @JvmStatic
    fun cardBackground(modifier: v32, radius: Float, color: k60?): v32 = withBorderBrush(modifier, radius, color)

    @JvmStatic
    fun y(modifier: v32, radius: Float, color: k60?): v32 = withBorderBrush(modifier, radius, color)

    /**
     * Reads a string resource through j88.B, the same call the composables above use for their
     * labels.
     */
    @JvmStatic
    fun getString(id: Int, composer: y71): String = j88.B(id, composer)

    /**
     * args fill the format placeholders in order, as timeLeft does for the time_left string.
     */
    @JvmStatic
    fun getFormattedString(id: Int, args: Array<Any?>, composer: y71): String = j88.C(id, args, composer)
}
