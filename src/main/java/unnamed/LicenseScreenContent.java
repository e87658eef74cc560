/*
 * Builds one of three screen bodies, chosen by the variant byte, each time invoke runs with a
 * content scope, a composer and a changed-flags integer. Variant 0 shows an announcements header
 * and, when an announcement is present, its card and an optional button. Variant 1 shows a title
 * bar, then a license card or a code-entry form, and adds a spinner box while loading. Any other
 * variant shows premium and license status rows with action buttons. invoke casts the four Object
 * slots back to the types its branch expects, so each instance must carry matching data.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;

import com.zalmedor.greennet.R;

import java.util.Locale;

public final class LicenseScreenContent implements ComposeLambda {
    // Selects which screen body invoke() renders.
    public final byte variant;
    /**
     * Used as the header action in variant 0 and as an optional bar icon button in variant 1,
     * where null skips the button. In the default variant it backs the license-code button.
     */
    public final p61 onAction;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object quaternary;

    /**
     * The caller picks the variant. Variant 0 expects an Announcement in primary, an
     * AnnouncementsViewModel in secondary, a Context in tertiary and bh2 colors in quaternary.
     * Variant 1 expects a String title and then the entry, license and loading j72 states. A wrong
     * type shows up as ClassCastException only when invoke reaches that branch.
     */
    public LicenseScreenContent(p61 onAction, Object primary, Object secondary, Object tertiary, Object quaternary, byte variant) {
        this.variant = variant;
        this.onAction = onAction;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
    }

    /**
     * Fixes variant to 2, which invoke handles in its default branch, and fills the slots that
     * branch reads: premium state in primary, license state in secondary, context in tertiary and
     * colors in quaternary.
     */
    public LicenseScreenContent(bh2 colors, j72 premiumState, j72 licenseState, Context context, p61 onLicenseCode) {
        this.variant = (byte) 2;
        this.quaternary = colors;
        this.primary = premiumState;
        this.secondary = licenseState;
        this.tertiary = context;
        this.onAction = onLicenseCode;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // Every branch returns this same hv3.a value, whether or not it drew anything.
        Object unit = hv3.a;
        // Compared with M() results below; equality causes a new callback object to be built and
        // passed to g0.
        EmptyMarker empty = ComposerDefaults.empty;
        NodeFactory nodeFactory = NodeFactories.layoutNode;
        switch (this.variant) {
            case 0: {
                Announcement announcement = (Announcement) this.primary;
                AnnouncementsViewModel controller = (AnnouncementsViewModel) this.secondary;
                Context context = (Context) this.tertiary;
                bh2 colors = (bh2) this.quaternary;
                ContentScope scope = (ContentScope) scopeArg;
                y71 composer = (y71) composerArg;
                int changed = (Integer) changedArg;
                // getClass() throws NullPointerException if scope is null; nothing else reads
                // scope.
                scope.getClass();
                // P gets changed & 1 and whether changed & 0x11 differs from 16. Example: changed
                // 16 gives 16, so false; 17 gives 17 and 0 gives 0, both true. When P returns
                // false nothing is drawn and only S() runs.
                if (composer.P(changed & 1, (changed & 0x11) != 16)) {
                    v32 rootModifier = EffectRunner.combine(SizeModifiers.fullSize, EffectRunner.topElement);
                    ColumnArrangement top = Arrangements.top;
                    HorizontalAlign start = LayoutConstants.alignStart;
                    ColumnPolicy rootPolicy = Columns.policy(top, start, composer, 0);
                    // Every node block in this method reads the key hash from composer.U, the
                    // locals from m() and the materialized modifier before a0(). It then calls
                    // l(nodeFactory) when T is true or j0() otherwise, and applies the policy,
                    // locals, key-hash and modifier setters in that fixed order.
                    int rootKeyHash = Long.hashCode(composer.U);
                    LocalsMap rootLocals = composer.m();
                    v32 rootMaterialized = ModifierMaterializer.materialize(composer, rootModifier);
                    // Only a null check through getClass(); nothing is read from the companion
                    // instance.
                    NodeCompanions.instance.getClass();
                    composer.a0();
                    if (composer.T) {
                        composer.l(nodeFactory);
                    } else {
                        composer.j0();
                    }
                    // These four setters are fetched once here and reused by every nested block in
                    // this branch.
                    NodeSetter setPolicy = LayoutConstants.setPolicy;
                    Updaters.update(setPolicy, composer, rootPolicy);
                    NodeSetter setLocals = LayoutConstants.setLocals;
                    Updaters.update(setLocals, composer, rootLocals);
                    Integer keyHash = rootKeyHash;
                    NodeSetter setKeyHash = LayoutConstants.setKeyHash;
                    Updaters.update(setKeyHash, composer, keyHash);
                    Updaters.afterKeyHash(composer);
                    NodeSetter setModifier = LayoutConstants.setModifier;
                    Updaters.update(setModifier, composer, rootMaterialized);
                    // Matched by the q(false) at the end of whichever announcement branch runs
                    // below, whether the announcement is null or present.
                    composer.X(-564440478);
                    // The header and its onAction are drawn even without an announcement, so a
                    // null announcement leaves the header as the root column's only content.
                    AnnouncementViews.header(Strings.resource(R.string.announcements, composer), this.onAction, composer, 0);
                    if (announcement == null) {
                        composer.q(false);
                    } else {
                        // Read before the card blocks; it is only used by the button check after
                        // those blocks are matched.
                        String buttonText = announcement.button;
                        FillModifier fullWidth = SizeModifiers.fullWidth;
                        // Page column: adjusted full width, window safe-insets padding plus 20 on
                        // every side, and children centered horizontally.
                        v32 pageModifier = Paddings.all(Insets.windowPadding(LayoutModifiers.adjust(fullWidth), Insets.safeInsets(composer)), 20.0F);
                        HorizontalAlign center = LayoutConstants.alignCenterHorizontally;
                        ColumnPolicy pagePolicy = Columns.policy(top, center, composer, 48);
                        int pageKeyHash = Long.hashCode(composer.U);
                        LocalsMap pageLocals = composer.m();
                        v32 pageMaterialized = ModifierMaterializer.materialize(composer, pageModifier);
                        composer.a0();
                        if (composer.T) {
                            composer.l(nodeFactory);
                        } else {
                            composer.j0();
                        }
                        Updaters.update(setPolicy, composer, pagePolicy);
                        Updaters.update(setLocals, composer, pageLocals);
                        NodeHelpers.updateKeyHash(pageKeyHash, composer, setKeyHash, composer);
                        Updaters.update(setModifier, composer, pageMaterialized);
                        EmptyProvider base = EmptyProvider.base;
                        // The card column combines a 560 maximum width with full width, so on wide
                        // windows the card stays capped while the page centers it.
                        v32 cardModifier = SizeModifiers.withMaxWidth(base, 560.0F).d(fullWidth);
                        ColumnPolicy cardPolicy = Columns.policy(top, start, composer, 0);
                        int cardKeyHash = Long.hashCode(composer.U);
                        LocalsMap cardLocals = composer.m();
                        v32 cardMaterialized = ModifierMaterializer.materialize(composer, cardModifier);
                        composer.a0();
                        if (composer.T) {
                            composer.l(nodeFactory);
                        } else {
                            composer.j0();
                        }
                        Updaters.update(setPolicy, composer, cardPolicy);
                        Updaters.update(setLocals, composer, cardLocals);
                        NodeHelpers.updateKeyHash(cardKeyHash, composer, setKeyHash, composer);
                        Updaters.update(setModifier, composer, cardMaterialized);
                        VerticalAlign centerVertically = LayoutConstants.alignCenterVertically;
                        // Row with the icon first and the title/date column next to it, both
                        // centered vertically.
                        RowPolicy rowPolicy = Rows.policy(Arrangements.start, centerVertically, composer, 48);
                        int rowKeyHash = Long.hashCode(composer.U);
                        LocalsMap rowLocals = composer.m();
                        v32 rowMaterialized = ModifierMaterializer.materialize(composer, base);
                        composer.a0();
                        if (composer.T) {
                            composer.l(nodeFactory);
                        } else {
                            composer.j0();
                        }
                        Updaters.update(setPolicy, composer, rowPolicy);
                        Updaters.update(setLocals, composer, rowLocals);
                        NodeHelpers.updateKeyHash(rowKeyHash, composer, setKeyHash, composer);
                        Updaters.update(setModifier, composer, rowMaterialized);
                        AnnouncementViews.icon(announcement, 48, composer, 48, 0);
                        // Only the first padding value, 14, is non-zero; it separates the texts
                        // from the icon.
                        v32 textsModifier = Paddings.only(base, 14.0F, 0.0F, 0.0F, 0.0F, 14);
                        ColumnPolicy textsPolicy = Columns.policy(top, start, composer, 0);
                        int textsKeyHash = Long.hashCode(composer.U);
                        LocalsMap textsLocals = composer.m();
                        v32 textsMaterialized = ModifierMaterializer.materialize(composer, textsModifier);
                        composer.a0();
                        if (composer.T) {
                            composer.l(nodeFactory);
                        } else {
                            composer.j0();
                        }
                        Updaters.update(setPolicy, composer, textsPolicy);
                        Updaters.update(setLocals, composer, textsLocals);
                        NodeHelpers.updateKeyHash(textsKeyHash, composer, setKeyHash, composer);
                        Updaters.update(setModifier, composer, textsMaterialized);
                        String title = announcement.title;
                        TextLook titleStyle = ((ThemeValues) composer.k(ThemeLocals.theme)).typography.cardTitle;
                        Texts.text(title, null, 0L, 0L, FontWeights.emphasis, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0, 131006);
                        // The date line comes from AnnouncementViews.dateText. It is drawn in
                        // colors.k at Units.toSp(13), with 2 as its only non-zero padding.
                        String date = AnnouncementViews.dateText(announcement, composer);
                        long dateColor = colors.k;
                        long dateSize = Units.toSp(13);
                        Texts.text(date, Paddings.only(base, 0.0F, 2.0F, 0.0F, 0.0F, 13), dateColor, dateSize, null, null, 0L, null, 0L, 0,
                                false, 0, 0, null, composer, 24624, 0, 262120);
                        // These two q(true) calls match the texts column and then the row,
                        // innermost first, so the body content below lands in the card column.
                        composer.q(true);
                        composer.q(true);
                        // Announcement body content, obtained through Lambdas.rememberContent with
                        // a fixed key, goes under the icon row inside the card.
                        ContentContainers.wrap(null, Lambdas.rememberContent(1288703112, new AnnouncementContent(announcement, (byte) 0), composer), composer, 48);
                        // These match the card and the page blocks, so the button that follows
                        // sits directly in the root column, outside the padded page.
                        composer.q(true);
                        composer.q(true);
                        // The button is drawn only when hasButton is set and the text is not
                        // blank. Both branches call X and then q(false), differing only in key and
                        // in whether a button is drawn.
                        if (announcement.hasButton && !StringChecks.isBlank(buttonText)) {
                            composer.X(-563194062);
                            // The non-short-circuit | makes g and both i checks run every time,
                            // even after one of them reports true.
                            boolean keysChanged = composer.g(announcement) | composer.i(controller) | composer.i(context);
                            Object onClick = composer.M();
                            // A new AnnouncementButtonAction is built and passed to g0 only when a
                            // key check reported true or M() returned the empty marker. Otherwise
                            // the object from M() is used as the click handler.
                            if (keysChanged || onClick == empty) {
                                onClick = new AnnouncementButtonAction(announcement, controller, context);
                                composer.g0(onClick);
                            }
                            // Button modifier: 560 maximum width with full width, symmetric
                            // padding of 20 and 12, the side element, then centered horizontally.
                            ComponentsUi.drawCard(buttonText, (p61) onClick,
                                    EffectRunner.combine(Paddings.symmetric(SizeModifiers.withMaxWidth(base, 560.0F).d(fullWidth), 20.0F, 12.0F), EffectRunner.sideElement).d(new AlignElement(center)),
                                    false, false, false, composer, 0, 56);
                            composer.q(false);
                        } else {
                            composer.X(-562833687);
                            composer.q(false);
                        }
                        // Matches X(-564440478), called before the header.
                        composer.q(false);
                    }
                    // Matches the root column block.
                    composer.q(true);
                } else {
                    composer.S();
                }
                return unit;
            }
            case 1: {
                String title = (String) this.primary;
                j72 entryState = (j72) this.secondary;
                StateValue licenseState = (j72) this.tertiary;
                j72 loadingState = (j72) this.quaternary;
                ContentScope scope = (ContentScope) scopeArg;
                y71 composer = (y71) composerArg;
                int changed = (Integer) changedArg;
                scope.getClass();
                // Same changed-flag test as variant 0.
                if (composer.P(changed & 1, (changed & 0x11) != 16)) {
                    FillModifier fullSize = SizeModifiers.fullSize;
                    // The root column fills the size and combines both the top and the bottom
                    // elements, while variant 0 uses only the top one.
                    v32 rootModifier = EffectRunner.combine(EffectRunner.combine(fullSize, EffectRunner.topElement), EffectRunner.bottomElement);
                    ColumnArrangement top = Arrangements.top;
                    HorizontalAlign start = LayoutConstants.alignStart;
                    ColumnPolicy rootPolicy = Columns.policy(top, start, composer, 0);
                    int rootKeyHash = Long.hashCode(composer.U);
                    LocalsMap rootLocals = composer.m();
                    v32 rootMaterialized = ModifierMaterializer.materialize(composer, rootModifier);
                    NodeCompanions.instance.getClass();
                    composer.a0();
                    if (composer.T) {
                        composer.l(nodeFactory);
                    } else {
                        composer.j0();
                    }
                    NodeSetter setPolicy = LayoutConstants.setPolicy;
                    Updaters.update(setPolicy, composer, rootPolicy);
                    NodeSetter setLocals = LayoutConstants.setLocals;
                    Updaters.update(setLocals, composer, rootLocals);
                    Integer keyHash = rootKeyHash;
                    NodeSetter setKeyHash = LayoutConstants.setKeyHash;
                    Updaters.update(setKeyHash, composer, keyHash);
                    Updaters.afterKeyHash(composer);
                    NodeSetter setModifier = LayoutConstants.setModifier;
                    Updaters.update(setModifier, composer, rootMaterialized);
                    FillModifier fullWidth = SizeModifiers.fullWidth;
                    // The bar is a full-width box of height 48 with symmetric padding of 4 and 0,
                    // holding the optional icon button and the centered title.
                    v32 barModifier = Paddings.symmetricMasked(4.0F, 0.0F, 2, SizeModifiers.withHeight(fullWidth, 48.0F));
                    BoxPolicy barPolicy = Boxes.policy(LayoutConstants.alignTopStart, false);
                    int barKeyHash = Long.hashCode(composer.U);
                    LocalsMap barLocals = composer.m();
                    v32 barMaterialized = ModifierMaterializer.materialize(composer, barModifier);
                    composer.a0();
                    if (composer.T) {
                        composer.l(nodeFactory);
                    } else {
                        composer.j0();
                    }
                    Updaters.update(setPolicy, composer, barPolicy);
                    Updaters.update(setLocals, composer, barLocals);
                    NodeHelpers.updateKeyHash(barKeyHash, composer, setKeyHash, composer);
                    Updaters.update(setModifier, composer, barMaterialized);
                    p61 action = this.onAction;
                    // Each branch calls X with its own key, and the single q(false) after the
                    // if/else matches whichever one ran.
                    if (action != null) {
                        composer.X(1185951712);
                        EffectRunner.iconButton(action, null, false, null, null, ListFactory.iconContent, composer, 1572864, 62);
                    } else {
                        composer.X(-1890125710);
                    }
                    composer.q(false);
                    TextLook barStyle = ((ThemeValues) composer.k(ThemeLocals.theme)).typography.barTitle;
                    BoxAlign center = LayoutConstants.alignCenter;
                    BoxAligner aligner = BoxAligner.instance;
                    EmptyProvider base = EmptyProvider.base;
                    // The title is centered in the bar box through BoxAligner, independent of
                    // whether the icon button is present.
                    Texts.text(title, aligner.align(base, center), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, barStyle, composer, 0, 0, 131068);
                    // Matches the bar block, so the page column that follows is the bar's sibling
                    // inside the root column.
                    composer.q(true);
                    // Page column with full width, window safe-insets padding plus 20, and
                    // children centered horizontally.
                    v32 pageModifier = Paddings.all(Insets.windowPadding(fullWidth, Insets.safeInsets(composer)), 20.0F);
                    ColumnPolicy pagePolicy = Columns.policy(top, LayoutConstants.alignCenterHorizontally, composer, 48);
                    int pageKeyHash = Long.hashCode(composer.U);
                    LocalsMap pageLocals = composer.m();
                    v32 pageMaterialized = ModifierMaterializer.materialize(composer, pageModifier);
                    composer.a0();
                    if (composer.T) {
                        composer.l(nodeFactory);
                    } else {
                        composer.j0();
                    }
                    Updaters.update(setPolicy, composer, pagePolicy);
                    Updaters.update(setLocals, composer, pageLocals);
                    NodeHelpers.updateKeyHash(pageKeyHash, composer, setKeyHash, composer);
                    Updaters.update(setModifier, composer, pageMaterialized);
                    // The content column is capped at 560 wide and holds the license card or the
                    // code form.
                    v32 contentModifier = SizeModifiers.withMaxWidth(base, 560.0F);
                    ColumnPolicy contentPolicy = Columns.policy(new so(16.0F, true, new c((byte) 3)), start, composer, 6);
                    int contentKeyHash = Long.hashCode(composer.U);
                    LocalsMap contentLocals = composer.m();
                    v32 contentMaterialized = ModifierMaterializer.materialize(composer, contentModifier);
                    composer.a0();
                    if (composer.T) {
                        composer.l(nodeFactory);
                    } else {
                        composer.j0();
                    }
                    Updaters.update(setPolicy, composer, contentPolicy);
                    Updaters.update(setLocals, composer, contentLocals);
                    NodeHelpers.updateKeyHash(contentKeyHash, composer, setKeyHash, composer);
                    Updaters.update(setModifier, composer, contentMaterialized);
                    // An inactive license counts as no license: license is nulled unless it exists
                    // and isActive() returns true.
                    License license = (License) licenseState.getValue();
                    if (license == null || !license.isActive()) {
                        license = null;
                    }
                    // Worked cases: an active license with entryState false shows the license
                    // card; an active license with entryState true, or no active license, shows
                    // the code form. Each branch calls X and then q(false).
                    if (license != null && !(Boolean) entryState.getValue()) {
                        composer.X(-1343878499);
                        Object onChange = composer.M();
                        // Here the callback is rebuilt only when M() returns the empty marker;
                        // there is no key check, unlike the form branch, which also rebuilds when
                        // g(entryState) reports true.
                        if (onChange == empty) {
                            onChange = new af(loadingState, (byte) 3);
                            composer.g0(onChange);
                        }
                        UiUtils.licenseCard(license, (ValueCallback) onChange, composer, 48);
                        composer.q(false);
                    } else {
                        composer.X(-1343876029);
                        boolean stateChanged = composer.g(entryState);
                        Object onChange = composer.M();
                        if (stateChanged || onChange == empty) {
                            onChange = new af(entryState, (byte) 4);
                            composer.g0(onChange);
                        }
                        // The code form's callback wraps entryState, the same state that decides
                        // between this branch and the license card.
                        LicenseViews.codeForm((ValueCallback) onChange, composer, 0);
                        composer.q(false);
                    }
                    // These three calls match the content, page and root blocks, so the loading
                    // box below is added after the root column rather than inside it.
                    composer.q(true);
                    composer.q(true);
                    composer.q(true);
                    // While loadingState is true, a full-size box centered on a spinner is added.
                    // Either branch makes its own X call, and both share the q(false) at the end.
                    if ((Boolean) loadingState.getValue()) {
                        composer.X(-1298717);
                        BoxPolicy overlayPolicy = Boxes.policy(center, false);
                        int overlayKeyHash = Long.hashCode(composer.U);
                        LocalsMap overlayLocals = composer.m();
                        v32 overlayMaterialized = ModifierMaterializer.materialize(composer, fullSize);
                        composer.a0();
                        if (composer.T) {
                            composer.l(nodeFactory);
                        } else {
                            composer.j0();
                        }
                        Updaters.update(setPolicy, composer, overlayPolicy);
                        Updaters.update(setLocals, composer, overlayLocals);
                        NodeHelpers.updateKeyHash(overlayKeyHash, composer, setKeyHash, composer);
                        Updaters.update(setModifier, composer, overlayMaterialized);
                        // The spinner color comes from ColorLocals through composer.k, because in
                        // this variant the quaternary slot holds the loading state, not colors.
                        Progress.spinner(null, ((bh2) composer.k(ColorLocals.colors)).b, 0.0F, 0, 0.0F, composer, 0, 61);
                        composer.q(true);
                    } else {
                        composer.X(-40145866);
                    }
                    composer.q(false);
                } else {
                    composer.S();
                }
                return unit;
            }
            default: {
                bh2 colors = (bh2) this.quaternary;
                StateValue premiumState = (j72) this.primary;
                StateValue licenseState = (j72) this.secondary;
                Context context = (Context) this.tertiary;
                ContentScope scope = (ContentScope) scopeArg;
                y71 composer = (y71) composerArg;
                int changed = (Integer) changedArg;
                scope.getClass();
                // Same changed-flag test as variant 0.
                if (composer.P(changed & 1, (changed & 0x11) != 16)) {
                    // Root column: full size inside window safe-insets padding with the top
                    // element, symmetric padding of 20 and 0, and children centered horizontally.
                    v32 rootModifier = Paddings.symmetricMasked(20.0F, 0.0F, 2, EffectRunner.combine(Insets.windowPadding(SizeModifiers.fullSize, Insets.safeInsets(composer)), EffectRunner.topElement));
                    HorizontalAlign center = LayoutConstants.alignCenterHorizontally;
                    ColumnArrangement top = Arrangements.top;
                    ColumnPolicy rootPolicy = Columns.policy(top, center, composer, 48);
                    int rootKeyHash = Long.hashCode(composer.U);
                    LocalsMap rootLocals = composer.m();
                    v32 rootMaterialized = ModifierMaterializer.materialize(composer, rootModifier);
                    NodeCompanions.instance.getClass();
                    composer.a0();
                    if (composer.T) {
                        composer.l(nodeFactory);
                    } else {
                        composer.j0();
                    }
                    NodeSetter setPolicy = LayoutConstants.setPolicy;
                    Updaters.update(setPolicy, composer, rootPolicy);
                    NodeSetter setLocals = LayoutConstants.setLocals;
                    Updaters.update(setLocals, composer, rootLocals);
                    Integer keyHash = rootKeyHash;
                    NodeSetter setKeyHash = LayoutConstants.setKeyHash;
                    Updaters.update(setKeyHash, composer, keyHash);
                    Updaters.afterKeyHash(composer);
                    NodeSetter setModifier = LayoutConstants.setModifier;
                    Updaters.update(setModifier, composer, rootMaterialized);
                    EmptyProvider base = EmptyProvider.base;
                    v32 contentModifier = SizeModifiers.withMaxWidth(base, 560.0F);
                    // Content column, capped at 560 wide and centered horizontally, holding the
                    // badge, the texts, the status card and the buttons.
                    ColumnPolicy contentPolicy = Columns.policy(new so(22.0F, true, new c((byte) 3)), center, composer, 54);
                    int contentKeyHash = Long.hashCode(composer.U);
                    LocalsMap contentLocals = composer.m();
                    v32 contentMaterialized = ModifierMaterializer.materialize(composer, contentModifier);
                    composer.a0();
                    if (composer.T) {
                        composer.l(nodeFactory);
                    } else {
                        composer.j0();
                    }
                    Updaters.update(setPolicy, composer, contentPolicy);
                    Updaters.update(setLocals, composer, contentLocals);
                    NodeHelpers.updateKeyHash(contentKeyHash, composer, setKeyHash, composer);
                    Updaters.update(setModifier, composer, contentMaterialized);
                    // The badge is 110 square with 36 as its only non-zero padding, a shadow of 28
                    // in colors.e, clipped to Shapes.round and filled with colors.b().
                    v32 badgeSize = SizeModifiers.withSize(Paddings.only(base, 0.0F, 36.0F, 0.0F, 0.0F, 13), 110.0F);
                    CornerShape shape = Shapes.round;
                    v32 badgeModifier = Backgrounds.background(Clips.clip(ListFactory.withShadow(badgeSize, 28.0F, shape, 0L, colors.e, 12), shape), colors.b(), null, 6);
                    BoxPolicy badgePolicy = Boxes.policy(LayoutConstants.alignCenter, false);
                    int badgeKeyHash = Long.hashCode(composer.U);
                    LocalsMap badgeLocals = composer.m();
                    v32 badgeMaterialized = ModifierMaterializer.materialize(composer, badgeModifier);
                    composer.a0();
                    if (composer.T) {
                        composer.l(nodeFactory);
                    } else {
                        composer.j0();
                    }
                    Updaters.update(setPolicy, composer, badgePolicy);
                    Updaters.update(setLocals, composer, badgeLocals);
                    NodeHelpers.updateKeyHash(badgeKeyHash, composer, setKeyHash, composer);
                    Updaters.update(setModifier, composer, badgeMaterialized);
                    IconViews.icon(ComponentsUi.getPlaceholderState(), null, SizeModifiers.withSize(base, 52.0F), -4294967296L, composer, 3504, 0);
                    // Matches the badge block, so the two texts that follow are placed in the
                    // content column under the badge.
                    composer.q(true);
                    String premiumUser = Strings.resource(R.string.premium_user, composer);
                    TextLook heroStyle = ((ThemeValues) composer.k(ThemeLocals.theme)).typography.heroTitle;
                    Texts.text(premiumUser, null, 0L, 0L, null, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, heroStyle, composer, 0, 0, 130046);
                    Texts.text(Strings.resource(R.string.premium_thanks, composer), null, colors.k, 0L, null, null, 0L, new TextAlignment(3), 0L, 0,
                            false, 0, 0, null, composer, 0, 0, 261114);
                    // Status column inside a full-width card background with a value of 24, padded
                    // 6 on every side.
                    v32 statusModifier = Paddings.all(UiUtils.cardBackground(SizeModifiers.fullWidth, 24.0F, null), 6.0F);
                    HorizontalAlign start = LayoutConstants.alignStart;
                    ColumnPolicy statusPolicy = Columns.policy(top, start, composer, 0);
                    int statusKeyHash = Long.hashCode(composer.U);
                    LocalsMap statusLocals = composer.m();
                    v32 statusMaterialized = ModifierMaterializer.materialize(composer, statusModifier);
                    composer.a0();
                    if (composer.T) {
                        composer.l(nodeFactory);
                    } else {
                        composer.j0();
                    }
                    Updaters.update(setPolicy, composer, statusPolicy);
                    Updaters.update(setLocals, composer, statusLocals);
                    NodeHelpers.updateKeyHash(statusKeyHash, composer, setKeyHash, composer);
                    Updaters.update(setModifier, composer, statusMaterialized);
                    // The subscription row is drawn only when premiumState is true; both branches
                    // end at the shared q(false).
                    if ((Boolean) premiumState.getValue()) {
                        composer.X(1978803195);
                        StatusViews.statusRow(bm7.t(), Strings.resource(R.string.subscription_active, composer), null, composer, 0, 4);
                    } else {
                        composer.X(1213431861);
                    }
                    composer.q(false);
                    // Uses the first locale of the current configuration; it only formats the
                    // license's remaining time.
                    Locale locale = ((Configuration) composer.k(ConfigLocals.configuration)).getLocales().get(0);
                    License license = (License) licenseState.getValue();
                    // Same active-license filter as variant 1: a missing or inactive license both
                    // become null.
                    if (license == null || !license.isActive()) {
                        license = null;
                    }
                    // Worked cases: with no active license, X(1213595292) and q(false) run and
                    // nothing is drawn. With an active license, a divider is drawn first only when
                    // the subscription row above was drawn too, then the license row shows
                    // time_left filled with remainingTime(locale).
                    if (license == null) {
                        composer.X(1213595292);
                        composer.q(false);
                    } else {
                        composer.X(1213595293);
                        if ((Boolean) premiumState.getValue()) {
                            composer.X(-473506733);
                            Updaters.divider(Paddings.only(base, 44.0F, 0.0F, 0.0F, 0.0F, 14), 0.0F, colors.i, composer, 6, 2);
                        } else {
                            composer.X(-1793735719);
                        }
                        composer.q(false);
                        IconImage licenseIcon = LicenseViews.licenseIcon();
                        String licenseActive = Strings.resource(R.string.license_active, composer);
                        // Throws NullPointerException if the configuration's first locale is null,
                        // before remainingTime uses it.
                        locale.getClass();
                        StatusViews.statusRow(licenseIcon, licenseActive, Strings.formatted(R.string.time_left, new Object[]{license.remainingTime(locale)}, composer), composer, 0, 0);
                        composer.q(false);
                    }
                    // Matches the status column block, so the buttons column is the next child of
                    // the content column.
                    composer.q(true);
                    ColumnPolicy buttonsPolicy = Columns.policy(new so(12.0F, true, new c((byte) 3)), start, composer, 6);
                    int buttonsKeyHash = Long.hashCode(composer.U);
                    LocalsMap buttonsLocals = composer.m();
                    v32 buttonsMaterialized = ModifierMaterializer.materialize(composer, base);
                    composer.a0();
                    if (composer.T) {
                        composer.l(nodeFactory);
                    } else {
                        composer.j0();
                    }
                    Updaters.update(setPolicy, composer, buttonsPolicy);
                    Updaters.update(setLocals, composer, buttonsLocals);
                    NodeHelpers.updateKeyHash(buttonsKeyHash, composer, setKeyHash, composer);
                    Updaters.update(setModifier, composer, buttonsMaterialized);
                    // Manage-subscription appears only for premium users. Its ContextActions
                    // handler is rebuilt when i(context) reports true or when M() returns the
                    // empty marker.
                    if ((Boolean) premiumState.getValue()) {
                        composer.X(-993262076);
                        String manageSubscription = Strings.resource(R.string.manage_subscription, composer);
                        boolean contextChanged = composer.i(context);
                        Object onManage = composer.M();
                        if (contextChanged || onManage == empty) {
                            onManage = new ContextActions(context, (byte) 5);
                            composer.g0(onManage);
                        }
                        ComponentsUi.drawIconLabel(manageSubscription, (p61) onManage, null, null, composer, 0, 12);
                        composer.q(false);
                    } else {
                        composer.X(-993114082);
                        composer.q(false);
                    }
                    // The license-code button is always shown and calls onAction, which the second
                    // constructor sets from onLicenseCode.
                    ComponentsUi.drawIconLabel(Strings.resource(R.string.license_code, composer), this.onAction, null, null, composer, 0, 12);
                    // These three calls match the buttons, content and root column blocks,
                    // innermost first.
                    composer.q(true);
                    composer.q(true);
                    composer.q(true);
                } else {
                    // Runs instead of the whole body when P returned false.
                    composer.S();
                }
                return unit;
            }
        }
    }
}
