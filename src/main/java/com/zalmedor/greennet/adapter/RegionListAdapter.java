/*
 * Shows server regions as RecyclerView rows, each with a flag, a title, a selected mark, a premium
 * badge and a lock icon, and turns a tap into a selection sent to a RegionSelectListener.
 * updateList builds the rows: one or two synthetic rows ("optimized", plus "random" for premium
 * users) come first, then the caller's servers, so the list is empty until updateList runs.
 * onBindViewHolder reads the saved selection from ApiConfig and the premium state from AppConfig
 * to set each row's icons. It also installs a click handler whose branch depends on
 * premiumEnabled, which the constructor sets. Every listener call is posted to the main looper
 * through mainHandler.
 */
package com.zalmedor.greennet.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalmedor.greennet.R;
import com.zalmedor.greennet.helpers.ApiConfig;
import com.zalmedor.greennet.helpers.AppConfig;
import com.zalmedor.greennet.model.Server;
import com.squareup.picasso.q_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import callbacks.LoadCallback;

import network.ServerChecker;

import servers.ServerItem;

import transformations.FlagTransformation;

public class RegionListAdapter extends RecyclerView.Adapter<RegionListAdapter.ViewHolder> {

    // Lista de Servidores (con Bandera)
    public static HashMap<String, Server> servers = new HashMap<String, Server>() {
        {
            // Keys are short lower-case codes, each matching the suffix of its flag drawable. The
            // exceptions are "bs" and "rnd", whose drawables are the same ones updateList gives
            // its synthetic optimized and random rows.
            put("bs",  new Server("Best", R.drawable.ic_flags_optimal));
            put("rnd", new Server("Random", R.drawable.ic_random));
            put("no",  new Server("Norway", R.drawable.ic_flags_no));
            put("de",  new Server("Germany", R.drawable.ic_flags_de));
            put("ru",  new Server("Russia", R.drawable.ic_flags_ru));
            put("hk",  new Server("Hong Kong", R.drawable.ic_flags_hk));
            put("jp",  new Server("Japan", R.drawable.ic_flags_jp));
            put("dk",  new Server("Denmark", R.drawable.ic_flags_dk));
            put("fr",  new Server("France", R.drawable.ic_flags_fr));
            put("fi",  new Server("Finland", R.drawable.ic_flags_fi));
            put("ua",  new Server("Ukraine", R.drawable.ic_flags_ua));
            put("br",  new Server("Brazil", R.drawable.ic_flags_br));
            put("se",  new Server("Sweden", R.drawable.ic_flags_se));
            put("sg",  new Server("Singapore", R.drawable.ic_flags_sg));
            put("gb",  new Server("Great Britain", R.drawable.ic_flags_gb));
            put("id",  new Server("Indonesia", R.drawable.ic_flags_id));
            put("ie",  new Server("Ireland", R.drawable.ic_flags_ie));
            put("us",  new Server("United States", R.drawable.ic_flags_us));
            put("ca",  new Server("Canada", R.drawable.ic_flags_ca));
            put("in",  new Server("India", R.drawable.ic_flags_in));
            put("ch",  new Server("Switzerland", R.drawable.ic_flags_ch));
            put("mx",  new Server("Mexico", R.drawable.ic_flags_mx));
            put("it",  new Server("Italy", R.drawable.ic_flags_it));
            put("es",  new Server("Spain", R.drawable.ic_flags_es));
            put("ar",  new Server("Argentina", R.drawable.ic_flags_ar));
            put("au",  new Server("Australia", R.drawable.ic_flags_au));
            put("cz",  new Server("Czech", R.drawable.ic_flags_cz));
            put("ro",  new Server("Romania", R.drawable.ic_flags_ro));
            put("tr",  new Server("Turkey", R.drawable.ic_flags_tr));
            put("nl",  new Server("Netherlands", R.drawable.ic_flags_nl));
            put("za",  new Server("South Africa", R.drawable.ic_flags_za));
            put("pl",  new Server("Poland", R.drawable.ic_flags_pl));
            put("my",  new Server("Malaysia", R.drawable.ic_flags_my));
            put("vn",  new Server("Vietnam", R.drawable.ic_flags_vn));
            put("ee",  new Server("Estonia", R.drawable.ic_flags_ee));
            put("lt",  new Server("Lithuania", R.drawable.ic_flags_lt));
            put("lv",  new Server("Latvia", R.drawable.ic_flags_lv));
            put("be",  new Server("Belgium", R.drawable.ic_flags_be));
            put("at",  new Server("Austria", R.drawable.ic_flags_at));
            put("hu",  new Server("Hungary", R.drawable.ic_flags_hu));
            put("gr",  new Server("Greece", R.drawable.ic_flags_gr));
            put("hr",  new Server("Croatia", R.drawable.ic_flags_hr));
            put("is",  new Server("Iceland", R.drawable.ic_flags_is));
            put("bg",  new Server("Bulgaria", R.drawable.ic_flags_bg));
            put("th",  new Server("Thailand", R.drawable.ic_flags_th));
            put("tn",  new Server("Tunisia", R.drawable.ic_flags_tn));
            put("ma",  new Server("Morocco", R.drawable.ic_flags_ma));
            put("eg",  new Server("Egypt", R.drawable.ic_flags_eg));
            put("ly",  new Server("Libya", R.drawable.ic_flags_ly));
            put("by",  new Server("Belarus", R.drawable.ic_flags_by));
            put("pt",  new Server("Portugal", R.drawable.ic_flags_pt));
            put("lu",  new Server("Luxembourg", R.drawable.ic_flags_lu));
            put("mc",  new Server("Monaco", R.drawable.ic_flags_mc));
            put("cu",  new Server("Cuba", R.drawable.ic_flags_cu));
            put("pa",  new Server("Panama", R.drawable.ic_flags_pa));
            put("ec",  new Server("Ecuador", R.drawable.ic_flags_ec));
            put("co",  new Server("Colombia", R.drawable.ic_flags_co));
            put("uy",  new Server("Uruguay", R.drawable.ic_flags_uy));
            put("py",  new Server("Paraguay", R.drawable.ic_flags_py));
            put("sv",  new Server("El Salvador", R.drawable.ic_flags_sv));
            put("cl",  new Server("Chile", R.drawable.ic_flags_cl));
            put("bo",  new Server("Bolivia", R.drawable.ic_flags_bo));
            put("ve",  new Server("Venezuela", R.drawable.ic_flags_ve));
            put("nz",  new Server("New Zealand", R.drawable.ic_flags_nz));
            put("wls", new Server("Wales", R.drawable.ic_flags_wls));
            put("sct", new Server("Scotland", R.drawable.ic_flags_sct));
        }
    };

