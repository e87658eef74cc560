/*
 * Picks the fastest proxy config for a server group in rounds. Each round posts a request for
 * encrypted configs and decrypts them into lines. It imports the lines into XrayManager under keys
 * B0, B1 and so on, then collects pings through updatePing while a countdown runs. selectBest can
 * end a round early once a config meets the desired ping; otherwise the round ends when every
 * config has answered or time runs out. A successful round caches the positive-ping configs,
 * fastest first, while other rounds fetch again; getBestServer serves the cache or waits on a
 * second timer that polls the shared fetching, allTried and socketFailed flags.
 */
package com.zalmedor.greennet.helpers;

import android.content.Context;
import android.os.CountDownTimer;

import com.zalmedor.greennet.callback.ResultCallback;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.zalmedor.greennet.model.XrayConfigPing;
import app.helpers.TlsHttpStack;
import xray.ConfigStorage;
import xray.XrayManager;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServerPinger {
    /**
     * Keyed by the B<index> name given in processServerList. A ping of 0 means no reply yet, and
     * -1 marks a config dropped by selectBest.
     */
    private HashMap pingsByName = new HashMap<>();
    /**
     * Configs with a positive ping, sorted lowest first after a successful round; element 0 is
     * what callers receive.
     */
    private List sortedPings = new ArrayList<>();
    /**
     * Names of configs that failed a round, sent to the server as excludedServers on later
     * requests; reset does not clear it.
     */
    private List excludedServers = new ArrayList<>();

    /**
     * Group whose results are cached; it starts at 0, so a first call with group 0 takes the
     * same-group branches.
     */
    private int groupId;
    /**
     * True from loadServers until a round stores its results, the request fails or the server
     * returns no configs.
     */
    private boolean fetching;
    /**
     * Set when the server returns empty encrypted data; the stuck timer then reports that all
     * servers were tried.
     */
    private boolean allTried;
    /**
     * Set when the config request fails on the network or while parsing the reply.
     */
    private boolean socketFailed;
    /**
     * Gates updatePing, so pings arriving after the countdown is cancelled or finished are
     * dropped.
     */
    private boolean pinging;
    private Context context;
    private CountDownTimer pingTimer;

    private RequestQueue requestQueue;
    /**
     * Shared instance, created lazily by getInstance.
     */
    public static ServerPinger instance = null;
    /**
     * End time of the last successful round; cached results older than two minutes trigger a new
     * fetch.
     */
    private long lastUpdateTime;
    /**
     * Polls round state for a getBestServer caller and gives up after the configured waiting time.
     */
    private CountDownTimer stuckTimer;
    public ServerPinger(Context context) {
        this.context = context;
        // Uses the TLS stack from AppUtils when it returns one and falls back to Volley's default
        // stack when it returns null.
        TlsHttpStack tlsHttpStack = AppUtils.createTls13SocketFactory();
        if (tlsHttpStack != null)
            requestQueue = Volley.newRequestQueue(context, tlsHttpStack);
        else
            requestQueue = Volley.newRequestQueue(this.context);
    }

    /**
     * True when every tracked config has a non-zero ping, with -1 counted as answered. An empty
     * map also yields true, since both counts are 0.
     */
    private boolean allPingsReceived() {
        int cnt = pingsByName.size();
        int recvCnt = 0;
        Iterator it = pingsByName.values().iterator();
        while (it.hasNext()) {
            XrayConfigPing xrayConfig = (XrayConfigPing)it.next();
            if (xrayConfig.getPing() != 0L)
                recvCnt++;
        }
        if (cnt == recvCnt)
            return true;

        return false;
    }

    /**
     * The context passed on the first call is the one kept; contexts passed on later calls are
     * ignored.
     */
    public static ServerPinger getInstance(Context context) {
        if (instance != null)
            return instance;
        else {
            instance = new ServerPinger(context);

            return instance;
        }
    }

    /**
     * Decides whether the round can stop. Only at elapsed seconds that are a positive multiple of
     * incr, from check number chooserFirstCheckTime on, it looks for a non-zero ping at or below
     * desiredPingTime; if one is found, the lowest wins and every other entry gets -1. In every
     * other case it stops only when all pings are in. Example: with incr 10, first check 2 and
     * desired 300, nothing is chosen at 10 s; at 20 s pings 250 and 180 qualify and the 180 config
     * is kept.
     */
    private boolean selectBest(final int checkTimes, final int chooserFirstCheckTime, final int desiredPingTime, final int incr, final int time, final int total) {
		boolean quit = false;
        if (time != 0 && time % incr == 0) {
			if (time / incr >= chooserFirstCheckTime) {
				List desiredResults = new ArrayList<>();
                Iterator it = pingsByName.values().iterator();
                while (it.hasNext()) {
                    XrayConfigPing vpnConfigPing = (XrayConfigPing)it.next();
                    long ping = vpnConfigPing.getPing();
                    if (ping != 0L) {
                        if (ping <= desiredPingTime) {
                            desiredResults.add(vpnConfigPing);
                        }
                    }
                }
				if (!desiredResults.isEmpty()) {
                    // Ascending by ping, so index 0 is the fastest qualifying config.
                    Collections.sort(desiredResults, new Comparator<XrayConfigPing>() {
                        @Override
                        public int compare(XrayConfigPing ping1, XrayConfigPing ping2) {
                            if (ping2.getPing() > ping1.getPing()) {
                                return -1;
                            } else if (ping2.getPing() < ping1.getPing()) {
                                return 1;
                            } else {
                                return 0;
                            }
                        }
                    });

					String chosenName = ((XrayConfigPing)(desiredResults.get(0))).getName();
                    quit = true;
                    // every config except the chosen one is marked as failed
                    Iterator it2 = pingsByName.entrySet().iterator();
                    while (it2.hasNext()) {
                        Map.Entry pair2 = (Map.Entry)it2.next();
                        if (!((String)pair2.getKey()).equals(chosenName)) {
                            ((XrayConfigPing)pingsByName.get(pair2.getKey())).setPing(-1L);
                        }
                    }
				} else {
					quit = allPingsReceived();
				}
			} else {
				quit = allPingsReceived();
			}
		} else {
			quit = allPingsReceived();
		}
        return quit;
	}

    /**
     * Runs one round's countdown, lasting the config count times the per-config multiplier in
     * milliseconds and ticking every 500 ms. Each tick turns the remaining time into elapsed whole
     * seconds and asks selectBest whether to stop; an early stop reports true. onFinish makes one
     * last check at the full duration and reports its outcome.
     */
    private void startPingCountdown(final ResultCallback watcher) {
        // Only one countdown runs at a time, so an older one is cancelled first.
        if (pingTimer != null) {
            pingTimer.cancel();
            pingTimer = null;
        }

		final int multTimer = UserPrefs.getTimeMultiplierPerConfig(context.getApplicationContext());
		final int total = pingsByName.size() * multTimer;
		final int checkTimes = UserPrefs.getXrayChooserCheckTimes(context.getApplicationContext());
		// total is in milliseconds while time is in seconds, so incr is taken in seconds. Example:
		// 10 configs times 3000 ms over 3 checks gives incr 10, compared against elapsed seconds.
		final int incr = Math.max(1, (int)Math.round(total / 1000.0 / checkTimes));
		final int chooserFirstCheckTime = UserPrefs.getXrayChooserFirstCheckTime(context.getApplicationContext());
		final int desiredPingTime = UserPrefs.getXrayChooserDesiredPingTime(context.getApplicationContext());
        pingTimer = new CountDownTimer(total, 500) {
            @Override
            public void onTick(long millis) {
                // Remaining whole seconds, rounded down: with total 30000 and 19500 ms left, time
                // is 19 and elapsed becomes 30 - 19 = 11.
                int time = (int)((millis / 1000)
                );
                boolean quit = selectBest(checkTimes, chooserFirstCheckTime, desiredPingTime, incr, total / 1000 - time, total);
                if (quit) {
                    // Cancelling also clears pinging, so late pings cannot change the results read
                    // in the callback.
                    cancelPingTimer();
                    watcher.onResult(true);
                }
            }

            @Override
            public void onFinish() {
                pinging = false;
                boolean quit = false;
                cancelPingTimer();

                quit = selectBest(checkTimes,  chooserFirstCheckTime, desiredPingTime, incr, total / 1000, total);
                if (quit) {
                    watcher.onResult(true);
                } else {
                    watcher.onResult(false);
                }
            }
        }.start();
        // Set after start so that updatePing accepts pings for this round.
        pinging = true;
    }


    private void cancelStuckTimer() {
        if (stuckTimer != null) {
            stuckTimer.cancel();
            stuckTimer = null;
        }
    }

    /**
     * Clears pinging together with the timer, but only when a timer exists.
     */
    private void cancelPingTimer() {
        if (pingTimer != null) {
            pinging = false;
            pingTimer.cancel();
            pingTimer = null;
        }
    }

    private void clearSortedPings() {
        if (sortedPings != null) {
            sortedPings.clear();
        }
    }

    private void clearPings() {
        if (pingsByName != null) {
            pingsByName.clear();
        }
    }

    /**
     * Posts the group id, a protocol tag, the wanted config count and any excluded names as JSON,
     * then decrypts the reply into newline-separated configs. The watcher gets a config string,
     * null when the encrypted data is empty, or an error for a bad reply or a network failure.
     */
    private void requestBestConfigs(final ResultCallback watcher) {
        JSONObject json = new JSONObject();
        try {
            // The current group's id must parse as an integer; otherwise Integer.parseInt throws a
            // NumberFormatException, which this JSONException catch does not handle.
            json.put("groupId", Integer.parseInt(AppUtils.getCurrentGroup(context.getApplicationContext()).getId()));
            json.put("serverProtocol", "V2R");
            int serversLen = UserPrefs.getSmartConfigsLength(context.getApplicationContext());
            json.put("serversLen", serversLen);
            if (excludedServers != null && !excludedServers.isEmpty()) {
                JSONArray jsArr = new JSONArray();
                for (int ii = 0; ii < excludedServers.size(); ii++) {
                    jsArr.put(excludedServers.get(ii));
                }
                json.put("excludedServers", jsArr);
            }
        } catch (JSONException e) {
            watcher.onError(e);
        }
        final String reqBody = json.toString();

        final String url = AppUtils.getDeviceId(context.getApplicationContext()) + "/servers/getbestconfigs";
        Response.Listener responseListener = new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                parseResponse((String)response);
            }

            public void parseResponse(String response) {
                String allConfigs = "";
                try {
                    JSONObject json = new JSONObject(response);

                    // Any reply whose message is not "ok" is reported to the watcher as an error.
                    if (response != null && !response.equals("")) {
                        // getString throws when m is missing, which lands in the catch below as a
                        // response error.
                        String message = json.getString("m").toLowerCase();
                        if (message.equals("ok")) {
                            JSONObject json1 = json.getJSONObject("d");
                            String iv = json1.getString("iv");
                            String encryptedData = json1.getString("encryptedData");
                            String decrKey = AppUtils.getHelperValue();
                            if (encryptedData != null && !encryptedData.equals("")) {
                                String decrptedData = AppUtils.decryptAes(encryptedData, decrKey, iv);
                                // Turns literal backslash-n pairs in the decrypted text into real
                                // newlines so that the line split below works.
                                decrptedData = decrptedData.replaceAll("\\\\n", "\n");

                                // each entry carries its config on the fourth line, closed by a quote
                                String[] parts = decrptedData.split(",\"");
                                for (int ii = 0; ii < parts.length; ii++) {
                                    String config = parts[ii].split("\n")[3];
                                    config = config.substring(0, config.lastIndexOf("\""));
                                    // Entries are joined with single newlines and no trailing one,
                                    // so three parts give three lines with two separators.
                                    allConfigs += config;
                                    if (parts.length != 1 && ii != parts.length - 1)
                                        allConfigs += "\n";
                                }
                                watcher.onResult(allConfigs);
                            } else {
                                // Empty encrypted data is passed on as null, which loadServers
                                // treats as all servers tried.
                                watcher.onResult(null);
                            }
                        } else {
                            watcher.onError(new Exception("response error"));
                        }
                    }
                } catch (Exception e2) {
                    watcher.onError(new Exception("response error"));
                }
            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Any Volley failure is reported as a socket error, which loadServers turns into
                // socketFailed.
                watcher.onError(new Exception("socket error"));
            }
        };

        final StringRequest request = new StringRequest(Request.Method.POST, url, responseListener, errorListener) {
            @Override
            public byte[] getBody() {
                try {
                    return reqBody == null ? null : reqBody.getBytes("utf-8");
                } catch (UnsupportedEncodingException e) {
                    EventLogger.logExceptionWithStack(context.getApplicationContext(), e);
                    return null;
                }
            }

            @Override
            public Map getHeaders() {
                Map headers = new HashMap();
                headers.put("Content-Type", "application/json");
                String token = UserPrefs.getAccessToken(context.getApplicationContext());
                // An empty token sends no Authorization header.
                if (!token.equals("")) {
                    headers.put("Authorization", "Bearer " + token);
                }
                return headers;
            }
        };
        // The application-context tag lets reset and getBestServer drop this request through
        // cancelAll with the same tag.
        request.setTag(context.getApplicationContext());
        requestQueue.add(request.setRetryPolicy(AppUtils.getRetryPolicy()));
    }

    /**
     * Receives measured pings. It ignores them unless a countdown is running, and ignores names
     * that are not in the current round.
     */
    public void updatePing(String configName, Long ping) {
        if (pingsByName == null || !pinging)
            return;
        XrayConfigPing vpnConfigPing = (XrayConfigPing)pingsByName.get(configName);
        if (vpnConfigPing != null) {
            vpnConfigPing.setPing(ping);
        }
    }
    /**
     * Cancels pending requests, releases XrayManager, drops the current pings and both timers, and
     * clears the round flags; sortedPings and excludedServers are kept.
     */
    public void reset() {
        requestQueue.cancelAll(context.getApplicationContext());
        XrayManager.INSTANCE.release(context);

        clearPings();
        cancelPingTimer();

        fetching = false;
        allTried = false;
        socketFailed = false;
        cancelStuckTimer();
    }
    /**
     * Delivers the best config through callback. A new group discards round state and starts over.
     * For the same group, a null callback only starts a fetch when none is running, and a running
     * fetch or an empty cache waits on a round. A cache older than two minutes is refreshed, and a
     * fresh cache is returned at once.
     */
    public void getBestServer(int groupId, final ResultCallback callback) {
        boolean restartStuckTimer = true;
		if (this.groupId != groupId) {
            requestQueue.cancelAll(context.getApplicationContext());
            cancelPingTimer();

            clearPings();
            XrayManager.INSTANCE.release(context);
            fetching = false;
            allTried = false;
            socketFailed = false;
            this.groupId = groupId;
        } else if (callback == null) {
            restartStuckTimer = false;
        } else if (fetching) {

        } else if (sortedPings == null || sortedPings.isEmpty()) {

        } else if (System.currentTimeMillis() - lastUpdateTime > 2 * 60 * 1000) {
            // the cached result is older than two minutes
            restartStuckTimer = true;
        } else {
			callback.onResult(sortedPings.get(0));
			return;
        }
        // Skipped while a round is running, so waiting callers share that round's result.
        if (!fetching) {
            loadServers();
        }
        if (callback != null && restartStuckTimer) {
            if (stuckTimer != null) {
                stuckTimer.cancel();
                stuckTimer = null;
            }
            final int waitingTime = UserPrefs.getXrayChooserEachRoundWaitingTime(context.getApplicationContext());
            // On the first tick after fetching clears, it reports either the cached best or the
            // flag that ended the fetch. onFinish reports a timeout if the fetch is still running.
            stuckTimer = new CountDownTimer(waitingTime, 500) {
                @Override
                public void onTick(long millis) {
                    if (fetching)
                        return;
                    else if (allTried) {
                        reset();
                        callback.onError(new Exception("tried all servers"));
                    } else if (socketFailed) {
                        reset();
                        callback.onError(new Exception("socket error"));
                    } else {
                        // Reached only with fetching false and neither flag set, which happens
                        // after a round stores sortedPings.
                        callback.onResult(sortedPings.get(0));
                        cancelStuckTimer();
                    }
                }

                @Override
                public void onFinish() {
                    reset();
                    callback.onError(new Exception("stucked"));
                }
            }.start();
        }
    }

    /**
     * Starts a new round by clearing old pings and cached results, then requests configs. Errors
     * set socketFailed, null sets allTried, and a config string goes on to processServerList.
     */
    public void loadServers() {
        if (pingsByName != null) {
            clearPings();
        }
        if (sortedPings != null) {
            clearSortedPings();
        }

        fetching = true;
        requestBestConfigs(new ResultCallback() {
            public void onError(Exception ex) {
                socketFailed = true;
                fetching = false;
            }
            public void onResult(Object result) {
                handleServerList((String)result);
            }
            public void handleServerList(String configs) {
                if (configs != null) {
                    processServerList(configs);
                } else {
                    allTried = true;
                    fetching = false;
                }
            }
        });
    }
    /**
     * Imports the configs, tracks each line as B plus its index, starts pinging with this pinger
     * as receiver and runs the countdown. Example: three lines become B0, B1 and B2; if selectBest
     * picks B1, the other two get -1, so only B1 is cached and B0 and B2 are excluded. If no ping
     * is positive or the countdown fails, XrayManager is released and a new round is fetched.
     */
    public void processServerList(String configs) {
        XrayManager.INSTANCE.importConfigs(configs, "", false);

        String data[] = configs.split("\n");
        String guidArr[] = new String[data.length];

        for (int i = 0; i < data.length; i++) {
            String config = data[i];
            String guid = "B" + i;
            guidArr[i] = guid;
            XrayConfigPing vpnConfigPing = new XrayConfigPing(guid, config, guid);
            pingsByName.put(guid, vpnConfigPing);
        }
        XrayManager.INSTANCE.startPinging(context, guidArr, this);
        startPingCountdown(new ResultCallback() {
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onResult(Object o) {
                boolean success = (boolean)o;
                handlePingResult(success);
            }
            public void handlePingResult(boolean success) {
                XrayManager vpnManager = XrayManager.INSTANCE;
                vpnManager.stopPinging(context);
                if (success) {
                    sortedPings.clear();
                    String tag = "";
                    int ii = 0;
                    Iterator it = pingsByName.entrySet().iterator();
                    while (it.hasNext()) {
                        Map.Entry pair = (Map.Entry)it.next();
                        XrayConfigPing vpnConfigPing = (XrayConfigPing)pair.getValue();
                        long ping = vpnConfigPing.getPing();
                        if (ping > 0) {
                            sortedPings.add(vpnConfigPing);
                        } else {
                            excludedServers.add(vpnConfigPing.getName());
                        }
                        // Removes the tags B0 up to the entry count minus one from ConfigStorage,
                        // matching the names made above because both loops count the same entries.
                        tag = "B" + ii;
                        ConfigStorage.INSTANCE.removeConfig(tag);
                        ii++;
                    }
                    clearPings();
                    // No positive ping means the whole batch failed; those names are now excluded,
                    // so the next request asks for other configs.
                    if (sortedPings.size() > 0) {
                        Collections.sort(sortedPings, new Comparator<XrayConfigPing>() {
                            @Override
                            public int compare(XrayConfigPing ping1, XrayConfigPing ping2) {
                                if (ping2.getPing() > ping1.getPing()) {
                                    return -1;
                                } else if (ping2.getPing() < ping1.getPing()) {
                                    return 1;
                                } else {
                                    return 0;
                                }
                            }
                        });

                        // Clearing fetching here lets the stuck timer deliver sortedPings.get(0).
                        fetching = false;
                        lastUpdateTime = System.currentTimeMillis();
                    } else {
                        XrayManager.INSTANCE.release(context);
                        clearPings();
                        clearSortedPings();

                        loadServers();
                    }
                } else {
                    // The countdown ended without a choice or full replies; configs are released
                    // and a new round starts without new exclusions.
                    vpnManager.release(context);

                    clearPings();
                    clearSortedPings();

                    loadServers();
                }
            }
        });
    }
}
