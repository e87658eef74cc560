/*
 * Gathers static helpers grouped by what they touch: Android process lookup, SQLite table checks
 * and file modes, JSON signals about view geometry that flags read through dy4.e switch on and
 * off, Opus header and packet arithmetic, task handles and blocking waits, walks over linked node
 * chains, and composable UI for announcements. Vector icons are built on first use and kept in
 * static fields such as errorIcon and scheduleIcon, so later calls return the same instance. The
 * announcement composables fetch their model from AppServices.announcementsViewModel(), and
 * handleAction turns an announcement's action string into opening a link, changing screen, or
 * nothing. whenAll and both await methods attach listeners the same way: through task.d and
 * task.c, and through an s17 added to task.b, followed by task.q().
 */
package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalmedor.greennet.R;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Abstract, and its members are almost all static, so callers use it through its static methods or
 * a subclass; the three instance methods are defaults a subclass can override.
 */
public abstract class ApplicationUtils implements Viewable {
    /**
     * Cache for the error-level icon built in getStatusIcon; null until that branch first runs,
     * then reused by every later call.
     */
    public static nf1 errorIcon;
    public static rc cachedValue;
    public static aa cachedEntry;
    public static n30 cachedSettings;
    /**
     * Cache for the icon built by getScheduleIcon; the first call fills it and every later call
     * returns it unchanged.
     */
    public static nf1 scheduleIcon;
    public static final int UNSET = 0;
    public static final g90 defaultLambda = new g90(-1759434350, false, new l90((byte) 19));
    public static final d77 completingAlready = new d77("COMPLETING_ALREADY", (byte) 3);
    public static final d77 completingWaitingChildren = new d77("COMPLETING_WAITING_CHILDREN", (byte) 3);
    public static final d77 completingRetry = new d77("COMPLETING_RETRY", (byte) 3);
    public static final d77 tooLateToCancel = new d77("TOO_LATE_TO_CANCEL", (byte) 3);
    public static final d77 sealed = new d77("SEALED", (byte) 3);
    public static final su0 emptyInactive = new su0(false);
    public static final su0 emptyActive = new su0(true);
    public static final sd status1000 = new sd(1000);

    static {
        new sd(1007);
    }

    public static final sd status1008 = new sd(1008);

    static {
        new sd(1002);
    }

