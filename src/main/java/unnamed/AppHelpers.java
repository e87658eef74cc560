/*
 * Collects static helpers of several kinds: integer rounding and bit math, repacking of layout
 * constraints, Bundle, Map and String utilities, XML media-item parsing, hex color parsing, and
 * reporting of message-delivery events to analytics and to a BigQuery export transport. It also
 * holds composable UI functions that draw a connect button, speed statistics, a session timer,
 * headers and location and server cards. These UI functions build their state through the
 * composer's remembered slots and call into the plain helpers here, such as parseColor,
 * rememberPressedState, IconLabelRow, Divider and LoadingDots. The delivery logger relies on
 * hasAnalyticsFlag, logAnalyticsEvent and isExportToBigQueryEnabled, and startVpnIfPrepared checks
 * isVpnEnabled before it starts the service. Several vector icons are built on first use and
 * cached in static fields of other classes, so later calls reuse the same instance.
 */
package unnamed;

import android.adservices.topics.EncryptedTopic;
import android.adservices.topics.GetTopicsResponse;
import android.adservices.topics.Topic;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.VpnService;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;

import com.zalmedor.greennet.R;
import com.zalmedor.greennet.vpn.GhostVpnService;
import com.google.firebase.messaging.FirebaseMessaging;

import androidx.core.content.ContextCompat;

import kotlin.Unit;

import kotlinx.coroutines.flow.StateFlow;

import java.io.IOException;
import java.math.RoundingMode;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * The class is abstract and has only static members, so it serves as a namespace and is never
 * instantiated for its state.
 */
