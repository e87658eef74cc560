/*
 * Collects touch analytics for an activity in static state. trackTouch classifies each gesture
 * when the finger lifts as multi-touch, swipe, long press or tap. It hit-tests taps against the
 * semantics tree to log labelled clicks and logs bursts of nearby taps. reportAndReset logs the
 * accumulated counts and sets them to zero. The counters, swipe map and recent-touch queue are
 * statics that persist across calls until a report.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.zalmedor.greennet.MainActivity;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

public abstract class TouchTracker {
    /**
     * Set when a second finger goes down and cleared on the next first down; a gesture with this
     * flag counts only as multi-touch.
     */
    public static boolean multiTouch;

    /**
     * Down position in pixels, used on up to measure how far the gesture moved.
     */
    public static float downX;

    public static float downY;

    public static long downTime;

    /**
     * Taps since the last report, including taps that hit no clickable node.
     */
    public static int tapCount;

    public static int longPressCount;

    /**
     * Taps that resolved to a clickable node, so always a subset of tapCount.
     */
    public static int clickCount;

    public static int multiTouchCount;
    /**
     * Tap positions from roughly the last 900 ms, oldest first, used to detect tap bursts.
     */
    public static final EventQueue recentTouches;

    /**
     * Time of the last logged burst; bursts are logged at most once per 900 ms.
     */
    public static long lastTapEmitTime;

    public static void trackTouch(MainActivity activity, MotionEvent ev) {
        ah2 clicked = null;
        switch (ev.getActionMasked()) {
            // ACTION_DOWN starts a gesture and clears the multi-touch flag.
            case 0:
                downX = ev.getX();
                downY = ev.getY();
                downTime = ev.getEventTime();
                multiTouch = false;
                break;
            // ACTION_UP classifies the gesture in a fixed order: multi-touch, then swipe, then
            // long press, then tap. Each earlier case returns without queueing the touch.
            case 1:
                float density = activity.getResources().getDisplayMetrics().density;
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                // The distance is converted to dp. For example, a 150 px move at density 3 is 50
                // dp, which counts as a swipe.
                float distance = (float) Math.hypot(dx, dy) / density;
                long duration = ev.getEventTime() - downTime;

                if (multiTouch) {
                    multiTouchCount++;
                    return;
                }

                // 48 dp or more is a swipe, however long it took.
                if (distance >= 48) {
                    String direction = "";
                    // The larger axis decides the direction, and a tie goes to the vertical
                    // branch. For example, dx -60 and dy 20 gives left. A vertical move with dy >
                    // 0 is down; otherwise the initial direction value is kept.
                    if (Math.abs(dx) > Math.abs(dy)) {
                        String direction1;
                        if (dx > 0) {
                            direction1 = "right";
                        } else {
                            direction1 = "left";
                        }
                        direction = direction1;
                    } else {
                        if (dy > 0) {
                            direction = "down";
                        }
                    }
                    // Add each swipe event to the dictionary.
                    // These follow the format: { "direction" : 1}
                    Integer currentCount = (Integer) swipeCounts.get(direction);
                    // A missing key starts from 0, but the static block already seeds all four
                    // direction keys.
                    swipeCounts.put(direction, (currentCount != null ? currentCount.intValue() : 0) + 1);
                    return;
                }
                // Very large duration to press, consider a long press.
                if (duration >= 500) {
                    longPressCount++;
                    return;
                }

                // Every remaining gesture is a tap; its position is then hit-tested for a click.
                tapCount++;

                float x = ev.getX();
                float y = ev.getY();
                View dmView = activity.getWindow().getDecorView();
                View decorView = dmView;
                // The last visible semantics owner under the decor view supplies the tree. Without
                // one, no click is logged, but the tap still counts toward bursts.
                SemanticsOwnerView smView = findSemanticsView(decorView);
                if (smView != null) {
                    h53 rootNode = ProtoInternal.rootNode(((AccessibilityOwner) smView).getSemanticsOwner().a, true);
                    h53 hitNode = hitTest(rootNode, x, y);
                    if (hitNode != null) {
                        String name = "";
                        SemanticsPropertyMap properties = hitNode.k().t;

                        Object bl2 = properties.get(l53.H);
                        if (bl2 == null) {
                            bl2 = null;
                        }

                        boolean bl = bl2 != null;
                        // Nodes with an l53.H value or an l53.O key are reported as a text field
                        // with a fixed label, so their text is never read.
                        if (bl || properties.contains(l53.O)) {
                            clicked = new ah2("text field", "TextField");
                        } else {
                            // The label comes from the first present of these: l53.a joined with
                            // spaces, l53.D joined through LabelMapper, or l53.B. If none is
                            // present, the label is empty.
                            Object text_result = properties.get(l53.a);
                            if (text_result == null) {
                                text_result = null;
                            }
                            List text_list = (List) text_result;

                            if (text_list != null) {
                                String label = CollectionUtils.joinToString(text_list, " ", null, null, null, 62);
                                name = label;
                            } else {
                                Object contentDescription_result = properties.get(l53.D);
                                if (contentDescription_result == null) {
                                    contentDescription_result = null;
                                }
                                List contentDescription_result_list = (List) contentDescription_result;
                                List contentDescription_list = contentDescription_result_list;
                                if (contentDescription_list != null) {
                                    String label = CollectionUtils.joinToString(contentDescription_list, " ", null, null, new LabelMapper((byte) 7), 30);
                                    name = label;
                                } else {
                                    Object value_result = properties.get(l53.B);
                                    if (value_result == null) {
                                        value_result = null;
                                    }
                                    String value_result_str = (String) value_result;
                                    String value = value_result_str;
                                    if (value == null) {
                                        value = "";
                                    }
                                    String label = value;
                                    name = label;
                                }
                            }
                            Object role_result = properties.get(l53.A);
                            if (role_result == null) {
                                role_result = null;
                            }
                            tx2 role_result_obj = (tx2) role_result;
                            tx2 role = role_result_obj;
                            String role_value = null;
                            // The role becomes text through tx2.a when present and stays null
                            // otherwise.
                            if (role != null) {
                                role_value = tx2.a(role.a);
                            }

                            Set sensitiveKeys = LogSanitizer.SENSITIVE_KEYS;
                            String regex = "";

                            Pattern pattern = Pattern.compile(regex);
                            // Matches of the pattern are replaced with spaces. The label is then
                            // trimmed and passed to redactAndTruncate with a limit of 80 before
                            // logging.
                            String cleaned = pattern.matcher(name).replaceAll(" ");

                            int maxLength = 80;

                            cleaned = StringsUtils.trim(cleaned).toString();
                            cleaned = LogSanitizer.redactAndTruncate(maxLength, cleaned);

                            String ret1 = cleaned;
                            // A label that is empty after cleanup is logged as "(no label)".
                            if (ret1.length() == 0) {
                                ret1 = "(no label)";
                            }
                            String safe_name = ret1;
                            clicked = new ah2(safe_name, role_value);
                        }
                    } else {
                        clicked = null;
                    }
                }
                ah2 pair = clicked;
                // Only taps that resolve to a clickable node are counted as clicks and logged as
                // event 10001, with the role as an extra.
                if (pair != null) {
                    clickCount++;
                    Analytics logger = Analytics.INSTANCE;
                    String pairFirst = (String) pair.t;
                    String secondary = (String) pair.u;

                    Map extra = Collections.singletonMap("role", secondary);

                    LinkedHashMap finalExtra = qz1.A(EmptyMapHolder.INSTANCE, extra);

                    String clickLabel = pairFirst;
                    int clickEventId = 10001;
                    Analytics.logEvent(LogCategory.CLICK, clickEventId, clickLabel, finalExtra, (Throwable) null);
                }
                long eventTime = ev.getEventTime();

                // Only taps get this far, because multi-touch, swipe and long press return
                // earlier.
                TouchPoint tp = new TouchPoint(eventTime, ev.getX(), ev.getY());

                EventQueue quepair = recentTouches;

                quepair.addLast(tp);

                // Drop touches older than 900 ms.
                EventQueue recentCount = quepair;
                // Entries more than 900 ms before this event are dropped from the front; an entry
                // exactly 900 ms old is kept.
                while (true) {
                    boolean isEmpty = recentCount.isEmpty();
                    if (isEmpty == true) {
                        break;
                    }
                    TouchPoint first = (TouchPoint) recentCount.first();
                    long tmp;
                    Number n = (Number) first.time;
                    tmp = n.longValue();
                    long timeDiff = eventTime - tmp;
                    long window = 900L;
                    boolean check = timeDiff > window;
                    if (check != true) {
                        break;
                    }
                    recentCount.removeFirst();
                }
                // The radius is 40 dp in pixels. The current tap is already in the queue, so the
                // count is at least one.
                float radius = density * (float) 40;
                int tap_index = 0;

                // Count the recent touches that landed close to this one.
                EventQueue recentTouches = quepair;
                if (!recentTouches.isEmpty()) {
                    for (TouchPoint point : (Iterable<TouchPoint>) recentTouches) {
                        if ((float) Math.hypot(((Number) point.x).floatValue() - ev.getX(),
                                ((Number) point.y).floatValue() - ev.getY()) <= radius && ++tap_index < 0) {
                            throw new ArithmeticException("Count overflow has happened.");
                        }
                    }
                }

                int tapBurstCount = tap_index;

                // Three or more taps within 40 dp and 900 ms form a burst. For taps at 0, 200 and
                // 400 ms, the burst logs at 400; a fourth tap at 600 has count 4 but only 200 ms
                // since the last log, so it is not logged again.
                if (tapBurstCount >= 3) {
                    if (eventTime - lastTapEmitTime > (900)) {
                        lastTapEmitTime = eventTime;

                        View decorView1 = activity.getWindow().getDecorView();
                        View decor = decorView1;
                        Analytics logger = Analytics.INSTANCE;
                        String label2 = "";
                        if (pair != null) {
                            String first2 = (String) pair.t;
                            if (first2 != null) {
                                label2 = first2;
                            }
                        }
                        // The extras hold the burst size, the clicked role if any, and the tap
                        // position as fractions of the decor size rounded to two decimals. A size
                        // below 1 is treated as 1 to avoid dividing by zero; for example, x = 540
                        // on a 1080 px wide view gives 0.5.
                        Map touchExtra =
                                qz1.w(
                                        new ah2("taps", tapBurstCount),
                                        new ah2("role", pair != null ? (String) pair.u : null),
                                        new ah2("", Double.valueOf(Math.round(ev.getX() / (decor.getWidth() < 1 ? 1 : decor.getWidth()) * (float) 100) / 100.0)),
                                        new ah2("", Double.valueOf(Math.round(ev.getY() / (decor.getHeight() < 1 ? 1 : decor.getHeight()) * (float) 100) / 100.0))
                                );

                        int burstEventId = 11002;

                        Analytics.logEvent(LogCategory.TOUCH, burstEventId, label2, touchExtra, (Throwable) null);
                    }
                }
                break;
            // ACTION_POINTER_DOWN marks the current gesture as multi-touch. Move, cancel and other
            // actions fall through untouched, so a cancelled gesture keeps its down state until
            // the next down.
            case 5:
                multiTouch = true;
                break;
        }
    }

    /**
     * Logs event 11001 under the given activity name with the totals since the last report, then
     * resets them. Nothing is logged or reset when taps, long presses, swipes and multi-touches
     * are all zero; clicks are not checked because they are a subset of taps.
     */
    public static void reportAndReset(String activityName) {
        LinkedHashMap counts = swipeCounts;
        int swipeTotal = 0;
        for (Number number : (Iterable<Number>) counts.values()) {
            swipeTotal += number.intValue();
        }

        if (tapCount + longPressCount + swipeTotal + multiTouchCount != 0) {
            Analytics logger = Analytics.INSTANCE;
            // Only directions with a positive count go into the swipes extra.
            AbstractMap swipes = new LinkedHashMap<>();
            for (Map.Entry entry : (Set<Map.Entry>) counts.entrySet()) {
                if (((Number) entry.getValue()).intValue() > 0) {
                    swipes.put(entry.getKey(), entry.getValue());
                }
            }
            Analytics.logEvent(LogCategory.TOUCH, 11001, activityName, qz1
                            .w(new ah2("taps", tapCount), new ah2("clicks", clickCount), new ah2("longPresses", longPressCount), new ah2("multiTouch", multiTouchCount), new ah2("swipes", swipes)
                            )

                    , (Throwable) null);
            tapCount = 0;
            longPressCount = 0;
            clickCount = 0;
            multiTouchCount = 0;
            // Keys are kept and only their values are set to 0. Putting an existing key does not
            // change the map's structure, so doing it while iterating the key set does not fail.
            for (String key : (Set<String>) counts.keySet()) {
                counts.put(key, 0);
            }
        }
    }

    // Children are searched last to first; the node itself is returned only if it is clickable.
    public static h53 hitTest(h53 root, float x, float y) {
        h53 semanticsNode = root;
        Bounds rootRectInRoot = semanticsNode.h();
        // Bounds are inclusive on every edge. Children are searched when the point is inside those
        // bounds, or whenever the node has children at all, even if the point lies outside the
        // node.
        if (!(x < rootRectInRoot.left) && !(x > rootRectInRoot.right) && !(y < rootRectInRoot.top) && !(y > rootRectInRoot.bottom) || !h53.j(7, semanticsNode).isEmpty()) {
            List list = h53.j(7, semanticsNode);

            // The wrapper lets the loop walk the child list from the end, so the last child is
            // tried first and the first child that hits wins.
            Iterator iterator = new ParamCache(list).iterator();
            while (true) {
                ListIterator delegate = (ListIterator) ((ListIteratorWrapper) iterator).delegate;
                if (!delegate.hasPrevious()) {
                    break;
                }
                Object it1 = delegate.previous();
                h53 hit = (h53) it1;

                h53 hitCheck = hitTest(hit, x, y);

                if (hitCheck != null) {
                    return hitCheck;
                }
            }
            // The node itself qualifies only if the point is inside its bounds and its
            // configuration contains the b53.b action key.
            if (x >= rootRectInRoot.left && x <= rootRectInRoot.right && y >= rootRectInRoot.top && y <= rootRectInRoot.bottom) {
                c53 configuration = semanticsNode.k();
                SemanticsActionKey semanticsActionKey = b53.b;
                if (configuration.t.contains(semanticsActionKey)) {
                    return semanticsNode;
                }
            }
            return null;
        }
        return null;
    }

    /**
     * Depth-first search starting from the last child. Children whose visibility is not VISIBLE
     * (0) are skipped, and the first SemanticsOwnerView found is returned. The starting view's own
     * visibility is not checked.
     */
    public static SemanticsOwnerView findSemanticsView(View view) {
        if (view instanceof SemanticsOwnerView) {
            return (SemanticsOwnerView) view;
        }
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = group.getChildCount() - 1; -1 < i; i--) {
            View child = group.getChildAt(i);
            if (child.getVisibility() == 0) {
                SemanticsOwnerView found = findSemanticsView(child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static final LinkedHashMap swipeCounts;

    static {
        EventQueue eventQueue;
        eventQueue = new EventQueue();
        recentTouches = eventQueue;
        // The swipe map is built in insertion order from four direction keys, each starting at
        // zero, so reports keep a fixed key order.
        ah2[] pairs = new ah2[4];
        pairs[0] = new ah2("", Integer.valueOf(0));
        pairs[1] = new ah2("down", Integer.valueOf(0));
        pairs[2] = new ah2("left", Integer.valueOf(0));
        pairs[3] = new ah2("right", Integer.valueOf(0));
        LinkedHashMap result = new LinkedHashMap<>(qz1.v(4));
        qz1.B(result, pairs);
        swipeCounts = result;
    }
}
