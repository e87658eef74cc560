/*
 * Static helpers that the rest of the app calls for account and trial state, VPN group checks,
 * protocol selection, HTTP client setup, device description, logging and formatting. Nearly all
 * state lives in UserPrefs, which these methods read and write, and in the static fields of
 * AppState, which they read and mutate. Some methods depend on each other's writes: markRunStarted
 * stores the flags that isWithinTrialPeriod and refreshTrialState read, saveCurrentGroup writes
 * the JSON that getCurrentGroup parses, and incrementCounter advances the launch count that
 * shouldShowPrompt tests. The two OkHttp builders share the same TLS, pooling and HTTP/1.1
 * switches from UserPrefs, but differ in timeouts, headers and connection specs.
 */
package com.zalmedor.greennet.helpers;

import okhttp3.ConnectionPool;
import okhttp3.ConnectionSpec;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.TlsVersion;

import models.GroupItem;

import app.helpers.TlsHttpStack;
import app.model.Plan;
import app.model.ServerStatus;
import app.client.Protocol;

import com.zalmedor.greennet.R;
import com.zalmedor.greennet.core.MainHelper;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.util.Base64;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.time.format.DateTimeFormatter;

/**
 * Declared abstract and has only static members, so it works as a namespace and is never
 * instantiated.
 */
public abstract class AppUtils {

    public static Intent getPanelIntent(Context context) {

        // The token must come back non-null, because equals is called on it below. An empty token
        // means the user has no code, and the generic panel index page is opened.
        String tokenId = UserPrefs.getTokenId(context.getApplicationContext());

        String premiumPanelDomain = UserPrefs.getPremiumPanel(context.getApplicationContext());

        Intent panelIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(premiumPanelDomain + "panel/index.php"));

