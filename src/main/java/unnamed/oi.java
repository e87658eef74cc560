/*
 * Composes the announcement list screen and holds the read-marking its clicks trigger. invoke
 * opens a full-size column with the top bar, then a padded inner column with one card per item in
 * announcementsState; card nests a column, a row and a column for each item; markRead rewrites the
 * view model's list. Each startLayout here is paired with a later composer.q(true), innermost
 * first, so adding or removing a layout means adjusting those calls together.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zalmedor.greennet.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Body of ApplicationUtils.AnnouncementsDialog (kind 0; R8 merged such lambdas into oi): the notification list. A top
 * bar with the announcements title and a back action (onDismiss), then one card per announcement: its icon, title,
 * date and text, and its action button when it has one (ApplicationUtils.handleAction). Clicking a card marks it read;
 * its action button marks it read and runs the action.
 */
public final class oi implements g71 {
    private final p61 onDismiss;
    private final j72 announcementsState;
    private final AnnouncementsViewModel viewModel;
    private final bh2 colors;
    private final byte kind;

    public oi(p61 onDismiss, j72 announcementsState, AnnouncementsViewModel viewModel, bh2 colors, byte kind) {
        this.onDismiss = onDismiss;
        this.announcementsState = announcementsState;
        this.viewModel = viewModel;
        this.colors = colors;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changedArg) {
        if (kind != 0) {
            throw new IllegalStateException("oi kind " + kind);
        }
        y71 composer = (y71) composerArg;
        int changed = (Integer) changedArg;
        if (composer.P(changed & 1, (changed & 0x11) != 16)) {
            // The Context is read once and passed to every card for its action button's
            // handleAction call.
            Context context = (Context) composer.k(ib.b);
            openColumn(EffectRunner.combine(SizeModifiers.fullSize, EffectRunner.topElement), composer);
            ApplicationUtils.TopBar(Strings.resource(R.string.announcements, composer), onDismiss, composer, 0);
            openColumn(Paddings.all(ProtoInternal.G(SizeModifiers.fullWidth, ProtoInternal.D(composer)), 16.0F), composer);
            // An empty list leaves only the top bar and an empty inner column.
            for (Object item : (List) announcementsState.getValue()) {
                Announcement announcement = (Announcement) item;
                // The id goes to composer.X before each card and composer.q(false) follows it;
                // keep the two calls paired around card.
                composer.X(announcement.announcementId);
                card(announcement, context, composer);
                composer.q(false);
            }
            composer.q(true);
            composer.q(true);
        } else {
            composer.S();
        }
        return hv3.a;
    }

    private void card(Announcement announcement, Context context, y71 composer) {
        p61 markRead = () -> {
            markRead(viewModel, announcement.announcementId);
            return hv3.a;
        };
        // markRead is part of the card's modifier chain, so a click on the card marks that
        // announcement read.
        v32 cardModifier = Paddings.only(os6.m(nx4.k(SizeModifiers.fullWidth, colors.cardColor, ry2.a(14.0F)), true, null, markRead, 2),
                0.0F, 0.0F, 0.0F, 12.0F, 7);
        openColumn(cardModifier, composer);
        RowPolicy rowPolicy = Rows.policy(Arrangements.start, LayoutConstants.alignCenterVertically, composer, 48);
        composer.startLayout(rowPolicy, Paddings.all(EmptyProvider.base, 12.0F));
        ApplicationUtils.AnnouncementIcon(announcement, 40, composer, 48, 0);
        openColumn(Paddings.only(EmptyProvider.base, 12.0F, 0.0F, 0.0F, 0.0F, 14), composer);
        Texts.text(announcement.title, null, 0L, 0L, FontWeights.emphasis, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        Texts.text(ApplicationUtils.formatDate(announcement, composer), null, colors.k, Units.toSp(13), null, null, 0L, null, 0L, 0, false,
                0, 0, null, composer, 0, 0, 131070);
        // These two calls end the title column and the row, so the description below sits in the
        // card's outer column under the icon row.
        composer.q(true);
        composer.q(true);
        Texts.text(announcement.description, Paddings.symmetric(EmptyProvider.base, 12.0F, 0.0F), 0L, 0L, null, null, 0L, null, 0L, 0, false,
                0, 0, null, composer, 0, 0, 131070);
        // A button shows only when hasButton is set and its label is not blank, so a flagged
        // announcement with a whitespace label gets none.
        if (announcement.hasButton && !StringChecks.isBlank(announcement.button)) {
            composer.X(-1);
            p61 onAction = () -> {
                markRead(viewModel, announcement.announcementId);
                ApplicationUtils.handleAction(announcement, viewModel, context);
                return hv3.a;
            };
            ComponentsUi.drawCard(announcement.button, onAction, Paddings.all(EmptyProvider.base, 12.0F), false, false, false, composer, 0, 56);
            composer.q(false);
        } else {
            composer.X(-2);
            composer.q(false);
        }
        composer.q(true);
    }

    private static void openColumn(v32 modifier, y71 composer) {
        composer.startLayout(Columns.policy(Arrangements.top, LayoutConstants.alignStart, composer, 0), modifier);
    }

    /** Stores the announcement as read, under the view model's mutex; while another change holds it, tries again later. */
    static void markRead(AnnouncementsViewModel viewModel, int announcementId) {
        // tryLock does not suspend; while the mutex is held, the same call is posted to the main
        // looper and retried, repeating until it gets the lock.
        if (!viewModel.mutex.tryLock(null)) {
            new Handler(Looper.getMainLooper()).post(() -> markRead(viewModel, announcementId));
            return;
        }
        try {
            List<Announcement> current = viewModel.announcements.getValue();
            // A new list is built rather than editing the current one, and only a matching unread
            // entry is replaced by a read copy; with 1 unread and 2 read, marking 2 changes
            // nothing, marking 1 yields a new list.
            ArrayList<Announcement> updated = new ArrayList<>(current.size());
            boolean changed = false;
            for (Announcement announcement : current) {
                if (announcement.announcementId == announcementId && !announcement.read) {
                    updated.add(Announcement.copy(announcement, true, announcement.pinnedClosed, 0));
                    changed = true;
                } else {
                    updated.add(announcement);
                }
            }
            if (changed) {
                viewModel.setAnnouncements(updated);
            }
        } finally {
            // Unlocking in finally frees the mutex even if setAnnouncements throws, so queued
            // retries can still take it.
            viewModel.mutex.unlock(null);
        }
    }
}
