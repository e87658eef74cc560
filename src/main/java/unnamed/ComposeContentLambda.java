/*
 * One three-argument callable that stands in for several lambdas, picked by the type byte. Most
 * branches build Compose UI from a receiver scope, a composer and a changed-bits integer; type 6
 * computes a pager snap target from floats and type 8 puts a typeface span on a Spannable. The
 * captured first and second objects hold whatever that branch casts them to, so a constructor's
 * type must agree with what it stores. Each rememberedValue call reads the next composer slot, so
 * remember blocks must keep the same order on every pass.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.Spannable;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.zalmedor.greennet.R;

public final class ComposeContentLambda implements TriFunction {
    /**
     * Selects the branch in invoke: 0 to 8 have their own cases, and every other value runs the
     * default long-press branch.
     */
    public final byte type;
    /**
     * First captured value, whose class depends on type: for example a layout direction for types
     * 0 and 6, and the Spannable for type 8.
     */
    public final Object first;
    public final Object second;

    /**
     * Builds a type 6 snap calculator; the pager state goes into second and the direction into
     * first, the reverse of the parameter order.
     */
    public ComposeContentLambda(PagerStateHolder pagerState, DirectionType layoutDirection) {
        this.type = 6;
        this.second = pagerState;
        this.first = layoutDirection;
    }

    /**
     * Generic constructor: the caller picks type and must pass the first and second objects that
     * branch will cast.
     */
    public ComposeContentLambda(Object scope, Object scrollabilityProvider, byte type) {
        this.type = type;
        this.first = scope;
        this.second = scrollabilityProvider;
    }

    @Override
    public final Object invoke(Object receiver, Object arg1, Object arg2) {
        byte kind = this.type;
        // Fallback text for types 4 and 5 when no message or location change is available.
        String empty = "";
        gd1 nodeConstructor = ComposerNodes.NODE_FACTORY;
        EmptyMarker emptyMarker = ComposerDefaults.EMPTY;
        // Returned by branches that only emit UI; types 1, 6, 7 and the default return a computed
        // layout result, float or modifier instead.
        Object unit = UnitValue.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        // Snap direction in case 6: 0 = settle by position, 1 = forward fling, 2 = backward fling
        int mode = 0;
        // Any byte outside 0 to 8 falls through to the default branch.
        switch (kind) {
            case 0: {
                DirectionType layoutDirection = (DirectionType) first;
                f71 content = (f71) second;
                ContentScope scope = (ContentScope) receiver;
                y71 composer = (y71) arg1;
                int changed = (Integer) arg2;
                // mode is still 0 here, so the ternary reduces to (changed & 0x11) != 16: changed
                // = 0x10 gives false and changed = 0x11 gives true. When shouldExecute returns
                // false the group is skipped with skipToGroupEnd.
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16 ? true : mode != 0)) {
                    // Provides the captured layout direction as a composition local around the
                    // wrapped content.
                    LocalsProvider.provide(CompositionLocals.layoutDirection.provides(layoutDirection), content, composer, 8);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                r61 placement = (r61) first;
                PlacementState placementScope = (PlacementStateImpl) second;
                LayoutMeasureScope measureScope = (LayoutMeasureScope) receiver;
                // The child is measured with the incoming constraints before any size decision, so
                // it is measured even when the reported size ends up zero.
                PlacedNode placeable = ((MeasurableNode) arg1).measure(((LayoutConstraints) arg2).value);
                long size;
                // During lookahead, when the placement predicate rejects the current target state,
                // the reported size is forced to 0 by 0.
                if (measureScope.isLookingAhead() && !(Boolean) placement.invoke(placementScope.targetState.getValue())) {
                    size = 0L;
                } else {
                    // Packs width into the high 32 bits and height into the low 32 bits: width 100
                    // and height 50 give (100 << 32) | 50, which the next two lines unpack back to
                    // 100 and 50.
                    size = (long) placeable.width << 32 | placeable.height & 0xffffffffL;
                }
                int width = (int) (size >> 32);
                int height = (int) (size & 0xffffffffL);
                PlaceAction placeAction = new PlaceAction(placeable, (byte) 1);
                return measureScope.layout(width, height, EmptyEntries.INSTANCE, placeAction);
            }
            case 2: {
                AnnouncementsViewModel controller = (AnnouncementsViewModel) first;
                nf3 state = (j72) second;
                ColumnContentScope share = (ColumnContentScope) receiver;
                y71 composer = (y71) arg1;
                ((Integer) arg2).getClass();
                share.getClass();
                // Picks the overlay from the current state value; each branch uses its own
                // replace-group key so their slots stay apart.
                AnnouncementOverlay value = (AnnouncementOverlay) state.getValue();
                if (Objects2.areEqual(value, NotificationListContent.INSTANCE)) {
                    composer.startReplaceGroup(844743681);
                    boolean changed = composer.changedInstance(controller);
                    Object remembered = composer.rememberedValue();
                    // The action is rebuilt only on first composition or when controller is a
                    // different instance, so the dialog gets the same callback object across
                    // recompositions.
                    if (changed || remembered == emptyMarker) {
                        remembered = new ControllerAction(controller, (byte) 0);
                        composer.updateRememberedValue(remembered);
                    }
                    ApplicationUtils.AnnouncementsDialog((p61) remembered, composer, 0);
                    composer.endGroup(false);
                } else if (value instanceof BannerContent) {
                    composer.startReplaceGroup(844747192);
                    // Banner branch: same remembering rule, but the action uses variant 1 and the
                    // banner id comes from the state value.
                    int bannerId = ((BannerContent) value).bannerId;
                    boolean changed = composer.changedInstance(controller);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == emptyMarker) {
                        remembered = new ControllerAction(controller, (byte) 1);
                        composer.updateRememberedValue(remembered);
                    }
                    ApplicationUtils.ShowBannerById(bannerId, (p61) remembered, composer, 0);
                    composer.endGroup(false);
                } else {
                    // Any other overlay value opens and closes an empty group, calls
                    // Failures.unreachable, and the branch returns null instead of unit.
                    composer.startReplaceGroup(844741529);
                    composer.endGroup(false);
                    Failures.unreachable();
                    unit = null;
                }
                return unit;
            }
            case 3: {
                r61 navBackStackEntry = (r61) first;
                HostController voiceViewModel = (HostController) second;
                HostScope hostScope = (HostScope) receiver;
                y71 composer = (y71) arg1;
                int changed = (Integer) arg2;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    Object remembered = composer.rememberedValue();
                    // The RouteBuilder is created once and then reused; its routes are cleared on
                    // every pass before the captured block adds them again, so routes from earlier
                    // recompositions do not pile up.
                    if (remembered == emptyMarker) {
                        remembered = new RouteBuilder();
                        composer.updateRememberedValue(remembered);
                    }
                    RouteBuilder routeBuilder = (RouteBuilder) remembered;
                    routeBuilder.routes.clear();
                    navBackStackEntry.invoke(routeBuilder);
                    routeBuilder.render(voiceViewModel, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                bh2 colors = (bh2) first;
                String messageKey = (String) second;
                ColumnContentScope scope = (ColumnContentScope) receiver;
                y71 composer = (y71) arg1;
                ((Integer) arg2).getClass();
                scope.getClass();
                // Error banner row: the error colour at 0.2 alpha is drawn behind a rounded shape
                // of size 14, then paddingSymmetric adds 14 and 8.
                long background = ColorValue.withAlpha(0.2F, colors.errorColor);
                ColorValue color = new ColorValue(background);
                s32 modifier = EmptyModifier.INSTANCE;
                v32 padded = LayoutHelpers.paddingSymmetric(Backgrounds.roundedBackground(modifier, 14.0F, color), 14.0F, 8.0F);
                dy alignment = LayoutKeys.centerVertically;
                // The row's children start at the beginning and are centred vertically, using the
                // measure policy created here.
                az2 measurePolicy = RowPolicies.create(LayoutFunctions.START, alignment, composer, 48);
                int keyHash = Long.hashCode(composer.compoundKeyHash);
                cj2 localMap = composer.currentLocalMap();
                v32 materialized = ModifierMaterializer.materialize(composer, padded);
                ComposeRenderLambdaHelper.COMPANION.getClass();
                // Emits a layout node by hand: startNode, then createNode on first insertion or
                // useNode when reusing, then the measure policy, local map, key hash and modifier
                // are written. The node stays open for the icon and text until endGroup(true)
                // closes it.
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(LayoutKeys.setMeasurePolicy, composer, measurePolicy);
                NodeUpdater.set(LayoutKeys.setLocalMap, composer, localMap);
                Integer hash = keyHash;
                NodeUpdater.set(LayoutKeys.setCompositeKeyHash, composer, hash);
                NodeUpdater.updateKeyHash(composer);
                NodeUpdater.set(LayoutKeys.setModifier, composer, materialized);
                nf1 icon = IconSet.warningIcon();
                long tint = colors.errorColor;
                // The warning icon is drawn at size 16 and tinted with the same error colour as
                // the background.
                IconViews.draw(icon, null, Sizes.size(modifier, 16.0F), tint, composer, 432, 0);
                String str3;
                // A null key opens and closes an empty group and leaves the text empty.
                if (messageKey == null) {
                    composer.startReplaceGroup(984172070);
                    composer.endGroup(false);
                    str3 = null;
                } else {
                    composer.startReplaceGroup(984172071);
                    int resId;
                    // Switches on String.hashCode and confirms with equals, since different
                    // strings can share a hash. A key that matches no entry ends up with
                    // error_connect_failed, and so does error_server; for example "premium_only"
                    // gives R.string.premium_only, while "timeout" gives error_connect_failed.
                    switch (messageKey.hashCode()) {
                        case -1940053186:
                            if (messageKey.equals("free_session_ended")) {
                                resId = R.string.free_session_ended;
                            } else {
                                resId = R.string.error_connect_failed;
                            }
                            break;
                        case 1902536777:
                            messageKey.equals("error_connect_failed");
                            resId = R.string.error_connect_failed;
                            break;
                        case -1296099013:
                            if (messageKey.equals("purchase_failed")) {
                                resId = R.string.purchase_failed;
                            } else {
                                resId = R.string.error_connect_failed;
                            }
                            break;
                        case -1246730092:
                            if (messageKey.equals("premium_only")) {
                                resId = R.string.premium_only;
                            } else {
                                resId = R.string.error_connect_failed;
                            }
                            break;
                        case -983991584:
                            if (messageKey.equals("error_invalid_response")) {
                                resId = R.string.error_invalid_response;
                            } else {
                                resId = R.string.error_connect_failed;
                            }
                            break;
                        case -203584599:
                            if (messageKey.equals("error_no_servers")) {
                                resId = R.string.error_no_servers;
                            } else {
                                resId = R.string.error_connect_failed;
                            }
                            break;
                        case 37194449:
                            if (messageKey.equals("no_internet_desc")) {
                                resId = R.string.no_internet_desc;
                            } else {
                                resId = R.string.error_connect_failed;
                            }
                            break;
                        case 386302298:
                            messageKey.equals("error_server");
                            resId = R.string.error_connect_failed;
                            break;
                        case 514883019:
                            if (messageKey.equals("error_unauthorized")) {
                                resId = R.string.error_unauthorized;
                            } else {
                                resId = R.string.error_connect_failed;
                            }
                            break;
                        case 748633361:
                            if (messageKey.equals("error_vpn_permission")) {
                                resId = R.string.error_vpn_permission;
                            } else {
                                resId = R.string.error_connect_failed;
                            }
                            break;
                        case 981617821:
                            if (messageKey.equals("error_location_unavailable")) {
                                resId = R.string.error_location_unavailable;
                            } else {
                                resId = R.string.error_connect_failed;
                            }
                            break;
                        case 1668148339:
                            if (messageKey.equals("reward_not_earned")) {
                                resId = R.string.reward_not_earned;
                            } else {
                                resId = R.string.error_connect_failed;
                            }
                            break;
                        default:
                            resId = R.string.error_connect_failed;
                            break;
                    }
                    str3 = UiUtils.getString(resId, composer);
                    composer.endGroup(false);
                }
                // A missing message is shown as the empty string.
                String safeText = str3 != null ? str3 : empty;
                long textColor = colors.errorColor;
                TextLook style = ((ThemeValues) composer.consume(ThemeLocals.LOCAL_THEME)).typography.labelStyle;
                s41 weight = s41.w;
                TextViews.text(safeText, LayoutHelpers.paddingDefaults(modifier, 6.0F, 0.0F, 0.0F, 0.0F, 14), textColor, 0L, weight, null, 0L, new TextAlignment(3), 0L, 0, false, 0,
                        0, style, composer, 1572912, 0, 129976);
                // Closes the row node opened by startNode above.
                composer.endGroup(true);
                return unit;
            }
            case 5: {
                bh2 colors = (bh2) first;
                nf3 locationChange = (j72) second;
                ColumnContentScope scope = (ColumnContentScope) receiver;
                y71 composer = (y71) arg1;
                ((Integer) arg2).getClass();
                scope.getClass();
                // Same row layout as type 4, but with the accent colour for the background and
                // icon and a location icon; the text uses the text colour.
                long background = ColorValue.withAlpha(0.2F, colors.accentColor);
                ColorValue color = new ColorValue(background);
                s32 modifier = EmptyModifier.INSTANCE;
                v32 padded = LayoutHelpers.paddingSymmetric(Backgrounds.roundedBackground(modifier, 14.0F, color), 14.0F, 8.0F);
                dy alignment = LayoutKeys.centerVertically;
                az2 measurePolicy = RowPolicies.create(LayoutFunctions.START, alignment, composer, 48);
                int keyHash = Long.hashCode(composer.compoundKeyHash);
                cj2 localMap = composer.currentLocalMap();
                v32 materialized = ModifierMaterializer.materialize(composer, padded);
                ComposeRenderLambdaHelper.COMPANION.getClass();
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(LayoutKeys.setMeasurePolicy, composer, measurePolicy);
                NodeUpdater.set(LayoutKeys.setLocalMap, composer, localMap);
                Integer hash = keyHash;
                NodeUpdater.set(LayoutKeys.setCompositeKeyHash, composer, hash);
                NodeUpdater.updateKeyHash(composer);
                NodeUpdater.set(LayoutKeys.setModifier, composer, materialized);
                nf1 icon = LayoutHelpers.locationIcon();
                long tint = colors.accentColor;
                IconViews.draw(icon, null, Sizes.size(modifier, 16.0F), tint, composer, 432, 0);
                // With no recorded change the text stays empty; otherwise location_switched is
                // formatted with the display names of the source and then the destination
                // location.
                LocationChange change = (LocationChange) locationChange.getValue();
                String switchText;
                if (change == null) {
                    composer.startReplaceGroup(2039072744);
                    composer.endGroup(false);
                    switchText = null;
                } else {
                    composer.startReplaceGroup(2039072745);
                    switchText = UiUtils.getFormattedString(
                            R.string.location_switched,
                            new Object[]{
                                    LocationText.displayName(change.getFrom(), composer),
                                    LocationText.displayName(change.getTo(), composer)
                            },
                            composer
                    );
                    composer.endGroup(false);
                }
                String safeText = switchText != null ? switchText : empty;
                long textColor = colors.textColor;
                TextLook style = ((ThemeValues) composer.consume(ThemeLocals.LOCAL_THEME)).typography.labelStyle;
                s41 weight = s41.w;
                TextViews.text(safeText, LayoutHelpers.paddingDefaults(modifier, 6.0F, 0.0F, 0.0F, 0.0F, 14), textColor, 0L, weight, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0,
                        style, composer, 1572912, 0, 129976);
                composer.endGroup(true);
                return unit;
            }
            case 6: {
                PagerStateHolder orientationDetector = (PagerStateHolder) second;
                DirectionType layoutDirection = (DirectionType) first;
                // For type 6 the three arguments are floats: the velocity and two candidate
                // offsets. The result is one of those two candidates.
                float velocity = (Float) receiver;
                float lowerBound = (Float) arg1;
                float upperBound = (Float) arg2;
                boolean forward = LayoutFunctions.isForward(orientationDetector, velocity);
                // For a horizontal pager whose direction is not Ltr, the forward sense is flipped,
                // so a swipe maps to the mirrored page.
                if (orientationDetector.layoutInfo().orientation != LayoutOrientation.Vertical && layoutDirection != DirectionType.Ltr) {
                    if (!forward) {
                        forward = true;
                    } else {
                        forward = false;
                    }
                }
                int pageSize = orientationDetector.layoutInfo().pageSize;
                float currentPage;
                // A zero page size gives page 0 instead of a division by zero. fraction is then
                // the part after the decimal point: 2.7 gives 0.7, and -1.3 gives -0.3 because the
                // int cast truncates toward zero.
                if (pageSize == 0) {
                    currentPage = 0.0F;
                } else {
                    currentPage = LayoutFunctions.currentPageOffset(orientationDetector) / pageSize;
                }
                float fraction = currentPage - (int) currentPage;
                DensityScale density = orientationDetector.density;
                // A speed of at least toPx(400) counts as a fling: positive velocity sets mode 1,
                // which takes the upper bound, and negative sets mode 2, which keeps the lower
                // bound.
                if (!(Math.abs(velocity) < density.toPx(400.0F))) {
                    if (velocity > 0.0F) {
                        mode = 1;
                    } else {
                        mode = 2;
                    }
                }
                if (mode == 0) {
                    // A slow release more than half way into a page takes the upper bound when
                    // forward and otherwise keeps the lower one.
                    if (Math.abs(fraction) > 0.5F) {
                        if (forward) {
                            lowerBound = upperBound;
                        }
                    } else {
                        float absPage = Math.abs(currentPage);
                        DensityScale densityScale = orientationDetector.density;
                        SnapSpec snapSpec = SnapSpecs.DEFAULT;
                        // Otherwise the threshold is min(toPx(56), pageExtent / 2) / pageExtent;
                        // for example 168 and 1000 give 0.168. If the absolute page position
                        // reaches it, a non-forward gesture takes the upper bound. Below it,
                        // whichever bound is nearer zero wins, and a tie goes to the upper one.
                        if (absPage >= Math.abs(Math.min(densityScale.toPx(56.0F), orientationDetector.pageExtent() / 2.0F) / orientationDetector.pageExtent()) ? !forward
                                : !(Math.abs(lowerBound) < Math.abs(upperBound))) {
                            lowerBound = upperBound;
                        }
                    }
                } else if (mode != 1) {
                    if (mode != 2) {
                        lowerBound = 0.0F;
                    }
                } else {
                    lowerBound = upperBound;
                }
                return lowerBound;
            }
            case 7: {
                p61 onDismiss = (p61) first;
                r61 content = (r61) second;
                v32 composed = (v32) receiver;
                y71 composer = (y71) arg1;
                ((Integer) arg2).getClass();
                // Remembers three things in a fixed slot order: a derived state of onDismiss, an
                // animation, and an effect block tied to that animation instance.
                composer.startReplaceGroup(759876635);
                Object remembered = composer.rememberedValue();
                if (remembered == emptyMarker) {
                    remembered = DerivedStates.derivedOf(onDismiss);
                    composer.updateRememberedValue(remembered);
                }
                nf3 lastOnDismiss = (nf3) remembered;
                Object rememberedAnimation = composer.rememberedValue();
                if (rememberedAnimation == emptyMarker) {
                    // The animation is created only once, starting from the state's value at first
                    // composition, with the given spec and threshold.
                    PackedOffset value = (PackedOffset) lastOnDismiss.getValue();
                    long packed = value.packed;
                    MotionSpec spec = AnimSpecs.DEFAULT;
                    PackedOffset threshold = new PackedOffset(4333543705419175690L);
                    rememberedAnimation = new AnimatedValue(value, spec, threshold, 8);
                    composer.updateRememberedValue(rememberedAnimation);
                }
                AnimatedValue dispatcherOwner = (AnimatedValue) rememberedAnimation;
                boolean changed = composer.changedInstance(dispatcherOwner);
                Object rememberedBlock = composer.rememberedValue();
                // The effect block is rebuilt when the animation is a different instance; it holds
                // both the derived state and the animation.
                if (changed || rememberedBlock == emptyMarker) {
                    rememberedBlock = new CoroutineBlock(lastOnDismiss, dispatcherOwner, null, (byte) 26);
                    composer.updateRememberedValue(rememberedBlock);
                }
                // The effect is keyed on the constant unit object rather than on any state.
                EffectRunner.launchedEffect((EffectBlock) rememberedBlock, composer, unit);
                AnimState animState = dispatcherOwner.state;
                boolean stateChanged = composer.changed(animState);
                Object rememberedProvider = composer.rememberedValue();
                // The offset provider is rebuilt only when the animation state changes, and the
                // content lambda turns it into the returned modifier.
                if (stateChanged || rememberedProvider == emptyMarker) {
                    rememberedProvider = new OffsetProvider(animState, (byte) 0);
                    composer.updateRememberedValue(rememberedProvider);
                }
                v32 modifier3 = (v32) content.invoke((p61) rememberedProvider);
                composer.endGroup(false);
                return modifier3;
            }
            case 8: {
                Spannable spannable = (Spannable) first;
                FontResolverRef fontFamilyResolver = (FontResolverRef) second;
                SpanStyleData spanStyle = (SpanStyleData) receiver;
                int start = (Integer) arg1;
                int end = (Integer) arg2;
                // Defaults are filled in before resolving: a null weight becomes s41.v, a null
                // style becomes 0 (mode is still 0 here), and a null synthesis becomes 65535.
                FontFamilyRef fontFamily = spanStyle.fontFamily;
                s41 weight = spanStyle.fontWeight;
                s41 resolvedWeight = weight == null ? s41.v : weight;
                FontStyleValue fontStyle = spanStyle.fontStyle;
                int styleValue = fontStyle != null ? fontStyle.value : mode;
                FontSynthesisValue synthesis = spanStyle.fontSynthesis;
                int synthesisValue = synthesis != null ? synthesis.value : 65535;
                TypefaceCache typefaceRequest = (TypefaceCache) fontFamilyResolver.owner;
                TypefaceResult typefaceResult = ((FontResolver) typefaceRequest.resolver).resolve(fontFamily, resolvedWeight, styleValue, synthesisValue);
                Typeface typeface;
                // The result has the static type TypefaceResult, so this test fails only when
                // resolve returned null. In that case a new ResolvedState chained to the previous
                // one is stored on the cache, and its value is used as the typeface.
                if (!(typefaceResult instanceof TypefaceResult)) {
                    ResolvedState previous = typefaceRequest.resolved;
                    Object resolved = (typefaceRequest.resolved = new ResolvedState(typefaceResult, previous)).value;
                    resolved.getClass();
                    typeface = (Typeface) resolved;
                } else {
                    typeface = typefaceResult.typeface;
                    typeface.getClass();
                }
                // Applies the resolved typeface to the characters from start to end in the
                // captured spannable, with flags 33.
                spannable.setSpan(
                        new TypefaceSpanImpl(
                                typeface,
                                (byte) 1
                        ),
                        start,
                        end,
                        33
                );
                return unit;
            }
            default: {
                InteractionInput value = (InteractionInput) first;
                p61 onLongClick = (p61) second;
                v32 composed = (v32) receiver;
                y71 composer = (y71) arg1;
                ((Integer) arg2).getClass();
                // Long-press branch: remembers a coroutine scope and a press state that starts as
                // null. rememberUpdated keeps a state holding the latest input value.
                composer.startReplaceGroup(-102778667);
                Object rememberedScope = composer.rememberedValue();
                if (rememberedScope == emptyMarker) {
                    rememberedScope = EffectRunner.createScope(composer);
                    composer.updateRememberedValue(rememberedScope);
                }
                CoroutineWrapper scope = (CoroutineWrapper) rememberedScope;
                Object rememberedState = composer.rememberedValue();
                if (rememberedState == emptyMarker) {
                    rememberedState = StateFactory.mutableState(null);
                    composer.updateRememberedValue(rememberedState);
                }
                j72 pressState = (j72) rememberedState;
                j72 latestInput = StateFactory.rememberUpdated(value, composer);
                boolean keyChanged = composer.changed(onLongClick);
                Object rememberedDisposer = composer.rememberedValue();
                // The disposer is recreated when onLongClick changes and is registered as a
                // disposable effect keyed on that same callback.
                if (keyChanged || rememberedDisposer == emptyMarker) {
                    rememberedDisposer = new PressStateDisposer(pressState, onLongClick, (byte) 15);
                    composer.updateRememberedValue(rememberedDisposer);
                }
                EffectRunner.disposableEffect(onLongClick, (r61) rememberedDisposer, composer);
                // The non-short-circuit | makes every changed check run on each pass, even when an
                // earlier one already returned true.
                boolean changed = composer.changedInstance(scope) | composer.changed(onLongClick) | composer.changed(latestInput);
                Object rememberedHandler = composer.rememberedValue();
                if (changed || rememberedHandler == emptyMarker) {
                    rememberedHandler = new PressHandler(
                            scope,
                            pressState,
                            onLongClick,
                            latestInput
                    );
                    composer.updateRememberedValue(rememberedHandler);
                }
                PointerInputEventHandler handler = (PointerInputEventHandler) rememberedHandler;
                // The pointer-input modifier is keyed on onLongClick; the handler carries the
                // scope, press state, callback and latest input.
                v32 modifier4 = PointerInputs.pointerInput(
                        EmptyModifier.INSTANCE,
                        onLongClick,
                        handler
                );
                composer.endGroup(false);
                return modifier4;
            }
        }
    }
}
