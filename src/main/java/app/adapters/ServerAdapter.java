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

import com.zalmedor.greennet.helpers.AppUtils;
import com.zalmedor.greennet.helpers.UserPrefs;
import com.zalmedor.greennet.model.Server;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class ServerAdapter extends RecyclerView.Adapter<ServerAdapter.ServerViewHolder> {

    private List items = new ArrayList<GroupItem>();
    private ServerListener listener;
    private int selectedIndex = 0;
    private String selectedKey = "bs";
    Handler mainHandler;
    private OkHttpClient store;
    private Context context;
    boolean pendingUpdate = false;
    boolean premium;

    /**
     * Premium state is read once here; later changes only affect click handling after the adapter
     * is rebuilt.
     */
    public ServerAdapter(Context context, ServerListener listener) {
        this.listener = listener;
        store = new OkHttpClient();
        this.context = context;
        mainHandler = new Handler(context.getMainLooper());



        if( UserPrefs.isEnti(context.getApplicationContext()) ) {
            premium = true;
        } else premium = false;
    }


    /**
     * Static lookup from short key to display name and drawable, shared by every adapter instance.
     */
    public static HashMap servers = new HashMap<String, Server>() {{
        put("bs", new Server("Best", 2131230962));
        put("rnd", new Server("Random", 2131230999));
        put("no", new Server("Norway", 2131230960));
        put("de", new Server("Germany", 2131230932));
        put("ru", new Server("Russia", 2131230968));
        put("hk", new Server("Hong Kong", 2131230942));
        put("jp", new Server("Japan", 2131230950));
        put("dk", new Server("Denmark", 2131230933));
        put("fr", new Server("France", 2131230939));
        put("fi", new Server("Finland", 2131230938));
        put("ua", new Server("Ukraine", 2131230976));
        put("br", new Server("Brazil", 2131230924));
        put("se", new Server("Sweden", 2131230970));
        put("sg", new Server("Singapore", 2131230971));
        put("gb", new Server("Great Britain", 2131230940));
        put("id", new Server("Indonesia", 2131230945));
        put("ie", new Server("Ireland", 2131230946));
        put("us", new Server("United States", 2131230977));
        put("ca", new Server("Canada", 2131230926));
        put("in", new Server("India", 2131230947));
        put("ch", new Server("Switzerland", 2131230927));
        put("mx", new Server("Mexico", 2131230957));
        put("it", new Server("Italy", 2131230949));
        put("es", new Server("Spain", 2131230937));
        put("ar", new Server("Argentina", 2131230918));
        put("au", new Server("Australia", 2131230920));
        put("cz", new Server("Czech", 2131230931));
        put("ro", new Server("Romania", 2131230967));
        put("tr", new Server("Turkey", 2131230975));
        put("nl", new Server("Netherlands", 2131230959));
        put("za", new Server("South Africa", 2131230982));
        put("pl", new Server("Poland", 2131230964));
        put("my", new Server("Malaysia", 2131230958));
        put("vn", new Server("Vietnam", 2131230980));
        put("ee", new Server("Estonia", 2131230935));
        put("lt", new Server("Lithuania", 2131230951));
        put("lv", new Server("Latvia", 2131230953));
        put("be", new Server("Belgium", 2131230921));
        put("at", new Server("Austria", 2131230919));
        put("hu", new Server("Hungary", 2131230944));
        put("gr", new Server("Greece", 2131230941));
        put("hr", new Server("Croatia", 2131230943));
        put("is", new Server("Iceland", 2131230948));
        put("bg", new Server("Bulgaria", 2131230922));
        put("th", new Server("Thailand", 2131230973));
        put("tn", new Server("Tunisia", 2131230974));
        put("ma", new Server("Morocco", 2131230955));
        put("eg", new Server("Egypt", 2131230936));
        put("ly", new Server("Libya", 2131230954));
        put("by", new Server("Belarus", 2131230925));
        put("pt", new Server("Portugal", 2131230965));
        put("lu", new Server("Luxembourg", 2131230952));
        put("mc", new Server("Monaco", 2131230956));
        put("cu", new Server("Cuba", 2131230930));
        put("pa", new Server("Panama", 2131230963));
        put("ec", new Server("Ecuador", 2131230934));
        put("co", new Server("Colombia", 2131230929));
        put("uy", new Server("Uruguay", 2131230978));
        put("py", new Server("Paraguay", 2131230966));
        put("sv", new Server("El Salvador", 2131230972));
        put("cl", new Server("Chile", 2131230928));
        put("bo", new Server("Bolivia", 2131230923));
        put("ve", new Server("Venezuela", 2131230979));
        put("nz", new Server("New Zealand", 2131230961));
        put("wls", new Server("Wales", 2131230981));
        put("sct", new Server("Scotland", 2131230969));
    }};

    @Override
    public int getItemCount() {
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

        // The raw list needs this cast; every element added in loadServers is a GroupItem.
        GroupItem gItem = (GroupItem) items.get(position);

        String key = gItem.getKey();
        String name = gItem.getName();
        int imageRes = gItem.getImageRes();

        // The full-status icon shows for non-premium items when full, and for premium items only
        // when isEnti is true.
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

        // The current group is fetched twice, once for its key and once for its name.
        String selectedKey = AppUtils.getCurrentGroup(context.getApplicationContext()).getKey();
        String selectedName = AppUtils.getCurrentGroup(context.getApplicationContext()).getName();

        // When "optimized" is current, rows match by key; otherwise they match by name, ignoring
        // case in both cases.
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

        holder.pingText.setText(name);
        // The tag records which key this holder was last bound to, so the async image callback can
        // tell what the row now shows.
        holder.flagImage.setTag(key);
        // Clearing first stops a recycled row from showing the previous flag while the new one
        // loads.
        holder.flagImage.setImageDrawable(null);
        // The two built-in entries use local drawables; every other row loads a flag by country
        // code.
        if (key.toLowerCase().equals("optimized") || key.toLowerCase().equals("random")) {
            holder.flagImage.setImageResource(imageRes);

        } else {
            String flag_url = "" + AppUtils.getDeviceId(context.getApplicationContext()) + "/static/flags/" + gItem.getCountryCode() + ".png";
            // Flags are cropped to a circle at 60 by 60 pixels.
            Picasso.get()
                    .load(flag_url)
                    .transform(new CircleCropTransformation())
                    .resize(60, 60)
                    .into(holder.flagImage, new Callback() {
                        @Override
                        public void onError(Exception e) {

                        }

                        @Override
                        public void onSuccess() {
                            // If the holder was rebound to a built-in entry before the load
                            // finished, its local drawable is restored over the loaded flag.
                            if(holder.flagImage.getTag() != null){
                                if(((String)holder.flagImage.getTag()).equals("optimized")){
                                    holder.flagImage.setImageResource(2131230962);
                                }
                            }
                            if(holder.flagImage.getTag() != null){
                                if(((String)holder.flagImage.getTag()).equals("random")){
                                    holder.flagImage.setImageResource(2131230999);
                                }
                            }
                        }
                    });

        }

        // Set click listener
        if (premium) {
            holder.lockIcon.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    // In premium mode a full group only shows a toast and changes no selection.
                    if(gItem.isFull()) {
                        Toast.makeText(context.getApplicationContext(), "Capacity is FULL.", Toast.LENGTH_SHORT).show();
                    } else {
                        if(key.toLowerCase().equals("optimized")) {
                            // "optimized" stores the group from GroupItem.getCurrent as JSON
                            // instead of saving the row itself.
                            UserPrefs.setCurrentGroup(context.getApplicationContext(), AppUtils.toJson(GroupItem.defaultGroup(context.getApplicationContext())));
                            // Listener calls are posted to the main looper, so they run after this
                            // click handler returns.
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
                                // The randomly chosen server, not the "random" row, is saved and
                                // reported.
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
            // Without premium, the lock icon is hidden for "optimized" and for non-premium items
            // and shown for premium items.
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
                    // "optimized" can always be selected without premium, even before the premium
                    // check.
                    if(key.toLowerCase().equals("optimized")) {
                        UserPrefs.setCurrentGroup(context.getApplicationContext(), AppUtils.toJson(GroupItem.defaultGroup(context.getApplicationContext())));
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onServerSelected(gItem);
                            }
                        });

                    } else {
                        // Premium-only groups are not saved without premium; the listener is asked
                        // to offer premium.
                        if(!gItem.isPremium()) {
                            // Non-premium groups still refuse selection when full.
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
        View view = LayoutInflater.from(parent.getContext())
                .inflate(2131492942, parent, false);
        return new ServerViewHolder(view);
    }

    /**
     * Built-in entries are added before the given items, so "optimized" is always at index 0 and,
     * with isEnti true, "random" at index 1, which the random pick relies on.
     */
    public void loadServers(List<GroupItem> items) {
        // The ghost port value is compared ignoring case; a null value would throw here.
        if(UserPrefs.getGhostPort(context.getApplicationContext()).toLowerCase().equals("ghost_v2ray")) {
            if (UserPrefs.isEnti(context.getApplicationContext())) {
                GroupItem optimized = new GroupItem("optimized", "Best", 2131230962, false);
                UserPrefs.isTokenized(context.getApplicationContext().getApplicationContext());

                // Each branch sets a different fixed ping string on the built-in entry.
                optimized.setPing("74");
                this.items.add(optimized);

                // "random" is added only when isEnti is true; otherwise index 1 is the first real
                // server.
                GroupItem randomItem = new GroupItem("random", "Random", 2131230999, false);
                this.items.add(randomItem);

            } else {
                String groupName = "Free";
                // The free entry is labelled "Best" only when the SIM country is "ir" and isFilock
                // is true.
                if(UserPrefs.getSimCountryIso(context.getApplicationContext()).equals("ir") && UserPrefs.isFilock(context.getApplicationContext())){
                    groupName = "Best";
                }
                GroupItem optimized = new GroupItem("optimized", groupName, 2131230962, false);
                optimized.setPing("73");
                this.items.add(optimized);
            }
        } else {
            if (UserPrefs.isEnti(context.getApplicationContext())) {
                GroupItem optimized = new GroupItem("optimized", "Best", 2131230962, false);
                optimized.setPing("72");
                this.items.add(optimized);


                GroupItem randomItem = new GroupItem("random", "Random", 2131230999, false);
                this.items.add(randomItem);
            } else {
                String groupName = "Free";
                if(UserPrefs.getSimCountryIso(context.getApplicationContext()).equals("ir") && UserPrefs.isFilock(context.getApplicationContext())){
                    groupName = "Best";
                }

                GroupItem optimized = new GroupItem("optimized", groupName, 2131230962, false);
                optimized.setPing("71");
                this.items.add(optimized);
            }
        }


        // Items are appended, not replaced; calling this twice duplicates the built-in entries and
        // the servers.
        this.items.addAll(items);
        this.notifyDataSetChanged();

    }


    /**
     * ViewHolder for server items.
     */
    public static class ServerViewHolder extends RecyclerView.ViewHolder {

        TextView nameText;
        TextView pingText;
        AppCompatImageView flagImage;
        AppCompatImageView checkIcon;
        AppCompatImageView lockIcon;
        AppCompatImageView statusIcon;


        public ServerViewHolder(View itemView) {
            super(itemView);
            initViews(itemView);
        }

        /**
         * Child views are looked up once per holder and reused on every bind.
         */
        private void initViews(View view) {
            nameText = view.findViewById(2131296568);
            pingText = view.findViewById(2131296574);
            flagImage = view.findViewById(2131296570);
            checkIcon = view.findViewById(2131296573);
            lockIcon = view.findViewById(2131296571);
            statusIcon = view.findViewById(2131296576);
        }
    }

    /**
     * Listener interface for server interactions.
     */
    public interface ServerListener {
        void onServerSelected(GroupItem item);
        void onPremiumRequired();
    }

}
