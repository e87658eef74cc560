/*
 * Sends structured events to a remote log endpoint and reports caught exceptions to the console
 * and to Firebase Analytics. One process-wide instance, built from the application context, owns a
 * Volley queue that sendEventLog creates on first use. buildEventJson shapes each event into
 * nested JSON, which is posted with a bearer token when one is stored. Failures while building or
 * encoding go through logError to both the console and Firebase.
 */
package app.helpers;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import android.content.Context;

import com.zalmedor.greennet.helpers.AppUtils;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import java.time.ZoneId;
import java.time.ZonedDateTime;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoteLogger {
    /**
     * Each level carries a fixed code from 1 to 7, and that code is what is sent as eventType, not
     * the enum name.
     */
    public enum LogLevel {
        CONNECTION(1),
        DEBUG(2),
        INFO(3),
        NAVIGATION(4),
        SYSTEM(5),
        CONFIG(6),
        ERROR(7);

        private final int code;

        LogLevel(int code) {
            this.code = code;
        }

    }

    /**
     * Set once by getInstance and never replaced, so the context of the first caller is the one
     * used by every later call.
     */
    private static RemoteLogger instance;
    private Context context;
    private RequestQueue requestQueue;

    private RemoteLogger(Context context) {
        this.context = context;
    }

    /**
     * The outer check skips the lock once the instance exists, and the inner check stops two
     * threads that both saw null from building two instances. The application context is stored so
     * the singleton does not hold on to an activity.
     */
    public static RemoteLogger getInstance(Context context) {
        if (instance == null) {
            synchronized (RemoteLogger.class) {
                if (instance == null) {
                    instance = new RemoteLogger(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * Produces {eventCode, eventAppVersion, eventObject: {eventType, eventBody: {sendingTime,
     * message, attach}}}, and on a JSONException it logs through logError and returns null.
     */
    private JSONObject buildEventJson(LogLevel logLevel, int eventCode, String message, JSONObject attach) {
        JSONObject jobject = new JSONObject();
        JSONObject jdata = null;
        try {
            jobject.put("eventCode", eventCode);
            jdata = new JSONObject();
            int appVersion = 187;
            jobject.put("eventAppVersion", appVersion);
            jdata.put("eventType", logLevel.code);
            // The UTC time in ZonedDateTime's ISO-8601 text form, which ends with the zone id in
            // brackets.
            String sTime = ZonedDateTime.now(ZoneId.of("UTC")).toString();
            JSONObject jbody = new JSONObject();
            if (sTime != null && !sTime.equals("")) {
                jbody.put("sendingTime", sTime);
            } else {
                jbody.put("sendingTime", "");
            }
            // A null message is sent as an empty string so the key is always present, whereas
            // attach is left out entirely when null.
            if (message != null)
                jbody.put("message", message);
            else
                jbody.put("message", "");
            if (attach != null)
                jbody.put("attach", attach);
            jdata.put("eventBody", jbody);
            jobject.put("eventObject", jdata);
            return jobject;
        } catch (JSONException e) {
            logError("GHOST_LOGGER_PARSE", "prepareTheEventBodyJson", e);
            return null;
        }
    }

    /**
     * Log a Firebase con información estructurada
     */
    public void logToFirebase(String tag, String location, Exception e) {
        // Crear Bundle con información útil
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putString("where", location);

        // Información de la excepción
        String message = e.getMessage();
        if (message != null) {
            bundle.putString("message", message);
        }

        // Stack trace completo
        java.io.StringWriter sw = new java.io.StringWriter();
        java.io.PrintWriter pw = new java.io.PrintWriter(sw);
        e.printStackTrace(pw);
        String stackTrace = sw.toString();

        bundle.putString("stack_trace", stackTrace);

        // Enviar a Firebase como un evento separado
        com.google.firebase.analytics.FirebaseAnalytics firebaseAnalytics =
                com.google.firebase.analytics.FirebaseAnalytics.getInstance(context.getApplicationContext());

        // The tag becomes the Analytics event name, and the bundle keys where, stack_trace and,
        // when non-null, message become its parameters.
        firebaseAnalytics.logEvent(tag, bundle);
    }

    /**
     * Log a consola (local)
     */
    public void logToConsole(String tag, String location, Exception e) {
        String consoleMessage = "where: " + location + " message: " + e.getLocalizedMessage();
        AppUtils.logDebug(tag, consoleMessage, 1, false);
        e.printStackTrace();
    }

    /**
     * Error genérico: logs locales y a Firebase
     */
    public void logError(String tag, String location, Exception e) {
        // The console runs first, so the local trace is written even if the Firebase call throws.
        logToConsole(tag, location, e);
        logToFirebase(tag, location, e);
    }

    /**
     * Builds one shared request queue on first use, using the TLS stack when AppUtils provides one,
     * and posts the event as JSON.
     */
    public void sendEventLog(LogLevel logLevel, int eventCode, String message, JSONObject attach ) {
        TlsHttpStack tlsHttpStack;
        RequestQueue queue;

        // The lock stops two first callers from both building a queue, and copying the queue to a
        // local lets the request be added outside the lock.
        synchronized (this) {
            if (requestQueue == null) {
                tlsHttpStack = AppUtils.createTls13SocketFactory();
                if (tlsHttpStack != null) {
                    requestQueue = Volley.newRequestQueue(context, tlsHttpStack);
                }
                else {
                    requestQueue = Volley.newRequestQueue(context);
                }
            }
            queue = requestQueue;
        }
        JSONObject jobject = buildEventJson(logLevel, eventCode, message, attach);
        String postBody = jobject.toString();
        // The URL is the text returned by AppUtils.getDeviceId followed by "/logs/push".
        String url = AppUtils.getDeviceId(context.getApplicationContext()) + "/logs/push";

        // The listeners only write the outcome to the debug log.
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The captured eventCode lets each debug line name the event it belongs to.
                AppUtils.logDebug("NIMAV_SET_CONN_RESP", eventCode + " " + response, 7, false);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AppUtils.logDebug("NIMAV_SET_CONN_FAIL", eventCode + " " + error.toString(), 7, false);
            }
        }) {
            @Override
            public byte[] getBody() {
                try {
                    // Overriding getBody sends the JSON text as UTF-8 bytes in place of the
                    // StringRequest default, which is built from getParams.
                    return postBody == null ? null : postBody.getBytes("utf-8");
                } catch (UnsupportedEncodingException e) {
                    logError("GHOST_SENDLOG_NO_RESP", "sendEventLogWithNoResponse::StringResponse::getBody", e);
                    return null;
                }
            }

            @Override
            public Map getHeaders() {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json");
                // Agregar Authorization header si hay un token guardado
                String token = com.zalmedor.greennet.helpers.UserPrefs.getAccessToken(context.getApplicationContext());
                if (!token.equals("")) {
                    headers.put("Authorization", "Bearer " + token);
                }
                return headers;
            }
        };
        queue.add(request.setRetryPolicy(AppUtils.getRetryPolicy()));
    }
}
