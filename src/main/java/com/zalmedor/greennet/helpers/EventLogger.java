/*
 * Turns app events and errors into remote log entries. Each method returns at once on a null
 * context, puts its details into a JSONObject and passes a level, a numeric code, a message and
 * that object to RemoteLogger.getInstance(context).sendEventLog. When a JSON put fails, most
 * methods report it through logError with code 7001 and still send their event with whatever keys
 * were set. logError and logThrowable instead print the failure and send nothing.
 */
package com.zalmedor.greennet.helpers;

import app.helpers.RemoteLogger;

import android.content.Context;
import android.util.Log;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class EventLogger {
    /**
     * In Android's JSONObject, put with a null value removes the key, so a null group id sends the
     * event without "groupId".
     */
    public static void logGroupChanged(Context context, String newGroupId) {
        if (context == null) {
            return;
        }

        JSONObject extraInfo = new JSONObject();
        try {
            extraInfo.put("groupId", newGroupId);
        } catch (JSONException jsonException) {
            // The event below is still sent after this report, with whatever extraInfo already
            // holds.
            logError(context, 7001, JSONObject.class.getCanonicalName(), jsonException);
        }

        RemoteLogger.getInstance(context).sendEventLog(RemoteLogger.LogLevel.CONFIG, 6003, "User changed the group", extraInfo);
    }

    public static void logProtocolChanged(Context context, String newServerProtocol) {
        if (context == null) {
            return;
        }

        JSONObject extraInfo = new JSONObject();
        try {
            extraInfo.put("protocol", newServerProtocol);
        } catch (JSONException jsonException) {
            logError(context, 7001, JSONObject.class.getCanonicalName(), jsonException);
        }

        RemoteLogger.getInstance(context).sendEventLog(RemoteLogger.LogLevel.CONFIG, 6002, "User changed the protocol", extraInfo);
    }

    // error codes
    public static void logError(Context context, int errorCode, String errorMessage, Exception clientException) {
        // The exception's message becomes the event text, and errorMessage is stored under
        // "jsonClient". Callers in this class pass the JSONObject class name there.
        if (context == null) {
            return;
        }

        JSONObject extraInfo = new JSONObject();
        try {
            // The stack trace of a fresh Exception records where logError was called from, not
            // where clientException was thrown.
            extraInfo.put("where", Log.getStackTraceString(new Exception()));
            extraInfo.put("jsonClient", errorMessage);
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
            // Returning here, instead of calling logError, keeps a JSON failure in logError from
            // calling itself again.
            return;
        }

        String clientExceptionMessage = clientException != null ? clientException.getMessage() : null;
        RemoteLogger.getInstance(context).sendEventLog(RemoteLogger.LogLevel.ERROR, errorCode, clientExceptionMessage, extraInfo);
    }

    /**
     * Sends an ERROR event with the exception message, the endpoint name and the caller's stack
     * trace under "exactWhere".
     */
    public static void logEndpointError(Context context, int errorCode, Exception clientException, String endpointName) {
        if (context == null) {
            return;
        }

        JSONObject extraInfo = new JSONObject();
        Exception exception = new Exception();
        String stackTrace = Log.getStackTraceString(exception);

        try {
            extraInfo.put("exactWhere", stackTrace);
            extraInfo.put("endpoint", endpointName);
        } catch (JSONException jsonException) {
            logError(context, 7001, JSONObject.class.getCanonicalName(), jsonException);
        }

        String clientExceptionMessage = clientException != null ? clientException.getMessage() : null;
        RemoteLogger.getInstance(context).sendEventLog(RemoteLogger.LogLevel.ERROR, errorCode, clientExceptionMessage, extraInfo);
    }

    /**
     * Always uses code 7100 and adds a fixed "encoding" value of "utf-8" next to the caller's
     * stack trace.
     */
    public static void logExceptionWithStack(Context context, Exception clientException) {
        if (context == null) {
            return;
        }

        JSONObject extraInfo = new JSONObject();
        Exception exception = new Exception();
        String stackTrace = Log.getStackTraceString(exception);

        try {
            extraInfo.put("exactWhere", stackTrace);
            extraInfo.put("encoding", "utf-8");
        } catch (JSONException jsonException) {
            logError(context, 7001, JSONObject.class.getCanonicalName(), jsonException);
        }

        String clientExceptionMessage = clientException != null ? clientException.getMessage() : null;
        RemoteLogger.getInstance(context).sendEventLog(RemoteLogger.LogLevel.ERROR, 7100, clientExceptionMessage, extraInfo);
    }

    public static void logThrowable(Context context, int errorCode, Exception clientException) {
        if (context == null) {
            return;
        }

        JSONObject extraInfo = new JSONObject();

        String clientExceptionToStringMsg = null;
        String clientExceptionMessage = null;
        if (clientException != null) {
            // toString() adds the exception class name to the message, so "toString" holds more
            // than the event text; with a null exception both values stay null and the "toString"
            // key is left out.
            clientExceptionToStringMsg = clientException.toString();
            clientExceptionMessage = clientException.getMessage();
        }

        try {
            extraInfo.put("where", Log.getStackTraceString(new Exception()));
            extraInfo.put("toString", clientExceptionToStringMsg);
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
            return;
        }

        RemoteLogger.getInstance(context).sendEventLog(RemoteLogger.LogLevel.ERROR, errorCode, clientExceptionMessage, extraInfo);
    }

    /**
     * errorStatusCode is stored as "statusCode". TokenManager passes 0 there when no HTTP response
     * was received.
     */
    public static void logHttpError(Context context, int errorStatusCode, int errorCode, Exception clientException, String endpointName) {
        if (context == null) {
            return;
        }

        JSONObject extraInfo = new JSONObject();
        Exception myException = new Exception();
        String stackTrace = Log.getStackTraceString(myException);

        try {
            extraInfo.put("statusCode", errorStatusCode);
            extraInfo.put("exactWhere", stackTrace);
            extraInfo.put("endpoint", endpointName);
        } catch (JSONException jsonException) {
            logError(context, 7001, JSONObject.class.getCanonicalName(), jsonException);
        }

        String clientExceptionMessage = clientException != null ? clientException.getMessage() : null;
        RemoteLogger.getInstance(context).sendEventLog(RemoteLogger.LogLevel.ERROR, errorCode, clientExceptionMessage, extraInfo);
    }

    // clients
    public static void logClientConnected(Context context, String serverName, String protocol, String groupId) {
        // Logs a VPN connect event under code 1001 with server, protocol and group; any null
        // argument leaves its key out.
        if (context == null) {
            return;
        }

        JSONObject extraInfo = new JSONObject();
        try {
            extraInfo.put("serverName", serverName);
            extraInfo.put("protocol", protocol);
            extraInfo.put("groupId", groupId);
        } catch (JSONException jsonException) {
            logError(context, 7001, JSONObject.class.getCanonicalName(), jsonException);
        }

        RemoteLogger.getInstance(context).sendEventLog(RemoteLogger.LogLevel.CONNECTION, 1001, "Client connected to VPN", extraInfo);
    }

    public static void logClientDisconnected(Context context, String serverName, String protocol, String groupId) {
        if (context == null) {
            return;
        }

        JSONObject extraInfo = new JSONObject();
        try {
            extraInfo.put("serverName", serverName);
            extraInfo.put("protocol", protocol);
            extraInfo.put("groupId", groupId);
        } catch (JSONException jsonException) {
            logError(context, 7001, JSONObject.class.getCanonicalName(), jsonException);
        }

        RemoteLogger.getInstance(context).sendEventLog(RemoteLogger.LogLevel.CONNECTION, 1002, "Client disconnected from VPN", extraInfo);
    }

    public static void logConnectionErrorShown(Context context, List<String> connectionTriedServers, String currentServerProtocol) {
        if (context == null) {
            return;
        }

        JSONObject extraInfo = new JSONObject();

        try {
            // The server list is added only when it has at least one entry, so null and empty
            // lists look the same in the log.
            if (connectionTriedServers != null && !connectionTriedServers.isEmpty()) {
                JSONArray stringJSONArray = new JSONArray();
                for (String serverName : connectionTriedServers) {
                    stringJSONArray.put(serverName);
                }
                extraInfo.put("triedAndBlockedServers", stringJSONArray);
            }

            extraInfo.put("protocol", currentServerProtocol);
        } catch (JSONException jsonException) {
            logError(context, 7001, JSONObject.class.getCanonicalName(), jsonException);
        }

        RemoteLogger.getInstance(context).sendEventLog(RemoteLogger.LogLevel.CONNECTION, 1003, "Connection error shown", extraInfo);
    }

    public static void logCountrySwitched(Context context) {
        if (context == null) {
            return;
        }

        // This event carries no extra details; null is passed as the extra info.
        JSONObject extraInfo = null;
        RemoteLogger.getInstance(context).sendEventLog(RemoteLogger.LogLevel.SYSTEM, 5001, "Current country switched to optimized", extraInfo);
    }
}
