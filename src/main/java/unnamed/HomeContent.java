/*
 * Holds the home screen's state holders and callbacks, and in invoke builds the screen from them
 * in a fixed order. The order is header and announcement, a box with the globe and switch, status
 * header, then the error message or location notice, connect button, extras, speed test, location
 * card, recent locations, session timer, remote banner and optional footer. Most values are read
 * fresh from the j72/nf3 holders on each call. Click handlers and effects are rebuilt only when
 * the values they capture change. Status ON versus OFF picks sizes, addresses and which sections
 * appear, and the premium flag picks the timer, progress and banner keys.
 */
package unnamed;

import com.zalmedor.greennet.R;

import java.util.ArrayList;
import java.util.List;
import kotlinx.coroutines.flow.StateFlow;

public final class HomeContent implements g71 {
	public final boolean showFooter;
	public final boolean hideExtras;
	public final j72 premiumState;
	public final VpnController controller;
	public final DayPhase status;
	public final j72 noticeState;
	public final p61 onConnect;
	public final j72 hideState;
	public final j72 locationState;
	public final j72 tunnelState;
	public final j72 errorMessage;
	public final j72 fallbackMessage;
	public final bh2 messageStyle;
	public final j72 speedTestState;
	public final j72 remoteConfigState;

	public HomeContent(
			boolean showFooter,
			boolean hideExtras,
			j72 premiumState,
			VpnController controller,
			DayPhase status,
			j72 noticeState,
			p61 onConnect,
			j72 hideState,
			j72 locationState,
			j72 tunnelState,
			j72 errorMessage,
			j72 fallbackMessage,
			bh2 messageStyle,
			j72 speedTestState,
			j72 remoteConfigState) {
		this.showFooter = showFooter;
		this.hideExtras = hideExtras;
		this.premiumState = premiumState;
		this.controller = controller;
		this.status = status;
		this.noticeState = noticeState;
		this.onConnect = onConnect;
		this.hideState = hideState;
		this.locationState = locationState;
		this.tunnelState = tunnelState;
		this.errorMessage = errorMessage;
		this.fallbackMessage = fallbackMessage;
		this.messageStyle = messageStyle;
		this.speedTestState = speedTestState;
		this.remoteConfigState = remoteConfigState;
	}

