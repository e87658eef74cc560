/*
 * Holds two untyped final values and gives them a meaning that depends on which constructor built
 * the instance. Each method casts the two slots back to the types it expects, so a method works
 * only on an instance built for it. The jobs covered are an AES-CMAC tag from a key and provider,
 * adding or removing a named WebView message listener, building a consent request description,
 * filling a field element from a curve point, running two ordered maps of script functions, and
 * resolving a path under the app's files directory. Other methods match requests against a config,
 * start a message send, and map flagged listener ids to registered listeners.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.BaseBundle;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.webkit.WebView;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import java.io.File;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public final class ClientSignalHolder implements ListenerRegistry, ConsentHandler, ConfigSource, SignalResolver, Validatable {
    /**
     * Its runtime type is set by the constructor. Examples are a SecretKeySpec for CMAC, a WebView
     * for the listener methods, an Application for consent, a Context for matching and sending, a
     * TreeMap for filters, or a FieldElement for curve math.
     */
    public final Object primaryValue;
    /**
     * Partner to primaryValue, with its type also set by the constructor: a Provider,
     * ProviderConfig, ExtrasProvider, Config, URL string, TreeMap, long array or list.
     */
    public final Object secondaryValue;

    public ClientSignalHolder(Object obj, Object obj2) {
        this.primaryValue = obj;
        this.secondaryValue = obj2;
    }

    /**
     * The CurvePoint constructor passes 2 here, so multiplyInto gets a fresh FieldElement in the
     * primary slot and a ten-element long array in the secondary slot to write into.
     */
    public ClientSignalHolder(byte b) {
        // Variant 11 holds two sorted maps; every other variant holds a field element and a ten-limb array.
        this(b == 11 ? new TreeMap() : new FieldElement((byte) 5), b == 11 ? new TreeMap() : new long[10]);
    }

    /**
     * A capacity of zero stores the shared immutable empty list, and adding to that list throws
     * UnsupportedOperationException. Callers that will use addToPrimaryList or addToSecondaryList
     * must pass a non-zero capacity for that side.
     */
    public ClientSignalHolder(int primaryCapacity, int secondaryCapacity) {
        this(primaryCapacity == 0 ? (List) Collections.emptyList() : new ArrayList(primaryCapacity), secondaryCapacity == 0 ? (List) Collections.emptyList() : new ArrayList(secondaryCapacity));
    }

    /**
     * Requires a holder whose primary slot is a FieldElement and whose secondary slot is a long
     * array. Four products are written from the point's element and factor: target x from source x
     * and factor, target y from source y and z, target z from source z and factor, and the
     * secondary array from source x and y.
     */
    public static void multiplyInto(ClientSignalHolder holder, CurvePoint point) {
        FieldElement source = (FieldElement) point.element;
        FieldElement target = (FieldElement) holder.primaryValue;
        long[] targetX = (long[]) target.x;
        long[] sourceX = (long[]) source.x;
        long[] factor = (long[]) point.factor;
        // Source arrays are only read and target arrays only written, so the call order does not
        // matter as long as the holder's element is a different object from point.element.
        FieldMath.multiply(targetX, sourceX, factor);
        long[] targetY = (long[]) target.y;
        long[] sourceY = (long[]) source.y;
        long[] sourceZ = (long[]) source.z;
        FieldMath.multiply(targetY, sourceY, sourceZ);
        FieldMath.multiply((long[]) target.z, sourceZ, factor);
        FieldMath.multiply((long[]) holder.secondaryValue, sourceX, sourceY);
    }

    @Override
    public final byte[] computeCmac(int outputLength, byte[] data)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException {
        // The tag is one 16-byte AES block, so anything larger cannot be served. A negative length
        // makes Arrays.copyOf throw NegativeArraySizeException.
        if (outputLength > 16) {
            throw new InvalidAlgorithmParameterException(
                    "outputLength must not be larger than 16");
        }
        SecretKeySpec key = (SecretKeySpec) this.primaryValue;
        Provider provider = (Provider) this.secondaryValue;
        // A new Mac is created and keyed on every call, so no Mac object is shared between calls.
        Mac mac = Mac.getInstance("AESCMAC", provider);
        mac.init(key);
        byte[] result = mac.doFinal(data);
        byte[] truncated = result;
        // For example, outputLength 10 returns the first 10 bytes of the 16-byte tag, while 16
        // returns the tag array itself without copying.
        if (outputLength != result.length) {
            truncated = Arrays.copyOf(result, outputLength);
        }
        return truncated;
    }

    @Override
    public final void fillSparseListeners(Object obj, ListenerSet listeners) {
        ListenerGroup group = (ListenerGroup) this.primaryValue;
        ListenerPolicy policy = (ListenerPolicy) this.secondaryValue;
        ListenerHolder holder = (ListenerHolder) obj;
        // Listeners come from the group, and the set of ids to include comes from the flags in the
        // incoming ListenerSet.
        SparseArray sparseArray = group.listenersById;
        ListenerBundle listenerBundle = new ListenerBundle();
        listenerBundle.source = listeners;
        SparseBooleanArray sparseBooleanArray = listeners.flags;
        SparseArray mapped = new SparseArray(sparseBooleanArray.size());
        for (int i = 0; i < sparseBooleanArray.size(); i++) {
            IndexChecks.checkIndex(i, sparseBooleanArray.size());
            int key = sparseBooleanArray.keyAt(i);
            SparseListener sl = (SparseListener) sparseArray.get(key);
            // A flagged id with no listener in the group throws NullPointerException here instead
            // of putting null into the bundle.
            sl.getClass();
            // keyAt walks keys in ascending order, so append always adds at the end of the new
            // array.
            mapped.append(key, sl);
        }
        listenerBundle.listeners = mapped;
        // The bundle keeps a reference to the original ListenerSet and to the mapped listeners,
        // and is handed to the holder together with the policy.
        holder.dispatch(policy, listenerBundle);
    }

    /**
     * When the feature check fails or the webkit support classes cannot be loaded, the method
     * reports unavailability and returns without registering anything.
     */
    public final void addMessageListener() {
        ProviderConfig config = (ProviderConfig) this.secondaryValue;
        try {
            if (!WebViewFeatures.isSupported("WEB_MESSAGE_LISTENER")) {
                config.onUnavailable();
                return;
            }
        } catch (NoClassDefFoundError e) {
            config.onUnavailable();
            return;
        }
        try {
            // Clears any listener already registered under the same name before adding, so
            // repeated calls do not stack registrations. If the feature is missing, the exception
            // it throws lands in the catch below.
            removeMessageListener();
            MessageBridge bridge = new MessageBridge(this, (byte) 2);
            String key = config.getListenerName();
            WebView webView = (WebView) this.primaryValue;
            // The single "*" entry lets messages from any origin reach the listener.
            HashSet allowlist =
                    new HashSet(Arrays.asList("*"));
            if (!WebViewFeatures.listenerFeature.isAvailable()) {
                throw WebViewFeatures.unsupported();
            }
            ProviderWrapper wrapper = WebViewProviders.getProvider(webView);
            String[] allowedOrigins = (String[]) allowlist.toArray(new String[0]);
            WebViewProviderBoundaryInterface boundary =
                    (WebViewProviderBoundaryInterface) wrapper.boundary;
            ProviderWrapper replyProxyWrapper =
                    new ProviderWrapper(bridge, (byte) 0);
            // Incoming messages go through the adapter to the MessageBridge, which was built with
            // this holder.
            boundary.addWebMessageListener(key, allowedOrigins, new ListenerAdapter(replyProxyWrapper));
        } catch (Exception e) {
            ErrorReporter.report("Error adding WebView listener", e);
            // Any failure during registration is logged and then treated the same as an
            // unsupported feature.
            config.onUnavailable();
        }
    }

    public final void addToPrimaryList(MessageListener element) {
        ((List) this.primaryValue).add(element);
    }

    /**
     * Unlike addMessageListener, this method catches nothing. Callers get the unsupported
     * exception when the listener feature is unavailable.
     */
    public final void removeMessageListener() {
        ProviderConfig config = (ProviderConfig) this.secondaryValue;
        String name = config.getListenerName();
        WebView webView = (WebView) this.primaryValue;
        if (!WebViewFeatures.listenerFeature.isAvailable()) {
            throw WebViewFeatures.unsupported();
        }
        WebViewProviderBoundaryInterface boundary =
                (WebViewProviderBoundaryInterface) WebViewProviders.getProvider(webView).boundary;
        boundary.removeWebMessageListener(name);
    }

    /**
     * Runs the primary map's functions in ascending key order, each receiving the node and a
     * ScriptContext over the same AppStorage. A function's changes to append.second are kept only
     * if it returns a number other than 2. For example, a result of 1 keeps the changes, while 2
     * or a non-numeric result restores the options as they were before that call.
     */
    public final void applyFilters(DescriptorNode node, AppStorage append) {
        ScriptContext scriptContext = new ScriptContext(append);
        TreeMap primaryMap = (TreeMap) this.primaryValue;
        for (Integer style : (Set<Integer>) primaryMap.keySet()) {
            // The snapshot is taken before each call, so a rejected function undoes only its own
            // changes and keeps those of earlier accepted ones.
            Options original = ((Options) append.second).clone();
            ScriptFunction func = (ScriptFunction) primaryMap.get(style);
            Value result = func.call(node, Collections.singletonList(scriptContext));
            int resolvedStyle = -1;
            if (result instanceof NumberValue) {
                resolvedStyle = NumberConversions.toInt(((NumberValue) result).value);
            }
            if (resolvedStyle == 2 || resolvedStyle == -1) {
                append.second = original;
            }
        }
        // Functions in the secondary map run in ascending key order with the same context, and
        // their results never trigger a rollback.
        TreeMap secondaryMap = (TreeMap) this.secondaryValue;
        for (Integer weight : (Set<Integer>) secondaryMap.keySet()) {
            ScriptFunction func2 = (ScriptFunction) secondaryMap.get(weight);
            Value result2 = func2.call(node, Collections.singletonList(scriptContext));
            if (result2 instanceof NumberValue) {
                NumberConversions.toInt(((NumberValue) result2).value);
            }
        }
    }

    /**
     * Builds the path filesDir, separator, a fixed directory, separator, a fixed subdirectory,
     * separator, then the string in the secondary slot.
     */
    @Override
    public final Object get() {
        PageSource pageSource = (PageSource) this.primaryValue;
        Context context = pageSource.context;
        Boolean bool = Flags.state;
        File filesDir = context.getFilesDir();
        // Retries once after 100 ms. If the files directory is still null, it logs a warning and
        // returns null instead of a path.
        if (filesDir == null) {
            SystemClock.sleep(100L);
            filesDir = context.getFilesDir();
            if (filesDir == null) {
                ErrorLog.warn("getFilesDir returned null twice.");
                return null;
            }
        }
        String str = String.valueOf(filesDir);
        String str2 = File.separator;
        // The capacity is the summed part lengths, where 9 and 6 are the lengths of the two fixed
        // directory names, plus 3 spare characters.
        return new StringBuilder(str.length() +
                String.valueOf(str2).length() +
                9 + String.valueOf(str2).length() +
                6 + String.valueOf(str2).length() +
                String.valueOf((String) this.secondaryValue).length() + 3)
                .append(str)
                .append(str2)
                .append("phenotype")
                .append(str2)
                .append("shared")
                .append(str2)
                .append((String) this.secondaryValue)
                .append(
                        "")
                .toString();
    }

    public final void addToSecondaryList(MessageListener element) {
        ((List) this.secondaryValue).add(element);
    }

    /**
     * Fills a RequestConfig from the Application in the primary slot and the extras provider in
     * the secondary slot, reading the activity only for display cutouts. A missing package or an
     * empty application id throws ConfigException with code 3 without declaring it. Every other
     * lookup failure leaves its part empty or unset.
     */
    public final RequestConfig buildConsentParams(Activity activity, SocketPlatform server) {
        Application application = (Application) this.primaryValue;
        ArrayList devicesList = new ArrayList();
        Context appContext = application.getApplicationContext();
        // The device list is newly created and empty, so only the debug flag can turn on the
        // preview option.
        boolean noCap = ConsentFlags.isDebugEnabled() || devicesList.contains(Utils.getDeviceId(appContext));
        RequestConfig builder = new RequestConfig(0);
        builder.extras = Collections.emptyMap();
        builder.debugOptions = Collections.emptyList();
        String applicationId;
        try {
            // Flag 128 is PackageManager.GET_META_DATA, which is needed for metaData to be filled
            // in.
            android.content.pm.ApplicationInfo flags = application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(), 128);
            BaseBundle meta = flags.metaData;
            if (meta != null) {
                applicationId = meta.getString("com.google.android.gms.ads.APPLICATION_ID");
            } else {
                applicationId = null;
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw sneakyThrow(new ConfigException(3,
                    "The UMP SDK requires a valid application ID in your AndroidManifest.xml through a com.google.android.gms.ads.APPLICATION_ID meta-data tag.\nExample AndroidManifest:\n    <meta-data\n        android:name=\"com.google.android.gms.ads.APPLICATION_ID\"\n        android:value=\"ca-app-pub-0000000000000000~0000000000\">"));
        }
        // This check also covers a null metaData bundle and a missing key, since both leave
        // applicationId null.
        if (TextUtils.isEmpty(applicationId)) {
            throw sneakyThrow(new ConfigException(3,
                    "The UMP SDK requires a valid application ID in your AndroidManifest.xml through a com.google.android.gms.ads.APPLICATION_ID meta-data tag.\nExample AndroidManifest:\n    <meta-data\n        android:name=\"com.google.android.gms.ads.APPLICATION_ID\"\n        android:value=\"ca-app-pub-0000000000000000~0000000000\">"));
        }
        builder.applicationId = applicationId;
        // For example, with debug enabled the list holds only the previewing option, and with
        // debug disabled it is the immutable empty list.
        List types = noCap == false ? Collections.emptyList() : new ArrayList(
                Collections.singletonList(DebugOption.PREVIEWING_DEBUG_MESSAGES));
        builder.debugOptions = types;
        builder.extras = ((ExtrasProvider) this.secondaryValue).getExtras();
        builder.tagged = Boolean.FALSE;
        Locale locale = Locale.getDefault();
        builder.languageTag = locale.toLanguageTag();
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.platform = 1;
        deviceInfo.sdkVersion = Build.VERSION.SDK_INT;
        deviceInfo.model = Build.MODEL;
        deviceInfo.platform = 2;
        builder.deviceInfo = deviceInfo;
        Configuration config = application.getResources().getConfiguration();
        application.getResources().getConfiguration();
        ScreenInfo screenInfo = new ScreenInfo((byte) 16, false);
        List cutouts = Collections.emptyList();
        screenInfo.cutouts = cutouts;
        screenInfo.widthDp = config.screenWidthDp;
        screenInfo.heightDp = config.screenHeightDp;
        screenInfo.density = application.getResources().getDisplayMetrics().density;
        // DisplayCutout exists from API 28. A missing window, decor view, insets or cutout leaves
        // the cutout list empty.
        if (Build.VERSION.SDK_INT >= 28) {
            Window window = activity.getWindow();
            View decorView = window == null ? null : window.getDecorView();
            WindowInsets insets = decorView == null ? null : decorView.getRootWindowInsets();
            DisplayCutout cutout = insets == null ? null : insets.getDisplayCutout();
            if (cutout != null) {
                NullChecks.checkNotNull(cutout);
                ArrayList cutoutRectangles = new ArrayList();
                cutouts = cutoutRectangles;
                List<Rect> boxes = cutout.getBoundingRects();
                for (Rect item : boxes) {
                    // Null bounding rectangles are skipped rather than copied.
                    if (item != null) {
                        CutoutRect rect = new CutoutRect();
                        rect.left = item.left;
                        rect.right = item.right;
                        rect.top = item.top;
                        rect.bottom = item.bottom;
                        cutoutRectangles.add(rect);
                    }
                }
            }
        }
        screenInfo.cutouts = cutouts;
        builder.screenInfo = screenInfo;
        PackageInfo pkgInfo = null;
        // A missing package is ignored here, and appInfo is then sent without a version.
        try {
            PackageInfo packageInfo = application.getPackageManager()
                    .getPackageInfo(application.getPackageName(), 0);
            pkgInfo = packageInfo;
        } catch (PackageManager.NameNotFoundException e2) {
        }
        AppStorage storage = new AppStorage((byte) 24, false);
        storage.first = application.getPackageName();
        CharSequence label = application.getPackageManager()
                .getApplicationLabel(application.getApplicationInfo());
        storage.second = label != null ? label.toString() : null;
        if (pkgInfo != null) {
            // getLongVersionCode is only available from API 28. Older devices fall back to the int
            // versionCode, which is widened to long.
            long longVersionCode =
                    Build.VERSION.SDK_INT >= 28
                            ? pkgInfo.getLongVersionCode()
                            : pkgInfo.versionCode;
            storage.third = Long.toString(longVersionCode);
        }
        builder.appInfo = storage;
        builder.options = new EmptyHolder((byte) 25);
        return builder;
    }

    public final ListPair createRegistry() {
        return new ListPair((List) this.primaryValue, (List) this.secondaryValue);
    }

    /**
     * Returns 1 only when the request name equals the config's primary name or its alias, and the
     * request is both compatible and allowed. Every other case returns 0.
     */
    @Override
    public final int matchesRequest(Object obj) {
        RequestItem something = (RequestItem) obj;
        HashMap cache = Matchers.cache;
        Context context = (Context) this.primaryValue;
        Config conf = (Config) this.secondaryValue;
        String str = something.name;
        if (str.equals(conf.primaryName) || str.equals(Matchers.aliasOf(conf))) {
            if (something.isCompatible(context, conf, false) && something.isAllowed(conf)) {
                return 1;
            }
            return 0;
        }
        return 0;
    }

    /**
     * The result is always SUCCESS and does not depend on how the send started by execute turns
     * out.
     */
    @Override
    public final RequestResult runRequest(String queue) {
        LogTag resolver = Tags.defaultTag;
        Tags tags = Globals.instance.tags;
        Context context = (Context) this.primaryValue;
        String url = (String) this.secondaryValue;
        new WebMessageSender(context, url, queue, null).execute();
        return RequestResult.SUCCESS;
    }

    public ClientSignalHolder(WebView webView, ProviderConfig config) {
        // A null WebView is logged and rejected before any field is assigned.
        if (webView == null) {
            ErrorLog.error("WebView is null");
            throw new NullPointerException();
        }
        this.primaryValue = webView;
        this.secondaryValue = config;
    }

    /**
     * The slots are crossed: the service goes in the secondary slot and the listener in the
     * primary slot.
     */
    public ClientSignalHolder(AppMeasurementDynamiteService service, MeasurementListener listener) {
        this.secondaryValue = service;
        this.primaryValue = listener;
    }

    public ClientSignalHolder(DataBlock block, int[] values) {
        this.primaryValue = DataBlocks.normalize(block);
        this.secondaryValue = values;
    }

    /**
     * If the policy check fails, construction never completes, because the failure is reported and
     * then NullPointerException is thrown. On success, the raw bytes become the AES key used by
     * computeCmac with the given provider.
     */
    public ClientSignalHolder(byte[] keyBytes, Provider provider) {
        if (!FipsPolicy.isCompatible(1)) {
            SecurityErrors.fail("Cannot use AES-CMAC in FIPS-mode, as BoringCrypto module is not available");
            throw new NullPointerException();
        }
        this.primaryValue = new SecretKeySpec(keyBytes, "AES");
        this.secondaryValue = provider;
    }

    /**
     * Builds the field-element variant and immediately fills it from the point.
     */
    public ClientSignalHolder(CurvePoint point) {
        this((byte) 2);
        multiplyInto(this, point);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so any Throwable, checked or not, passes through.
        // Callers write throw sneakyThrow(...) so the compiler treats the branch as ending.
        throw (T) thrown;
    }
}
