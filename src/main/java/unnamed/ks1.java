/*
 * Draws an entry form for a code, built from the license string resources, as a four-argument
 * callback over a column scope. When the boolean argument is true it only runs a block built from
 * drawScope. Otherwise it emits the whole form: an icon badge, a header and hint, a text field
 * bound to codeState, and a status area. While checkingState is false it also adds a paste card
 * and a get-license link. The j72 holders, animatables and callbacks are passed by reference to
 * the ms1, ns1, os1 and b4 handlers it creates, so whatever those handlers do to them is what the
 * next call here reads.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.zalmedor.greennet.R;

import java.util.ArrayList;

/**
 * Holds every input the form needs in final fields set once by the constructor; h reads them on
 * each call and never reassigns them.
 */
public final class ks1 implements h71 {
    /**
     * Tested through os6.e for the text field flag and through getValue elsewhere; while true,
     * pasteVisible is false and the paste card block is skipped.
     */
    public final j72 checkingState;
    public final View view;
    /**
     * One of four animatables whose current d() values are passed as floats to os6.c; all four are
     * also cache keys for the ms1, ns1 and os1 handlers.
     */
    public final FloatAnimatable onFocusChange;
    public final r61 drawScope;
    /**
     * A coroutine scope passed to the ms1, ns1 and os1 handlers and used as one of their cache
     * keys.
     */
    public final kotlinx.coroutines.CoroutineScope keyboardController;
    public final boolean enabled;
    public final r00 shape;
    /**
     * Holds a nullable Integer that is resolved with j88.B like the R.string ids; a non-null value
     * selects the error row unless showPasteState is true.
     */
    public final j72 errorState;
    public final j72 focusState;
    public final j72 fieldState;
    public final Context context;
    public final FloatAnimatable onSubmit;
    public final FloatAnimatable onPasteRequest;
    public final FloatAnimatable onCodeChange;
    public final bh2 colors;
    /**
     * Holds the ho3 value given to the text field on every call.
     */
    public final j72 codeState;
    /**
     * Read as a Boolean in the error row: true swaps the outline icon for aj1.u() and, with a
     * 16-character licenseCode, adds the ns1 action.
     */
    public final j72 pasteState;
    public final j72 inputState;
    /**
     * Passed to os6.c, and its length gates the ns1 action; it is fixed for this instance and
     * separate from the value held by codeState.
     */
    public final String licenseCode;
    public final d31 modifier;
    /**
     * Its ValidationStatus value is handed to os6.c on each call.
     */
    public final j72 messageState;
    /**
     * When true, the status area shows the progress indicator and license_checking text, taking
     * precedence over errorState.
     */
    public final j72 showPasteState;
    public final td3 focusManager;

    /**
     * Only stores its arguments and rejects none of them; h later dereferences several, such as
     * colors, the state holders and licenseCode.
     */
    public ks1(r61 drawScope, bh2 colors, d31 modifier, kotlinx.coroutines.CoroutineScope keyboardController, td3 focusManager,
               FloatAnimatable onCodeChange, FloatAnimatable onPasteRequest, View view, FloatAnimatable onFocusChange, FloatAnimatable onSubmit,
               String licenseCode, r00 shape, Context context, j72 codeState,
               j72 checkingState, j72 inputState, j72 errorState,
               j72 pasteState, j72 focusState, boolean enabled,
               j72 showPasteState, j72 messageState, j72 fieldState) {
        this.drawScope = drawScope;
        this.colors = colors;
        this.modifier = modifier;
        this.keyboardController = keyboardController;
        this.focusManager = focusManager;
        this.onCodeChange = onCodeChange;
        this.onPasteRequest = onPasteRequest;
        this.view = view;
        this.onFocusChange = onFocusChange;
        this.onSubmit = onSubmit;
        this.licenseCode = licenseCode;
        this.shape = shape;
        this.context = context;
        this.codeState = codeState;
        this.checkingState = checkingState;
        this.inputState = inputState;
        this.errorState = errorState;
        this.pasteState = pasteState;
        this.focusState = focusState;
        this.enabled = enabled;
        this.showPasteState = showPasteState;
        this.messageState = messageState;
        this.fieldState = fieldState;
    }