public abstract class AppHelpers {
    public static nf1 painter;
    /**
     * The four infinity holders below are built once at class load with each component set to
     * positive or negative infinity. Under IEEE float rules every finite value is below the
     * positive ones and above the negative ones, and NaN compares false against both.
     */
    public static final InfinityDp infinityDp = new InfinityDp(Float.POSITIVE_INFINITY);
    public static final InfinityDpSize infinityDpSize = new InfinityDpSize(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY);
    public static final InfinityTriple infinityTriple = new InfinityTriple(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY,
            Float.POSITIVE_INFINITY);
    public static final InfinityRect infinityRect = new InfinityRect(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY,
            Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY);
    public static final InfinityDp negativeInfinityDp = new InfinityDp(Float.NEGATIVE_INFINITY);
    public static final InfinityDpSize negativeInfinityDpSize = new InfinityDpSize(Float.NEGATIVE_INFINITY,
            Float.NEGATIVE_INFINITY);
    public static final InfinityTriple negativeInfinityTriple = new InfinityTriple(Float.NEGATIVE_INFINITY,
            Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
    public static final InfinityRect negativeInfinityRect = new InfinityRect(Float.NEGATIVE_INFINITY,
            Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
    /**
     * typeIdA, typeIdB and typeIdC are assigned in the static block, each from a fixed int, false
     * and its own body object.
     */
    public static final g90 typeIdA;
    public static final g90 typeIdB;
    public static final g90 typeIdC;
    public static final StackTraceElement[] emptyStackTrace;
    public static final SentinelState noneState;
    public static final SentinelState pendingState;
    /**
     * These three arrays hold metadata key names, and each name appears under both namespace
     * prefixes. The first two arrays have four entries each (MotionPhoto and MicroVideo forms),
     * and microVideoOffsetKeys has two.
     */
    public static final String[] motionPhotoKeys;
    public static final String[] motionPhotoTimestampKeys;
    public static final String[] microVideoOffsetKeys;
    public static final SpecHolder bufferPool;
    public static final SpecHolder scratchBuffer;

    static {
        // Runs once when the class loads, in source order, and fills every static final field
        // declared without an initializer above.
        l90 firstBody = new l90((byte) 10);
        typeIdA = new g90(-1807881392, false, firstBody);
        l90 secondBody = new l90((byte) 11);
        typeIdB = new g90(-1638629807, false, secondBody);
        ComposableBody thirdBody = new ComposableBody((byte) 11);
        typeIdC = new g90(390660088, false, thirdBody);
        // A zero-length array has no slots to overwrite, so one instance can be shared wherever an
        // empty stack trace is needed.
        emptyStackTrace = new StackTraceElement[0];
        // These are two distinct SentinelState instances that share the byte tag 3 and differ only
        // in their name strings.
        noneState = new SentinelState("NONE", (byte) 3);
        pendingState = new SentinelState("PENDING", (byte) 3);
        motionPhotoKeys = new String[]{"Camera:MotionPhoto", "GCamera:MotionPhoto", "Camera:MicroVideo",
                "GCamera:MicroVideo"};
        motionPhotoTimestampKeys = new String[]{"Camera:MotionPhotoPresentationTimestampUs",
                "GCamera:MotionPhotoPresentationTimestampUs", "Camera:MicroVideoPresentationTimestampUs",
                "GCamera:MicroVideoPresentationTimestampUs"};
        microVideoOffsetKeys = new String[]{"Camera:MicroVideoOffset", "GCamera:MicroVideoOffset"};
        bufferPool = new SpecHolder((byte) 16);
        scratchBuffer = new SpecHolder((byte) 21);
    }

    /**
     * Converts a topics API response into a ParsedTopics that holds two lists: plain topics as
     * (id, taxonomy version, model version) and encrypted topics as (ciphertext, key id,
     * encapsulated key).
     */
    public static ParsedTopics toTopicsResult(GetTopicsResponse response) {
        // Calling getClass() on a value only to discard the result acts as a null check, so a null
        // response throws NullPointerException before any list is built.
        response.getClass();
        ArrayList topics = new ArrayList<>();
        // Plain topics are copied in response order, and each TopicItem takes the id first even
        // though the versions are read first.
        for (Topic topic : response.getTopics()) {
            long taxonomyVersion = topic.getTaxonomyVersion();
            long modelVersion = topic.getModelVersion();
            int topicId = topic.getTopicId();
            topics.add(new TopicItem(topicId, taxonomyVersion, modelVersion));
        }
        ArrayList encryptedTopics = new ArrayList<>();
        // Each of the three encrypted parts gets the same getClass() null check, so one missing
        // field aborts the whole conversion with NullPointerException rather than skipping that
        // topic.
        for (EncryptedTopic topic : response.getEncryptedTopics()) {
            byte[] encryptedTopic = topic.getEncryptedTopic();
            encryptedTopic.getClass();
            String keyIdentifier = topic.getKeyIdentifier();
            keyIdentifier.getClass();
            byte[] encapsulatedKey = topic.getEncapsulatedKey();
            encapsulatedKey.getClass();
            encryptedTopics.add(new EncryptedTopicItem(encryptedTopic, keyIdentifier, encapsulatedKey));
        }
        // An empty response gives two empty lists, never null.
        return new ParsedTopics(topics, encryptedTopics);
    }

    /**
     * Builds child constraints with min width forced to 0 and max width and max height carried
     * over. Min height is kept only when bit 4 of flags is set. Example: with min height 50, flags
     * 4 keeps 50 and flags 0 gives 0.
     */
    public static long packConstraints(int flags, long constraints) {
        return ConstraintsFactory.create(0, ConstraintsAccess.maxWidth(constraints),
                (flags & 4) != 0 ? ConstraintsAccess.minHeight(constraints) : 0, ConstraintsAccess.maxHeight(constraints));
    }

    /**
     * Copies a Bundle into an immutable map wrapped in a Config inside a new ValueHolder, and
     * falls back to a second bundle when the first is null.
     */
    public static ValueHolder parseBundle(Bundle bundle, Bundle fallback) {
        if (bundle == null) {
            bundle = fallback;
        }
        // When both bundles are null the result still holds a Config, over EmptyMapping.INSTANCE,
        // so callers always get a non-null value.
        if (bundle == null) {
            ValueHolder holder = new ValueHolder();
            EmptyMapping empty = EmptyMapping.INSTANCE;
            holder.value = new Config(empty);
            return holder;
        }
        // The bundle's class loader is replaced before any value is read, because reading
        // parcelled custom types needs a loader that can see the classes that loaded ValueHolder.
        // Setting it after the loop would be too late.
        ClassLoader classLoader = ValueHolder.class.getClassLoader();
        classLoader.getClass();
        bundle.setClassLoader(classLoader);
        int size = bundle.size();
        // The map is sized with bundle.size() up front, and each key is null-checked through
        // getClass() before it is inserted.
        BuilderMap map = new BuilderMap(size);
        for (String key : bundle.keySet()) {
            key.getClass();
            map.put(key, bundle.get(key));
        }
        // checkMutable runs while the map can still change, and only then is readOnly set. A map
        // that ends up with no entries is replaced by the shared BuilderMap.EMPTY instance.
        map.checkMutable();
        map.readOnly = true;
        if (map.length <= 0) {
            map = BuilderMap.EMPTY;
            map.getClass();
        }
        ValueHolder holder = new ValueHolder();
        holder.value = new Config(map);
        return holder;
    }

    /**
     * Decides whether delivery metrics are exported, in this order: false if the default instance
     * cannot be obtained, then an explicitly stored preference, then the manifest meta-data flag,
     * and finally false.
     */
    public static boolean isExportToBigQueryEnabled() {
        // This first getInstance call is only a probe. Its IllegalStateException is the signal to
        // give up, and the second call below is reached only after the probe succeeds.
        try {
            InstallationsRegistrar.getInstance();
        } catch (IllegalStateException e) {
            Log.i("FirebaseMessaging",
                    "FirebaseApp has not being initialized. Device might be in direct boot mode. Skip exporting delivery metrics to Big Query");
            return false;
        }
        InstallationsRegistrar app = InstallationsRegistrar.getInstance();
        app.checkNotDeleted();
        Context context = app.applicationContext;
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.firebase.messaging", 0);
        // A stored preference always takes precedence over the manifest, even when the stored
        // value is false.
        if (sharedPreferences.contains("export_to_big_query")) {
            return sharedPreferences.getBoolean("export_to_big_query", false);
        }
        // Any missing piece (no PackageManager, no ApplicationInfo, no meta-data, or the key
        // absent) falls through to false. NameNotFoundException is swallowed and leads to the same
        // result.
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 128);
                if (applicationInfo != null) {
                    BaseBundle metaData = applicationInfo.metaData;
                    if (metaData != null && metaData.containsKey("delivery_metrics_exported_to_big_query_enabled")) {
                        return applicationInfo.metaData.getBoolean("delivery_metrics_exported_to_big_query_enabled",
                                false);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {}
        return false;
    }

    /**
     * Integer division rounded toward positive infinity. The mode is fixed to CEILING, so among
     * the switch cases only CEILING is ever reached.
     */
    public static int divideCeiling(int dividend, int divisor) {
        RoundingMode mode = RoundingMode.CEILING;
        mode.getClass();
        // The zero check comes first so the modulo arithmetic below never runs with divisor 0. The
        // thrown message matches Java's own.
        if (divisor == 0) {
            throw new ArithmeticException("/ by zero");
        }
        // Java's / truncates toward zero, so the quotient is too low only when the true result is
        // positive and inexact. Example 7/2: quotient 3, remainder 1.
        int quotient = dividend / divisor;
        int remainder = dividend - divisor * quotient;
        if (remainder != 0) {
            // +1 when the exact result is positive, -1 when negative
            int sign = (dividend ^ divisor) >> 31 | 1;
            // Worked cases: for 7/2 the sign is +1, so CEILING breaks out and returns 3 + 1 = 4.
            // For -7/2 the quotient is -3, the remainder -1 and the sign -1, so CEILING returns
            // -3, which is already the ceiling of -3.5.
            switch (mode) {
                case UNNECESSARY:
                    if (remainder != 0) {
                        throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
                    }
                    return quotient;
                case DOWN:
                    return quotient;
                case FLOOR:
                    if (sign < 0) {
                        break;
                    }
                    return quotient;
                case UP:
                    break;
                case CEILING:
                    if (sign > 0) {
                        break;
                    }
                    return quotient;
                case HALF_DOWN:
                case HALF_UP:
                case HALF_EVEN:
                    {
                        int absRemainder = Math.abs(remainder);
                        int comparison = absRemainder - (Math.abs(divisor) - absRemainder);
                        if (comparison == 0) {
                            RoundingMode halfUp = RoundingMode.HALF_UP;
                            RoundingMode halfEven = RoundingMode.HALF_EVEN;
                            return quotient;
                        }
                        if (comparison > 0) {
                            break;
                        }
                        return quotient;
                    }
                default:
                    throw new AssertionError();
            }
            // Reached only through a break, and moves the quotient one step further from zero in
            // the direction of the true result.
            return quotient + sign;
        }
        // Exact divisions skip the rounding entirely, so 8/2 returns 4 and 0/5 returns 0.
        return quotient;
    }

    /**
     * Looks a column up by its plain name first and then by the backquoted form, so "order" is
     * retried as "`order`". Only the second lookup can fail, through getColumnIndexOrThrow's
     * IllegalArgumentException when neither form exists.
     */
    public static int columnIndex(Cursor cursor, String name) {
        int columnIndex = cursor.getColumnIndex(name);
        if (columnIndex >= 0) {
            return columnIndex;
        }
        return cursor.getColumnIndexOrThrow("`" + name + "`");
    }

    /**
     * Fetches the platform emoji consistency set through reflection so the code still runs where
     * that class is absent. Every failure path returns Collections.EMPTY_SET.
     */
    public static Set loadEmojiConsistencySet() {
        try {
            // The target is a static method that takes no parameters, so both the receiver and the
            // argument array are null.
            Object result = Class.forName("android.text.EmojiConsistency").getMethod("getEmojiConsistencySet", (Class[]) null)
                    .invoke(null, (Object[]) null);
            if (result == null) {
                return Collections.EMPTY_SET;
            }
            Set set = (Set) result;
            // Checks element types: the loop returns the set once the iterator is exhausted and
            // continues only while each element is an int[]. The first element of any other type
            // replaces the result with the empty set, and an empty set is returned as is.
            Iterator iterator = set.iterator();
            do {
                if (!iterator.hasNext()) {
                    return set;
                }
            } while (iterator.next() instanceof int[]);
            set = Collections.EMPTY_SET;
            return set;
        } catch (Throwable e) {
            return Collections.EMPTY_SET;
        }
    }

    /**
     * Reads the current value of the stored VPN enabled setting once. The result is a snapshot,
     * and the method does not observe later changes.
     */
    public static boolean isVpnEnabled() {
        AppServices services = AppServices.INSTANCE;
        return (Boolean) AppServices.preferences().vpnSettings.enabled.getValue();
    }

    /**
     * Despite the name, the mode is fixed to UNNECESSARY. The method returns the exact base-2
     * logarithm and throws ArithmeticException for any input that is not a power of two.
     */
    public static int log2Ceiling(int value) {
        RoundingMode mode = RoundingMode.UNNECESSARY;
        // Zero and negative inputs fail before the switch with IllegalArgumentException, for
        // example "x (0) must be > 0". The 27 passed to StringBuilder is only a capacity hint.
        if (value <= 0) {
            throw new IllegalArgumentException(new StringBuilder(27).append("x (").append(value).append(") must be > 0")
                    .toString());
        }
        int one = 1;
        switch (mode) {
            case UNNECESSARY:
                // (value - 1) & value is zero exactly for powers of two. For 8 this is 7 & 8 = 0,
                // which passes; for 6 it is 5 & 6 = 4, which throws.
                if (((value > 0 ? 1 : 0) & ((value - 1 & value) != 0 ? 0 : one)) == 0) {
                    throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
                }
                break;
            case DOWN:
            case FLOOR:
                break;
            case UP:
            case CEILING:
                // Not reached with the fixed mode. This branch would round up, for example 5 gives
                // 32 minus the leading zeros of 4 (29), which is 3.
                return 32 - Integer.numberOfLeadingZeros(value - 1);
            case HALF_DOWN:
            case HALF_UP:
            case HALF_EVEN:
                {
                    int leadingZeros = Integer.numberOfLeadingZeros(value);
                    return 31 - leadingZeros + (~~((-1257966797 >>> leadingZeros) - value) >>> 31);
                }
            default:
                throw new AssertionError();
        }
        // 31 minus the leading-zero count is the index of the highest set bit. 8 has 28 leading
        // zeros, so the result is 3, and 1 gives 0.
        return 31 - Integer.numberOfLeadingZeros(value);
    }

    /**
     * Reports one received message in two independent steps. First comes an analytics "_nr" event
     * when the message carries the analytics flag. Second, a MessagingEvent is built from the
     * extras and sent through the export transport when export is enabled.
     */
    public static void logMessageDelivery(Intent intent) {
        if (hasAnalyticsFlag(intent)) {
            logAnalyticsEvent("_nr", intent.getExtras());
        }
        int priority = 0;
        // The export branch needs a non-null intent whose action is not the direct-boot receive
        // action. The ternary calls isExportToBigQueryEnabled only after both of those checks
        // pass, so the preference and package lookups are skipped otherwise.
        if (intent != null && !"com.google.firebase.messaging.RECEIVE_DIRECT_BOOT".equals(intent.getAction())
                ? isExportToBigQueryEnabled()
                : false) {
            EventTransportFactory transportFactory = (EventTransportFactory) FirebaseMessaging.transportFactory.get();
            // Without a transport factory nothing is sent and the method returns after logging.
            // The analytics step above has already run by this point.
            if (transportFactory == null) {
                Log.e("FirebaseMessaging",
                        "TransportFactory is null. Skip exporting message delivery metrics to Big Query");
                return;
            }
            String topic = null;
            MessagingEvent event = null;
            if (intent != null) {
                Bundle extras = intent.getExtras();
                // Null extras are replaced with Bundle.EMPTY, so every getter below returns its
                // default instead of throwing.
                if (extras == null) {
                    extras = Bundle.EMPTY;
                }
                // TTL handling: an Integer is used directly and a numeric String is parsed, so
                // "3600" gives 3600. A non-numeric string such as "1h" logs a warning and gives 0,
                // and any other type also gives 0.
                Object ttlValue = extras.get("google.ttl");
                int ttl;
                if (ttlValue instanceof Integer) {
                    ttl = (Integer) ttlValue;
                } else if (ttlValue instanceof String) {
                    try {
                        ttl = Integer.parseInt((String) ttlValue);
                    } catch (NumberFormatException e) {
                        Log.w("FirebaseMessaging", "Invalid TTL: " + ttlValue);
                        ttl = 0;
                    }
                } else {
                    ttl = 0;
                }
                String instanceId = extras.getString("google.to");
                // When the message has no "google.to" target, the code waits on the installation
                // id task instead. If that wait fails, Failures.propagate handles the exception
                // and the method returns without sending anything.
                if (TextUtils.isEmpty(instanceId)) {
                    try {
                        if (false) {
                            throw (ExecutionException) null;
                        }
                        if (false) {
                            throw (InterruptedException) null;
                        }
                        InstallationsRegistrar app = InstallationsRegistrar.getInstance();
                        Object lock = InstallationsClient.lock;
                        instanceId = (String) TaskOps.await(((InstallationsClient) app.get(InstallationsApi.class)).getId());
                    } catch (ExecutionException | InterruptedException e) {
                        Failures.propagate(e);
                        return;
                    }
                }
                InstallationsRegistrar app = InstallationsRegistrar.getInstance();
                app.checkNotDeleted();
                String packageName = app.applicationContext.getPackageName();
                // The type is DISPLAY_NOTIFICATION when NotificationParams recognises notification
                // keys in the extras, and DATA_MESSAGE otherwise.
                MessageType messageType = NotificationParams.isNotification(extras) ? MessageType.DISPLAY_NOTIFICATION
                        : MessageType.DATA_MESSAGE;
                String deliveredPriority = extras.getString("google.delivered_priority");
                int priorityLevel;
                // Priority resolution: "google.delivered_priority" wins when present. Otherwise
                // "google.priority_reduced" equal to "1" forces level 2 before "google.priority"
                // is consulted. "high" maps to 1, "normal" to 2 and anything else to 0. Example:
                // priority_reduced "1" with google.priority "high" still gives level 2.
                priorityLookup: {
                    if (deliveredPriority == null) {
                        if ("1".equals(extras.getString("google.priority_reduced"))) {
                            priorityLevel = 2;
                            break priorityLookup;
                        }
                        deliveredPriority = extras.getString("google.priority");
                    }
                    if ("high".equals(deliveredPriority)) {
                        priorityLevel = 1;
                    } else if (!"normal".equals(deliveredPriority)) {
                        priorityLevel = 0;
                    } else {
                        priorityLevel = 2;
                    }
                }
                // Levels map to the reported numbers as 2 to 5 and 1 to 10, while level 0 leaves
                // priority at its initial 0.
                if (priorityLevel == 2) {
                    priority = 5;
                } else if (priorityLevel == 1) {
                    priority = 10;
                }
                // The id is looked up as "google.message_id", then "message_id", and finally the
                // empty string, so the event never carries null for it.
                String messageIdValue = extras.getString("google.message_id");
                if (messageIdValue == null) {
                    messageIdValue = extras.getString("message_id");
                }
                String messageId = messageIdValue != null ? messageIdValue : "";
                String from = extras.getString("from");
                // Only a sender starting with "/topics/" counts as a topic. A direct sender id
                // leaves topicName as the empty string.
                if (from != null && from.startsWith("/topics/")) {
                    topic = from;
                }
                String topicName = topic != null ? topic : "";
                String collapseKeyValue = extras.getString("collapse_key");
                String collapseKey = collapseKeyValue != null ? collapseKeyValue : "";
                String messageLabelValue = extras.getString("google.c.a.m_l");
                String messageLabel = messageLabelValue != null ? messageLabelValue : "";
                String campaignLabelValue = extras.getString("google.c.a.c_l");
                String campaignLabel = campaignLabelValue != null ? campaignLabelValue : "";
                boolean hasSenderId = extras.containsKey("google.c.sender.id");
                long defaultNumber = 0L;
                long projectNumber;
                // The project number is resolved by the first step that parses: the
                // "google.c.sender.id" extra, then the app's gcmSenderId, then the application id.
                // Each parse failure logs a warning and falls through to the next source.
                senderLookup: {
                    if (hasSenderId) {
                        try {
                            projectNumber = Long.parseLong(extras.getString("google.c.sender.id"));
                            break senderLookup;
                        } catch (NumberFormatException e) {
                            Log.w("FirebaseMessaging", "error parsing project number", e);
                        }
                    }
                    InstallationsRegistrar defaultApp = InstallationsRegistrar.getInstance();
                    InstallationInfo options = defaultApp.info;
                    defaultApp.checkNotDeleted();
                    String senderId = options.gcmSenderId;
                    if (senderId != null) {
                        try {
                            projectNumber = Long.parseLong(senderId);
                            break senderLookup;
                        } catch (NumberFormatException e) {
                            Log.w("FirebaseMessaging", "error parsing sender ID", e);
                        }
                    }
                    defaultApp.checkNotDeleted();
                    String applicationId = options.applicationId;
                    // An application id that does not start with "1:" is parsed as a whole number.
                    // A failure there gives 0 rather than an exception.
                    if (!applicationId.startsWith("1:")) {
                        try {
                            projectNumber = Long.parseLong(applicationId);
                        } catch (NumberFormatException e) {
                            Log.w("FirebaseMessaging", "error parsing app ID", e);
                            projectNumber = 0L;
                        }
                    } else {
                        // For ids such as "1:1234:android:abc" the second colon-separated part,
                        // "1234", is parsed. A missing or empty second part gives 0.
                        String[] parts = applicationId.split(":");
                        if (parts.length >= 2) {
                            String numberPart = parts[1];
                            if (!numberPart.isEmpty()) {
                                try {
                                    projectNumber = Long.parseLong(numberPart);
                                } catch (NumberFormatException e) {
                                    Log.w("FirebaseMessaging", "error parsing app ID", e);
                                    projectNumber = 0L;
                                }
                            } else {
                                projectNumber = 0L;
                            }
                        } else {
                            projectNumber = 0L;
                        }
                    }
                }
                // Negative parse results are also normalised to 0, so the event only carries
                // positive project numbers or 0.
                long resolvedNumber = projectNumber > 0L ? projectNumber : defaultNumber;
                event = new MessagingEvent(resolvedNumber, messageId, instanceId, messageType, packageName, collapseKey,
                        priority, ttl, topicName, messageLabel, campaignLabel);
            }
            if (event != null) {
                try {
                    // The product id comes from the intent extra, with the fixed default used when
                    // the extra is absent.
                    Integer productId = intent.getIntExtra("google.product_id", 111881503);
                    ProductData productData = new ProductData(productId);
                    EncodingName encoding = new EncodingName("proto");
                    SelectorFunction transformer = new SelectorFunction((byte) 1);
                    // A transport is requested for each call, named "FCM_CLIENT_EVENT_LOGGING"
                    // with "proto" encoding. The wrapped event is then sent at default priority.
                    Config transport = ((EventTransportFactoryImpl) transportFactory).getTransport("FCM_CLIENT_EVENT_LOGGING",
                            encoding, transformer);
                    MessagingEventWrapper wrapper = new MessagingEventWrapper(event);
                    transport.send(new EventRecord(wrapper, EventPriority.DEFAULT, productData),
                            new SelectorFunction((byte) 20));
                } catch (RuntimeException e) {
                    Log.w("FirebaseMessaging", "Failed to send big query analytics payload.", e);
                }
            }
        }
    }

    /**
     * Builds an analytics payload with short keys from the message extras and logs it under origin
     * "fcm" through the AnalyticsConnector component. The default instance must exist; otherwise
     * the method returns early after logging.
     */
    public static void logAnalyticsEvent(String event, Bundle bundle) {
        try {
            InstallationsRegistrar.getInstance();
        } catch (IllegalStateException e) {
            Log.e("FirebaseMessaging", "Default FirebaseApp has not been initialized. Skip logging event to GA.");
            return;
        }
        // A null bundle is treated as empty, so every lookup below returns null and only the
        // message kind can be added.
        if (bundle == null) {
            bundle = new Bundle();
        }
        Bundle payload = new Bundle();
        String campaignId = bundle.getString("google.c.a.c_id");
        // The campaign id and campaign label are copied whenever they are non-null, even when
        // empty. The message label and channel are copied only when they are non-empty.
        if (campaignId != null) {
            payload.putString("_nmid", campaignId);
        }
        String campaignLabel = bundle.getString("google.c.a.c_l");
        if (campaignLabel != null) {
            payload.putString("_nmn", campaignLabel);
        }
        String messageLabel = bundle.getString("google.c.a.m_l");
        if (!TextUtils.isEmpty(messageLabel)) {
            payload.putString("label", messageLabel);
        }
        String messageChannel = bundle.getString("google.c.a.m_c");
        if (!TextUtils.isEmpty(messageChannel)) {
            payload.putString("message_channel", messageChannel);
        }
        String topic = bundle.getString("from");
        String useDeviceTime = null;
        // Only "/topics/" senders are reported, under "_nt". A plain sender id is dropped.
        if (topic == null || !topic.startsWith("/topics/")) {
            topic = null;
        }
        if (topic != null) {
            payload.putString("_nt", topic);
        }
        String timestamp = bundle.getString("google.c.a.ts");
        // The timestamp must fit an int. "12345" is stored as 12345, while a non-numeric or
        // out-of-range value logs a warning and leaves "_nmt" out.
        if (timestamp != null) {
            try {
                payload.putInt("_nmt", Integer.parseInt(timestamp));
            } catch (NumberFormatException e) {
                Log.w("FirebaseMessaging", "Error while parsing timestamp in GCM event", e);
            }
        }
        // The use-device-time value is read only when the key exists and goes through the same int
        // parse as the timestamp, with "_ndt" omitted on failure.
        if (bundle.containsKey("google.c.a.udt")) {
            useDeviceTime = bundle.getString("google.c.a.udt");
        }
        if (useDeviceTime != null) {
            try {
                payload.putInt("_ndt", Integer.parseInt(useDeviceTime));
            } catch (NumberFormatException e) {
                Log.w("FirebaseMessaging", "Error while parsing use_device_time in GCM event", e);
            }
        }
        String messageKind = NotificationParams.isNotification(bundle) ? "display" : "data";
        // The message kind ("display" or "data") is attached only to the "_nr" and "_nf" events.
        if ("_nr".equals(event) || "_nf".equals(event)) {
            payload.putString("_nmc", messageKind);
        }
        // Level 3 is Log.DEBUG, so the full payload is printed only when debug logging is enabled
        // for the tag.
        if (Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Logging to scion event=" + event + " scionPayload=" + payload);
        }
        AnalyticsConnector logger = (AnalyticsConnector) InstallationsRegistrar.getInstance().get(AnalyticsConnector.class);
        // If no connector is registered, the event is dropped with a warning and no exception is
        // thrown.
        if (logger != null) {
            ((AnalyticsConnector) logger).logEvent("fcm", event, payload);
        } else {
            Log.w("FirebaseMessaging", "Unable to log event: analytics library is missing");
        }
    }

    // Accepts RRGGBB or AARRGGBB hex, optionally prefixed with '#' or "0x".
    public static final ColorValue parseColor(String value) {
        // A null input gives null, as does any input that is empty after trimming and prefix
        // removal or that fails to parse.
        if (value != null) {
            String trimmed = TextOps.trim(value).toString();
            if (trimmed != null) {
                // "#" is removed before "0x", so "#0xFF0000" and "0xFF0000" both reduce to
                // "FF0000". "0x#FF0000" keeps its "#" and fails to parse.
                String hex = TextOps.removePrefix(TextOps.removePrefix(trimmed, "#"), "0x");
                if (hex.length() <= 0) {
                    hex = null;
                }
                if (hex != null) {
                    // The value is parsed as base 16. Any non-hex character gives null instead of
                    // throwing.
                    Long parsed = NumberParser.parseLongOrNull(16, hex);
                    if (parsed != null) {
                        long longValue = parsed;
                        // Exactly eight digits keep their own alpha byte, so "80FF0000" stays
                        // half-transparent. Any other length has its alpha forced to ff, so
                        // "FF8800" becomes 0xFFFF8800, and a short form is not expanded: "F00"
                        // becomes 0xFF000F00.
                        if (hex.length() == 8) {
                            // The int cast keeps the low 32 ARGB bits. Shifting left by 32 moves
                            // them into the upper half of the long, and this also pushes out the
                            // sign extension from the cast.
                            return new ColorValue((long) (int) longValue << 32);
                        }
                        return new ColorValue((long) (int) (longValue | 0xff000000L) << 32);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Chooses the system-bar handling by SDK level. Levels 35 and 30 and above delegate to their
     * SystemBarsCompat helpers and return, so only older releases reach the legacy visibility
     * flags below.
     */
    public static void setDecorFitsSystemWindows(Window window, boolean decorFits) {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 35) {
            SystemBarsCompat.setDecorFitsApi35(window, decorFits);
            return;
        }
        if (sdk >= 30) {
            SystemBarsCompat.setDecorFitsApi30(window, decorFits);
            return;
        }
        View decorView = window.getDecorView();
        int systemUiVisibility = decorView.getSystemUiVisibility();
        // When decorFits is true the three bits in 0x700 are cleared, and when false they are set.
        // All other visibility bits are written back unchanged.
        decorView.setSystemUiVisibility(decorFits ? systemUiVisibility & ~0x700 : systemUiVisibility | 0x700);
    }

    /**
     * Returns true only for a non-null intent that is not the direct-boot receive action and whose
     * "google.c.a.e" string extra is exactly "1". "true", a missing key, or a value stored as an
     * int all give false.
     */
    public static boolean hasAnalyticsFlag(Intent intent) {
        if (intent != null && !"com.google.firebase.messaging.RECEIVE_DIRECT_BOOT".equals(intent.getAction())) {
            BaseBundle extras = intent.getExtras();
            if (extras == null) {
                return false;
            }
            return "1".equals(extras.getString("google.c.a.e"));
        }
        return false;
    }

    /**
     * Passes all four bounds of the input through ConstraintsFactory.create unchanged, in
     * min-width, max-width, min-height, max-height order.
     */
    public static final long packInsets(long constraints) {
        return ConstraintsFactory.create(ConstraintsAccess.minWidth(constraints), ConstraintsAccess.maxWidth(constraints),
                ConstraintsAccess.minHeight(constraints), ConstraintsAccess.maxHeight(constraints));
    }

    // Bits per second from a byte count and a duration in microseconds.
    public static int computeBitrate(long bytes, long durationUs) {
        // Computes bytes * 8,000,000 / durationUs, rounded half up. Example: 1,000,000 bytes over
        // 2,000,000 µs gives 4,000,000.
        if (bytes > 0L && durationUs > 0L) {
            long bitrate = LongArithmetic.multiplyDivide(bytes, 8000000L, durationUs, RoundingMode.HALF_UP);
            // Non-positive inputs, a zero result and results above Integer.MAX_VALUE all return
            // the fixed value -2147483647 instead.
            if (bitrate > 0L && bitrate <= 2147483647L) {
                return (int) bitrate;
            }
        }
        return -2147483647;
    }

    /**
     * A missing nested bundle gives a new empty Bundle that is not attached to the parent, so
     * writes to it do not reach the parent.
     */
    public static Bundle getBundleOrEmpty(String key, Bundle bundle) {
        Bundle nested = bundle.getBundle(key);
        return nested == null ? new Bundle() : nested;
    }

    /**
     * The result is true for the same instance, and otherwise only when other is a Map with equal
     * entry sets. Note the argument order: other comes first and the map second.
     */
    public static boolean mapEquals(Object other, Map map) {
        if (map == other) {
            return true;
        }
        if (other instanceof Map) {
            Map otherMap = (Map) other;
            return map.entrySet().equals(otherMap.entrySet());
        }
        return false;
    }

    /**
     * Substitutes the arguments for "%s" placeholders in order, rendering each through
     * safeToString so a failing toString cannot abort formatting.
     */
    public static String formatTemplate(String template, Object... args) {
        int argCount = args.length;
        int templateLength = template.length();
        // The buffer is presized to the template length plus 16 characters per argument, since
        // argCount << 4 is argCount * 16.
        StringBuilder builder = new StringBuilder(templateLength + (argCount << 4));
        int argIndex = 0;
        int start = 0;
        int total;
        while (true) {
            total = args.length;
            if (argIndex >= total) {
                break;
            }
            // Only "%s" is recognised, so "%d" and other specifiers are copied literally. The scan
            // resumes two characters past each match.
            int placeholder = template.indexOf("%s", start);
            if (placeholder == -1) {
                break;
            }
            builder.append(template, start, placeholder);
            builder.append(safeToString(args[argIndex]));
            start = placeholder + 2;
            argIndex++;
        }
        // The rest of the template is appended as is, including any "%s" left without an argument,
        // so formatTemplate("a %s b %s", 1) gives "a 1 b %s".
        builder.append(template, start, template.length());
        // Leftover arguments are appended in brackets, so formatTemplate("x=%s", 1, 2, 3) gives
        // "x=1 [2, 3]".
        if (argIndex < total) {
            String separator = " [";
            while (argIndex < args.length) {
                builder.append(separator);
                builder.append(safeToString(args[argIndex]));
                argIndex++;
                separator = ", ";
            }
            builder.append(']');
        }
        return builder.toString();
    }

    /**
     * Renders entries in the map's own iteration order as "{k=v, k2=v2}". An empty map gives "{}".
     */
    public static String mapToString(Map map) {
        int size = map.size();
        // The capacity estimate is eight characters per entry, capped at 2^30 so the shifted long
        // cannot yield an oversized int. The non-negative check runs first.
        ListFactory.checkNonNegative(size, "size");
        int capacity = (int) Math.min((long) size << 3, 1073741824L);
        StringBuilder builder = new StringBuilder(capacity);
        builder.append('{');
        int first = 1;
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            // first acts as a flag: ", " is written before every entry except the first.
            if (first == 0) {
                builder.append(", ");
            }
            builder.append(entry.getKey());
            builder.append('=');
            builder.append(entry.getValue());
            first = 0;
        }
        return builder.append('}').toString();
    }

    /**
     * Writes the value only when enabled is true and the value is non-null, so a disabled or null
     * value leaves any existing key untouched.
     */
    public static void putStringIfEnabled(Bundle bundle, String key, String value, boolean enabled) {
        if (enabled && value != null) {
            bundle.putString(key, value);
        }
    }

    /**
     * Reads the Item elements of one media directory, stopping at the end tag
     * directoryPrefix:Directory. For each Item it reads the itemPrefix:Mime, :Semantic, :Length
     * and :Padding attributes.
     */
    public static MediaItems parseMediaItems(XmlPullParser parser, String directoryPrefix, String itemPrefix)
            throws IOException, XmlPullParserException {
        FrozenListMarker marker = MediaUtils.MARKER;
        ListFactory.checkNonNegative(4, "initialCapacity");
        Object[] items = new Object[4];
        int count = 0;
        do {
            String itemTag = directoryPrefix.concat(":Item");
            // The parser is advanced before the first check, so the event current on entry is
            // never treated as an Item.
            parser.next();
            if (CommonSupport.isStartTag(parser, itemTag)) {
                String mimeAttribute = itemPrefix.concat(":Mime");
                String semanticAttribute = itemPrefix.concat(":Semantic");
                String lengthAttribute = itemPrefix.concat(":Length");
                String paddingAttribute = itemPrefix.concat(":Padding");
                String mime = CommonSupport.attributeValue(parser, mimeAttribute);
                String semantic = CommonSupport.attributeValue(parser, semanticAttribute);
                String lengthValue = CommonSupport.attributeValue(parser, lengthAttribute);
                String paddingValue = CommonSupport.attributeValue(parser, paddingAttribute);
                // One Item without a mime or semantic attribute abandons the whole directory.
                // MediaItems.EMPTY is returned and items already read are discarded.
                if (mime == null || semantic == null) {
                    return MediaItems.EMPTY;
                }
                // A missing length or padding defaults to 0. A present but non-numeric value
                // throws NumberFormatException out of the method.
                MediaItemEntry entry = new MediaItemEntry(lengthValue != null ? Long.parseLong(lengthValue) : 0L,
                        paddingValue != null ? Long.parseLong(paddingValue) : 0L, mime);
                // The array starts with four slots and is replaced by a copy only when
                // expandedCapacity reports more room than the current length.
                int capacity = items.length;
                int needed = count + 1;
                int expanded = CapacityPolicy.expandedCapacity(capacity, needed);
                if (expanded > capacity) {
                    items = Arrays.copyOf(items, expanded);
                }
                items[count] = entry;
                count = needed;
            }
        } while (!CommonSupport.isEndTag(parser, directoryPrefix.concat(":Directory")));
        return MediaUtils.asList(items, count);
    }

    /**
     * Unlike putStringIfEnabled, there is no null case here, so enabled alone decides the write.
     */
    public static void putIntIfEnabled(Bundle bundle, String key, int value, boolean enabled) {
        if (enabled) {
            bundle.putInt(key, value);
        }
    }

    public static void putBooleanIfEnabled(Bundle bundle, String key, boolean value, boolean enabled) {
        if (enabled) {
            bundle.putBoolean(key, value);
        }
    }

    /**
     * Never throws on account of its argument: null gives "null", and a toString that throws is
     * caught.
     */
    public static String safeToString(Object value) {
        if (value == null) {
            return "null";
        }
        try {
            return value.toString();
        } catch (Exception e) {
            // The fallback identity is the class name plus the identity hash in hex, so the result
            // looks like "<com.example.Foo@1b6d3586 threw java.lang.IllegalStateException>". The
            // failure is logged at WARNING with the exception attached.
            String identity = InlineHelpers.concat(value.getClass().getName(), "@",
                    Integer.toHexString(System.identityHashCode(value)));
            Logger.getLogger("com.google.common.base.Strings")
                    .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                    "Exception during lenientFormat for ".concat(identity), e);
            return StringJoin.concat("<", identity, " threw ", e.getClass().getName(), ">");
        }
    }

    /**
     * The key is the first parameter here, unlike putStringIfEnabled, where the Bundle comes
     * first.
     */
    public static void putStringIfNotNull(String key, Bundle bundle, String value) {
        if (value != null) {
            bundle.putString(key, value);
        }
    }

    /**
     * Creates a float animatable starting at initial, passing 0.01 and 8 through. AnimatedSwitch
     * uses it with 1.0 as its remembered scale.
     */
    public static FloatAnimatable createScaleAnimatable(float initial) {
        return new FloatAnimatable(Float.valueOf(initial), Converters.FLOAT, Float.valueOf(0.01F), 8);
    }

    /**
     * Draws an icon and a text label side by side inside a bordered, padded row, with the icon
     * tinted in the theme's primary color.
     */
    public static final void IconLabel(nf1 icon, String label, y71 composer, int changed) {
        composer.startRestartGroup(971565742);
        // Each parameter gets a field in dirty: 4 or 2 for icon, and 32 or 16 for label, depending
        // on whether the composer reports a change. The label field is computed only when the
        // caller left bits 0x30 empty.
        int withIcon = changed | (composer.changed(icon) ? 4 : 2);
        int dirty = (changed & 0x30) == 0 ? withIcon | (composer.changed(label) ? 32 : 16) : withIcon;
        // 0x13 masks bit 0 and both parameter fields. The value 18 (2 + 16) means both are
        // unchanged with bit 0 clear, and that is the only case that passes false as the second
        // argument.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            s32 base = s32.a;
            v32 modifier = cg0.V(UiUtils.INSTANCE.withBorderBrush(base, 18.0F, null), 14.0F, 8.0F);
            dy centerVertically = mz0.E;
            az2 policy = zy2.a(ge4.t, centerVertically, composer, 48);
            int keyHash = Long.hashCode(composer.U);
            cj2 localMap = composer.currentLocalMap();
            v32 materialized = ha4.B(composer, modifier);
            ca0.c_2.getClass();
            // Every layout node here follows the same sequence: startReusableNode, then createNode
            // or useNode depending on composer.T, then the policy, local map, key hash and
            // materialized modifier in that order. Each node ends with endGroup(true), and these
            // pairs must stay balanced.
            composer.startReusableNode();
            if (composer.T) {
                composer.createNode(po1.l0);
            } else {
                composer.useNode();
            }
            vt5.C(mz0.T, composer, policy);
            vt5.C(mz0.S, composer, localMap);
            Integer hash = keyHash;
            vt5.C(mz0.U, composer, hash);
            vt5.z(composer);
            vt5.C(mz0.R, composer, materialized);
            long tint = ((bh2) composer.consume(rp3.a)).primary;
            // The icon is 16 wide. Its changed flags reuse dirty's icon field (dirty & 0xe) with
            // constant bits added.
            ef1.a(icon, null, yb3.f(base, 16.0F), tint, composer, dirty & 0xe | 0x1b0, 0);
            s41 weight = s41.w;
            // dirty >> 3 & 0xe moves the label field into the first slot, so the text call sees
            // the label's change state.
            ro3.b(label, cg0.Y(base, 6.0F, 0.0F, 0.0F, 0.0F, 14), 0L, 0L, weight, null, 0L, null,
                    0L, 0, false, 0, 0, null, composer, dirty >> 3 & 0xe | 0x180030, 0, 262076);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        // When a scope is returned, it receives a restart object holding this call's icon, label
        // and changed flags. The same pattern ends every composable here.
        qs2 scope = composer.endRestartGroup();
        if (scope != null) {
            scope.d = new IconLabelRestart(icon, label, changed, (byte) 0);
        }
    }

    /**
     * The job is created and given a null parent through initParentJob before it is returned, so
     * it starts without a parent.
     */
    public static ParentJob createJob() {
        ParentJob job = new ParentJob(true);
        job.initParentJob(null);
        return job;
    }

    /**
     * Draws a switch whose animation follows active. The scale animatable, a mutable copy of the
     * flag, the effect and the draw block are all kept in remembered slots.
     */
    public static final void AnimatedSwitch(boolean active, v32 modifier, y71 composer, int changed) {
        composer.startRestartGroup(-1898553792);
        int dirty = (composer.changedBoolean(active) ? 4 : 2) | changed | (composer.changed(modifier) ? 32 : 16);
        boolean activeChanged = false;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            bh2 colors = (bh2) composer.consume(rp3.a);
            // Each remembered value is created only when the slot returns the same marker the code
            // compares against, and is stored right away. Later passes read the same instance.
            Object remembered = composer.rememberedValue();
            ro7 empty = ia0.a;
            if (remembered == empty) {
                remembered = createScaleAnimatable(1.0F);
                composer.updateRememberedValue(remembered);
            }
            FloatAnimatable animatable = (FloatAnimatable) remembered;
            Object rememberedState = composer.rememberedValue();
            if (rememberedState == empty) {
                rememberedState = u84.w(active);
                composer.updateRememberedValue(rememberedState);
            }
            MutableValue state = (MutableValue) rememberedState;
            Boolean key = active;
            // (dirty & 0xe) == 4 is true when active was reported changed. The effect is rebuilt
            // then, or when the animatable instance differs.
            boolean effectChanged = ((dirty & 0xe) == 4 ? true : activeChanged) | composer.changedInstance(animatable);
            Object effect = composer.rememberedValue();
            if (effectChanged || effect == empty) {
                effect = new SwitchAnimationEffect(active, animatable, state, null);
                composer.updateRememberedValue(effect);
            }
            // The effect is keyed on the boolean itself, so its work restarts each time active
            // flips.
            qa7.e((f71) effect, composer, key);
            // The draw block captures the animatable and the colors, and is rebuilt only when
            // either of them changes.
            boolean drawChanged = composer.changedInstance(animatable) | composer.changed(colors);
            Object drawBlock = composer.rememberedValue();
            if (drawChanged || drawBlock == empty) {
                drawBlock = new SwitchDrawBlock(animatable, colors);
                composer.updateRememberedValue(drawBlock);
            }
            nx4.b(modifier, (r61) drawBlock, composer, dirty >> 3 & 0xe);
        } else {
            composer.skipToGroupEnd();
        }
        qs2 scope = composer.endRestartGroup();
        if (scope != null) {
            scope.d = new AnimatedSwitchRestart(active, modifier, changed);
        }
    }

    /**
     * Draws the main pill button. It has a press-scaled capsule, a background chosen by phase, an
     * optional rotating border and glow, and a power icon or progress indicator followed by a
     * phase-dependent label.
     */
    public static final void ConnectButton(DayPhase phase, boolean isDisconnecting, Float level, p61 onClick,
            y71 composer, int changed) {
        composer.startRestartGroup(1252379009);
        // The four parameters take the fields 4/2, 32/16, 256/128 and 2048/1024. phase is compared
        // by ordinal, so only a change of enum constant counts.
        int dirty = changed | (composer.changedInt(phase.ordinal()) ? 4 : 2) | (composer.changedBoolean(isDisconnecting) ? 32 : 16)
                | (composer.changed(level) ? 256 : 128) | (composer.changedInstance(onClick) ? 2048 : 1024);
        // 1170 is 2 + 16 + 128 + 1024: all four parameters unchanged with bit 0 clear.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            bh2 colors = (bh2) composer.consume(rp3.a);
            Object remembered = composer.rememberedValue();
            ro7 empty = ia0.a;
            if (remembered == empty) {
                remembered = new k62();
                composer.updateRememberedValue(remembered);
            }
            k62 interactions = (k62) remembered;
            // The scale target is 0.96 while rememberPressedState reports a press and 1.0
            // otherwise, animated with the "capsule" label.
            fg scale = gg.b(
                    ((Boolean) rememberPressedState(interactions, composer).getValue()).booleanValue() ? 0.96F : 1.0F,
                    t18.L(0.5F, 0.0F, null, 6), "capsule", composer, 3120, 20);
            // The "angle" value runs from 0 to 360 over 3000 with linear easing and restarts each
            // cycle. It feeds only the border drawn in the OFF phase.
            lh1 angle = xz.g(xz.W("border", composer, 0), 0.0F,
                    360.0F, t18.y(t18.N(3000, 2, Easings.LINEAR),
                            tu2.Restart, 4),
                    "angle", composer, 29112, 0);
            int ordinal = phase.ordinal();
            s32 base = s32.a;
            v32 background;
            // Background by ordinal: 0 uses the main brush with a ripple, 1 a
            // tertiary-to-secondary gradient, and 2 the success color at 0.12 alpha with a rounded
            // border. Any other ordinal returns early through noWhenBranchMatched.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        Failures.noWhenBranchMatched();
                        return;
                    }
                    long tinted = k60.b(0.12F, colors.success);
                    background = UiUtils.INSTANCE.withBorderBrush(base, 32.0F, new k60(tinted));
                } else {
                    ColorValue[] gradient = new ColorValue[2];
                    long tertiary = colors.tertiary;
                    gradient[0] = new ColorValue(tertiary);
                    long secondary = colors.secondary;
                    gradient[1] = new ColorValue(secondary);
                    List gradientColors = xz.N(gradient);
                    background = nx4.j(base,
                            new GradientBrush(gradientColors, null, 0L, 9187343239835811840L), null, 6);
                }
            } else {
                v32 brushed = nx4.j(base, colors.mainBrush(), null, 6);
                brushed.getClass();
                background = ha4.h(brushed, new Ripple(true));
            }
            v32 sized = Sizes.height(yb3.a, 64.0F);
            float scaleValue = ((Number) scale.getValue()).floatValue();
            v32 scaled = za3.B(sized, scaleValue, scaleValue);
            DayPhase on = DayPhase.ON;
            // The ON phase gets no elevation and every other phase gets 20. The shadow uses the
            // primary color and the circle shape that clips the background.
            float elevation = phase == on ? 0.0F : 20.0F;
            qy2 circle = ry2.a;
            v32 shaped = f18.f(xz.a0(scaled, elevation, circle, 0L, colors.primary, 12),
                    circle).d(background);
            v32 border;
            // Only the OFF phase draws the rotating border. The block is remembered until angle
            // changes, and other phases use the plain base modifier.
            if (phase == DayPhase.OFF) {
                composer.startReplaceGroup(945430950);
                boolean angleChanged = composer.changed(angle);
                Object drawBlock = composer.rememberedValue();
                if (angleChanged || drawBlock == empty) {
                    drawBlock = new BorderDrawBlock(angle, (byte) 2);
                    composer.updateRememberedValue(drawBlock);
                }
                border = DrawModifiers.drawBehind(base, (r61) drawBlock);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(945468009);
                composer.endGroup(false);
                border = base;
            }
            v32 bordered = shaped.d(border);
            v32 glow;
            // The glow appears only while ON with a non-null level. (dirty & 0x380) == 256 tests
            // whether level was reported changed.
            if (phase == on && level != null) {
                composer.startReplaceGroup(945473021);
                boolean glowChanged = (dirty & 0x380) == 256 | composer.changed(colors);
                Object drawBlock = composer.rememberedValue();
                if (glowChanged || drawBlock == empty) {
                    drawBlock = new GlowDrawBlock(level, colors, (byte) 17);
                    composer.updateRememberedValue(drawBlock);
                }
                glow = DrawModifiers.drawBehind(base, (r61) drawBlock);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(945505833);
                composer.endGroup(false);
                glow = base;
            }
            v32 glowing = bordered.d(glow);
            DayPhase working = DayPhase.WORKING;
            // phase != WORKING is passed to the click modifier, so WORKING is the one phase that
            // passes false.
            v32 clickable = os6.l(glowing, interactions, null, phase != working, null, onClick, 24);
            az2 policy = zy2.a(ge4.v, mz0.E, composer, 54);
            int keyHash = Long.hashCode(composer.U);
            cj2 localMap = composer.currentLocalMap();
            v32 materialized = ha4.B(composer, clickable);
            ca0.c_2.getClass();
            composer.startReusableNode();
            boolean inserting = composer.T;
            gd1 nodeFactory = po1.l0;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            l90 setPolicy = mz0.T;
            vt5.C(setPolicy, composer, policy);
            l90 setLocals = mz0.S;
            vt5.C(setLocals, composer, localMap);
            Integer hash = keyHash;
            l90 setHash = mz0.U;
            vt5.C(setHash, composer, hash);
            vt5.z(composer);
            l90 setModifier = mz0.R;
            vt5.C(setModifier, composer, materialized);
            // Content is tinted in the success color while ON and in a fixed color in every other
            // phase. The icon and the label share this color.
            long contentColor = phase == on ? colors.success : -4294967296L;
            v32 iconBox = yb3.f(base, 26.0F);
            e02 boxPolicy = f00.c(mz0.u, false);
            int boxKeyHash = Long.hashCode(composer.U);
            cj2 boxLocalMap = composer.currentLocalMap();
            v32 boxMaterialized = ha4.B(composer, iconBox);
            composer.startReusableNode();
            if (composer.T) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            vt5.C(setPolicy, composer, boxPolicy);
            vt5.C(setLocals, composer, boxLocalMap);
            le0.t(boxKeyHash, composer, setHash, composer);
            vt5.C(setModifier, composer, boxMaterialized);
            // WORKING shows a 22-wide progress indicator in place of the icon. Other phases draw
            // the 24-wide power icon.
            if (phase == working) {
                composer.startReplaceGroup(-802431339);
                wp2.a(yb3.f(base, 22.0F), -4294967296L, 2.5F, 1, 0.0F, composer, 438, 40);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-802265923);
                nf1 powerIcon = IconCache.powerIcon;
                // The icon path is built the first time it is needed and stored in
                // IconCache.powerIcon. Every later call reuses that instance.
                if (powerIcon == null) {
                    VectorIconBuilder builder = new VectorIconBuilder("Filled.PowerSettingsNew", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0,
                            false, 96);
                    ColorValue fill = new ColorValue(-72057594037927936L);
                    PathBuilder path = new PathBuilder((byte) 12);
                    path.moveTo(13.0F, 3.0F);
                    path.horizontalLineToRelative(-2.0F);
                    path.verticalLineToRelative(10.0F);
                    path.horizontalLineToRelative(2.0F);
                    path.lineTo(13.0F, 3.0F);
                    path.close();
                    path.moveTo(17.83F, 5.17F);
                    path.lineToRelative(-1.42F, 1.42F);
                    path.curveTo(17.99F, 7.86F, 19.0F, 9.81F, 19.0F, 12.0F);
                    path.curveToRelative(0.0F, 3.87F, -3.13F, 7.0F, -7.0F, 7.0F);
                    path.reflectiveCurveToRelative(-7.0F, -3.13F, -7.0F, -7.0F);
                    path.curveToRelative(0.0F, -2.19F, 1.01F, -4.14F, 2.58F, -5.42F);
                    path.lineTo(6.17F, 5.17F);
                    path.curveTo(4.23F, 6.82F, 3.0F, 9.26F, 3.0F, 12.0F);
                    path.curveToRelative(0.0F, 4.97F, 4.03F, 9.0F, 9.0F, 9.0F);
                    path.reflectiveCurveToRelative(9.0F, -4.03F, 9.0F, -9.0F);
                    path.curveToRelative(0.0F, -2.74F, -1.23F, -5.18F, -3.17F, -6.83F);
                    path.close();
                    VectorIconBuilder.addPath(builder, (ArrayList) path.nodes, fill, 1.0F, 2, 1.0F);
                    powerIcon = builder.build();
                    IconCache.powerIcon = powerIcon;
                }
                ef1.a(powerIcon, null, yb3.f(base, 24.0F), contentColor, composer, 432, 0);
                composer.endGroup(false);
            }
            composer.endGroup(true);
            // Label by ordinal: 0 is connect, 1 is connecting or disconnecting depending on
            // isDisconnecting, and 2 is disconnect.
            int labelOrdinal = phase.ordinal();
            int labelRes;
            if (labelOrdinal != 0) {
                if (labelOrdinal != 1) {
                    if (labelOrdinal != 2) {
                        Failures.noWhenBranchMatched();
                        return;
                    }
                    labelRes = R.string.disconnect;
                } else {
                    labelRes = isDisconnecting ? R.string.status_disconnecting : R.string.status_connecting;
                }
            } else {
                labelRes = R.string.connect;
            }
            String label = j88.B(labelRes, composer);
            long fontSize = t18.x(20);
            s41 weight = s41.x;
            ro3.b(label, cg0.Y(base, 12.0F, 0.0F, 0.0F, 0.0F, 14), contentColor, fontSize, weight,
                    null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597488, 0, 262056);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        qs2 scope = composer.endRestartGroup();
        if (scope != null) {
            scope.d = new ConnectButtonRestart(phase, isDisconnecting, level, onClick, changed, (byte) 0);
        }
    }

