/*
 * Shows a progress bar while the VPN manager's server list loads, then fills a RecyclerView backed
 * by the servers list, or shows an empty-state text. The fetched names also replace the static
 * AppSettings.serverList. The load callback and onDestroyView share regionsRecyclerView as the
 * sign that the view still exists, so a late result still updates both lists but leaves discarded
 * views alone.
 */
package com.zalmedor.greennet.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ServerAdapter;

import butterknife.ButterKnife;

import com.zalmedor.greennet.GreenApp;
import com.zalmedor.greennet.R;
import com.zalmedor.greennet.helpers.AppSettings;
import com.zalmedor.greennet.model.Server;

import java.util.ArrayList;
import java.util.List;

import vpn.sdk.core.Callback;
import vpn.sdk.core.VpnException;
import vpn.sdk.core.model.VpnServer;

/**
 * Server picker of the older main screen (activity/MainActivity): lists the server locations of
 * the VPN core (GreenApp's VpnManager), each with its name and flag from ServerAdapter.servers. A
 * tap stores the location in AppSettings.selectedServer, tells the host activity and closes the
 * dialog. The listed names also go to AppSettings.serverList, from which the main screen may pick
 * one at random.
 */
public class RegionChooserDialog extends DialogFragment {

    public static final String TAG = RegionChooserDialog.class.getSimpleName();

    RecyclerView regionsRecyclerView;
    ProgressBar regionsProgressBar;
    TextView noServerTv;

    /**
     * Backing data for RegionAdapter; replaced only in the success callback and read by
     * onBindViewHolder and getItemCount.
     */
    private final List<VpnServer> servers = new ArrayList<>();

    public interface OnRegionSelectedListener {
        void onServerSelected(VpnServer server);
    }

    public static RegionChooserDialog newInstance() {
        RegionChooserDialog dialog = new RegionChooserDialog();
        dialog.setArguments(new Bundle());
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // The adapter is set before loadServers, so getAdapter() in the callback is not null when
        // it calls notifyDataSetChanged.
        regionsRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        regionsRecyclerView.setAdapter(new RegionAdapter());
        loadServers();
    }

    private void loadServers() {
        regionsProgressBar.setVisibility(View.VISIBLE);
        regionsRecyclerView.setVisibility(View.INVISIBLE);
        noServerTv.setVisibility(View.GONE);

        ((GreenApp) requireActivity().getApplication()).getVpnManager().getServers(new Callback<List<VpnServer>>() {
            @Override
            public void success(List<VpnServer> result) {
                // Clearing before adding replaces the earlier contents instead of appending, so
                // loading twice gives no duplicates; the static name list is rebuilt the same way
                // even when the view is already gone.
                servers.clear();
                servers.addAll(result);
                AppSettings.serverList.clear();
                for (VpnServer server : result) {
                    AppSettings.serverList.add(server.getName());
                }
                // The callback can arrive after onDestroyView has nulled this field; returning
                // here keeps the code from touching views of a destroyed layout.
                if (regionsRecyclerView == null) {
                    return;
                }
                regionsProgressBar.setVisibility(View.GONE);
                regionsRecyclerView.getAdapter().notifyDataSetChanged();
                // An empty result keeps the list invisible and shows noServerTv instead.
                regionsRecyclerView.setVisibility(servers.isEmpty() ? View.INVISIBLE : View.VISIBLE);
                noServerTv.setVisibility(servers.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void failure(VpnException error) {
                // On failure servers and AppSettings.serverList keep their earlier contents; the
                // list stays invisible from loadServers and the empty-state text appears.
                if (regionsRecyclerView == null) {
                    return;
                }
                regionsProgressBar.setVisibility(View.GONE);
                noServerTv.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling this field is what tells a pending load callback that the view is gone.
        regionsRecyclerView = null;
    }

    /**
     * The name is stored before the host is notified, so the listener already sees the new
     * selection; the dialog closes whether or not the host implements the listener.
     */
    private void onRegionClick(VpnServer server) {
        AppSettings.selectedServer = server.getName();
        if (getActivity() instanceof OnRegionSelectedListener) {
            ((OnRegionSelectedListener) getActivity()).onServerSelected(server);
        }
        dismiss();
    }

    private class RegionAdapter extends RecyclerView.Adapter<RegionAdapter.RegionHolder> {

        class RegionHolder extends RecyclerView.ViewHolder {
            final ImageView flag;
            final TextView title;

            RegionHolder(View itemView) {
                super(itemView);
                flag = itemView.findViewById(R.id.region_flag);
                title = itemView.findViewById(R.id.region_title);
            }
        }

        @NonNull
        @Override
        public RegionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RegionHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.region_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RegionHolder holder, int position) {
            final VpnServer server = servers.get(position);
            // Looked up by server name; with no entry, the raw name is shown and the flag cleared
            // so a recycled row does not keep an earlier server's flag.
            Server info = (Server) ServerAdapter.servers.get(server.getName());
            if (info != null) {
                holder.title.setText(info.getTitle());
                holder.flag.setImageResource(info.getIconRes());
            } else {
                holder.title.setText(server.getName());
                holder.flag.setImageDrawable(null);
            }
            // The click listener is set again on every bind, so a recycled row always reports the
            // server it currently shows.
            holder.itemView.setOnClickListener(v -> onRegionClick(server));
        }

        @Override
        public int getItemCount() {
            return servers.size();
        }
    }
}
