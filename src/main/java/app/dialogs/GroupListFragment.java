/*
 * Shows a dialog that lists server groups fetched over HTTP with Volley, then passes the chosen
 * group to the host activity or opens the premium screen. onViewCreated binds the views, attaches
 * a ServerAdapter and calls loadGroups. loadGroups sends a GET with a bearer token read from
 * UserPrefs. A good reply goes to populateGroups, which filters, locks and sorts the groups and
 * then loads them into the adapter on the UI thread. A 401 calls fetchAccessToken, which stores a
 * new token and calls loadGroups again; retryCount allows one such refresh until a successful
 * reply resets it, and any other failure dismisses the dialog.
 */
package app.dialogs;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;

import app.adapters.ServerAdapter;
import app.helpers.TlsHttpStack;
import app.model.Plan;
import app.model.ServerStatus;

import com.zalmedor.greennet.callback.ResultCallback;
import com.zalmedor.greennet.error.CodedException;
import models.GroupItem;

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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmedor.greennet.R;
import com.zalmedor.greennet.activity.PremiumActivity;
import com.zalmedor.greennet.helpers.AppUtils;
import com.zalmedor.greennet.helpers.EventLogger;
import com.zalmedor.greennet.helpers.UserPrefs;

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

/**
 * Dialog fragment for selecting a server group from the list of
 * available groups.
 * <p>
 * Uses {@link ServerAdapter} to display the list of groups
 * and notifies the parent activity when a group is selected.
 * Users can also open the premium screen from the list.
 */