    /**
     * Rows in display order. updateList rebuilds the list, and the random pick in onBindViewHolder
     * relies on indices 0 and 1 being the synthetic rows.
     */
    private List<ServerItem> items = new ArrayList<>();
    boolean hasLoaded = false;
    /**
     * defaultRegion equals the "bs" key of servers.
     */
    private int position = 0;private String defaultRegion = "bs";
    private RegionSelectListener listener;
    private ServerChecker serverChecker;
    private Context context;
    /**
     * Bound to the context's main looper, so listener callbacks posted through it run on the UI
     * thread after the current click handler has returned.
     */
    Handler mainHandler;

    /**
     * Set in the constructor and not changed by this class. Click handling and the premium badge
     * follow it, while the lock icon re-reads AppConfig.isPremiumUser on every bind.
     */
    boolean premiumEnabled;

    public RegionListAdapter(Context context, RegionSelectListener listener) {
        this.listener = listener;
        this.serverChecker = new ServerChecker();
        this.context = context;
        mainHandler = new Handler(context.getMainLooper());
        if (AppConfig.isPremiumUser(context.getApplicationContext())) {
            premiumEnabled = true;
        } else {
            premiumEnabled = false;
        }
    }

    /**
     * Holders are recycled, so each branch below sets every icon's visibility and replaces the
     * click listener; anything left unset would keep the state of the row this holder showed
     * before.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Obtener el item actual
        final ServerItem item = items.get(position);

        final String regionCode = item.getRegionCode();
        final String regionName = item.getRegionName();
        final int iconRes = item.getIconRes();

        // The lock shows only on a full row the user could otherwise pick: a full free row, or a
        // full premium row for a premium user. A full premium row seen by a free user keeps the
        // lock hidden and gets the premium badge further down instead.
        if(!item.isPremium()) {
            if(item.isFull()) {
                holder.lockStateIv.setVisibility(View.VISIBLE);
            } else {
                holder.lockStateIv.setVisibility(View.GONE);

            }
        } else {

            if(AppConfig.isPremiumUser(context.getApplicationContext())) {

                if(item.isFull()) {
                    holder.lockStateIv.setVisibility(View.VISIBLE);
                } else {
                    holder.lockStateIv.setVisibility(View.GONE);

                }

            } else {
                holder.lockStateIv.setVisibility(View.GONE);

            }

        }

        // If the saved selection is the optimized row, it is matched by code, because that row's
        // title is "Best" or "Free" depending on premium state. Any other selection is matched by
        // title, case-insensitively, so a saved "Germany" marks a row titled "germany".
        String selectedRegionByTheUser = ApiConfig.getSelectedServer(context.getApplicationContext()).getRegionCode();
        String selectedRegionNameByTheUser = ApiConfig.getSelectedServer(context.getApplicationContext()).getRegionName();
        //initialize Selected State
        if (selectedRegionByTheUser.toLowerCase().equals("optimized")) {
            if (selectedRegionByTheUser.toLowerCase().equals(regionCode.toLowerCase())) {
                holder.locationSelectedIv.setVisibility(View.VISIBLE);
            } else {
                holder.locationSelectedIv.setVisibility(View.INVISIBLE);
            }
        } else {
            if (regionName.toLowerCase().equals(selectedRegionNameByTheUser.toLowerCase())) {
                holder.locationSelectedIv.setVisibility(View.VISIBLE);
            } else {
                holder.locationSelectedIv.setVisibility(View.INVISIBLE);
            }
        }

        holder.regionTitle.setText(regionName);

        // The tag records which region this holder currently shows. The load callback reads it
        // back, because the holder may have been rebound before the image arrives.
        holder.locationIconIv.setTag(regionCode);
        // Clearing first keeps the previous row's flag from showing while the new image is still
        // pending.
        holder.locationIconIv.setImageDrawable(null);
        // The synthetic rows use their bundled drawable. Every other row requests a PNG named by
        // its flag code under the configured base URL.
        if(regionCode.toLowerCase().equals("optimized")  || regionCode.toLowerCase().equals("random") ){
            holder.locationIconIv.setImageResource(iconRes);
        } else {
            // For a base URL B and flag code "de", the request is B/static/flags/de.png.
            String flagUrl = ApiConfig.getBaseUrl(context.getApplicationContext()) + "/static/flags/"+item.getFlagCode()+".png";
            q_2.g().j(flagUrl).g(
                    new FlagTransformation()).f(60, 60).e(holder.locationIconIv, new LoadCallback() {

                @Override
                public void onError(Exception e) {

                }

                // If the holder was rebound to the optimized or random row while this load ran,
                // the tag now says so, and the bundled drawable is put back over the loaded flag.
                @Override
                public void onSuccess() {

                    if(holder.locationIconIv.getTag() != null && ((String) holder.locationIconIv.getTag()).equals("optimized")) {
                        holder.locationIconIv.setImageResource(R.drawable.ic_flags_optimal);
                    }
                    if(holder.locationIconIv.getTag() != null && ((String) holder.locationIconIv.getTag()).equals("random")) {
                        holder.locationIconIv.setImageResource(R.drawable.ic_random);
                    }

                }

            });
        }



        // Premium users see no badge on any row, and every row is selectable unless it is full.
        if (premiumEnabled) {
            //Check Premium State
            holder.locationPremiumStateIv.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A full row only shows a toast and selects nothing.
                    if(item.isFull()) {
                        Toast.makeText(context.getApplicationContext(), "Capacity is FULL.", Toast.LENGTH_SHORT).show();
                    } else {
                        if (regionCode.toLowerCase().equals("optimized")) {

                            // Optimized computes the best server from everything ServerItem.load
                            // returns and stores it with AppConfig.setOptimalServer. It does not
                            // call saveSelectedServer, and the listener gets the synthetic
                            // optimized item, not the computed server.
                            AppConfig.setOptimalServer(context.getApplicationContext(), ApiConfig.findOptimal(ServerItem.load(context.getApplicationContext())));

                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onServerSelected(item);
                                }
                            });
                        } else if (regionCode.toLowerCase().equals("random")) {

                            // Indices 0 and 1 hold the "optimized" and "random" entries
                            if (items.size() <= 2) {
                                return;
                            }

                            // Draws until the index is 2 or more. With 5 rows, nextInt(5) returns
                            // 0 to 4; a 0 or 1 is drawn again, so the pick is one of the real
                            // servers at 2, 3 or 4. The size check above is what stops this loop
                            // from spinning forever when only the synthetic rows exist.
                            Random rnd = new Random();
                            int rndNumber = rnd.nextInt(items.size());

                            while(rndNumber == 0 || rndNumber == 1) {
                                rnd = new Random();
                                rndNumber = rnd.nextInt(items.size());

                            }

                            final ServerItem selectedServer = items.get(rndNumber);

                            // Unlike the optimized case, the picked server itself is saved as the
                            // selection and is the item passed to the listener.
                            ApiConfig.saveSelectedServer(
                                    selectedServer, context.getApplicationContext());

                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onServerSelected(selectedServer);
                                }
                            });
                        } else {
                            ApiConfig.saveSelectedServer(item, context.getApplicationContext());

                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onServerSelected(item);
                                }
                            });
                        }

                    }
                }
            });
        } else {

            //Check Premium State
            if (regionCode.toLowerCase().equals("optimized")) {
                holder.locationPremiumStateIv.setVisibility(View.GONE);
            }

            // Free users: premium rows show the badge, and tapping one asks for an upgrade through
            // onPremiumRequired, whether or not the row is full.
            if(!item.isPremium()) {
                holder.locationPremiumStateIv.setVisibility(View.GONE);
            } else {
                holder.locationPremiumStateIv.setVisibility(View.VISIBLE);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    // Optimized is handled before the premium and full checks, so a free user can
                    // pick it even when its row reports full.
                    if (regionCode.toLowerCase().equals("optimized")) {

                        AppConfig.setOptimalServer(context.getApplicationContext(), ApiConfig.findOptimal(ServerItem.load(context.getApplicationContext())));

                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onServerSelected(item);
                            }
                        });
                    } else {

                        // A free row shows a toast when full; otherwise it is saved and sent to
                        // the listener. A premium row goes to onPremiumRequired without saving
                        // anything.
                        if (!item.isPremium()) {

                            if(item.isFull()) {
                                Toast.makeText(context.getApplicationContext(), "Capacity is FULL.", Toast.LENGTH_SHORT).show();
                            } else {

                                ApiConfig.saveSelectedServer(
                                        item, context.getApplicationContext());
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onServerSelected(item);
                                    }
                                });

                            }

                        } else {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onPremiumRequired();
                                }
                            });
                        }

                    }

                }
            });
        }


    }

    @Override
    public RegionListAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with the parent only for layout parameters and not attached, since RecyclerView
        // adds the view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.location_item, viewGroup, false);

        return new RegionListAdapter.ViewHolder(view);
    }

    /**
     * Holds one row's views. ButterKnife.bind fills the annotated fields from the location_item
     * layout by these ids, and RegionListAdapter$ViewHolder_ViewBinding nulls them on unbind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.location_cities_label)
        TextView cityLabel;
        @BindView(R.id.location_title)
        TextView regionTitle;
        @BindView(R.id.location_icon)
        AppCompatImageView locationIconIv;
        @BindView(R.id.location_selected_icon)
        AppCompatImageView locationSelectedIv;
        @BindView(R.id.location_premium_state)
        AppCompatImageView locationPremiumStateIv;
        @BindView(R.id.lock_state)
        AppCompatImageView lockStateIv;


        public ViewHolder(View view) {
            super(view);
            // Binding in the constructor means every field is set before onBindViewHolder first
            // touches it.
            ButterKnife.bind(this, view);
        }


    }

    /**
     * Replaces the current rows. Each call puts the synthetic rows first, followed by the
     * caller's items.
     */
    public void updateList(List<ServerItem> newItems) {
        // Clearing first makes each call a full replacement, so synthetic rows never pile up
        // across calls.
        items.clear();
        // The "ghost_v2ray" protocol (case-insensitive) and every other protocol build the same
        // rows. They differ only in the id given to the optimized row and in the AppConfig.refresh
        // call. A premium user gets optimized titled "Best" plus random; a free user gets only
        // optimized titled "Free".
        if(AppConfig.getProtocol(context.getApplicationContext()).toLowerCase().equals("ghost_v2ray")) {

            if (AppConfig.isPremiumUser(context.getApplicationContext())) {
                ServerItem optimized = new ServerItem("optimized", "Best", R.drawable.ic_flags_optimal, false);
                AppConfig.refresh(context.getApplicationContext().getApplicationContext());

                // The optimized row's id takes one of four values, chosen by protocol and premium
                // state.
                optimized.setId("74");
                items.add(optimized);
                items.add(new ServerItem("random", "Random", R.drawable.ic_random, false));
            } else {

                ServerItem optimized = new ServerItem("optimized", "Free", R.drawable.ic_flags_optimal, false);

                optimized.setId("73");

                items.add(optimized);
            }

        } else {

            if (AppConfig.isPremiumUser(context.getApplicationContext())) {
                ServerItem optimized = new ServerItem("optimized", "Best", R.drawable.ic_flags_optimal, false);

                optimized.setId("72");
                items.add(optimized);
                items.add(new ServerItem("random", "Random", R.drawable.ic_random, false));
            } else {

                ServerItem optimized = new ServerItem("optimized", "Free", R.drawable.ic_flags_optimal, false);

                optimized.setId("71");

                items.add(optimized);
            }



        }
        // Example: a premium user with three servers gets five rows, with the caller's servers at
        // indices 2 to 4. A free user with the same servers gets four rows, with the servers at 1
        // to 3 and no random row. A null list throws from addAll after the synthetic rows are
        // already in place.
        items.addAll(newItems);
        // A full refresh, since both the row count and the row order can change.
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // Counts the synthetic rows too, so it is at least 1 once updateList has run, and 0
        // before.
        return items.size();
    }

    /**
     * Every call from this adapter is posted through mainHandler. onServerSelected receives the
     * synthetic item for the optimized row, the randomly picked server for the random row, and the
     * tapped item otherwise.
     */
    public interface RegionSelectListener {
        void onServerSelected(ServerItem server);

        void onPremiumRequired();

    }
}