    /**
     * Casts the receiver, p1 and p2 to column scope, visibility flag and composer; a wrong type
     * throws ClassCastException, and a null p1 fails on unboxing. Both branches return hv3.a.
     */
    @Override
    public final Object h(Object receiver, Object p1, Object p2, Object p3) {
        qg columnScope = (qg) receiver;
        boolean fieldVisible = (Boolean) p1;
        y71 composer = (y71) p2;
        Integer flags = (Integer) p3;

        po horizontalAlignment = ge4.t;
        dy startVertical = mz0.E;
        // getClass() throws NullPointerException here when the receiver is null.
        columnScope.getClass();
        r61 drawScope = this.drawScope;
        // Each composer.M() result below is compared by identity with ia0.a; a match makes the
        // code build a fresh object and hand it to composer.g0.
        ro7 empty = ia0.a;

        // Each branch opens one group through composer.X with its own key and closes it with
        // composer.q(false), so either side opens and closes the same number of groups.
        if (fieldVisible) {
            composer.X(-1406044757);

            // The ls1 block is reused across calls unless composer.g flags drawScope or the slot
            // matches ia0.a, so os6.j keeps receiving the same object while drawScope does not
            // change.
            boolean changed = composer.g(drawScope);
            Object value = composer.M();
            if (changed || value == empty) {
                value = new ls1(drawScope, (byte) 0);
                composer.g0(value);
            }

            p61 block = (p61) value;
            os6.j(block, composer, 0);
            composer.q(false);
        } else {
            composer.X(-1405750939);

            az0 fillWidth = yb3.a;
            cy centerVertical = mz0.H;
            qo centerHorizontal = ge4.u;

            // Outer container: the node opened by the a0 call below closes only at the last
            // q(true) of this branch, so every later element is nested inside it.
            x60 measurePolicy = v60.a(centerHorizontal, centerVertical, composer, 48);
            // The hash, locals and modifier are captured before a0 opens the node, then written
            // into it by the vt5.C calls that follow.
            int compositeHash = Long.hashCode(composer.U);
            cj2 localMap = composer.m();
            v32 inputModifier = ha4.B(composer, fillWidth);

            ca0.c_2.getClass();
            composer.a0();
            boolean inserting = composer.T;
            gd1 nodeFactory = po1.l0;
            // composer.T decides how the node is obtained: l with the po1.l0 factory when true, j0
            // otherwise; every node in this method repeats the same test.
            if (inserting) {
                composer.l(nodeFactory);
            } else {
                composer.j0();
            }

            // The vt5.C calls write the policy, locals, hash and modifier into the node just
            // opened; only here does vt5.z run between the hash and modifier steps, while nested
            // nodes use le0.t for the hash.
            l90 setPolicy = mz0.T;
            vt5.C(setPolicy, composer, measurePolicy);
            l90 setLocals = mz0.S;
            vt5.C(setLocals, composer, localMap);
            l90 setHash = mz0.U;
            vt5.C(setHash, composer, Integer.valueOf(compositeHash));
            vt5.z(composer);
            l90 setModifier = mz0.R;
            vt5.C(setModifier, composer, inputModifier);

            s32 fillSize = s32.a;
            // Badge: a 74.0f box filled with k60.b(0.14f, theme.b) in ry2.a's shape, holding the
            // key icon at 32.0f; the q(true) after the icon closes it.
            v32 sizeModifier = yb3.f(fillSize, 74.0f);
            bh2 theme = this.colors;
            long tintBase = theme.b;
            // Same value as tintBase; it is reused later for the paste badge and the button
            // background.
            long accentColor = theme.b;
            long backgroundColor = k60.b(0.14f, tintBase);
            qy2 shape = ry2.a;
            v32 background = nx4.k(sizeModifier, backgroundColor, shape);

            ey startHorizontal = mz0.y;
            e02 columnPolicy = f00.c(startHorizontal, false);
            int columnHash = Long.hashCode(composer.U);
            cj2 columnMap = composer.m();
            v32 columnModifier = ha4.B(composer, background);

            composer.a0();
            if (composer.T) {
                composer.l(nodeFactory);
            } else {
                composer.j0();
            }

            vt5.C(setPolicy, composer, columnPolicy);
            vt5.C(setLocals, composer, columnMap);
            le0.t(columnHash, composer, setHash, composer);
            vt5.C(setModifier, composer, columnModifier);

            nf1 keyIcon = os6.w();
            long iconColor = theme.b;
            ef1.a(keyIcon, null, yb3.f(fillSize, 32.0f), iconColor, composer, 432, 0);

            composer.q(true);

            // Header and hint are resolved from string resources on each call; the header takes
            // typography entry g and the hint entry k from the uz1 found under wz1.a.
            String headerText = j88.B(R.string.enter_your_license_code, composer);
            ps0 typographyKey = wz1.a;
            jp3 headerStyle = ((uz1) composer.k(typographyKey)).b.g;

            s41 center = s41.y;
            ro3.b(headerText, cg0.Y(fillSize, 0.0f, 14.0f, 0.0f, 0.0f, 13), 0L, 0L, center, null, 0L,
                    TextAlignment.a(), 0L, 0, false, 0, 0, headerStyle, composer, 1572912, 0, 129980);

            String instructionText = j88.B(R.string.license_entry_hint, composer);
            long textColorVal = theme.k;
            jp3 instructionStyle = ((uz1) composer.k(typographyKey)).b.k;

            ro3.b(instructionText, cg0.Y(fillSize, 0.0f, 6.0f, 0.0f, 0.0f, 13), textColorVal, 0L, null, null,
                    0L, TextAlignment.a(), 0L, 0, false, 0, 0, instructionStyle, composer, 48, 0, 130040);

            ho3 textFieldValue = (ho3) this.codeState.getValue();

            // notChecking is the fourth argument to vt5.a, so the field is given false whenever
            // os6.e reports checkingState as set.
            boolean notChecking = !os6.e(this.checkingState);
            an1 tweenSpec = new an1(120);

            v32 fieldSizeModifier = nk1.t(yb3.f(fillSize, 1.0f), 0.0f);
            v32 alignedModifier = cg0.F(fieldSizeModifier, this.modifier);

            // The af wrapper around inputState is rebuilt only when the slot matches ia0.a, never
            // because an input changed.
            Object inputToggle = composer.M();
            if (inputToggle == empty) {
                inputToggle = new af(this.inputState, (byte) 2);
                composer.g0(inputToggle);
            }

            v32 clickableModifier = xz.R(alignedModifier, (r61) inputToggle);

            // The non-short-circuit | makes every composer.i and composer.g call run on each pass,
            // even after one returns true. ms1 is rebuilt when any of these eight inputs changes;
            // the j72 holders, modifier and enabled are not keys.
            boolean handlerChanged = composer.i(this.keyboardController) | composer.g(drawScope)
                    | composer.g(this.focusManager) | composer.i(this.onCodeChange)
                    | composer.i(this.onPasteRequest) | composer.i(this.view)
                    | composer.i(this.onFocusChange) | composer.i(this.onSubmit);

            Object inputHandler = composer.M();

            if (handlerChanged || inputHandler == empty) {
                inputHandler = new ms1(
                        this.onPasteRequest,
                        this.onFocusChange,
                        this.onSubmit,
                        this.onCodeChange,
                        this.keyboardController,
                        this.modifier,
                        drawScope,
                        this.checkingState,
                        this.codeState,
                        this.errorState,
                        this.pasteState,
                        this.focusState,
                        this.showPasteState,
                        this.messageState,
                        this.fieldState,
                        this.focusManager,
                        this.view,
                        this.enabled
                );
                composer.g0(inputHandler);
            }

            // Emits the text field with codeState's value, the cached ms1 as its r61 callback, the
            // af-based modifier and notChecking; the other arguments are constants.
            vt5.a(textFieldValue,
                    (r61) inputHandler,
                    clickableModifier,
                    notChecking,
                    null,
                    tweenSpec,
                    null,
                    true,
                    0,
                    0,
                    null,
                    null,
                    null,
                    null,
                    composer,
                    102236160);

            // Example: inputState true and checkingState false gives true; every other combination
            // gives false, and a null in either holder throws on unboxing.
            boolean pasteVisible = (Boolean) this.inputState.getValue() && !(Boolean) this.checkingState.getValue();

            ValidationStatus errorMessageRes = (ValidationStatus) this.messageState.getValue();

            float keyboardInset = ((Number) this.onCodeChange.d()).floatValue();
            float previewInset = ((Number) this.onFocusChange.d()).floatValue();
            float extrasInset = ((Number) this.onPasteRequest.d()).floatValue();
            float placeholderInset = ((Number) this.onSubmit.d()).floatValue();

            v32 previewModifier = cg0.Y(fillSize, 0.0f, 18.0f, 0.0f, 0.0f, 13);
            v32 shapedModifier = vw5.e(previewModifier, this.shape);

            // The k62 instance has no keys, so the same object is reused on every later call that
            // reaches this point.
            Object interaction = composer.M();
            if (interaction == empty) {
                interaction = new k62();
                composer.g0(interaction);
            }
            k62 interactionSource = (k62) interaction;

            // b4 is keyed only on focusManager, though it also captures checkingState and
            // modifier.
            boolean focusChanged = composer.g(this.focusManager);
            Object extraHandler = composer.M();

            if (focusChanged || extraHandler == empty) {
                extraHandler = new b4(this.focusManager, this.checkingState, this.modifier, (byte) 13);
                composer.g0(extraHandler);
            }

            v32 toggleModifier = os6.l(shapedModifier, interactionSource,
                    null, false, null, (p61) extraHandler, 28);
            String currentCode = this.licenseCode;

            // os6.c gets licenseCode, the paste flag, the ValidationStatus and the four animatable
            // values, laid out with the modifier that carries b4 and the k62.
            os6.c(currentCode, pasteVisible, errorMessageRes,
                    keyboardInset, previewInset, extrasInset, placeholderInset,
                    toggleModifier, composer, 0);

            // Status area: a box built with yb3.d(fillSize, 44.0f) and 10.0f top padding holds
            // exactly one of three rows. They are tried in order: showPasteState, then a non-null
            // errorState, then the example text.
            v32 iconContainerModifier = cg0.Y(yb3.d(fillSize, 44.0f), 0.0f, 10.0f, 0.0f, 0.0f, 13);
            e02 iconPolicy = f00.c(startHorizontal, false);
            int iconCompositeHash = Long.hashCode(composer.U);
            cj2 iconLocals = composer.m();
            v32 iconPlacement = ha4.B(composer, iconContainerModifier);

            composer.a0();
            if (composer.T) {
                composer.l(nodeFactory);
            } else {
                composer.j0();
            }

            vt5.C(setPolicy, composer, iconPolicy);
            vt5.C(setLocals, composer, iconLocals);
            le0.t(iconCompositeHash, composer, setHash, composer);
            vt5.C(setModifier, composer, iconPlacement);

            // When showPasteState and errorState are both set, only the progress row appears.
            if ((Boolean) this.showPasteState.getValue()) {
                composer.X(-643661051);

                az2 fieldAlignment = zy2.a(horizontalAlignment, startVertical, composer, 48);
                int fieldHash = Long.hashCode(composer.U);
                cj2 fieldLocals = composer.m();
                v32 fieldPlacement = ha4.B(composer, fillSize);

                composer.a0();
                if (composer.T) {
                    composer.l(nodeFactory);
                } else {
                    composer.j0();
                }

                vt5.C(setPolicy, composer, fieldAlignment);
                vt5.C(setLocals, composer, fieldLocals);
                le0.t(fieldHash, composer, setHash, composer);
                vt5.C(setModifier, composer, fieldPlacement);

                // The indicator is drawn at 16.0f in theme.b, followed by the license_checking
                // text in theme.k at size 13.
                wp2.a(yb3.f(fillSize, 16.0f), theme.b, 2.0f, 0, 0.0f, composer, 390, 56);

                String statusText = j88.B(R.string.license_checking, composer);
                long statusColor = theme.k;
                s41 statusWeight = s41.x;
                long statusSize = t18.x(13);

                ro3.b(statusText, cg0.Y(fillSize, 8.0f, 0.0f, 0.0f, 0.0f, 14),
                        statusColor, statusSize, statusWeight, null, 0L, null,
                        0L, 0, false, 0, 0, null, composer, 1597488, 0, 262056);

                // q(true) closes the row node, then q(false) closes the group keyed -643661051.
                composer.q(true);
                composer.q(false);
            } else if ((Integer) this.errorState.getValue() != null) {
                composer.X(-643645316);

                x60 rowPolicy = v60.a(centerHorizontal, centerVertical, composer, 48);
                int rowHash = Long.hashCode(composer.U);
                cj2 rowLocals = composer.m();
                v32 rowPlacement = ha4.B(composer, fillSize);

                composer.a0();
                if (composer.T) {
                    composer.l(nodeFactory);
                } else {
                    composer.j0();
                }

                vt5.C(setPolicy, composer, rowPolicy);
                vt5.C(setLocals, composer, rowLocals);
                le0.t(rowHash, composer, setHash, composer);
                vt5.C(setModifier, composer, rowPlacement);

                // The inner node holds the icon and message; the outer node also takes the
                // optional ns1 action after the inner one closes.
                az2 boxAlignment = zy2.a(horizontalAlignment, startVertical, composer, 48);

                int boxHash = Long.hashCode(composer.U);
                cj2 boxLocals = composer.m();
                v32 boxPlacement = ha4.B(composer, fillSize);

                composer.a0();
                if (composer.T) {
                    composer.l(nodeFactory);
                } else {
                    composer.j0();
                }

                vt5.C(setPolicy, composer, boxAlignment);
                vt5.C(setLocals, composer, boxLocals);
                le0.t(boxHash, composer, setHash, composer);
                vt5.C(setModifier, composer, boxPlacement);

                nf1 statusIcon;
                // With pasteState false, the outline icon cached in w44.i is used; it is built
                // from the path below on first use and stored, so later calls skip construction.
                if ((Boolean) this.pasteState.getValue()) {
                    statusIcon = aj1.u();
                } else {
                    statusIcon = w44.i;
                    if (statusIcon == null) {
                        // Builds the error outline icon once and caches it.
                        VectorIconBuilder builder = new VectorIconBuilder("Filled.ErrorOutline", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        xd3 fill = new xd3(-72057594037927936L);
                        PathBuilder path = new PathBuilder((byte) 12);
                        path.F(11.0f, 15.0f);
                        path.B(2.0f);
                        path.O(2.0f);
                        path.B(-2.0f);
                        path.m();
                        path.F(11.0f, 7.0f);
                        path.B(2.0f);
                        path.O(6.0f);
                        path.B(-2.0f);
                        path.m();
                        path.F(11.99f, 2.0f);
                        path.q(6.47f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                        path.I(4.47f, 10.0f, 9.99f, 10.0f);
                        path.q(17.52f, 22.0f, 22.0f, 17.52f, 22.0f, 12.0f);
                        path.H(17.52f, 2.0f, 11.99f, 2.0f);
                        path.m();
                        path.F(12.0f, 20.0f);
                        path.s(-4.42f, 0.0f, -8.0f, -3.58f, -8.0f, -8.0f);
                        path.I(3.58f, -8.0f, 8.0f, -8.0f);
                        path.I(8.0f, 3.58f, 8.0f, 8.0f);
                        path.I(-3.58f, 8.0f, -8.0f, 8.0f);
                        path.m();
                        // path.u holds the commands recorded above; they are passed with the xd3
                        // fill to VectorIconBuilder.a before builder.b() builds the icon.
                        VectorIconBuilder.a(builder, (ArrayList) path.u, fill, 1.0f, 2, 1.0f);
                        statusIcon = builder.b();
                        w44.i = statusIcon;
                    }
                }

                // Icon and message both use theme.f.
                long iconTint = theme.f;
                ef1.a(statusIcon, null, yb3.f(fillSize, 16.0f), iconTint, composer, 432, 0);

                Integer messageValue = (Integer) this.errorState.getValue();
                // getClass() throws NullPointerException if errorState turned null after the
                // earlier check, before j88.B resolves the id.
                messageValue.getClass();
                String messageText = j88.B(messageValue, composer);
                long messageColor = theme.f;
                s41 boldWeight = s41.x;
                long messageSize = t18.x(13);

                ro3.b(messageText, cg0.Y(fillSize, 6.0f, 0.0f, 0.0f, 0.0f, 14),
                        messageColor, messageSize, boldWeight, null, 0L,
                        TextAlignment.a(), 0L, 0, false, 0, 0, null,
                        composer, 1597488, 0, 261032);

                // Closes the inner node, so the optional action below becomes its sibling inside
                // the outer row.
                composer.q(true);

                // Example: pasteState true with a 16-character licenseCode shows the ns1 action. A
                // 15-character code, or pasteState false, opens and closes the empty group keyed
                // -1076722556 instead.
                if ((Boolean) this.pasteState.getValue() && currentCode.length() == 16) {
                    composer.X(-1076887848);

                    // Same eight keys as ms1, so ns1 is rebuilt under the same conditions.
                    boolean pasteInvalidate = composer.i(this.keyboardController) | composer.g(drawScope)
                            | composer.g(this.focusManager) | composer.i(this.onCodeChange)
                            | composer.i(this.onPasteRequest) | composer.i(this.view)
                            | composer.i(this.onFocusChange) | composer.i(this.onSubmit);

                    Object pasteHandler = composer.M();

                    if (pasteInvalidate || pasteHandler == empty) {
                        pasteHandler = new ns1(
                                this.onPasteRequest,
                                this.onFocusChange,
                                this.onSubmit,
                                this.onCodeChange,
                                this.keyboardController,
                                this.modifier,
                                drawScope,
                                this.codeState,
                                this.checkingState,
                                this.showPasteState,
                                this.errorState,
                                this.pasteState,
                                this.messageState,
                                this.fieldState,
                                this.focusState,
                                this.focusManager,
                                this.view,
                                this.enabled
                        );
                        composer.g0(pasteHandler);
                    }

                    p61 pasteAction = (p61) pasteHandler;

                    // aj1.j receives the cached ns1 action and content made by xz1.D from an f4
                    // wrapping theme.
                    aj1.j(pasteAction, null, false, null, null, null,
                            xz1.D(2026045478, new f4(theme, (byte) 1), composer), composer, 805306368);

                    composer.q(false);
                } else {
                    composer.X(-1076722556);
                    composer.q(false);
                }

                // Closes the outer row, then the group keyed -643645316.
                composer.q(true);
                composer.q(false);
            } else {
                composer.X(1522737444);
                // Used when neither flag applies: the example string in k60.b(0.7f, theme.k) at
                // size 12 with qj3.c.
                ro3.b(j88.B(R.string.example, composer), null, k60.b(0.7f, theme.k), t18.x(12), null, qj3.c, 0L,
                        null, 0L, 0, false, 0, 0, null, composer, 24576, 0,
                        261994);
                composer.q(false);
            }

            // Closes the 44.0f status box.
            composer.q(true);

            // With checkingState true, only the empty group keyed -939745584 is opened and closed.
            if (!(Boolean) this.checkingState.getValue()) {
                composer.X(-942276858);

                // Card container, whose three children are the 38.0f icon badge, the title and
                // description column, and the paste text.
                v32 fieldSizeMod = cg0.U(sy6.y(cg0.Y(fillSize, 0.0f, 14.0f, 0.0f, 0.0f, 13).d(fillWidth),
                        22.0f, null), 12.0f);

                az2 footerAlignment = zy2.a(horizontalAlignment, startVertical, composer, 48);

                int footerHash = Long.hashCode(composer.U);
                cj2 footerLocals = composer.m();
                v32 footerPlacement = ha4.B(composer, fieldSizeMod);
                composer.a0();
                if (composer.T) {
                    composer.l(nodeFactory);
                } else {
                    composer.j0();
                }

                vt5.C(setPolicy, composer, footerAlignment);
                vt5.C(setLocals, composer, footerLocals);
                le0.t(footerHash, composer, setHash, composer);
                vt5.C(setModifier, composer, footerPlacement);

                // The badge uses accentColor through k60.b(0.14f, ...) in the shape from
                // ry2.a(11.0f).
                v32 iconWrapperModifier = nx4.k(yb3.f(fillSize, 38.0f),
                        k60.b(0.14f, accentColor),
                        ry2.a(11.0f));
                e02 iconFlow = f00.c(startHorizontal, false);

                int iconHash = Long.hashCode(composer.U);
                cj2 iconMap = composer.m();
                v32 iconMod = ha4.B(composer, iconWrapperModifier);

                composer.a0();
                if (composer.T) {
                    composer.l(nodeFactory);
                } else {
                    composer.j0();
                }

                vt5.C(setPolicy, composer, iconFlow);
                vt5.C(setLocals, composer, iconMap);
                le0.t(iconHash, composer, setHash, composer);
                vt5.C(setModifier, composer, iconMod);

                // Cached in vt5.i the same way as the outline icon: built once from the path
                // below, then reused.
                nf1 fileIcon = vt5.i;
                if (fileIcon == null) {
                    // Builds the content paste icon once and caches it.
                    VectorIconBuilder builder = new VectorIconBuilder("Filled.ContentPaste", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    xd3 fill = new xd3(-72057594037927936L);
                    PathBuilder path = new PathBuilder((byte) 12);
                    path.F(19.0f, 2.0f);
                    path.B(-4.18f);
                    path.q(14.4f, 0.84f, 13.3f, 0.0f, 12.0f, 0.0f);
                    path.s(-1.3f, 0.0f, -2.4f, 0.84f, -2.82f, 2.0f);
                    path.D(5.0f, 2.0f);
                    path.s(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                    path.O(16.0f);
                    path.s(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                    path.B(14.0f);
                    path.s(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                    path.D(21.0f, 4.0f);
                    path.s(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                    path.m();
                    path.F(12.0f, 2.0f);
                    path.s(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f);
                    path.I(-0.45f, 1.0f, -1.0f, 1.0f);
                    path.I(-1.0f, -0.45f, -1.0f, -1.0f);
                    path.I(0.45f, -1.0f, 1.0f, -1.0f);
                    path.m();
                    path.F(19.0f, 20.0f);
                    path.D(5.0f, 20.0f);
                    path.D(5.0f, 4.0f);
                    path.B(2.0f);
                    path.O(3.0f);
                    path.B(10.0f);
                    path.D(17.0f, 4.0f);
                    path.B(2.0f);
                    path.O(16.0f);
                    path.m();
                    VectorIconBuilder.a(builder, (ArrayList) path.u, fill, 1.0f, 2, 1.0f);
                    fileIcon = builder.b();
                    vt5.i = fileIcon;
                }

                long fileIconColor = theme.b;
                ef1.a(fileIcon, null, yb3.f(fillSize, 18.0f), fileIconColor, composer, 432, 0);

                composer.q(true);

                // Column holding the paste title at size 14 in s41.x and the description at size
                // 12 in theme.k; the q(true) after them closes it.
                v32 labelPadding = cg0.W(12.0f, 0.0f, 2, new ep1(1.0f, true));

                x60 labelMap = v60.a(centerHorizontal, mz0.G, composer, 0);

                int labelHash = Long.hashCode(composer.U);
                cj2 labelLocals = composer.m();
                v32 labelModifier = ha4.B(composer, labelPadding);

                composer.a0();
                if (composer.T) {
                    composer.l(nodeFactory);
                } else {
                    composer.j0();
                }

                vt5.C(setPolicy, composer, labelMap);
                vt5.C(setLocals, composer, labelLocals);
                le0.t(labelHash, composer, setHash, composer);
                vt5.C(setModifier, composer, labelModifier);

                String labelTitle = j88.B(R.string.license_paste_title, composer);
                s41 labelBold = s41.x;

                ro3.b(labelTitle, null, 0L, t18.x(14), labelBold, null, 0L,
                        null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262062);

                ro3.b(j88.B(R.string.license_paste_desc, composer), null, theme.k, t18.x(12), null, null, 0L,
                        null, 0L, 0, false, 0, 0, null, composer, 24576, 0,
                        262122);

                composer.q(true);

                String buttonLabel = j88.B(R.string.paste, composer);
                long buttonSize = t18.x(14);

                // The background reuses accentColor and the constructor's r00 shape; the os6.m
                // modifier carrying os1 is applied to the label text and padded 16.0f by 8.0f
                // through cg0.V.
                v32 buttonBackgroundModifier = nx4.k(fillSize, accentColor, shape);

                Context buttonContext = this.context;

                // os1 adds the Context to the eight keys used for ms1 and ns1.
                boolean buttonInvalidate = composer.i(buttonContext) | composer.i(this.keyboardController)
                        | composer.g(drawScope) | composer.g(this.focusManager)
                        | composer.i(this.onCodeChange) | composer.i(this.onPasteRequest)
                        | composer.i(this.view) | composer.i(this.onFocusChange)
                        | composer.i(this.onSubmit);

                Object buttonHandler = composer.M();

                if (buttonInvalidate || buttonHandler == empty) {
                    buttonHandler = new os1(
                            buttonContext,
                            this.checkingState,
                            this.codeState,
                            this.errorState,
                            this.pasteState,
                            this.focusState,
                            this.keyboardController,
                            drawScope,
                            this.focusManager,
                            this.enabled,
                            this.onPasteRequest,
                            this.onFocusChange,
                            this.onSubmit,
                            this.onCodeChange,
                            this.showPasteState,
                            this.messageState,
                            this.view,
                            this.fieldState,
                            this.modifier
                    );

                    composer.g0(buttonHandler);
                }

                p61 buttonAction = (p61) buttonHandler;

                v32 buttonClickable = os6.m(buttonBackgroundModifier, false, null, buttonAction, 15);

                ro3.b(buttonLabel, cg0.V(buttonClickable, 16.0f, 8.0f), -4294967296L, buttonSize, labelBold,
                        null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597824, 0, 262056);

                // Closes the card.
                composer.q(true);

                // Below the card comes a centred title in theme.k at size 13 with 22.0f top
                // padding.
                String getTitle = j88.B(R.string.license_get_title, composer);
                long getTitleColor = theme.k;
                long getTitleSize = t18.x(13);

                ro3.b(getTitle, cg0.Y(fillSize, 0.0f, 22.0f, 0.0f, 0.0f, 13), getTitleColor,
                        getTitleSize, null, null, 0L, TextAlignment.a(), 0L, 0, false, 0, 0,
                        null, composer, 24624, 0, 261096);

                String getBody = j88.B(R.string.license_get_message, composer);
                String getButtonText = j88.B(R.string.license_get_button, composer);

                // ds1 captures the resolved message text, so it is keyed on that string as well as
                // on the Context.
                boolean getInvalidate = composer.i(buttonContext) | composer.g(getBody);

                Object getHandler = composer.M();

                if (getInvalidate || getHandler == empty) {
                    getHandler = new ds1(buttonContext, getBody, (byte) 0);
                    composer.g0(getHandler);
                }

                p61 getAction = (p61) getHandler;

                // drawIconLabel shows the license_get_button text with the os6.w icon, at full
                // width, wired to ds1.
                ComponentsUi.drawIconLabel(getButtonText, getAction, cg0.Y(fillSize, 0.0f, 8.0f, 0.0f, 0.0f, 13).d(fillWidth),
                        os6.w(), composer, 384, 0);

                composer.q(false);
            } else {
                composer.X(-939745584);
                composer.q(false);
            }

            // Closes the outer column, then this branch's group keyed -1405750939.
            composer.q(true);
            composer.q(false);
        }

        return hv3.a;
    }
}