    /**
     * Shows the exit IP, the download speed and the upload speed as three IconLabelRows separated
     * by Dividers. Both speeds are held in remembered state that a sampling effect updates.
     */
    public static final void SpeedStats(boolean active, y71 composer, int changed) {
        Double zero = 0.0;
        composer.startRestartGroup(413049451);
        int dirty = (composer.changedBoolean(active) ? 4 : 2) | changed;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            bh2 colors = (bh2) composer.consume(rp3.a);
            Context context = (Context) composer.consume(ib.b);
            AppServices services = AppServices.INSTANCE;
            MutableValue exitIp = kl5.k(AppServices.connectionInfo().exitIp, composer);
            Object remembered = composer.rememberedValue();
            ro7 empty = ia0.a;
            // Both speeds start at 0.0 and the copied flag starts at false. Each is created once
            // per slot and survives later passes.
            if (remembered == empty) {
                remembered = u84.w(zero);
                composer.updateRememberedValue(remembered);
            }
            MutableValue downloadSpeed = (MutableValue) remembered;
            Object rememberedUpload = composer.rememberedValue();
            if (rememberedUpload == empty) {
                rememberedUpload = u84.w(zero);
                composer.updateRememberedValue(rememberedUpload);
            }
            MutableValue uploadSpeed = (MutableValue) rememberedUpload;
            Object rememberedCopied = composer.rememberedValue();
            if (rememberedCopied == empty) {
                rememberedCopied = u84.w(Boolean.FALSE);
                composer.updateRememberedValue(rememberedCopied);
            }
            MutableValue copied = (MutableValue) rememberedCopied;
            Boolean key = active;
            // The sampler is rebuilt when active was reported changed. It receives !active
            // together with the two speed states it writes into.
            int activeChanged = (dirty & 0xe) == 4 ? 1 : 0;
            Object samplingEffect = composer.rememberedValue();
            if (activeChanged != 0 || samplingEffect == empty) {
                samplingEffect = (f71) new TrafficSpeedSampler(!active, uploadSpeed, downloadSpeed, null)::invoke;
                composer.updateRememberedValue(samplingEffect);
            }
            // The sampler effect is keyed on active, so flipping the flag restarts sampling.
            qa7.e((f71) samplingEffect, composer, key);
            Boolean copiedValue = (Boolean) copied.getValue();
            copiedValue.booleanValue();
            Object resetEffect = composer.rememberedValue();
            if (resetEffect == empty) {
                resetEffect = new ResetFlagEffect(copied, null, (byte) 1);
                composer.updateRememberedValue(resetEffect);
            }
            // The reset effect is built once but keyed on the copied value, so it restarts every
            // time copied flips.
            qa7.e((f71) resetEffect, composer, copiedValue);
            v32 modifier = cg0.W(0.0F, 12.0F, 1,
                    UiUtils.INSTANCE.withBorderBrush(yb3.a, 22.0F, null));
            dy centerVertically = mz0.E;
            az2 policy = zy2.a(ge4.t, centerVertically, composer, 48);
            int keyHash = Long.hashCode(composer.U);
            cj2 localMap = composer.currentLocalMap();
            v32 materialized = ha4.B(composer, modifier);
            ca0.c_2.getClass();
            composer.startReusableNode();
            if (composer.T) {
                composer.createNode(po1.l0);
            } else {
                composer.useNode();
            }
            vt5.C(mz0.T, composer, policy);
            vt5.C(mz0.S, composer, localMap);
            Integer hash = keyHash;
            vt5.C(mz0.U, composer, hash);
            vt5.z(composer);
            vt5.C(mz0.R, composer, materialized);
            nf1 globeIcon = StateCollector.globeIcon();
            long primary = colors.primary;
            String exitIpLabel = j88.B(R.string.exit_ip, composer);
            ep1 weight = new ep1(1.0F, true);
            // Clicks on the exit IP row are enabled only while an exit IP is known. The copy
            // action is rebuilt when the context or the IP state changes.
            boolean hasExitIp = (String) exitIp.getValue() != null;
            boolean copyChanged = composer.changedInstance(context) | composer.changed(exitIp);
            Object copyAction = composer.rememberedValue();
            if (copyChanged || copyAction == empty) {
                copyAction = new CopyIpAction(context, exitIp, copied, (byte) 0);
                composer.updateRememberedValue(copyAction);
            }
            // 24576 is passed as changed to every row. It includes the 0x2000 bit that
            // IconLabelRow's skip check looks for.
            IconLabelRow(globeIcon, primary, exitIpLabel, os6.m(weight, hasExitIp, null, (p61) copyAction, 14),
                    xz1.D(-445459098, new PanelContent(colors, exitIp, copied, (byte) 8), composer),
                    composer, 24576);
            Divider(0, composer);
            IconLabelRow(ComposableLambdas.downloadIcon(), colors.primary,
                    j88.B(R.string.speed_download, composer), new ep1(1.0F, true),
                    xz1.D(-1836655473, new SpeedValueContent(downloadSpeed, (byte) 3), composer),
                    composer, 24576);
            Divider(0, composer);
            IconLabelRow(Transforms.uploadIcon(), colors.tertiary,
                    j88.B(R.string.speed_upload, composer), new ep1(1.0F, true),
                    xz1.D(-497892050, new SpeedValueContent(uploadSpeed, (byte) 4), composer),
                    composer, 24576);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        qs2 scope = composer.endRestartGroup();
        if (scope != null) {
            scope.d = new FlagRestart(active, changed, (byte) 0);
        }
    }

