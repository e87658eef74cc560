/*
 * Composable building blocks: a logo, an icon from the CountryFlags map or a cached bitmap with a
 * placeholder, a pulsing hero icon, a pressable card, a small badge text and an icon-plus-label
 * button. Each function opens a group on the composer, folds per-parameter change bits into a
 * dirty mask, and either emits its content or lets the composer skip it. On every path it then
 * gives the returned restart scope a lambda holding the same arguments so the call can run again.
 * The bitmap cache is shared process-wide, and card and button share getPressScale for their press
 * animation.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.zalmedor.greennet.R;

import java.util.Locale;
import java.util.Map;

public abstract class ComponentsUi {

    /**
     * Shared by all calls and keyed by pkg; with LruCache's default size of one per entry it keeps
     * at most 64 values, dropping the least recently used. drawCachedImage only reads it, through
     * get.
     */
    public static final LruCache bitmapCache = new LruCache(64);

    public static final mj3 placeholderState$delegate = new mj3(new StateSupplier((byte) 14));

    /**
     * Returns the delegate's value cast to nf1; a value of another type would fail here with
     * ClassCastException.
     */
    public static final nf1 getPlaceholderState() {
        return (nf1) placeholderState$delegate.getValue();
    }

    public static final void drawLogo(float w, float h, y71 $composer, int $changed) {
        $composer.Y(808884001);
        // P receives the low $changed bit and whether the 0x13 bits differ from 18; when it
        // returns false, the else branch calls S() so the composer skips the group and keeps what
        // it emitted before. The same pattern repeats in each function below.
        if ($composer.P($changed & 1, ($changed & 0x13) != 18)) {
            $composer.U();
            if (($changed & 1) != 0 && !$composer.y()) {
                $composer.S();
            }
            $composer.r();
            j88.b(nx4.v(R.drawable.gn_logo, $composer), f18.f(yb3.f(s32.a, w), ry2.a(h)), null, xc0.a, 0.0F, $composer, 24632, 104);
        } else {
            $composer.S();
        }
        // Reached on both paths; when a restart scope exists it gets a LogoDraw holding w, h and
        // $changed, so a restart repeats this call with the same values.
        qs2 endRestartGroup = $composer.s();
        if (endRestartGroup != null) {
            endRestartGroup.d = new LogoDraw(w, h, $changed);
        }
    }

    public static final void drawCachedImage(String pkg, float size, y71 $composer, int $changed) {
        ey alignment = mz0.y;
        pkg.getClass();
        $composer.Y(114428831);
        // g reporting a change sets 4 and no change sets 2, ORed with the caller's $changed;
        // pkgChanged below is therefore 4 when g saw a change, unless the caller's own bits alter
        // that field.
        int $dirty = ($composer.g(pkg) ? 4 : 2) | $changed;
        if ($composer.P($dirty & 1, ($dirty & 0x13) != 18)) {
            bh2 colors = (bh2) $composer.k(rp3.a);
            Map icons = CountryFlags.flags;
            Locale locale = Locale.ROOT;
            String key = pkg.toLowerCase(locale);
            key.getClass();
            Integer iconRes = (Integer) icons.get(key);
            if (iconRes == null) {
                // Retry the lookup with a key derived from the lower-cased name
                String lowerName = pkg.toLowerCase(locale);
                lowerName.getClass();
                iconRes = (Integer) icons.get(wg3.z0(2, lowerName));
            }
            s32 modifierBase = s32.a;
            v32 sized = yb3.f(modifierBase, size);
            qy2 shape = ry2.a;
            v32 modifier = t18.f(nx4.k(f18.f(sized, shape), colors.surface, ke5.e), 1.0F, colors.outline, shape);
            wn7 contentScale = xc0.a;
            // A resource found in the map wins: it is drawn in the same sized, clipped,
            // surface-filled and outlined modifier, and the method returns after setting a kind-0
            // restart lambda, so the kind-1 lambda at the end is not set on this path.
            if (iconRes != null) {
                $composer.X(-1254374774);
                j88.b(nx4.v(iconRes, $composer), modifier, null, contentScale, 0.0F, $composer, 24632, 104);
                $composer.q(false);
                qs2 endRestartGroup = $composer.s();
                if (endRestartGroup != null) {
                    endRestartGroup.d = new CachedImageDraw(pkg, size, $changed, (byte) 0);
                    return;
                }
                return;
            }
            $composer.X(-1254258493);
            $composer.q(false);
            // The remembered state is rebuilt from bitmapCache.get(pkg) only when pkg changed or
            // the slot still holds ia0.a; otherwise the state from an earlier pass is kept even if
            // the cache has changed since.
            int pkgChanged = $dirty & 0xe;
            int invalidState = pkgChanged == 4 ? 1 : 0;
            Object holder = $composer.M();
            ro7 empty = ia0.a;
            if (invalidState != 0 || holder == empty) {
                holder = u84.w(ComponentsUi.bitmapCache.get(pkg));
                $composer.g0(holder);
            }
            nf3 bitmapState = (j72) holder;
            // The task is recreated whenever the state object or pkg changes, and qa7.e gets pkg
            // as its key, so a new pkg receives a new task bound to the new state.
            boolean invalidTask = $composer.g(bitmapState) | pkgChanged == 4;
            Object task = $composer.M();
            if (invalidTask || task == empty) {
                task = new EffectRunnerTask(pkg, bitmapState, null, (byte) 9);
                $composer.g0(task);
            }
            qa7.e((f71) task, $composer, pkg);
            rc bitmap = (rc) bitmapState.getValue();
            if (bitmap != null) {
                $composer.X(-1254044438);
                boolean invalidPainter = $composer.g(bitmap);
                Object painter = $composer.M();
                if (invalidPainter || painter == empty) {
                    Bitmap androidBitmap = bitmap.a;
                    // Packs width into the high 32 bits and height into the low 32: a 120 by 80
                    // bitmap gives (120L << 32) | 80. The mask stops the int height from
                    // sign-extending over the width half.
                    long imageSize = (long) androidBitmap.getWidth() << 32 | androidBitmap.getHeight() & 0xffffffffL;
                    ly bitmapPainter = new ly(bitmap, imageSize);
                    painter = bitmapPainter;
                    bitmapPainter.g = true;
                    $composer.g0(painter);
                }
                j88.b((ly) painter, modifier, alignment, contentScale, 1.0F, $composer, 24632, 0);
                $composer.q(false);
            } else {
                $composer.X(-1253947253);
                // Emits a layout node: a0 opens it, T chooses between creating one through po1.l0
                // and keeping the current one with j0, then the measure policy, composition
                // locals, key hash and materialized modifier are applied in that order.
                e02 measurePolicy = f00.c(alignment, false);
                int compositeKeyHash = Long.hashCode($composer.U);
                cj2 currentCompositionLocalMap = $composer.m();
                v32 materialized = ha4.B($composer, modifier);
                ca0.c_2.getClass();
                $composer.a0();
                if ($composer.T) {
                    $composer.l(po1.l0);
                } else {
                    $composer.j0();
                }
                vt5.C(mz0.T, $composer, measurePolicy);
                vt5.C(mz0.S, $composer, currentCompositionLocalMap);
                Integer compositeKeyHashBoxed = compositeKeyHash;
                vt5.C(mz0.U, $composer, compositeKeyHashBoxed);
                vt5.z($composer);
                vt5.C(mz0.R, $composer, materialized);
                nf1 placeholderIcon = kl5.q();
                long currentColor = colors.primary;
                // The placeholder icon is 64% of size, so a size of 40 yields 25.6, tinted with
                // the theme primary.
                ef1.a(placeholderIcon, null, yb3.f(modifierBase, 0.64F * size + 0.0F), currentColor, $composer, 48, 0);
                // Closes the node first and then the group opened by X, the reverse of the order
                // they were opened.
                $composer.q(true);
                $composer.q(false);
            }
        } else {
            $composer.S();
        }
        qs2 endRestartGroup = $composer.s();
        if (endRestartGroup != null) {
            endRestartGroup.d = new CachedImageDraw(pkg, size, $changed, (byte) 1);
        }
    }

    public static final void drawHeroPulse(nf1 painter, long haloColor, y71 $composer, int $changed, int $default) {
        painter.getClass();
        $composer.Y(-1919239284);
        int $dirty;
        // Painter bits are computed only when the caller left the 0x6 field empty: 4 when g sees a
        // change, 2 otherwise.
        if (($changed & 6) == 0) {
            $dirty = $changed | ($composer.g(painter) ? 4 : 2);
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            int colorFlags;
            // haloColor is marked 32 only when it was passed explicitly and f reports a change; a
            // defaulted color is always marked 16.
            if (($default & 2) == 0 && $composer.f(haloColor)) {
                colorFlags = 32;
            } else {
                colorFlags = 16;
            }
            $dirty |= colorFlags;
        }
        if ($composer.P($dirty & 1, ($dirty & 0x13) != 18)) {
            $composer.U();
            // On the run path a defaulted haloColor becomes the theme primary; on both paths its
            // 0x70 bits are cleared so the mask no longer describes a value the caller supplied.
            if (($changed & 1) != 0 && !$composer.y()) {
                $composer.S();
                if (($default & 2) != 0) {
                    $dirty &= ~0x70;
                }
            } else if (($default & 2) != 0) {
                haloColor = ((bh2) $composer.k(rp3.a)).primary;
                $dirty &= ~0x70;
            }
            $composer.r();
            // Scale animation between 1.0 and 0.82 labelled "heroPulse"; the repeat spec from
            // t18.y uses tu2.Reverse, so each cycle runs back toward its start.
            lh1 pulse = xz.g(xz.W("hero", $composer, 0), 1.0F, 0.82F, t18.y(t18.N(1100, 6, null), tu2.Reverse, 4), "heroPulse", $composer,
                    29112, 0);
            e02 measurePolicy = f00.c(mz0.y, false);
            int compositeKeyHash = Long.hashCode($composer.U);
            cj2 currentCompositionLocalMap = $composer.m();
            s32 modifierBase = s32.a;
            v32 materialized = ha4.B($composer, modifierBase);
            ca0.c_2.getClass();
            $composer.a0();
            if ($composer.T) {
                $composer.l(po1.l0);
            } else {
                $composer.j0();
            }
            vt5.C(mz0.T, $composer, measurePolicy);
            vt5.C(mz0.S, $composer, currentCompositionLocalMap);
            Integer compositeKeyHashBoxed = compositeKeyHash;
            vt5.C(mz0.U, $composer, compositeKeyHashBoxed);
            vt5.z($composer);
            vt5.C(mz0.R, $composer, materialized);
            // Two filled circles of 150 and 110 sit behind the 54 icon, coloured from haloColor by
            // k60.b with 0.12 and 0.18 for the outer and inner one.
            v32 outerSized = yb3.f(modifierBase, 150.0F);
            qy2 shape = ry2.a;
            v32 outerClipped = f18.f(outerSized, shape);
            long outerColor = k60.b(0.12F, haloColor);
            wc1 backgroundShape = ke5.e;
            f00.a(nx4.k(outerClipped, outerColor, backgroundShape), $composer, 0);
            f00.a(nx4.k(f18.f(yb3.f(modifierBase, 110.0F), shape), k60.b(0.18F, haloColor), backgroundShape), $composer, 0);
            v32 iconSized = yb3.f(modifierBase, 54.0F);
            boolean invalidLayer = $composer.g(pulse);
            Object layer = $composer.M();
            if (invalidLayer || layer == ia0.a) {
                layer = new HeroPulseDraw(pulse, (byte) 0);
                $composer.g0(layer);
            }
            // Forwards the painter bits unchanged and moves haloColor's 0x70 bits up by 6 into
            // 0x1c00, so 0x20 becomes 0x800; 0x30 is ORed in as a fixed flag.
            ef1.a(painter, null, ff1.w(iconSized, (r61) layer), haloColor, $composer, $dirty & 0xe | 0x30 | $dirty << 6 & 0x1c00, 0);
            $composer.q(true);
        } else {
            $composer.S();
        }
        qs2 endRestartGroup = $composer.s();
        if (endRestartGroup != null) {
            endRestartGroup.d = new HeroPulseRestart(painter, haloColor, $changed, $default);
        }
    }

    public static final void drawCard(String label, p61 onClick, v32 modifier, boolean accent, boolean interactive, boolean drawDivider, y71 $composer, int $changed, int $default) {
        label.getClass();
        onClick.getClass();
        $composer.Y(-1961846729);
        int $dirty = ($composer.g(label) ? 4 : 2) | $changed | ($composer.i(onClick) ? 32 : 16);
        // Bits 4, 8, 16 and 32 of $default mark modifier, accent, interactive and drawDivider as
        // omitted; each omitted value gets fixed dirty bits here and its default once the body
        // runs.
        int modifierDefault = $default & 4;
        v32 modifier2;
        if (modifierDefault != 0) {
            $dirty |= 0x180;
            modifier2 = modifier;
        } else if (($changed & 0x180) == 0) {
            modifier2 = modifier;
            $dirty |= $composer.g(modifier) ? 256 : 128;
        } else {
            modifier2 = modifier;
        }
        int accentDefault = $default & 8;
        if (accentDefault != 0) {
            $dirty |= 0xc00;
        } else if (($changed & 0xc00) == 0) {
            $dirty |= $composer.h(accent) ? 2048 : 1024;
        }
        int interactiveDefault = $default & 0x10;
        int $dirty2;
        if (interactiveDefault != 0) {
            $dirty2 = $dirty | 0x6000;
        } else {
            $dirty2 = $dirty | ($composer.h(interactive) ? 16384 : 8192);
        }
        int dividerDefault = $default & 0x20;
        if (dividerDefault != 0) {
            $dirty2 |= 0x30000;
        } else if ((0x30000 & $changed) == 0) {
            $dirty2 |= $composer.h(drawDivider) ? 131072 : 65536;
        }
        if ($composer.P($dirty2 & 1, (0x12493 & $dirty2) != 74898)) {
            if (modifierDefault != 0) {
                modifier2 = s32.a;
            }
            if (accentDefault != 0) {
                accent = false;
            }
            if (interactiveDefault != 0) {
                interactive = true;
            }
            if (dividerDefault != 0) {
                drawDivider = false;
            }
            bh2 colors = (bh2) $composer.k(rp3.a);
            // The k62 is created once per call site and stays remembered; the same instance goes
            // to getPressScale and to os6.l, so the clickable and the scale see the same
            // interactions.
            Object pressedProbe = $composer.M();
            if (pressedProbe == ia0.a) {
                pressedProbe = new k62();
                $composer.g0(pressedProbe);
            }
            k62 interactionSource = (k62) pressedProbe;
            e10 bgBrush = accent ? colors.accentBrush() : colors.cardBrush();
            v32 filled = modifier2.d(yb3.a);
            // Scale is 0.97 while pressed and 1.0 otherwise, applied equally to both axes.
            float pressedScale = getPressScale(interactionSource, $composer);
            v32 scaled = za3.B(filled, pressedScale, pressedScale);
            qy2 shape = ry2.a;
            long borderColor = colors.primary;
            // A non-interactive card ignores bgBrush and is filled with the muted colour through
            // k60.b at 0.3.
            v32 clipMod = nx4.j(f18.f(xz.a0(scaled, 14.0F, shape, borderColor, k60.b(0.5F, borderColor), 4), shape), !interactive ? new xd3(k60.b(0.3F, colors.muted)) : bgBrush,
                    null, 6);
            // The Ripple receives true only when drawDivider and interactive both hold;
            // interactive is also passed to os6.l next to onClick.
            boolean clickEffect = drawDivider && interactive;
            clipMod.getClass();
            v32 content = cg0.W(0.0F, 16.0F, 1, os6.l(ha4.h(clipMod, new Ripple(clickEffect)), interactionSource, null, interactive, null, onClick, 24));
            e02 measurePolicy = f00.c(mz0.y, false);
            int compositeKeyHash = Long.hashCode($composer.U);
            cj2 currentCompositionLocalMap = $composer.m();
            v32 materialized = ha4.B($composer, content);
            ca0.c_2.getClass();
            $composer.a0();
            if ($composer.T) {
                $composer.l(po1.l0);
            } else {
                $composer.j0();
            }
            vt5.C(mz0.T, $composer, measurePolicy);
            vt5.C(mz0.S, $composer, currentCompositionLocalMap);
            Integer compositeKeyHashBoxed = compositeKeyHash;
            vt5.C(mz0.U, $composer, compositeKeyHashBoxed);
            vt5.z($composer);
            vt5.C(mz0.R, $composer, materialized);
            // Draws label with the style taken from the wz1.a local; only the label's 0xe bits are
            // forwarded, plus 0x180.
            ro3.b(label, null, -4294967296L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((uz1) $composer.k(wz1.a)).b.h, $composer,
                    $dirty2 & 0xe | 0x180, 0, 131066);
            $composer.q(true);
        } else {
            $composer.S();
        }
        qs2 endRestartGroup = $composer.s();
        if (endRestartGroup != null) {
            // The restart lambda receives the resolved values together with the original $default,
            // so defaulted arguments are resolved the same way again on restart.
            endRestartGroup.d = new CardDraw(label, onClick, modifier2, accent, interactive, drawDivider, $changed, $default);
        }
    }

    public static final void drawPlaceholderText(int $changed, y71 $composer) {
        $composer.Y(188535203);
        if ($composer.P($changed & 1, $changed != 0)) {
            long fontSize = t18.x(10);
            s41 fontWeight = s41.A;
            // Draws an empty string at size t18.x(10) and weight s41.A on the accent brush clipped
            // to ry2.a, with padding 7 and 3.
            ro3.b("", cg0.V(nx4.j(f18.f(s32.a, ry2.a), ((bh2) $composer.k(rp3.a)).accentBrush(), null, 6), 7.0F, 3.0F), -4294967296L,
                    fontSize, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 1597830, 0, 262056);
        } else {
            $composer.S();
        }
        qs2 endRestartGroup = $composer.s();
        if (endRestartGroup != null) {
            endRestartGroup.d = new PlaceholderTextDraw($changed, (byte) 13);
        }
    }

    public static final void drawIconLabel(String label, p61 onClick, v32 modifier, nf1 icon, y71 $composer, int $changed, int $default) {
        label.getClass();
        onClick.getClass();
        $composer.Y(-706509369);
        int $dirty = ($composer.g(label) ? 4 : 2) | $changed | ($composer.i(onClick) ? 32 : 16);
        int modifierDefault = $default & 4;
        v32 modifier2;
        if (modifierDefault != 0) {
            $dirty |= 0x180;
            modifier2 = modifier;
        } else if (($changed & 0x180) == 0) {
            modifier2 = modifier;
            $dirty |= $composer.g(modifier) ? 256 : 128;
        } else {
            modifier2 = modifier;
        }
        // Bit 8 of $default marks icon as omitted; an omitted icon becomes null, which drops both
        // the 18 icon and its 8 spacer from the row.
        int iconDefault = $default & 8;
        int $dirty2;
        nf1 icon2;
        if (iconDefault != 0) {
            $dirty2 = $dirty | 0xc00;
            icon2 = icon;
        } else {
            icon2 = icon;
            $dirty2 = $dirty | ($composer.g(icon) ? 2048 : 1024);
        }
        if ($composer.P($dirty2 & 1, ($dirty2 & 0x493) != 1170)) {
            v32 modifierBase = s32.a;
            if (modifierDefault != 0) {
                modifier2 = modifierBase;
            }
            if (iconDefault != 0) {
                icon2 = null;
            }
            bh2 colors = (bh2) $composer.k(rp3.a);
            Object pressedProbe = $composer.M();
            if (pressedProbe == ia0.a) {
                pressedProbe = new k62();
                $composer.g0(pressedProbe);
            }
            k62 interactionSource = (k62) pressedProbe;
            v32 filled = modifier2.d(yb3.a);
            float pressedScale = getPressScale(interactionSource, $composer);
            // The background is colors.primary through k60.b at 0.12 inside the ry2.a clip; press
            // scaling is applied before the clip, so the whole button shrinks.
            v32 fillMaxWidth = cg0.W(0.0F, 14.0F, 1,
                    os6.l(nx4.k(f18.f(za3.B(filled, pressedScale, pressedScale), ry2.a), k60.b(0.12F, colors.primary), ke5.e), interactionSource, null, false, null, onClick, 28));
            az2 rowPolicy = zy2.a(ge4.v, mz0.E, $composer, 54);
            int compositeKeyHash = Long.hashCode($composer.U);
            cj2 currentCompositionLocalMap = $composer.m();
            v32 materialized = ha4.B($composer, fillMaxWidth);
            ca0.c_2.getClass();
            $composer.a0();
            if ($composer.T) {
                $composer.l(po1.l0);
            } else {
                $composer.j0();
            }
            vt5.C(mz0.T, $composer, rowPolicy);
            vt5.C(mz0.S, $composer, currentCompositionLocalMap);
            Integer compositeKeyHashBoxed = compositeKeyHash;
            vt5.C(mz0.U, $composer, compositeKeyHashBoxed);
            vt5.z($composer);
            vt5.C(mz0.R, $composer, materialized);
            if (icon2 != null) {
                $composer.X(-1434656397);
                long currentColor = colors.primary;
                // $dirty2 >> 9 & 0xe moves the icon's 0xc00 bits down into the first parameter's
                // field: 0x800 becomes 0x4.
                ef1.a(icon2, null, yb3.f(modifierBase, 18.0F), currentColor, $composer, $dirty2 >> 9 & 0xe | 0x1b0, 0);
                f00.a(yb3.f(modifierBase, 8.0F), $composer, 6);
                $composer.q(false);
            } else {
                $composer.X(-1434529545);
                $composer.q(false);
            }
            ro3.b(label, null, colors.primary, 0L, s41.x, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, $dirty2 & 0xe | 0x180000, 0, 262074);
            $composer.q(true);
        } else {
            $composer.S();
        }
        qs2 endRestartGroup = $composer.s();
        if (endRestartGroup != null) {
            endRestartGroup.d = new IconLabelDraw(label, onClick, modifier2, icon2, $changed, $default);
        }
    }

    // Animates the scale down slightly while the element is pressed
    public static final float getPressScale(k62 menuState, y71 composer) {
        // nk1.w yields the pressed state of menuState; its value picks 0.97 or 1.0 as the target
        // for gg.b under the label "press", and the animated value is returned as a float.
        return ((Number) gg.b(((Boolean) nk1.w(menuState, composer).getValue()).booleanValue() ? 0.97F : 1.0F,
                t18.L(0.0F, 0.0F, null, 7), "press", composer, 3120, 20).getValue()).floatValue();
    }
}