public class GroupListFragment extends androidx.fragment.app.DialogFragment implements
        ServerAdapter.ServerListener {

    /**
     * Tag for logging and identifying this fragment.
     */
    public static final String TAG = "j";

    /**
     * Media type for JSON content.
     */
    public static final MediaType JSON_MEDIA_TYPE = MediaType.get("application/json; charset=utf-8");

    /**
     * HTTP client obtained when the dialog is created.
     */
    OkHttpClient apiClient;

    /**
     * Handler to run tasks on the main UI thread.
     */
    Handler mainHandler;

    int stateFlag1 = 0;
    int stateFlag2 = 0;
    int stateFlag3 = 0;
    int stateFlag4 = 0;
    int stateFlag5 = 0;
    int stateFlag6 = 0;
    int stateFlag7 = 0;
    int stateFlag8 = 0;

    /**
     * RecyclerView listing available groups.
     */
    RecyclerView groupList;

    /**
     * Progress bar shown while groups are loading.
     */
    ProgressBar progressBar;

    /**
     * TextView bound from the dialog layout.
     */
    TextView emptyView;

    /**
     * Adapter for managing and binding group data to the RecyclerView.
     */
    private ServerAdapter adapter;

    /**
     * Token refreshes after a 401 since the last answer; one refresh is tried before the list
     * closes.
     */
    private int retryCount = 0;

    /**
     * Callback interface for notifying the parent activity
     * when a group is selected.
     */
    private OnGroupSelectedListener listener;

    /**
     * Interface for communicating group selection events
     * back to the parent activity.
     */
    public interface OnGroupSelectedListener {
        /**
         * Receives the group the user picked in the adapter; onServerSelected calls this just
         * before it dismisses the dialog.
         */
        void onGroupSelected(GroupItem server);
    }

    /**
     * Adds this fragment under the given tag in a new transaction; commit() runs later, so the
     * view is created and loading starts only once the manager executes the transaction.
     */
    @Override
    public void show(androidx.fragment.app.FragmentManager manager, String tag) {
        androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        transaction.commit();
    }

    /**
     * listener is set in onAttach only when the host context implements OnGroupSelectedListener,
     * and onDetach clears it; the dialog closes right after the group is forwarded.
     */
    @Override
    public void onServerSelected(GroupItem server) {
        listener.onGroupSelected(server);
        dismiss();
    }

    @Override
    public void onPremiumRequired() {
        // Opens PremiumActivity; the "isOfferIntent" extra is added, set to true, only when
        // UserPrefs.isAlwaysOfferPlans returns true, and is absent otherwise. The list dialog then
        // closes.
        Intent intent = new Intent(requireContext(), PremiumActivity.class);

        if (UserPrefs.isAlwaysOfferPlans(requireContext().getApplicationContext())) {
            intent.putExtra("isOfferIntent", true);
        }
        startActivity(intent);
        dismiss();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface leaves listener unassigned.
        if (context instanceof OnGroupSelectedListener) {
            listener = (OnGroupSelectedListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME with the AppDialog theme leaves all framing to the inflated layout.
        setStyle(androidx.fragment.app.DialogFragment.STYLE_NO_FRAME, R.style.AppDialog);
        // The client and the handler are both built from the application context, so neither holds
        // a reference to the activity.
        this.apiClient = AppUtils.createDefaultClient(getActivity().getApplicationContext());
        this.mainHandler = new Handler(getActivity().getApplicationContext().getMainLooper());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates dialog_servers; onViewCreated later looks up its views by id and starts the
        // first load.
        return inflater.inflate(R.layout.dialog_servers, container);
    }

    /**
     * POSTs device info JSON to the getaccessbydevicetoken endpoint and reports the token string
     * through callback.onSuccess, or any failure through callback.onError. Each call makes its own
     * request queue, which both listeners stop once the single reply arrives. If the fragment has
     * no activity by then, neither callback method runs.
     */
    private void fetchAccessToken(ResultCallback callback) {
        // The base of the URL is whatever AppUtils.getDeviceId returns; only the path is appended
        // here.
        String url = AppUtils.getDeviceId(requireContext()) + "/access/getaccessbydevicetoken";

        final String body;
        try {
            // The body is built before any queue exists, so a JSON failure reports onError (logged
            // as 7001) without doing any network work.
            body = AppUtils.getDeviceInfoJson(requireContext());
        } catch (JSONException e) {
            EventLogger.logError(requireContext(), 7001, JSONObject.class.getCanonicalName(), e);
            callback.onError(e);
            return;
        }

        // The TLS stack may be null, in which case Volley's default network stack is used;
        // loadGroups makes the same choice.
        TlsHttpStack tlsHttpStack = AppUtils.createTls13SocketFactory();
        final RequestQueue requestQueue;
        if (tlsHttpStack != null) {
            requestQueue = Volley.newRequestQueue(requireContext(), tlsHttpStack);
        } else {
            requestQueue = Volley.newRequestQueue(requireContext());
        }

        StringRequest jsonPostRequest = new StringRequest(
                Request.Method.POST,
                url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The queue serves only this request, so it is stopped at once; when the
                        // fragment is detached the reply is dropped and the caller's callback
                        // never runs.
                        requestQueue.stop();
                        if (getActivity() == null) {
                            return;
                        }
                        handleResponse(response);
                    }

                    public void handleResponse(String response) {
                        AppUtils.logDebug("NIMAV_API_ACCTOK_TOKEN_RS", "Called", 7, false);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String m = jsonObject.getString("m");
                            // A missing "m" field throws JSONException, which is logged as 7002
                            // below. An "m" other than "ok" in any letter case becomes code 2,
                            // logged as 7004 and then thrown into the catch, which reports it to
                            // the callback.
                            if (!m.toLowerCase().equals("ok")) {
                                CodedException e = new CodedException("RegionChooserDialog ~ Response was not ok - message: " + ((jsonObject.getString("m") != null) ? jsonObject.getString("m") : "empty"), 2);
                                EventLogger.logEndpointError(requireContext(), 7004, e, "getaccessbydevicetoken");
                                throw e;
                            } else {
                                JSONObject d = jsonObject.getJSONObject("d");
                                String token = d.getString("token");
                                // An empty token is code 3, logged as 7006 before being passed to
                                // onError.
                                if (token == null || token.equals("")) {
                                    CodedException e = new CodedException("token doesn't exist", 3);
                                    EventLogger.logEndpointError(requireContext(), 7006, e, "getaccessbydevicetoken");
                                    throw e;
                                }
                                callback.onSuccess(token);
                            }
                        } catch (Exception e) {
                            // Only JSON parse errors are logged here, because the CodedExceptions
                            // were already logged before they were thrown; every exception still
                            // reaches callback.onError.
                            if (e instanceof JSONException) {
                                EventLogger.logError(requireContext(), 7002, JSONObject.class.getCanonicalName(), e);
                            }
                            callback.onError(e);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        requestQueue.stop();
                        if (getActivity() == null) {
                            return;
                        }
                        // statusCode stays 0 when no HTTP response arrived, for example on a
                        // timeout or with no connection. That 0 is stored as the subcode of the
                        // code 4 exception and logged as 7003.
                        int statusCode = 0;
                        if (volleyError != null && volleyError.networkResponse != null) {
                            statusCode = volleyError.networkResponse.statusCode;
                        }
                        CodedException apiException = new CodedException("RegionChooserDialog ~ SocketError Happened - message: " + ((volleyError != null) ? volleyError.toString() : ""), 4);
                        apiException.setSubCode(statusCode);
                        EventLogger.logHttpError(requireContext(), statusCode, 7003, apiException, "getaccessbydevicetoken");
                        callback.onError(apiException);
                    }
                }
        ) {
            @Override
            public byte[] getBody() {
                byte[] bytes = null;
                try {
                    bytes = body != null ? body.getBytes("utf-8") : null;
                } catch (UnsupportedEncodingException uee) {
                    EventLogger.logExceptionWithStack(GroupListFragment.this.requireContext(), uee);
                }

                return bytes;
            }

            @Override
            public Map<String, String> getHeaders() {
                // Only the content type is sent; unlike the group request, this one carries no
                // Authorization header.
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };

        AppUtils.logDebug("NIMAV_API_ACCTOK_TOKEN_RQ", "Called", 7, false);
        requestQueue.add(jsonPostRequest.setRetryPolicy(AppUtils.getRetryPolicy()));
    }

    /**
     * Reverses showLoading; populateGroups calls it on the UI thread after the adapter has
     * received the new list.
     */
    private void showContent() {
        progressBar.setVisibility(View.GONE);
        groupList.setVisibility(View.VISIBLE);
    }

    /**
     * Fetches the group list and hands a good reply to populateGroups, or closes the dialog on
     * failure. It runs from onViewCreated and again after a token refresh. showLoading runs before
     * the activity check, so the views must already be bound.
     */
    private void loadGroups() {
        showLoading();

        // Without an activity nothing is sent and the progress bar stays visible.
        if (getActivity() != null) {

            TlsHttpStack tlsHttpStack = AppUtils.createTls13SocketFactory();
            final RequestQueue requestQueue;
            if (tlsHttpStack != null) {
                requestQueue = Volley.newRequestQueue(requireContext(), tlsHttpStack);
            } else {
                requestQueue = Volley.newRequestQueue(requireContext());
            }

            String url = AppUtils.getDeviceId(requireContext().getApplicationContext()) + "/servers/getgroups";
            StringRequest groupsRequest = new StringRequest(
                    Request.Method.GET,
                    url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            requestQueue.stop();
                            // A reply to a dialog that was closed meanwhile is dropped.
                            if (getActivity() == null) {
                                return;
                            }
                            // Any successful HTTP reply resets the refresh budget, even if parsing
                            // then fails, so a later 401 may refresh once again.
                            retryCount = 0;
                            handleGroups(response);
                        }

                        public void handleGroups(String response) {
                            AppUtils.logDebug("NIMAV_API_GET_GPS_RS", response, 7, false);
                            try {
                                JSONObject jsonResult = new JSONObject(response);
                                String m = jsonResult.getString("m");
                                if (m.toLowerCase().equals("ok")) {
                                    JSONArray content = jsonResult.getJSONArray("d");
                                    // getJSONArray throws if "d" is missing. An empty array is
                                    // treated as error code 3 and closes the dialog instead of
                                    // showing an empty list.
                                    if (content != null && content.length() != 0) {
                                        populateGroups(content);
                                    } else {
                                        throw new CodedException("Fetching GetGroups: content array is empty", 3);
                                    }
                                } else
                                    throw new CodedException("Fetching GetGroups: response was not ok " + m, 2);

                            } catch (Exception e) {
                                if (e instanceof CodedException) {
                                    CodedException apiException = (CodedException) e;
                                    // Code 2 (reply not ok) and code 3 (empty content) are logged
                                    // under separate event ids; other CodedException codes are not
                                    // logged.
                                    switch (apiException.getErrorCode()) {
                                        case 2:
                                            EventLogger.logEndpointError(requireContext(), 7004, apiException, "getgroups");
                                            break;
                                        case 3:
                                            EventLogger.logEndpointError(requireContext(), 7006, apiException, "getgroups");
                                            break;
                                    }
                                } else if (e instanceof JSONException) {
                                    CodedException apiException = new CodedException("Fetching GetGroups: JSON Parse Error " + e.toString(), 5);
                                    EventLogger.logError(requireContext(), 7002, JSONObject.class.getCanonicalName(), apiException);
                                } else {
                                    EventLogger.logThrowable(requireContext(), 7999, e);
                                    CodedException apiException = new CodedException("Fetching GetGroups: Unknown Error " + e.toString(), 6);
                                }


                                // Every parse failure ends here, including errors thrown inside
                                // populateGroups, such as a NumberFormatException from a
                                // non-numeric serviceAccessType, which is logged as 7999. The
                                // dialog is then dismissed on the UI thread.
                                if (getActivity() != null) {
                                    getActivity().runOnUiThread(this::closeDialog);
                                }
                            }
                        }

                        private void closeDialog() {
                            dismiss();
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                            requestQueue.stop();
                            if (getActivity() == null) {
                                return;
                            }
                            // Only an exact 401 with retryCount at 0 takes the refresh path; a 0
                            // status (no response) or any other code goes to the closing branch.
                            int statusCode = 0;
                            if (volleyError != null && volleyError.networkResponse != null) {
                                statusCode = volleyError.networkResponse.statusCode;
                            }

                            CodedException apiException = new CodedException("Fetching GetGroups: JSON Parse Error " + volleyError.toString(), 4);
                            if (statusCode == 401 && retryCount < 1) {
                                retryCount++;
                                // Access token expired: fetch a new one and retry
                                EventLogger.logHttpError(requireContext(), statusCode, 7007, apiException, "getgroups");
                                // A reload that fails with 401 again closes the list instead of
                                // refreshing once more.
                                fetchAccessToken(new ResultCallback() {
                                    @Override
                                    public void onSuccess(Object result) {
                                        // The cast matches fetchAccessToken, which passes the
                                        // token string to onSuccess.
                                        String token = (String) result;
                                        saveTokenAndReload(token);
                                    }

                                    public void saveTokenAndReload(String token) {
                                        // The token is stored before the reload because the new
                                        // request's getHeaders reads it from UserPrefs when it is
                                        // sent.
                                        UserPrefs.setAccessToken(requireContext(), token);
                                        loadGroups();
                                    }

                                    @Override
                                    public void onError(Exception e) {
                                        // fetchAccessToken has already logged the cause, so this
                                        // only closes the list.
                                        if (getActivity() != null) {
                                            getActivity().runOnUiThread(this::closeDialog);
                                        }
                                    }

                                    private void closeDialog() {
                                        dismiss();
                                    }
                                });
                            } else {
                                // Other statuses, and a second 401 before any successful reply,
                                // are logged as 7003, and the dialog is closed.
                                EventLogger.logHttpError(requireContext(), statusCode, 7003, apiException, "getgroups");

                                if (getActivity() != null) {
                                    getActivity().runOnUiThread(this::closeDialog);
                                }
                            }
                        }

                        private void closeDialog() {
                            dismiss();
                        }
                    }
            ) {
                @Override
                public Map<String, String> getHeaders() {
                    Map<String, String> headers = new HashMap<>();
                    headers.put("Content-Type", "application/json");
                    String accessToken = UserPrefs.getAccessToken(GroupListFragment.this.getActivity().getApplicationContext());
                    if (!accessToken.equals("")) {
                        headers.put("Authorization", "Bearer " + accessToken);
                    }
                    return headers;
                }
            };
            AppUtils.logDebug("NIMAV_API_GET_GPS_RQ", "Called", 7, false);
            requestQueue.add(groupsRequest.setRetryPolicy(AppUtils.getRetryPolicy()));
        }
    }


    /**
     * The arguments bundle is empty, and no code here reads from it.
     */
    public static GroupListFragment newInstance() {
        GroupListFragment fragment = new GroupListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Turns the "d" array into GroupItems. Each element needs groupName, image, groupId,
     * serviceAccessType and groupStatus. A missing key throws JSONException, which drops the whole
     * list and closes the dialog through handleGroups.
     */
    private void populateGroups(JSONArray content) throws JSONException {
        List<GroupItem> serverItems = new ArrayList<>();
        for (int i = 0; i < content.length(); i++) {
            JSONObject groupObject = content.getJSONObject(i);
            String groupName = groupObject.getString("groupName");
            String groupIcon = groupObject.getString("image");
            String groupId = groupObject.getString("groupId");
            // serviceAccessType is read as a string and parsed, so "2" gives 2; the lock step
            // later reads the same key again with getInt.
            int accessType = Integer.parseInt(groupObject.getString("serviceAccessType"));

            // Only the text before the first comma is kept, so "Europe,West" lists as "Europe" and
            // a name without a comma stays whole. The optimized check below trims and lowercases,
            // but the stored name is not trimmed.
            String[] splitName = groupName.split(",");
            String shortName = splitName[0];
            // Optimized groups are not listed
            if (shortName.trim().toLowerCase().equals("optimized") || shortName.trim().toLowerCase().equals("optimized premium")) {
                continue;
            }
            // Only groups whose plan matches the active protocol are listed
            int freePlanCode = 0;
            int premiumPlanCode = 0;
            // The protocol preference is re-read for each element. "ghost_v2ray" selects the V2Ray
            // free and premium codes, and any other value selects FREE and PREMIUM. Groups whose
            // type matches neither code are left out.
            String ghostPort = UserPrefs.getGhostPort(requireContext().getApplicationContext());
            if (ghostPort.equals("ghost_v2ray")) {
                freePlanCode = Plan.V2RAY_FREE.getCode();
                premiumPlanCode = Plan.V2RAY_PREMIUM.getCode();
            } else {
                freePlanCode = Plan.FREE.getCode();
                premiumPlanCode = Plan.PREMIUM.getCode();
            }
            if (accessType == freePlanCode || accessType == premiumPlanCode) {
                GroupItem server = new GroupItem();
                server.setImage(groupIcon);
                server.setName(shortName);
                server.setId(groupId);

                // When isEnti is true, every group is unlocked. Otherwise, a SIM country ISO of
                // "ir" with filock on and the trial period over locks every group. In any other
                // case only the free code of the active protocol is unlocked and the premium code
                // is locked.
                if (UserPrefs.isEnti(requireContext().getApplicationContext())) {
                    server.setLocked(false);
                } else {
                    boolean isIran = UserPrefs.getSimCountryIso(requireContext().getApplicationContext()).equals("ir");
                    boolean isFilockEnabled = UserPrefs.isFilock(requireContext().getApplicationContext());
                    boolean isInTrialPeriod = AppUtils.isWithinTrialPeriod(requireContext());
                    if (isIran && isFilockEnabled && !isInTrialPeriod) {
                        server.setLocked(true);
                    } else {
                        int serviceAccessType = groupObject.getInt("serviceAccessType");
                        String ghostPort2 = UserPrefs.getGhostPort(requireContext().getApplicationContext());
                        if (ghostPort2.equals("ghost_v2ray")) {
                            if (serviceAccessType == Plan.V2RAY_FREE.getCode()) {
                                server.setLocked(false);
                            } else {
                                server.setLocked(true);
                            }
                        } else {
                            if (serviceAccessType == Plan.FREE.getCode()) {
                                server.setLocked(false);
                            } else {
                                server.setLocked(true);
                            }
                        }
                    }
                }


                // Groups with the UNAVAILABLE code are dropped. READY clears the full flag and
                // FULL sets it. Any other status keeps the group without calling setFull.
                int status = groupObject.getInt("groupStatus");
                // The icon URL is the same "image" value that was passed to setImage.
                server.setIconUrl(groupIcon);
                if (status != ServerStatus.UNAVAILABLE.getCode()) {
                    if (status == ServerStatus.READY.getCode()) {
                        server.setFull(false);
                    } else if (status == ServerStatus.FULL.getCode()) {
                        server.setFull(true);
                    }
                    serverItems.add(server);
                }
            }
        }
        // Boolean.compare orders false before true, so unlocked groups come first.
        // Collections.sort is stable, so the server's order holds within each half. With isEnti
        // every group is unlocked, so the sort is skipped.
        if (!UserPrefs.isEnti(requireContext().getApplicationContext())) {
            Collections.sort(serverItems, new Comparator<GroupItem>() {
                @Override
                public int compare(GroupItem o1, GroupItem o2) {
                    return Boolean.compare(o1.isLocked(), o2.isLocked());
                }
            });
        }
        // Adapter and view updates go through runOnUiThread, which runs at once when already on
        // the UI thread; a detached fragment skips the update.
        Activity activity = getActivity();
        if (activity != null) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    adapter.loadServers(serverItems);
                    showContent();
                }
            };
            activity.runOnUiThread(runnable);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the listener stops the fragment from holding the activity after detach.
        listener = null;
    }

    private void bindViews(View view) {
        // These ids belong to the dialog_servers layout inflated in onCreateView.
        groupList = view.findViewById(R.id.recyclerView);
        progressBar = view.findViewById(R.id.progress_bar);
        emptyView = view.findViewById(R.id.tv_empty);
    }

    private void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the list's space in the layout while the spinner shows; showContent
        // hides the spinner with GONE.
        groupList.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bindViews(view);
        // Fixed size tells the RecyclerView its own size does not depend on the adapter's
        // contents.
        groupList.setHasFixedSize(true);
        groupList.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The fragment is passed as the ServerListener, so taps come back to onServerSelected and
        // onPremiumRequired. The adapter must exist before loadGroups, because populateGroups
        // loads the list into it.
        this.adapter = new ServerAdapter(requireContext(), this);
        groupList.setAdapter(adapter);
        loadGroups();
    }
}