        String panelLink = "";
        if (!tokenId.equals("")) {
            // Token is shown in groups of four characters separated by dashes
            for (int i = 0; i < tokenId.length(); i++)
            {
                // Example: the token "ABCDEFGH12" becomes "ABCD-EFGH-12", because a dash goes
                // before the characters at indexes 4 and 8 but never before index 0.
                if ((i != 0) && (i % 4 == 0))
                    panelLink = panelLink + "-";
                panelLink = panelLink + tokenId.charAt(i);

            }
            // This replaces the index intent built above, so a user with a token always lands on
            // their own panel page.
            panelIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(premiumPanelDomain + "panel/user.php?code=" + panelLink));

        }

        return panelIntent;
    }

    public static String getDeviceId(Context context) {
        // Returns the value from MazeManager.getApiKey unchanged; no device hardware identifier is
        // read here.
        String apiKey = MazeManager.getApiKey(context);

        return apiKey;
    }

    public static DefaultRetryPolicy getRetryPolicy() {
        // Initial timeout of 1000 ms and up to 10 retries. With a backoff multiplier of 1.0,
        // Volley adds the current timeout to itself on each retry, so the timeouts run 1000, 2000,
        // 4000 ms and so on.
        return new DefaultRetryPolicy(1000, 10, 1.0F);
    }

    public static GroupItem getCurrentGroup(Context context) {
        Gson gson = new Gson();
        // Reads the JSON that saveCurrentGroup stored. The stored value must be non-null, since
        // equals is called on it.
        String savedCurrentGroupJson = UserPrefs.getCurrentGroup(context.getApplicationContext());
        logDebug("NIMAV_CURRENT_GROUP", savedCurrentGroupJson + "", 7, false);
        GroupItem currentGroup = null;

        // Nothing saved yet (an empty string) falls back to GroupItem.defaultGroup instead of
        // asking Gson to parse an empty document.
        if (savedCurrentGroupJson.equals("")) {
            currentGroup = GroupItem.defaultGroup(context);
        } else {
            currentGroup = gson.fromJson(savedCurrentGroupJson, GroupItem.class);
        }

        return currentGroup;
    }

    public static String getProtocolLabel(Context context) {
        // The match is case-sensitive and has no entry for "ghost_wire", so WireGuard and any
        // unknown port give an empty label. getProtocolType lowercases first and does know
        // WireGuard.
        String ghostPort = UserPrefs.getGhostPort(context.getApplicationContext());
        switch (ghostPort) {
            case "ghost_otcp":
                return "OpenVPN_TCP";
            case "ghost_v2ray":
                return "V2R";
            case "ghost_oudp":
                return "OpenVPN_UDP";
            default:
                return "";
        }
    }

    public static String getDeviceInfoJson(Context context) throws JSONException {
        // A null context returns null rather than JSON, so callers must handle a missing body.
        if (context != null) {

            String userId = UserPrefs.getGhostId(context.getApplicationContext());
            String deviceToken = UserPrefs.getRegistrationToken(context.getApplicationContext());

            String deviceName = DeviceInfo.getDeviceName();
            String deviceType = "Phone";
            String ip = "";
            String osType = "android";
            String osVersion = DeviceInfo.getSdkVersion();
            // appVersion and appId are fixed numbers sent with every report, not read from the
            // package.
            int appVersion = 187;
            int appId = 16;
            // Maps the isEnti flag to 1 when set and 0 otherwise.
            int serviceType = UserPrefs.isEnti(context.getApplicationContext()) ? 1 : 0;
            int mcc = 0;
            int mnc = 0;
            String timeZone = DeviceInfo.getTimeZoneId();
            String simISO = DeviceInfo.getSimCountryCode(context.getApplicationContext());
            String simMnc = DeviceInfo.getMobileNetworkCode(context.getApplicationContext());
            // A missing SIM code becomes 0. A non-numeric code makes Integer.parseInt throw
            // NumberFormatException out of this method.
            mnc = simMnc == null ? 0 : Integer.parseInt(simMnc);


            String simMcc = DeviceInfo.getMobileCountryCode(context.getApplicationContext());
            mcc = simMcc == null ? 0 : Integer.parseInt(simMcc);

            String carrier = DeviceInfo.getCarrierName(context.getApplicationContext());

            String connectionType = DeviceInfo.getNetworkType(context.getApplicationContext());

            JSONObject jsonObject = new JSONObject();

            jsonObject.put("userId", userId);
            jsonObject.put("deviceName", deviceName);
            jsonObject.put("deviceType", deviceType);
            jsonObject.put("ip", ip);
            jsonObject.put("deviceToken", deviceToken);
            jsonObject.put("OSType", osType);
            jsonObject.put("OSVersion", osVersion);
            jsonObject.put("appVersion", appVersion);
            jsonObject.put("appId", appId);
            jsonObject.put("serviceType", serviceType);

            // Each optional value that is present is also cached in UserPrefs as a side effect. A
            // missing value is sent as an empty string and leaves the cached one untouched.
            if (timeZone != null) {
                UserPrefs.setTimeZone(context.getApplicationContext(), timeZone);
                jsonObject.put("timeZone", timeZone);
            } else {
                jsonObject.put("timeZone", "");
            }
            if (simISO != null) {
                UserPrefs.setSimCountryIso(context.getApplicationContext(), simISO);
                jsonObject.put("simISO", simISO);
            } else {
                jsonObject.put("simISO", "");
            }
            if (simMcc != null) {
                UserPrefs.setSimMcc(context.getApplicationContext(), simMcc);
            }
            if (simMnc != null) {
                UserPrefs.setSimMnc(context.getApplicationContext(), simMnc);
            }
            jsonObject.put("mcc", mcc);
            jsonObject.put("mnc", mnc);

            if (connectionType != null) {
                UserPrefs.setConnectionType(context.getApplicationContext(), connectionType);
                jsonObject.put("connectionType", connectionType);
            } else {
                jsonObject.put("connectionType", "");
            }
            if (carrier != null) {
                UserPrefs.setConnectionCarrier(context.getApplicationContext(), carrier);
                jsonObject.put("carrier", carrier);
            } else {
                jsonObject.put("carrier", "");
            }

            return jsonObject.toString();
        }

        return null;
    }

    public static boolean hasUserCode(Context context) {
        String tokenId = UserPrefs.getTokenId(context.getApplicationContext());

        return !tokenId.equals("");
    }

    /**
     * With si=false, bytes are scaled in steps of 1024; with si=true, the bytes are first
     * converted to bits and scaled in steps of 1000. The unit string is picked from the string
     * resources by the exponent.
     */
    public static String formatTraffic(long bytes, boolean si, Resources res) {
        int unit = si ? 1000 : 1024;

        double bytesValue = bytes;
        if (si) {
            bytesValue = bytes * 8L;
        }

        // Example, si=false with 1536 bytes: log(1536)/log(1024) ≈ 1.06, so exp is 1 and the value
        // is 1.5 with traffic_kb. With si=true, the same input is 12288 bits, exp is 1 and the
        // value is 12.288 with traffic_kbb.
        int exp = (int) (Math.log(bytesValue) / Math.log(unit));
        // The exponent is clamped to 0..3, so anything of a tera-unit or more is still shown in
        // giga-units. A zero input makes the log negative infinity, which casts to
        // Integer.MIN_VALUE and clamps to 0, giving "0" in the smallest unit.
        exp = Math.max(0, (Math.min(exp, 3)));

        float readableByteCount = (float) (bytesValue / Math.pow(unit, exp));
        if (!si) {
            switch (exp) {
                case 0:
                    return res.getString(R.string.traffic_b, readableByteCount);
                case 1:
                    return res.getString(R.string.traffic_kb, readableByteCount);
                case 2:
                    return res.getString(R.string.traffic_mb, readableByteCount);
                default:
                    return res.getString(R.string.traffic_gb, readableByteCount);
            }
        } else {
            switch (exp) {
                case 0:
                    return res.getString(R.string.traffic_bb, readableByteCount);
                case 1:
                    return res.getString(R.string.traffic_kbb, readableByteCount);
                case 2:
                    return res.getString(R.string.traffic_mbb, readableByteCount);
                default:
                    return res.getString(R.string.traffic_gbb, readableByteCount);
            }
        }
    }

    public static void incrementCounter(Context context) {
        // The stored count that shouldShowPrompt tests for multiples of ten.
        int counter = UserPrefs.getMainActivityLaunchsCount(context.getApplicationContext());
        counter++;
        UserPrefs.setMainActivityLaunchsCount(context.getApplicationContext(), counter);
    }

    public static boolean isEuCountry(String nameOrCode) {
        // A null or empty argument counts as a match and returns true. Otherwise only lowercase
        // two-letter codes in the set below match, so full country names never do.
        if (nameOrCode != null && !nameOrCode.equals("")) {
            // The set is rebuilt on every call and includes "uk" and "gb" alongside the other
            // codes.
            Set<String> euCountriesSet = new HashSet<>(Arrays.asList(
                    "at", "be", "bg", "hr", "cy", "cz", "dk", "ee", "fi", "fr", "de", "gr",
                    "hu", "ie", "it", "lv", "lt", "lu", "mt", "nl", "pl", "pt", "ro", "sk",
                    "si", "es", "se", "uk", "gb"
            ));
            return euCountriesSet.contains(nameOrCode.toLowerCase());
        } else {
            return true;
        }
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network (null) counts as disconnected.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return (info != null && info.isConnected());
    }

    public static boolean isDeviceRooted() {
        // The checks short-circuit in this order, so the external `which su` process only starts
        // when neither the build tags nor the file paths give a match.
        return hasTestKeys() || hasSuBinary() || hasSuViaWhich();
    }

    /**
     * Takes a raw List and casts each element to String, so a non-String element throws
     * ClassCastException. A null or empty list returns false without looping.
     */
    public static boolean containsString(List stringArrayList, String key) {
        if (stringArrayList == null || stringArrayList.size() == 0) return false;
        for (Object item : stringArrayList) {
            if (((String) item).equals(key)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isSubscriptionActive(Context context) {
        // Only reads the isTestVaranoyan flag, which refreshTrialState sets for users with a token
        // and after the trial window ends.
        return UserPrefs.isTestVaranoyan(context.getApplicationContext());
    }

    public static boolean isWithinTrialPeriod(Context context) {
        long activationTime = UserPrefs.getTestLarayan(context);
        boolean secondTestKaran = UserPrefs.isTestKaranoyan(context);
        boolean isWithin = false;
        // The window is only checked when the isTestKaranoyan flag is set and the stored start
        // time is not negative; otherwise the result stays false.
        if (secondTestKaran && activationTime >= 0) {
            Date date = new Date((activationTime));
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // The expiry is the start time plus getPetExD calendar days. Example: a start of 1000
            // ms since the epoch with 3 days expires at 1000 + 259200000 ms, and the result is
            // true only while now is earlier than that.
            calendar.add(Calendar.DAY_OF_MONTH, UserPrefs.getPetExD(context.getApplicationContext()));
            long expiryDateTime = calendar.getTimeInMillis();
            isWithin = System.currentTimeMillis() < expiryDateTime;
        }
        return isWithin;
    }

    public static Intent getSupportIntent(Context context) {
        String tokenId = UserPrefs.getTokenId(context.getApplicationContext());

        String premiumPanelDomain = UserPrefs.getPremiumPanel(context.getApplicationContext());

        String supportLiveChatUrl = UserPrefs.getIrLand( context.getApplicationContext());
        // An empty stored chat URL falls back to a fixed support address.
        if (supportLiveChatUrl.equals("")) {
            supportLiveChatUrl = "https://t.me/example_helpdesk";
        }

        Intent supportIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(supportLiveChatUrl));

        String panelLink = "";
        // Same four-character dash grouping as getPanelIntent. A user with a token is sent to
        // their panel page instead of live chat.
        if (!tokenId.equals("")) {
            for (int i = 0; i < tokenId.length(); i++)
            {
                if ((i != 0) && (i % 4 == 0))
                    panelLink = panelLink + "-";
                panelLink = panelLink + tokenId.charAt(i);
            }
            supportIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(premiumPanelDomain + "panel/user.php?code=" + panelLink));

        }

        return supportIntent;
    }

    public static OkHttpClient createHttpClient(String hostName, int timeOutSeconds, Context context) {
        // Returns null unless hostName equals AppState.connectionId, so callers must pass the
        // current connection id and check for null.
        if (AppState.connectionId.equals(hostName)) {
            // Both the connect and read timeouts use this value. Example: 10 seconds becomes 10000
            // ms.
            int timeOutMillis = timeOutSeconds * 1000;
            List<ConnectionSpec> connectionSpecs = new ArrayList<>();
            // When the isCertValue flag is set, the spec is MODERN_TLS with TLS 1.1 allowed as
            // well. Otherwise plain MODERN_TLS is used.
            if (UserPrefs.isCertValue( context.getApplicationContext())) {
                List<TlsVersion> tlsVersions = ConnectionSpec.MODERN_TLS.tlsVersions();
                // The TLS version list is copied before adding TlsVersion.TLS_1_1 so the list returned by
                // ConnectionSpec.MODERN_TLS.tlsVersions() is never changed in place; the version is only added once.
                if (!tlsVersions.contains(TlsVersion.TLS_1_1)) {
                    tlsVersions = new ArrayList<>(tlsVersions);
                    tlsVersions.add(TlsVersion.TLS_1_1);
                }
                ConnectionSpec connectionSpec = new ConnectionSpec
                        .Builder(ConnectionSpec.MODERN_TLS)
                        .tlsVersions(tlsVersions.toArray(new TlsVersion[0]))
                        .build();
                connectionSpecs.add(connectionSpec);
            } else {
                connectionSpecs.add(ConnectionSpec.MODERN_TLS);
            }


            // ConnectionSpec.CLEARTEXT is always appended after the first spec, so the list holds two specs in
            // either branch.
            connectionSpecs.add(ConnectionSpec.CLEARTEXT);


            // retryOnConnectionFailure lets OkHttp retry silently on another route or after a
            // dropped connection before the call fails.
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectionSpecs(connectionSpecs)
                    .connectTimeout(timeOutMillis, TimeUnit.MILLISECONDS)
                    .retryOnConnectionFailure(true)
                    .readTimeout(timeOutMillis, TimeUnit.MILLISECONDS);


            // A pool with zero idle connections allowed, so sockets are not kept for reuse between
            // calls. The keep-alive value reuses timeOutSeconds but is read as nanoseconds.
            if (UserPrefs.getNpoolValue( context.getApplicationContext())) {
                long keepAliveDuration = timeOutSeconds;
                builder.connectionPool(new ConnectionPool(0, keepAliveDuration, TimeUnit.NANOSECONDS));
            }
            // Restricts the client to HTTP/1.1 only, which turns off HTTP/2 negotiation.
            if (UserPrefs.isHttp1Value( context.getApplicationContext())) {
                builder.protocols(Collections.singletonList(okhttp3.Protocol.HTTP_1_1));
            }

            return builder.build();
        } else
            return null;
    }

    public static void saveCurrentGroup(GroupItem groupItem, Context context) {
        // Writes the Gson form that getCurrentGroup later parses back into a GroupItem.
        String jsonGroup = toJson(groupItem);
        UserPrefs.setCurrentGroup(context.getApplicationContext(), jsonGroup);
    }

    public static String toJson(Object object) {
        Gson gson = new Gson();
        return gson.toJson(object);
    }


    public static boolean isFreeUser(Context context) {
        String tokenId = UserPrefs.getTokenId(context.getApplicationContext());
        // Any non-empty token means the user is not free, whatever the subscription and trial
        // flags say.
        if (!tokenId.equals("")) {
            return false;
        }
        // With no token, the user is free only if neither the subscription flag nor the trial
        // window applies.
        return (!AppUtils.isSubscriptionActive(context)) && !AppUtils.isWithinTrialPeriod(context);
    }

    /**
     * Matches the group by id, and the first matching entry decides. Both the FREE and PREMIUM
     * access codes count as true here. Missing keys or non-object entries make the JSON getters
     * throw JSONException.
     */
    public static boolean isFreeGroup(JSONArray jsonArray, GroupItem groupItem) throws JSONException {
        boolean result = false;
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject obj = jsonArray.getJSONObject(i);
            String groupId = obj.getString("groupId");
            int serviceAccessType = obj.getInt("serviceAccessType");
            if (groupItem.getId().equals(groupId) &&
                    (serviceAccessType == Plan.FREE.getCode() || serviceAccessType == Plan.PREMIUM.getCode())) {

                result = true;
                break;

            }
        }
        return result;
    }

    public static boolean isPremiumGroup(JSONArray jsonArray, GroupItem groupItem) throws JSONException {
        boolean result = false;
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject obj = jsonArray.getJSONObject(i);
            String groupName = obj.getString("groupName");
            int serviceAccessType = obj.getInt("serviceAccessType");
            // Unlike isFreeGroup, this matches by name, ignoring case. Only the PREMIUM and
            // V2RAY_PREMIUM codes give true.
            if (groupItem.getName().toLowerCase().equals(groupName.toLowerCase()) &&
                    (serviceAccessType == Plan.PREMIUM.getCode() || serviceAccessType == Plan.V2RAY_PREMIUM.getCode())) {

                result = true;
                break;
            }
        }
        return result;
    }

    public static boolean isGroupUnavailable(JSONArray jsonArray, GroupItem groupItem) throws JSONException {
        boolean result = false;
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject obj = jsonArray.getJSONObject(i);
            String groupName = obj.getString("groupName");
            int status = obj.getInt("groupStatus");
            // Matches by name, ignoring case. A status of UNAVAILABLE or FULL gives true, and any
            // other status of the first matching entry gives false.
            if (groupItem.getName().toLowerCase().equals(groupName.toLowerCase()) &&
                    (status == ServerStatus.UNAVAILABLE.getCode() || status == ServerStatus.FULL.getCode())) {

                result = true;
                break;
            }
        }
        return result;
    }

    public static boolean isV2rayGroup(JSONArray jsonArray, GroupItem groupItem) throws JSONException {
        boolean result = false;
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject obj = jsonArray.getJSONObject(i);
            String groupId = obj.getString("groupId");
            int serviceAccessType = obj.getInt("serviceAccessType");
            // Matches by id. Either V2Ray access code, free or premium, gives true.
            if (groupItem.getId().equals(groupId) &&
                    (serviceAccessType == Plan.V2RAY_FREE.getCode() || serviceAccessType == Plan.V2RAY_PREMIUM.getCode())) {

                result = true;
                break;

            }
        }
        return result;
    }

    public static boolean isWireguardSelected(Context context) {
        String ghostPort = UserPrefs.getGhostPort(context);
        // Reads with the given context rather than the application context. A null port gives
        // false.
        return ghostPort != null && ghostPort.equals("ghost_wire");
    }

    public static Protocol getProtocolType(Context context) {
        String ghostPort = UserPrefs.getGhostPort(context.getApplicationContext());
        // Lowercasing makes the match case-insensitive. An unknown port returns null, and a null
        // port throws NullPointerException.
        switch (ghostPort.toLowerCase()) {
            case "ghost_oudp":
                return Protocol.UDP;
            case "ghost_otcp":
                return Protocol.TCP;
            case "ghost_v2ray":
                return Protocol.V2RAY;
            case "ghost_wire":
                return Protocol.WIREGUARD;
            default:
                return null;
        }
    }

    private static boolean hasTestKeys() {
        String buildTags = Build.TAGS;
        // Build.TAGS containing "test-keys" means the system image was signed with test keys.
        return buildTags != null && buildTags.contains("test-keys");
    }

    private static boolean hasSuBinary() {
        String[] paths = {"/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su",
                "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su",
                "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su"};
        for (String path : paths) {
            // Finding any one of these paths is enough to return true.
            if (new File(path).exists()) return true;
        }
        return false;
    }

    private static boolean hasSuViaWhich() {
        boolean result = false;
        Process process = null;
        try {
            // Any line printed by `which su` counts as finding su. A missing binary or any other
            // Throwable leaves the result false.
            process = Runtime.getRuntime().exec(new String[]{"/system/xbin/which", "su"});
            BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
            result = in.readLine() != null;
        } catch (Throwable t) {
            // Do nothing, result is false
        } finally {
            // The process is destroyed in every case, so no child process is left behind.
            if (process != null) process.destroy();
        }
        return result;
    }

    public static void refreshTrialState(Context context) {
        String tokenId = UserPrefs.getTokenId(context.getApplicationContext());
        // A token holder has the Karanoyan flag cleared and the Varanoyan flag set at once, so
        // isWithinTrialPeriod turns false and isSubscriptionActive turns true.
        if (!tokenId.equals("")) {
            UserPrefs.setTestKaranoyan(context, false);
            UserPrefs.setTestVaranoyan(context, true);
        } else {
            long activationTime = UserPrefs.getTestLarayan(context);
            boolean testKaran = UserPrefs.isTestKaranoyan(context);
            // Same expiry arithmetic as isWithinTrialPeriod. The flags only change once the
            // current time is strictly past the expiry; before that, nothing is written.
            if (testKaran && activationTime >= 0) {
                Date activationDate = new Date(activationTime);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(activationDate);
                calendar.add(Calendar.DAY_OF_MONTH, UserPrefs.getPetExD(context.getApplicationContext()));
                long expiryDateTime = calendar.getTimeInMillis();
                long currentTime = System.currentTimeMillis();

                if (currentTime > expiryDateTime) {
                    UserPrefs.setTestKaranoyan(context, false);
                    UserPrefs.setTestVaranoyan(context, true);
                }
            }
        }
    }

    public static void addUniqueEntry(String entry) {
        // Does nothing while the list is null. Otherwise the entry is added only if it is absent,
        // so the list keeps no duplicates.
        if (AppState.excludedServers != null) {
            if (!containsString(AppState.excludedServers, entry))
                AppState.excludedServers.add(entry);
        }
    }

    // Clears all preferences once, keeping the account data of a tokenized user
    public static void backupSettings(Context context) {
        // The isSwitchTo140 flag guards this so the wipe runs at most once. It is set to true
        // right after the clear.
        boolean state = UserPrefs.isSwitchTo140( context.getApplicationContext());
        if (!state) {
            boolean isTokenized = UserPrefs.isTokenized( context.getApplicationContext());
            boolean nadsPlan = false;
            String ghostId = "";
            String deviceId = "";
            String registrationToken = "";
            String accessToken = "";
             int tokenizedId = 0;
             String tokenizedExpireTime = "";
             String tokenId = "";
             String current_group = "";
            boolean enti = false;
            // Account values must be read before clear2 runs, because clear2 erases them. They are
            // held in locals only for a tokenized user.
            if (isTokenized) {
                ghostId = UserPrefs.getGhostId( context.getApplicationContext());
                deviceId = UserPrefs.getAndroidDeviceId( context.getApplicationContext());
                registrationToken = UserPrefs.getRegistrationToken( context.getApplicationContext());
                accessToken = UserPrefs.getAccessToken( context.getApplicationContext());
                tokenizedId = UserPrefs.getTokenizedId( context.getApplicationContext());
                tokenizedExpireTime = UserPrefs.getTokenizedExpireTime( context.getApplicationContext());
                nadsPlan = UserPrefs.isNadsPlan( context.getApplicationContext());
                enti = UserPrefs.isEnti( context.getApplicationContext());
                tokenId = UserPrefs.getTokenId( context.getApplicationContext());
                current_group = UserPrefs.getCurrentGroup( context.getApplicationContext());

            }
            // The guard flag is written after the clear, so the clear cannot erase it. Restoring
            // afterwards brings back exactly the fields read above.
            UserPrefs.clear2(context.getApplicationContext());
            UserPrefs.setSwitchTo140(context.getApplicationContext(), true);
            if (isTokenized) {
                UserPrefs.setTokenized(context.getApplicationContext(), isTokenized);
                UserPrefs.setGhostId(context.getApplicationContext(), ghostId);
                UserPrefs.setAndroidDeviceId(context.getApplicationContext(), deviceId);
                UserPrefs.setRegistrationToken(context.getApplicationContext(), registrationToken);
                UserPrefs.setAccessToken(context.getApplicationContext(), accessToken);
                UserPrefs.setTokenizedId(context.getApplicationContext(), tokenizedId);
                UserPrefs.setTokenizedExpireTime(context.getApplicationContext(), tokenizedExpireTime);
                UserPrefs.setNadsPlan(context.getApplicationContext(), nadsPlan);
                UserPrefs.setEnti(context.getApplicationContext(), enti);
                UserPrefs.setTokenId(context.getApplicationContext(), tokenId);
                UserPrefs.setCurrentGroup(context.getApplicationContext(), current_group);
            }
        }
    }

    public static String pollPendingLog() {
        // Removes and returns the first entry of AppState.serverList, so repeated calls drain it
        // in order. A null or empty list gives null.
        if (AppState.serverList != null && !AppState.serverList.isEmpty()) {
            String entry = AppState.serverList.get(0);
            AppState.serverList.remove(0);
            return entry;
        }else {
            return null;
        }
    }

    public static TlsHttpStack createTls13SocketFactory() {
        try {
            // Asks the Conscrypt provider for a TLSv1.3 context. If the provider or protocol is
            // missing, or init fails, the method returns null instead of throwing.
            SSLContext sslContext = SSLContext.getInstance("TLSv1.3", "Conscrypt");
            try {
                // Null arguments make the context use the default key managers, trust managers and
                // source of randomness.
                sslContext.init(null, null, null);
            } catch (KeyManagementException ex) {
                return null;
            }
            SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
            return new TlsHttpStack(sslSocketFactory);
        } catch (NoSuchAlgorithmException | NoSuchProviderException ex) {
            return null;
        }
    }

    public static  OkHttpClient createDefaultClient(Context context ) {
        // Fixed 15 s for both connect and read timeouts, unlike createHttpClient, where the caller
        // chooses.
        int TIME_OUT_MILLIS = 15000;

        // Adds "Cache-Control: no-cache" to every request before it goes out, asking caches
        // between the app and the server not to answer from stored copies.
        Interceptor interceptor = new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                return chain.proceed(chain.request().newBuilder()
                        .addHeader("Cache-Control", "no-cache")
                        .build());
            }
        };
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(TIME_OUT_MILLIS, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(true)
                .readTimeout(TIME_OUT_MILLIS, TimeUnit.MILLISECONDS);

        // Same zero-idle pool as in createHttpClient, but with a fixed keep-alive of 5
        // nanoseconds.
        if (UserPrefs.getNpoolValue( context.getApplicationContext())) {
            long keepAliveDuration = 5;
            builder.connectionPool(new ConnectionPool(0, keepAliveDuration, TimeUnit.NANOSECONDS));
        }

        // With the isCertValue flag, the only spec is MODERN_TLS plus TLS 1.1, with no CLEARTEXT
        // entry. Without the flag, OkHttp's default specs apply.
        if (UserPrefs.isCertValue( context.getApplicationContext())) {
            List<TlsVersion> tlsVersions = ConnectionSpec.MODERN_TLS.tlsVersions();
            if (!tlsVersions.contains(TlsVersion.TLS_1_1)) {
                tlsVersions = new ArrayList<>(tlsVersions);
                tlsVersions.add(TlsVersion.TLS_1_1);
            }
            ConnectionSpec connectionSpec = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                    .tlsVersions(tlsVersions.toArray(new TlsVersion[0]))
                    .build();

            builder.connectionSpecs(Collections.singletonList(connectionSpec));
        }

        if (UserPrefs.isHttp1Value( context.getApplicationContext())) {
            builder.protocols(Collections.singletonList(okhttp3.Protocol.HTTP_1_1));
        }

        return builder.build();
    }

    public static String buildDeviceJson(Context context) throws JSONException {
        JSONObject deviceObject = new JSONObject();
        // The stored id must be non-null. An empty one is fetched from DeviceInfo once and cached,
        // so later calls send the same id.
        String deviceId = UserPrefs.getAndroidDeviceId( context.getApplicationContext());
        if (deviceId.equals("")) {
            deviceId = DeviceInfo.getAndroidDeviceId(context.getApplicationContext());
            UserPrefs.setAndroidDeviceId(context.getApplicationContext(), deviceId);
        }
        deviceObject.put("deviceId", deviceId);
        deviceObject.put("deviceType", "Phone");
        // The device name here is manufacturer plus model, not DeviceInfo.getDeviceName as in
        // getDeviceInfoJson.
        deviceObject.put("deviceName", Build.MANUFACTURER + " " + Build.MODEL);

        return deviceObject.toString();
    }

    public static void logDebug( String tag, String message, int level, boolean debug) {
        // Nothing is logged while AppState.logEnabled is false. Otherwise a message is logged when
        // its level reaches AppState.logLevel or when debug is true. Example: with logLevel 5,
        // level 7 logs and level 3 logs only with debug.
        if (AppState.logEnabled) {
            if (level >= AppState.logLevel || debug)
                Log.i(tag, message);
        }
    }

    /**
     * Malformed Base64 input makes Base64.decode throw IllegalArgumentException. A key that is not
     * 16, 24 or 32 bytes throws InvalidKeyException, and an IV that is not 16 bytes throws
     * InvalidAlgorithmParameterException. A wrong key or corrupt data usually ends in
     * BadPaddingException. The plaintext bytes are turned into a String with the platform default
     * charset.
     */
    public static String decryptAes(String base64Data, String base64Key, String base64IV) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // Decode the Base64-encoded data, key, and IV
        byte[] encryptedData = Base64.decode(base64Data, Base64.DEFAULT);
        byte[] keyBytes = Base64.decode(base64Key, Base64.DEFAULT);
        byte[] ivBytes = Base64.decode(base64IV, Base64.DEFAULT);

        // Create a SecretKeySpec from the key bytes
        SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");

        // Create an AES/CBC cipher instance with PKCS5 padding
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");

        // Initialize the cipher with the provided IV
        cipher.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(ivBytes));

        // Perform the decryption and return the result as a string
        return new String(cipher.doFinal(encryptedData));
    }

    // Returns true on every third call within a 24 hour window; the counter resets after 24 hours
    public static boolean shouldRotateServer(Context context) {
        String lastCheckDate = UserPrefs.getTwostateLaunchCounterLastCheckDate( context.getApplicationContext());
        int launchCounter = UserPrefs.getTwostateLaunchCounter( context.getApplicationContext());

        boolean nads = UserPrefs.isNadsPlan(context.getApplicationContext());
        boolean saveServerChoice = AppState.rotationDisabled;
        // The NadsPlan flag or AppState.rotationDisabled turns rotation off entirely, and then no
        // counter or date is written.
        if (nads || saveServerChoice) {
            return false;
        } else if (lastCheckDate == null || Duration.between(LocalDateTime.parse( lastCheckDate), LocalDateTime.now()).toHours() >= 24) {
            lastCheckDate = LocalDateTime.now().toString();
            UserPrefs.setTwostateLaunchCounter( context.getApplicationContext(), 0);
            UserPrefs.setTwostateLaunchCounterLastCheckDate( context.getApplicationContext(), lastCheckDate);
            UserPrefs.setTwostateLaunchCounter( context.getApplicationContext(), 1);
            return true;
        }

        // Traced from a reset: counter 1 gives false and stores 2, counter 2 gives false and
        // stores 3, counter 3 gives true and stores 4. So true comes on the first call and on
        // every third one after it.
        boolean result = launchCounter % 3 == 0;
        // The date is refreshed on every call, so the 24-hour reset only happens after a full day
        // with no calls, not a day after the cycle began.
        lastCheckDate = LocalDateTime.now().toString();
        UserPrefs.setTwostateLaunchCounter( context.getApplicationContext(), ++launchCounter);
        UserPrefs.setTwostateLaunchCounterLastCheckDate( context.getApplicationContext(), lastCheckDate);

        return result;
    }

    public static boolean shouldShowRatingPrompt(Context context) {
        boolean result = true;
        // A user who has voted, or a false AppState.trialCheckEnabled, never gets the prompt. An
        // empty not-interested date shows it.
        if (!UserPrefs.isVoted( context.getApplicationContext()) && AppState.trialCheckEnabled) {
            String notInterestedDate = UserPrefs.getNotInterestedDate( context.getApplicationContext());
            if (!notInterestedDate.equals("")) {
                Date d2 = null;
                Date d1 = Calendar.getInstance().getTime();

                // The stored date must match this pattern and is read in the device's default time
                // zone.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                try {
                    d2 = sdf.parse(notInterestedDate);

                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // A date that fails to parse leaves d2 null, and the wait is then skipped.
                long diff = d2 != null ? d1.getTime() - d2.getTime() : Long.MAX_VALUE;
                // Converting truncates to whole days. Example: 9 days and 23 hours ago counts as
                // 9, which is under 10, so the prompt stays hidden; 10 days or more shows it.
                long finalDate = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
                if (finalDate < 10)
                    result = false;
            }
        } else {
            result = false;
        }
        return result;
    }

    public static boolean shouldShowPrompt(Context context) {
        // True on launch counts 0, 10, 20 and so on, as advanced by incrementCounter, but only
        // while AppState.promptEnabled is set.
        return AppState.promptEnabled && UserPrefs.getMainActivityLaunchsCount( context.getApplicationContext()) % 10 == 0;
    }

    public static void markRunStarted(Context context) {
        // Records the current time as the start that isWithinTrialPeriod and refreshTrialState add
        // the getPetExD day count to, and sets the Karanoyan flag those methods require.
        long expit = System.currentTimeMillis();
        UserPrefs.setTestKaranoyan( context, true);
        UserPrefs.setTestLarayan(context, expit);
    }

    public static String getHelperValue() {
        return MainHelper.getSecret();
    }

    public static String getAppLabel(Context context) {
        final PackageManager pm = context.getPackageManager();
        ApplicationInfo ai;
        try {
            // Looks up the app's own package, so NameNotFoundException is not expected. If it does
            // happen, the label falls back to "Unknown".
            ai = pm.getApplicationInfo(context.getApplicationInfo().packageName, 0);
        } catch (final PackageManager.NameNotFoundException ignored) {
            ai = null;
        }
        final String applicationName = (String) (ai != null ? pm.getApplicationLabel(ai) : "Unknown");

        return applicationName;
    }

    public static Date getLastUpdateDate() {
        final String pattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";

        // Parses the string from getCurrentTimestamp with the same pattern. If parsing fails, the
        // stack trace is printed and null is returned.
        String time_str = getCurrentTimestamp();
        final SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        Date time = null;
        try {
            time = sdf.parse(time_str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    public static String getCurrentTimestamp() {
        // Takes the time in UTC and formats it with millisecond precision and a literal "Z"
        // suffix.
        final ZonedDateTime timeInUtc = ZonedDateTime.now(ZoneOffset.UTC);
        final String pattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
        final DateTimeFormatter formatter = DateTimeFormatter.ofPattern(pattern);
        final String formattedTimestamp = timeInUtc.format(formatter);
        return formattedTimestamp;
    }

    public static Locale getLocale(Context context) {
        Configuration config = context.getResources().getConfiguration();
        Locale sysLocale = null;

        // From Android N the configuration holds a locale list and the first entry is the primary
        // one. Older versions only have the single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sysLocale = config.getLocales().get(0);
        } else {
            sysLocale = config.locale;
        }
        return sysLocale;
    }

}