	@Override
	public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
		j00 scopeHolder = (j00)scopeArg;
		y71 composer = (y71)composerArg;
		int intValue = (int)(Integer)changedArg;
		// Throws NullPointerException on a null scope argument; the value itself is not used
		// afterwards.
		scopeHolder.getClass();
		// When P returns false, nothing below is built and only S() runs. For example, a changed
		// value of 16 gives (16 & 0x11) == 16, so the second argument is false.
		if(composer.P(intValue & 1, (intValue & 0x11) != 16)) {
			az0 rootFill = yb3.b;
			x60 columnPolicy = v60.a(ge4.u, mz0.G, composer, 0);
			int hashCode = Long.hashCode(composer.U);
			cj2 locals = composer.m();
			v32 modifier = ha4.B(composer, rootFill);
			ca0.c_2.getClass();
			composer.a0();
			boolean inserting = composer.T;
			// The same nodeFactory and the setPolicy/setLocals/setHash/setModifier keys are reused
			// for every nested container below, and each container repeats this branch on
			// composer.T.
			gd1 nodeFactory = po1.l0;
			if(inserting) {
				composer.l(nodeFactory);
			}
			else {
				composer.j0();
			}
			l90 setPolicy = mz0.T;
			vt5.C(setPolicy, composer, columnPolicy);
			l90 setLocals = mz0.S;
			vt5.C(setLocals, composer, locals);
			Integer integer = hashCode;
			l90 setHash = mz0.U;
			vt5.C(setHash, composer, integer);
			vt5.z(composer);
			l90 setModifier = mz0.R;
			vt5.C(setModifier, composer, modifier);
			s32 emptyModifier = s32.a;
			v32 baseModifier = y60.a(emptyModifier);
			az0 widthFill = yb3.a;
			// Horizontal padding of 20, a bottom padding of 20 and the ProtoInternal.D(composer)
			// value wrap the full-width base; these form the modifier of the second column.
			v32 scrollModifier = cg0.Y(cg0.W(20.0f, 0.0f, 2, qa7.C(ProtoInternal.G(baseModifier.d(widthFill), ProtoInternal.D(composer)), qa7.i)), 0.0f, 0.0f, 0.0f, 20.0f, 7);
			cy centerAlignment = mz0.H;
			x60 innerPolicy = v60.a(new so(18.0f, true, new c((byte)3)), centerAlignment, composer, 54);
			int hashCode1 = Long.hashCode(composer.U);
			cj2 locals1 = composer.m();
			v32 innerModifier = ha4.B(composer, scrollModifier);
			composer.a0();
			if(composer.T) {
				composer.l(nodeFactory);
			}
			else {
				composer.j0();
			}
			vt5.C(setPolicy, composer, innerPolicy);
			vt5.C(setLocals, composer, locals1);
			le0.t(hashCode1, composer, setHash, composer);
			vt5.C(setModifier, composer, innerModifier);
			// The 560 passed to yb3.k shapes the innermost column, which holds all the content
			// down to the banner.
			v32 contentWidth = za3.h(yb3.k(emptyModifier, 560.0f));
			x60 contentPolicy = v60.a(new so(18.0f, true, new c((byte)3)), centerAlignment, composer, 54);
			int hashCode2 = Long.hashCode(composer.U);
			cj2 locals2 = composer.m();
			v32 contentModifier = ha4.B(composer, contentWidth);
			composer.a0();
			if(composer.T) {
				composer.l(nodeFactory);
			}
			else {
				composer.j0();
			}
			vt5.C(setPolicy, composer, contentPolicy);
			vt5.C(setLocals, composer, locals2);
			le0.t(hashCode2, composer, setHash, composer);
			vt5.C(setModifier, composer, contentModifier);
			j72 premium = this.premiumState;
			boolean isPremium = (boolean)(Boolean)premium.getValue();
			boolean premiumChanged = composer.g(premium);
			VpnController controller = this.controller;
			boolean premiumInvalid = premiumChanged | composer.i(controller);
			// Reuse pattern used throughout: the value from M() is kept unless an input it
			// captures reports a change or it equals the sentinel ia0.a; only then is a new object
			// built and handed to g0.
			Object premiumClick = composer.M();
			ro7 empty = ia0.a;
			if(premiumInvalid || premiumClick == empty) {
				premiumClick = new ac1(controller, premium, (byte)0);
				composer.g0(premiumClick);
			}
			AppHelpers.AppHeader(isPremium, (p61)premiumClick, composer, 0);
			ApplicationUtils.AnnouncementBanner(null, composer, 0);
			DayPhase status = this.status;
			DayPhase on = DayPhase.ON;
			nf3 premiumFlag = premium;
			// Orb size target is 190 while the status is ON and 264 otherwise. The same animated
			// value sizes both the globe and the switch, so the two stay the same size.
			fg orbSize = gg.a(status == on ? 190.0f : 264.0f, t18.L(0.8f, 0.0f, null, 6), composer, 432, 8);
			AppServices services = AppServices.INSTANCE;
			nf3 addressState = kl5.k(AppServices.network().address, composer);
			e02 boxPolicy = f00.c(mz0.y, false);
			int hashCode3 = Long.hashCode(composer.U);
			cj2 locals3 = composer.m();
			v32 boxModifier = ha4.B(composer, emptyModifier);
			composer.a0();
			if(composer.T) {
				composer.l(nodeFactory);
			}
			else {
				composer.j0();
			}
			vt5.C(setPolicy, composer, boxPolicy);
			vt5.C(setLocals, composer, locals3);
			le0.t(hashCode3, composer, setHash, composer);
			vt5.C(setModifier, composer, boxModifier);
			nf3 locationState = this.locationState;
			String locationName = ((LocationInfo)locationState.getValue()).name;
			String address = (String)addressState.getValue();
			// The network address goes to the globe only while the status is ON; in every other
			// status it is null.
			String shownAddress = status == on ? address : null;
			boolean hideExtras = this.hideExtras;
			j72 hideState = this.hideState;
			boolean highlighted;
			// Highlighting is on when either extras are hidden by the constructor flag or
			// hideState currently holds true.
			if(!hideExtras && !((boolean)(Boolean)hideState.getValue())) {
				highlighted = false;
			}
			else {
				highlighted = true;
			}
			v32 orbModifier = f18.f(yb3.j(emptyModifier, ((cq0)orbSize.getValue()).t), ry2.a);
			Object interactionsValue = composer.M();
			// No inputs are checked here, so this k62 is created once and then reused for as long
			// as the slot keeps it.
			if(interactionsValue == empty) {
				interactionsValue = new k62();
				composer.g0(interactionsValue);
			}
			k62 interactions = (k62)interactionsValue;
			p61 onConnect = this.onConnect;
			boolean connectChanged = composer.g(onConnect);
			Object connectClick = composer.M();
			if(connectChanged || connectClick == empty) {
				connectClick = new hz(onConnect, (byte)2);
				composer.g0(connectClick);
			}
			LocationData.Globe(status, locationName, os6.l(orbModifier, interactions, null, false, null, (p61)connectClick, 28), highlighted, shownAddress, composer, 0, 0);
			AppHelpers.AnimatedSwitch(status == on, yb3.f(emptyModifier, ((cq0)orbSize.getValue()).t), composer, 0);
			composer.q(true);
			nf3 tunnelState = this.tunnelState;
			TunnelState tunnel = (TunnelState)tunnelState.getValue();
			TunnelConnected connected;
			if(tunnel instanceof TunnelConnected) {
				connected = (TunnelConnected)tunnel;
			}
			else {
				connected = null;
			}
			// The start time is passed only when the tunnel is a TunnelConnected; the
			// disconnecting flag comes from a second read of tunnelState.
			AppHelpers.StatusHeader(status, connected == null ? null : Long.valueOf(connected.since), (TunnelState)tunnelState.getValue() instanceof TunnelDisconnecting, composer, 0);
			String message = (String)this.errorMessage.getValue();
			// An error message takes priority, and fallbackMessage is shown only when the error is
			// null. The notice block below requires shownMessage to be null, so the two never
			// appear together.
			String shownMessage = message == null ? (String)this.fallbackMessage.getValue() : message;
			boolean hasMessage = shownMessage != null;
			bh2 style;
			xz1.b(hasMessage, null, zv0.e(3, null).a(zv0.a(null, 0.0f, 3)), zv0.b(null, 0.0f, 3), null, xz1.D(419340704, new ComposeContentLambda(style = this.messageStyle, shownMessage, (byte)4), composer), composer, 1600518);
			nf3 noticeState = this.noticeState;
			LocationChange notice = (LocationChange)noticeState.getValue();
			// The notice effect is rebuilt when noticeState or the controller changes, and it is
			// passed to qa7.e together with the current notice value.
			boolean noticeChanged = composer.g(noticeState) | composer.i(controller);
			Object noticeEffect = composer.M();
			if(noticeChanged || noticeEffect == empty) {
				noticeEffect = new o(controller, noticeState, null, (byte)21);
				composer.g0(noticeEffect);
			}
			qa7.e((f71)noticeEffect, composer, notice);
			xz1.b(shownMessage == null && (LocationChange)noticeState.getValue() != null, null, zv0.e(3, null).a(zv0.a(null, 0.0f, 3)), zv0.b(null, 0.0f, 3), null, xz1.D(1548376535, new ComposeContentLambda(style, noticeState, (byte)5), composer), composer, 1600518);
			nf3 nowState = kl5.k((StateFlow)controller.clock.now, composer);
			Object startValue = composer.M();
			// The start time is taken from System.currentTimeMillis() only when the slot holds the
			// sentinel, so later calls keep the first timestamp.
			if(startValue == empty) {
				mh2 start;
				long currentTimeMillis = System.currentTimeMillis();
				startValue = start = new mh2(currentTimeMillis);
				composer.g0(start);
			}
			mh2 sessionStart = (mh2)startValue;
			// timerRunning is true only while the status is ON and the user is not premium. The
			// effect is rebuilt when the status ordinal or the premium holder changes.
			Boolean timerRunning = status == on && !((boolean)(Boolean)premiumFlag.getValue());
			boolean timerChanged = composer.e(status.ordinal()) | composer.g(premiumFlag);
			Object timerEffect = composer.M();
			nf3 premiumCheck;
			DayPhase currentStatus;
			if(timerChanged || timerEffect == empty) {
				timerEffect = new q(currentStatus = status, premiumCheck = premiumFlag, sessionStart, null, (byte)17);
				composer.g0(timerEffect);
			}
			else {
				currentStatus = status;
				premiumCheck = premiumFlag;
			}
			qa7.e((f71)timerEffect, composer, timerRunning);
			// Free sessions fill up over 30 minutes.
			Float sessionProgress = !((boolean)(Boolean)premiumCheck.getValue()) && ((Number)nowState.getValue()).longValue() > sessionStart.g() ? Float.valueOf(vw5.i(((float)((((Number)nowState.getValue()).longValue() - sessionStart.g()) / 1800000.0f)), 0.0f, 1.0f)) : null;
			AppHelpers.ConnectButton(currentStatus, (TunnelState)tunnelState.getValue() instanceof TunnelDisconnecting, sessionProgress, onConnect, composer, 0);
			boolean isOn = currentStatus == on;
			Object expandFrom = composer.M();
			if(expandFrom == empty) {
				expandFrom = new a31((byte)6);
				composer.g0(expandFrom);
			}
			j72 hideFlag;
			// The extras block is driven by isOn and receives both the constructor hide flag and
			// hideState.
			xz1.b(isOn, null, zv0.e(1, (r61)expandFrom).a(zv0.a(null, 0.0f, 3)), zv0.b(null, 0.0f, 3), null, xz1.D(-1604243176, new ne(hideExtras, (hideFlag = hideState)), composer), composer, 1600518);
			if(currentStatus == on) {
				nf3 speedTestState = this.speedTestState;
				SpeedTestPhase phase = ((SpeedTestState)speedTestState.getValue()).phase;
				SpeedTestPhase idle = SpeedTestPhase.IDLE;
				// The speed-test area appears only while the status is ON, and then only if a test
				// is not idle or the idle prompt has not been dismissed in settings. Each branch
				// opens its own X group and closes it with q(false), so the groups stay balanced
				// whichever branch runs.
				if(phase != idle || !AppServices.settings().isSpeedTestDismissed()) {
					composer.X(-72678517);
					// When idle, the section is a clickable row with an icon and the speed_run
					// label; for any other phase it is a progress card for the current
					// SpeedTestState.
					if(((SpeedTestState)speedTestState.getValue()).phase == idle) {
						composer.X(-72594228);
						v32 clipped = sy6.y(widthFill, 22.0f, null);
						Object rowClick = composer.M();
						if(rowClick == empty) {
							rowClick = new l5((byte)25);
							composer.g0(rowClick);
						}
						v32 speedRowModifier = cg0.W(0.0f, 14.0f, 1, os6.m(clipped, false, null, (p61)rowClick, 15));
						az2 rowPolicy = zy2.a(ge4.v, mz0.E, composer, 54);
						int hashCode4 = Long.hashCode(composer.U);
						cj2 locals4 = composer.m();
						v32 rowModifier = ha4.B(composer, speedRowModifier);
						composer.a0();
						if(composer.T) {
							composer.l(nodeFactory);
						}
						else {
							composer.j0();
						}
						vt5.C(setPolicy, composer, rowPolicy);
						vt5.C(setLocals, composer, locals4);
						le0.t(hashCode4, composer, setHash, composer);
						vt5.C(setModifier, composer, rowModifier);
						ef1.a(vw5.u(), null, yb3.f(emptyModifier, 18.0f), 0L, composer, 432, 8);
						String speedLabel = j88.B(R.string.speed_run, composer);
						s41 weight = s41.y;
						ro3.b(speedLabel, cg0.Y(emptyModifier, 8.0f, 0.0f, 0.0f, 0.0f, 14), 0L, 0L, weight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572912, 0, 262076);
						// The q(true) closes the row container opened above, and the following
						// q(false) closes the idle group.
						composer.q(true);
						composer.q(false);
					}
					else {
						composer.X(-71987279);
						SpeedTestState speedTest = (SpeedTestState)speedTestState.getValue();
						Object cardClick = composer.M();
						if(cardClick == empty) {
							cardClick = new l5((byte)26);
							composer.g0(cardClick);
						}
						SpeedTestViews.progressCard(speedTest, (p61)cardClick, composer, 48);
						composer.q(false);
					}
					composer.q(false);
				}
				else {
					composer.X(-71864550);
					composer.q(false);
				}
			}
			else {
				composer.X(-71864550);
				composer.q(false);
			}
			nf3 networkAddressState = kl5.k(AppServices.network().address, composer);
			LocationInfo location = (LocationInfo)locationState.getValue();
			String locationAddress = (String)networkAddressState.getValue();
			// The location card gets the network address only while the status is ON and the
			// current location reports showsAddress(); otherwise it gets null.
			if(currentStatus != on || !((LocationInfo)locationState.getValue()).showsAddress()) {
				locationAddress = null;
			}
			boolean hideChanged = composer.g(hideFlag);
			Object locationClick = composer.M();
			if(hideChanged || locationClick == empty) {
				locationClick = new u3(hideFlag, (byte)8);
				composer.g0(locationClick);
			}
			AppHelpers.LocationCard(location, locationAddress, (p61)locationClick, composer, 0);
			Iterable recent = (List)kl5.k((StateFlow)controller.locations.recent, composer).getValue();
			ArrayList others = new ArrayList();
			for(Object item: recent) {
				// Recent entries whose id matches the current location are dropped. The remaining
				// list goes to ListJoiner.I0 with 3, and that result is shown only while the
				// status is OFF and it is not empty.
				if(!Objects2.u(((LocationInfo)item).id, ((LocationInfo)locationState.getValue()).id)) {
					others.add(item);
				}
			}
			List suggestions = ListJoiner.I0(others, 3);
			if(currentStatus == DayPhase.OFF && !suggestions.isEmpty()) {
				composer.X(-71289159);
				boolean controllerChanged = composer.i(controller);
				Object selectHandler = composer.M();
				if(controllerChanged || selectHandler == empty) {
					selectHandler = new mn(controller, (byte)2);
					composer.g0(selectHandler);
				}
				AppHelpers.RecentLocations(suggestions, (r61)selectHandler, composer, 0);
				composer.q(false);
			}
			else {
				composer.X(-71195942);
				composer.q(false);
			}
			// The session timer is added only for non-premium users, and its controller argument
			// is the same one passed to the header.
			if(!((boolean)(Boolean)premiumCheck.getValue())) {
				composer.X(-695032068);
				AppHelpers.SessionTimer(controller, composer, 0);
			}
			else {
				composer.X(-71138406);
			}
			composer.q(false);
			RemoteConfig config = (RemoteConfig)this.remoteConfigState.getValue();
			BannerInfo banner;
			if(config != null) {
				// Premium users read their own set of banner keys.
				String suffix;
				// With premium, every key gets the "Premium" suffix, so "bannerTitle" becomes
				// "bannerTitlePremium".
				if(((boolean)(Boolean)premiumCheck.getValue())) {
					suffix = "Premium";
				}
				else {
					suffix = "";
				}
				String showing = config.getString("showingBanner" + suffix);
				// A banner needs showingBanner equal to "true" in any letter case and a non-null
				// title. A missing description or button title becomes "", while colors stay null
				// when absent.
				if(showing != null && showing.equalsIgnoreCase("true")) {
					String title = config.getString("bannerTitle" + suffix);
					if(title != null) {
						String intentType = config.getString("bannerIntentType" + suffix);
						// When the intent type is exactly "pro", the banner's URL is null,
						// whatever bannerUrl holds.
						boolean isPro = Objects2.u(intentType, "pro");
						String desc;
						String buttonTitle;
						banner = new BannerInfo(title, (desc = config.getString("bannerDesc" + suffix)) == null ? "" : desc, (buttonTitle = config.getString("bannerBtnTitle" + suffix)) == null ? "" : buttonTitle, config.getString("bannerTitleColor" + suffix), config.getString("bannerDescColor" + suffix), config.getString("bannerBtnColor" + suffix), ep.e1(new String[] {config.getString("bannerBackgroundColor1" + suffix), config.getString("bannerBackgroundColor2" + suffix)}), isPro ? null : config.getString("bannerUrl" + suffix));
					}
					else {
						banner = null;
					}
				}
				else {
					banner = null;
				}
			}
			else {
				banner = null;
			}
			if(banner == null) {
				composer.X(-71088745);
			}
			else {
				composer.X(-71088744);
				AppHelpers.ServerCard(banner, controller, composer, 8);
			}
			composer.q(false);
			// These two q(true) calls close the content column and the scroll column in reverse
			// order of opening; the last q(true) in this branch closes the outer column.
			composer.q(true);
			composer.q(true);
			// The footer is shown only when showFooter is set and neither the constructor flag nor
			// hideState hides extras.
			if(this.showFooter && !hideExtras && !((boolean)(Boolean)hideFlag.getValue())) {
				composer.X(-1606912558);
				kl5.b(cg0.Y(emptyModifier, 0.0f, 10.0f, 0.0f, 8.0f, 5), composer, 6);
			}
			else {
				composer.X(1725370150);
			}
			composer.q(false);
			composer.q(true);
		}
		else {
			composer.S();
		}
		return hv3.a;
	}
}
