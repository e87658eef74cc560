/*
 * Compose content for a settings screen that emits layout nodes straight through the composer. An
 * outer column holds an inner column containing a title, a header row, five titled sections and a
 * footer. The header shows a logo box, the app name and a plan row whose icon, tint and label
 * follow isPremium. For non-premium users it also shows a clickable go-premium label wired to
 * onPremiumClick. Each node opened with a0 is closed by a later q(true), so the order of those
 * calls sets the nesting.
 */
package unnamed;

import android.content.Context;

import com.zalmedor.greennet.R;

import java.util.ArrayList;

public final class SettingsScreen implements ComposeLambda {
    /**
     * Supplies the logo background, the plan tint and text colour and the button background, and
     * is passed to the appearance, account, support and about sections.
     */
    public final bh2 palette;
    /**
     * Used by the go-premium label and also passed into the connection and account sections.
     */
    public final p61 onPremiumClick;
    /**
     * Read several times per composition. When true it hides the go-premium label and switches the
     * plan icon, tint and label.
     */
    public final j72 isPremium;
    /**
     * This class reads neither this field nor any field below it; each is only handed to a section
     * content lambda.
     */
    public final r61 onAppearanceClick;
    public final ThemeMode themeSettings;
    public final r61 onConnectionClick;
    public final j72 connectionState;
    public final j72 dataSaverState;
    public final j72 killSwitchState;
    public final j72 mtuState;
    public final kotlinx.coroutines.CoroutineScope accountInfo;
    public final VpnController accountActions;
    public final j72 accountStatus;
    public final Context context;
    public final j72 supportState;
    public final j72 supportEnabled;

    public SettingsScreen(bh2 palette, p61 onPremiumClick, j72 isPremium, r61 onAppearanceClick, ThemeMode themeSettings, r61 onConnectionClick, j72 connectionState, j72 dataSaverState, j72 killSwitchState, j72 mtuState, kotlinx.coroutines.CoroutineScope accountInfo, VpnController accountActions, j72 accountStatus, Context context, j72 supportState, j72 supportEnabled) {
        this.palette = palette;
        this.onPremiumClick = onPremiumClick;
        this.isPremium = isPremium;
        this.onAppearanceClick = onAppearanceClick;
        this.themeSettings = themeSettings;
        this.onConnectionClick = onConnectionClick;
        this.connectionState = connectionState;
        this.dataSaverState = dataSaverState;
        this.killSwitchState = killSwitchState;
        this.mtuState = mtuState;
        this.accountInfo = accountInfo;
        this.accountActions = accountActions;
        this.accountStatus = accountStatus;
        this.context = context;
        this.supportState = supportState;
        this.supportEnabled = supportEnabled;
    }

