/*
 * Renders one of five composable bodies, chosen by the tag byte fixed at construction, from three
 * captured objects whose types depend on that tag. invoke receives a layout scope, the UiComposer
 * and an Integer of changed flags, casts the captures, emits nodes and remembered click handlers
 * through the composer, and always returns UnitValue.INSTANCE. Tag 0 draws a card for a
 * ServerInfo; tag 1 draws a titled screen listing every VpnMode; tag 2 draws a profile value with
 * an expand icon; tag 3 draws navigation items; any other tag shows a ConnectionResult with
 * connect and retry actions. Every startReusableNode must be matched by end(true), and every
 * startReplaceGroup by end(false), in nesting order.
 */
package unnamed;

import android.content.Context;

import com.zalmedor.greennet.R;

import java.util.Iterator;
import java.util.Locale;

public final class ComposeRenderLambda implements TriFunction {
    /**
     * Selects the branch in invoke; any value other than 0 to 3 falls through to the default
     * branch.
     */
    public final byte tag;
    /**
     * The meaning of state, callback and context depends on tag; for tag 0 they must be a
     * ServerInfo, an ActionHandler and a Context, or the casts in invoke throw ClassCastException.
     */
    public final Object state;
    public final Object callback;
    public final Object context;

    /**
     * The tag comes last here, although it is the first field.
     */
    public ComposeRenderLambda(Object state, Object callback, Object context, byte tag) {
        this.tag = tag;
        this.state = state;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public final Object invoke(Object scope, Object input, Object changed) {
        byte tag = this.tag;
        gd1 nodeFactory = ComposerNodes.NODE_FACTORY;
        // Used only in tag 3 as the flag value written when the row scope is unchanged.
        int two = 2;
        // rememberedValue returns this marker when nothing is stored yet, which is how each branch
        // knows to create its click handler on first composition.
        ro7 empty = ComposerConstants.EMPTY;
        kotlin.Unit unit = UnitValue.INSTANCE;
        Object contextField = this.context;
        Object callbackField = this.callback;
        Object stateField = this.state;
        // the tag selects which composable body this lambda renders
        switch (tag) {
            case 0:
            {
                Announcement serverInfo = (Announcement) stateField;
                AnnouncementsViewModel handler = (AnnouncementsViewModel) callbackField;
                Context context = (Context) contextField;
                ColumnContentScope columnScope = (ColumnContentScope) scope;
                y71 composer = (y71) input;
                ((Integer) changed).getClass();
                columnScope.getClass();
                // A null ServerInfo emits nothing and starts no node, so no matching end call is
                // needed.
                if (serverInfo != null) {
                    bh2 colors = (bh2) composer.consume(ThemeColorsLocal.CURRENT);
                    long baseColor = ((ColorValue) StyleUtils.resolve(serverInfo, composer).value).value;
                    v32 fillWidth = SizeModifiers.FILL_WIDTH;
                    long blended = ColorValue.blend(0.08F, baseColor);
                    v32 cardModifier;
                    {
                        v32 card = WidgetUtils.background(fillWidth, 22.0F, new ColorValue(blended));
                        cardModifier = ErrorMessages.padding(card, 12.0F, 10.0F, 4.0F, 10.0F);
                    }
                    dy centerAlign = AppState.ALIGNMENT;
                    az2 rowPolicy = RowPolicies.create(JobUtils.START, centerAlign, composer, 48);
                    // The key hash and local map are read before the node starts, then written
                    // into the node through SET_INDEX and SET_STATE.
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    cj2 localMap = composer.currentLocalMap();
                    v32 materialized = ModifierMaterializer.materialize(composer, cardModifier);
                    ComposeRenderLambdaHelper.COMPANION.getClass();
                    {
                        // On first composition the node is created; on recomposition the existing
                        // one is reused, and the setters below run in both cases. This row node is
                        // closed by end(true) at the bottom of the branch.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(AppState.SET_PROVIDER, composer, rowPolicy);
                        NodeUpdater.set(AppState.SET_STATE, composer, localMap);
                        Integer keyHashValue = keyHash;
                        NodeUpdater.set(AppState.SET_INDEX, composer, keyHashValue);
                        NodeUpdater.applyKeyHash(composer);
                        NodeUpdater.set(AppState.SET_MODIFIER, composer, materialized);
                    }
                    // The icon is emitted before the title so it is the row's first child.
                    StyleUtils.drawIcon(serverInfo, 36, composer, 48, 0);
                    String title = serverInfo.title;
                    s41 medium = TextWeight.MEDIUM;
                    long titleSize = TypeUtils.sp(14);
                    TextViews.text(title,
                            ErrorMessages.paddingWithMask(10.0F, 0.0F, 2, new ep1(1.0F, true)),
                            0L, titleSize, medium, null, 0L, null, 0L, 2, false, 2, 0, null, composer,
                            1597440, 24960, 241580);
                    // The replace group wraps the conditional resource lookup so it keeps its own
                    // slot and is closed by end(false) right after.
                    composer.startReplaceGroup(-1659274609);
                    String actionText = serverInfo.button;
                    // A null or blank actionText falls back to the announcement_open string; for
                    // example, "  " gives the resource text.
                    String label = StringUtils2.isNullOrBlank(actionText) ? StringResources.stringResource(R.string.announcement_open, composer) : actionText;
                    composer.end(false);
                    // Locale.ROOT keeps the upper-casing independent of the device language.
                    String upperLabel = label.toUpperCase(Locale.ROOT);
                    upperLabel.getClass();
                    s41 bold = TextWeight.BOLD;
                    long labelSize = TypeUtils.sp(12);
                    long accent = colors.accent;
                    wc1 shape = CornerShapes.DEFAULT;
                    v32 labelBackground = BackgroundModifiers.background(EmptyModifier.INSTANCE, accent, shape);
                    // The non-short-circuit | makes all three changed checks run every time, so
                    // each keeps its slot even when an earlier one already reports a change.
                    boolean openChanged = composer.changedInstance(handler) | composer.changed(serverInfo) | composer.changedInstance(context);
                    Object openAction = composer.rememberedValue();
                    // The ClickHandler is rebuilt only when the handler, ServerInfo or Context
                    // changed, or on first composition; otherwise the stored one is reused.
                    if (openChanged || openAction == empty) {
                        openAction = new AnnouncementButtonAction(serverInfo, handler, context);
                        composer.updateRememberedValue(openAction);
                    }
                    TextViews.text(upperLabel,
                            ErrorMessages.paddingSymmetric(StateFlowFactory.clickable(labelBackground, false, null, (ClickAction) openAction, 15), 12.0F, 7.0F),
                            -4294967296L, labelSize, bold, null, 0L, null, 0L, 0, false, 0, 0, null,
                            composer, 1597824, 0, 262056);
                    // The icon action depends only on the handler and ServerInfo, not on the
                    // Context.
                    boolean iconChanged = composer.changedInstance(handler) | composer.changed(serverInfo);
                    Object iconAction = composer.rememberedValue();
                    if (iconChanged || iconAction == empty) {
                        iconAction = new ActionCallback(handler, serverInfo, (byte) 6);
                        composer.updateRememberedValue(iconAction);
                    }
                    WidgetUtils.iconButton((ClickAction) iconAction,
                            null, false, null, null,
                            LambdaFactory.create(-1201965097,
                                    new ColorCallback(colors, (byte) 0), composer),
                            composer, 1572864, 62);
                    // Closes the row node started at the top of this branch.
                    composer.end(true);
                }
                return unit;
            }
            case 1: {
                // The four setters are cached locally because every nested node below uses them.
                l90 setModifier = AppState.SET_MODIFIER;
                l90 setIndex = AppState.SET_INDEX;
                l90 setState = AppState.SET_STATE;
                l90 setProvider = AppState.SET_PROVIDER;
                ClickAction action = (ClickAction) stateField;
                bh2 colors = (bh2) callbackField;
                VpnMode selectedMode = (VpnMode) contextField;
                BoxContentScope boxScope = (BoxContentScope) scope;
                y71 composer = (y71) input;
                int intValue = (Integer) changed;
                boxScope.getClass();
                // When shouldExecute returns false the whole body is skipped with skipToGroupEnd
                // and the previous output is kept. For example, flags of 16 make the second
                // argument false, while flags of 0 make it true.
                if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                    // The outer column fills the screen inside the default insets; it is closed by
                    // the last end(true) of the branch.
                    v32 screenModifier = InsetsModifiers.insetsPadding(SizeModifiers.FILL_SIZE, InsetsModifiers.DEFAULT_INSETS);
                    qo top = JobUtils.CENTER;
                    cy alignStart = AppState.ALIGN_START;
                    e02 screenPolicy = ColumnPolicies.create(top, alignStart, composer, 0);
                    int screenKeyHash = Long.hashCode(composer.compoundKeyHash);
                    cj2 screenLocals = composer.currentLocalMap();
                    v32 screenMaterialized = ModifierMaterializer.materialize(composer, screenModifier);
                    ComposeRenderLambdaHelper.COMPANION.getClass();
                    {
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(setProvider, composer, screenPolicy);
                        NodeUpdater.set(setState, composer, screenLocals);
                        ComposeKt2.setKeyHash(screenKeyHash, composer, setIndex, composer);
                        NodeUpdater.set(setModifier, composer, screenMaterialized);
                    }
                    v32 fillWidth = SizeModifiers.FILL_WIDTH;
                    v32 headerModifier = ErrorMessages.paddingWithMask(4.0F, 0.0F, 2, fillWidth);
                    e02 headerPolicy = BoxPolicies.create(AppState.TOP_START, false);
                    int headerKeyHash = Long.hashCode(composer.compoundKeyHash);
                    cj2 headerLocals = composer.currentLocalMap();
                    v32 headerMaterialized = ModifierMaterializer.materialize(composer, headerModifier);
                    {
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(setProvider, composer, headerPolicy);
                        NodeUpdater.set(setState, composer, headerLocals);
                        ComposeKt2.setKeyHash(headerKeyHash, composer, setIndex, composer);
                        NodeUpdater.set(setModifier, composer, headerMaterialized);
                    }
                    // The same ClickAction is passed to the header button and to every row's
                    // ModeClick.
                    WidgetUtils.iconButton(action,
                            null, false, null, null, ListKt.ICON_CONTENT, composer, 1572864, 62);
                    String title = StringResources.stringResource(R.string.change_language, composer);
                    jp3 titleStyle = ((uz1) composer.consume(wz1.a)).b.g;
                    ey boxCenter = AppState.BOX_CENTER;
                    j00 boxScopeImpl = j00.a;
                    s32 emptyModifier = EmptyModifier.INSTANCE;
                    // The title is centered in the header box through BoxScopeImpl.align while the
                    // icon button keeps its top-start place.
                    TextViews.text(title, boxScopeImpl.align(emptyModifier, boxCenter),
                            0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 131068);
                    composer.end(true);
                    // The list column scrolls vertically; rememberScroll keeps the scroll position
                    // across recompositions, and 16 units of padding surround it.
                    v32 listModifier = ErrorMessages.paddingAll(ScrollModifiers.verticalScroll(fillWidth, ScrollModifiers.rememberScroll(composer)), 16.0F);
                    e02 listPolicy = ColumnPolicies.create(top, AppState.ALIGN_CENTER, composer, 48);
                    int listKeyHash = Long.hashCode(composer.compoundKeyHash);
                    cj2 listLocals = composer.currentLocalMap();
                    v32 listMaterialized = ModifierMaterializer.materialize(composer, listModifier);
                    {
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(setProvider, composer, listPolicy);
                        NodeUpdater.set(setState, composer, listLocals);
                        ComposeKt2.setKeyHash(listKeyHash, composer, setIndex, composer);
                        NodeUpdater.set(setModifier, composer, listMaterialized);
                    }
                    // The card is at most 560 units wide, then fills the width, clipped to 20-unit
                    // rounded corners and filled with the card background color.
                    v32 cardModifier = BackgroundModifiers.background(
                            TypeUtils.clip(SizeModifiers.width(emptyModifier, 560.0F).then(fillWidth), CornerShapes.rounded(20.0F)),
                            colors.cardBackground, ThemeDefaults.RECT_SHAPE);
                    e02 cardPolicy = ColumnPolicies.create(top, alignStart, composer, 0);
                    int cardKeyHash = Long.hashCode(composer.compoundKeyHash);
                    cj2 cardLocals = composer.currentLocalMap();
                    v32 cardMaterialized = ModifierMaterializer.materialize(composer, cardModifier);
                    {
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(setProvider, composer, cardPolicy);
                        NodeUpdater.set(setState, composer, cardLocals);
                        ComposeKt2.setKeyHash(cardKeyHash, composer, setIndex, composer);
                        NodeUpdater.set(setModifier, composer, cardMaterialized);
                    }
                    // The replace group holds the loop, whose number of rows follows VpnMode.ALL;
                    // it is closed by the first end(false) after the loop.
                    composer.startReplaceGroup(1434085916);
                    Iterator iterator = VpnMode.ALL.iterator();
                    int index = 0;
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        int nextIndex = index + 1;
                        // A negative index means the counter overflowed past Integer.MAX_VALUE.
                        if (index < 0) {
                            ListKt.throwIndexOverflow();
                            throw null;
                        }
                        VpnMode mode = (VpnMode) next;
                        // Dividers go before every row but the first: with three modes, rows 1 and
                        // 2 get one each, so two in all. The two branches use different group
                        // keys, so the composer tells them apart.
                        if (index > 0) {
                            composer.startReplaceGroup(1887119);
                            Dividers.draw(ErrorMessages.paddingSides(emptyModifier, 16.0F, 0.0F, 0.0F, 0.0F, 14),
                                    0.0F, colors.dividerColor, composer, 6, 2);
                        } else {
                            composer.startReplaceGroup(58571805);
                        }
                        composer.end(false);
                        v32 rowFill = SizeModifiers.FILL_WIDTH;
                        // The row click is rebuilt when this mode's ordinal, the selected mode's
                        // ordinal or the action changes.
                        boolean rowChanged = composer.changedInt(mode.ordinal()) | composer.changedInt(selectedMode.ordinal()) | composer.changed(action);
                        Object rowClick = composer.rememberedValue();
                        if (rowChanged || rowClick == empty) {
                            rowClick = new ModeClick(mode, selectedMode, action, (byte) 11);
                            composer.updateRememberedValue(rowClick);
                        }
                        // Each row is 54 units high, clickable across the full width, with 16
                        // units of horizontal padding.
                        v32 rowModifier = ErrorMessages.paddingWithMask(16.0F, 0.0F, 2,
                                SizeModifiers.height(StateFlowFactory.clickable(rowFill, false, null, (ClickAction) rowClick, 15), 54.0F));
                        dy rowAlign = AppState.ALIGNMENT;
                        az2 rowPolicy = RowPolicies.create(JobUtils.START, rowAlign, composer, 48);
                        int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                        cj2 rowLocals = composer.currentLocalMap();
                        v32 rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier);
                        ComposeRenderLambdaHelper.COMPANION.getClass();
                        {
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdater.set(setProvider, composer, rowPolicy);
                            NodeUpdater.set(setState, composer, rowLocals);
                            ComposeKt2.setKeyHash(rowKeyHash, composer, setIndex, composer);
                            NodeUpdater.set(setModifier, composer, rowMaterialized);
                        }
                        TextViews.text(mode.label,
                                new ep1(1.0F, true),
                                0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                                composer, 0, 0, 262140);
                        // Only the row whose mode equals the selected mode gets the accent-tinted
                        // icon; the other rows open an empty group, so every row has the same
                        // group structure.
                        if (mode == selectedMode) {
                            composer.startReplaceGroup(1027917237);
                            IconViews.draw(StateFlowFactory.primaryIcon(), null, null, colors.accent, composer, 48, 4);
                        } else {
                            composer.startReplaceGroup(1800713249);
                        }
                        composer.end(false);
                        // Closes this row's node; the index is advanced only after the row is
                        // fully emitted.
                        composer.end(true);
                        index = nextIndex;
                    }
                    // These four ends close, in order, the loop's replace group, the card, the
                    // list column and the screen column.
                    composer.end(false);
                    composer.end(true);
                    composer.end(true);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                License profile = (License) stateField;
                bh2 colors = (bh2) callbackField;
                j72 expanded = (j72) contextField;
                cz2 rowScope = (cz2) scope;
                y71 composer = (y71) input;
                int intValue = (Integer) changed;
                rowScope.getClass();
                if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                    // The profile value is formatted by WidgetUtils.format and drawn in the accent
                    // color at 13 sp.
                    String text = WidgetUtils.format(profile.getKey());
                    s41 medium = TextWeight.MEDIUM;
                    long textSize = TypeUtils.sp(13);
                    TextViews.text(text, null, colors.accent, textSize, medium, FontResources.TEXT_FONT, 0L, null, 0L, 0, false, 1, 0, null,
                            composer, 1597440, 24576, 245546);
                    // An expanded state draws the primary icon, otherwise the secondary one; the
                    // icon is 15 units with 6 units of start padding.
                    nf1 icon = ((Boolean) expanded.getValue()).booleanValue() ? StateFlowFactory.primaryIcon() : NodeUpdater.secondaryIcon();
                    long tint = colors.accent;
                    IconViews.draw(icon, null,
                            SizeModifiers.size(ErrorMessages.paddingSides(EmptyModifier.INSTANCE, 6.0F, 0.0F, 0.0F, 0.0F, 14), 15.0F),
                            tint, composer, 432, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                bh2 colors = (bh2) stateField;
                j72 screen = (j72) callbackField;
                j72 showStats = (j72) contextField;
                cz2 rowScope = (cz2) scope;
                y71 composer = (y71) input;
                int intValue = (Integer) changed;
                rowScope.getClass();
                // When bits 1 and 2 of the flags are both clear, the scope's change is checked
                // here: 4 if it changed, otherwise 2. Flags of 0 with an unchanged scope become 2,
                // and 2 & 0x13 is not 18, so the body runs.
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(rowScope) ? 4 : two;
                }
                if (composer.shouldExecute(intValue & 1, (intValue & 0x13) != 18)) {
                    long selectedIcon = colors.accent;
                    long indicator = ColorValue.blend(0.14F, selectedIcon);
                    long unselectedIcon = colors.inactive;
                    p60 colorSpace = r60.u;
                    // Both disabled colors are built from all-zero components, so they are never
                    // 16L and the defaults are never used for them.
                    long disabledIcon = ColorFactory.fromComponents(0.0F, 0.0F, 0.0F, 0.0F, colorSpace);
                    long disabledText = ColorFactory.fromComponents(0.0F, 0.0F, 0.0F, 0.0F, colorSpace);
                    ItemColors defaults = ThemeDefaults.itemColors((uz1) composer.consume(wz1.a));
                    // a color of 16L is unset and falls back to the theme defaults
                    long selectedText;
                    // The selected text always takes the same color as the selected icon; only
                    // when the accent is unset do both come from the theme defaults. The
                    // unselected pair follows the inactive color in the same way.
                    if (selectedIcon != 16L) {
                        selectedText = selectedIcon;
                    } else {
                        selectedIcon = defaults.selectedIcon;
                        selectedText = defaults.selectedText;
                    }
                    long indicatorColor = indicator == 16L ? defaults.indicator : indicator;
                    long unselectedText;
                    if (unselectedIcon != 16L) {
                        unselectedText = unselectedIcon;
                    } else {
                        unselectedIcon = defaults.unselectedIcon;
                        unselectedText = defaults.unselectedText;
                    }
                    long disabledIconColor = disabledIcon != 16L ? disabledIcon : defaults.disabledIcon;
                    long disabledTextColor = disabledText == 16L ? defaults.disabledText : disabledText;
                    ItemColors itemColors = new ItemColors(selectedIcon, selectedText, indicatorColor, unselectedIcon, unselectedText, disabledIconColor, disabledTextColor);
                    // An item counts as selected when the screen holder's current value equals its
                    // ScreenKind.
                    boolean homeSelected = (ScreenKind) screen.getValue() == ScreenKind.HOME;
                    boolean homeChanged = composer.changed(screen);
                    Object homeClick = composer.rememberedValue();
                    if (homeChanged || homeClick == empty) {
                        homeClick = new ScreenClick(screen, (byte) 22);
                        composer.updateRememberedValue(homeClick);
                    }
                    ClickAction onHome = (ClickAction) homeClick;
                    g90 homeIcon = RailItems.HOME_ICON;
                    g90 homeLabel = RailItems.HOME_LABEL;
                    // Keeps the scope bits of the flags and adds fixed flags; the same value is
                    // passed to every navigation item.
                    int itemChanged = intValue & 0xe | 0x180c00;
                    NodeUpdater.navigationItem(rowScope, homeSelected, onHome,
                            homeIcon, null, false,
                            homeLabel, false,
                            itemColors, composer, itemChanged);
                    // Exactly one of STATS or PREMIUM is shown, each in its own replace group with
                    // a distinct key, so toggling showStats replaces that slot. HOME, SETTINGS and
                    // ACCOUNT are always shown, four items in all.
                    if ((Boolean) showStats.getValue()) {
                        composer.startReplaceGroup(-1491903606);
                        boolean statsSelected = (ScreenKind) screen.getValue() == ScreenKind.STATS;
                        boolean statsChanged = composer.changed(screen);
                        Object statsClick = composer.rememberedValue();
                        if (statsChanged || statsClick == empty) {
                            statsClick = new ScreenClick(screen, (byte) 23);
                            composer.updateRememberedValue(statsClick);
                        }
                        NodeUpdater.navigationItem(rowScope, statsSelected, (ClickAction) statsClick,
                                RailItems.STATS_ICON, null, false,
                                RailItems.STATS_LABEL, false,
                                itemColors, composer, itemChanged);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(-1491668843);
                        boolean premiumSelected = (ScreenKind) screen.getValue() == ScreenKind.PREMIUM;
                        boolean premiumChanged = composer.changed(screen);
                        Object premiumClick = composer.rememberedValue();
                        if (premiumChanged || premiumClick == empty) {
                            premiumClick = new ScreenClick(screen, (byte) 24);
                            composer.updateRememberedValue(premiumClick);
                        }
                        NodeUpdater.navigationItem(rowScope, premiumSelected, (ClickAction) premiumClick,
                                RailItems.PREMIUM_ICON, null, false,
                                RailItems.PREMIUM_LABEL, false,
                                itemColors, composer, itemChanged);
                        composer.end(false);
                    }
                    boolean settingsSelected = (ScreenKind) screen.getValue() == ScreenKind.SETTINGS;
                    boolean settingsChanged = composer.changed(screen);
                    Object settingsClick = composer.rememberedValue();
                    if (settingsChanged || settingsClick == empty) {
                        settingsClick = new ScreenClick(screen, (byte) 25);
                        composer.updateRememberedValue(settingsClick);
                    }
                    NodeUpdater.navigationItem(rowScope, settingsSelected, (ClickAction) settingsClick,
                            RailItems.SETTINGS_ICON, null, false,
                            RailItems.SETTINGS_LABEL, false,
                            itemColors, composer, itemChanged);
                    boolean accountSelected = (ScreenKind) screen.getValue() == ScreenKind.ACCOUNT;
                    boolean accountChanged = composer.changed(screen);
                    Object accountClick = composer.rememberedValue();
                    if (accountChanged || accountClick == empty) {
                        accountClick = new ScreenClick(screen, (byte) 26);
                        composer.updateRememberedValue(accountClick);
                    }
                    NodeUpdater.navigationItem(rowScope, accountSelected, (ClickAction) accountClick,
                            RailItems.ACCOUNT_ICON, null, false,
                            RailItems.ACCOUNT_LABEL, false,
                            itemColors, composer, itemChanged);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                // This branch has no skip check and runs its body on every invocation.
                VpnController controller = (VpnController) stateField;
                j72 stateHolder = (j72) callbackField;
                j72 resultState = (j72) contextField;
                ColumnContentScope columnScope = (ColumnContentScope) scope;
                y71 composer = (y71) input;
                ((Integer) changed).getClass();
                columnScope.getClass();
                ConnectionPhase value = (ConnectionPhase) resultState.getValue();
                // The connect action depends only on the controller instance.
                boolean controllerChanged = composer.changedInstance(controller);
                Object connectClick = composer.rememberedValue();
                if (controllerChanged || connectClick == empty) {
                    connectClick = new ConnectAction(controller, (byte) 2);
                    composer.updateRememberedValue(connectClick);
                }
                ClickAction onConnect = (ClickAction) connectClick;
                // The retry action is rebuilt when either the controller or the state holder
                // changes.
                boolean retryChanged = composer.changedInstance(controller) | composer.changed(stateHolder);
                Object retryClick = composer.rememberedValue();
                if (retryChanged || retryClick == empty) {
                    retryClick = new RetryAction(controller, stateHolder, (byte) 1);
                    composer.updateRememberedValue(retryClick);
                }
                ErrorMessages2.show(value, false, onConnect,
                        (ClickAction) retryClick, composer, 48);
                return unit;
            }
        }
    }
}
