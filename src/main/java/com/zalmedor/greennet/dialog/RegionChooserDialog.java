/*
 * Dialog that loads server groups from the API, filters and orders them, and passes the user's
 * pick to the host's RegionPickListener. onViewCreated sets up the RecyclerView with this dialog
 * as the adapter's listener and starts loadGroups, which sends a token-authorized request to
 * /servers/getgroups. A good reply goes through parseGroups and reaches the adapter on the UI
 * thread. A 401 reply fetches a new access token once via fetchAccessToken, stores it and reloads,
 * while other failures post H1() to the UI thread. Adapter callbacks either report the chosen
 * ServerItem or open PremiumActivity.
 */
package com.zalmedor.greennet.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalmedor.greennet.R;
import com.zalmedor.greennet.activity.PremiumActivity;
import com.zalmedor.greennet.adapter.RegionListAdapter;
import com.zalmedor.greennet.helpers.ApiConfig;
import com.zalmedor.greennet.helpers.AppConfig;
import com.zalmedor.greennet.helpers.EventLogger;

import request.HttpError;
import request.HttpQueue;
import request.HttpResponse;

import requesttools.HttpQueues;
import requesttools.TextRequest;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.zalmedor.greennet.callback.ResultCallback;

import httpclient.ContentType;
import httpclient.ServerChecker;

import com.zalmedor.greennet.error.CodedException;

import enums.GroupStatus;
import enums.ServiceType;

import model.ServerItem;

public class RegionChooserDialog extends DialogFragment implements RegionListAdapter.RegionSelectListener {

    public static final String TAG = RegionChooserDialog.class.getSimpleName();
    public static final ContentType JSON_MEDIA_TYPE
            = ContentType.parse("application/json; charset=utf-8");
    /**
     * Counts token refreshes for the current load; any reply that reaches onResponse resets it,
     * and the 401 branch allows one refresh while it is 0.
     */
    int retryCount = 0;
    int pingCount = 0;
    int timeoutMs = 0;
    int maxAttempts = 0;
    int lastErrorCode = 0;
    int connectCount = 0;
    int failureCount = 0;
    int lastStatus = 0;