    /**
     * Builds the whole screen in one pass. scope is unused, composerArg must be the y71 composer,
     * changedArg must be an Integer of change flags, and both branches return hv3.a.
     */
    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        y71 composer = (y71) composerArg;
        int changed = (Integer) changedArg;
        // P gets bit 0 and whether bits 0 and 4 read exactly 16. For changed = 16 that second
        // value is false; for 17 it is true. The body runs only when P returns true.
        if (composer.P(changed & 1, (changed & 17) != 16)) {
            v32 rootModifier = cg0.W(20.0f, 0.0f, 2, qa7.C(ProtoInternal.G(yb3.b, ProtoInternal.D(composer)), qa7.i));
            cy centerHorizontally = mz0.H;
            qo top = ge4.u;
            x60 rootPolicy = v60.a(top, centerHorizontally, composer, 48);
            // The composite key hash is read before the node opens so that it can be stored on the
            // node once the node exists.
            int rootHash = Long.hashCode(composer.U);
            cj2 rootLocals = composer.m();
            v32 rootMaterialized = ha4.B(composer, rootModifier);
            // a0 opens a node slot. While inserting (T is true) the node is created from factory
            // po1.l0; otherwise j0 reuses the existing node. Every node below repeats these steps.
            composer.a0();
            boolean inserting = composer.T;
            gd1 factory = po1.l0;
            if (inserting) {
                composer.l(factory);
            } else {
                composer.j0();
            }

            // Policy, locals, key hash and modifier are written onto the node in this order
            // through the mz0 setters. vt5.z runs only for this root node, and the later nodes set
            // their key through le0.t.
            l90 policySetter = mz0.T;
            vt5.C(policySetter, composer, rootPolicy);
            l90 localsSetter = mz0.S;
            vt5.C(localsSetter, composer, rootLocals);
            Integer rootKey = rootHash;
            l90 keySetter = mz0.U;
            vt5.C(keySetter, composer, rootKey);
            vt5.z(composer);
            l90 modifierSetter = mz0.R;
            vt5.C(modifierSetter, composer, rootMaterialized);
            s32 base = s32.a;
            // The inner column starts from yb3.k with 640 and aligns its children with mz0.G, not
            // the root's mz0.H.
            v32 contentModifier = yb3.k(base, 640.0f);
            cy alignStart = mz0.G;
            x60 contentPolicy = v60.a(top, alignStart, composer, 0);
            int contentHash = Long.hashCode(composer.U);
            cj2 contentLocals = composer.m();
            v32 contentMaterialized = ha4.B(composer, contentModifier);
            composer.a0();
            if (composer.T) {
                composer.l(factory);
            } else {
                composer.j0();
            }

            vt5.C(policySetter, composer, contentPolicy);
            vt5.C(localsSetter, composer, contentLocals);
            le0.t(contentHash, composer, keySetter, composer);
            vt5.C(modifierSetter, composer, contentMaterialized);
            // The title is sized with t18.x(34), weighted with s41.A, and padded through cg0.Y
            // with 2, 16, 0 and 14.
            String title = j88.B(R.string.setting, composer);
            long titleSize = t18.x(34);
            s41 titleWeight = s41.A;
            ro3.b(title, cg0.Y(base, 2.0f, 16.0f, 0.0f, 14.0f, 4), 0L, titleSize, titleWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262060);
            az0 fillWidth = yb3.a;
            // The header row fills the width, then takes UiUtils.y with 26 and cg0.U with 16, and
            // lays out its children with ge4.t and mz0.E.
            v32 headerModifier = cg0.U(UiUtils.y(fillWidth, 26.0f, null), 16.0f);
            dy centerVertically = mz0.E;
            po rowStart = ge4.t;
            az2 headerPolicy = zy2.a(rowStart, centerVertically, composer, 48);
            int headerHash = Long.hashCode(composer.U);
            cj2 headerLocals = composer.m();
            v32 headerMaterialized = ha4.B(composer, headerModifier);
            composer.a0();
            if (composer.T) {
                composer.l(factory);
            } else {
                composer.j0();
            }

            vt5.C(policySetter, composer, headerPolicy);
            vt5.C(localsSetter, composer, headerLocals);
            le0.t(headerHash, composer, keySetter, composer);
            vt5.C(modifierSetter, composer, headerMaterialized);
            // The logo box modifier comes from xz.a0 with 12, shape ry2.a(18) and palette colour
            // b; the logo inside is drawn with 62 and 18.
            qy2 logoShape = ry2.a(18.0f);
            bh2 colors = this.palette;
            v32 logoModifier = xz.a0(base, 12.0f, logoShape, 0L, colors.b, 12);
            e02 logoPolicy = f00.c(mz0.u, false);
            int logoHash = Long.hashCode(composer.U);
            cj2 logoLocals = composer.m();
            v32 logoMaterialized = ha4.B(composer, logoModifier);
            composer.a0();
            if (composer.T) {
                composer.l(factory);
            } else {
                composer.j0();
            }

            vt5.C(policySetter, composer, logoPolicy);
            vt5.C(localsSetter, composer, logoLocals);
            le0.t(logoHash, composer, keySetter, composer);
            vt5.C(modifierSetter, composer, logoMaterialized);
            ComponentsUi.drawLogo(62.0f, 18.0f, composer, 54);
            // Closes the logo box before the info column opens, so the column is a sibling of the
            // box inside the header row.
            composer.q(true);
            v32 infoModifier = cg0.Y(base, 16.0f, 0.0f, 0.0f, 0.0f, 14).d(new ep1(1.0f, true));
            x60 infoPolicy = v60.a(top, alignStart, composer, 0);
            int infoHash = Long.hashCode(composer.U);
            cj2 infoLocals = composer.m();
            v32 infoMaterialized = ha4.B(composer, infoModifier);
            composer.a0();
            if (composer.T) {
                composer.l(factory);
            } else {
                composer.j0();
            }

            vt5.C(policySetter, composer, infoPolicy);
            vt5.C(localsSetter, composer, infoLocals);
            le0.t(infoHash, composer, keySetter, composer);
            vt5.C(modifierSetter, composer, infoMaterialized);
            String appName = j88.B(R.string.app_name, composer);
            ps0 typography = wz1.a;
            // The app name uses style g from the typography read through composer.k(wz1.a).
            ro3.b(appName, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((uz1) composer.k(typography)).b.g, composer, 0, 0, 131070);
            az2 planPolicy = zy2.a(rowStart, centerVertically, composer, 48);
            int planHash = Long.hashCode(composer.U);
            cj2 planLocals = composer.m();
            // The plan row uses the bare base modifier, so it adds no size or padding of its own.
            v32 planMaterialized = ha4.B(composer, base);
            composer.a0();
            if (composer.T) {
                composer.l(factory);
            } else {
                composer.j0();
            }

            vt5.C(policySetter, composer, planPolicy);
            vt5.C(localsSetter, composer, planLocals);
            le0.t(planHash, composer, keySetter, composer);
            vt5.C(modifierSetter, composer, planMaterialized);
            j72 premium = this.isPremium;
            nf1 planIcon;
            // Premium users get the placeholder state as their icon; everyone else gets the cached
            // vector from SuspendCaller.M.
            if ((Boolean) premium.getValue()) {
                planIcon = ComponentsUi.getPlaceholderState();
            } else {
                planIcon = SuspendCaller.M;
                // Builds and caches the person icon on first use
                if (planIcon == null) {
                    // The viewport and size are both 24 by 24. Because the result is kept in the
                    // static SuspendCaller.M, later compositions and screens reuse the built icon
                    // instead of rebuilding the path.
                    VectorIconBuilder iconBuilder = new VectorIconBuilder("Filled.Person", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    xd3 fill = new xd3(-72057594037927936L);
                    PathBuilder path = le0.s(12.0f, 12.0F);
                    path.s(2.21f, 0.0f, 4.0f, -1.79f, 4.0f, -4.0f);
                    path.I(-1.79f, -4.0f, -4.0f, -4.0f);
                    path.I(-4.0f, 1.79f, -4.0F, 4.0F);
                    path.I(1.79f, 4.0f, 4.0f, 4.0F);
                    path.m();
                    path.F(12.0f, 14.0f);
                    path.s(-2.67f, 0.0f, -8.0F, 1.34F, -8.0F, 4.0F);
                    path.O(2.0f);
                    path.B(16.0F);
                    path.O(-2.0f);
                    path.s(0.0f, -2.66f, -5.33f, -4.0f, -8.0F, -4.0F);
                    path.m();
                    VectorIconBuilder.a(iconBuilder, (ArrayList) path.u, fill, 1.0F, 2, 1.0F);
                    planIcon = iconBuilder.b();
                    SuspendCaller.M = planIcon;
                }
            }

            // Premium tints the icon with palette e, anyone else with palette k. The icon is drawn
            // at size 16, and the label switches between plan_premium and plan_free.
            long iconTint = ((Boolean) premium.getValue()).booleanValue() ? colors.e : colors.k;
            ef1.a(planIcon, null, yb3.f(base, 16.0f), iconTint, composer, 432, 0);
            String planLabel = j88.B(((Boolean) premium.getValue()).booleanValue() ? R.string.plan_premium : R.string.plan_free, composer);
            long planColor = colors.k;
            s41 planWeight = s41.x;
            ro3.b(planLabel, cg0.Y(base, 6.0f, 0.0f, 0.0f, 0.0f, 14), planColor, 0L, planWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572912, 0, 262072);
            // These two closes end the plan row and then the info column, which returns emission
            // to the header row for the button.
            composer.q(true);
            composer.q(true);
            // The two branches below open groups with different X keys, so the composer can tell
            // the button branch from the empty branch across recompositions.
            boolean premiumValue = (Boolean) premium.getValue();
            p61 premiumClick = this.onPremiumClick;
            if (!premiumValue) {
                composer.X(597417130);
                String goPremium = j88.B(R.string.go_premium, composer);
                s41 buttonWeight = s41.y;
                jp3 buttonStyle = ((uz1) composer.k(typography)).b.m;
                // The modifier chain is f18.f with ry2.a, then nx4.j with palette b(). After that,
                // os6.m adds the click handler and cg0.V applies 14 and 9.
                v32 buttonModifier = nx4.j(f18.f(base, ry2.a), colors.b(), null, 6);
                // The hz click handler is remembered. It is rebuilt only when premiumClick changed
                // or nothing is stored yet (ComposerDefaults.a); otherwise the stored one is
                // reused.
                boolean clickChanged = composer.g(premiumClick);
                Object remembered = composer.M();
                if (clickChanged || remembered == ComposerDefaults.a) {
                    remembered = new hz(premiumClick, (byte) 5);
                    composer.g0(remembered);
                }

                ro3.b(goPremium, cg0.V(os6.m(buttonModifier, false, null, (p61) remembered, 15), 14.0f, 9.0f), -4294967296L, 0L, buttonWeight, null, 0L, null, 0L, 0, false, 0, 0, buttonStyle, composer, 1573248, 0, 131000);
                composer.q(false);
            } else {
                // The premium branch still opens and closes a group, so both branches leave the
                // same group depth behind.
                composer.X(597794524);
                composer.q(false);
            }

            // Ends the header row; the sections below become children of the inner column.
            composer.q(true);
            // Each section gets a localized title and a content lambda built by xz1.D, with its
            // own fixed integer key and its own set of constructor values.
            SettingsSection.c(j88.B(R.string.appearance, composer), xz1.D(-634170484, new y83(this.onAppearanceClick, this.themeSettings, this.onConnectionClick, colors), composer), composer, 48);
            SettingsSection.c(j88.B(R.string.connection, composer), xz1.D(-1220721675, new z83(premium, premiumClick, this.connectionState, this.dataSaverState, this.killSwitchState, this.mtuState), composer), composer, 48);
            SettingsSection.c(j88.B(R.string.account, composer), xz1.D(2024873620, new z83(colors, premiumClick, this.accountInfo, this.accountActions, premium, this.accountStatus), composer), composer, 48);
            SettingsSection.c(j88.B(R.string.support, composer), xz1.D(975501619, new a93(this.context, colors, this.supportState, this.supportEnabled), composer), composer, 48);
            SettingsSection.c(j88.B(R.string.about_us, composer), xz1.D(-73870382, new j82(this.context, colors, (byte) 24), composer), composer, 48);
            String footer = j88.B(R.string.gdpr_footer, composer);
            jp3 footerStyle = ((uz1) composer.k(typography)).b.l;
            long footerColor = colors.k;
            // The footer spans the width, is padded through cg0.Y with 0, 22, 0 and 8, is coloured
            // with palette k and is aligned with TextAlignment(3).
            ro3.b(footer, cg0.Y(fillWidth, 0.0f, 22.0f, 0.0f, 8.0f, 5), footerColor, 0L, null, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, footerStyle, composer, 48, 0, 130040);
            // An empty group with its own key is opened and closed here, directly after the
            // footer.
            composer.X(2070908376);
            composer.q(false);
            // Closes the inner column and then the root column, matching the first two node
            // starts.
            composer.q(true);
            composer.q(true);
        } else {
            // When P returns false, S() is called in place of the body and no node is emitted in
            // this pass.
            composer.S();
        }

        return hv3.a;
    }
}