    /**
     * One shared zero-length array; an empty array has no elements to change, so the same instance
     * can be handed out wherever an empty stack trace is needed.
     */
    public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];
    public static final c25 sharedInstance = new c25((byte) 0);
    public static final vy5 sharedDefaults = new vy5((byte) 19);
    public static final m56 sharedPlaceholder = new m56((byte) 29);

    /**
     * Builds a new TaskHandle and passes exception to task.n before returning it, the failing
     * counterpart of completedTask, which passes its value to task.l instead.
     */
    public static TaskHandle failedTask(Exception exception) {
        TaskHandle task = new TaskHandle();
        task.n(exception);
        return task;
    }

    /**
     * Does nothing by default; a subclass may override it.
     */
    public void reset() {}

    /**
     * Returns one zo2 per running process that shares this app's uid, in the order ActivityManager
     * reports them. Each zo2 gets the process name, pid and importance, and as fourth argument
     * ok1.u applied to that name and the application's own processName. Processes of other uids
     * are filtered out before mapping, so the result can be empty.
     */
    public static ArrayList getSameUidProcesses(Context context) {
        // Calling getClass on a null context throws NullPointerException here, before any service
        // lookup.
        context.getClass();
        int uid = context.getApplicationInfo().uid;
        String processName = context.getApplicationInfo().processName;

        // The service is tested with instanceof rather than cast, so an unexpected object is
        // treated like no service at all.
        Object systemService = context.getSystemService("activity");
        ActivityManager activityManager = systemService instanceof ActivityManager ? (ActivityManager) systemService : null;

        List runningAppProcesses;
        // A missing ActivityManager and a null process list both fall back to xu0.t instead of
        // failing.
        if (activityManager == null || (runningAppProcesses = activityManager.getRunningAppProcesses()) == null) {
            runningAppProcesses = xu0.t;
        }

        ArrayList processes = d60.u0(runningAppProcesses);
        ArrayList sameUidProcesses = new ArrayList();
        for (Object process : processes) {
            if (((ActivityManager.RunningAppProcessInfo) process).uid == uid) {
                sameUidProcesses.add(process);
            }
        }
        // Capacity comes from e60.o0; the loop then adds exactly one zo2 for each same-uid entry,
        // keeping their order.
        ArrayList result = new ArrayList(e60.o0(sameUidProcesses, 10));
        for (Object process : sameUidProcesses) {
            ActivityManager.RunningAppProcessInfo processInfo = (ActivityManager.RunningAppProcessInfo) process;
            // A process entry with a null name makes Objects.requireNonNull throw
            // NullPointerException, which aborts the whole list.
            result.add(new zo2(Objects.requireNonNull(processInfo.processName), processInfo.pid, processInfo.importance, ok1.u(processInfo.processName, processName)));
        }
        return result;
    }

    /**
     * Looks up this process by comparing Process.myPid() with the b field of each zo2 from
     * getSameUidProcesses and returns the first hit; when none matches, a fresh zo2 for the
     * current pid is built instead.
     */
    public static zo2 getCurrentProcessInfo(Context context) {
        context.getClass();
        int myPid = android.os.Process.myPid();
        ArrayList sameUidProcesses = getSameUidProcesses(context);
        zo2 currentProcess = null;
        for (Object process : sameUidProcesses) {
            if (((zo2) process).b == myPid) {
                currentProcess = (zo2) process;
                break;
            }
        }
        // Fallback name chain: above API 33 Process.myProcessName(); on API 28 to 33
        // Application.getProcessName() when non-null; otherwise, including below API 28, u84.q(),
        // and an empty name when that is null too. For example API 30 with a null getProcessName()
        // falls through to u84.q().
        if (currentProcess == null) {
            int sdkInt = Build.VERSION.SDK_INT;
            String name;
            if (sdkInt > 33) {
                name = android.os.Process.myProcessName();
                // The value is used as is; getClass throws NullPointerException if myProcessName
                // ever returned null.
                name.getClass();
            } else if (sdkInt < 28 || (name = Application.getProcessName()) == null) {
                name = u84.q();
                if (name == null) {
                    name = "";
                }
            }
            // The built entry passes 0 as third argument and false as fourth, whereas list entries
            // get their fourth value from ok1.u.
            return new zo2(name, myPid, 0, false);
        }
        return currentProcess;
    }

    /**
     * Returns the cached icon, or builds a 24 by 24 vector named Filled.Schedule from two filled
     * paths, stores it in scheduleIcon and returns it.
     */
    public static final nf1 getScheduleIcon() {
        nf1 icon = scheduleIcon;
        if (icon != null) {
            return icon;
        }
        // The trailing arguments, including 96, are the same in every VectorIconBuilder call of
        // this class; only the name varies between the icons built here.
        VectorIconBuilder builder = new VectorIconBuilder("Filled.Schedule", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        xd3 fill = new xd3(-72057594037927936L);
        // The first contour runs through points such as (11.99, 2), (2, 12) and (22, 12); after
        // m() a second contour starts at (12, 20) and moves by relative offsets of 8, and both end
        // up in the one list path.u handed to the builder below.
        PathBuilder path = le0.s(11.99f, 2.0f);
        path.q(6.47f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
        path.I(4.47f, 10.0f, 9.99f, 10.0f);
        path.q(17.52f, 22.0f, 22.0f, 17.52f, 22.0f, 12.0f);
        path.H(17.52f, 2.0f, 11.99f, 2.0f);
        path.m();
        path.F(12.0f, 20.0f);
        path.s(-4.42f, 0.0f, -8.0f, -3.58f, -8.0f, -8.0f);
        path.I(3.58f, -8.0f, 8.0f, -8.0f);
        path.I(8.0f, 3.58f, 8.0f, 8.0f);
        path.I(-3.58f, 8.0f, -8.0f, 8.0f);
        path.m();
        VectorIconBuilder.a(builder, (ArrayList) path.u, fill, 1.0f, 2, 1.0f);
        xd3 handsFill = new xd3(-72057594037927936L);
        // The hands path starts at (12.5, 7), mixes absolute and relative steps and is closed by
        // PathClose.c; it gets its own xd3 fill built from the same literal as the first.
        ArrayList handsPath = new ArrayList(32);
        handsPath.add(new MoveTo(12.5f, 7.0f));
        handsPath.add(new yh2(11.0f));
        handsPath.add(new mi2(6.0f));
        handsPath.add(new LineRel(5.25f, 3.15f));
        handsPath.add(new LineRel(0.75f, -1.23f));
        handsPath.add(new LineRel(-4.5f, -2.67f));
        handsPath.add(PathClose.c);
        VectorIconBuilder.a(builder, handsPath, handsFill, 1.0f, 2, 1.0f);
        // Assigning inside the return fills the cache, so the early return above serves every
        // later call.
        return scheduleIcon = builder.b();
    }

    /**
     * Always throws: builds a ClassCastException whose message is le0.k of the runtime class name
     * (or the word null for a null obj), the text cannot be cast to, and str, hands it to ok1.K
     * with this class's name, then throws it. castToMap and checkFunctionArity call it as their
     * failure path.
     */
    public static void throwClassCast(Object obj, String str) {
        String message = le0.k(obj == null ? "null" : obj.getClass().getName(), " cannot be cast to ", str);
        ClassCastException classCastException = new ClassCastException(message);
        ok1.K(classCastException, ApplicationUtils.class.getName());
        throw classCastException;
    }

    /**
     * Answers false for any value, null included; a subclass may override it.
     */
    public boolean shouldIntercept(l61 value) {
        return false;
    }

    /**
     * Returns the index of the first largest value, or -1 for an empty array. The strict > keeps
     * the earliest of equal maxima: {3, 7, 7, 2} gives 1. Because max starts at Integer.MIN_VALUE,
     * an array holding only that value also returns -1.
     */
    public static final int indexOfMax(int[] values) {
        int maxIndex = -1;
        int max = Integer.MIN_VALUE;
        for (int index = 0; index < values.length; index++) {
            int value = values[index];
            if (value > max) {
                maxIndex = index;
                max = value;
            }
        }
        return maxIndex;
    }

    // Returns whether the object is a Kotlin function of the given arity.
    public static boolean isInstanceOfFunction(int i, Object obj) {
        // Anything that is not a b71, null included, is rejected before the arity checks.
        if (!(obj instanceof b71)) {
            return false;
        }
        // Only the first matching type is tested: a p71 reports its own arity through b(), each
        // other listed type accepts one fixed arity, and a b71 of none of these types matches only
        // i == -1. An r61 passes for i = 1 and fails for i = 2, because no later branch is tried
        // once its type matched.
        if (obj instanceof p71) {
            if (i == ((p71) obj).b()) {
                return true;
            }
        } else if (obj instanceof p61) {
            if (i == 0) {
                return true;
            }
        } else if (obj instanceof r61) {
            if (i == 1) {
                return true;
            }
        } else if (obj instanceof f71) {
            if (i == 2) {
                return true;
            }
        } else if (obj instanceof g71) {
            if (i == 3) {
                return true;
            }
        } else if (obj instanceof h71) {
            if (i == 4) {
                return true;
            }
        } else if (obj instanceof i71) {
            if (i == 5) {
                return true;
            }
        } else if (obj instanceof j71) {
            if (i == 6) {
                return true;
            }
        } else if (obj instanceof k71) {
            if (i == 7) {
                return true;
            }
        } else if (obj instanceof l71) {
            if (i == 8) {
                return true;
            }
        } else if (obj instanceof m71) {
            if (i == 9) {
                return true;
            }
        } else if (obj instanceof q61) {
            if (i == 10) {
                return true;
            }
        } else if (obj instanceof s61) {
            if (i == 11) {
                return true;
            }
        } else if (obj instanceof u61) {
            if (i == 13) {
                return true;
            }
        } else if (obj instanceof v61) {
            if (i == 14) {
                return true;
            }
        } else if (obj instanceof w61) {
            if (i == 15) {
                return true;
            }
        } else if (obj instanceof x61) {
            if (i == 16) {
                return true;
            }
        } else if (obj instanceof y61) {
            if (i == 17) {
                return true;
            }
        } else if (obj instanceof z61) {
            if (i == 18) {
                return true;
            }
        } else if (obj instanceof a71) {
            if (i == 19) {
                return true;
            }
        } else if (obj instanceof c71) {
            if (i == 20) {
                return true;
            }
        } else if (obj instanceof d71) {
            if (i == 21) {
                return true;
            }
        } else if (i == -1) {
            return true;
        }
        return false;
    }

    /**
     * Returns the icon and tint pair (ah2) for an announcement's level, with theme colors read
     * from composer.k(rp3.a). The level string picks an AnnouncementLevel, INFO when unrecognized,
     * and that enum's ordinal picks the icon; two of the icons are built here on first need and
     * kept in static fields.
     */
    public static final ah2 getStatusIcon(final Announcement announcement, y71 composer) {
        bh2 colors = (bh2) composer.k(rp3.a);

        String str = announcement.level;
        AnnouncementLevel level = AnnouncementLevel.INFO;
        // hashCode only narrows the choice; each case confirms with equals, so a colliding or
        // unknown string leaves level at INFO.
        switch (str.hashCode()) {
            case -1339091421:
                if (str.equals("danger")) {
                    level = AnnouncementLevel.DANGER;
                }
                break;
            case -208525278:
                if (str.equals("important")) {
                    level = AnnouncementLevel.IMPORTANT;
                }
                break;
            case 3079825:
                if (str.equals("desc")) {
                    level = AnnouncementLevel.DESCRIPTION;
                }
                break;
            case 3237038:
                str.equals("info");
                break;
            case 1124446108:
                if (str.equals("warning")) {
                    level = AnnouncementLevel.WARNING;
                }
                break;
            default:
                break;
        }

        // Cases follow AnnouncementLevel's declaration order, so reordering its constants would
        // change which icon and tint each level gets.
        switch (level.ordinal()) {
            case 0:
                return new ah2(kl5.o(), new k60(colors.k));
            case 1:
                // This icon is cached in the static ok1.A rather than in this class; once set,
                // every later call reuses that instance.
                nf1 priorityIcon = ok1.A;
                if (priorityIcon == null) {
                    VectorIconBuilder builder = new VectorIconBuilder("Filled.PriorityHigh", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    xd3 dotFill = new xd3(-72057594037927936L);
                    ArrayList dotPath = new ArrayList(32);
                    dotPath.add(new MoveTo(12.0f, 19.0f));
                    dotPath.add(new ii2(-2.0f, 0.0f));
                    dotPath.add(new ei2(2.0f, 2.0f, 0.0f, true, true, 4.0f, 0.0f));
                    dotPath.add(new ei2(2.0f, 2.0f, 0.0f, true, true, -4.0f, 0.0f));
                    VectorIconBuilder.a(builder, dotPath, dotFill, 1.0f, 2, 1.0f);
                    xd3 barFill = new xd3(-72057594037927936L);
                    ArrayList barPath = new ArrayList(32);
                    barPath.add(new MoveTo(10.0f, 3.0f));
                    barPath.add(new gi2(4.0f));
                    barPath.add(new mi2(12.0f));
                    barPath.add(new gi2(-4.0f));
                    barPath.add(PathClose.c);
                    VectorIconBuilder.a(builder, barPath, barFill, 1.0f, 2, 1.0f);
                    priorityIcon = builder.b();
                    ok1.A = priorityIcon;
                }
                return new ah2(priorityIcon, new k60(colors.f));
            case 2:
                // This tint is a fixed long literal rather than a field of the theme colors, so it
                // does not change with the colors from rp3.a.
                return new ah2(cg0.J(), new k60(-55306577338433536L));
            case 3:
                return new ah2(gk0.z(), new k60(colors.e));
            case 4:
                // Same lazy cache pattern as getScheduleIcon, stored in errorIcon; ordinals 1 and
                // 4 both tint with colors.f.
                nf1 icon = errorIcon;
                if (icon == null) {
                    VectorIconBuilder builder = new VectorIconBuilder("Filled.Error", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    xd3 fill = new xd3(-72057594037927936L);
                    PathBuilder path = le0.s(12.0f, 2.0f);
                    path.q(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                    path.I(4.48f, 10.0f, 10.0f, 10.0f);
                    path.I(10.0f, -4.48f, 10.0f, -10.0f);
                    path.H(17.52f, 2.0f, 12.0f, 2.0f);
                    path.m();
                    path.F(13.0f, 17.0f);
                    path.B(-2.0f);
                    path.O(-2.0f);
                    path.B(2.0f);
                    path.O(2.0f);
                    path.m();
                    path.F(13.0f, 13.0f);
                    path.B(-2.0f);
                    path.D(11.0f, 7.0f);
                    path.B(2.0f);
                    path.O(6.0f);
                    path.m();
                    VectorIconBuilder.a(builder, (ArrayList) path.u, fill, 1.0f, 2, 1.0f);
                    icon = builder.b();
                    errorIcon = icon;
                }
                return new ah2(icon, new k60(colors.f));
            default:
                // An ordinal outside 0 to 4 goes to Failures.c(); null is returned only if that
                // call comes back.
                Failures.c();
                return null;
        }
    }

    /**
     * Makes a vy1 builder, sets its u field to ez1.WEAK and wraps it in rb6. If u already holds a
     * strength, the message from CommonUtils.lenientFormat with that strength as argument goes to
     * c.n and null is returned.
     */
    public static rb6 newWeakKeysMap() {
        vy1 builder = new vy1((byte) 0, false);
        dz1 keyStrength = (dz1) builder.u;
        if (keyStrength == null) {
            builder.u = ez1.WEAK;
            return new rb6(builder);
        }
        c.n(CommonUtils.lenientFormat("Key strength was already set to %s", keyStrength));
        return null;
    }

    /**
     * Adjusts a packed 64-bit color according to its color space id: some spaces are converted
     * into r60.e, an all-zero color collapses to 0, low ids pass through, and other ids are
     * renumbered.
     */
    public static final long normalizeColor(long j) {
        // The low six bits (mask 63) hold the color space id, which is compared with the c_2 ids
        // of the r60 spaces below.
        long colorSpaceId = j & 63;
        int i = (int) colorSpaceId;
        p60 srgb = r60.u;
        // Ids of srgb, extendedSrgb, r60.s or r60.t skip everything below and are converted by
        // k60.a into r60.e.
        if (i != srgb.c_2) {
            p60 extendedSrgb = r60.x;
            if (i != extendedSrgb.c_2 && i != r60.s.c_2 && i != r60.t.c_2) {
                // A color that ru3.a finds equal to the all-zero srgb value from cg0.c becomes
                // plain 0L.
                if (ru3.a(j, cg0.c(0.0f, 0.0f, 0.0f, 0.0f, srgb))) {
                    return 0L;
                }
                // Ids up to 15 are returned untouched.
                if (i <= 15) {
                    return j;
                }
                // From here i is above 15 and none of the four spaces above: ids of r60.v or r60.w
                // are converted into r60.e below API 34, and from API 34 on they, like every other
                // id, keep their upper 58 bits with the low six lowered by one, so id 20 becomes
                // 19.
                if (i != srgb.c_2 && ((i != r60.v.c_2 && i != r60.w.c_2) || Build.VERSION.SDK_INT >= 34)) {
                    if (i != extendedSrgb.c_2 || Build.VERSION.SDK_INT >= 36) {
                        return (j & (-64)) | (colorSpaceId - 1);
                    }
                }
                return k60.a(j, r60.e);
            }
        }
        return k60.a(j, r60.e);
    }

    /**
     * Walks from group index up through its parents, calling collector.g once per group with
     * reader.i(index), its data and reader.a.k(index), and returns collector.t ordered from the
     * start group to the root. The last argument is num on the first call and afterwards the
     * anchor from reader.a for the child just left. For index 7 whose parent 3 has no parent: a
     * call for 7 with num, then one for 3 with the anchor of 7, then the loop ends.
     */
    public static final ArrayList collectAncestorValues(dc3 reader, int index, Integer num) {
        Object previous = num;
        xl7 collector = new zr2(reader, (byte) 0);
        int parent = reader.q(index);
        t71 current = reader.a(index);
        while (index >= 0) {
            // Data comes from reader.p only when reader.k(index) is true; otherwise the ia0.a
            // sentinel is passed.
            Object data = reader.k(index) ? reader.p(reader.b, index) : ia0.a;
            collector.g(reader.i(index), data, reader.a.k(index), previous);
            // The parent's anchor and grandparent are read before moving up, so each level costs
            // one reader.a and one reader.q call.
            if (parent >= 0) {
                t71 parentAnchor = reader.a(parent);
                int grandParent = reader.q(parent);
                previous = current;
                current = parentAnchor;
                index = parent;
                parent = grandParent;
                continue;
            }
            // A negative parent becomes the index, which ends the loop right after the root was
            // collected.
            index = parent;
            previous = current;
        }
        return (ArrayList) collector.t;
    }

    public static final void visitAncestorsOfNode(nm0 node, Object key, r61 visitor) {
        // node.t.G has to be set; otherwise the message goes to c.n before the walk starts.
        if (!((u32) node).t.G) {
            c.n("visitAncestors called on an unattached node");
        }
        // The walk starts at node.t.x, so node.t itself is never visited.
        u32 ancestor = ((u32) node).t.x;
        po1 layoutNode = ge4.U(node);
        while (layoutNode != null) {
            // Only when the w field of layoutNode.Y.g has bit 0x40000 is this layout node's chain
            // scanned; otherwise the walk moves straight on to the next layout node.
            if ((((u32) layoutNode.Y.g).w & 0x40000) != 0) {
                for (; ancestor != null; ancestor = ancestor.x) {
                    if ((ancestor.v & 0x40000) != 0) {
                        u32 current = ancestor;
                        l72 stack = null;
                        while (current != null) {
                            if (current instanceof kt3) {
                                kt3 traversable = (kt3) current;
                                boolean keepGoing = true;
                                if (key.equals(traversable.n())) {
                                    keepGoing = (Boolean) visitor.e(traversable);
                                }
                                if (!keepGoing) {
                                    return;
                                }
                            } else if ((current.v & 0x40000) != 0 && current instanceof om0) {
                                // Delegates with the bit are counted: the first becomes current
                                // directly, and once a second one appears, current and every later
                                // match go onto stack, which is created on demand with 16 slots.
                                u32 child = ((om0) current).I;
                                int matched = 0;
                                for (; child != null; child = child.y) {
                                    if ((child.v & 0x40000) != 0) {
                                        if (++matched == 1) {
                                            current = child;
                                        } else {
                                            if (stack == null) {
                                                stack = new l72(new u32[16]);
                                            }
                                            if (current != null) {
                                                stack.b(current);
                                                current = null;
                                            }
                                            stack.b(child);
                                        }
                                    }
                                }
                                // With exactly one delegate the loop continues into it without
                                // touching the stack; otherwise the next node comes from
                                // ge4.J(stack), and a null result ends this inner loop.
                                if (matched == 1) {
                                    continue;
                                }
                            }
                            current = ge4.J(stack);
                        }
                    }
                }
            }
            // Moves to layoutNode.v() and resumes at the f node of its Y; if either is missing,
            // ancestor is left null for the next pass.
            layoutNode = layoutNode.v();
            if (layoutNode != null) {
                p9 nodes = layoutNode.Y;
                if (nodes != null) {
                    ancestor = (mk3) nodes.f;
                    continue;
                }
            }
            ancestor = null;
        }
    }

    /**
     * Same outward walk as visitAncestorsOfNode, except that a kt3 matches when ok1.u accepts its
     * n() against node.n() and its runtime class is exactly node's class.
     */
    public static final void visitAncestorsOfSameType(kt3 node, r61 visitor) {
        u32 modifierNode = (u32) node;
        if (!modifierNode.t.G) {
            c.n("visitAncestors called on an unattached node");
        }
        u32 ancestor = modifierNode.t.x;
        po1 layoutNode = ge4.U(node);
        while (layoutNode != null) {
            if ((((u32) layoutNode.Y.g).w & 0x40000) != 0) {
                for (; ancestor != null; ancestor = ancestor.x) {
                    if ((ancestor.v & 0x40000) != 0) {
                        u32 current = ancestor;
                        l72 stack = null;
                        while (current != null) {
                            if (current instanceof kt3) {
                                kt3 traversable = (kt3) current;
                                boolean keepGoing = true;
                                // getClass equality is exact, so a subclass of node's type never
                                // matches, even with an equal n().
                                if (ok1.u(node.n(), traversable.n()) && node.getClass() == traversable.getClass()) {
                                    keepGoing = (Boolean) visitor.e(traversable);
                                }
                                if (!keepGoing) {
                                    return;
                                }
                            } else if ((current.v & 0x40000) != 0 && current instanceof om0) {
                                u32 child = ((om0) current).I;
                                int matched = 0;
                                for (; child != null; child = child.y) {
                                    if ((child.v & 0x40000) != 0) {
                                        if (++matched == 1) {
                                            current = child;
                                        } else {
                                            if (stack == null) {
                                                stack = new l72(new u32[16]);
                                            }
                                            if (current != null) {
                                                stack.b(current);
                                                current = null;
                                            }
                                            stack.b(child);
                                        }
                                    }
                                }
                                if (matched == 1) {
                                    continue;
                                }
                            }
                            current = ge4.J(stack);
                        }
                    }
                }
            }
            layoutNode = layoutNode.v();
            if (layoutNode != null) {
                p9 nodes = layoutNode.Y;
                if (nodes != null) {
                    ancestor = (mk3) nodes.f;
                    continue;
                }
            }
            ancestor = null;
        }
    }

    /**
     * Visits the nodes below node depth first, passing each kt3 whose n() equals key to visitor
     * and acting on the jt3 it returns; kt3 nodes with other keys count as ContinueTraversal.
     * Unlike the ancestor walks, the answer can end the walk, skip the rest of the current item,
     * or go on.
     */
    public static final void visitSubtreeByKey(u32 node, String key, r61 visitor) {
        if (!node.t.G) {
            c.n("visitSubtreeIf called on an unattached node");
        }
        // The stack starts with node.t's y node when there is one; with none, ge4.d seeds it from
        // node.t instead.
        l72 stack = new l72(new u32[16]);
        u32 root = node.t;
        u32 firstChild = root.y;
        if (firstChild == null) {
            ge4.d(stack, root);
        } else {
            stack.b(firstChild);
        }

        outer:
        while (true) {
            // The walk ends when stack.v reaches 0; each pass takes the entry at index size - 1
            // through stack.l.
            int size = stack.v;
            if (size == 0) {
                return;
            }
            u32 item = (u32) stack.l(size - 1);
            // Only items whose w field has bit 0x40000 are scanned; the chain then follows y links
            // and stops at the first node whose G is not set.
            if ((item.w & 0x40000) != 0) {
                for (u32 child = item; child != null && child.G; child = child.y) {
                    if ((child.v & 0x40000) != 0) {
                        u32 current = child;
                        l72 nested = null;
                        while (current != null) {
                            if (current instanceof kt3) {
                                kt3 traversable = (kt3) current;
                                jt3 action;
                                if (key.equals(traversable.n())) {
                                    action = (jt3) visitor.e(traversable);
                                } else {
                                    action = jt3.ContinueTraversal;
                                }
                                // CancelTraversal returns at once; SkipSubtreeAndContinueTraversal
                                // jumps to the next stack entry, which bypasses the ge4.d(stack,
                                // item) call at the bottom for this item.
                                if (action == jt3.CancelTraversal) {
                                    return;
                                }
                                if (action == jt3.SkipSubtreeAndContinueTraversal) {
                                    continue outer;
                                }
                            } else if ((current.v & 0x40000) != 0 && current instanceof om0) {
                                u32 delegate = ((om0) current).I;
                                int matched = 0;
                                for (; delegate != null; delegate = delegate.y) {
                                    if ((delegate.v & 0x40000) != 0) {
                                        if (++matched == 1) {
                                            current = delegate;
                                        } else {
                                            if (nested == null) {
                                                nested = new l72(new u32[16]);
                                            }
                                            if (current != null) {
                                                nested.b(current);
                                                current = null;
                                            }
                                            nested.b(delegate);
                                        }
                                    }
                                }
                                if (matched == 1) {
                                    continue;
                                }
                            }
                            current = ge4.J(nested);
                        }
                    }
                }
            }
            // Reached only when no visit asked to cancel or skip; item is handed to ge4.d together
            // with the stack.
            ge4.d(stack, item);
        }
    }

    /**
     * Subtree counterpart of visitAncestorsOfSameType: the same depth-first walk and jt3 handling
     * as visitSubtreeByKey, with matches chosen by ok1.u on n() plus an exact runtime class check.
     */
    public static final void visitSubtreeOfSameType(kt3 node, r61 visitor) {
        u32 modifierNode = (u32) node;
        if (!modifierNode.t.G) {
            c.n("visitSubtreeIf called on an unattached node");
        }
        l72 stack = new l72(new u32[16]);
        u32 root = modifierNode.t;
        u32 firstChild = root.y;
        if (firstChild == null) {
            ge4.d(stack, root);
        } else {
            stack.b(firstChild);
        }

        outer:
        while (true) {
            int size = stack.v;
            if (size == 0) {
                return;
            }
            u32 item = (u32) stack.l(size - 1);
            if ((item.w & 0x40000) != 0) {
                for (u32 child = item; child != null && child.G; child = child.y) {
                    if ((child.v & 0x40000) != 0) {
                        u32 current = child;
                        l72 nested = null;
                        while (current != null) {
                            if (current instanceof kt3) {
                                kt3 traversable = (kt3) current;
                                jt3 action;
                                if (ok1.u(node.n(), traversable.n()) && node.getClass() == traversable.getClass()) {
                                    action = (jt3) visitor.e(traversable);
                                } else {
                                    action = jt3.ContinueTraversal;
                                }
                                if (action == jt3.CancelTraversal) {
                                    return;
                                }
                                if (action == jt3.SkipSubtreeAndContinueTraversal) {
                                    continue outer;
                                }
                            } else if ((current.v & 0x40000) != 0 && current instanceof om0) {
                                u32 delegate = ((om0) current).I;
                                int matched = 0;
                                for (; delegate != null; delegate = delegate.y) {
                                    if ((delegate.v & 0x40000) != 0) {
                                        if (++matched == 1) {
                                            current = delegate;
                                        } else {
                                            if (nested == null) {
                                                nested = new l72(new u32[16]);
                                            }
                                            if (current != null) {
                                                nested.b(current);
                                                current = null;
                                            }
                                            nested.b(delegate);
                                        }
                                    }
                                }
                                if (matched == 1) {
                                    continue;
                                }
                            }
                            current = ge4.J(nested);
                        }
                    }
                }
            }
            ge4.d(stack, item);
        }
    }

    /**
     * Returns the a field of an mg1 wrapper, or obj itself for anything else, null included.
     */
    public static final Object unwrapValue(Object obj) {
        mg1 wrapper;
        if (obj instanceof mg1) {
            wrapper = (mg1) obj;
        } else {
            wrapper = null;
        }
        if (wrapper != null) {
            return wrapper.a;
        }
        return obj;
    }

    /**
     * Appends str, putting '+' in front whenever sb already has content: appending a and then b to
     * an empty builder gives a+b. Text already placed in sb by other code also triggers the
     * separator.
     */
    public static final void appendSeparated(String str, StringBuilder sb) {
        if (sb.length() > 0) {
            sb.append('+');
        }
        sb.append(str);
    }

    // Tasks

    public static TaskHandle whenAll(List list) {
        // A null or empty list gives completedTask(null) at once.
        if (list == null || list.isEmpty()) {
            return completedTask(null);
        }
        // Every element is checked for null before any listener is attached, so a rejected list
        // leaves all tasks untouched; the message goes to c.i and null is returned.
        Iterator it = list.iterator();
        while (it.hasNext()) {
            if (((TaskHandle) it.next()) == null) {
                c.i("null tasks are not accepted");
                return null;
            }
        }
        TaskHandle result = new TaskHandle();
        // One hc4, built from list.size() and result, is shared by all tasks; a task listed twice
        // is registered twice and counted twice in that size.
        hc4 listener = new hc4(list.size(), result);
        Iterator it2 = list.iterator();
        while (it2.hasNext()) {
            TaskHandle task = (TaskHandle) it2.next();
            // Each task gets the listener through task.d and task.c and through an s17 added to
            // task.b, all on executor fl3.b, followed by task.q(); awaitTask repeats this same
            // sequence with its own listener.
            ro0 executor = fl3.b;
            task.d(executor, listener);
            task.c(executor, listener);
            s17 cancelListener = new s17(executor, (lc2) listener);
            task.b.f(cancelListener);
            task.q();
        }
        return result;
    }

    /**
     * Reads a finished task: when task.j() is true it returns task.h(); otherwise a set d flag
     * gives CancellationException and anything else an ExecutionException wrapping task.g().
     * awaitTask and awaitTaskWithTimeout call it only after task.i() was true or their latch
     * opened.
     */
    public static Object getTaskResult(TaskHandle task) throws ExecutionException {
        if (task.j()) {
            return task.h();
        }
        if (task.d) {
            throw new CancellationException("Task is already canceled");
        }
        throw new ExecutionException(task.g());
    }

    /**
     * Returns a new TaskHandle after handing obj to task.l; whenAll uses it with null for an empty
     * input.
     */
    public static TaskHandle completedTask(Object obj) {
        TaskHandle task = new TaskHandle();
        task.l(obj);
        return task;
    }

    /**
     * Checks executor with xz.v, queues an ms7 holding the new task and callable, and returns the
     * task right away. Because execute runs before the return, an executor that works on the
     * calling thread finishes the callable before the caller sees the task.
     */
    public static TaskHandle submitCallable(Callable callable, Executor executor) {
        xz.v(executor, "Executor must not be null");
        TaskHandle task = new TaskHandle();
        executor.execute(new ms7(task, callable, (byte) 18));
        return task;
    }

    /**
     * Acts on an announcement's action string: it picks an AnnouncementAction, NONE when
     * unrecognized, and that action's ordinal picks what happens, either opening url, changing the
     * app screen, or nothing.
     */
    public static final void handleAction(final Announcement announcement, final AnnouncementsViewModel viewModel, final Context context) {
        String str = announcement.action;
        String url = announcement.url;

        AnnouncementAction actionType;
        // As in getStatusIcon, hashCode only preselects; equals decides, and every miss gives
        // NONE.
        switch (str.hashCode()) {
            case 3237038:
                if (str.equals("info")) {
                    actionType = AnnouncementAction.SPECIFIC;
                    break;
                }
                actionType = AnnouncementAction.NONE;
                break;
            case -1655966961:
                if (str.equals("activity")) {
                    actionType = AnnouncementAction.ACTIVITY;
                    break;
                }
                actionType = AnnouncementAction.NONE;
                break;
            case 3321850:
                if (!str.equals("link")) {
                    actionType = AnnouncementAction.NONE;
                    break;
                }
                actionType = AnnouncementAction.LINK;
                break;
            default:
                actionType = AnnouncementAction.NONE;
                break;
        }
        switch (actionType.ordinal()) {
            case 0:
                // url goes to vt5.x with context only when wg3.l0(url) is false.
                if (!wg3.l0(url)) {
                    vt5.x(context, url);
                }
                break;

            case 1:
                // overlayState is cleared first; AnnouncementOverlayHost treats null as hidden, so
                // an open overlay closes before the screen changes.
                viewModel.overlayState.i(null);

                StateFlowCell navigation = viewModel.navigation;

                AppScreen screen;
                // The url passes through wg3.v0 with :// and then wg3.B0 with '/', lowercased with
                // Locale.ROOT in between so the match does not depend on the device language;
                // premium, help, about and settings select their screens and anything else selects
                // MAIN.
                String lastPathSegment = wg3.B0(wg3.v0(url, "://", "").toLowerCase(Locale.ROOT), '/');

                switch (lastPathSegment) {
                    case "premium":
                        screen = AppScreen.PREMIUM;
                        break;
                    case "help":
                        screen = AppScreen.HELP;
                        break;
                    case "about":
                        screen = AppScreen.ABOUT;
                        break;
                    case "settings":
                        screen = AppScreen.SETTINGS;
                        break;
                    default:
                        screen = AppScreen.MAIN;
                        break;
                }

                // Throws NullPointerException if navigation is null, before j receives null and
                // the chosen screen.
                navigation.getClass();
                navigation.j(null, screen);
                break;

            // These two ordinals do nothing.
            case 2:
            case 3:
                break;

            // Any other ordinal goes to Failures.c().
            default:
                Failures.c();
                break;
        }
    }

    /**
     * Always throws IllegalStateException; a subclass can override it to return a value.
     */
    public Object requireValue() {
        throw new IllegalStateException("");
    }

    // Codec initialization data: the header, then codec delay and seek pre-roll in nanoseconds.
    public static ArrayList createAudioFrames(byte[] bArr) {
        // Bytes 10 and 11 form an unsigned little-endian count, so bArr needs at least 12 bytes or
        // this read throws ArrayIndexOutOfBoundsException. With 0x38 at 10 and 0x01 at 11 the
        // count is 312, giving 312 * 1,000,000,000 / 48,000 = 6,500,000 ns.
        long preSkip = ((bArr[11] & 255) << 8) | (bArr[10] & 255);
        ArrayList frames = new ArrayList(3);
        // The header array itself is the first entry, not a copy, so later changes to bArr show
        // through the list.
        frames.add(bArr);
        // Each long goes into its own 8-byte array in the platform's native byte order.
        frames.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong((preSkip * 1000000000L) / 48000L).array());
        // The second value is a constant 80,000,000 ns, that is 80 ms, whatever the header says.
        frames.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(80000000L).array());
        return frames;
    }

    /**
     * Makes sure table exists with the expected columns. A table absent from SQLITE_MASTER is
     * created with createSql; every comma-separated name in columns must then be present,
     * migrations supplies name and statement pairs for columns that may need adding, and columns
     * left over are only reported. Any SQLiteException during the column check is reported to
     * store.y and rethrown to the caller.
     */
    public static void verifyTable(i57 store, SQLiteDatabase database, String table, String createSql, String columns, String[] migrations) {
        y37 logger = store.B;
        Cursor cursor = null;
        boolean tableExists = false;
        try {
            cursor = database.query("SQLITE_MASTER", new String[]{"name"}, "name=?", new String[]{table}, null, null, null);
            tableExists = cursor.moveToFirst();
        } catch (SQLiteException e) {
            logger.c(table, e, "Error querying for table");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (!tableExists) {
            database.execSQL(createSql);
        }
        try {
            HashSet columnNames = new HashSet();
            // Capacity table.length() + 22 fits the fixed text exactly: SELECT * FROM with its
            // trailing space is 14 characters and LIMIT 0 with its leading space is 8. LIMIT 0
            // returns no rows, so only the column names are read.
            Cursor rawQuery = database.rawQuery(new StringBuilder(table.length() + 22).append("SELECT * FROM ").append(table).append(" LIMIT 0").toString(), null);
            try {
                Collections.addAll(columnNames, rawQuery.getColumnNames());
            } finally {
                rawQuery.close();
            }
            // Names are split on commas without trimming, so columns written as a, b requires a
            // column whose name starts with a space.
            String[] required = columns.split(",");
            for (String column : required) {
                // Each found name is removed from the set, so listing a column twice, as id,id,
                // fails on the second copy.
                if (!columnNames.remove(column)) {
                    throw new SQLiteException("Table " + table + " is missing required column: " + column);
                }
            }
            if (migrations != null) {
                int i = 0;
                // migrations alternates column name and SQL, so it needs even length; with odd
                // length, a missing last name throws ArrayIndexOutOfBoundsException. A column
                // added here was never in the set, so it is not reported as extra afterwards.
                while (i < migrations.length) {
                    if (!columnNames.remove(migrations[i])) {
                        database.execSQL(migrations[i + 1]);
                    }
                    i += 2;
                }
            }
            if (columnNames.isEmpty()) {
                return;
            }
            // Only names neither required nor migrated remain; they are joined with a comma and
            // space for the report.
            logger.c(table, TextUtils.join(", ", columnNames), "Table has extra columns. table, columns");
        } catch (SQLiteException e) {
            store.y.b(table, "Failed to verify columns on table that was just created");
            throw e;
        }
    }

    /**
     * True unless flag v4 is on and flag w4 off; in that case only values up to 15299999 pass.
     */
    public static boolean isVersionSupported(int i) {
        t55 flag = w55.v4;
        dy4 flags = dy4.e;
        if (((Boolean) flags.c.a(flag)).booleanValue() && !((Boolean) flags.c.a(w55.w4)).booleanValue()) {
            return i <= 15299999;
        }
        return true;
    }

    /**
     * Clears read and write for everyone, then grants both back to the owner only. The order
     * matters: with ownerOnly false the first two calls also clear the owner's bits, which the
     * last two restore; in reverse order the owner would end without access. A failing step only
     * calls logger.a, and the remaining steps still run.
     */
    public static void restrictDatabasePermissions(i57 store, SQLiteDatabase database) {
        y37 logger = store.B;
        File file = new File(database.getPath());
        if (!file.setReadable(false, false)) {
            logger.a("Failed to turn off database read permission");
        }
        if (!file.setWritable(false, false)) {
            logger.a("Failed to turn off database write permission");
        }
        if (!file.setReadable(true, true)) {
            logger.a("Failed to turn on database read permission for owner");
        }
        if (!file.setWritable(true, true)) {
            logger.a("Failed to turn on database write permission for owner");
        }
    }

    /**
     * Builds a JSON object saying whether view sits inside a scrolling container; a null view
     * gives an empty object. Any exception is swallowed, so a partly filled object can be
     * returned.
     */
    public static JSONObject buildScrollViewJson(View view) {
        JSONObject result = new JSONObject();
        if (view != null) {
            try {
                t55 flag = w55.f9;
                dy4 flags = dy4.e;
                // With flag f9 off, the parents are climbed to the first AdapterView, and
                // contained_in_scroll_view is true when it gives view a position other than -1;
                // reaching the top without one leaves -1, so false.
                if (!((Boolean) flags.c.a(flag)).booleanValue()) {
                    k88 utils = aa8.B.c;
                    ViewParent parent = view.getParent();
                    int position = -1;
                    while (true) {
                        if (parent == null) {
                            break;
                        } else if (parent instanceof AdapterView) {
                            position = ((AdapterView) parent).getPositionForView(view);
                            break;
                        } else {
                            parent = parent.getParent();
                        }
                    }
                    result.put("contained_in_scroll_view", position != -1);
                } else {
                    // With f9 on, both keys come from k88.a(view) instead, each under its own
                    // flag: g9 stores whether it is non-zero and h9 stores the value itself.
                    if (((Boolean) flags.c.a(w55.g9)).booleanValue()) {
                        k88 utils = aa8.B.c;
                        result.put("contained_in_scroll_view", k88.a(view) != 0);
                    }
                    if (((Boolean) flags.c.a(w55.h9)).booleanValue()) {
                        k88 utils = aa8.B.c;
                        result.put("scroll_view_type", k88.a(view));
                    }
                }
            } catch (Exception ignored) {
            }
        }
        return result;
    }

    /**
     * Builds view geometry signals: frame with measured size, screen location and maximum visible
     * size; visible_bounds; native_template_type from the parent's template name; and, under flags
     * j9 and n9, layout types and alpha. Pixel values pass through cw4.g.a.h with context before
     * storing. A null view gives an empty object, and each section catches its own failures so
     * later sections still run.
     */
    public static JSONObject buildViewJson(Context context, View view) {
        String templateName;
        JSONObject result = new JSONObject();
        if (view != null) {
            try {
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                int[] maxVisible = {view.getMeasuredWidth(), view.getMeasuredHeight()};
                ViewParent parent = view.getParent();
                // Maximum visible size is the minimum of the view's measured size and that of
                // every ViewGroup ancestor: a 300 by 200 view inside parents of 250 by 400 and
                // 1080 by 1920 gives 250 by 200.
                while (parent instanceof ViewGroup) {
                    ViewGroup viewGroup = (ViewGroup) parent;
                    maxVisible[0] = Math.min(viewGroup.getMeasuredWidth(), maxVisible[0]);
                    maxVisible[1] = Math.min(viewGroup.getMeasuredHeight(), maxVisible[1]);
                    parent = parent.getParent();
                }
                JSONObject frame = new JSONObject();
                cw4 converter = cw4.g;
                frame.put("width", converter.a.h(context, view.getMeasuredWidth()));
                frame.put("height", converter.a.h(context, view.getMeasuredHeight()));
                frame.put("x", converter.a.h(context, location[0]));
                frame.put("y", converter.a.h(context, location[1]));
                frame.put("maximum_visible_width", converter.a.h(context, maxVisible[0]));
                frame.put("maximum_visible_height", converter.a.h(context, maxVisible[1]));
                frame.put("relative_to", "window");
                result.put("frame", frame);
                Rect rect = new Rect();
                JSONObject visibleBounds;
                // getGlobalVisibleRect is false when no part of the view is visible; a zero-size
                // box at the view's screen location is stored instead.
                if (view.getGlobalVisibleRect(rect)) {
                    visibleBounds = buildRectJson(context, rect);
                } else {
                    visibleBounds = new JSONObject();
                    visibleBounds.put("width", 0);
                    visibleBounds.put("height", 0);
                    visibleBounds.put("x", converter.a.h(context, location[0]));
                    visibleBounds.put("y", converter.a.h(context, location[1]));
                    visibleBounds.put("relative_to", "window");
                }
                result.put("visible_bounds", visibleBounds);
            } catch (Exception ignored) {
                int logLevel = b46.b;
                b46.i("Unable to get native ad view bounding box");
            }
            ViewParent parent2 = view.getParent();
            if (parent2 != null) {
                try {
                    // The parent's getTemplateTypeName is found by reflection; a parent without
                    // it, or one whose call fails, gives an empty name.
                    templateName = (String) parent2.getClass().getMethod("getTemplateTypeName", new Class[0]).invoke(parent2, new Object[0]);
                } catch (NoSuchMethodException ignored) {
                    templateName = "";
                } catch (SecurityException | IllegalAccessException | InvocationTargetException e) {
                    int logLevel = b46.b;
                    b46.g("Cannot access method getTemplateTypeName: ", e);
                    templateName = "";
                }
            } else {
                templateName = "";
            }
            try {
                // c starts at 65535 for no match and becomes 0 for small_template and 1 for
                // medium_template; the stored type is then 1 for small, 2 for medium and 0 for
                // anything else.
                char c = 65535;
                switch (templateName.hashCode()) {
                    case -2066603854:
                        if (templateName.equals("small_template")) {
                            c = 0;
                            break;
                        }
                        break;
                    case 2019754500:
                        if (templateName.equals("medium_template")) {
                            c = 1;
                            break;
                        }
                        break;
                }
                if (c != 0) {
                    result.put("native_template_type", c != 1 ? 0 : 2);
                } else {
                    result.put("native_template_type", 1);
                }
            } catch (JSONException e) {
                int logLevel = b46.b;
                b46.g("Could not log native template signal to JSON", e);
            }
            if (((Boolean) dy4.e.c.a(w55.j9)).booleanValue()) {
                try {
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    if (layoutParams != null) {
                        // layoutTypeOf minus one gives 3 for WRAP_CONTENT, 2 for MATCH_PARENT and
                        // 1 for any fixed size.
                        result.put("view_width_layout_type", layoutTypeOf(layoutParams.width) - 1);
                        result.put("view_height_layout_type", layoutTypeOf(layoutParams.height) - 1);
                    }
                } catch (Exception ignored) {
                    b46.a("Unable to get native ad view layout types");
                }
            }
            if (((Boolean) dy4.e.c.a(w55.n9)).booleanValue()) {
                try {
                    result.put("alpha", view.getAlpha());
                } catch (JSONException e) {
                    int logLevel = b46.b;
                    b46.g("Could not log container view alpha signal to JSON", e);
                }
            }
        }
        return result;
    }

    /**
     * Maps a LayoutParams size: -2 (WRAP_CONTENT) to 4, -1 (MATCH_PARENT) to 3, and any other
     * value, fixed pixel sizes included, to 2; both callers subtract one before storing.
     */
    public static int layoutTypeOf(int i) {
        if (i == -2) {
            return 4;
        }
        return i == -1 ? 3 : 2;
    }

    /**
     * Converts a rectangle to JSON with width, height and top-left corner passed through cw4.g.a.h
     * and relative_to set to self. Left 10, top 20, right 110, bottom 70 gives 100 by 50 at (10,
     * 20) before conversion. A JSONException reaches the caller.
     */
    public static JSONObject buildRectJson(Context context, Rect rect) throws JSONException {
        JSONObject result = new JSONObject();
        int right = rect.right;
        int left = rect.left;
        cw4 converter = cw4.g;
        result.put("width", converter.a.h(context, right - left));
        result.put("height", converter.a.h(context, rect.bottom - rect.top));
        result.put("x", converter.a.h(context, left));
        result.put("y", converter.a.h(context, rect.top));
        result.put("relative_to", "self");
        return result;
    }

    /**
     * Reports the default display's size in pixels, converted with cw4.g.a.h, and returns null if
     * the JSON cannot be built. The window service is cast without a check, so context has to
     * provide a WindowManager.
     */
    public static JSONObject buildScreenSizeJson(Context context) {
        JSONObject result = new JSONObject();
        k88 utils = aa8.B.c;
        WindowManager windowManager = (WindowManager) context.getSystemService("window");
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        try {
            cw4 converter = cw4.g;
            result.put("width", converter.a.h(context, displayMetrics.widthPixels));
            result.put("height", converter.a.h(context, displayMetrics.heightPixels));
            return result;
        } catch (JSONException ignored) {
            return null;
        }
    }

    /**
     * Decides whether this app's package is allowed. A false adConfig.N always refuses. With flag
     * o9 on, flag r9 answers directly; otherwise p9 holds a list split on ';' whose pieces are
     * compared with equals to context.getPackageName(). With p9 set to a.b;c.d, package c.d passes
     * and c.dx does not. An empty list or a null context refuses.
     */
    public static boolean isPackageAllowlisted(Context context, ki6 adConfig) {
        if (!adConfig.N) {
            return false;
        }
        t55 flag = w55.o9;
        dy4 flags = dy4.e;
        if (((Boolean) flags.c.a(flag)).booleanValue()) {
            return ((Boolean) flags.c.a(w55.r9)).booleanValue();
        }
        String str = (String) flags.c.a(w55.p9);
        if (str.isEmpty() || context == null) {
            return false;
        }
        String packageName = context.getPackageName();
        rd8 splitter = rd8.d(new vy6(';'));
        Iterator iterator = ((jz6) splitter.v).z(splitter, str);
        while (((iz6) iterator).hasNext()) {
            if (((String) ((iz6) iterator).next()).equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores can_show_on_lock_screen from k88.K(view) and is_keyguard_locked, which is false when
     * context is null or the keyguard service is not a KeyguardManager. A null view gives an empty
     * object; on JSONException the message goes to b46.i and whatever was stored is returned.
     */
    public static JSONObject buildLockScreenJson(Context context, View view) {
        KeyguardManager keyguardManager;
        JSONObject result = new JSONObject();
        if (view != null) {
            try {
                k88 utils = aa8.B.c;
                result.put("can_show_on_lock_screen", k88.K(view));
                if (context == null) {
                    keyguardManager = null;
                } else {
                    Object systemService = context.getSystemService("keyguard");
                    keyguardManager = systemService instanceof KeyguardManager ? (KeyguardManager) systemService : null;
                }
                result.put("is_keyguard_locked", keyguardManager != null && keyguardManager.isKeyguardLocked());
            } catch (JSONException ignored) {
                int logLevel = b46.b;
                b46.i("Unable to get lock screen information");
            }
        }
        return result;
    }

    /**
     * Builds one JSON entry per asset in map, keyed by asset id; every value has to be a
     * WeakReference to a View, and cleared references are skipped. Positions are relative to
     * view's screen location: an asset at (120, 400) inside an ad view at (100, 300) gets x 20 and
     * y 100 before conversion. A null map or view gives an empty object.
     */
    public static JSONObject buildAssetViewsJson(Context context, Map map, Map map2, View view, ImageView.ScaleType scaleType) {
        JSONObject result = new JSONObject();
        if (map != null && view != null) {
            int[] adLocation = new int[2];
            view.getLocationOnScreen(adLocation);
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                View assetView = (View) ((WeakReference) entry.getValue()).get();
                if (assetView != null) {
                    int[] assetLocation = new int[2];
                    assetView.getLocationOnScreen(assetLocation);
                    JSONObject assetJson = new JSONObject();
                    JSONObject frame = new JSONObject();
                    try {
                        cw4 converter = cw4.g;
                        frame.put("width", converter.a.h(context, assetView.getMeasuredWidth()));
                        frame.put("height", converter.a.h(context, assetView.getMeasuredHeight()));
                        frame.put("x", converter.a.h(context, assetLocation[0] - adLocation[0]));
                        frame.put("y", converter.a.h(context, assetLocation[1] - adLocation[1]));
                        frame.put("relative_to", "ad_view");
                        assetJson.put("frame", frame);
                        Rect rect = new Rect();
                        JSONObject visibleBounds;
                        // getLocalVisibleRect gives bounds in the asset's own coordinates, stored
                        // through buildRectJson; when nothing is visible a zero-size box at the
                        // relative position is stored instead.
                        if (assetView.getLocalVisibleRect(rect)) {
                            visibleBounds = buildRectJson(context, rect);
                        } else {
                            visibleBounds = new JSONObject();
                            visibleBounds.put("width", 0);
                            visibleBounds.put("height", 0);
                            visibleBounds.put("x", converter.a.h(context, assetLocation[0] - adLocation[0]));
                            visibleBounds.put("y", converter.a.h(context, assetLocation[1] - adLocation[1]));
                            visibleBounds.put("relative_to", "ad_view");
                        }
                        assetJson.put("visible_bounds", visibleBounds);
                        // Only the entry keyed 3010 gets the matrix, layout type, view path and
                        // scale type fields, each behind its own flag except scale type, which
                        // needs only a non-null scaleType.
                        if (((String) entry.getKey()).equals("3010")) {
                            if (((Boolean) dy4.e.c.a(w55.i9)).booleanValue()) {
                                assetJson.put("mediaview_graphics_matrix", assetView.getMatrix().toShortString());
                            }
                            if (((Boolean) dy4.e.c.a(w55.j9)).booleanValue()) {
                                ViewGroup.LayoutParams layoutParams = assetView.getLayoutParams();
                                if (layoutParams != null) {
                                    assetJson.put("view_width_layout_type", layoutTypeOf(layoutParams.width) - 1);
                                    assetJson.put("view_height_layout_type", layoutTypeOf(layoutParams.height) - 1);
                                }
                            }
                            if (((Boolean) dy4.e.c.a(w55.m9)).booleanValue()) {
                                ArrayList viewPath = new ArrayList();
                                viewPath.add(Integer.valueOf(assetView.getId()));
                                // Climbs through View parents only, so the path stops at the first
                                // parent that is not a View; ids are joined with /, and a view
                                // without an id contributes -1 (View.NO_ID).
                                for (ViewParent parent = assetView.getParent(); parent instanceof View; parent = parent.getParent()) {
                                    viewPath.add(Integer.valueOf(((View) parent).getId()));
                                }
                                assetJson.put("view_path", TextUtils.join("/", viewPath));
                            }
                            if (scaleType != null) {
                                assetJson.put("mediaview_scale_type", scaleType.ordinal());
                            }
                        }
                        // TextView assets also report their current text color, text size in
                        // pixels and the text itself.
                        if (assetView instanceof TextView) {
                            assetJson.put("text_color", ((TextView) assetView).getCurrentTextColor());
                            assetJson.put("font_size", ((TextView) assetView).getTextSize());
                            assetJson.put("text", ((TextView) assetView).getText());
                        }
                        // is_clickable needs the asset id among map2's keys and the view's own
                        // isClickable; a null map2 makes it false.
                        assetJson.put("is_clickable", map2 != null && map2.containsKey(entry.getKey()) && assetView.isClickable());
                        if (((Boolean) dy4.e.c.a(w55.n9)).booleanValue()) {
                            assetJson.put("alpha", assetView.getAlpha());
                        }
                        // A JSONException anywhere above skips this put, so a failing asset is
                        // left out entirely while the loop goes on to the next one.
                        result.put((String) entry.getKey(), assetJson);
                    } catch (JSONException ignored) {
                        int logLevel = b46.b;
                        b46.i("Unable to get asset views information");
                    }
                }
            }
        }
        return result;
    }

    /**
     * Creates wrap-content overlay parameters; the flags given to the constructor are replaced by
     * the integer from flag q9, and type and gravity are then set explicitly.
     */
    public static WindowManager.LayoutParams createOverlayLayoutParams() {
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(-2, -2, 0, 0, -2);
        t55 flag = w55.q9;
        dy4 flags = dy4.e;
        layoutParams.flags = ((Integer) flags.c.a(flag)).intValue();
        layoutParams.type = 2;
        layoutParams.gravity = 8388659;
        return layoutParams;
    }

    /**
     * Builds click_point, with the end point point2 as x and y and point as start_x and start_y,
     * all passed through cw4.g.a.h, plus asset_id. If the inner block throws JSONException,
     * clickPoint stays null and put with a null value leaves click_point out. Other failures, such
     * as a null point, reach the outer catch, which returns what result already holds.
     */
    public static JSONObject buildClickSignalsJson(String str, Context context, Point point, Point point2) {
        JSONObject clickPoint = null;
        JSONObject result;
        try {
            result = new JSONObject();
        } catch (Exception e) {
            int logLevel = b46.b;
            b46.g("Error occurred while grabbing click signals.", e);
            return null;
        }
        try {
            try {
                JSONObject pointJson = new JSONObject();
                cw4 converter = cw4.g;
                pointJson.put("x", converter.a.h(context, point2.x));
                pointJson.put("y", converter.a.h(context, point2.y));
                pointJson.put("start_x", converter.a.h(context, point.x));
                pointJson.put("start_y", converter.a.h(context, point.y));
                clickPoint = pointJson;
            } catch (JSONException e) {
                int logLevel = b46.b;
                b46.g("Error occurred while putting signals into JSON object.", e);
            }
            result.put("click_point", clickPoint);
            result.put("asset_id", str);
            return result;
        } catch (Exception e2) {
            int logLevel = b46.b;
            b46.g("Error occurred while grabbing click signals.", e2);
            return result;
        }
    }

    /**
     * Returns obj as a Map, first rejecting any lm1 that is not also an mm1 through throwClassCast
     * with kotlin.collections.MutableMap. null passes the cast and is returned; any other non-Map
     * fails the cast, and that ClassCastException goes to ok1.K before being rethrown.
     */
    public static Map castToMap(Object obj) {
        if ((obj instanceof lm1) && !(obj instanceof mm1)) {
            throwClassCast(obj, "kotlin.collections.MutableMap");
        }
        try {
            return (Map) obj;
        } catch (ClassCastException classCastException) {
            ok1.K(classCastException, ApplicationUtils.class.getName());
            throw classCastException;
        }
    }

    /**
     * Blocks until task finishes and returns its result through getTaskResult. It first calls xz.t
     * with a main-thread message, then refuses on a looper thread bearing the name compared here,
     * handing a message to c.n and returning null. A task already done per task.i() is read at
     * once; otherwise a j04 is attached as in whenAll and the CountDownLatch in its u field is
     * awaited with no time limit. Every Throwable, checked ones included, is rethrown unchanged
     * through sneakyThrow.
     */
    public static Object awaitTask(TaskHandle task) {
        try {
            xz.t("Must not be called on the main application thread");
            Looper myLooper = Looper.myLooper();
            if (myLooper != null && Objects.equals(myLooper.getThread().getName(), "GoogleApiHandler")) {
                c.n("Must not be called on GoogleApiHandler thread.");
                return null;
            }
            xz.v(task, "Task must not be null");
            if (task.i()) {
                return getTaskResult(task);
            }
            j04 latchListener = new j04((byte) 17);
            ro0 executor = fl3.b;
            task.d(executor, latchListener);
            task.c(executor, latchListener);
            s17 cancelListener = new s17(executor, (lc2) latchListener);
            task.b.f(cancelListener);
            task.q();
            ((CountDownLatch) latchListener.u).await();
            return getTaskResult(task);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Same steps as awaitTask, but the latch is awaited at most j units of timeUnit, and a latch
     * that does not open in time gives TimeoutException. InterruptedException and
     * ExecutionException propagate as declared rather than through sneakyThrow.
     */
    public static Object awaitTaskWithTimeout(TaskHandle task, long j, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        xz.t("Must not be called on the main application thread");
        Looper myLooper = Looper.myLooper();
        if (myLooper != null && Objects.equals(myLooper.getThread().getName(), "GoogleApiHandler")) {
            c.n("Must not be called on GoogleApiHandler thread.");
            return null;
        }
        xz.v(task, "Task must not be null");
        xz.v(timeUnit, "TimeUnit must not be null");
        if (task.i()) {
            return getTaskResult(task);
        }
        j04 latchListener = new j04((byte) 17);
        ro0 executor = fl3.b;
        task.d(executor, latchListener);
        task.c(executor, latchListener);
        s17 cancelListener = new s17(executor, (lc2) latchListener);
        task.b.f(cancelListener);
        task.q();
        if (((CountDownLatch) latchListener.u).await(j, timeUnit)) {
            return getTaskResult(task);
        }
        throw new TimeoutException("Timed out waiting for Task");
    }

    /**
     * Accepts null and any object isInstanceOfFunction approves for arity i; anything else goes to
     * throwClassCast, which for i = 2 names kotlin.jvm.functions.Function2.
     */
    public static void checkFunctionArity(int i, Object obj) {
        if (obj == null || isInstanceOfFunction(i, obj)) {
            return;
        }
        throwClassCast(obj, "kotlin.jvm.functions.Function" + i);
    }

    /**
     * Writer-side counterpart of collectAncestorValues: one collector.g call per group from i up
     * to the root, returning collector.t. When writer.w is true or writer.p() is 0, xu0.t is
     * returned and nothing is collected.
     */
    public static final List collectChildIndices(hc3 writer, Integer num, int i, Integer num2) {
        Object previous = num;
        if (!writer.w && writer.p() != 0) {
            xl7 collector = new zr2(writer, (byte) 1);
            int parent;
            // The starting parent is num2 when given, else writer.v, and when that is negative it
            // is looked up with writer.E in writer.b.
            if (num2 != null) {
                parent = num2;
            } else {
                parent = writer.v;
                if (parent < 0) {
                    parent = writer.E(writer.b, i);
                }
            }
            // With no num, the first previous value is computed: writer.i minus writer.N at i's
            // address, plus gap.b when writer.s has a v62 for i. With writer.i 40, writer.N 34 and
            // gap.b 2, num becomes 8.
            if (num == null) {
                int slotIndex = writer.i - writer.N(writer.b, writer.r(i));
                gj1 gapSlots = writer.s;
                v62 gap;
                int offset;
                if (gapSlots != null && (gap = (v62) gapSlots.b(i)) != null) {
                    offset = gap.b;
                } else {
                    offset = 0;
                }
                num = slotIndex + offset;
                previous = num;
            }
            // Groups take five ints each in writer.b, so r(i) * 5 is i's record offset; if that
            // lies past the array, the walk starts from the parent instead of i.
            int address = writer.r(i) * 5;
            int[] groups = writer.b;
            int groupKey;
            if (address < groups.length) {
                groupKey = writer.s(i);
            } else {
                int grandParent = parent >= 0 ? writer.E(groups, parent) : parent;
                groupKey = writer.s(parent);
                i = parent;
                parent = grandParent;
            }
            while (i >= 0) {
                int groupAddress = writer.r(i);
                // Bit 0x20000000 in a group's second int decides whether writer.t(i) or the ia0.a
                // sentinel is passed as data; afterwards previous becomes writer.b(i) for the next
                // level up.
                collector.g(groupKey, (writer.b[groupAddress * 5 + 1] & 0x20000000) != 0 ? writer.t(i) : ia0.a, writer.O(i), previous);
                previous = writer.b(i);
                if (parent >= 0) {
                    int grandParent = writer.E(writer.b, parent);
                    groupKey = writer.s(parent);
                    i = parent;
                    parent = grandParent;
                    continue;
                }
                i = parent;
            }
            return (ArrayList) collector.t;
        }
        return xu0.t;
    }

    /**
     * Fills an lh holder of size holder.b() by writing n.n(timeAbsolute, valClockSourceNew) at
     * index 0 and n.n(0, 0) at every other index, where n is state.a, then returns holder.a.
     */
    public static final float measureBounds(jk0 state, float timeAbsolute, float valClockSourceNew) {
        r01 n = state.a;
        lh holder = new lh(0.0F);
        int b = holder.b();
        for (int i = 0; i < b; ++i) {
            float first;
            float second;
            if (i == 0) {
                first = timeAbsolute;
                second = valClockSourceNew;
            } else {
                second = 0.0F;
                first = 0.0F;
            }
            holder.e(i, n.n(first, second));
        }
        return holder.a;
    }

    /**
     * Formats the announcement's timestamp with DateFormat.LONG (style 1) in the first configured
     * locale and keeps the string through composer. The value from composer.M() is reused unless
     * the timestamp or locale changed or it still equals the ia0.a sentinel. An unparseable
     * timestamp gives an empty string, which is kept as well.
     */
    public static final String formatDate(Announcement announcement, y71 composer) {
        Locale locale = ((Configuration) composer.k(ib.a)).getLocales().get(0);
        // The non-short-circuit | makes both composer.g calls happen on every pass.
        boolean changed = composer.g(announcement.timestamp) | composer.g(locale);

        Object remembered = composer.M();
        if (changed || remembered == ia0.a) {
            Date date = CommonUtils.parseIsoDate(announcement.timestamp);
            String str;
            if (date != null) {
                str = DateFormat.getDateInstance(1, locale).format(date);
            } else {
                str = null;
            }
            remembered = str == null ? "" : str;
            composer.g0(remembered);
        }
        return (String) remembered;
    }

    /**
     * Shows the announcement whose announcementId equals id, found by a linear scan of the model's
     * announcements; if none matches, null is passed on to LicenseScreenContent.
     */
    public static final void ShowBannerById(final int id, final p61 onDismiss, y71 composer, final int changed) {
        composer.Y(-936306252);
        // The bit word records per argument which answer composer.e or composer.i gave: 4 or 2 for
        // id, 32 or 16 for onDismiss, plus the caller's bits. Masking with 19 and comparing with
        // 18 makes the second argument to composer.P false only when both read 2 and 16 and bit 0
        // is clear.
        int dirty = (composer.e(id) ? 4 : 2) | changed | (composer.i(onDismiss) ? 32 : 16);
        if (composer.P(dirty & 1, (dirty & 19) != 18)) {
            AppServices services = AppServices.INSTANCE;
            AnnouncementsViewModel viewModel = AppServices.announcementsViewModel();
            Iterator it = ((List) kl5.k(viewModel.announcements, composer).getValue()).iterator();
            Object found;
            do {
                if (!it.hasNext()) {
                    found = null;
                    break;
                }
                found = it.next();
            } while (((Announcement) found).announcementId != id);
            Announcement announcement = (Announcement) found;
            bh2 colors = (bh2) composer.k(rp3.a);
            Context context = (Context) composer.k(ib.b);
            sy6.c(xz1.D(1534486979, new LicenseScreenContent(onDismiss, announcement, viewModel, context, colors, (byte) 0), composer), composer, 6);
        } else {
            composer.S();
        }

        // On both branches, an ri holding id, onDismiss and changed is stored in the d field of
        // composer.s() when that returns non-null.
        qs2 scope = composer.s();
        if (scope != null) {
            scope.d = new ri(id, onDismiss, changed, (byte) 0);
        }
    }

    /**
     * Draws the notification button for the announcements model with a badge counting unread
     * entries; nothing is drawn while the model's isEnabled state reads false.
     */
    public static final void AnnouncementsButton(v32 modifier, y71 composer, int changed) {
        composer.Y(2022834265);
        int dirty = (composer.g(modifier) ? 4 : 2) | changed;
        if (composer.P(dirty & 1, (dirty & 3) != 2)) {
            AppServices services = AppServices.INSTANCE;
            AnnouncementsViewModel viewModel = AppServices.announcementsViewModel();
            nf3 enabledState = kl5.k(viewModel.isEnabled, composer);
            nf3 announcementsState = kl5.k(viewModel.announcements, composer);
            // The early return still stores an ni in the scope's d field, like the normal path at
            // the end, but with tag 1 instead of 2.
            if (!(Boolean) enabledState.getValue()) {
                qs2 scope = composer.s();
                if (scope != null) {
                    scope.d = new ni(modifier, changed, (byte) 1);
                    return;
                }
                return;
            }
            List announcements = (List) announcementsState.getValue();
            int unreadCount;
            if (announcements.isEmpty()) {
                unreadCount = 0;
            } else {
                Iterator iterator = announcements.iterator();
                unreadCount = 0;
                while (iterator.hasNext()) {
                    // Counts entries whose read is false; the ++ check throws ArithmeticException
                    // if the count would pass Integer.MAX_VALUE.
                    if (!((Announcement) iterator.next()).read && ++unreadCount < 0) {
                        throw new ArithmeticException("Count overflow has happened.");
                    }
                }
            }
            bh2 colors = (bh2) composer.k(rp3.a);
            e02 measurePolicy = f00.c(mz0.u, false);
            int compositeKey = Long.hashCode(composer.U);
            cj2 locals = composer.m();
            v32 materialized = ha4.B(composer, modifier);
            ca0.c_2.getClass();
            composer.a0();
            boolean inserting = composer.T;
            gd1 nodeFactory = po1.l0;
            if (inserting) {
                composer.l(nodeFactory);
            } else {
                composer.j0();
            }
            l90 setMeasurePolicy = mz0.T;
            vt5.C(setMeasurePolicy, composer, measurePolicy);
            l90 setLocals = mz0.S;
            vt5.C(setLocals, composer, locals);
            Integer key = compositeKey;
            l90 setCompositeKey = mz0.U;
            vt5.C(setCompositeKey, composer, key);
            vt5.z(composer);
            l90 setModifier = mz0.R;
            vt5.C(setModifier, composer, materialized);
            s32 emptyModifier = s32.a;
            v32 buttonModifier = sy6.y(yb3.f(emptyModifier, 42.0F), 21.0F, null);
            boolean viewModelChanged = composer.i(viewModel);
            // The click action is rebuilt only when composer reports a change in viewModel or the
            // stored value is still the ia0.a sentinel, and is then handed to composer.g0.
            Object onClick = composer.M();
            if (viewModelChanged || onClick == ia0.a) {
                onClick = new ControllerAction(viewModel, (byte) 2);
                composer.g0(onClick);
            }
            v32 clickableModifier = os6.m(buttonModifier, false, null, (p61) onClick, 15);
            ey center = mz0.y;
            e02 buttonMeasurePolicy = f00.c(center, false);
            int buttonKey = Long.hashCode(composer.U);
            cj2 buttonLocals = composer.m();
            v32 buttonMaterialized = ha4.B(composer, clickableModifier);
            composer.a0();
            if (composer.T) {
                composer.l(nodeFactory);
            } else {
                composer.j0();
            }
            vt5.C(setMeasurePolicy, composer, buttonMeasurePolicy);
            vt5.C(setLocals, composer, buttonLocals);
            le0.t(buttonKey, composer, setCompositeKey, composer);
            vt5.C(setModifier, composer, buttonMaterialized);
            // The bell icon is cached in the static bm7.s on first use, following the same pattern
            // as errorIcon.
            nf1 icon = bm7.s;
            if (icon == null) {
                VectorIconBuilder builder = new VectorIconBuilder("Filled.NotificationsNone", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                xd3 fill = new xd3(-72057594037927936L);
                PathBuilder path = le0.s(12.0F, 22.0F);
                path.s(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                path.B(-4.0F);
                path.s(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                path.m();
                path.F(18.0F, 16.0F);
                path.O(-5.0F);
                path.s(0.0F, -3.07F, -1.63F, -5.64F, -4.5F, -6.32F);
                path.D(13.5F, 4.0F);
                path.s(0.0F, -0.83F, -0.67F, -1.5F, -1.5F, -1.5F);
                path.I(-1.5F, 0.67F, -1.5F, 1.5F);
                path.O(0.68F);
                path.q(7.64F, 5.36F, 6.0F, 7.92F, 6.0F, 11.0F);
                path.O(5.0F);
                path.E(-2.0F, 2.0F);
                path.O(1.0F);
                path.B(16.0F);
                path.O(-1.0F);
                path.E(-2.0F, -2.0F);
                path.m();
                path.F(16.0F, 17.0F);
                path.D(8.0F, 17.0F);
                path.O(-6.0F);
                path.s(0.0F, -2.48F, 1.51F, -4.5F, 4.0F, -4.5F);
                path.I(4.0F, 2.02F, 4.0F, 4.5F);
                path.O(6.0F);
                path.m();
                VectorIconBuilder.a(builder, (ArrayList) path.u, fill, 1.0F, 2, 1.0F);
                icon = builder.b();
                bm7.s = icon;
            }
            ef1.a(icon, j88.B(R.string.announcements, composer), yb3.f(emptyModifier, 21.0F), 0L, composer, 384, 8);
            composer.q(true);
            // The badge exists only with unread entries; both branches call composer.X with their
            // own key followed by composer.q(false), keeping the call sequence parallel.
            if (unreadCount > 0) {
                composer.X(2051017985);
                ey topEnd = mz0.w;
                v32 badgeModifier = nx4.k(yb3.f(qz1.z(j00.a.a(emptyModifier, topEnd), 3.0F, -3.0F), 19.0F), colors.f, ry2.a);
                e02 badgeMeasurePolicy = f00.c(center, false);
                int badgeKey = Long.hashCode(composer.U);
                cj2 badgeLocals = composer.m();
                v32 badgeMaterialized = ha4.B(composer, badgeModifier);
                composer.a0();
                if (composer.T) {
                    composer.l(nodeFactory);
                } else {
                    composer.j0();
                }
                vt5.C(setMeasurePolicy, composer, badgeMeasurePolicy);
                vt5.C(setLocals, composer, badgeLocals);
                le0.t(badgeKey, composer, setCompositeKey, composer);
                vt5.C(setModifier, composer, badgeMaterialized);
                // Counts above nine show as 9+: 12 unread shows 9+, 3 shows 3.
                ro3.b(unreadCount > 9 ? "9+" : String.valueOf(unreadCount), null, -4294967296L, t18.x(10), s41.y, null, 0L, null, 0L, 0,
                        false, 0, 0, null, composer, 1597824, 0, 262058);
                composer.q(true);
                composer.q(false);
            } else {
                composer.X(2051400463);
                composer.q(false);
            }
            composer.q(true);
        } else {
            composer.S();
        }
        qs2 scope = composer.s();
        if (scope != null) {
            scope.d = new ni(modifier, changed, (byte) 2);
        }
    }

    // Duration of an Opus packet in microseconds, from its TOC byte and frame count byte.
    public static long getPacketDurationUs(byte toc, byte frameCountByte) {
        int config = toc & 0xff;
        // The low two bits select the frame count: 0 means one frame, 1 or 2 mean two, and 3 takes
        // the low six bits of frameCountByte.
        int frameCountCode = toc & 3;
        int frameCount;
        if (frameCountCode != 0) {
            frameCount = 2;
            if (frameCountCode != 1 && frameCountCode != 2) {
                frameCount = frameCountByte & 0x3f;
            }
        } else {
            frameCount = 1;
        }
        // The upper five bits form the configuration number. Configs 16 and up give 2500 <<
        // sizeIndex us, 12 to 15 give 10000 or 20000 by their low bit, and lower ones give 10000
        // << sizeIndex except sizeIndex 3, which gives 60000. For toc 0xFB and frameCountByte
        // 0x05: config 31, sizeIndex 3, 2500 << 3 = 20000 us, code 3 so five frames, 100000 us in
        // all.
        int configNumber = config >> 3;
        int sizeIndex = configNumber & 3;
        return (long) frameCount * (configNumber >= 16 ? 2500 << sizeIndex : configNumber >= 12 ? 10000 << (configNumber & 1) : sizeIndex == 3 ? 60000 : 10000 << sizeIndex);
    }

    /**
     * Reads the model's announcements as state and hands them, with onDismiss, the model and the
     * theme colors, to an oi content block given to sy6.c.
     */
    public static final void AnnouncementsDialog(p61 onDismiss, y71 composer, int changed) {
        composer.Y(-1971958073);
        // Bit 4 or 2 records the composer.i answer for onDismiss; with mask 3, composer.P gets
        // false as second argument only for 2 with bit 0 clear.
        int dirty = (composer.i(onDismiss) ? 4 : 2) | changed;
        if (composer.P(dirty & 1, (dirty & 3) != 2)) {
            AppServices services = AppServices.INSTANCE;
            AnnouncementsViewModel viewModel = AppServices.announcementsViewModel();
            j72 announcementsState = kl5.k(viewModel.announcements, composer);
            bh2 colors = (bh2) composer.k(rp3.a);
            sy6.c(xz1.D(779415896, new oi(onDismiss, announcementsState, viewModel, colors, (byte) 0), composer), composer, 6);
        } else {
            composer.S();
        }
        qs2 scope = composer.s();
        if (scope != null) {
            scope.d = new pi(onDismiss, changed, (byte) 0);
        }
    }

    /**
     * Hosts the overlay held in the model's overlayState, visible while that state is non-null.
     * lastOverlay keeps the latest non-null overlay, so when overlayState turns null the content
     * still has the last value to draw while visible is false. lx4.b with an onBack action is set
     * up only while an overlay is present.
     */
    public static final void AnnouncementOverlayHost(int changed, y71 composer) {
        composer.Y(398756977);
        boolean visible = true;
        if (composer.P(changed & 1, changed != 0)) {
            AppServices services = AppServices.INSTANCE;
            AnnouncementsViewModel viewModel = AppServices.announcementsViewModel();
            nf3 overlayState = kl5.k(viewModel.overlayState, composer);
            Object remembered = composer.M();
            ro7 empty = ia0.a;
            // lastOverlay is created once, holding EmptyOverlay.INSTANCE, and only non-null
            // overlays overwrite it.
            if (remembered == empty) {
                remembered = u84.w(EmptyOverlay.INSTANCE);
                composer.g0(remembered);
            }
            j72 lastOverlay = (j72) remembered;
            AnnouncementOverlay value = (AnnouncementOverlay) overlayState.getValue();
            if (value != null) {
                lastOverlay.setValue(value);
            }
            if ((AnnouncementOverlay) overlayState.getValue() == null) {
                visible = false;
            }
            // The enter and exit offset functions are each built once and afterwards reused from
            // composer.M().
            Object enterOffset = composer.M();
            if (enterOffset == empty) {
                enterOffset = new ba2((byte) 24);
                composer.g0(enterOffset);
            }
            fw0 enterTransition = zv0.d((r61) enterOffset).a(zv0.a(null, 0.0F, 3));
            Object exitOffset = composer.M();
            if (exitOffset == empty) {
                exitOffset = new ba2((byte) 24);
                composer.g0(exitOffset);
            }
            xz1.c(visible, null, enterTransition, zv0.f((r61) exitOffset).a(zv0.b(null, 0.0F, 3)), null,
                    xz1.D(1851156297, new ComposeContentLambda(viewModel, lastOverlay, (byte) 2), composer), composer, 200064, 18);
            if ((AnnouncementOverlay) overlayState.getValue() != null) {
                composer.X(953391830);
                // onBack is rebuilt when composer reports a change in viewModel or overlayState,
                // or nothing was stored yet.
                boolean inputsChanged = composer.i(viewModel) | composer.g(overlayState);
                Object onBack = composer.M();
                if (inputsChanged || onBack == empty) {
                    onBack = new e4(viewModel, overlayState, (byte) 5);
                    composer.g0(onBack);
                }
                lx4.b(false, (p61) onBack, composer, 0);
                composer.q(false);
            } else {
                composer.X(-509496527);
                composer.q(false);
            }
        } else {
            composer.S();
        }
        qs2 scope = composer.s();
        if (scope != null) {
            scope.d = new v3(changed, (byte) 10);
        }
    }

    /**
     * Lays out a scrolling list through za3.d. When bit 0 of changed is set and composer.y() is
     * false, the arguments are used as given; otherwise every optional argument, userScrollEnabled
     * included, is replaced by defaults built here: zero padding, o67.J, mz0.E, mz0.m0, overscroll
     * from mf2.b, and fling, snap and scroll connection objects kept through composer.
     */
    public static final void ScrollableList(PagerStateHolder state, v32 modifier, zf2 contentPadding, o67 arrangement, dy alignment, rc3 flingBehavior,
            boolean userScrollEnabled, il0 snapProvider, mz0 placement, hc overscroll, hl0 scrollConnection, y71 composer, int changed) {
        composer.Y(-1864473085);
        // The constant OR-ed in sets fixed bits for every argument after modifier, so only state
        // and modifier depend on composer.g answers.
        int dirty = changed | (composer.g(state) ? 4 : 2) | (composer.g(modifier) ? 32 : 16) | 0x365b6d80;
        mz0 placementValue;
        hl0 scrollConnectionValue;
        hc overscrollValue;
        dy alignmentValue;
        il0 snapProviderValue;
        o67 arrangementValue;
        rc3 flingBehaviorValue;
        zf2 contentPaddingValue;
        // 306783378 is 0x12492492, the mask with its lowest bit cleared, so composer.P gets false
        // only when the masked bits equal that value exactly and bit 0 is clear.
        if (composer.P(dirty & 1, (0x12492493 & dirty) != 306783378)) {
            composer.U();
            int defaultsDirty;
            if ((changed & 1) != 0 && !composer.y()) {
                composer.S();
                defaultsDirty = dirty & 0xfe3fffff;
                contentPaddingValue = contentPadding;
                arrangementValue = arrangement;
                alignmentValue = alignment;
                flingBehaviorValue = flingBehavior;
                snapProviderValue = snapProvider;
                placementValue = placement;
                overscrollValue = overscroll;
                scrollConnectionValue = scrollConnection;
            } else {
                contentPaddingValue = new zf2(0.0F, 0.0F, 0.0F, 0.0F);
                arrangementValue = o67.J;
                alignmentValue = mz0.E;
                int flingDirty = dirty & 0xe | 0x30000;
                ng2 snapLayoutInfo = new ng2();
                jk0 decaySpec = xe3.a(composer);
                // The rc3 combines decay from xe3.a, the spec from t18.L(0, 400, 1, 1) and a tg5
                // built from state, a ComposeContentLambda of state and layout direction, and a
                // new ng2.
                ze3 snapSpec = t18.L(0.0F, 400.0F, 1.0F, 1);
                DensityScale density = (DensityScale) composer.k(CompositionLocals.density);
                ps0 layoutDirectionLocal = CompositionLocals.layoutDirection;
                DirectionType layoutDirection = (DirectionType) composer.k(layoutDirectionLocal);
                // (flingDirty & 0xe) ^ 6 is the state's bit pattern xor 6: with 4 the state counts
                // as changed without asking composer, with 2 as unchanged, and composer.g(state)
                // is consulted only when the xor exceeds 4, as for 8.
                boolean flingChanged = ((flingDirty & 0xe ^ 6) > 4 && composer.g(state) || (flingDirty & 6) == 4) | composer.g(decaySpec) | composer.g(snapSpec)
                        | composer.g(snapLayoutInfo) | composer.g(density) | composer.e(layoutDirection.ordinal());
                Object rememberedFling = composer.M();
                ro7 empty = ia0.a;
                if (flingChanged || rememberedFling == empty) {
                    ComposeContentLambda positionProvider = new ComposeContentLambda(state, layoutDirection);
                    tg5 snapLayout = new tg5(state, positionProvider, snapLayoutInfo);
                    rememberedFling = new rc3(snapLayout, decaySpec, snapSpec);
                    composer.g0(rememberedFling);
                }
                flingBehaviorValue = (rc3) rememberedFling;
                defaultsDirty = dirty & 0xfe3fffff;
                int snapDirty = dirty & 0xe | 0x1b0;
                DirectionType snapDirection = (DirectionType) composer.k(layoutDirectionLocal);
                boolean snapChanged = ((snapDirty & 0xe ^ 6) > 4 && composer.g(state) || (snapDirty & 6) == 4) | composer.e(snapDirection.ordinal());
                Object rememberedSnap = composer.M();
                if (snapChanged || rememberedSnap == empty) {
                    rememberedSnap = new il0(state, snapDirection);
                    composer.g0(rememberedSnap);
                }
                snapProviderValue = (il0) rememberedSnap;
                placementValue = mz0.m0;
                overscrollValue = mf2.b(composer);
                int connectionDirty = dirty & 0xe | 0x30;
                z00 bringIntoView = (z00) composer.k(b10.a);
                DirectionType connectionDirection = (DirectionType) composer.k(layoutDirectionLocal);
                boolean connectionChanged = ((connectionDirty & 0xe ^ 6) > 4 && composer.g(state) || (connectionDirty & 6) == 4) | composer.g(bringIntoView)
                        | composer.e(connectionDirection.ordinal());
                Object rememberedConnection = composer.M();
                if (connectionChanged || rememberedConnection == empty) {
                    rememberedConnection = new hl0(state, bringIntoView, connectionDirection);
                    composer.g0(rememberedConnection);
                }
                scrollConnectionValue = (hl0) rememberedConnection;
                // userScrollEnabled is forced true on this path, whatever the caller passed.
                userScrollEnabled = true;
            }
            composer.r();
            // defaultsDirty >> 3 & 0xe turns modifier's 32 or 16 into 4 or 2 for za3.d's first
            // argument, and << 3 & 0x70 turns state's 4 or 2 into 32 or 16 for its second,
            // following the swapped parameter order.
            za3.d(modifier, state, contentPaddingValue, flingBehaviorValue, userScrollEnabled, overscrollValue, arrangementValue, snapProviderValue,
                    alignmentValue, placementValue, scrollConnectionValue, composer,
                    defaultsDirty >> 3 & 0xe | 0x6000 | defaultsDirty << 3 & 0x70 | 0x36180d80, 12807558);
        } else {
            composer.S();
            contentPaddingValue = contentPadding;
            arrangementValue = arrangement;
            alignmentValue = alignment;
            flingBehaviorValue = flingBehavior;
            snapProviderValue = snapProvider;
            placementValue = placement;
            overscrollValue = overscroll;
            scrollConnectionValue = scrollConnection;
        }
        // The scope keeps the values actually used, defaults included, together with the original
        // changed.
        qs2 scope = composer.s();
        if (scope != null) {
            scope.d = new gg2(state, modifier, contentPaddingValue, arrangementValue, alignmentValue, flingBehaviorValue, userScrollEnabled,
                    snapProviderValue, placementValue, overscrollValue, scrollConnectionValue, changed);
        }
    }

    /**
     * Keeps one gq1 per key and parentList, provides it to content through the rj2.a local, and
     * links it to the parent gq1 read from that same local.
     */
    public static final void KeyedItem(Object key, int index, hq1 parentList, g90 content, y71 composer, int changed) {
        composer.Y(872548579);
        int dirty = (composer.i(key) ? 4 : 2) | changed | (composer.e(index) ? 32 : 16) | (composer.i(parentList) ? 256 : 128);
        boolean notChanged = false;
        if (composer.P(dirty & 1, (dirty & 0x493) != 1170)) {
            // A parentList pattern of 256 under mask 0x380, meaning composer.i answered true,
            // counts as a change without asking composer.g.
            boolean inputsChanged = composer.g(key) | ((dirty & 0x380) == 256 || composer.g(parentList) ? true : notChanged);
            Object remembered = composer.M();
            ro7 empty = ia0.a;
            if (inputsChanged || remembered == empty) {
                remembered = new gq1(key, parentList);
                composer.g0(remembered);
            }
            gq1 item = (gq1) remembered;
            // index is written on every pass, so a remembered item always carries the current
            // position.
            item.c = index;
            oh2 parentState = item.g;
            ps0 local = rj2.a;
            gq1 parent = (gq1) composer.k(local);
            xc3 snapshot = o51.x();
            r61 readObserver;
            if (snapshot != null) {
                readObserver = snapshot.e();
            } else {
                readObserver = null;
            }
            // The parent update runs between o51.z and o51.B; finally makes sure o51.B receives
            // the snapshot, the previous one and the read observer even if the body throws.
            xc3 previousSnapshot = o51.z(snapshot);
            try {
                if (parent != (gq1) parentState.getValue()) {
                    parentState.setValue(parent);
                    // Only with a positive item.d does the change reach the parents: the old e
                    // gets b(), the new parent gets a(), and e is replaced, possibly by null.
                    if (item.d > 0) {
                        gq1 pinnedParent = item.e;
                        if (pinnedParent != null) {
                            pinnedParent.b();
                        }
                        if (parent != null) {
                            parent.a();
                        } else {
                            parent = null;
                        }
                        item.e = parent;
                    }
                }
            } finally {
                o51.B(snapshot, previousSnapshot, readObserver);
            }
            boolean itemChanged = composer.g(item);
            Object onDispose = composer.M();
            if (itemChanged || onDispose == empty) {
                onDispose = new x(item, (byte) 29);
                composer.g0(onDispose);
            }
            // qa7.a receives the item and the x built from it, which is rebuilt when composer
            // reports the item changed.
            qa7.a(item, (r61) onDispose, composer);
            lx4.c(local.a(item), content, composer, 56);
        } else {
            composer.S();
        }
        qs2 scope = composer.s();
        if (scope != null) {
            scope.d = new yb(key, index, parentList, content, changed);
        }
    }

    /**
     * Draws the icon from getStatusIcon centered in a box of the given size, whose background is
     * k60.b(0.14F, tint) in shape ry2.a(0.3 * size), with the icon itself at half the size. With
     * the default size 40: box 40, shape argument 12, icon 20.
     */
    public static final void AnnouncementIcon(Announcement announcement, int size, y71 composer, int changed, int defaults) {
        composer.Y(582168384);
        int dirty = (composer.g(announcement) ? 4 : 2) | changed;
        // Bit 2 of defaults means size was omitted; its dirty bits are then fixed at 0x30 and size
        // becomes 40 below.
        int sizeDefault = defaults & 2;
        if (sizeDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer.e(size) ? 32 : 16;
        }
        if (composer.P(dirty & 1, (dirty & 0x13) != 18)) {
            if (sizeDefault != 0) {
                size = 40;
            }
            ah2 iconAndTint = getStatusIcon(announcement, composer);
            nf1 icon = (nf1) iconAndTint.t;
            long tint = ((k60) iconAndTint.u).a;
            float sizeValue = size;
            s32 emptyModifier = s32.a;
            v32 boxModifier = nx4.k(yb3.f(emptyModifier, sizeValue), k60.b(0.14F, tint), ry2.a(0.3F * sizeValue + 0.0F));
            e02 measurePolicy = f00.c(mz0.y, false);
            int compositeKey = Long.hashCode(composer.U);
            cj2 locals = composer.m();
            v32 materialized = ha4.B(composer, boxModifier);
            ca0.c_2.getClass();
            composer.a0();
            if (composer.T) {
                composer.l(po1.l0);
            } else {
                composer.j0();
            }
            vt5.C(mz0.T, composer, measurePolicy);
            vt5.C(mz0.S, composer, locals);
            Integer key = compositeKey;
            vt5.C(mz0.U, composer, key);
            vt5.z(composer);
            vt5.C(mz0.R, composer, materialized);
            ef1.a(icon, null, yb3.f(emptyModifier, sizeValue * 0.5F + 0.0F), tint, composer, 48, 0);
            composer.q(true);
        } else {
            composer.S();
        }
        qs2 scope = composer.s();
        if (scope != null) {
            scope.d = new ki(announcement, size, changed, defaults);
        }
    }

    /**
     * Shows at most one pinned announcement as a banner: the pinned entry with the latest
     * timestamp, provided it is neither closed nor read and its conditions allow it. Nothing is
     * shown while isEnabled reads false.
     */
    public static final void AnnouncementBanner(v32 modifier, y71 composer, int changed) {
        composer.Y(1979932157);
        // OR-ing 6 fixes bits 1 and 2, so (dirty & 3) != 2 holds exactly when bit 0 of changed is
        // set.
        int dirty = changed | 6;
        boolean visible = true;
        v32 usedModifier;
        if (composer.P(dirty & 1, (dirty & 3) != 2)) {
            AppServices services = AppServices.INSTANCE;
            AnnouncementsViewModel viewModel = AppServices.announcementsViewModel();
            nf3 enabledState = kl5.k(viewModel.isEnabled, composer);
            nf3 announcementsState = kl5.k(viewModel.announcements, composer);
            Announcement announcement;
            if ((Boolean) enabledState.getValue()) {
                List announcements = (List) announcementsState.getValue();
                ArrayList banners = new ArrayList();
                for (Object candidate : announcements) {
                    if (((Announcement) candidate).isPinned) {
                        banners.add(candidate);
                    }
                }
                Iterator iterator = banners.iterator();
                Object latest;
                // The latest timestamp wins; unparseable ones count as 0, and on equal times the
                // earlier entry stays.
                if (!iterator.hasNext()) {
                    latest = null;
                } else {
                    latest = iterator.next();
                    if (iterator.hasNext()) {
                        Date latestDate = CommonUtils.parseIsoDate(((Announcement) latest).timestamp);
                        long latestTime = latestDate != null ? latestDate.getTime() : 0L;
                        do {
                            Object next = iterator.next();
                            Date nextDate = CommonUtils.parseIsoDate(((Announcement) next).timestamp);
                            long time;
                            if (nextDate != null) {
                                time = nextDate.getTime();
                            } else {
                                time = 0L;
                            }
                            if (latestTime < time) {
                                latest = next;
                                latestTime = time;
                            }
                        } while (iterator.hasNext());
                    }
                }
                announcement = (Announcement) latest;
                if (announcement != null) {
                    String hideIf = announcement.exclude;
                    String showIf = announcement.include;
                    // pinnedClosed or read hides the banner. Otherwise forAll, or both include and
                    // exclude passing wg3.l0, shows it; failing that it is hidden only when
                    // include passes wg3.l0 or isConditionMet rejects it, and exclude passes
                    // wg3.l0 or isConditionMet accepts it. So a met include shows it, and with
                    // include passing wg3.l0 a met exclude hides it.
                    if (!announcement.pinnedClosed && !announcement.read) {
                        int unconditional = wg3.l0(showIf) && wg3.l0(hideIf) ? 1 : 0;
                        if (!announcement.forAll && unconditional == 0 && (wg3.l0(showIf) || !viewModel.isConditionMet(showIf))
                                && (wg3.l0(hideIf) || viewModel.isConditionMet(hideIf))) {
                            announcement = null;
                        }
                    } else {
                        announcement = null;
                    }
                } else {
                    announcement = null;
                }
            } else {
                announcement = null;
            }
            Context context = (Context) composer.k(ib.b);
            // shown is false for a null announcement; the content block still receives that null.
            boolean shown = announcement == null ? false : visible;
            fw0 enterTransition = zv0.a(null, 0.0F, 3);
            ox0 exitTransition = zv0.b(null, 0.0F, 3);
            g90 content = xz1.D(-326923563, new ComposeRenderLambda(announcement, viewModel, context, (byte) 0), composer);
            usedModifier = s32.a;
            xz1.c(shown, usedModifier, enterTransition, exitTransition, null, content, composer, 200112, 16);
        } else {
            composer.S();
            usedModifier = modifier;
        }
        qs2 scope = composer.s();
        if (scope != null) {
            scope.d = new ni(usedModifier, changed, (byte) 0);
        }
    }

    /**
     * Draws a bar holding an icon button wired to onBack, placed with mz0.x, and the title text
     * placed with mz0.y, both inside one box styled with the b.h style from wz1.a.
     */
    public static final void TopBar(String title, p61 onBack, y71 composer, int changed) {
        composer.Y(-1701096167);
        int dirty = changed | (composer.g(title) ? 4 : 2) | (composer.i(onBack) ? 32 : 16);
        if (composer.P(dirty & 1, (dirty & 0x13) != 18)) {
            v32 barModifier = cg0.W(4.0F, 0.0F, 2, yb3.c(yb3.a, 48.0F));
            e02 measurePolicy = f00.c(mz0.u, false);
            int compositeKey = Long.hashCode(composer.U);
            cj2 locals = composer.m();
            v32 materialized = ha4.B(composer, barModifier);
            ca0.c_2.getClass();
            composer.a0();
            if (composer.T) {
                composer.l(po1.l0);
            } else {
                composer.j0();
            }
            vt5.C(mz0.T, composer, measurePolicy);
            vt5.C(mz0.S, composer, locals);
            Integer key = compositeKey;
            vt5.C(mz0.U, composer, key);
            vt5.z(composer);
            vt5.C(mz0.R, composer, materialized);
            ey centerStart = mz0.x;
            j00 boxScope = j00.a;
            s32 emptyModifier = s32.a;
            // dirty >> 3 & 0xe moves onBack's 32 or 16 into the 4 or 2 slot of iconButton's first
            // argument; title keeps its 4 or 2 under mask 0xe for ro3.b.
            EffectRunner.iconButton(onBack, boxScope.a(emptyModifier, centerStart), false, null, null, ListFactory.iconContent, composer, dirty >> 3 & 0xe | 0x180000, 60);
            jp3 textStyle = ((uz1) composer.k(wz1.a)).b.h;
            ro3.b(title, boxScope.a(emptyModifier, mz0.y), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, dirty & 0xe, 0, 131068);
            composer.q(true);
        } else {
            composer.S();
        }
        qs2 scope = composer.s();
        if (scope != null) {
            scope.d = new j82(title, onBack, changed, (byte) 3);
        }
    }

    /**
     * Compares a CharSequence with a String, ignoring case for ASCII letters only. The same
     * reference is equal at once and different lengths are not; a null sequence throws
     * NullPointerException on length().
     */
    public static boolean contentEqualsIgnoreCase(CharSequence sequence, String str) {
        int length = sequence.length();
        if (sequence != str) {
            if (length == str.length()) {
                for (int i = 0; i < length; i++) {
                    char first = sequence.charAt(i);
                    char second = str.charAt(i);
                    if (first != second) {
                        // Only ASCII letters may differ, and only in case.
                        char letterIndex = (char) ((first | 0x20) - 97);
                        // OR-ing 0x20 folds an uppercase ASCII letter onto lowercase, and
                        // subtracting 97 maps a to z onto 0 to 25. A and a both give 0 and pass; @
                        // and ` both give -1, which as a char is 0xFFFF and not below 26, so they
                        // differ. É against é gives 136 and also fails.
                        if (letterIndex >= '\u001a' || letterIndex != (char) ((second | 0x20) - 97)) {
                            return false;
                        }
                    }
                }
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Searches groups start to end - 1 of reader, five ints per group, for one where reader.j is
     * true, reader.i is 206 and ok1.u accepts reader.p against la0.e, and whose slot 0 holds an
     * eu2 wrapping a v71 whose t is target by identity; returns that index or null. A group's own
     * children are searched recursively before its next sibling, so the first match in that order
     * wins.
     */
    public static final Integer findCompositionGroup(dc3 reader, na0 target, int start, int end) {
        int[] groups = reader.b;
        while (true) {
            v71 context = null;
            if (start >= end) {
                return null;
            }
            // groups[start * 5 + 3] is added to start to reach the next sibling: a group at 10
            // holding 4 there gives next 14, and the groups 11 to 13 inside it are searched only
            // when reader.d(10) is true.
            int next = groups[start * 5 + 3] + start;
            if (reader.j(start) && reader.i(start) == 206 && ok1.u(reader.p(groups, start), la0.e)) {
                Object slot = reader.h(start, 0);
                eu2 holder;
                if (slot instanceof eu2) {
                    holder = (eu2) slot;
                } else {
                    holder = null;
                }
                du2 value;
                if (holder != null) {
                    value = holder.a();
                } else {
                    value = null;
                }
                if (value instanceof v71) {
                    context = (v71) value;
                }
                if (context != null && context.t == target) {
                    return start;
                }
            }
            if (reader.d(start)) {
                start++;
                Number found = findCompositionGroup(reader, target, start, next);
                if (found != null) {
                    return found.intValue();
                }
            }
            start = next;
        }
    }

    /**
     * Rethrows thrown without wrapping: the cast to T is erased at run time, so a checked
     * exception leaves a method that does not declare it. It never returns normally; the
     * RuntimeException return type lets callers write throw sneakyThrow(t) so Java's flow rules
     * see the path end there.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
