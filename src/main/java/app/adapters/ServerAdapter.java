/*
 * Backs a RecyclerView list of server groups. loadServers puts synthetic rows at the front of the
 * given GroupItem list: key "optimized", plus key "random" when UserPrefs.isEnti is true.
 * bindServer fills each row with its name, flag, check mark, capacity icon and lock icon. A tap
 * does one of three things: it saves the chosen group through AppUtils or UserPrefs and notifies
 * the ServerListener, shows a "Capacity is FULL." toast, or asks the listener for a premium
 * upgrade. The premium flag is read once in the constructor and decides which click behaviour
 * every row gets, while the current group is re-read on every bind to place the check mark.
 */
package app.adapters;

import okhttp3.OkHttpClient;

import models.GroupItem;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.helpers.CircleCropTransformation;

import com.squareup.picasso.Callback;

import com.zalmedor.greennet.R;
import com.zalmedor.greennet.helpers.AppUtils;
import com.zalmedor.greennet.helpers.UserPrefs;
import com.zalmedor.greennet.model.Server;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class ServerAdapter extends RecyclerView.Adapter<ServerAdapter.ServerViewHolder> {

    /**
     * Holds GroupItem objects in display order, synthetic rows first. The random picker below
     * assumes indices 0 and 1 are the "optimized" and "random" rows, which holds when loadServers
     * added both.
     */
    private List items = new ArrayList<GroupItem>();
    private ServerListener listener;
    private int selectedIndex = 0;
    private String selectedKey = "bs";
    /**
     * Bound to the context's main looper, so every Runnable posted to it runs on the UI thread
     * after the current click handler has returned.
     */
    Handler mainHandler;
    private OkHttpClient httpClient;
    private Context context;
    boolean pendingUpdate = false;
    /**
     * Fixed at construction, so a later change in UserPrefs.isEnti does not change click behaviour
     * or lock icons until a new adapter is built. bindServer still re-reads isEnti for the
     * capacity icon on each bind.
     */
    boolean premium;

    public ServerAdapter(Context context, ServerListener listener) {
        this.listener = listener;
        httpClient = new OkHttpClient();
        this.context = context;
        mainHandler = new Handler(context.getMainLooper());



        if( UserPrefs.isEnti(context.getApplicationContext()) ) {
            premium = true;
        } else premium = false;
    }


    /**
     * Static lookup from short keys to Server entries, each built from a display name and a flag
     * drawable. The double-brace initializer creates an anonymous HashMap subclass filled once
     * when the class loads.
     */
    public static HashMap servers = new HashMap<String, Server>() {{
        put("bs", new Server("Best", R.drawable.ic_flags_optimal));
        put("rnd", new Server("Random", R.drawable.ic_random));
        put("no", new Server("Norway", R.drawable.ic_flags_no));
        put("de", new Server("Germany", R.drawable.ic_flags_de));
        put("ru", new Server("Russia", R.drawable.ic_flags_ru));
        put("hk", new Server("Hong Kong", R.drawable.ic_flags_hk));
        put("jp", new Server("Japan", R.drawable.ic_flags_jp));
        put("dk", new Server("Denmark", R.drawable.ic_flags_dk));
        put("fr", new Server("France", R.drawable.ic_flags_fr));
        put("fi", new Server("Finland", R.drawable.ic_flags_fi));
        put("ua", new Server("Ukraine", R.drawable.ic_flags_ua));
        put("br", new Server("Brazil", R.drawable.ic_flags_br));
        put("se", new Server("Sweden", R.drawable.ic_flags_se));
        put("sg", new Server("Singapore", R.drawable.ic_flags_sg));
        put("gb", new Server("Great Britain", R.drawable.ic_flags_gb));
        put("id", new Server("Indonesia", R.drawable.ic_flags_id));
        put("ie", new Server("Ireland", R.drawable.ic_flags_ie));
        put("us", new Server("United States", R.drawable.ic_flags_us));
        put("ca", new Server("Canada", R.drawable.ic_flags_ca));
        put("in", new Server("India", R.drawable.ic_flags_in));
        put("ch", new Server("Switzerland", R.drawable.ic_flags_ch));
        put("mx", new Server("Mexico", R.drawable.ic_flags_mx));
        put("it", new Server("Italy", R.drawable.ic_flags_it));
        put("es", new Server("Spain", R.drawable.ic_flags_es));
        put("ar", new Server("Argentina", R.drawable.ic_flags_ar));
        put("au", new Server("Australia", R.drawable.ic_flags_au));
        put("cz", new Server("Czech", R.drawable.ic_flags_cz));
        put("ro", new Server("Romania", R.drawable.ic_flags_ro));
        put("tr", new Server("Turkey", R.drawable.ic_flags_tr));
        put("nl", new Server("Netherlands", R.drawable.ic_flags_nl));
        put("za", new Server("South Africa", R.drawable.ic_flags_za));
        put("pl", new Server("Poland", R.drawable.ic_flags_pl));
        put("my", new Server("Malaysia", R.drawable.ic_flags_my));
        put("vn", new Server("Vietnam", R.drawable.ic_flags_vn));
        put("ee", new Server("Estonia", R.drawable.ic_flags_ee));
        put("lt", new Server("Lithuania", R.drawable.ic_flags_lt));
        put("lv", new Server("Latvia", R.drawable.ic_flags_lv));
        put("be", new Server("Belgium", R.drawable.ic_flags_be));
        put("at", new Server("Austria", R.drawable.ic_flags_at));
        put("hu", new Server("Hungary", R.drawable.ic_flags_hu));
        put("gr", new Server("Greece", R.drawable.ic_flags_gr));
        put("hr", new Server("Croatia", R.drawable.ic_flags_hr));
        put("is", new Server("Iceland", R.drawable.ic_flags_is));
        put("bg", new Server("Bulgaria", R.drawable.ic_flags_bg));
        put("th", new Server("Thailand", R.drawable.ic_flags_th));
        put("tn", new Server("Tunisia", R.drawable.ic_flags_tn));
        put("ma", new Server("Morocco", R.drawable.ic_flags_ma));
        put("eg", new Server("Egypt", R.drawable.ic_flags_eg));
        put("ly", new Server("Libya", R.drawable.ic_flags_ly));
        put("by", new Server("Belarus", R.drawable.ic_flags_by));
        put("pt", new Server("Portugal", R.drawable.ic_flags_pt));
        put("lu", new Server("Luxembourg", R.drawable.ic_flags_lu));
        put("mc", new Server("Monaco", R.drawable.ic_flags_mc));
        put("cu", new Server("Cuba", R.drawable.ic_flags_cu));
        put("pa", new Server("Panama", R.drawable.ic_flags_pa));
        put("ec", new Server("Ecuador", R.drawable.ic_flags_ec));
        put("co", new Server("Colombia", R.drawable.ic_flags_co));
        put("uy", new Server("Uruguay", R.drawable.ic_flags_uy));
        put("py", new Server("Paraguay", R.drawable.ic_flags_py));
        put("sv", new Server("El Salvador", R.drawable.ic_flags_sv));
        put("cl", new Server("Chile", R.drawable.ic_flags_cl));
        put("bo", new Server("Bolivia", R.drawable.ic_flags_bo));
        put("ve", new Server("Venezuela", R.drawable.ic_flags_ve));
        put("nz", new Server("New Zealand", R.drawable.ic_flags_nz));
        put("wls", new Server("Wales", R.drawable.ic_flags_wls));
        put("sct", new Server("Scotland", R.drawable.ic_flags_sct));
    }};

    @Override
    public int getItemCount() {
        // Counts the synthetic rows added by loadServers as well as the caller's items.
        return items.size();
    }

    @Override
    public void onBindViewHolder(ServerViewHolder holder, int position) {
        bindServer(holder, position);
    }

    /**
     * Bind server data to view holder.
     */

    public void bindServer(ServerViewHolder holder, final int position) {

        // The raw list is cast per row, so anything other than a GroupItem in items would throw
        // ClassCastException here.
        GroupItem gItem = (GroupItem) items.get(position);

        String key = gItem.getKey();
        String name = gItem.getName();
        int imageRes = gItem.getImageRes();

        // Capacity icon rule: a non-premium item shows it whenever it is full. A premium item
        // shows it only when isEnti is true and the item is full, and is hidden for other users
        // even if full.
        if(!gItem.isPremium()) {
            if(gItem.isFull()) {
                holder.statusIcon.setVisibility(View.VISIBLE);
            } else {
                holder.statusIcon.setVisibility(View.GONE);
            }
        } else {
            if(UserPrefs.isEnti(context.getApplicationContext())){
                if(gItem.isFull()) {
                    holder.statusIcon.setVisibility(View.VISIBLE);

                } else {
                    holder.statusIcon.setVisibility(View.GONE);

                }
            } else {
                holder.statusIcon.setVisibility(View.GONE);

            }
        }

        // The current group is fetched twice per bind, once for its key and once for its name, so
        // the check mark always follows the stored selection rather than any field of this
        // adapter.
        String selectedKey = AppUtils.getCurrentGroup(context.getApplicationContext()).getKey();
        String selectedName = AppUtils.getCurrentGroup(context.getApplicationContext()).getName();

        // When the stored key is "optimized", only the row whose key is "optimized" gets the
        // check. Otherwise rows are matched by name, ignoring case: a stored name "Germany" checks
        // the row named "germany". INVISIBLE keeps the icon's space, so row layout does not shift.
        if(selectedKey.toLowerCase().equals("optimized")) {
            if (selectedKey.toLowerCase().equals(key.toLowerCase())) {
                holder.checkIcon.setVisibility(View.VISIBLE);

            } else {
                holder.checkIcon.setVisibility(View.INVISIBLE);

            }
        } else {
            if (name.toLowerCase().equals(selectedName.toLowerCase())) {
                holder.checkIcon.setVisibility(View.VISIBLE);

            } else {
                holder.checkIcon.setVisibility(View.INVISIBLE);

            }
        }

        holder.titleText.setText(name);
        // The key is kept as the view's tag so the asynchronous image callback can tell which row
        // this recycled view shows by the time the load finishes.
        holder.flagImage.setTag(key);
        // Recycled views would otherwise keep the previous row's flag while the new one loads, and
        // keep it permanently if that load fails.
        holder.flagImage.setImageDrawable(null);
        // The synthetic rows use bundled drawables instead of a network image.
        if (key.toLowerCase().equals("optimized") || key.toLowerCase().equals("random")) {
            holder.flagImage.setImageResource(imageRes);

        } else {
            // The URL is assembled from AppUtils.getDeviceId's result, a fixed path and the item's
            // country code with a ".png" suffix.
            String flagUrl = "" + AppUtils.getDeviceId(context.getApplicationContext()) + "/static/flags/" + gItem.getCountryCode() + ".png";
            // Picasso loads off the main thread, circle-crops the bitmap, resizes it to 60 by 60
            // pixels and sets it on the view, then calls back on the main thread.
            Picasso.get()
                    .load(flagUrl)
                    .transform(new CircleCropTransformation())
                    .resize(60, 60)
                    .into(holder.flagImage, new Callback() {
                        // A failed load leaves the view empty, since it was cleared before the
                        // request.
                        @Override
                        public void onError(Exception e) {

                        }

                        @Override
                        public void onSuccess() {
                            // If the holder was rebound to a synthetic row while this load ran,
                            // the tag now holds that row's key, and the local drawable replaces
                            // the flag that just arrived. The comparison is case-sensitive, unlike
                            // the lowercase check above.
                            if(holder.flagImage.getTag() != null){
                                if(((String)holder.flagImage.getTag()).equals("optimized")){
                                    holder.flagImage.setImageResource(R.drawable.ic_flags_optimal);
                                }
                            }
                            if(holder.flagImage.getTag() != null){
                                if(((String)holder.flagImage.getTag()).equals("random")){
                                    holder.flagImage.setImageResource(R.drawable.ic_random);
                                }
                            }
                        }
                    });

        }

        // Set click listener
        if (premium) {
            // In premium mode no row shows a lock, whatever its own premium flag.
            holder.lockIcon.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    // Fullness is checked before the key, so a full "optimized" or "random" row is
                    // also refused here.
                    if(gItem.isFull()) {
                        Toast.makeText(context.getApplicationContext(), "Capacity is FULL.", Toast.LENGTH_SHORT).show();
                    } else {
                        if(key.toLowerCase().equals("optimized")) {
                            // "optimized" stores the group from GroupItem.defaultGroup as JSON
                            // instead of saving the row itself.
                            UserPrefs.setCurrentGroup(context.getApplicationContext(), AppUtils.toJson(GroupItem.defaultGroup(context.getApplicationContext())));
                            // The listener receives the tapped row itself, while the stored value
                            // is the default group.
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onServerSelected(gItem);
                                }
                            });

                        } else {
                            if(key.toLowerCase().equals("random")) {
                                // Indices 0 and 1 hold the "optimized" and "random" entries
                                if (items.size() <= 2) {
                                    return;
                                }
                                // Termination guard for the retry loop below: it only runs once at
                                // least one non-full item exists at index 2 or above.
                                boolean anyFree = false;
                                for (int i = 2; i < items.size(); i++) {
                                    if (!((GroupItem) items.get(i)).isFull()) {
                                        anyFree = true;
                                        break;
                                    }
                                }
                                if (!anyFree) {
                                    Toast.makeText(context.getApplicationContext(), "Capacity is FULL.", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                // Retries until it lands on a non-full item at index 2 or above; for
                                // example, with 5 items and none full, each try has a 3 in 5 chance.
                                int randomIndex = new Random().nextInt(items.size());
                                while (randomIndex == 0 || randomIndex == 1 || ((GroupItem) items.get(randomIndex)).isFull()) {
                                    randomIndex = new Random().nextInt(items.size());
                                }
                                GroupItem randomItem = (GroupItem) items.get(randomIndex);
                                // The saved and reported item is the randomly picked one, not the
                                // tapped "random" row.
                                AppUtils.saveCurrentGroup(randomItem, context.getApplicationContext());
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onServerSelected(randomItem);
                                    }
                                });

                            } else {
                                AppUtils.saveCurrentGroup(gItem, context.getApplicationContext());
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onServerSelected(gItem);
                                    }
                                });
                            }
                        }
                    }

                }
            });

        } else {
            // The lock icon is set again just below from the item's premium flag, which decides
            // the final visibility for this row.
            if(key.toLowerCase().equals("optimized")) {
                holder.lockIcon.setVisibility(View.GONE);

            }

            if(!gItem.isPremium())
                holder.lockIcon.setVisibility(View.GONE);
            else
                holder.lockIcon.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Unlike the premium path, the "optimized" row here is selected without
                    // checking isFull.
                    if(key.toLowerCase().equals("optimized")) {
                        UserPrefs.setCurrentGroup(context.getApplicationContext(), AppUtils.toJson(GroupItem.defaultGroup(context.getApplicationContext())));
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onServerSelected(gItem);
                            }
                        });

                    } else {
                        // Non-premium items are saved unless full. Premium items go to
                        // onPremiumRequired and nothing is saved.
                        if(!gItem.isPremium()) {
                            if(gItem.isFull()) {
                                Toast.makeText(context.getApplicationContext(), "Capacity is FULL.", Toast.LENGTH_SHORT).show();
                            } else {
                                AppUtils.saveCurrentGroup(gItem, context.getApplicationContext());
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onServerSelected(gItem);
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
    public ServerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself. The parent is
        // still passed so the layout's parameters are applied.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.location_item, parent, false);
        return new ServerViewHolder(view);
    }

    /**
     * Appends to the current list without clearing it, so calling this twice duplicates both the
     * synthetic rows and the caller's items.
     */
    public void loadServers(List<GroupItem> items) {
        // Both branches build the same rows and differ only in the ping string set on the
        // "optimized" item.
        if(UserPrefs.getGhostPort(context.getApplicationContext()).toLowerCase().equals("ghost_v2ray")) {
            if (UserPrefs.isEnti(context.getApplicationContext())) {
                GroupItem optimized = new GroupItem("optimized", "Best", R.drawable.ic_flags_optimal, false);
                UserPrefs.isTokenized(context.getApplicationContext().getApplicationContext());

                optimized.setPing("74");
                this.items.add(optimized);

                GroupItem randomItem = new GroupItem("random", "Random", R.drawable.ic_random, false);
                this.items.add(randomItem);

            } else {
                String groupName = "Free";
                // The free-user row is titled "Free" unless the SIM country ISO equals "ir" and
                // isFilock is true, in which case it reads "Best". The same rule repeats in the
                // other branch.
                if(UserPrefs.getSimCountryIso(context.getApplicationContext()).equals("ir") && UserPrefs.isFilock(context.getApplicationContext())){
                    groupName = "Best";
                }
                GroupItem optimized = new GroupItem("optimized", groupName, R.drawable.ic_flags_optimal, false);
                optimized.setPing("73");
                this.items.add(optimized);
            }
        } else {
            if (UserPrefs.isEnti(context.getApplicationContext())) {
                GroupItem optimized = new GroupItem("optimized", "Best", R.drawable.ic_flags_optimal, false);
                optimized.setPing("72");
                this.items.add(optimized);


                GroupItem randomItem = new GroupItem("random", "Random", R.drawable.ic_random, false);
                this.items.add(randomItem);
            } else {
                String groupName = "Free";
                if(UserPrefs.getSimCountryIso(context.getApplicationContext()).equals("ir") && UserPrefs.isFilock(context.getApplicationContext())){
                    groupName = "Best";
                }

                GroupItem optimized = new GroupItem("optimized", groupName, R.drawable.ic_flags_optimal, false);
                optimized.setPing("71");
                this.items.add(optimized);
            }
        }


        // Caller items come after the synthetic rows: with one synthetic row the caller's item i
        // sits at index i+1, and with two at index i+2.
        this.items.addAll(items);
        // Rebinds every visible row, so check marks and icons are recomputed from current
        // preferences.
        this.notifyDataSetChanged();

    }


    /**
     * ViewHolder for server items.
     */
    public static class ServerViewHolder extends RecyclerView.ViewHolder {

        TextView citiesText;
        TextView titleText;
        AppCompatImageView flagImage;
        AppCompatImageView checkIcon;
        AppCompatImageView lockIcon;
        AppCompatImageView statusIcon;


        /**
         * Views are looked up once per holder, so bindServer, which runs on every scroll, does not
         * repeat findViewById.
         */
        public ServerViewHolder(View itemView) {
            super(itemView);
            initViews(itemView);
        }

        private void initViews(View view) {
            citiesText = view.findViewById(R.id.location_cities_label);
            titleText = view.findViewById(R.id.location_title);
            flagImage = view.findViewById(R.id.location_icon);
            checkIcon = view.findViewById(R.id.location_selected_icon);
            lockIcon = view.findViewById(R.id.location_premium_state);
            statusIcon = view.findViewById(R.id.lock_state);
        }
    }

    /**
     * Listener interface for server interactions.
     */
    public interface ServerListener {
        /**
         * Always called through mainHandler. For the "random" row it receives the item that was
         * picked, and for "optimized" it receives the tapped row.
         */
        void onServerSelected(GroupItem item);
        /**
         * Called when the adapter is not in premium mode and the user taps a premium item other
         * than "optimized".
         */
        void onPremiumRequired();
    }

}
