/*
 * Sends the app's HTTP calls to the backend through Volley and reports each outcome to a
 * ResultCallback. Every method builds its own RequestQueue, using the TLS stack from
 * AppUtils.createTls13SocketFactory when it returns one and Volley's default stack otherwise. The
 * request runs asynchronously, and the result comes back only through the response or error
 * listener. checkBackendTest posts the stored user and device identifiers, reads an "ok" flag from
 * the reply, and may turn on the test flag in UserPrefs. pingBackend posts a ping command and
 * expects "pong". sendGetRequest passes a plain GET response body straight through.
 */
package com.zalmedor.greennet.helpers;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import android.content.Context;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.zalmedor.greennet.callback.ResultCallback;
import app.helpers.TlsHttpStack;

public abstract class BackendApi {
    /**
     * Posts the user id, Android device id, registration token and a fixed app id, then calls
     * onSuccess with true only when the reply holds d.ok equal to "true". Any other parsed reply,
     * including one without "d", sets the test flag and calls onSuccess(false). A network failure
     * calls only onError.
     */
    public static void checkBackendTest(final Context context, final ResultCallback callback) {
        TlsHttpStack httpStack = AppUtils.createTls13SocketFactory();
        // A new queue is created on each call and not shared, so the listeners below can stop it
        // once this single request ends.
        final RequestQueue requestQueue = httpStack != null ? Volley.newRequestQueue(context, httpStack) : Volley.newRequestQueue(context);

        // The value from AppUtils.getDeviceId is used as the URL prefix, and the endpoint path is
        // appended to it.
        String globalL2QAuthority = AppUtils.getDeviceId(context.getApplicationContext()) + "/users/checktest";

        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("user_id", UserPrefs.getGhostId(context.getApplicationContext()));
            jsonBody.put("os_id", UserPrefs.getAndroidDeviceId(context.getApplicationContext()));
            jsonBody.put("reg_token", UserPrefs.getRegistrationToken(context.getApplicationContext()));
            jsonBody.put("app_id", 16);
        } catch (JSONException e) {
            callback.onError(new Exception("not able to create cmd json object"));
        }

        final String requestBody = jsonBody.toString();

        // Volley's Request.Method uses 1 for POST; the JSON body comes from getBody below.
        Request jsonObjectRequest = new StringRequest(
                1,
                globalL2QAuthority,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        // The queue exists only for this request, so it is stopped before the
                        // reply is parsed.
                        requestQueue.stop();
                        handleResponse((String) response);
                    }

