/*
 * Static helpers gathered in one abstract class: lock-based compare-and-set on a future's fields,
 * packed duration arithmetic, lenient string formatting, JSON readers for announcements and
 * ad-unit rules, 4x4 matrix multiplication, an autofill structure filler driven by semantics
 * properties, and the composables of a server-location picker sheet. The picker flows from
 * LocationFilterSection, which builds titled sections with filterLocationsByType and renders rows
 * via ServerItemRow, which in turn draws LatencyIndicator. Durations come out of
 * durationFromIntUnit, durationFromLongUnit and packDuration as one long whose lowest bit marks
 * the unit, and addClamped combines such values. Apart from the static settings constants and
 * cachedVectorImage, the methods keep no shared state.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewStructure;
import android.view.autofill.AutofillId;
import android.view.autofill.AutofillValue;

import com.zalmedor.greennet.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.json.JSONArray;
import org.json.JSONObject;

import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlinx.coroutines.flow.StateFlow;

public abstract class CommonUtils {

    /**
     * Mutable static slot with no initializer, so it stays null until some caller assigns it.
     */
    public static nf1 cachedVectorImage;

    /**
     * Lowercase digits indexed by nibble value, so index 10 yields 'a' and index 15 yields 'f'.
     */
    public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    public static final g90 firstSettings = new g90(636288403, false, new ConstantFactory((byte) 0));

    public static final g90 secondSettings = new g90(-1357803046, false, new ConstantFactory((byte) 1));

    public static final ro7 thirdSettings = new ro7((byte) 29);

    public static final CompatHelper fourthSettings = new CompatHelper((byte) 28);

    public static final SpecHolder fifthSettings = new SpecHolder((byte) 4);

    public static final ByteFactory sixthSettings = new ByteFactory((byte) 24);

    /**
     * Swaps the listener head only if it is still the exact object the caller read; the comparison
     * is by reference, not equals. Locking on the future itself means this and the two methods
     * below share one monitor per future, so their updates are serialized against each other.
     */
    public boolean compareAndSetHead(FutureBase future, FutureListener expected, FutureListener update) {
        synchronized (future) {
            if (future.listeners != expected)
                return false;
            future.listeners = update;
            return true;
        }
    }

    /**
     * Same compare-by-reference swap as compareAndSetHead, applied to the waiter list; returns
     * false without writing when another update got there first.
     */
    public boolean compareAndSetTail(FutureBase future, FutureWaiter expected, FutureWaiter update) {
        synchronized (future) {
            if (future.waiters != expected)
                return false;
            future.waiters = update;
            return true;
        }
    }

    /**
     * Reference compare-and-set of the stored value under the same per-future lock; callers retry
     * or give up on false.
     */
    public boolean compareAndSetState(FutureBase future, Object expected, Object update) {
        synchronized (future) {
            if (future.value != expected)
                return false;
            future.value = update;
            return true;
        }
    }

    /**
     * Plain field write with no lock, unlike the compare-and-set methods above.
     */
    public void setOwnerThread(FutureWaiter waiter, Thread thread) {
        waiter.thread = thread;
    }

    /**
     * Links one waiter to the next with a plain write and no lock.
     */
    public void setNext(FutureWaiter waiter, FutureWaiter next) {
        waiter.next = next;
    }

    /**
     * Adds two clamped millisecond values; infinite operands win unless they have opposite signs.
     */
    public static final long addClamped(long j, long j2) {
        // The ±4611686018427387903 values are the infinite markers; when neither operand is one,
        // the sum is clamped into that range, so a finite overflow becomes an infinity rather than
        // wrapping.
        if (j != 4611686018427387903L && j != -4611686018427387903L) {
            if (j2 != 4611686018427387903L && j2 != -4611686018427387903L) {
                return MathUtils.coerceIn(j + j2, -4611686018427387903L, 4611686018427387903L);
            }
            // Only the second operand is infinite, so it absorbs the finite first one.
            return j2;
        }
        // Here the first operand is infinite; a finite second one cannot change it.
        if (-4611686018427387903L < j2 && j2 < 4611686018427387903L) {
            return j;
        }
        // Both are infinite: an XOR with a non-negative result means equal signs, e.g. +inf plus
        // +inf stays +inf.
        if ((j2 ^ j) >= 0L) {
            return j;
        }
        // Opposite-sign infinities give this constant instead of either operand.
        return 9223372036854759646L;
    }

    /**
     * Chains a ResourceModifier after the receiver, so the given modifier's own elements come
     * first in the result.
     */
    public static final v32 appendModifier(v32 modifier, r61 resourceBooleanProvider2) {
        return modifier.then(new ResourceModifier(resourceBooleanProvider2));
    }

    /**
     * Picks a pattern by exact length: 20 characters fits the form with whole seconds, 24 fits the
     * form with a three-digit millisecond fraction, and every other length returns null before any
     * parsing.
     */
    public static Date parseIsoDate(String str) {
        Object a;
        int length = str.length();
        Date date = null;
        String str2;
        if (length != 20) {
            if (length != 24)
                return null;
            str2 = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
        } else {
            str2 = "yyyy-MM-dd'T'HH:mm:ss'Z'";
        }
        try {
            DateFormat simpleDateFormat = new SimpleDateFormat(str2, Locale.US);
            // Setting UTC makes the trailing literal 'Z' mean what it says; without it the text
            // would be read in the device's zone.
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            a = simpleDateFormat.parse(str);
        } catch (Throwable th) {
            a = new ErrorResult(th);
        }
        if (!(a instanceof ErrorResult)) {
            date = (Date) a;
        }
        return date;
    }

    /**
     * Fills the autofill view structure from the semantics of a layout node.
     */
    public static final void populateViewStructure(ViewStructure structure, LayoutNode node, AutofillId parentId,
            String packageName, BoundsIndex boundsIndex) {
        // Defaults before reading properties: data counts as sensitive unless a sensitiveData
        // entry says otherwise, and nothing is editable or password-like until a matching key
        // appears.
        boolean sensitive = true;
        boolean editable = false;
        ContentDataType dataType = null;
        ToggleState toggleState = null;
        AnnotatedText editableText = null;
        ContentData contentData = null;
        ContentType contentType = null;
        Boolean selected = null;
        SemanticsRole role = null;
        boolean password = false;
        Number maxLength = null;
        Object extraValue = null;
        SemanticsConfig config = node.getSemanticsConfig();
        if (config != null) {
            PropertyMap map = config.properties;
            Object[] keys = map.keys;
            Object[] values = map.values;
            long[] metadata = map.metadata;
            // The property map stores one control byte per slot, eight per long; the final
            // metadata word is not scanned as a group, so lastGroup is length minus two, and a map
            // with fewer than two words is skipped.
            int lastGroup = metadata.length - 2;
            if (lastGroup >= 0) {
                int group = 0;
                while (true) {
                    long word = metadata[group];
                    // skip groups without any occupied slot
                    if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                        // For every group before the last, ~(negative) is non-negative and the
                        // shift gives 0, so all 8 slots are read; on the last group ~0 is -1, the
                        // shift gives 1, and only 7 slots are read.
                        int slotsInGroup = 8 - (~(group - lastGroup) >>> 31);
                        for (int slot = 0; slot < slotsInGroup; slot++) {
                            // A control byte below 128 marks an occupied slot; its entry sits at
                            // group times 8 plus slot, e.g. group 2 slot 3 is index 19.
                            if ((word & 0xffL) < 128L) {
                                int index = (group << 3) + slot;
                                Object value = values[index];
                                SemanticsActionKey key = (SemanticsActionKey) keys[index];
                                // Own-node pass: each recognized key either writes straight into
                                // the structure or is saved in a local for the decisions after
                                // both passes.
                                if (Checks.areEqual(key, SemanticsProps.contentDataType)) {
                                    dataType = (ContentDataType) value;
                                } else if (Checks.areEqual(key, SemanticsProps.contentDescription)) {
                                    String description = (String) ListUtils.firstOrNull((List) value);
                                    if (description != null) {
                                        structure.setContentDescription(description);
                                    }
                                } else if (Checks.areEqual(key, SemanticsProps.contentType)) {
                                    contentType = (ContentType) value;
                                } else if (Checks.areEqual(key, SemanticsProps.contentData)) {
                                    contentData = (ContentData) value;
                                } else if (Checks.areEqual(key, SemanticsProps.editableText)) {
                                    editableText = (AnnotatedText) value;
                                } else if (Checks.areEqual(key, SemanticsProps.focused)) {
                                    structure.setFocused((Boolean) value);
                                } else if (Checks.areEqual(key, SemanticsProps.maxTextLength)) {
                                    maxLength = (Integer) value;
                                } else if (Checks.areEqual(key, SemanticsProps.password)) {
                                    password = true;
                                } else if (Checks.areEqual(key, SemanticsProps.sensitiveData)) {
                                    sensitive = (Boolean) value;
                                } else if (Checks.areEqual(key, SemanticsProps.role)) {
                                    role = (SemanticsRole) value;
                                } else if (Checks.areEqual(key, SemanticsProps.selected)) {
                                    selected = (Boolean) value;
                                } else if (Checks.areEqual(key, SemanticsProps.toggleableState)) {
                                    toggleState = (ToggleState) value;
                                } else if (Checks.areEqual(key, SemanticsActionKeys.onClick)) {
                                    structure.setClickable(true);
                                } else if (Checks.areEqual(key, SemanticsActionKeys.onLongClick)) {
                                    structure.setLongClickable(true);
                                } else if (Checks.areEqual(key, SemanticsActionKeys.requestFocus)) {
                                    structure.setFocusable(true);
                                } else if (Checks.areEqual(key, SemanticsActionKeys.setText)) {
                                    editable = true;
                                }
                                // Checked separately from the chain above, on API 34 and newer
                                // only, so an autofill extra is captured whatever key branch
                                // matched.
                                if (Build.VERSION.SDK_INT >= 34 && Checks.areEqual(key, PlatformKeys.autofillExtra)) {
                                    extraValue = value;
                                }
                            }
                            // Moves the next slot's control byte into the low eight bits.
                            word >>= 8;
                        }
                        // Fewer than 8 slots means the last group was just read, so scanning
                        // stops.
                        if (slotsInGroup != 8) {
                            break;
                        }
                    }
                    if (group == lastGroup) {
                        break;
                    }
                    group++;
                }
            }
        }
        // Second pass uses the merged view: when the node merges descendants and does not clear
        // them, its own properties are copied and descendants are folded in.
        SemanticsConfig merged = node.getSemanticsConfig();
        if (merged != null && merged.mergeDescendants && !merged.clearing) {
            SemanticsConfig copy = new SemanticsConfig();
            copy.mergeDescendants = merged.mergeDescendants;
            copy.clearing = merged.clearing;
            copy.properties.putAll(merged.properties);
            // Depth-first walk seeded with the direct children; popping from the end visits the
            // most recently pushed child first.
            NodeStack stack = new NodeStack(((NodeVector) ((ChildList) node.getChildren()).vector).size);
            stack.addAll(node.getChildren());
            while (stack.isNotEmpty()) {
                LayoutNode child = (LayoutNode) stack.removeAt(stack.size - 1);
                SemanticsConfig childConfig = child.getSemanticsConfig();
                // A child that merges its own descendants is neither merged nor descended into; a
                // clearing child is merged but its subtree is not pushed.
                if (childConfig != null && !childConfig.mergeDescendants) {
                    copy.mergeChild(childConfig);
                    if (!childConfig.clearing) {
                        stack.addAll(child.getChildren());
                    }
                }
            }
            merged = copy;
        }
        // Only disabled and text are read from the merged map, so text from merged descendants can
        // become this node's text.
        List textList = null;
        if (merged != null) {
            PropertyMap map = merged.properties;
            Object[] keys = map.keys;
            Object[] values = map.values;
            long[] metadata = map.metadata;
            int lastGroup = metadata.length - 2;
            if (lastGroup >= 0) {
                int group = 0;
                while (true) {
                    long word = metadata[group];
                    if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                        int slotsInGroup = 8 - (~(group - lastGroup) >>> 31);
                        for (int slot = 0; slot < slotsInGroup; slot++) {
                            if ((word & 0xffL) < 128L) {
                                int index = (group << 3) + slot;
                                Object value = values[index];
                                SemanticsActionKey key = (SemanticsActionKey) keys[index];
                                if (Checks.areEqual(key, SemanticsProps.disabled)) {
                                    structure.setEnabled(false);
                                } else if (Checks.areEqual(key, SemanticsProps.text)) {
                                    textList = (List) value;
                                }
                            }
                            word >>= 8;
                        }
                        if (slotsInGroup != 8) {
                            break;
                        }
                    }
                    if (group == lastGroup) {
                        break;
                    }
                    group++;
                }
            }
        }
        Integer semanticsId = node.semanticsId;
        // A root node, one with no parent, gets virtual id -1 rather than its semantics id.
        if (node.getParent() == null) {
            semanticsId = null;
        }
        int virtualId;
        if (semanticsId != null) {
            virtualId = semanticsId;
        } else {
            virtualId = -1;
        }
        structure.setAutofillId(parentId, virtualId);
        structure.setId(virtualId, packageName, null, null);
        Number autofillType;
        // A declared data type wins; otherwise editable nodes get 1 and toggleable ones 2,
        // matching View.AUTOFILL_TYPE_TEXT and AUTOFILL_TYPE_TOGGLE.
        if (dataType != null) {
            autofillType = (int) dataType.type;
        } else if (editable) {
            autofillType = 1;
        } else if (toggleState != null) {
            autofillType = 2;
        } else {
            autofillType = null;
        }
        if (autofillType != null) {
            structure.setAutofillType(autofillType.intValue());
        }
        if (editableText != null) {
            structure.setAutofillValue(AutofillValue.forText(KotlinHelpers.asText(editableText.text)));
        }
        // Applied after the editable text, so when both exist the contentData value is the one
        // left on the structure.
        if (contentData != null) {
            structure.setAutofillValue(contentData.value);
        }
        if (contentType != null) {
            String[] hints = ContentTypes.autofillHints(contentType);
            if (hints != null) {
                structure.setAutofillHints(hints);
            }
        }
        int id = node.semanticsId;
        // Bounds are looked up by semantics id; no entry, or a node whose nodeState is -4, leaves
        // the dimensions unset.
        LayoutNode boundsNode = (LayoutNode) boundsIndex.nodes.get(id);
        if (boundsNode != null && boundsNode.nodeState != -4) {
            BoundsBuffer buffer = boundsIndex.buffer;
            int slot = boundsIndex.indexOf(boundsNode);
            long[] data = (long[]) buffer.data;
            long topLeft = data[slot];
            long bottomRight = data[slot + 1];
            // Each bound is two packed longs: high 32 bits x, low 32 bits y. For topLeft (10,20)
            // and bottomRight (110,70) this gives left 10, top 20, width 100, height 50.
            int left = (int) (topLeft >> 32);
            int top = (int) topLeft;
            structure.setDimens(left, top, 0, 0, (int) (bottomRight >> 32) - left, (int) bottomRight - top);
        }
        if (selected != null) {
            structure.setSelected(selected);
        }
        // A toggle state decides checked directly; otherwise a selected flag marks it checkable
        // unless the role's value is 4.
        if (toggleState != null) {
            structure.setCheckable(true);
            structure.setChecked(toggleState == ToggleState.On);
        } else if (selected != null && (role == null || role.value != 4)) {
            structure.setCheckable(true);
            structure.setChecked(selected);
        }
        // Only the first hint of the sensitive content type is compared against this node's hints;
        // when that hint list is empty, control skips to the noSuchElement call at the end and
        // nothing below is applied.
        String[] sensitiveHints = ContentTypes.autofillHints(ContentTypeDefaults.sensitiveType);
        if (sensitiveHints.length != 0) {
            String firstHint = sensitiveHints[0];
            String[] hints;
            boolean hintMatches = contentType != null && (hints = ContentTypes.autofillHints(contentType)) != null
                    && ArrayUtils.indexOf(firstHint, hints) >= 0;
            boolean passwordLike = password || hintMatches;
            // Since sensitive starts as true, data is reported sensitive unless the node carried
            // sensitiveData false and is not password-like.
            structure.setDataIsSensitive(passwordLike || sensitive);
            // Maps a transparent outer coordinator to 4 (View.INVISIBLE) and anything else to 0
            // (View.VISIBLE).
            structure.setVisibility(!((NodeCoordinator) node.nodes.outerCoordinator).isTransparent() ? 0 : 4);
            if (textList != null) {
                // Every text entry is followed by a newline, so ["a", "b"] becomes "a\nb\n" with a
                // trailing line break.
                int size = textList.size();
                String joined = "";
                for (int i = 0; i < size; i++) {
                    String text = ((AnnotatedText) textList.get(i)).text;
                    joined = joined + text + "\n";
                }
                structure.setText(joined);
                structure.setClassName("android.widget.TextView");
            }
            // Class name precedence follows statement order: text sets TextView, a leaf node with
            // a mappable role overrides that, and editable nodes finally become EditText.
            if (((ChildList) node.getChildren()).isEmpty() && role != null) {
                String className = RoleNames.toClassName(role.value);
                if (className != null) {
                    structure.setClassName(className);
                }
            }
            if (editable) {
                structure.setClassName("android.widget.EditText");
                // setMaxTextLength exists only from API 28, so older devices skip it even when a
                // limit was read.
                if (Build.VERSION.SDK_INT >= 28 && maxLength != null) {
                    structure.setMaxTextLength(maxLength.intValue());
                }
                if (passwordLike) {
                    AutofillCompat.applySensitiveInput(structure);
                }
            }
            if (Build.VERSION.SDK_INT >= 35 && extraValue != null) {
                AutofillApi35.apply();
            }
            return;
        }
        // Reached only when the sensitive content type yields no hints.
        SharedFunctions.noSuchElement("Array is empty.");
    }

    /**
     * Replaces {@code target} with {@code left} multiplied by {@code target} (4x4, row-major).
     */
    public static final void preMultiply(float[] target, float[] left) {
        // All sixteen products are computed into locals before any write, because target is also
        // an operand; writing in place would feed already-replaced entries into later dot
        // products.
        float m00 = dotRowColumn(left, 0, target, 0);
        float m01 = dotRowColumn(left, 0, target, 1);
        float m02 = dotRowColumn(left, 0, target, 2);
        float m03 = dotRowColumn(left, 0, target, 3);
        float m10 = dotRowColumn(left, 1, target, 0);
        float m11 = dotRowColumn(left, 1, target, 1);
        float m12 = dotRowColumn(left, 1, target, 2);
        float m13 = dotRowColumn(left, 1, target, 3);
        float m20 = dotRowColumn(left, 2, target, 0);
        float m21 = dotRowColumn(left, 2, target, 1);
        float m22 = dotRowColumn(left, 2, target, 2);
        float m23 = dotRowColumn(left, 2, target, 3);
        float m30 = dotRowColumn(left, 3, target, 0);
        float m31 = dotRowColumn(left, 3, target, 1);
        float m32 = dotRowColumn(left, 3, target, 2);
        float m33 = dotRowColumn(left, 3, target, 3);
        target[0] = m00;
        target[1] = m01;
        target[2] = m02;
        target[3] = m03;
        target[4] = m10;
        target[5] = m11;
        target[6] = m12;
        target[7] = m13;
        target[8] = m20;
        target[9] = m21;
        target[10] = m22;
        target[11] = m23;
        target[12] = m30;
        target[13] = m31;
        target[14] = m32;
        target[15] = m33;
    }

    /**
     * The scratch array is overwritten with a pure translation and then multiplied onto target
     * from the left, so the caller's buffer is reused and nothing is allocated here.
     */
    public static final void preTranslate(float[] target, float x, float y, float[] scratch) {
        MatrixOps.reset(scratch);
        MatrixOps.translate(scratch, x, y);
        preMultiply(target, scratch);
    }

    /**
     * Missing keys and JSON null both give "", any other value its toString, so a number 5 becomes
     * "5".
     */
    public static String optStringValue(String str, JSONObject jSONObject) {
        Object opt = jSONObject.opt(str);
        String result = null;
        if (opt != null) {
            if (opt.equals(JSONObject.NULL)) {
                opt = null;
            }
            if (opt != null) {
                result = opt.toString();
            }
        }
        return result == null ? "" : result;
    }

    public static final long durationFromIntUnit(int value, TimeUnitWrapper timeUnitWrapper) {
        // For units no larger than seconds an int never overflows the nanosecond range: the
        // largest int in seconds is about 2.1e18 ns, below the 4.6e18 bound, so the value is kept
        // as nanoseconds shifted left, low bit 0.
        if (timeUnitWrapper.compareTo(TimeUnitWrapper.SECONDS) <= 0) {
            long convert = TimeUnit.NANOSECONDS.convert(value, timeUnitWrapper.timeUnit);
            return convert << 1;
        }
        return durationFromLongUnit(value, timeUnitWrapper);
    }

    public static final long durationFromLongUnit(long j, TimeUnitWrapper timeUnitWrapper) {
        TimeUnit timeUnit = timeUnitWrapper.timeUnit;
        TimeUnit timeUnit2 = TimeUnit.NANOSECONDS;
        // The largest nanosecond count allowed, expressed in the caller's unit; values within
        // ±that bound are stored as nanoseconds, e.g. 3 seconds becomes 3,000,000,000 ns and is
        // encoded as 6,000,000,000.
        long convert = timeUnit.convert(4611686018426999999L, timeUnit2);
        if (-convert <= j && j <= convert) {
            long nanos = timeUnit2.convert(j, timeUnit);
            return nanos << 1;
        }
        // Too large for nanoseconds: units of milliseconds or coarser are converted to
        // milliseconds on the absolute value and the sign is reapplied, with Long.MIN_VALUE nudged
        // up by one first because its absolute value does not fit in a long.
        if (timeUnitWrapper.compareTo(TimeUnitWrapper.MILLISECONDS) >= 0) {
            long sign = Long.signum(j);
            return packDuration(CoroutineLaunchers.convertToMillis(
                    Math.abs(j < -9223372036854775807L ? -9223372036854775807L : j), timeUnitWrapper) * sign);
        }
        // Remaining case, units finer than milliseconds, converts down to milliseconds and clamps
        // into the infinite range before packing.
        return packDuration(MathUtils.coerceIn(TimeUnit.MILLISECONDS.convert(j, timeUnit), -4611686018427387903L,
                4611686018427387903L));
    }

    /**
     * Scans the array stored under str2 in order and returns the effective_ad_unit_id of the first
     * rule whose including patterns match str and whose excluding patterns do not; a rule with no
     * including array never matches, one with no excluding array excludes nothing, and no match or
     * null input yields "".
     */
    public static String findEffectiveAdUnitId(JSONObject jSONObject, String str, String str2) {
        if (jSONObject != null) {
            JSONArray optJSONArray = jSONObject.optJSONArray(str2);
            if (optJSONArray != null) {
                for (int i = 0; i < optJSONArray.length(); i++) {
                    JSONObject optJSONObject = optJSONArray.optJSONObject(i);
                    if (optJSONObject != null) {
                        JSONArray optJSONArray2 = optJSONObject.optJSONArray("including");
                        JSONArray optJSONArray3 = optJSONObject.optJSONArray("excluding");
                        if (matchesAnyRegex(optJSONArray2, str) && !matchesAnyRegex(optJSONArray3, str)) {
                            return optJSONObject.optString("effective_ad_unit_id", "");
                        }
                    }
                }
            }
        }
        return "";
    }

    /**
     * Maps 0..5 to 2..7, i.e. index plus two; every other input, negative or above 5, gives 8.
     */
    public static int indexToCode(int i) {
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i != 4) {
                            if (i != 5) {
                                return 8;
                            }
                            return 7;
                        }
                        return 6;
                    }
                    return 5;
                }
                return 4;
            }
            return 3;
        }
        return 2;
    }

    /**
     * lookingAt anchors a pattern at the start of str but not at its end, so "abc" matches
     * "abcdef" and not "xabc"; when the config flag is on, flag 2 (Pattern.CASE_INSENSITIVE) is
     * added.
     */
    public static boolean matchesAnyRegex(JSONArray optJSONArray, String str) {
        if (optJSONArray != null && str != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                String optString = optJSONArray.optString(i);
                try {
                    c75.Flag flag = ConfigKeys.caseInsensitiveMatching;
                    if ((((Boolean) AdsConfig.instance.flags.get(flag)).booleanValue() ? Pattern.compile(optString, 2)
                            : Pattern.compile(optString)).matcher(str).lookingAt()) {
                        return true;
                    }
                } catch (PatternSyntaxException e) {
                    AppHolder.instance.errorReporter.report("RtbAdapterMap.hasAtleastOneRegexMatch", e);
                }
            }
        }
        return false;
    }

    /**
     * Reads a table of 18-byte entries; an entry starting with -1 ends the table early.
     */
    public static SeekTable parseSeekTable(ParsableBytes data) {
        // Skips one leading byte, then reads a 24-bit body length; each entry is an 8-byte
        // position, an 8-byte offset and 2 ignored bytes, so a length of 54 holds 3 entries.
        data.skipBytes(1);
        int length = data.readUnsignedInt24();
        long start = data.position;
        long size = length;
        int count = length / 18;
        long[] positions = new long[count];
        long[] offsets = new long[count];
        for (int i = 0; i < count; i++) {
            long position = data.readLong();
            // A position of -1 ends the table early and both arrays are trimmed to the entries
            // read so far.
            if (position == -1L) {
                positions = Arrays.copyOf(positions, i);
                offsets = Arrays.copyOf(offsets, i);
                break;
            }
            positions[i] = position;
            offsets[i] = data.readLong();
            data.skipBytes(2);
        }
        // Always jumps to the end of the declared body, covering both an early stop and leftover
        // bytes, e.g. length 40 gives 2 entries (36 bytes) and 4 skipped bytes.
        data.skipBytes((int) (start + size - data.position));
        return new SeekTable(positions, offsets, (byte) 16);
    }

    /**
     * Fills each %s with the next argument in order; placeholders beyond the arguments stay
     * literal, and surplus arguments are appended in brackets, so ("x %s", 1, 2, 3) gives "x 1 [2,
     * 3]" and ("a %s b %s", 1) gives "a 1 b %s".
     */
    public static String lenientFormat(String template, Object... args) {
        int length = args.length;
        int templateLength = template.length();
        // Capacity guesses 16 characters per argument on top of the template.
        StringBuilder builder = new StringBuilder(templateLength + (length << 4));
        int argIndex = 0;
        int start = 0;
        int argCount;
        while (true) {
            argCount = args.length;
            if (argIndex >= argCount) {
                break;
            }
            int placeholder = template.indexOf("%s", start);
            if (placeholder == -1) {
                break;
            }
            builder.append(template, start, placeholder);
            builder.append(lenientToString(args[argIndex]));
            start = placeholder + 2;
            argIndex++;
        }
        builder.append(template, start, template.length());
        if (argIndex < argCount) {
            String separator = " [";
            while (argIndex < args.length) {
                builder.append(separator);
                builder.append(lenientToString(args[argIndex]));
                argIndex++;
                separator = ", ";
            }
            builder.append(']');
        }
        return builder.toString();
    }

    /**
     * Never lets a throwing toString escape: the failure is logged as a warning and replaced by
     * "<Class@hexhash threw ExceptionClass>".
     */
    public static String lenientToString(Object o) {
        if (o == null) {
            return "null";
        }
        try {
            return o.toString();
        } catch (Exception e) {
            String name = o.getClass().getName();
            String hash = Integer.toHexString(System.identityHashCode(o));
            int length = name.length();
            int hashLength = String.valueOf(hash).length();
            String objectToString = StringJoin.concat(new StringBuilder(length + 1 + hashLength), name, "@", hash);
            Logger.getLogger("com.google.common.base.Strings")
                    .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                            "Exception during lenientFormat for ".concat(objectToString), e);
            String exceptionName = e.getClass().getName();
            // The 8 extra characters cover "<" and " threw "; the +1 below covers the closing ">".
            int prefixLength = objectToString.length() + 8;
            int exceptionLength = exceptionName.length();
            StringBuilder builder = new StringBuilder(prefixLength + exceptionLength + 1);
            SharedUtils.appendAll(builder, "<", objectToString, " threw ", exceptionName);
            return builder.append(">").toString();
        }
    }

    /**
     * Shows a latency in milliseconds as text plus three bars: under 150 gives the positive color
     * and 3 filled bars, 150 to 299 the warning color and 2, 300 or more the negative color and 1,
     * and null the negative color, 0 bars and a dash. For 220 the row shows "220 ms" with two bars
     * in the warning color.
     */
    public static final void LatencyIndicator(Integer num, y71 composer, int changed) {
        composer.startRestartGroup(2026953227);
        boolean numChanged = composer.changed(num);
        int filledBars = 2;
        // Bit value 4 marks num as changed and 2 as unchanged; the body is skipped only when the
        // low bits equal 2 and the caller did not force bit 0.
        int dirty = changed | (numChanged ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            bh2 colors = (bh2) composer.consume(rp3.a);
            // The color and bar count below use the same 150 and 300 thresholds, so text and bars
            // always agree.
            long color = num == null ? colors.negativeColor
                    : num.intValue() < 150 ? colors.positiveColor
                            : num.intValue() < 300 ? colors.warningColor : colors.negativeColor;
            if (num == null) {
                filledBars = 0;
            } else if (num.intValue() < 150) {
                filledBars = 3;
            } else if (num.intValue() >= 300) {
                filledBars = 1;
            }
            dy alignment = mz0.E;
            e02 rowPolicy = zy2.a(ge4.t, alignment, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            cj2 localMap = composer.currentLocalMap();
            s32 baseModifier = s32.a;
            v32 modifier = ha4.B(composer, baseModifier);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            gd1 factory = po1.l0;
            // A node is created on first insertion and reused on recomposition; the setters then
            // push measure policy, locals, key hash and modifier into it.
            if (inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            l90 setPolicy = mz0.T;
            Setters.set(setPolicy, composer, rowPolicy);
            l90 setLocals = mz0.S;
            Setters.set(setLocals, composer, localMap);
            Integer keyHashValue = keyHash;
            l90 setKeyHash = mz0.U;
            Setters.set(setKeyHash, composer, keyHashValue);
            Setters.applyKeyHash(composer);
            l90 setModifier = mz0.R;
            Setters.set(setModifier, composer, modifier);
            TextLabels.text(num == null ? "\u2014" : num + " ms", null, color, 0L, null, null, 0L, null, 0L, 0, false, 0,
                    0, ((uz1) composer.consume(wz1.a)).b.l, composer, 0, 0,
                    131066);
            v32 barsModifier = cg0.Y(baseModifier, 5.0F, 0.0F, 0.0F, 0.0F, 14);
            dy barAlignment = ComposeKeys.bottom;
            e02 barsPolicy = zy2.a(new so(2.0F, true, new c((byte) 3)),
                    barAlignment, composer, 54);
            int barsKeyHash = Long.hashCode(composer.compoundKeyHash);
            cj2 barsLocalMap = composer.currentLocalMap();
            v32 barsMaterialized = ha4.B(composer, barsModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Setters.set(setPolicy, composer, barsPolicy);
            Setters.set(setLocals, composer, barsLocalMap);
            SharedUtils.setCompositeHash(barsKeyHash, composer, setKeyHash, composer);
            Setters.set(setModifier, composer, barsMaterialized);
            composer.startReplaceGroup(-2125038172);
            // Bar heights come from bar * 3 + 5, giving 5, 8 and 11; bars with an index below
            // filledBars take the latency color, the rest the inactive color.
            for (int bar = 0; bar < 3; bar++) {
                v32 barSize = Sizes.size(baseModifier, 3.0F, bar * 3 + 5);
                long barColor;
                if (bar < filledBars) {
                    barColor = color;
                } else {
                    barColor = colors.inactiveColor;
                }
                Icons.box(CanvasDrawers.background(barSize, barColor, CornerShapes.rounded(2.0F)), composer, 0);
            }
            // Closes the replace group, then the bar row, then the outer row, in reverse order of
            // opening.
            composer.endGroup(false);
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        qs2 handle = composer.endRestartGroup();
        if (handle != null) {
            // The restart handle re-invokes this composable with the same arguments when it is
            // invalidated.
            handle.d = new LatencyIndicatorRestart(changed, num);
        }
    }

    /**
     * Builds the location picker bottom sheet: it collects the location, selection, connection,
     * status, premium, favorite, recent and latency streams as state, groups locations into titled
     * sections filtered by a search query, and hands everything to the sheet content.
     */
    public static final void LocationFilterSection(p61 onDismiss, y71 composer, int changed) {
        Integer allLocationRes = R.string.all_location;
        Integer recommendedRes = R.string.recommended;
        composer.startRestartGroup(530952577);
        int dirty = changed | (composer.changedInstance(onDismiss) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            ServerStore store = AppState.servers();
            LocationState state = store.state;
            bh2 colors = (bh2) composer.consume(rp3.a);
            // Remember pattern used throughout: a slot holding the empty sentinel means first
            // composition, so the value is created once and stored for later passes.
            Object confirmValue = composer.rememberedValue();
            ro7 empty = ComposerDefaults.empty;
            if (confirmValue == empty) {
                confirmValue = new ConfirmChange((byte) 24);
                composer.updateRememberedValue(confirmValue);
            }
            r61 confirmChange = (r61) confirmValue;
            // The sheet is limited to Hidden and Expanded, with confirmChange consulted on value
            // changes.
            UiState sheetState = Animations.rememberSheetState(
                    Qualifiers.setOf(new ModalBottomSheetValue[]{ModalBottomSheetValue.Hidden, ModalBottomSheetValue.Expanded}),
                    confirmChange, composer, 196992, 24);
            Object scopeValue = composer.rememberedValue();
            if (scopeValue == empty) {
                scopeValue = EffectRunner.createScope(composer);
                composer.updateRememberedValue(scopeValue);
            }
            CoroutineWrapper scope = (CoroutineWrapper) scopeValue;
            nf3 locations = kl5.k((StateFlow) state.locationList, composer);
            nf3 selection = kl5.k((StateFlow) state.selectionFlow, composer);
            nf3 connection = kl5.k((StateFlow) state.connectionFlow, composer);
            nf3 status = kl5.k((StateFlow) state.statusFlow, composer);
            nf3 premium = kl5.k(store.settings.isPremium, composer);
            Object[] noInputs = new Object[0];
            Object searchInit = composer.rememberedValue();
            if (searchInit == empty) {
                searchInit = new SearchTextInit((byte) 5);
                composer.updateRememberedValue(searchInit);
            }
            // The search text is remembered with no input keys, so it is created once by
            // SearchTextInit and then kept.
            nf3 searchText = (nf3) f18.z(noInputs, (p61) searchInit, composer);
            Context context = (Context) composer.consume(AndroidLocals.context);
            // The locations effect is rebuilt when the location state or store state changes, so
            // LaunchedEffect restarts with a fresh block only then.
            boolean locationsChanged = composer.changed(locations) | composer.changedInstance(state);
            Object effectValue = composer.rememberedValue();
            if (locationsChanged || effectValue == empty) {
                effectValue = new LocationsEffect(state, locations, null, (byte) 12);
                composer.updateRememberedValue(effectValue);
            }
            SuspendBlock effect = (SuspendBlock) effectValue;
            Unit unit = Unit.INSTANCE;
            EffectRunner.launchedEffect(effect, composer, unit);
            Object disposeValue = composer.rememberedValue();
            if (disposeValue == empty) {
                disposeValue = new DisposeLambda((byte) 12);
                composer.updateRememberedValue(disposeValue);
            }
            qa7.a(unit, (r61) disposeValue, composer);
            // Fails here when the latency tracker was never initialized, before latencies are
            // read.
            LatencyTracker latencyTracker = AppState.latency;
            if (latencyTracker == null) {
                Checks.throwUninitializedProperty("latency");
                throw null;
            }
            nf3 latencies = kl5.k((StateFlow) latencyTracker.latencies, composer);
            List currentLocations = (List) locations.getValue();
            boolean locationsStateChanged = composer.changed(locations);
            Object sortEffectValue = composer.rememberedValue();
            if (locationsStateChanged || sortEffectValue == empty) {
                sortEffectValue = new SortEffect(locations, null, (byte) 3);
                composer.updateRememberedValue(sortEffectValue);
            }
            // Keyed on the current list value, so this effect restarts whenever the list itself
            // changes.
            EffectRunner.launchedEffect((SuspendBlock) sortEffectValue, composer, currentLocations);
            nf3 favorites = kl5.k((StateFlow) state.favoriteIds, composer);
            nf3 recent = kl5.k((StateFlow) state.recentLocations, composer);
            // The sort-by-ping preference is read once on first composition; later changes live
            // only in this state and are not reread from preferences here.
            Object sortValue = composer.rememberedValue();
            if (sortValue == empty) {
                sortValue = KotlinHelpers.mutableStateOf(
                        ((SharedPreferences) AppState.preferences().prefs).getBoolean("sort_by_ping", false));
                composer.updateRememberedValue(sortValue);
            }
            nf3 sortByPing = (nf3) sortValue;
            Object toggleValue = composer.rememberedValue();
            if (toggleValue == empty) {
                toggleValue = KotlinHelpers.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(toggleValue);
            }
            nf3 toggleState = (nf3) toggleValue;
            List locationValue = (List) locations.getValue();
            boolean isPremium = (Boolean) premium.getValue();
            String query = (String) searchText.getValue();
            Set favoriteIds = (Set) favorites.getValue();
            List recentList = (List) recent.getValue();
            boolean sortEnabled = (Boolean) sortByPing.getValue();
            Map latencyMap = (Map) latencies.getValue();
            // Any change in locations, premium, query, favorites, recents, sort choice or
            // latencies rebuilds the sections; otherwise the remembered list is reused.
            boolean inputsChanged = composer.changed(locationValue) | composer.changedBoolean(isPremium)
                    | composer.changed(query) | composer.changed(favoriteIds) | composer.changed(recentList)
                    | composer.changedBoolean(sortEnabled) | composer.changed(latencyMap);
            Object sectionsValue = composer.rememberedValue();
            if (inputsChanged || sectionsValue == empty) {
                // The All section always starts with the fastest entry, followed by PREMIUM-type
                // locations.
                ArrayList allLocations = ListUtils.plus(ListFactory.listOf(LocationInfo.fastest),
                        filterLocationsByType(locations, LocationType.PREMIUM));
                boolean premiumNow = (Boolean) premium.getValue();
                LocationType recommendedType = LocationType.RECOMMENDED;
                List baseSections;
                // Premium users see Recommended and All; others see Free first, which starts with
                // the optimized entry, then Recommended and All.
                if (premiumNow) {
                    PairValue[] sections = new PairValue[2];
                    ArrayList recommended = filterLocationsByType(locations, recommendedType);
                    sections[0] = new PairValue(recommendedRes, recommended);
                    sections[1] = new PairValue(allLocationRes, allLocations);
                    baseSections = ListFactory.listOfArray(sections);
                } else {
                    PairValue[] sections = new PairValue[3];
                    Integer freeRes = R.string.free;
                    ArrayList free = ListUtils.plus(ListFactory.listOf(LocationInfo.optimized),
                            filterLocationsByType(locations, LocationType.FREE));
                    sections[0] = new PairValue(freeRes, free);
                    ArrayList recommended = filterLocationsByType(locations, recommendedType);
                    sections[1] = new PairValue(recommendedRes, recommended);
                    sections[2] = new PairValue(allLocationRes, allLocations);
                    baseSections = ListFactory.listOfArray(sections);
                }
                List topSections;
                // Favorites, sorted, and recent locations are offered only while the search is
                // blank; any query drops both sections.
                if (TextChecks.isBlank((String) searchText.getValue())) {
                    Integer favoritesRes = R.string.favorites;
                    Iterable all = (List) locations.getValue();
                    ArrayList favoriteLocations = new ArrayList<>();
                    for (Object item : all) {
                        LocationInfo location = (LocationInfo) item;
                        if (((Set) favorites.getValue()).contains(location.id)) {
                            favoriteLocations.add(item);
                        }
                    }
                    PairValue[] sections = new PairValue[2];
                    List sortedFavorites = ListUtils.sortedWith(favoriteLocations, new LocationComparator((byte) 10));
                    sections[0] = new PairValue(favoritesRes, sortedFavorites);
                    Integer recentRes = R.string.recent_locations;
                    List recentValue = (List) recent.getValue();
                    sections[1] = new PairValue(recentRes, recentValue);
                    topSections = ListFactory.listOfArray(sections);
                } else {
                    topSections = EmptyList.INSTANCE;
                }
                ArrayList combined = ListUtils.plus(topSections, baseSections);
                ArrayList filteredSections = new ArrayList<>(CollectionUtils.sizeOrDefault(combined, 10));
                int size = combined.size();
                int index = 0;
                while (index < size) {
                    Object element = combined.get(index);
                    index++;
                    PairValue section = (PairValue) element;
                    int titleRes = ((Number) section.first).intValue();
                    Iterable sectionItems = (List) section.second;
                    Integer title = titleRes;
                    ArrayList matching = new ArrayList<>();
                    for (Object item : sectionItems) {
                        LocationInfo location = (LocationInfo) item;
                        // With a non-blank query an item is kept when either its raw name or its
                        // localized name, looked up by name in LocationNames, contains the query;
                        // names with no string resource compare as "".
                        if (!TextChecks.isBlank((String) searchText.getValue())) {
                            Number nameRes = (Integer) LocationNames.LOCATIONS.get(location.name);
                            String string;
                            if (nameRes != null) {
                                string = context.getString(nameRes.intValue());
                            } else {
                                string = null;
                            }
                            if (string == null) {
                                string = "";
                            }
                            if (!TextChecks.containsText(location.name, (String) searchText.getValue(), true)
                                    && !TextChecks.containsText(string, (String) searchText.getValue(), true)) {
                                continue;
                            }
                        }
                        matching.add(item);
                    }
                    if ((Boolean) sortByPing.getValue()) {
                        // Sorting by ping wraps items in indexed entries, sorts by the latency
                        // selector then the second selector, and unwraps back to LocationInfo in
                        // that order.
                        FilterSequence indexed = new FilterSequence(new Wrapper(matching, (byte) 9), (byte) 0);
                        r61[] selectors = {new Affinity(latencies, (byte) 9), new DisposeLambda((byte) 13)};
                        Iterable sorted = ListUtils.sortedWith(indexed, new Sorter(selectors, (byte) 0));
                        matching = new ArrayList<>(CollectionUtils.sizeOrDefault(sorted, 10));
                        for (IndexedEntry entry : (Iterable<IndexedEntry>) sorted) {
                            matching.add((LocationInfo) entry.value);
                        }
                    }
                    filteredSections.add(new PairValue(title, matching));
                }
                // Empty sections are dropped. With a blank query, no favorites and no recents,
                // non-premium users see Free, Recommended and All; Free is never empty then
                // because it always holds the optimized entry.
                ArrayList nonEmptySections = new ArrayList<>();
                sectionsValue = nonEmptySections;
                int sectionCount = filteredSections.size();
                int sectionIndex = 0;
                while (sectionIndex < sectionCount) {
                    Object element = filteredSections.get(sectionIndex);
                    sectionIndex++;
                    if (!((Collection) ((PairValue) element).second).isEmpty()) {
                        nonEmptySections.add(element);
                    }
                }
                composer.updateRememberedValue(sectionsValue);
            }
            List sections = (List) sectionsValue;
            long background = colors.surfaceColor;
            // Top corners are rounded at 32 and the bottom corners left square; the content lambda
            // receives all collected state and the section list.
            SheetComponents.bottomSheet(onDismiss, null, sheetState, 0.0F, false,
                    new RoundedShape(new CornerSize(32.0F), new CornerSize(32.0F), new CornerSize(0.0F), new CornerSize(0.0F)),
                    background, 0L, 0L, null, null, null,
                    SheetComponents.composableLambda(-1014207265,
                            new SheetContent(colors, searchText, scope, sheetState, onDismiss, toggleState, sortByPing,
                                    sections, premium, status, latencies, favorites, state, store, locations, selection,
                                    connection),
                            composer),
                    composer, dirty & 0xe);
        } else {
            composer.skipToGroupEnd();
        }
        qs2 handle = composer.endRestartGroup();
        if (handle != null) {
            handle.d = new LocationSectionRestart(onDismiss, changed, (byte) 8);
        }
    }

    /**
     * Launches the sheet collapse on the given scope and calls onDismiss once that job completes,
     * whether it finishes normally or is cancelled.
     */
    public static final void launchSheetCollapse(CoroutineWrapper scope, UiState sheetState, p61 onDismiss) {
        CoroutineLaunchers.launch(scope, null, new SheetCollapse(sheetState, null, (byte) 11), 3)
                .invokeOnCompletion(new Notifier(onDismiss, (byte) 3));
    }

    /**
     * Locations of the given type, sorted, without the special "optimized" and "fastest" entries.
     */
    public static final ArrayList filterLocationsByType(nf3 locations, LocationType locationType) {
        // Keeps only locations of the requested type and sorts them with the comparator variant
        // 11.
        Iterable value = (List) locations.getValue();
        ArrayList matching = new ArrayList<>();
        for (Object item : value) {
            if (((LocationInfo) item).getType() == locationType) {
                matching.add(item);
            }
        }
        Iterable sorted = ListUtils.sortedWith(matching, new LocationComparator((byte) 11));
        ArrayList result = new ArrayList<>();
        for (Object item : sorted) {
            LocationInfo location = (LocationInfo) item;
            String id = location.id;
            String name = location.name;
            String code = location.code;
            // Drops entries that resemble the special ones by id (the optimized id, the fastest id
            // or "403"), by code containing "optimized" or "fast", or by name containing "optimi"
            // or "fastest"; the picker prepends optimized and fastest itself, so each appears
            // once.
            if (!Checks.areEqual(id, LocationInfo.optimized.id) && !Checks.areEqual(id, "403")
                    && !TextMatch.hasPart(code, "optimized") && !TextChecks.containsText(name, "optimi", true)
                    && !Checks.areEqual(id, LocationInfo.fastest.id) && !TextMatch.hasPart(code, "fast")
                    && !TextChecks.containsText(name, "fastest", true)) {
                result.add(item);
            }
        }
        return result;
    }

    public static final void ServerItemRow(LocationInfo location, boolean isSelected, boolean isCurrent, Integer num,
            boolean showLatency, boolean showBadge, p61 onClick, p61 onLongClick, y71 composer, int i) {
        composer.startRestartGroup(1257499785);
        // Each parameter takes a three-bit field (4/2, 32/16, 256/128 and so on), in which the
        // higher value means changed and the lower means unchanged.
        int dirty = i | (composer.changed(location) ? 4 : 2) | (composer.changedBoolean(isSelected) ? 32 : 16)
                | (composer.changedBoolean(isCurrent) ? 256 : 128) | (composer.changed(num) ? 2048 : 1024)
                | (composer.changedBoolean(showLatency) ? 16384 : 8192)
                | (composer.changedBoolean(showBadge) ? 131072 : 65536)
                | (composer.changedInstance(onClick) ? 1048576 : 524288)
                | (composer.changedInstance(onLongClick) ? 8388608 : 4194304);
        // The mask picks the low two bits of every field; equality with 0x492492 means every
        // parameter reported unchanged and bit 0 is clear, so the body is skipped.
        if (composer.shouldExecute(dirty & 1, (0x492493 & dirty) != 4793490)) {
            FeedbackHandle feedback = (FeedbackHandle) composer.consume(Locals.feedback);
            bh2 colors = (bh2) composer.consume(rp3.a);
            v32 background = nx4.k(cg0.W(0.0F, 3.0F, 1, yb3.a),
                    ColorKeys.withAlpha(0.85F, colors.cardColor), CornerShapes.rounded(16.0F));
            // The click handler is rebuilt when the feedback instance changes or when the onClick
            // field equals 1048576, its changed value.
            boolean clickChanged = composer.changedInstance(feedback) | (0x380000 & dirty) == 1048576;
            Object clickValue = composer.rememberedValue();
            if (clickChanged || clickValue == ComposerDefaults.empty) {
                clickValue = new ClickHandler(feedback, onClick, (byte) 10);
                composer.updateRememberedValue(clickValue);
            }
            // The row is 58 tall, horizontally padded and drawn at 0.85 alpha while selected.
            v32 rowModifier = FadeModifiers.alpha(cg0.W(14.0F, 0.0F, 2,
                    Sizes.height(UiHelpers.combinedClickable(background, (p61) clickValue, onLongClick), 58.0F)),
                    isSelected ? 0.85F : 1.0F);
            dy alignment = mz0.E;
            e02 rowPolicy = zy2.a(new so(14.0F, true, new c((byte) 3)),
                    alignment, composer, 54);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            cj2 localMap = composer.currentLocalMap();
            v32 modifier = ha4.B(composer, rowModifier);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            gd1 factory = po1.l0;
            if (inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            l90 setPolicy = mz0.T;
            Setters.set(setPolicy, composer, rowPolicy);
            l90 setLocals = mz0.S;
            Setters.set(setLocals, composer, localMap);
            Integer keyHashValue = keyHash;
            l90 setKeyHash = mz0.U;
            Setters.set(setKeyHash, composer, keyHashValue);
            Setters.applyKeyHash(composer);
            l90 setModifier = mz0.R;
            Setters.set(setModifier, composer, modifier);
            LocationWidgets.flag(location.code, 34.0F, composer, 48);
            ep1 weight = new ep1(1.0F, true);
            e02 innerPolicy = zy2.a(ge4.t, alignment, composer, 48);
            int innerKeyHash = Long.hashCode(composer.compoundKeyHash);
            cj2 innerLocalMap = composer.currentLocalMap();
            v32 innerModifier = ha4.B(composer, weight);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Setters.set(setPolicy, composer, innerPolicy);
            Setters.set(setLocals, composer, innerLocalMap);
            SharedUtils.setCompositeHash(innerKeyHash, composer, setKeyHash, composer);
            Setters.set(setModifier, composer, innerModifier);
            ro3.b(LocationText.displayName(location.name, composer), new ep1(1.0F, false), 0L, 0L,
                    null, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 0, 24960, 241660);
            // Replace groups take distinct keys per branch, so showing or hiding the badge swaps
            // group identity instead of reusing slots.
            if (showBadge) {
                composer.startReplaceGroup(1916521160);
                nf1 icon = ComponentsUi.getPlaceholderState();
                long tint = colors.warningColor;
                IconView.draw(icon, null,
                        yb3.f(cg0.Y(s32.a, 6.0F, 0.0F, 0.0F, 0.0F, 14), 14.0F),
                        tint, composer, 432, 0);
            } else {
                composer.startReplaceGroup(1916622065);
            }
            composer.endGroup(false);
            composer.endGroup(true);
            if (showLatency) {
                composer.startReplaceGroup(1307521054);
                // Shifting right by 9 moves num's field (2048/1024) down to 4/2, the bits
                // LatencyIndicator reads for its own parameter.
                LatencyIndicator(num, composer, dirty >> 9 & 0xe);
            } else {
                composer.startReplaceGroup(1878463349);
            }
            composer.endGroup(false);
            // The trailing slot shows a loading indicator while selected, else a check icon in the
            // positive color for the current location, else nothing.
            if (isSelected) {
                composer.startReplaceGroup(1307522807);
                LocationWidgets.loadingIndicator(0, composer);
                composer.endGroup(false);
            } else if (isCurrent) {
                composer.startReplaceGroup(1307523975);
                IconView.draw(UiHelpers.checkIcon(), null, null, colors.positiveColor, composer, 48, 4);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1878603221);
                composer.endGroup(false);
            }
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        qs2 handle = composer.endRestartGroup();
        if (handle != null) {
            handle.d = new ServerItemRowRestart(location, isSelected, isCurrent, num, showLatency, showBadge,
                    onClick, onLongClick, i);
        }
    }

    /**
     * Shoelace formula over the first three (x, y) pairs; points (0,0), (4,0), (0,3) give 4 * 3 =
     * 12, halved to 6. Fewer than six values give 0 and extra values are ignored.
     */
    public static float triangleArea(float[] fArr) {
        if (fArr.length < 6) {
            return 0.0F;
        }
        float x1 = fArr[0];
        float y1 = fArr[1];
        float x2 = fArr[2];
        float y2 = fArr[3];
        float x3 = fArr[4];
        float y3 = fArr[5];
        float area = (x2 * y3 + (y1 * x3 + x1 * y2) - y2 * x3 - y1 * x2 - x1 * y3) * 0.5F;
        // Vertex order sets the sign, so the absolute value is returned.
        if (area < 0.0F) {
            return -area;
        }
        return area;
    }

    /**
     * Accepts a Boolean, any number whose int part is nonzero (so 0.5 gives false), or the strings
     * "true" in any case and "1"; "yes", other types and missing keys give false.
     */
    public static boolean optBooleanValue(String str, JSONObject jSONObject) {
        Object opt = jSONObject.opt(str);
        if (opt instanceof Boolean) {
            return (Boolean) opt;
        }
        if (opt instanceof Number) {
            return ((Number) opt).intValue() != 0;
        }
        if (opt instanceof String) {
            return ((String) opt).equalsIgnoreCase("true") || opt.equals("1");
        }
        return false;
    }

    /**
     * Walks up the node tree to the nearest responder node and lets it handle the request.
     */
    public static final Object dispatchToAncestorNodes(nm0 node, p61 block, ContinuationRef continuation) {
        // On an unattached node the walk is skipped and Unit is returned.
        if (((NodeBase) node).node.attached) {
            NodeBase base = (NodeBase) node;
            if (!base.node.attached) {
                Errors.fail("visitAncestors called on an unattached node");
            }
            // The search starts at the node's parent within its own chain, then moves to each
            // ancestor layout node, starting from its chain tail.
            NodeBase current = base.node.parent;
            LayoutNode layoutNode = LayoutHelpers.requireLayoutNode(node);
            NodeBase found;
            search: while (true) {
                found = null;
                if (layoutNode == null) {
                    break;
                }
                // The head's aggregate kind set tells whether any node in this chain carries the
                // 0x80000 kind bit, so chains without it are passed over without a per-node walk.
                if ((((NodeBase) layoutNode.nodes.head).aggregateKindSet & 0x80000) != 0) {
                    for (; current != null; current = current.parent) {
                        if ((current.kindSet & 0x80000) != 0) {
                            found = current;
                            NodeVector stack = null;
                            while (found != null) {
                                if (found instanceof ScrollResponder) {
                                    break search;
                                }
                                // A delegating node is expanded into its delegates carrying the
                                // bit: exactly one is followed at once, while several are pushed
                                // onto a stack of 16 initial slots and popped one by one.
                                if ((found.kindSet & 0x80000) != 0 && found instanceof DelegatingNodeBase) {
                                    NodeBase delegate = ((DelegatingNodeBase) found).delegate;
                                    int count = 0;
                                    for (; delegate != null; delegate = delegate.child) {
                                        if ((delegate.kindSet & 0x80000) != 0) {
                                            if (++count == 1) {
                                                found = delegate;
                                            } else {
                                                if (stack == null) {
                                                    stack = new NodeVector(new NodeBase[16]);
                                                }
                                                if (found != null) {
                                                    stack.add(found);
                                                    found = null;
                                                }
                                                stack.add(delegate);
                                            }
                                        }
                                    }
                                    if (count == 1) {
                                        continue;
                                    }
                                }
                                found = LayoutHelpers.popOrNull(stack);
                            }
                        }
                    }
                }
                layoutNode = layoutNode.getParent();
                if (layoutNode != null) {
                    NodeChain chain = layoutNode.nodes;
                    if (chain != null) {
                        current = (TailNode) chain.tail;
                        continue;
                    }
                }
                current = null;
            }
            // The first ScrollResponder found is the nearest one; when none exists the walk ends
            // with found null and Unit is returned.
            ScrollResponder responder = (ScrollResponder) found;
            if (responder != null) {
                NodeCoordinator coordinator = LayoutHelpers.requireCoordinator(node);
                Object result = responder.respond(coordinator, new BoundsProvider(block, coordinator, (byte) 12),
                        continuation);
                // A suspended result is passed back so the caller's coroutine suspends; any other
                // result becomes Unit.
                if (result == CoroutineState.COROUTINE_SUSPENDED) {
                    return result;
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Example: ("count", -3) throws with the message "count cannot be negative but was: -3"; zero
     * passes.
     */
    public static void checkNonNegative(int i, String str) {
        if (i < 0) {
            int capacity = str.length() + 40;
            String message = new StringBuilder(capacity).append(str).append(" cannot be negative but was: ").append(i)
                    .toString();
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Whether {@code ancestor} is a parent of {@code view} (a view is not its own ancestor).
     */
    public static final boolean isAncestor(View ancestor, View view) {
        // Parents are compared by reference; a view is not its own ancestor, and reaching the top
        // of the hierarchy returns false.
        if (!view.equals(ancestor)) {
            for (ViewParent parent = view.getParent(); parent != null; parent = parent.getParent()) {
                if (parent == ancestor) {
                    return true;
                }
            }
        }
        return false;
    }

    public static final ResourceLoader createDefaultLoader(Context context) {
        Cache cache = new Cache();
        context.getApplicationContext();
        // Below API 31 the mode is 0; otherwise DynamicSupport resolves it from the context.
        int mode = Build.VERSION.SDK_INT >= 31 ? DynamicSupport.instance.resolve(context) : 0;
        LoaderConfig config = new LoaderConfig(mode);
        return new ResourceLoader(cache, config);
    }

    public static final long currentThreadId() {
        return Thread.currentThread().getId();
    }

    /**
     * Dot product of row `row` of left with column `column` of right in row-major 4x4 layout: row
     * entries start at row * 4, column entries sit at column, 4 + column, 8 + column and 12 +
     * column.
     */
    public static final float dotRowColumn(float[] left, int row, float[] right, int column) {
        int offset = row << 2;
        float sum = left[offset] * right[column];
        float sum1 = left[offset + 1] * right[4 + column] + sum;
        float sum2 = left[offset + 2] * right[8 + column] + sum1;
        return left[offset + 3] * right[12 + column] + sum2;
    }

    /**
     * Shifts left and sets the low bit, marking a millisecond duration, e.g. 5 becomes 11;
     * nanosecond durations from the converters above keep the low bit 0.
     */
    public static final long packDuration(long j) {
        return (j << 1) + 1L;
    }

    /**
     * Missing ints default to 0, strings to "" and most flags go through the lenient reader; read
     * and pinnedClosed instead use JSONObject.optBoolean, which does not treat 1 as true.
     */
    public static Announcement parseAnnouncement(JSONObject object) {
        return new Announcement(object.optInt("id"), object.optInt("appId"), optBooleanValue("isPinned", object),
                optBooleanValue("isImportant", object), optStringValue("level", object),
                optStringValue("action", object), optBooleanValue("openInApp", object), optStringValue("title", object),
                optStringValue("description", object), optBooleanValue("hasButton", object),
                optStringValue("button", object), optStringValue("url", object), optBooleanValue("forAll", object),
                optStringValue("exclude", object), optStringValue("include", object),
                optStringValue("timestamp", object), optStringValue("expire", object),
                optStringValue("filteredDate", object), optStringValue("filteredVersion", object),
                object.optBoolean("read"), object.optBoolean("pinnedClosed"));
    }

    /**
     * Climbs from the view through its parents and returns the first lifecycle owner stored under
     * the view-tree tag; it stops with null once a parent is not a View.
     */
    public static final LifecycleOwner findLifecycleOwner(View view) {
        while (view != null) {
            Object tag = view.getTag(R.id.view_tree_lifecycle_owner);
            LifecycleOwner owner;
            if (tag instanceof LifecycleOwner) {
                owner = (LifecycleOwner) tag;
            } else {
                owner = null;
            }
            if (owner != null) {
                return owner;
            }
            ViewParent parent = Qualifiers.parentOf(view);
            if (parent instanceof View) {
                view = (View) parent;
                continue;
            }
            view = null;
        }
        return null;
    }

    /**
     * Reads the typography field from the theme value provided through the composition local.
     */
    public static uz1.Typography typography(y71 composer) {
        return ((uz1) composer.consume(wz1.a)).b;
    }

    public static final void handleCoroutineException(CoroutineContextRef context, Throwable exception) {
        // Each registered handler gets the exception; when one throws, the failure goes to the
        // thread's uncaught handler, wrapped with the original added as suppressed unless the
        // handler rethrew the same exception, and the loop moves on to the next handler.
        for (ExceptionHandler handler : (List<ExceptionHandler>) ExceptionHandlers.handlers) {
            try {
                handler.handle(context, exception);
            } catch (Throwable handlerError) {
                Throwable reported;
                if (exception == handlerError) {
                    reported = exception;
                } else {
                    reported = new RuntimeException("Exception while trying to handle coroutine exception", handlerError);
                    KotlinHelpers.addSuppressed(reported, exception);
                }
                Thread thread = Thread.currentThread();
                Thread.UncaughtExceptionHandler uncaughtExceptionHandler = thread.getUncaughtExceptionHandler();
                try {
                    uncaughtExceptionHandler.uncaughtException(thread, reported);
                } catch (Throwable ignored) {
                }
            }
        }
        // Afterwards the context is attached as a suppressed diagnostic and the original goes to
        // the thread's uncaught handler; errors from these last steps are discarded.
        try {
            KotlinHelpers.addSuppressed(exception, new DiagnosticException(context));
        } catch (Throwable ignored) {
        }
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = thread.getUncaughtExceptionHandler();
        try {
            uncaughtExceptionHandler.uncaughtException(thread, exception);
        } catch (Throwable ignored) {
        }
    }

    public static final void invalidateNode(NodeHandle node) {
        LayoutHelpers.layoutNodeOf(node).invalidate();
    }

    /**
     * Same placeholder filling and bracketed surplus arguments as lenientFormat, e.g. ("%s-%s",
     * "a") gives "a-%s".
     */
    public static String formatLenient(String template, Object... args) {
        int length = template.length();
        int capacity = (args.length << 4) + length;
        StringBuilder builder = new StringBuilder(capacity);
        int argIndex = 0;
        int start = 0;
        for (; argIndex < args.length; argIndex++) {
            int placeholder = template.indexOf("%s", start);
            if (placeholder == -1) {
                break;
            }
            builder.append(template, start, placeholder);
            builder.append(toStringLenient(args[argIndex]));
            start = placeholder + 2;
        }
        builder.append(template, start, template.length());
        if (argIndex < args.length) {
            String separator = " [";
            while (argIndex < args.length) {
                builder.append(separator);
                builder.append(toStringLenient(args[argIndex]));
                argIndex++;
                separator = ", ";
            }
            builder.append(']');
        }
        return builder.toString();
    }

    /**
     * Gives the same "<Class@hexhash threw ExceptionClass>" form as lenientToString, but logs
     * under a different logger name.
     */
    public static String toStringLenient(Object o) {
        if (o == null) {
            return "null";
        }
        try {
            return o.toString();
        } catch (Exception e) {
            String objectToString = new StringBuilder(o.getClass().getName()).append('@')
                    .append(Integer.toHexString(System.identityHashCode(o))).toString();
            Logger.getLogger("com.google.uploader.shaded.guava.base.Strings")
                    .log(Level.WARNING, "Exception during lenientFormat for ".concat(objectToString), e);
            return "<" + objectToString + " threw " + e.getClass().getName() + ">";
        }
    }

    public static final void observeReads(NodeBase node, p61 block) {
        // The observer scope is created on first use and kept on the node, so repeated calls reuse
        // one scope, and reads inside block trigger invalidateCallback for that scope.
        ObserverNodeScope scope = node.observerScope;
        if (scope == null) {
            scope = new ObserverNodeScope((ObserverNode) node);
            node.observerScope = scope;
        }
        SnapshotObserverRef snapshotObserver = ((AndroidOwnerView) LayoutHelpers.requireOwner(node)).getSnapshotObserver();
        ChangeCallback callback = ObserverNodeScope.invalidateCallback;
        snapshotObserver.observer.observeReads(scope, callback, block);
    }
}