    /**
     * Shows a countdown to the session's expiry time with a colored ring, a state icon, the
     * remaining mm:ss, and a pill whose action and label depend on whether time remains.
     */
    public static final void SessionTimer(VpnController controller, y71 composer, int changed) {
        composer.startRestartGroup(-1695965408);
        int dirty = changed | (composer.changedInstance(controller) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            bh2 colors = (bh2) composer.consume(rp3.a);
            nf3 expiresAt = kl5.k((StateFlow) controller.session.expiresAt, composer);
            Object remembered = composer.rememberedValue();
            ro7 empty = ia0.a;
            // now starts at the wall-clock time of the first pass. The tick effect below is what
            // moves it forward.
            if (remembered == empty) {
                long currentTimeMillis = System.currentTimeMillis();
                MutableStateCell clock = new MutableStateCell(currentTimeMillis);
                composer.updateRememberedValue(clock);
                remembered = clock;
            }
            MutableStateCell now = (MutableStateCell) remembered;
            Long expiresKey = ((Number) expiresAt.getValue()).longValue();
            Object tickEffect = composer.rememberedValue();
            if (tickEffect == empty) {
                tickEffect = new ClockTickEffect(now, null, (byte) 0);
                composer.updateRememberedValue(tickEffect);
            }
            // The tick effect is keyed on the expiry value, so a new expiry restarts it.
            qa7.e((f71) tickEffect, composer, expiresKey);
            // Remaining time is the expiry minus the current clock, clamped at 0. running is true
            // only while some time is left.
            long remainingMs = ((Number) expiresAt.getValue()).longValue() - now.getLong();
            if (remainingMs < 0L) {
                remainingMs = 0L;
            }
            boolean running = remainingMs > 0L;
            v32 modifier = cg0.U(UiUtils.INSTANCE.withBorderBrush(yb3.a, 26.0F, null), 14.0F);
            dy centerVertically = mz0.E;
            po start = ge4.t;
            az2 policy = zy2.a(start, centerVertically, composer, 48);
            int keyHash = Long.hashCode(composer.U);
            cj2 localMap = composer.currentLocalMap();
            v32 materialized = ha4.B(composer, modifier);
            ca0.c_2.getClass();
            composer.startReusableNode();
            boolean inserting = composer.T;
            gd1 nodeFactory = po1.l0;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            l90 setPolicy = mz0.T;
            vt5.C(setPolicy, composer, policy);
            l90 setLocals = mz0.S;
            vt5.C(setLocals, composer, localMap);
            Integer hash = keyHash;
            l90 setHash = mz0.U;
            vt5.C(setHash, composer, hash);
            vt5.z(composer);
            l90 setModifier = mz0.R;
            vt5.C(setModifier, composer, materialized);
            s32 base = s32.a;
            v32 ringBox = yb3.f(base, 40.0F);
            e02 boxPolicy = f00.c(mz0.u, false);
            int boxKeyHash = Long.hashCode(composer.U);
            cj2 boxLocalMap = composer.currentLocalMap();
            v32 boxMaterialized = ha4.B(composer, ringBox);
            composer.startReusableNode();
            if (composer.T) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            vt5.C(setPolicy, composer, boxPolicy);
            vt5.C(setLocals, composer, boxLocalMap);
            le0.t(boxKeyHash, composer, setHash, composer);
            vt5.C(setModifier, composer, boxMaterialized);
            long ringColor;
            // Under five minutes left the ring switches to the warning color
            if (remainingMs < 300000L) {
                ringColor = colors.warning;
            } else {
                ringColor = colors.primary;
            }
            v32 ringModifier = yb3.f(base, 40.0F);
            // The ring block is rebuilt whenever the color or the remaining milliseconds change,
            // so it is recreated on every clock update.
            boolean ringChanged = composer.changedLong(ringColor) | composer.changedLong(remainingMs);
            Object ringBlock = composer.rememberedValue();
            if (ringChanged || ringBlock == empty) {
                ringBlock = new RingDrawBlock(ringColor, remainingMs);
                composer.updateRememberedValue(ringBlock);
            }
            nx4.b(ringModifier, (r61) ringBlock, composer, 6);
            nf1 stateIcon;
            long stateTint;
            if (running) {
                stateIcon = ListFactory.timerIcon();
                stateTint = colors.primary;
            } else {
                stateIcon = IconSet.timerOffIcon();
                stateTint = colors.warning;
            }
            ef1.a(stateIcon, null, yb3.f(base, 16.0F), stateTint, composer, 432, 0);
            composer.endGroup(true);
            v32 textColumn = cg0.Y(base, 14.0F, 0.0F, 0.0F, 0.0F, 14).d(new ep1(1.0F, true));
            x60 columnPolicy = v60.a(ge4.u, mz0.G, composer, 0);
            int columnKeyHash = Long.hashCode(composer.U);
            cj2 columnLocalMap = composer.currentLocalMap();
            v32 columnMaterialized = ha4.B(composer, textColumn);
            composer.startReusableNode();
            if (composer.T) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            vt5.C(setPolicy, composer, columnPolicy);
            vt5.C(setLocals, composer, columnLocalMap);
            le0.t(columnKeyHash, composer, setHash, composer);
            vt5.C(setModifier, composer, columnMaterialized);
            String title = j88.B(running ? R.string.free_session : R.string.free_time_over, composer);
            s41 mediumWeight = s41.w;
            ps0 typography = wz1.a;
            ro3.b(title, null, 0L, 0L, mediumWeight, null, 0L, null, 0L, 0, false, 0, 0,
                    ((uz1) composer.consume(typography)).b.l, composer, 1572864, 0, 131006);
            if (running) {
                composer.startReplaceGroup(71377398);
                Object[] parts = new Object[2];
                // Minutes are not capped at 59: 125,000 ms gives "02:05", while 3,700,000 ms gives
                // "61:40". Locale.US keeps the digits ASCII.
                long remainingSeconds = remainingMs / 1000L;
                Locale locale = Locale.US;
                parts[0] = remainingSeconds / 60L;
                parts[1] = remainingSeconds % 60L;
                ro3.b(String.format(locale, "%02d:%02d", Arrays.copyOf(parts, 2)), null, 0L,
                        t18.x(20), s41.x, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                        1597440, 0, 262062);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(71567676);
                composer.endGroup(false);
            }
            composer.endGroup(true);
            v32 pill = nx4.j(f18.f(base, ry2.a),
                    running ? colors.accentBrush() : colors.mainBrush(), null, 6);
            // The pill action captures running and the controller, and is rebuilt when either
            // changes.
            boolean actionChanged = composer.changedBoolean(running) | composer.changedInstance(controller);
            Object action = composer.rememberedValue();
            if (actionChanged || action == empty) {
                action = new ToggleAction((byte) 2, controller, running);
                composer.updateRememberedValue(action);
            }
            v32 pillModifier = cg0.V(os6.m(pill, false, null, (p61) action, 15),
                    14.0F, 10.0F);
            az2 pillPolicy = zy2.a(start, centerVertically, composer, 48);
            int pillKeyHash = Long.hashCode(composer.U);
            cj2 pillLocalMap = composer.currentLocalMap();
            v32 pillMaterialized = ha4.B(composer, pillModifier);
            composer.startReusableNode();
            if (composer.T) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            vt5.C(setPolicy, composer, pillPolicy);
            vt5.C(setLocals, composer, pillLocalMap);
            le0.t(pillKeyHash, composer, setHash, composer);
            vt5.C(setModifier, composer, pillMaterialized);
            nf1 actionIcon;
            if (running) {
                actionIcon = ComponentsUi.getPlaceholderState();
            } else {
                // The play icon is built from four path nodes on first use and cached in
                // EffectRunner.playArrowIcon.
                actionIcon = EffectRunner.playArrowIcon;
                if (actionIcon == null) {
                    VectorIconBuilder builder = new VectorIconBuilder("Filled.PlayArrow", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    ColorValue fill = new ColorValue(-72057594037927936L);
                    ArrayList nodes = new ArrayList<>(32);
                    nodes.add(new MoveTo(8.0F, 5.0F));
                    nodes.add(new VerticalLineRel(14.0F));
                    nodes.add(new LineRel(11.0F, -7.0F));
                    nodes.add(PathClose.INSTANCE);
                    VectorIconBuilder.addPath(builder, nodes, fill, 1.0F, 2, 1.0F);
                    actionIcon = builder.build();
                    EffectRunner.playArrowIcon = actionIcon;
                }
            }
            ef1.a(actionIcon, null, yb3.f(base, 16.0F), -4294967296L, composer, 3504, 0);
            // A running session shows the go_premium label, and an expired one shows
            // watch_ad_short.
            String actionLabel = j88.B(running ? R.string.go_premium : R.string.watch_ad_short,
                    composer);
            s41 semiBold = s41.x;
            jp3 labelStyle = ((uz1) composer.consume(typography)).b.m;
            ro3.b(actionLabel, cg0.Y(base, 6.0F, 0.0F, 0.0F, 0.0F, 14), -4294967296L, 0L, semiBold,
                    null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 1573296, 0, 131000);
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        qs2 scope = composer.endRestartGroup();
        if (scope != null) {
            scope.d = new SessionTimerRestart(controller, changed);
        }
    }

    /**
     * Draws a header box with the logo and app name centred, and a 42-wide circular premium button
     * at the centre-end edge that calls onPremiumClick. The premium parameter is only passed on to
     * the restart object.
     */
    public static final void AppHeader(boolean premium, p61 onPremiumClick, y71 composer, int changed) {
        composer.startRestartGroup(558004967);
        // Only the callback is checked for changes, so the skip test uses 0x11: bit 0 and the
        // callback's 32/16 field.
        int dirty = changed | (composer.changedInstance(onPremiumClick) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x11) != 16)) {
            bh2 colors = (bh2) composer.consume(rp3.a);
            v32 modifier = cg0.Y(yb3.a, 0.0F, 6.0F, 0.0F, 0.0F, 13);
            ey topStart = mz0.y;
            e02 boxPolicy = f00.c(topStart, false);
            int keyHash = Long.hashCode(composer.U);
            cj2 localMap = composer.currentLocalMap();
            v32 materialized = ha4.B(composer, modifier);
            ca0.c_2.getClass();
            composer.startReusableNode();
            boolean inserting = composer.T;
            gd1 nodeFactory = po1.l0;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            l90 setPolicy = mz0.T;
            vt5.C(setPolicy, composer, boxPolicy);
            l90 setLocals = mz0.S;
            vt5.C(setLocals, composer, localMap);
            Integer hash = keyHash;
            l90 setHash = mz0.U;
            vt5.C(setHash, composer, hash);
            vt5.z(composer);
            l90 setModifier = mz0.R;
            vt5.C(setModifier, composer, materialized);
            ey center = mz0.u;
            j00 scopeHolder = j00.a;
            s32 base = s32.a;
            v32 titleRow = scopeHolder.a(base, center);
            dy centerVertically = mz0.E;
            az2 rowPolicy = zy2.a(ge4.t, centerVertically, composer, 48);
            int rowKeyHash = Long.hashCode(composer.U);
            cj2 rowLocalMap = composer.currentLocalMap();
            v32 rowMaterialized = ha4.B(composer, titleRow);
            composer.startReusableNode();
            if (composer.T) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            vt5.C(setPolicy, composer, rowPolicy);
            vt5.C(setLocals, composer, rowLocalMap);
            le0.t(rowKeyHash, composer, setHash, composer);
            vt5.C(setModifier, composer, rowMaterialized);
            v32 logoBox = xz.a0(base, 8.0F, ry2.a(9.0F), 0L, colors.primary, 12);
            e02 logoPolicy = f00.c(topStart, false);
            int logoKeyHash = Long.hashCode(composer.U);
            cj2 logoLocalMap = composer.currentLocalMap();
            v32 logoMaterialized = ha4.B(composer, logoBox);
            composer.startReusableNode();
            if (composer.T) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            vt5.C(setPolicy, composer, logoPolicy);
            vt5.C(setLocals, composer, logoLocalMap);
            le0.t(logoKeyHash, composer, setHash, composer);
            vt5.C(setModifier, composer, logoMaterialized);
            // The logo sits inside a box with a primary-colored shadow of elevation 8 and a corner
            // radius of 9.
            ComponentsUi.drawLogo(30.0F, 9.0F, composer, 54);
            composer.endGroup(true);
            String appName = j88.B(R.string.app_name, composer);
            jp3 titleStyle = ((uz1) composer.consume(wz1.a)).b.g;
            ro3.b(appName, cg0.Y(base, 10.0F, 0.0F, 0.0F, 0.0F, 14), 0L, 0L, null, null, 0L, null, 0L,
                    0, false, 0, 0, titleStyle, composer, 48, 0, 131068);
            composer.endGroup(true);
            f00.a(scopeHolder.a(base, mz0.x), composer, 0);
            v32 premiumButton = os6.m(
                    UiUtils.INSTANCE.withBorderBrush(yb3.f(scopeHolder.a(base, ComposeKeys.centerEnd), 42.0F), 21.0F, null), false,
                    null, onPremiumClick, 15);
            e02 premiumPolicy = f00.c(center, false);
            int premiumKeyHash = Long.hashCode(composer.U);
            cj2 premiumLocalMap = composer.currentLocalMap();
            v32 premiumMaterialized = ha4.B(composer, premiumButton);
            composer.startReusableNode();
            if (composer.T) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            vt5.C(setPolicy, composer, premiumPolicy);
            vt5.C(setLocals, composer, premiumLocalMap);
            le0.t(premiumKeyHash, composer, setHash, composer);
            vt5.C(setModifier, composer, premiumMaterialized);
            nf1 crownIcon = ComponentsUi.getPlaceholderState();
            String premiumLabel = j88.B(R.string.premium, composer);
            long warning = colors.warning;
            // The crown icon carries the premium string as its description and takes the warning
            // tint.
            ef1.a(crownIcon, premiumLabel, yb3.f(base, 20.0F), warning, composer, 384, 0);
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        qs2 scope = composer.endRestartGroup();
        if (scope != null) {
            scope.d = new HeaderRestart(premium, onPremiumClick, changed, (byte) 2);
        }
    }

    /**
     * Gathers VPN, billing, location and ad state into one phase and ad decision, draws the home
     * content over an animated background, and shows the location filter while its dialog flag is
     * set.
     */
    public static final void ConnectionPanel(boolean expanded, y71 composer, int changed) {
        composer.startRestartGroup(-1016888134);
        int dirty = changed | (composer.changedBoolean(expanded) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            AppServices services = AppServices.INSTANCE;
            VpnController controller = AppServices.vpnController();
            BillingManager billing = controller.billingState;
            bh2 colors = (bh2) composer.consume(rp3.a);
            // Each kl5.k call turns a flow or state into a value read during this pass.
            MutableValue tunnelState = kl5.k(VpnStatus.state, composer);
            MutableValue tunnelStats = kl5.k(VpnStatus.stats, composer);
            nf3 connecting = kl5.k(controller.connecting, composer);
            MutableValue servers = kl5.k(controller.servers, composer);
            MutableValue currentServer = kl5.k(controller.currentServer, composer);
            MutableValue premium = kl5.k(billing.isPremium, composer);
            nf3 purchasing = kl5.k(billing.isPurchasing, composer);
            MutableValue location = kl5.k((StateFlow) controller.locations.current, composer);
            MutableValue adSettings = kl5.k(controller.adSettings, composer);
            MutableValue subscription = kl5.k(
                    (StateFlow) AppServices.subscriptionState().state, composer);
            Object[] noInputs = new Object[0];
            Object remembered = composer.rememberedValue();
            ro7 empty = ia0.a;
            if (remembered == empty) {
                remembered = new gd1((byte) 27);
                composer.updateRememberedValue(remembered);
            }
            MutableValue dialogVisible = (MutableValue) f18.z(noInputs, (p61) remembered, composer);
            // Phase derivation: the controller's connecting flag forces WORKING. Otherwise
            // TunnelConnected gives ON, TunnelConnecting and TunnelReconnecting keep WORKING, and
            // any other tunnel state gives OFF.
            boolean isConnecting = (Boolean) connecting.getValue();
            DayPhase on = DayPhase.ON;
            DayPhase phase = DayPhase.WORKING;
            if (!isConnecting) {
                if ((TunnelState) tunnelState.getValue() instanceof TunnelConnected) {
                    phase = on;
                } else if (!((TunnelState) tunnelState.getValue() instanceof TunnelConnecting)
                        && !((TunnelState) tunnelState.getValue() instanceof TunnelReconnecting)) {
                    phase = DayPhase.OFF;
                }
            }
            // Ordinal 0 maps to IDLE, 1 to WORKING and 2 to PROTECTED. This status drives the
            // background.
            int ordinal = phase.ordinal();
            ProtectionStatus connectionPhase;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        Failures.noWhenBranchMatched();
                        return;
                    }
                    connectionPhase = ProtectionStatus.PROTECTED;
                } else {
                    connectionPhase = ProtectionStatus.WORKING;
                }
            } else {
                connectionPhase = ProtectionStatus.IDLE;
            }
            boolean showAds;
            // Ads are shown only to non-premium users who are not mid-purchase. Absent settings,
            // or settings whose "mActive" is missing, also count as active.
            if (!(Boolean) premium.getValue() && !(Boolean) purchasing.getValue()) {
                RemoteConfig settings = (RemoteConfig) adSettings.getValue();
                if (settings == null || settings.json.optBoolean("mActive", true)) {
                    showAds = true;
                } else {
                    showAds = false;
                }
            } else {
                showAds = false;
            }
            ClickableHelper linkHandler = (ClickableHelper) composer.consume(PlatformLocals.linkHandler);
            boolean linkChanged = composer.changedInstance(linkHandler) | composer.changedInstance(controller);
            Object linkAction = composer.rememberedValue();
            if (linkChanged || linkAction == empty) {
                linkAction = new PairAction(linkHandler, controller, (byte) 22);
                composer.updateRememberedValue(linkAction);
            }
            p61 onLink = (p61) linkAction;
            Boolean isOn = phase == on;
            // The phase effect is rebuilt when the phase ordinal changes and is keyed on whether
            // the phase is ON.
            boolean phaseChanged = composer.changedInt(phase.ordinal());
            Object phaseEffect = composer.rememberedValue();
            if (phaseChanged || phaseEffect == empty) {
                phaseEffect = new PhaseEffect(phase, null, (byte) 3);
                composer.updateRememberedValue(phaseEffect);
            }
            qa7.e((f71) phaseEffect, composer, isOn);
            MutableValue dialogState;
            // The background stays expanded while either expanded is true or the filter dialog is
            // visible.
            UiUtils.INSTANCE.showAuroraBackground(connectionPhase, expanded || (Boolean) dialogVisible.getValue(),
                    xz1.D(-314079898, new HomeContent(showAds, expanded, (j72) premium, controller,
                            phase, (j72) currentServer, onLink, (j72) (dialogState = dialogVisible), (j72) location, (j72) tunnelState, (j72) servers,
                            (j72) tunnelStats, colors, (j72) subscription, (j72) adSettings), composer),
                    composer, 384, 0);
            // The filter section receives a dismiss action bound to the dialog state. That action
            // is rebuilt only when the state object changes.
            if ((Boolean) dialogState.getValue()) {
                composer.startReplaceGroup(2023360462);
                boolean dialogChanged = composer.changed(dialogState);
                Object dismiss = composer.rememberedValue();
                if (dialogChanged || dismiss == empty) {
                    dismiss = new DismissAction(dialogState, (byte) 9);
                    composer.updateRememberedValue(dismiss);
                }
                CommonUtils.LocationFilterSection((p61) dismiss, composer, 0);
            } else {
                composer.startReplaceGroup(-1700285144);
            }
            composer.endGroup(false);
        } else {
            composer.skipToGroupEnd();
        }
        qs2 scope = composer.endRestartGroup();
        if (scope != null) {
            scope.d = new FlagRestart(expanded, changed, (byte) 1);
        }
    }

    /**
     * Lays out a column holding a row with a 12-wide tinted icon and a small muted label, above an
     * 18-size box into which content draws itself.
     */
    public static final void IconLabelRow(nf1 icon, long tint, String label, v32 modifier, g90 content,
            y71 composer, int changed) {
        composer.startRestartGroup(-124336367);
        int dirty = changed | (composer.changed(icon) ? 4 : 2) | (composer.changedLong(tint) ? 32 : 16)
                | (composer.changed(label) ? 256 : 128) | (composer.changed(modifier) ? 2048 : 1024);
        // 9362 is 2 + 16 + 128 + 1024 + 8192. The 8192 field is never computed here, so it comes
        // only from the caller's changed value.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            v32 padded = cg0.W(6.0F, 0.0F, 2, modifier);
            cy centerHorizontally = mz0.H;
            x60 columnPolicy = v60.a(new so(5.0F, true, new c((byte) 3)),
                    centerHorizontally, composer, 54);
            int keyHash = Long.hashCode(composer.U);
            cj2 localMap = composer.currentLocalMap();
            v32 materialized = ha4.B(composer, padded);
            ca0.c_2.getClass();
            composer.startReusableNode();
            boolean inserting = composer.T;
            gd1 nodeFactory = po1.l0;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            l90 setPolicy = mz0.T;
            vt5.C(setPolicy, composer, columnPolicy);
            l90 setLocals = mz0.S;
            vt5.C(setLocals, composer, localMap);
            Integer hash = keyHash;
            l90 setHash = mz0.U;
            vt5.C(setHash, composer, hash);
            vt5.z(composer);
            l90 setModifier = mz0.R;
            vt5.C(setModifier, composer, materialized);
            dy centerVertically = mz0.E;
            az2 rowPolicy = zy2.a(ge4.t, centerVertically, composer, 48);
            int rowKeyHash = Long.hashCode(composer.U);
            cj2 rowLocalMap = composer.currentLocalMap();
            s32 base = s32.a;
            v32 rowMaterialized = ha4.B(composer, base);
            composer.startReusableNode();
            if (composer.T) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            vt5.C(setPolicy, composer, rowPolicy);
            vt5.C(setLocals, composer, rowLocalMap);
            le0.t(rowKeyHash, composer, setHash, composer);
            vt5.C(setModifier, composer, rowMaterialized);
            // dirty << 6 & 0x1c00 moves the tint field into the slot the icon call reads for its
            // color argument.
            ef1.a(icon, null, yb3.f(base, 12.0F), tint, composer, dirty & 0xe | 0x1b0 | dirty << 6 & 0x1c00, 0);
            long muted = ((bh2) composer.consume(rp3.a)).muted;
            long fontSize = t18.x(11);
            s41 weight = s41.w;
            ro3.b(label, cg0.Y(base, 4.0F, 0.0F, 0.0F, 0.0F, 14), muted, fontSize, weight, null, 0L,
                    null, 0L, 0, false, 1, 0, null, composer, dirty >> 6 & 0xe | 0x186030, 24576, 245672);
            composer.endGroup(true);
            v32 contentBox = Sizes.boxSize(base, 18.0F);
            e02 boxPolicy = f00.c(mz0.u, false);
            int boxKeyHash = Long.hashCode(composer.U);
            cj2 boxLocalMap = composer.currentLocalMap();
            v32 boxMaterialized = ha4.B(composer, contentBox);
            composer.startReusableNode();
            if (composer.T) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            vt5.C(setPolicy, composer, boxPolicy);
            vt5.C(setLocals, composer, boxLocalMap);
            le0.t(boxKeyHash, composer, setHash, composer);
            vt5.C(setModifier, composer, boxMaterialized);
            // The content lambda is invoked inside the box node, after the box's modifier has been
            // applied.
            content.invoke(composer, 6);
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        qs2 scope = composer.endRestartGroup();
        if (scope != null) {
            scope.d = new IconLabelRowRestart(icon, tint, label, modifier, content, changed);
        }
    }

    /**
     * Draws a thin vertical divider, 1 wide and 34 tall, in the theme's divider color. It has no
     * parameters, so only the caller's changed flags feed the skip check.
     */
    public static final void Divider(int changed, y71 composer) {
        composer.startRestartGroup(-707616212);
        if (composer.shouldExecute(changed & 1, changed != 0)) {
            f00.a(nx4.k(Sizes.height(Sizes.width(s32.a, 1.0F), 34.0F),
                    ((bh2) composer.consume(rp3.a)).divider, ke5.e), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        qs2 scope = composer.endRestartGroup();
        if (scope != null) {
            scope.d = new IntRestart(changed, (byte) 2);
        }
    }

    /**
     * Draws the current-location card: a flag with a shadow, an optional country badge, the
     * location name and localized country name, a premium marker when relevant, signal bars and a
     * chevron. Clicking the card calls onClick.
     */
    public static final void LocationCard(LocationInfo location, String countryCode, p61 onClick, y71 composer,
            int changed) {
        composer.startRestartGroup(609912799);
        int dirty = changed | (composer.changed(location) ? 4 : 2) | (composer.changed(countryCode) ? 32 : 16)
                | (composer.changedInstance(onClick) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            bh2 colors = (bh2) composer.consume(rp3.a);
            Locale locale = ((Configuration) composer.consume(ib.a)).getLocales().get(0);
            v32 modifier = cg0.U(
                    os6.m(UiUtils.INSTANCE.withBorderBrush(yb3.a, 26.0F, null), false, null, onClick, 15), 14.0F);
            dy centerVertically = mz0.E;
            po start = ge4.t;
            az2 policy = zy2.a(start, centerVertically, composer, 48);
            int keyHash = Long.hashCode(composer.U);
            cj2 localMap = composer.currentLocalMap();
            v32 materialized = ha4.B(composer, modifier);
            ca0.c_2.getClass();
            composer.startReusableNode();
            boolean inserting = composer.T;
            gd1 nodeFactory = po1.l0;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            l90 setPolicy = mz0.T;
            vt5.C(setPolicy, composer, policy);
            l90 setLocals = mz0.S;
            vt5.C(setLocals, composer, localMap);
            Integer hash = keyHash;
            l90 setHash = mz0.U;
            vt5.C(setHash, composer, hash);
            vt5.z(composer);
            l90 setModifier = mz0.R;
            vt5.C(setModifier, composer, materialized);
            ey topStart = mz0.y;
            e02 flagPolicy = f00.c(topStart, false);
            int flagKeyHash = Long.hashCode(composer.U);
            cj2 flagLocalMap = composer.currentLocalMap();
            s32 base = s32.a;
            v32 flagMaterialized = ha4.B(composer, base);
            composer.startReusableNode();
            if (composer.T) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            vt5.C(setPolicy, composer, flagPolicy);
            vt5.C(setLocals, composer, flagLocalMap);
            le0.t(flagKeyHash, composer, setHash, composer);
            vt5.C(setModifier, composer, flagMaterialized);
            qy2 circle = ry2.a;
            v32 flagShadow = xz.a0(base, 6.0F, circle, 0L, 0L, 28);
            e02 shadowPolicy = f00.c(topStart, false);
            int shadowKeyHash = Long.hashCode(composer.U);
            cj2 shadowLocalMap = composer.currentLocalMap();
            v32 shadowMaterialized = ha4.B(composer, flagShadow);
            composer.startReusableNode();
            if (composer.T) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            vt5.C(setPolicy, composer, shadowPolicy);
            vt5.C(setLocals, composer, shadowLocalMap);
            le0.t(shadowKeyHash, composer, setHash, composer);
            vt5.C(setModifier, composer, shadowMaterialized);
            ComponentsUi.drawCachedImage(location.countryCode, 46.0F, composer, 48);
            composer.endGroup(true);
            // The 22-wide badge at the top-end corner is drawn only when countryCode is non-null,
            // using the same code as the country line below.
            if (countryCode != null) {
                composer.startReplaceGroup(-1584585334);
                ey topEnd = mz0.w;
                v32 badge = xz.a0(qz1.z(j00.a.a(base, topEnd), 4.0F, 4.0F),
                        4.0F, circle, 0L, 0L, 28);
                e02 badgePolicy = f00.c(topStart, false);
                int badgeKeyHash = Long.hashCode(composer.U);
                cj2 badgeLocalMap = composer.currentLocalMap();
                v32 badgeMaterialized = ha4.B(composer, badge);
                composer.startReusableNode();
                if (composer.T) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                vt5.C(setPolicy, composer, badgePolicy);
                vt5.C(setLocals, composer, badgeLocalMap);
                le0.t(badgeKeyHash, composer, setHash, composer);
                vt5.C(setModifier, composer, badgeMaterialized);
                ComponentsUi.drawCachedImage(countryCode, 22.0F, composer, dirty >> 3 & 0xe | 0x30);
                composer.endGroup(true);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1584397939);
                composer.endGroup(false);
            }
            composer.endGroup(true);
            v32 textColumn = cg0.Y(base, 14.0F, 0.0F, 0.0F, 0.0F, 14).d(new ep1(1.0F, true));
            x60 columnPolicy = v60.a(ge4.u, mz0.G, composer, 0);
            int columnKeyHash = Long.hashCode(composer.U);
            cj2 columnLocalMap = composer.currentLocalMap();
            v32 columnMaterialized = ha4.B(composer, textColumn);
            composer.startReusableNode();
            if (composer.T) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            vt5.C(setPolicy, composer, columnPolicy);
            vt5.C(setLocals, composer, columnLocalMap);
            le0.t(columnKeyHash, composer, setHash, composer);
            vt5.C(setModifier, composer, columnMaterialized);
            String heading = j88.B(R.string.current_location, composer);
            ps0 typography = wz1.a;
            jp3 headingStyle = ((uz1) composer.consume(typography)).b.n;
            ro3.b(heading, null, colors.muted, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, headingStyle, composer, 0, 0,
                    131066);
            ro3.b(LocationText.displayName(location.nameRes, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0,
                    false, 0, 0, ((uz1) composer.consume(typography)).b.h, composer, 0, 0, 131070);
            if (countryCode != null) {
                composer.startReplaceGroup(-728143275);
                // The country name is recomputed when the countryCode field changed or the locale
                // differs. It is built by upper-casing the code and asking Locale for its display
                // name, so "de" under an English locale gives "Germany".
                boolean countryChanged = (dirty & 0x70) == 32 | composer.changed(locale);
                Object rememberedName = composer.rememberedValue();
                if (countryChanged || rememberedName == ia0.a) {
                    Locale.Builder builder = new Locale.Builder();
                    String region = countryCode.toUpperCase(Locale.ROOT);
                    region.getClass();
                    // Locale.Builder.setRegion throws IllformedLocaleException for a code that is
                    // not a well-formed region subtag, so such a value fails here.
                    rememberedName = builder.setRegion(region).build().getDisplayCountry(locale);
                    composer.updateRememberedValue(rememberedName);
                }
                String countryName = (String) rememberedName;
                v32 countryRow = cg0.Y(base, 0.0F, 2.0F, 0.0F, 0.0F, 13);
                az2 countryPolicy = zy2.a(start, centerVertically, composer, 48);
                int countryKeyHash = Long.hashCode(composer.U);
                cj2 countryLocalMap = composer.currentLocalMap();
                v32 countryMaterialized = ha4.B(composer, countryRow);
                composer.startReusableNode();
                if (composer.T) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                vt5.C(setPolicy, composer, countryPolicy);
                vt5.C(setLocals, composer, countryLocalMap);
                le0.t(countryKeyHash, composer, setHash, composer);
                vt5.C(setModifier, composer, countryMaterialized);
                nf1 pinIcon = DrawModifiers.pinIcon();
                long primary = colors.primary;
                ef1.a(pinIcon, null, yb3.f(base, 14.0F), primary, composer, 432, 0);
                countryName.getClass();
                jp3 countryStyle = ((uz1) composer.consume(typography)).b.o;
                long countryColor = colors.primary;
                s41 weight = s41.w;
                ro3.b(countryName, cg0.Y(base, 3.0F, 0.0F, 0.0F, 0.0F, 14), countryColor, 0L, weight,
                        null, 0L, null, 0L, 0, false, 0, 0, countryStyle, composer, 1572912, 0, 131000);
                composer.endGroup(true);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-727520547);
                composer.endGroup(false);
            }
            composer.endGroup(true);
            // Premium locations add the placeholder text and an 8-wide spacer before the signal
            // bars.
            if (location.isPremium()) {
                composer.startReplaceGroup(304162716);
                ComponentsUi.drawPlaceholderText(0, composer);
                StateCollector.Spacer(composer, Sizes.width(base, 8.0F));
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(304234791);
                composer.endGroup(false);
            }
            LoadingDots(0, composer);
            nf1 chevron = EffectRunner.chevronIcon();
            long muted = colors.muted;
            ef1.a(chevron, null, cg0.Y(base, 6.0F, 0.0F, 0.0F, 0.0F, 14), muted, composer, 432, 0);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        qs2 scope = composer.endRestartGroup();
        if (scope != null) {
            scope.d = new PanelContent((byte) 9, changed, location, countryCode, onClick);
        }
    }

    /**
     * Replaces null with StringResources.NULL_MARKER, so the box never holds a null value.
     */
    public static final BoxedValue wrapNullable(Object value) {
        return new BoxedValue(value == null ? StringResources.NULL_MARKER : value);
    }

    /**
     * Draws a clickable gradient card from server data, with a title, an optional subtitle and an
     * optional action pill. Each color comes from a string through parseColor.
     */
    public static final void ServerCard(BannerInfo server, VpnController controller, y71 composer, int changed) {
        // actionText and subtitle are read before the restart group, and their length() calls
        // below need both to be non-null.
        String actionText = server.actionText;
        String subtitle = server.subtitle;
        composer.startRestartGroup(-2094662747);
        int dirty = changed | (composer.changedInstance(server) ? 4 : 2) | (composer.changedInstance(controller) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            Context context = (Context) composer.consume(ib.b);
            bh2 colors = (bh2) composer.consume(rp3.a);
            ArrayList colorStrings = server.gradientColors;
            ArrayList parsedColors = new ArrayList<>();
            List gradient = parsedColors;
            int size = colorStrings.size();
            int index = 0;
            // Strings that parseColor rejects are skipped, so the gradient has only the colors
            // that parsed.
            while (index < size) {
                Object colorString = colorStrings.get(index);
                index++;
                ColorValue color = parseColor((String) colorString);
                if (color != null) {
                    parsedColors.add(color);
                }
            }
            // The click action is rebuilt when the server field changed or when the server,
            // controller or context instance differs. The card and the action pill share it.
            boolean actionChanged = ((dirty & 0xe) == 4 || composer.changedInstance(server))
                    | composer.changedInstance(controller) | composer.changedInstance(context);
            Object remembered = composer.rememberedValue();
            if (actionChanged || remembered == ia0.a) {
                remembered = new ServerCardAction(server, controller, context, (byte) 10);
                composer.updateRememberedValue(remembered);
            }
            p61 onClick = (p61) remembered;
            v32 clipped = f18.f(yb3.a, ry2.a(26.0F));
            // With fewer than two valid colors the gradient falls back to primary and tertiary. A
            // single parsed color is therefore discarded.
            if (parsedColors.size() < 2) {
                ColorValue[] fallback = new ColorValue[2];
                long primary = colors.primary;
                fallback[0] = new ColorValue(primary);
                long tertiary = colors.tertiary;
                fallback[1] = new ColorValue(tertiary);
                gradient = xz.N(fallback);
            }
            v32 card = cg0.U(os6.m(nx4.j(clipped,
                    new GradientBrush(gradient, null, 0L, 9187343241974906880L), null, 6), false, null, onClick, 15), 18.0F);
            x60 columnPolicy = v60.a(new so(8.0F, true, new c((byte) 3)),
                    mz0.G, composer, 6);
            int keyHash = Long.hashCode(composer.U);
            cj2 localMap = composer.currentLocalMap();
            v32 materialized = ha4.B(composer, card);
            ca0.c_2.getClass();
            composer.startReusableNode();
            if (composer.T) {
                composer.createNode(po1.l0);
            } else {
                composer.useNode();
            }
            vt5.C(mz0.T, composer, columnPolicy);
            vt5.C(mz0.S, composer, localMap);
            Integer hash = keyHash;
            vt5.C(mz0.U, composer, hash);
            vt5.z(composer);
            vt5.C(mz0.R, composer, materialized);
            String title = server.title;
            ColorValue titleColor = parseColor(server.titleColor);
            // An unparsable or missing title color falls back to a fixed constant.
            long titleValue = titleColor != null ? titleColor.value : -4294967296L;
            ps0 typography = wz1.a;
            ro3.b(title, null, titleValue, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    ((uz1) composer.consume(typography)).b.h, composer, 0, 0, 131066);
            // The subtitle is shown only when non-empty. Without a valid color it uses the fixed
            // constant at 0.9 alpha.
            if (subtitle.length() > 0) {
                composer.startReplaceGroup(685932238);
                ColorValue subtitleColor = parseColor(server.subtitleColor);
                ro3.b(subtitle, null, subtitleColor != null ? subtitleColor.value : k60.b(0.9F, -4294967296L),
                        0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        ((uz1) composer.consume(typography)).b.l, composer, 0, 0, 131066);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(686090803);
                composer.endGroup(false);
            }
            // The action pill is shown only for non-empty text, with the parsed action color or
            // the theme's secondary color as its background.
            if (actionText.length() > 0) {
                composer.startReplaceGroup(686161514);
                s41 weight = s41.x;
                v32 actionShape = f18.f(
                        cg0.Y(s32.a, 0.0F, 4.0F, 0.0F, 0.0F, 13), ry2.a);
                ColorValue actionColor = parseColor(server.actionColor);
                ro3.b(actionText, cg0.V(os6.m(nx4.k(actionShape,
                        actionColor != null ? actionColor.value : colors.secondary, ke5.e), false, null,
                        onClick, 15), 16.0F, 8.0F),
                        -4294967296L, 0L, weight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1573248, 0, 262072);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(686518355);
                composer.endGroup(false);
            }
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        qs2 scope = composer.endRestartGroup();
        if (scope != null) {
            scope.d = new ListRestart(server, controller, changed, (byte) 14);
        }
    }

    /**
     * Draws a "recent locations" heading with a history icon, then one equal-width chip per
     * location. Each chip calls onSelect with its own location.
     */
    public static final void RecentLocations(List locations, r61 onSelect, y71 composer, int changed) {
        l90 setModifier = mz0.R;
        l90 setHash = mz0.U;
        l90 setLocals = mz0.S;
        l90 setPolicy = mz0.T;
        dy centerVertically = mz0.E;
        composer.startRestartGroup(1867955967);
        int dirty = changed | (composer.changedInstance(locations) ? 4 : 2) | (composer.changedInstance(onSelect) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            bh2 colors = (bh2) composer.consume(rp3.a);
            az0 fillWidth = yb3.a;
            x60 columnPolicy = v60.a(new so(8.0F, true, new c((byte) 3)),
                    mz0.G, composer, 6);
            int keyHash = Long.hashCode(composer.U);
            cj2 localMap = composer.currentLocalMap();
            v32 materialized = ha4.B(composer, fillWidth);
            ca0.c_2.getClass();
            composer.startReusableNode();
            boolean inserting = composer.T;
            gd1 nodeFactory = po1.l0;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            vt5.C(setPolicy, composer, columnPolicy);
            vt5.C(setLocals, composer, localMap);
            le0.t(keyHash, composer, setHash, composer);
            vt5.C(setModifier, composer, materialized);
            s32 base = s32.a;
            v32 headerRow = cg0.Y(base, 6.0F, 0.0F, 0.0F, 0.0F, 14);
            az2 headerPolicy = zy2.a(ge4.t, centerVertically, composer, 48);
            int headerKeyHash = Long.hashCode(composer.U);
            cj2 headerLocalMap = composer.currentLocalMap();
            v32 headerMaterialized = ha4.B(composer, headerRow);
            composer.startReusableNode();
            if (composer.T) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            vt5.C(setPolicy, composer, headerPolicy);
            vt5.C(setLocals, composer, headerLocalMap);
            le0.t(headerKeyHash, composer, setHash, composer);
            vt5.C(setModifier, composer, headerMaterialized);
            nf1 historyIcon = CommonSupport.historyIcon;
            // The history icon path is built on first use and cached in CommonSupport.historyIcon.
            if (historyIcon == null) {
                VectorIconBuilder builder = new VectorIconBuilder("Filled.History", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                ColorValue fill = new ColorValue(-72057594037927936L);
                PathBuilder path = le0.s(13.0F, 3.0F);
                path.curveToRelative(-4.97F, 0.0F, -9.0F, 4.03F, -9.0F, 9.0F);
                path.lineTo(1.0F, 12.0F);
                path.lineToRelative(3.89F, 3.89F);
                path.lineToRelative(0.07F, 0.14F);
                path.lineTo(9.0F, 12.0F);
                path.lineTo(6.0F, 12.0F);
                path.curveToRelative(0.0F, -3.87F, 3.13F, -7.0F, 7.0F, -7.0F);
                path.reflectiveCurveToRelative(7.0F, 3.13F, 7.0F, 7.0F);
                path.reflectiveCurveToRelative(-3.13F, 7.0F, -7.0F, 7.0F);
                path.curveToRelative(-1.93F, 0.0F, -3.68F, -0.79F, -4.94F, -2.06F);
                path.lineToRelative(-1.42F, 1.42F);
                path.curveTo(8.27F, 19.99F, 10.51F, 21.0F, 13.0F, 21.0F);
                path.curveToRelative(4.97F, 0.0F, 9.0F, -4.03F, 9.0F, -9.0F);
                path.reflectiveCurveToRelative(-4.03F, -9.0F, -9.0F, -9.0F);
                path.close();
                path.moveTo(12.0F, 8.0F);
                path.verticalLineToRelative(5.0F);
                path.lineToRelative(4.28F, 2.54F);
                path.lineToRelative(0.72F, -1.21F);
                path.lineToRelative(-3.5F, -2.08F);
                path.lineTo(13.5F, 8.0F);
                path.lineTo(12.0F, 8.0F);
                path.close();
                VectorIconBuilder.addPath(builder, (ArrayList) path.nodes, fill, 1.0F, 2, 1.0F);
                historyIcon = builder.build();
                CommonSupport.historyIcon = historyIcon;
            }
            long iconTint = colors.muted;
            ef1.a(historyIcon, null, yb3.f(base, 14.0F), iconTint, composer, 432, 0);
            String heading = j88.B(R.string.recent_locations, composer);
            long headingColor = colors.muted;
            long headingSize = t18.x(12);
            s41 headingWeight = s41.w;
            ro3.b(heading, cg0.Y(base, 6.0F, 0.0F, 0.0F, 0.0F, 14), headingColor, headingSize,
                    headingWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597488, 0, 262056);
            composer.endGroup(true);
            az2 listPolicy = zy2.a(new so(10.0F, true, new c((byte) 3)),
                    ComposeKeys.top, composer, 6);
            int listKeyHash = Long.hashCode(composer.U);
            cj2 listLocalMap = composer.currentLocalMap();
            v32 listMaterialized = ha4.B(composer, fillWidth);
            composer.startReusableNode();
            if (composer.T) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            vt5.C(setPolicy, composer, listPolicy);
            vt5.C(setLocals, composer, listLocalMap);
            le0.t(listKeyHash, composer, setHash, composer);
            vt5.C(setModifier, composer, listMaterialized);
            // The loop is wrapped in one replace group, and each chip opens and closes its own
            // node inside it.
            composer.startReplaceGroup(775760040);
            for (LocationInfo location : (List<LocationInfo>) locations) {
                // Each chip takes weight 1, so all chips share the row width evenly whatever the
                // list length.
                v32 chip = UiUtils.INSTANCE.withBorderBrush(new ep1(1.0F, true), 18.0F, null);
                // (dirty & 0x70) == 32 is true when onSelect was reported changed. That, or a
                // changed location, rebuilds that chip's PairAction.
                boolean selectChanged = (dirty & 0x70) == 32 | composer.changed(location);
                Object remembered = composer.rememberedValue();
                if (selectChanged || remembered == ia0.a) {
                    remembered = new PairAction(onSelect, location, (byte) 21);
                    composer.updateRememberedValue(remembered);
                }
                v32 chipModifier = cg0.V(os6.m(chip, false, null, (p61) remembered, 15),
                        10.0F, 11.0F);
                az2 chipPolicy = zy2.a(ge4.v, centerVertically, composer, 54);
                int chipKeyHash = Long.hashCode(composer.U);
                cj2 chipLocalMap = composer.currentLocalMap();
                v32 chipMaterialized = ha4.B(composer, chipModifier);
                ca0.c_2.getClass();
                composer.startReusableNode();
                if (composer.T) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                vt5.C(setPolicy, composer, chipPolicy);
                vt5.C(setLocals, composer, chipLocalMap);
                le0.t(chipKeyHash, composer, setHash, composer);
                vt5.C(setModifier, composer, chipMaterialized);
                ComponentsUi.drawCachedImage(location.countryCode, 26.0F, composer, 48);
                String name = LocationText.displayName(location.nameRes, composer);
                long nameSize = t18.x(13);
                s41 nameWeight = s41.w;
                ro3.b(name, cg0.Y(base, 8.0F, 0.0F, 0.0F, 0.0F, 14), 0L, nameSize, nameWeight, null, 0L,
                        null, 0L, 2, false, 1, 0, null, composer, 1597488, 24960, 241580);
                composer.endGroup(true);
            }
            composer.endGroup(false);
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        qs2 scope = composer.endRestartGroup();
        if (scope != null) {
            scope.d = new ListRestart(locations, onSelect, changed, (byte) 13);
        }
    }

    // Four signal bars of increasing height; the last one is dimmed.
    public static final void LoadingDots(int changed, y71 composer) {
        composer.startRestartGroup(950673587);
        if (composer.shouldExecute(changed & 1, changed != 0)) {
            bh2 colors = (bh2) composer.consume(rp3.a);
            dy bottom = ComposeKeys.bottom;
            az2 policy = zy2.a(new so(2.0F, true, new c((byte) 3)), bottom, composer, 54);
            int keyHash = Long.hashCode(composer.U);
            cj2 localMap = composer.currentLocalMap();
            s32 base = s32.a;
            v32 materialized = ha4.B(composer, base);
            ca0.c_2.getClass();
            composer.startReusableNode();
            if (composer.T) {
                composer.createNode(po1.l0);
            } else {
                composer.useNode();
            }
            vt5.C(mz0.T, composer, policy);
            vt5.C(mz0.S, composer, localMap);
            Integer hash = keyHash;
            vt5.C(mz0.U, composer, hash);
            vt5.z(composer);
            vt5.C(mz0.R, composer, materialized);
            composer.startReplaceGroup(-1136389499);
            // Bar heights are bar * 3 + 5, so 5, 8, 11 and 14. Bars 0 to 2 use full alpha and bar
            // 3 uses 0.3, all in the primary color.
            for (int bar = 0; bar < 4; bar++) {
                f00.a(nx4.k(f18.f(Sizes.height(Sizes.width(base, 3.0F), bar * 3 + 5),
                        ry2.a), k60.b(bar < 3 ? 1.0F : 0.3F, colors.primary),
                        ke5.e), composer, 0);
            }
            composer.endGroup(false);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        qs2 scope = composer.endRestartGroup();
        if (scope != null) {
            scope.d = new IntRestart(changed, (byte) 1);
        }
    }

    /**
     * Hands key and a ThemedContent lambda to content's render method. content is cast to
     * ContentHolder, so any other type throws ClassCastException.
     */
    public static final void ThemedContainer(ThemeParams params, Object content, int index, Object key, y71 composer,
            int changed) {
        composer.startRestartGroup(1439843069);
        int dirty = (composer.changed(params) ? 4 : 2) | changed | (composer.changed(content) ? 32 : 16)
                | (composer.changedInt(index) ? 256 : 128) | (composer.changed(key) ? 2048 : 1024);
        // 1170 means all four fields unchanged (2, 16, 128, 1024) with bit 0 clear.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            ((ContentHolder) content).render(key,
                    xz1.D(980966366, new ThemedContent(index, params, key), composer), composer, 48);
        } else {
            composer.skipToGroupEnd();
        }
        qs2 scope = composer.endRestartGroup();
        if (scope != null) {
            scope.d = new ThemedContainerRestart(params, content, index, key, changed);
        }
    }

    /**
     * Shows a speed value and a small "Mbps" unit aligned to the bottom of the row.
     */
    public static final void SpeedText(double mbps, y71 composer, int changed) {
        composer.startRestartGroup(1306869762);
        int dirty = changed | (composer.changedDouble(mbps) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            dy bottom = ComposeKeys.bottom;
            az2 policy = zy2.a(ge4.t, bottom, composer, 48);
            int keyHash = Long.hashCode(composer.U);
            cj2 localMap = composer.currentLocalMap();
            s32 base = s32.a;
            v32 materialized = ha4.B(composer, base);
            ca0.c_2.getClass();
            composer.startReusableNode();
            if (composer.T) {
                composer.createNode(po1.l0);
            } else {
                composer.useNode();
            }
            vt5.C(mz0.T, composer, policy);
            vt5.C(mz0.S, composer, localMap);
            Integer hash = keyHash;
            vt5.C(mz0.U, composer, hash);
            vt5.z(composer);
            vt5.C(mz0.R, composer, materialized);
            // Values of 100 or more use no decimals and smaller ones use one, with US formatting
            // so the separator is always '.'. The check runs before rounding, so 99.96 prints
            // "100.0" while 123.4 prints "123".
            String value = mbps >= 100.0 ? String.format(Locale.US, "%.0f", Arrays.copyOf(new Object[]{Double.valueOf(mbps)}, 1))
                    : String.format(Locale.US, "%.1f", Arrays.copyOf(new Object[]{Double.valueOf(mbps)}, 1));
            s41 weight = s41.x;
            ro3.b(value, null, 0L, t18.x(15), weight, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                    1597440, 0, 262062);
            long muted = ((bh2) composer.consume(rp3.a)).muted;
            long unitSize = t18.x(10);
            ro3.b("Mbps", cg0.Y(base, 3.0F, 0.0F, 0.0F, 1.0F, 6), muted, unitSize, null, null, 0L, null,
                    0L, 0, false, 0, 0, null, composer, 24630, 0, 262120);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        qs2 scope = composer.endRestartGroup();
        if (scope != null) {
            scope.d = new DoubleRestart(mbps, changed, (byte) 0);
        }
    }

    /**
     * Shows the large status text, a lock icon with protected or unprotected wording, and an
     * animated timer that appears only while ON with a remaining value.
     */
    public static final void StatusHeader(DayPhase phase, Long remaining, boolean isDisconnecting, y71 composer,
            int changed) {
        composer.startRestartGroup(1071507801);
        int dirty = changed | (composer.changedInt(phase.ordinal()) ? 4 : 2) | (composer.changed(remaining) ? 32 : 16)
                | (composer.changedBoolean(isDisconnecting) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            bh2 colors = (bh2) composer.consume(rp3.a);
            cy centerHorizontally = mz0.H;
            x60 columnPolicy = v60.a(new so(10.0F, true, new c((byte) 3)),
                    centerHorizontally, composer, 54);
            int keyHash = Long.hashCode(composer.U);
            cj2 localMap = composer.currentLocalMap();
            s32 base = s32.a;
            v32 materialized = ha4.B(composer, base);
            ca0.c_2.getClass();
            composer.startReusableNode();
            boolean inserting = composer.T;
            gd1 nodeFactory = po1.l0;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            l90 setPolicy = mz0.T;
            vt5.C(setPolicy, composer, columnPolicy);
            l90 setLocals = mz0.S;
            vt5.C(setLocals, composer, localMap);
            Integer hash = keyHash;
            l90 setHash = mz0.U;
            vt5.C(setHash, composer, hash);
            vt5.z(composer);
            l90 setModifier = mz0.R;
            vt5.C(setModifier, composer, materialized);
            // Ordinal 0 gives disconnected, 1 connecting or disconnecting depending on
            // isDisconnecting, and 2 connected.
            int ordinal = phase.ordinal();
            int statusRes;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        Failures.noWhenBranchMatched();
                        return;
                    }
                    statusRes = R.string.status_connected;
                } else {
                    statusRes = isDisconnecting ? R.string.status_disconnecting : R.string.status_connecting;
                }
            } else {
                statusRes = R.string.status_disconnected;
            }
            ro3.b(j88.B(statusRes, composer), null, 0L, t18.x(32), s41.y,
                    null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, null, composer, 1597440, 0, 261038);
            dy centerVertically = mz0.E;
            az2 rowPolicy = zy2.a(ge4.t, centerVertically, composer, 48);
            int rowKeyHash = Long.hashCode(composer.U);
            cj2 rowLocalMap = composer.currentLocalMap();
            v32 rowMaterialized = ha4.B(composer, base);
            composer.startReusableNode();
            if (composer.T) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            vt5.C(setPolicy, composer, rowPolicy);
            vt5.C(setLocals, composer, rowLocalMap);
            le0.t(rowKeyHash, composer, setHash, composer);
            vt5.C(setModifier, composer, rowMaterialized);
            DayPhase on = DayPhase.ON;
            nf1 lockIcon;
            if (phase == on) {
                lockIcon = UiUtils.INSTANCE.getLockIcon();
            } else {
                // The open-lock icon is built on first use and cached in
                // EffectRunner.lockOpenIcon. The closed lock comes from UiUtils.
                lockIcon = EffectRunner.lockOpenIcon;
                if (lockIcon == null) {
                    VectorIconBuilder builder = new VectorIconBuilder("Filled.LockOpen", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    ColorValue fill = new ColorValue(-72057594037927936L);
                    PathBuilder path = le0.s(12.0F, 17.0F);
                    path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                    path.reflectiveCurveToRelative(-0.9F, -2.0F, -2.0F, -2.0F);
                    path.reflectiveCurveToRelative(-2.0F, 0.9F, -2.0F, 2.0F);
                    path.reflectiveCurveToRelative(0.9F, 2.0F, 2.0F, 2.0F);
                    path.close();
                    path.moveTo(18.0F, 8.0F);
                    path.horizontalLineToRelative(-1.0F);
                    path.lineTo(17.0F, 6.0F);
                    path.curveToRelative(0.0F, -2.76F, -2.24F, -5.0F, -5.0F, -5.0F);
                    path.reflectiveCurveTo(7.0F, 3.24F, 7.0F, 6.0F);
                    path.horizontalLineToRelative(1.9F);
                    path.curveToRelative(0.0F, -1.71F, 1.39F, -3.1F, 3.1F, -3.1F);
                    path.curveToRelative(1.71F, 0.0F, 3.1F, 1.39F, 3.1F, 3.1F);
                    path.verticalLineToRelative(2.0F);
                    path.lineTo(6.0F, 8.0F);
                    path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                    path.verticalLineToRelative(10.0F);
                    path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                    path.horizontalLineToRelative(12.0F);
                    path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                    path.lineTo(20.0F, 10.0F);
                    path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                    path.close();
                    path.moveTo(18.0F, 20.0F);
                    path.lineTo(6.0F, 20.0F);
                    path.lineTo(6.0F, 10.0F);
                    path.horizontalLineToRelative(12.0F);
                    path.verticalLineToRelative(10.0F);
                    path.close();
                    VectorIconBuilder.addPath(builder, (ArrayList) path.nodes, fill, 1.0F, 2, 1.0F);
                    lockIcon = builder.build();
                    EffectRunner.lockOpenIcon = lockIcon;
                }
            }
            long lockTint = phase == on ? colors.primary : colors.warning;
            ef1.a(lockIcon, null, yb3.f(base, 16.0F), lockTint, composer, 432, 0);
            String protection = j88.B(
                    phase == on ? R.string.status_protected : R.string.status_unprotected, composer);
            long muted = colors.muted;
            jp3 protectionStyle = ((uz1) composer.consume(wz1.a)).b.l;
            ro3.b(protection, cg0.Y(base, 6.0F, 0.0F, 0.0F, 0.0F, 14), muted, 0L, null, null, 0L, null,
                    0L, 0, false, 0, 0, protectionStyle, composer, 48, 0, 131064);
            composer.endGroup(true);
            // The timer enters by scaling from 0.8 and fading in, and leaves by fading out. Its
            // visibility is true only while the phase is ON and remaining is non-null.
            xz1.b(phase == on && remaining != null, null,
                    ZoomSpec.scaleIn(null, 0.8F, 5).a(zv0.a(null, 0.0F, 3)), zv0.b(null, 0.0F, 3),
                    null, xz1.D(273671591, new TimerContent(remaining, (byte) 4), composer),
                    composer, 1600518);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        qs2 scope = composer.endRestartGroup();
        if (scope != null) {
            scope.d = new StatusHeaderRestart(phase, remaining, isDisconnecting, changed);
        }
    }

    /**
     * Full opacity returns the modifier unchanged and adds no graphics layer. Any other alpha
     * wraps it in a layer with that alpha.
     */
    public static final v32 withOpacity(v32 modifier, float alpha) {
        if (alpha == 1.0F) {
            return modifier;
        }
        return FadeModifiers.graphicsLayer(modifier, 0.0F, 0.0F, alpha, 0.0F, null, true, 1044475);
    }

    /**
     * When DigestConfig.DEFAULT is absent, or names neither "md5" nor "sha-1", it is returned
     * unchanged.
     */
    public static MaybeValue buildChecksumHeader() {
        MaybeValue algorithm = DigestConfig.DEFAULT;
        int weakDigest;
        if (algorithm.isPresent() && (TaskOps.contains((CharSequence) algorithm.get(), "md5")
                || TaskOps.contains((CharSequence) algorithm.get(), "sha-1"))) {
            weakDigest = 1;
        } else {
            weakDigest = 0;
        }
        if (weakDigest == 0) {
            return algorithm;
        }
        StringBuilder builder = new StringBuilder();
        if (weakDigest != 0) {
            if (TaskOps.contains((CharSequence) algorithm.get(), "md5")) {
                builder.append("md5=");
            } else {
                builder.append("sha1=");
            }
            int hexMode = Encodings.hexMode;
            throw null;
        }
        String header = builder.toString();
        return new SomeValue(header);
    }

    /**
     * Returns when both values are positive, and otherwise throws with a message built from them.
     * Equal values such as 0 and 0 report only size, while unequal ones such as 0 and 3 report
     * both.
     */
    public static final void requireSizeAndStep(int size, int step) {
        if (size > 0 && step > 0) {
            return;
        }
        AlignmentFunction.throwIllegalArgument(size != step
                ? StringJoin.sizeStepMessage("Both size ", size, " and step ", step, " must be greater than zero.")
                : StringJoin.sizeMessage(size, "size ", " must be greater than zero."));
    }

    /**
     * Keeps a remembered pressed flag that starts false, plus a tracker effect keyed on
     * interactions. A new interaction source restarts tracking, while the returned state object
     * stays the same.
     */
    public static final MutableValue rememberPressedState(k62 interactions, y71 composer) {
        Object remembered = composer.rememberedValue();
        ro7 empty = ia0.a;
        if (remembered == empty) {
            remembered = u84.w(Boolean.FALSE);
            composer.updateRememberedValue(remembered);
        }
        MutableValue pressed = (MutableValue) remembered;
        Object tracker = composer.rememberedValue();
        if (tracker == empty) {
            tracker = new PressTracker(interactions, pressed, null, (byte) 4);
            composer.updateRememberedValue(tracker);
        }
        qa7.e((f71) tracker, composer, interactions);
        return pressed;
    }

    /**
     * Joins queued chunks into one array of totalLength, removing the chunks it uses from the
     * deque. An empty deque gives a zero-length array.
     */
    public static byte[] drainBytes(ArrayDeque chunks, int totalLength) {
        if (chunks.isEmpty()) {
            return new byte[0];
        }
        byte[] first = (byte[]) chunks.remove();
        // A first chunk of exactly the right length is returned as is, without copying.
        if (first.length == totalLength) {
            return first;
        }
        int remaining = totalLength - first.length;
        // Arrays.copyOf pads with zeros or truncates to totalLength. A first chunk longer than
        // totalLength is therefore cut, remaining goes negative and the loop is skipped.
        byte[] result = Arrays.copyOf(first, totalLength);
        int copied;
        // Example: chunks of 3 and 4 bytes with totalLength 7 leave remaining 4 after the first
        // copy, and the second chunk lands at offset 3. If the deque runs out first, remove()
        // throws NoSuchElementException.
        for (; remaining > 0; remaining -= copied) {
            byte[] chunk = (byte[]) chunks.remove();
            copied = Math.min(remaining, chunk.length);
            System.arraycopy(chunk, 0, result, totalLength - remaining, copied);
        }
        return result;
    }

    /**
     * Starts the VPN service only when the setting is enabled and VpnService.prepare returns null,
     * meaning permission was already granted. The result is false when either check fails.
     */
    public static boolean startVpnIfPrepared(Context context) {
        context.getClass();
        if (isVpnEnabled() && VpnService.prepare(context) == null) {
            AppServices services = AppServices.INSTANCE;
            // The start request is recorded before the service is launched.
            AppServices.connectionState().setStartRequested(true);
            Intent intent = new Intent(context, GhostVpnService.class)
                    .setAction("com.zalmedor.greennet.vpn.SYSTEM_CONNECT");
            intent.getClass();
            Object outcome;
            try {
                // API 26 and above must start the service as a foreground service, and older
                // levels use startService. Any Throwable from either call makes the method return
                // false.
                if (Build.VERSION.SDK_INT >= 26) {
                    ContextCompat.startForegroundService(context, intent);
                } else {
                    context.startService(intent);
                }
                outcome = Unit.INSTANCE;
            } catch (Throwable e) {
                outcome = new ErrorResult(e);
            }
            return !(outcome instanceof ErrorResult);
        }
        return false;
    }

    /**
     * Reorders constraints into main-axis and cross-axis form. Horizontal keeps width as the main
     * axis, while Vertical puts the height bounds into the first two slots of
     * ConstraintsFactory.create. Example: Vertical with width 0–100 and height 0–50 packs as 0–50
     * followed by 0–100.
     */
    public static long packSwapped(long constraints, LayoutOrientation axis) {
        int minMain;
        int maxMain;
        int minCross;
        int maxCross;
        if (axis == LayoutOrientation.Horizontal) {
            minMain = ConstraintsAccess.minWidth(constraints);
            maxMain = ConstraintsAccess.maxWidth(constraints);
            minCross = ConstraintsAccess.minHeight(constraints);
            maxCross = ConstraintsAccess.maxHeight(constraints);
        } else {
            minMain = ConstraintsAccess.minHeight(constraints);
            maxMain = ConstraintsAccess.maxHeight(constraints);
            minCross = ConstraintsAccess.minWidth(constraints);
            maxCross = ConstraintsAccess.maxWidth(constraints);
        }
        return ConstraintsFactory.create(minMain, maxMain, minCross, maxCross);
    }
}
