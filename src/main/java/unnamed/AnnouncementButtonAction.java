/*
 * A click handler for an announcement's action button: it passes the announcement, view model and
 * context to ApplicationUtils.handleAction, then returns hv3.a as the click's result.
 */
package unnamed;

import android.content.Context;

/** The announcement detail's action button: runs the announcement's action (ApplicationUtils.handleAction). */
public final class AnnouncementButtonAction implements ClickAction {
    public final Announcement announcement;
    public final AnnouncementsViewModel viewModel;
    public final Context context;

    public AnnouncementButtonAction(Announcement announcement, AnnouncementsViewModel viewModel, Context context) {
        this.announcement = announcement;
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public Object a() {
        ApplicationUtils.handleAction(announcement, viewModel, context);
        return hv3.a;
    }
}
