/*
 * Manages the access token kept in UserPrefs. getTokenRemainingTime turns the stored expiry into
 * text such as "3 day(s)", and checkTokenExpiry compares the expiry with
 * AppUtils.getLastUpdateDate. validateToken and validateGvToken post a token with the user and
 * device ids, store the token the server returns, and retry after failures through the shared
 * static handler until the attempt count reaches 3. The stored access token is read again by every
 * request's headers, so a successful validation changes what later calls send.
 */
package com.zalmedor.greennet.helpers;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.zalmedor.greennet.model.Token;
import com.zalmedor.greennet.model.TokenContainer;
import com.zalmedor.greennet.model.TokenResp;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;
import java.time.ZoneId;
import java.time.ZonedDateTime;

import org.json.JSONException;
import org.json.JSONObject;

import com.zalmedor.greennet.callback.ResultCallback;
import app.helpers.TlsHttpStack;

public abstract class TokenManager {
    /**
     * new Handler() with no arguments binds to the Looper of the thread that first loads this
     * class, and all delayed retries run on that thread.
     */
    public static Handler handler = new Handler();

    /**
     * Returns remaining validity as "N day(s)", "N hour(s)" or "Meanwhile." when less than an hour
     * is left. Returns null when nothing is stored, the format is unknown, parsing fails or the
     * expiry has passed.
     */
    public static String getTokenRemainingTime(Context context) {
        String tokenizedexpiretime = UserPrefs.getTokenizedExpireTime(context.getApplicationContext());
        DateFormat df = null;
        if (tokenizedexpiretime != null
                && !tokenizedexpiretime.equals("")) {
            // A 30-character value keeps its first 23 characters, date through milliseconds, plus
            // "Z". The result is 24 characters, so the 20-character check below does not replace
            // the pattern.
            if (tokenizedexpiretime.length() == 30) {
                tokenizedexpiretime = tokenizedexpiretime.substring(0, 23) + "Z";
                df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            }

            // Twenty characters match the pattern without milliseconds, which is 19 characters
            // plus the literal Z.
            if (tokenizedexpiretime.length() == 20) {
                df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
            }

            // only the two lengths above have a known format
            if (df == null) {
                return null;
            }

            Date result1 = null;
            try {
                result1 = df.parse(tokenizedexpiretime);

                // result2 starts as the current instant and is replaced only when the
                // ZonedDateTime text parses; after a ParseException the calendar value is kept.
                Calendar now = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                final long timeInMillis = now.getTimeInMillis();
                Date result2 = new Date(timeInMillis);

                final DateFormat df1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");

                try {
                    result2 = df1.parse(ZonedDateTime.now(ZoneId.of("UTC")).toString());
                } catch (ParseException e) {
                    Log.i("DATE_PARSE_ERR", e.toString());
                }

                // An expiry at or before now skips this block, so the method falls through to
                // null.
                if (result2.before(result1)) {
                    final long diff = result1.getTime() - result2.getTime();

                    // A day is 86,400,000 ms and an hour 3,600,000 ms. diff = 90,000,000 gives 1
                    // day and 1 hour, so "1 day(s)"; diff = 7,200,000 gives "2 hour(s)"; diff =
                    // 1,800,000 gives 0 hours, so "Meanwhile.".
                    final long days = diff / (24 * 60 * 60 * 1000);
                    final long hours = (diff % (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);
                    if (days != 0 || hours > 24) {
                        return days + " day(s)";
                    } else {
                        if (hours > 0) {
                            return hours + " hour(s)";
                        } else {
                            return "Meanwhile.";
                        }
                    }
                }
            } catch (ParseException e) {
            }
        }

        return null;
    }

    /**
     * Expects the stored expiry as "yyyy-MM-dd HH:mm:ss", a different format from the ISO-style
     * values getTokenRemainingTime reads. onSuccess(true) means AppUtils.getLastUpdateDate() is
     * before the expiry; an equal or later date gives "expired token", and other formats give
     * "parse error".
     */
    public static void checkTokenExpiry(Context context, String token, ResultCallback callback) {
        String tokenizedexpiretime = UserPrefs.getTokenizedExpireTime(context.getApplicationContext());
        if (tokenizedexpiretime == null
                || tokenizedexpiretime.equals("")) {
            callback.onError(new Exception("empty token"));
            return;
        }

        DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        Date result1 = null;
        try {
            result1 = simpleDateFormat.parse(tokenizedexpiretime);
            Date result2 = AppUtils.getLastUpdateDate();

            if (result2.before(result1)) {
                callback.onSuccess(true);
            } else {
                callback.onError(new Exception("expired token"));
            }
        } catch (ParseException e) {
            callback.onError(new Exception("parse error"));
        }
    }

    /**
     * Posts token, user_id and os_id to the token/validate endpoint. onSuccess(true) means a new
     * token was stored, onSuccess(false) means the server answered 498, and onError covers bad or
     * empty replies and failures that remain at attempt 3. Callers pass the attempt number, and
     * retries raise it by one.
     */
    public static void validateToken(final Context context, final String token, final ResultCallback callback, int count) {
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("token", token);
            jsonBody.put("user_id", UserPrefs.getGhostId(context.getApplicationContext()));
            jsonBody.put("os_id", UserPrefs.getAndroidDeviceId(context.getApplicationContext()));
        } catch (JSONException e) {
            // A failed put is only printed, and the request is still sent with the keys set before
            // it.
            e.printStackTrace();
        }

        final String requestBody = jsonBody.toString();

        TlsHttpStack httpStack = AppUtils.createTls13SocketFactory();
        RequestQueue requestQueue = httpStack != null ? Volley.newRequestQueue(context, httpStack) : Volley.newRequestQueue(context);

        // The endpoint URL is the prefix from AppUtils.getDeviceId plus the path.
        String authority = AppUtils.getDeviceId(context.getApplicationContext()) + "/token/validate";

        requestQueue.add(new StringRequest(
                1,
                authority,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        // Each attempt has its own queue, which is stopped once its single
                        // response arrives; a retry builds a new one.
                        requestQueue.stop();
                        handleResponse((String) response);
                    }

                    public void handleResponse(String response) {
                        if (response != null) {
                            Gson gson = new Gson();
                            // Gson parse errors are reported as "parse error".
                            TokenResp tokenResp = null;
                            try {
                                // Malformed JSON leaves tokenResp null and is reported below as
                                // "parse error".
                                tokenResp = gson.fromJson(response, TokenResp.class);
                            } catch (JsonSyntaxException e) {
                            }
                            // The message is compared after lowercasing, so "OK" and "Ok" are
                            // accepted.
                            if (tokenResp != null
                                    && tokenResp.getMessage() != null
                                    && tokenResp.getMessage().toLowerCase().equals("ok")) {
                                TokenContainer tc = tokenResp.getTokenContainer();

                                if (tc != null && tc.getToken() != null) {
                                    Token t = tc.getTokenObject();
                                    // The token string, its id and its expiry are stored together.
                                    // The expiry is what getTokenRemainingTime and
                                    // checkTokenExpiry read later.
                                    UserPrefs.setAccessToken(context.getApplicationContext(), tc.getToken());
                                    UserPrefs.setTokenizedId(context.getApplicationContext(), t.getId());
                                    UserPrefs.setTokenizedExpireTime(context.getApplicationContext(), t.getExpireDate());

                                    // During the trial period, AppUtils.isWithinTrialPeriod makes
                                    // a successful validation also set the test flag.
                                    if (AppUtils.isWithinTrialPeriod(context.getApplicationContext())) {
                                        UserPrefs.setTestVaranoyan(context.getApplicationContext(), true);
                                    }

                                    callback.onSuccess(true);
                                } else {
                                    callback.onError(new Exception("empty token container"));
                                }
                            } else {
                                callback.onError(new Exception("parse error"));
                            }
                        } else {
                            // A null body is logged as an endpoint error with code 7005 before the
                            // callback hears of it.
                            EventLogger.logEndpointError(context.getApplicationContext(), 7005, new Exception("Null response"), "config");
                            callback.onError(new Exception("empty response"));
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        requestQueue.stop();
                        // Status 498 is reported as a normal result, onSuccess(false), and is not
                        // retried.
                        if (error != null
                                && error.networkResponse != null
                                && error.networkResponse.statusCode == 498) {
                            callback.onSuccess(false);
                        } else {
                            // Starting from count 0, failures retry after 200 ms (count 1), 400 ms
                            // (count 2) and 600 ms (count 3). A failure at count 3 logs the HTTP
                            // status, or 0 when there was no response, and ends with "socket
                            // error". The chain stops only when count equals exactly 3.
                            if (count == 3) {
                                int statusCode = error != null && error.networkResponse != null ? error.networkResponse.statusCode : 0;
                                EventLogger.logHttpError(context.getApplicationContext(), statusCode, 7003, error, "config");

                                callback.onError(new Exception("socket error"));
                            } else {
                                int finalCount = count;

                                int delay = 200;

                                // The delay grows linearly with each attempt, 200 ms times the
                                // next attempt number, and the retry goes through the class-wide
                                // handler.
                                handler.postDelayed(() -> retry(context, token, callback, (finalCount + 1)), (delay * (finalCount + 1)));
                            }
                        }
                    }

                    private static void retry(Context context, String token, ResultCallback callback, int finalCount) {
                        validateToken(context, token, callback, finalCount);
                    }
                }
        ) {
            @Override
            public Map<String, String> getHeaders() {
                // Built when Volley sends the attempt, so a retry carries whatever access token is
                // stored by then.
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                String accessToken = UserPrefs.getAccessToken(context.getApplicationContext());

                if (!accessToken.equals("")) {
                    headers.put("Authorization", "Bearer " + accessToken);
                }

                return headers;
            }

            @Override
            public byte[] getBody() {
                try {
                    return requestBody == null ? null : requestBody.getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    // An encoding failure is logged with code 7100, and the request is then sent
                    // with no body.
                    EventLogger.logExceptionWithStack(context, uee);
                    return null;
                }
            }
        }.setRetryPolicy(AppUtils.getRetryPolicy()));
    }


    /**
     * Does the same as validateToken against the token/gvalidate endpoint, except that on success
     * only the access token is stored; its id and expiry in UserPrefs stay as they were.
     */
    public static void validateGvToken(final Context context, final String token, final ResultCallback callback, int count) {
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("token", token);
            jsonBody.put("user_id", UserPrefs.getGhostId(context.getApplicationContext()));
            jsonBody.put("os_id", UserPrefs.getAndroidDeviceId(context.getApplicationContext()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        final String requestBody = jsonBody.toString();

        TlsHttpStack httpStack = AppUtils.createTls13SocketFactory();
        RequestQueue requestQueue = httpStack != null ? Volley.newRequestQueue(context, httpStack) : Volley.newRequestQueue(context);

        String authority = AppUtils.getDeviceId(context.getApplicationContext()) + "/token/gvalidate";

        requestQueue.add(new StringRequest(
                1,
                authority,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        requestQueue.stop();
                        handleResponse((String) response);
                    }

                    public void handleResponse(String response) {
                        if (response != null) {
                            Gson gson = new Gson();
                            TokenResp tokenResp = null;
                            try {
                                tokenResp = gson.fromJson(response, TokenResp.class);
                            } catch (JsonSyntaxException e) {
                            }
                            if (tokenResp != null
                                    && tokenResp.getMessage() != null
                                    && tokenResp.getMessage().toLowerCase().equals("ok")) {
                                TokenContainer tc = tokenResp.getTokenContainer();

                                if (tc != null && tc.getToken() != null) {
                                    // Only the access token changes, so getTokenRemainingTime
                                    // keeps reporting the expiry saved by an earlier
                                    // validateToken.
                                    UserPrefs.setAccessToken(context.getApplicationContext(), tc.getToken());

                                    if (AppUtils.isWithinTrialPeriod(context.getApplicationContext())) {
                                        UserPrefs.setTestVaranoyan(context.getApplicationContext(), true);
                                    }

                                    callback.onSuccess(true);
                                } else {
                                    callback.onError(new Exception("empty token container"));
                                }
                            } else {
                                callback.onError(new Exception("parse error"));
                            }
                        } else {
                            EventLogger.logEndpointError(context.getApplicationContext(), 7005, new Exception("Null response"), "config");
                            callback.onError(new Exception("empty response"));
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        requestQueue.stop();
                        if (error != null
                                && error.networkResponse != null
                                && error.networkResponse.statusCode == 498) {
                            callback.onSuccess(false);
                        } else {
                            // Retries follow the same timing as validateToken but call
                            // validateGvToken again, so a retry never switches endpoints.
                            if (count == 3) {
                                int statusCode = error != null && error.networkResponse != null ? error.networkResponse.statusCode : 0;
                                EventLogger.logHttpError(context.getApplicationContext(), statusCode, 7003, error, "config");

                                callback.onError(new Exception("socket error"));
                            } else {
                                int finalCount = count;

                                int delay = 200;

                                handler.postDelayed(() -> retry(context, token, callback, (finalCount + 1)), (delay * (finalCount + 1)));
                            }
                        }
                    }

                    private static void retry(Context context, String token, ResultCallback callback, int finalCount) {
                        validateGvToken(context, token, callback, finalCount);
                    }
                }
        ) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                String accessToken = UserPrefs.getAccessToken(context.getApplicationContext());

                if (!accessToken.equals("")) {
                    headers.put("Authorization", "Bearer " + accessToken);
                }

                return headers;
            }

            @Override
            public byte[] getBody() {
                try {
                    return requestBody == null ? null : requestBody.getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    EventLogger.logExceptionWithStack(context, uee);
                    return null;
                }
            }
        }.setRetryPolicy(AppUtils.getRetryPolicy()));
    }
}