    /**
     * Posts the device-token body to /access/getaccessbydevicetoken and reports the token through
     * onSuccess or the failure through onError.
     */
    private void fetchAccessToken(ResultCallback<String> apiCallback) {
        String acctokenApi = ApiConfig.getApiUrl(A()) + "/access/getaccessbydevicetoken";

        String requestBody = "";
        try {
            requestBody = ApiConfig.buildDeviceTokenBody(A());
        } catch (JSONException ex) {
            EventLogger.reportJsonError(A(), 7001, JSONObject.class.getCanonicalName(), ex);
            apiCallback.onError(ex);
            return;
        }

        // Copied into a final local so the anonymous request's getBody can capture it.
        final String requestBodyFinal = requestBody;

        // Each call builds its own queue through HttpQueues.newQueue.
        HttpQueue requestQueue = HttpQueues.newQueue(A());

        TextRequest acctokenRequest = new TextRequest(1,
                acctokenApi, new HttpResponse.Listener<String>() {
            @Override
            public void onResponse(String s) {
                ApiConfig.log("NIMAV_API_ACCTOK_TOKEN_RS", "Called", 7, false);
                String accessToken = "";

                try {
                    JSONObject accessTokenObj = new JSONObject(s);
                    // A reply is good only when "m" equals "ok" ignoring case and "d.token" is
                    // non-empty; for example {"m":"OK","d":{"token":"abc"}} yields "abc".
                    if (accessTokenObj.getString("m").toLowerCase().equals("ok")) {
                        accessToken = accessTokenObj.getJSONObject("d").getString("token");

                        if (accessToken == null || accessToken.equals("")) {
                            CodedException apiException = new CodedException("token doesn't exist", 3);
                            EventLogger.reportApiError(A(), 7006, apiException, "getaccessbydevicetoken");
                            throw apiException;
                        } else {
                            apiCallback.onSuccess(accessToken);
                            return;
                        }
                    } else {
                        CodedException apiException = new CodedException("RegionChooserDialog ~ Response was not ok - message: " +
                                (accessTokenObj.getString("m") != null ? accessTokenObj.getString("m") : "empty"), 2);
                        EventLogger.reportApiError(A(), 7004, apiException, "getaccessbydevicetoken");
                        throw apiException;
                    }
                } catch (Exception ex) {
                    // Coded exceptions were already reported before being thrown, so only JSON
                    // errors get an extra report here before onError.
                    if (ex instanceof JSONException) {
                        EventLogger.reportJsonError(A(), 7002, JSONObject.class.getCanonicalName(), ex);
                    }

                    apiCallback.onError(ex);
                }
            }
        }, new HttpResponse.ErrorListener() {
            @Override
            public void onErrorResponse(HttpError volleyError) {
                int statusCode = 0;
                // The status stays 0 when there is no error object or no response on it.
                if (volleyError != null && volleyError.response != null) {
                    statusCode =  volleyError.response.statusCode;
                }
                CodedException apiException = new CodedException("RegionChooserDialog ~ SocketError Happened - message: "
                        + ((volleyError != null) ? volleyError.toString() : ""), 4);
                apiException.setStatusCode(statusCode);
                EventLogger.reportHttpError(A(), statusCode, 7003, apiException, "getaccessbydevicetoken");
                apiCallback.onError(apiException);
            }
        })
        {
            @Override
            public byte[] getBody() {
                try {
                    // The body is sent as UTF-8 bytes; if encoding fails, the error is logged and
                    // null is returned.
                    return requestBodyFinal == null ? null : requestBodyFinal.getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    EventLogger.reportError(RegionChooserDialog.this.A(), uee);
                    return null;
                }
            }

            @Override
            public Map<String, String> getHeaders() {
                // Only the content type is set; this request carries no Authorization header.
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };

        ApiConfig.log("NIMAV_API_ACCTOK_TOKEN_RQ", "Called", 7, false);

        requestQueue.enqueue(acctokenRequest);
    }

    private void showRegions() {
        regionsProgressBar.setVisibility(View.GONE);
        regionsRecyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the spinner first; when t() is null nothing is sent and the spinner stays visible.
     */
    private void loadGroups() {
        showLoading();

        if (t() != null) {
            HttpQueue requestQueue = HttpQueues.newQueue(A());

            String groupApi = ApiConfig.getApiUrl(A().getApplicationContext()) + "/servers/getgroups";
            TextRequest getGroupsRequest = new TextRequest(0,
                    groupApi, new HttpResponse.Listener<String>() {
                private void dismissDialog() {
                    H1();
                }

                @Override
                public void onResponse(String response) {
                    ApiConfig.log("NIMAV_API_GET_GPS_RS", response, 7, false);
                    // Resetting here means a later load that gets a 401 may refresh the token
                    // again.
                    retryCount = 0;
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String message = jsonObject.getString("m");
                        if (message.toLowerCase().equals("ok")) {
                            JSONArray jsonArray = jsonObject.getJSONArray("d");
                            // An empty "d" array becomes code 3, while a missing one makes
                            // getJSONArray throw a JSONException.
                            if (jsonArray != null && jsonArray.length() > 0) {
                                parseGroups(jsonArray);
                                return;
                            }

                            CodedException apiException = new CodedException("Fetching GetGroups: content array is empty", 3);
                            throw apiException;
                        } else {
                            CodedException apiException = new CodedException("Fetching GetGroups: response was not ok " + message, 2);
                            throw apiException;
                        }
                    } catch (Exception ex) {
                        // Codes 2 and 3 each get their own report, JSON and other errors are
                        // reported separately, and all three routes then post dismissDialog when
                        // t() is non-null.
                        if (ex instanceof CodedException) {
                            CodedException apiException = (CodedException)ex;
                            switch(apiException.getCode()) {
                                case 2: {
                                    EventLogger.reportApiError(A(), 7004, apiException, "getgroups");
                                    break;
                                }
                                case 3: {
                                    EventLogger.reportApiError(A(), 7006, apiException, "getgroups");
                                    break;
                                }
                            }
                        } else if (ex instanceof JSONException) {
                            CodedException apiException = new CodedException("Fetching GetGroups: JSON Parse Error " + ex.toString(), 5);
                            EventLogger.reportJsonError(A(), 7002, JSONObject.class.getCanonicalName(), apiException);
                        } else {
                            EventLogger.reportUnknownError(A(), 7999, ex);

                            CodedException apiException = new CodedException("Fetching GetGroups: Unknown Error " + ex.toString(), 6);
                        }

                        if (t() != null) {
                            t().runOnUiThread(() -> dismissDialog());
                        }
                    }
                }
            }, new HttpResponse.ErrorListener() {
                private void dismissDialog() {
                    H1();
                }

                @Override
                public void onErrorResponse(HttpError volleyError) {
                    int statusCode = 0;
                    if (volleyError != null && volleyError.response != null) {
                        statusCode = volleyError.response.statusCode;
                    }

                    CodedException apiException = new CodedException("Fetching GetGroups: JSON Parse Error " + volleyError.toString(), 4);

                    // A 401 triggers one token refresh followed by a full reload; if the refresh
                    // fails the dialog closes. A reload that gets 401 again closes the dialog
                    // instead of refreshing once more.
                    if (statusCode == 401 && retryCount < 1) {
                        retryCount++;
                        EventLogger.reportHttpError(A(), statusCode, 7007, apiException, "getgroups");
                        // get access token and retry again
                        fetchAccessToken(new ResultCallback<String>() {
                            private void dismissDialog() {
                                H1();
                            }

                            @Override
                            public void onError(Exception error) {
                                if (t() != null) {
                                    t().runOnUiThread(() -> dismissDialog());
                                }
                            }

                            @Override
                            public void onSuccess(String accessToken) {
                                // The token is stored before reloading because the reload's
                                // getHeaders reads it from AppConfig.
                                AppConfig.setAccessToken(A(), accessToken);
                                loadGroups();
                            }
                        });
                    } else {
                        EventLogger.reportHttpError(A(), statusCode, 7003,  apiException, "getgroups");

                        if (t() != null) {
                            t().runOnUiThread(() -> dismissDialog());
                        }
                    }
                }
            })
            {
                @Override
                public Map<String, String> getHeaders() {
                    Map<String, String> headers = new HashMap<>();
                    headers.put("Content-Type", "application/json");
                    // The stored token is read each time headers are built; a non-empty "abc"
                    // yields "Bearer abc", and an empty one leaves the header out.
                    String accessToken = (AppConfig.getAccessToken(RegionChooserDialog.this.t().getApplicationContext()));
                    if (!accessToken.equals("")) {
                        headers.put("Authorization", "Bearer " + accessToken);
                    }
                    return headers;
                }
            };

            ApiConfig.log("NIMAV_API_GET_GPS_RQ", "Called", 7, false);
            requestQueue.enqueue(getGroupsRequest);
        }

    }

    @BindView(R.id.locations_list_rv)
    RecyclerView regionsRecyclerView;
    @BindView(R.id.regions_progress)
    ProgressBar regionsProgressBar;

    private RegionListAdapter adapter;
    Handler handler;
    @BindView(R.id.no_server)
    TextView noServerTv;
    private RegionPickListener listener;

    public static RegionChooserDialog newInstance() {
        RegionChooserDialog fragment = new RegionChooserDialog();
        Bundle args = new Bundle();
        fragment.v1(args);
        return fragment;
    }

    ServerChecker settings;

    /**
     * Turns the "d" array into ServerItems, skipping optimized groups, groups outside the current
     * protocol's two service types and unavailable groups, and setting the locked and full flags
     * on the rest. For non-premium users unlocked items are moved first, and the list is then
     * handed to the adapter on the UI thread.
     */
    private void parseGroups(JSONArray jsonArray) throws JSONException {
        List<ServerItem> items = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            String name = jsonObject.getString("groupName");
            String image = jsonObject.getString("image");
            String groupId = jsonObject.getString("groupId");
            // The value is read as a string and parsed; a non-numeric one throws
            // NumberFormatException, which loadGroups reports as an unknown error.
            int serviceAccessType = Integer.parseInt(jsonObject.getString("serviceAccessType"));

            // Only the text before the first comma is kept, so "Europe,1" becomes "Europe"; a name
            // without a comma is unchanged.
            String[] splitters = name.split(",");
            name = splitters[0];

            // Matching ignores case and surrounding spaces, so " Optimized Premium " is skipped
            // too.
            if (name.trim().toLowerCase().equals("optimized") || name.trim().toLowerCase().equals("optimized premium")) {
                continue;
            }

            //in case of v2ray ignore regular groups and vice versa
            if (AppConfig.getProtocol(A().getApplicationContext()).equals("ghost_v2ray")) {
                if (serviceAccessType != ServiceType.V2RAY_FREE.getValue() && serviceAccessType != ServiceType.V2RAY_PREMIUM.getValue()) {
                    continue;
                }
            } else {
                if (serviceAccessType != ServiceType.FREE.getValue() && serviceAccessType != ServiceType.PREMIUM.getValue()) {
                    continue;
                }
            }

            ServerItem serverItem = new ServerItem();
            serverItem.setImageUrl(image);
            serverItem.setName(name);
            serverItem.setGroupId(groupId);

            // For a non-premium user only the protocol's free type stays unlocked; for example
            // PREMIUM under a non-v2ray protocol is locked.
            if (!AppConfig.isPremium(A().getApplicationContext())) {
                int serviceAT = jsonObject.getInt("serviceAccessType");
                if (AppConfig.getProtocol(A().getApplicationContext()).equals("ghost_v2ray")) {
                    if (serviceAT == ServiceType.V2RAY_FREE.getValue()) {
                        serverItem.setLocked(false);
                    } else {
                        serverItem.setLocked(true);
                    }
                } else {
                    if (serviceAT == ServiceType.FREE.getValue()) {
                        serverItem.setLocked(false);
                    } else {
                        serverItem.setLocked(true);
                    }
                }

            } else {
                // user is premium -> neverlocked
                serverItem.setLocked(false);
            }

            // A status matching none of the three constants keeps the item without setting its
            // full flag.
            int groupStatus = jsonObject.getInt("groupStatus");

            serverItem.setIconUrl(image);

            // An unavailable group is dropped here even though its item was already built.
            if (groupStatus == GroupStatus.UNAVAILABLE.getValue()) {
                continue;
            } else if (groupStatus == GroupStatus.READY.getValue()) {
                serverItem.setFull(false);
            } else if (groupStatus == GroupStatus.FULL.getValue()) {
                serverItem.setFull(true);
            }

            items.add(serverItem);
        }

        // Boolean.compare puts false before true, so unlocked items come first, and the stable
        // sort keeps the server's order within each half.
        if (!AppConfig.isPremium(A().getApplicationContext())) {
            Collections.sort(items, new Comparator<ServerItem>() {
                @Override
                public int compare(ServerItem o1, ServerItem o2) {
                    int compareResult = Boolean.compare(o1.isLocked(), o2.isLocked());
                    return compareResult;
                }
            });
        }

        // View and adapter updates are posted through runOnUiThread; when t() is null the parsed
        // items are dropped and the spinner stays.
        Activity activity = t();
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adapter.updateList(items);
                    showRegions();
                }
            });
        }
    }

    private void showLoading() {
        regionsProgressBar.setVisibility(View.VISIBLE);
        regionsRecyclerView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        regionsRecyclerView.setHasFixedSize(true);
        regionsRecyclerView.setLayoutManager(new LinearLayoutManager(t()));
        // The adapter gets this dialog as its RegionSelectListener, so picks come back through
        // onServerSelected and onPremiumRequired.
        adapter = new RegionListAdapter(A(), this);
        regionsRecyclerView.setAdapter(adapter);

        // The first load starts only after binding, since showLoading uses the bound views.
        loadGroups();
    }

    @Override
    public void R1(FragmentManager manager, String tag) {
        FragmentTransaction ft = manager.b();
        ft.add(this, tag);
        ft.g();
    }

    @Override
    public void onPremiumRequired() {
        Intent i = new Intent(A(), PremiumActivity.class);

        // The isOfferIntent extra is added only when AppConfig reports an offer; otherwise
        // PremiumActivity starts without it.
        if (AppConfig.isOfferAvailable(A().getApplicationContext())) {
            i.putExtra("isOfferIntent", true);
        }

        startActivity(i);
        H1();
    }

    @Override
    public void onServerSelected(ServerItem serverItem) {
        // Reports the pick to the listener set in onAttach, then calls H1().
        listener.onRegionPicked(serverItem);
        H1();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a context implementing RegionPickListener is kept; other hosts leave listener null.
        if (context instanceof RegionChooserDialog.RegionPickListener) {
            listener = (RegionChooserDialog.RegionPickListener) context;
        }
    }

    @Override
    public void p0(Bundle savedInstanceState) {
        super.p0(savedInstanceState);
        this.setStyle(2, R.style.DialogTheme);

        // Both fields are built from t()'s application context, so t() must be non-null when this
        // runs.
        settings = ApiConfig.getServerChecker(t().getApplicationContext());
        handler = new Handler(t().getApplicationContext().getMainLooper());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_list, container);
        return view;
    }

    @Override
    public void x0() {
        super.x0();
        // Only the listener is cleared here; the views and counters are left as they are.
        listener = null;
    }

    /**
     * Implemented by the host to receive the ServerItem the user chose.
     */
    public interface RegionPickListener {
        public void onRegionPicked(ServerItem serverItem);
    }

}
