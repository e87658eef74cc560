package app.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmedor.greennet.R;
import com.zalmedor.greennet.announcements.Announcement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * RecyclerView adapter for displaying announcements.
 */

public class AnnouncementAdapter extends RecyclerView.Adapter<AnnouncementAdapter.AnnouncementViewHolder> {

    private List announcements = new ArrayList<Announcement>();
    private AnnouncementListener listener;
    private Context context;

    public AnnouncementAdapter(Context context, AnnouncementListener listener){
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return announcements.size();
    }

    @Override
    public void onBindViewHolder(AnnouncementViewHolder holder, int position) {
        bindAnnouncement(holder, position);
    }


    /**
     * Bind announcement data to view holder.
     */
    public void bindAnnouncement(AnnouncementViewHolder holder, int position) {
        // The raw list needs this cast; position must be within 0..size-1 or get throws.
        Announcement announcement = (Announcement) announcements.get(position);

        // Connector lines depend on list size and row position; with more than two rows, the first
        // row hides only its top line and the last row hides both.
        if(announcements.size() > 2) {
            if ( position == 0 || position == announcements.size() - 1) {
                if ( position == 0) {
                    holder.topLine.setVisibility(View.GONE);

                }
                if ( position == announcements.size() - 1) {
                    holder.topLine.setVisibility(View.GONE);
                    holder.bottomLine.setVisibility(View.GONE);
                }

            }

            // Middle rows of a list longer than two hide the top line and show the bottom line;
            // each visibility is set explicitly because recycled holders keep whatever an earlier
            // row left.
            if ( position != 0 && position != announcements.size() - 1) {
                holder.topLine.setVisibility(View.GONE);
                holder.bottomLine.setVisibility(View.VISIBLE);
            }
        } else if(announcements.size() == 2){
            // With exactly two rows, the first row hides its top line and the second hides both
            // lines.
            if ( position == 0 || position == announcements.size() - 1) {
                if ( position == 0) {
                    holder.topLine.setVisibility(View.GONE);
                }
                if ( position == announcements.size() - 1) {
                    holder.topLine.setVisibility(View.GONE);
                    holder.bottomLine.setVisibility(View.GONE);
                }
            }
        } else {
            // A single row has nothing to connect to, so both lines are hidden.
            holder.topLine.setVisibility(View.GONE);
            holder.bottomLine.setVisibility(View.GONE);
        }


        // Set unread indicator
        if (announcement.isRead()) {
            // INVISIBLE keeps the dot's space, so read and unread titles stay aligned.
            holder.unreadDot.setVisibility(View.INVISIBLE);
            holder.titleText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else {
            holder.unreadDot.setVisibility(View.VISIBLE);
            holder.titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }

        // Set text
        if (announcement.getTitle() != null && !announcement.getTitle().equals("")) {
            holder.titleText.setText(announcement.getTitle());
        } else holder.titleText.setText("");

        // The formatted date is shown in the message view; null or empty clears it for the same
        // recycling reason.
        if (announcement.getFormattedDate() != null && !announcement.getFormattedDate().equals("")) {
            holder.messageText.setText(announcement.getFormattedDate());
        } else holder.messageText.setText("");

        // Set type icon based on announcement type
        switch (announcement.getLevelType()){

            case DESCRIPTION:
                holder.typeIcon.setImageResource(2131230911);
                holder.accentBar.setBackgroundColor(
                        ContextCompat.getColor(context, 2131099684));
                break;
            case IMPORTANT:
                holder.typeIcon.setImageResource(2131230986);
                holder.accentBar.setBackgroundColor(
                        ContextCompat.getColor(context, 2131099678));
                break;
            case INFO:
                holder.typeIcon.setImageResource(2131230987);
                holder.accentBar.setBackgroundColor(
                        ContextCompat.getColor(context, 2131099679));
                break;
            case WARNING:
                holder.typeIcon.setImageResource(2131231016);
                holder.accentBar.setBackgroundColor(
                        ContextCompat.getColor(context, 2131099678));
                break;
            case DANGER:
                holder.typeIcon.setImageResource(2131230909);
                holder.accentBar.setBackgroundColor(
                        ContextCompat.getColor(context, 2131099678));
                break;
            default:
                holder.typeIcon.setImageResource(2131230911);
                holder.accentBar.setBackgroundColor(
                        ContextCompat.getColor(context, 2131099684));
                break;
        }

        // Set click listener
        holder.container.setOnClickListener(v -> notifyItemClick(announcement, v));
    }

    @Override
    public AnnouncementViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(2131492911, parent, false);
        return new AnnouncementViewHolder(view);
    }

    /**
     * New items are merged with the existing ones and the whole list is re-sorted by
     * Announcement's natural order, so positions can shift and a full refresh is sent.
     */
    public void addAnnouncements(List<Announcement> newItems) {
        announcements.addAll(newItems);
        Collections.sort(announcements);
        notifyDataSetChanged();
    }

    /**
     * Notify listener of item click.
     */
    private void notifyItemClick(Announcement announcement, View view) {
        // The listener is passed in the constructor and used without a null check, so a click with
        // no listener throws.
        listener.onAnnouncementClick(announcement);
    }


    /**
     * ViewHolder for announcement items.
     */
    public static class AnnouncementViewHolder extends RecyclerView.ViewHolder {

        View topLine;
        View bottomLine;
        LinearLayout container;
        AppCompatImageView unreadDot;
        TextView titleText;
        TextView messageText;
        AppCompatImageView typeIcon;
        View accentBar;

        /**
         * Child views are looked up once per holder and reused on every bind.
         */
        public AnnouncementViewHolder(View itemView) {
            super(itemView);
            topLine = itemView.findViewById(2131296814);
            bottomLine = itemView.findViewById(2131296392);
            container = itemView.findViewById(2131296427);
            unreadDot = itemView.findViewById(2131296862);
            titleText = itemView.findViewById(2131296808);
            messageText = itemView.findViewById(R.id.messageText);
            typeIcon = itemView.findViewById(2131296358);
            accentBar = itemView.findViewById(2131296357);
        }
    }

    /**
     * Listener interface for announcement interactions.
     */
    public interface AnnouncementListener {
        void onAnnouncementClick(Announcement announcement);
    }

}