                    public void handleResponse(String response) {
                        boolean result = false;

                        try {
                            JSONObject l2QResponse = new JSONObject(response);

                            // getString throws if "m" is missing. The response then goes to
                            // onError, and handling stops there.
                            String m = l2QResponse.getString("m");

                            // If "d" is absent or JSON null, result keeps its false default, so
                            // the test flag is set further down.
                            if (!l2QResponse.isNull("d")) {
                                JSONObject data_raw = l2QResponse.getJSONObject("d");
                                // JSONObject.getString coerces non-string values, so both
                                // {"ok":true} and {"ok":"true"} give "true" and result true;
                                // {"ok":false} or {"ok":"yes"} give false.
                                String ok = data_raw.getString("ok");
                                //noinspection SimplifiableIfStatement
                                if (ok != null && ok.equals("true")) {
                                    result = true;
                                } else {
                                    result = false;
                                }
                            }
                        } catch (JSONException e) {
                            UserPrefs.setTestVaranoyan(context.getApplicationContext(), true);
                            callback.onError(e);
                            return;
                        }

                        // Any result other than true, including a parse failure, turns test mode
                        // on; a JSON error calls only onError, any other result onSuccess.
                        if (!result) {
                            UserPrefs.setTestVaranoyan(context.getApplicationContext(), true);
                        }

                        callback.onSuccess(result);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        String json = null;

                        // When the server sent an error body, it is decoded as UTF-8 and becomes
                        // the exception message. When there is no network response at all, for
                        // example on a timeout, the message is an empty string.
                        NetworkResponse response = error != null ? error.networkResponse : null;
                        if (response != null && response.data != null) {
                            json = new String(response.data, StandardCharsets.UTF_8);
                        } else {
                            json = "";
                        }
                        requestQueue.stop();
                        callback.onError(new Exception(json));
                    }
                }
        ) {
            @Override
            public Map<String, String> getHeaders() {
                // Volley calls getHeaders when it sends the request, so the access token is read
                // at that moment. The Bearer header is added only when the stored token is not
                // empty.
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");

                String token = UserPrefs.getAccessToken(context.getApplicationContext());

                if (!token.equals("")) {
                    headers.put("Authorization", "Bearer " + token);
                }

                return headers;
            }

            @Override
            public byte[] getBody() {
                try {
                    // The body is the JSON text captured before the request was built, sent as
                    // UTF-8 bytes.
                    return requestBody == null ? null : requestBody.getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    return null;
                }
            }
        };

        AppUtils.logDebug("ROBINK_API_BACKEND_RQ", "Called", 7, false);
        // The retry policy from AppUtils is applied before the request is queued, so Volley may
        // resend the request before either listener fires.
        requestQueue.add(jsonObjectRequest.setRetryPolicy(AppUtils.getRetryPolicy()));
    }

    @SuppressWarnings("unused")
    public static void sendGetRequest(String url, final Context context, final ResultCallback callback) {
        TlsHttpStack httpStack = AppUtils.createTls13SocketFactory();
        RequestQueue requestQueue = httpStack != null ? Volley.newRequestQueue(context, httpStack) : Volley.newRequestQueue(context);

        Request stringRequest = new StringRequest(
                0,
                url,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        handleResponse((String) response);
                    }

                    public void handleResponse(String response) {
                        callback.onSuccess(response);

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        callback.onError(new Exception(error.toString()));
                    }
                });

        AppUtils.logDebug("ROBINK_API_BACKEND_RQ", "Called", 7, false);
        requestQueue.add(stringRequest.setRetryPolicy(AppUtils.getRetryPolicy()));
    }

    /**
     * Posts {"cmd":"ping"} to the given URL, used exactly as passed. onSuccess(null) means the
     * reply's "m" was "pong"; any other "m" gives a "backend down" error, and unparsable JSON or a
     * missing "m" reaches onError as the JSONException.
     */
    public static void pingBackend(String g_ox_d_server_base, final Context context, final ResultCallback callback) {
        TlsHttpStack httpStack = AppUtils.createTls13SocketFactory();
        final RequestQueue requestQueue = httpStack != null ? Volley.newRequestQueue(context, httpStack) : Volley.newRequestQueue(context);

        JSONObject jsonBody = new JSONObject();

        try {
            jsonBody.put("cmd", "ping");
        } catch (JSONException e) {
            callback.onError(new Exception("not able to create cmd json object"));
        }

        final String requestBody = jsonBody.toString();

        Request jsonObjectRequest = new StringRequest(
                1,
                g_ox_d_server_base,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        requestQueue.stop();
                        handleResponse((String) response);
                    }

                    public void handleResponse(String response) {
                        try {
                            AppUtils.logDebug("ROBINK_API_BACKEND_RS", "Called ", 7, false);

                            JSONObject l2QResponse = new JSONObject(response);

                            String m = l2QResponse.getString("m");

                            // Letter case is ignored, so "PONG" and "Pong" both count as success.
                            if (m != null && !m.equals("") && m.toLowerCase().equals("pong")) {
                                callback.onSuccess(null);
                            } else {
                                callback.onError(new Exception("backend down"));
                            }
                        } catch (JSONException e) {
                            callback.onError(e);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        String json = null;

                        NetworkResponse response = error != null ? error.networkResponse : null;
                        if (response != null && response.data != null) {
                            json = new String(response.data, StandardCharsets.UTF_8);
                        } else {
                            json = "";
                        }
                        requestQueue.stop();
                        callback.onError(new Exception(json));
                    }
                }
        ) {
            @Override
            public byte[] getBody() {
                try {
                    return requestBody == null ? null : requestBody.getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    return null;
                }
            }

            @Override
            public Map<String, String> getHeaders() {
                // Unlike checkBackendTest, the ping sends only the content type and no
                // Authorization header.
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };

        AppUtils.logDebug("ROBINK_API_BACKEND_RQ", "Called", 7, false);
        requestQueue.add(jsonObjectRequest.setRetryPolicy(AppUtils.getRetryPolicy()));
    }
}
