/*
 * Builds fixed geography data once at class load and uses it to draw a globe turned toward a
 * chosen place. The static block lays out 760 points on a unit sphere, picks a home coordinate
 * from the device's default time zone and fills a table of coordinates keyed by lower-case country
 * codes. Globe resolves a target from the city code, then the country code, then a fixed default.
 * It derives a starting rotation from the home and target longitudes and keeps three rotation
 * values in stored state, which it hands to GlobeRotationEffect and GlobeDrawer. The remaining
 * static functions are the easing, spin-and-tilt, projection and latitude/longitude math.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public abstract class LocationData {

    // Points spread evenly over a unit sphere (golden-angle spiral).
    public static final ArrayList spherePoints;

    // Latitude/longitude guessed from the device time zone.
    public static final ah2 homeLocation;

    // Latitude/longitude by lower-case country code.
    public static final Map countryLocations;

    static {
        jj1 indices = vw5.B(0, 760);
        ArrayList points = new ArrayList<>(e60.o0(indices, 10));
        Iterator iterator = indices.iterator();
        while (true) {
            // Each pass casts the iterator to kj1 and stops when its v flag is false, then reads
            // the next int as a float.
            kj1 indexIterator = (kj1) iterator;
            if (!indexIterator.v) {
                break;
            }
            float index = indexIterator.nextInt();
            // Heights drop in even steps of 2/759 from the top pole to the bottom one; index 1
            // gives y = 1 - 2/759 ≈ 0.99736.
            float y = 1.0F - index / 759.0F * 2.0F;
            // Keeps every point on the unit sphere, since x² + z² = radius² = 1 - y²; index 0 gets
            // radius 0, so it sits at (0, 1, 0).
            float radius = (float) Math.sqrt(1.0F - y * y);
            // The angle grows by 2.3999631 radians per point and is never wrapped, because cos and
            // sin accept any size; index 1 gives about 2.39996 radians with radius ≈ 0.0726.
            double angle = 2.3999631F * index;
            points.add(new Vector3((float) Math.cos(angle) * radius, y, (float) Math.sin(angle) * radius));
        }
        spherePoints = points;
        // Only these exact time zone ids get a specific city point; every other id goes through
        // the regional switch below.
        ah2[] zoneArr = {new ah2("Asia/Tehran", new ah2(Float.valueOf(35.7f), Float.valueOf(51.4f))), new ah2("Europe/Tallinn", new ah2(Float.valueOf(59.4f), Float.valueOf(24.7f))), new ah2("Asia/Dubai", new ah2(Float.valueOf(25.2f), Float.valueOf(55.3f))), new ah2("Asia/Yangon", new ah2(Float.valueOf(16.8f), Float.valueOf(96.2f))), new ah2("Europe/Istanbul", new ah2(Float.valueOf(41.0f), Float.valueOf(29.0f))), new ah2("Europe/Berlin", new ah2(Float.valueOf(52.5f), Float.valueOf(13.4f))), new ah2("Europe/London", new ah2(Float.valueOf(51.5f), Float.valueOf(-0.1f))), new ah2("America/New_York", new ah2(Float.valueOf(40.7f), Float.valueOf(-74.0f))), new ah2("America/Los_Angeles", new ah2(Float.valueOf(34.0f), Float.valueOf(-118.2f)))};
        Map zoneLocations = qz1.w(zoneArr);
        // Read only once, during class initialisation, so a later change of the default time zone
        // does not move homeLocation.
        String id = TimeZone.getDefault().getID();
        ah2 home = (ah2) zoneLocations.get(id);
        if (home == null) {
            // Fall back to a rough point for the time zone's region.
            switch (wg3.w0(id, '/')) {
                case "Australia":
                    home = new ah2(Float.valueOf(-27.0f), Float.valueOf(133.0f));
                    break;
                case "Asia":
                    home = new ah2(Float.valueOf(30.0f), Float.valueOf(80.0f));
                    break;
                case "America":
                    home = new ah2(Float.valueOf(39.0f), Float.valueOf(-95.0f));
                    break;
                case "Africa":
                    home = new ah2(Float.valueOf(5.0f), Float.valueOf(20.0f));
                    break;
                default:
                    home = new ah2(Float.valueOf(48.0f), Float.valueOf(10.0f));
                    break;
            }
        }
        homeLocation = home;
        // Keys are lower-case because Globe lowercases its input before looking it up; gb/uk and
        // us/usa hold the same point, so either spelling resolves.
        countryLocations = qz1.w(new ah2[]{new ah2("nl", new ah2(Float.valueOf(52.4f), Float.valueOf(4.9f))), new ah2("de", new ah2(Float.valueOf(50.1f), Float.valueOf(8.7f))), new ah2("fr", new ah2(Float.valueOf(48.9f), Float.valueOf(2.4f))), new ah2("gb", new ah2(Float.valueOf(51.5f), Float.valueOf(-0.1f))), new ah2("uk", new ah2(Float.valueOf(51.5f), Float.valueOf(-0.1f))), new ah2("us", new ah2(Float.valueOf(40.7f), Float.valueOf(-74.0f))), new ah2("usa", new ah2(Float.valueOf(40.7f), Float.valueOf(-74.0f))), new ah2("ca", new ah2(Float.valueOf(43.7f), Float.valueOf(-79.4f))), new ah2("fi", new ah2(Float.valueOf(60.2f), Float.valueOf(24.9f))), new ah2("se", new ah2(Float.valueOf(59.3f), Float.valueOf(18.1f))), new ah2("ee", new ah2(Float.valueOf(59.4f), Float.valueOf(24.7f))), new ah2("tr", new ah2(Float.valueOf(41.0f), Float.valueOf(29.0f))), new ah2("ae", new ah2(Float.valueOf(25.2f), Float.valueOf(55.3f))), new ah2("jp", new ah2(Float.valueOf(35.7f), Float.valueOf(139.7f))), new ah2("sg", new ah2(Float.valueOf(1.35f), Float.valueOf(103.8f))), new ah2("in", new ah2(Float.valueOf(19.1f), Float.valueOf(72.9f))), new ah2("pl", new ah2(Float.valueOf(52.2f), Float.valueOf(21.0f))), new ah2("it", new ah2(Float.valueOf(45.5f), Float.valueOf(9.2f))), new ah2("es", new ah2(Float.valueOf(40.4f), Float.valueOf(-3.7f))), new ah2("ch", new ah2(Float.valueOf(47.4f), Float.valueOf(8.5f))), new ah2("at", new ah2(Float.valueOf(48.2f), Float.valueOf(16.4f))), new ah2("no", new ah2(Float.valueOf(59.9f), Float.valueOf(10.8f))), new ah2("dk", new ah2(Float.valueOf(55.7f), Float.valueOf(12.6f))), new ah2("au", new ah2(Float.valueOf(-33.9f), Float.valueOf(151.2f))), new ah2("br", new ah2(Float.valueOf(-23.5f), Float.valueOf(-46.6f))), new ah2("hk", new ah2(Float.valueOf(22.3f), Float.valueOf(114.2f))), new ah2("kr", new ah2(Float.valueOf(37.6f), Float.valueOf(127.0f))), new ah2("ru", new ah2(Float.valueOf(55.8f), Float.valueOf(37.6f))), new ah2("ua", new ah2(Float.valueOf(50.5f), Float.valueOf(30.5f))), new ah2("ro", new ah2(Float.valueOf(44.4f), Float.valueOf(26.1f))), new ah2("lv", new ah2(Float.valueOf(56.9f), Float.valueOf(24.1f))), new ah2("lt", new ah2(Float.valueOf(54.7f), Float.valueOf(25.3f))), new ah2("am", new ah2(Float.valueOf(40.2f), Float.valueOf(44.5f))), new ah2("ge", new ah2(Float.valueOf(41.7f), Float.valueOf(44.8f))), new ah2("az", new ah2(Float.valueOf(40.4f), Float.valueOf(49.9f))), new ah2("al", new ah2(Float.valueOf(41.3f), Float.valueOf(19.8f))), new ah2("ar", new ah2(Float.valueOf(-34.6f), Float.valueOf(-58.4f))), new ah2("ba", new ah2(Float.valueOf(43.9f), Float.valueOf(18.4f))), new ah2("be", new ah2(Float.valueOf(50.8f), Float.valueOf(4.4f))), new ah2("bg", new ah2(Float.valueOf(42.7f), Float.valueOf(23.3f))), new ah2("cl", new ah2(Float.valueOf(-33.4f), Float.valueOf(-70.7f))), new ah2("cn", new ah2(Float.valueOf(31.2f), Float.valueOf(121.5f))), new ah2("co", new ah2(Float.valueOf(4.7f), Float.valueOf(-74.1f))), new ah2("cr", new ah2(Float.valueOf(9.9f), Float.valueOf(-84.1f))), new ah2("cy", new ah2(Float.valueOf(35.2f), Float.valueOf(33.4f))), new ah2("cz", new ah2(Float.valueOf(50.1f), Float.valueOf(14.4f))), new ah2("ec", new ah2(Float.valueOf(-0.2f), Float.valueOf(-78.5f))), new ah2("gr", new ah2(Float.valueOf(37.98f), Float.valueOf(23.7f))), new ah2("gt", new ah2(Float.valueOf(14.6f), Float.valueOf(-90.5f))), new ah2("hr", new ah2(Float.valueOf(45.8f), Float.valueOf(16.0f))), new ah2("hu", new ah2(Float.valueOf(47.5f), Float.valueOf(19.0f))), new ah2("ie", new ah2(Float.valueOf(53.3f), Float.valueOf(-6.3f))), new ah2("il", new ah2(Float.valueOf(32.1f), Float.valueOf(34.8f))), new ah2("im", new ah2(Float.valueOf(54.2f), Float.valueOf(-4.5f))), new ah2("is", new ah2(Float.valueOf(64.1f), Float.valueOf(-21.9f))), new ah2("kz", new ah2(Float.valueOf(43.2f), Float.valueOf(76.9f))), new ah2("lu", new ah2(Float.valueOf(49.6f), Float.valueOf(6.1f))), new ah2("md", new ah2(Float.valueOf(47.0f), Float.valueOf(28.9f))), new ah2("mk", new ah2(Float.valueOf(42.0f), Float.valueOf(21.4f))), new ah2("mx", new ah2(Float.valueOf(19.4f), Float.valueOf(-99.1f))), new ah2("my", new ah2(Float.valueOf(3.1f), Float.valueOf(101.7f))), new ah2("ng", new ah2(Float.valueOf(6.5f), Float.valueOf(3.4f))), new ah2("nz", new ah2(Float.valueOf(-36.8f), Float.valueOf(174.8f))), new ah2("pe", new ah2(Float.valueOf(-12.0f), Float.valueOf(-77.0f))), new ah2("pr", new ah2(Float.valueOf(18.5f), Float.valueOf(-66.1f))), new ah2("pt", new ah2(Float.valueOf(38.7f), Float.valueOf(-9.1f))), new ah2("rs", new ah2(Float.valueOf(44.8f), Float.valueOf(20.5f))), new ah2("si", new ah2(Float.valueOf(46.1f), Float.valueOf(14.5f))), new ah2("sk", new ah2(Float.valueOf(48.1f), Float.valueOf(17.1f))), new ah2("tw", new ah2(Float.valueOf(25.0f), Float.valueOf(121.6f))), new ah2("za", new ah2(Float.valueOf(-26.2f), Float.valueOf(28.0f))), new ah2("ir", new ah2(Float.valueOf(35.7f), Float.valueOf(51.4f))), new ah2("iq", new ah2(Float.valueOf(33.3f), Float.valueOf(44.4f))), new ah2("sa", new ah2(Float.valueOf(24.7f), Float.valueOf(46.7f))), new ah2("qa", new ah2(Float.valueOf(25.3f), Float.valueOf(51.5f))), new ah2("bh", new ah2(Float.valueOf(26.2f), Float.valueOf(50.6f))), new ah2("kw", new ah2(Float.valueOf(29.4f), Float.valueOf(47.98f))), new ah2("om", new ah2(Float.valueOf(23.6f), Float.valueOf(58.4f))), new ah2("eg", new ah2(Float.valueOf(30.0f), Float.valueOf(31.2f))), new ah2("ma", new ah2(Float.valueOf(33.6f), Float.valueOf(-7.6f))), new ah2("th", new ah2(Float.valueOf(13.8f), Float.valueOf(100.5f))), new ah2("vn", new ah2(Float.valueOf(10.8f), Float.valueOf(106.7f))), new ah2("id", new ah2(Float.valueOf(-6.2f), Float.valueOf(106.8f))), new ah2("ph", new ah2(Float.valueOf(14.6f), Float.valueOf(121.0f))), new ah2("pk", new ah2(Float.valueOf(24.9f), Float.valueOf(67.0f))), new ah2("bd", new ah2(Float.valueOf(23.8f), Float.valueOf(90.4f))), new ah2("ke", new ah2(Float.valueOf(-1.3f), Float.valueOf(36.8f))), new ah2("by", new ah2(Float.valueOf(53.9f), Float.valueOf(27.6f))), new ah2("uz", new ah2(Float.valueOf(41.3f), Float.valueOf(69.3f))), new ah2("tj", new ah2(Float.valueOf(38.6f), Float.valueOf(68.8f))), new ah2("tm", new ah2(Float.valueOf(37.95f), Float.valueOf(58.4f))), new ah2("kg", new ah2(Float.valueOf(42.9f), Float.valueOf(74.6f))), new ah2("af", new ah2(Float.valueOf(34.5f), Float.valueOf(69.2f))), new ah2("mn", new ah2(Float.valueOf(47.9f), Float.valueOf(106.9f))), new ah2("ve", new ah2(Float.valueOf(10.5f), Float.valueOf(-66.9f))), new ah2("uy", new ah2(Float.valueOf(-34.9f), Float.valueOf(-56.2f))), new ah2("pa", new ah2(Float.valueOf(9.0f), Float.valueOf(-79.5f))), new ah2("do", new ah2(Float.valueOf(18.5f), Float.valueOf(-69.9f))), new ah2("mt", new ah2(Float.valueOf(35.9f), Float.valueOf(14.5f))), new ah2("me", new ah2(Float.valueOf(42.4f), Float.valueOf(19.3f))), new ah2("xk", new ah2(Float.valueOf(42.7f), Float.valueOf(21.2f))), new ah2("li", new ah2(Float.valueOf(47.1f), Float.valueOf(9.5f))), new ah2("mc", new ah2(Float.valueOf(43.7f), Float.valueOf(7.4f))), new ah2("ad", new ah2(Float.valueOf(42.5f), Float.valueOf(1.5f))), new ah2("jo", new ah2(Float.valueOf(31.95f), Float.valueOf(35.9f))), new ah2("lb", new ah2(Float.valueOf(33.9f), Float.valueOf(35.5f))), new ah2("sy", new ah2(Float.valueOf(33.5f), Float.valueOf(36.3f))), new ah2("ye", new ah2(Float.valueOf(15.4f), Float.valueOf(44.2f))), new ah2("tn", new ah2(Float.valueOf(36.8f), Float.valueOf(10.2f))), new ah2("dz", new ah2(Float.valueOf(36.8f), Float.valueOf(3.1f))), new ah2("ly", new ah2(Float.valueOf(32.9f), Float.valueOf(13.2f))), new ah2("sd", new ah2(Float.valueOf(15.5f), Float.valueOf(32.6f))), new ah2("et", new ah2(Float.valueOf(9.0f), Float.valueOf(38.7f))), new ah2("gh", new ah2(Float.valueOf(5.6f), Float.valueOf(-0.2f))), new ah2("sn", new ah2(Float.valueOf(14.7f), Float.valueOf(-17.4f)))});
    }

    /**
     * Resolves the target point, computes the starting rotation, keeps the rotation state and
     * registers the drawing, skipping the work when the composer reports nothing changed.
     * Parameter status must not be null, because its ordinal is read. Parameter countryCode must
     * not be null whenever the city lookup fails.
     */
    public static final void Globe(DayPhase status, String countryCode, v32 modifier, boolean disabled, String cityCode, y71 composer, int changed, int defaults) {
        composer.Y(1382901578);
        int dirty;
        // Each parameter owns a three-bit slot in dirty: status uses 0xe, countryCode 0x70,
        // modifier 0x380, disabled 0x1c00 and city 0xe000. A slot holding 2 times its base means
        // unchanged and 4 times its base means changed. A slot the caller already filled in
        // changed is kept as given.
        if ((changed & 6) == 0) {
            dirty = (composer.e(status.ordinal()) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.g(countryCode) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.g(modifier) ? 256 : 128;
        }
        // Bits 8 and 0x10 of defaults mark disabled and cityCode as omitted. Their slots are then
        // forced to 0xc00 and 0x6000, which the check below reads as unchanged.
        int disabledDefault = defaults & 8;
        if (disabledDefault != 0) {
            dirty |= 0xc00;
        } else {
            dirty |= composer.h(disabled) ? 2048 : 1024;
        }
        int cityDefault = defaults & 0x10;
        String city = cityCode;
        if (cityDefault != 0) {
            dirty |= 0x6000;
        } else {
            dirty |= composer.g(cityCode) ? 16384 : 8192;
        }
        // 0x2492 is the pattern in which every slot reads unchanged. P therefore gets bit 0 and
        // whether any slot differs from that pattern. When P returns false, only S runs.
        if (composer.P(dirty & 1, (dirty & 0x2493) != 9362)) {
            // Defaults are applied here, after the dirty checks, so the omitted values become
            // false and null only for this run.
            if (disabledDefault != 0) {
                disabled = false;
            }
            if (cityDefault != 0) {
                city = null;
            }
            bh2 density = (bh2) composer.k(rp3.a);
            kh2 visibility = sy6.F(!disabled, composer, 0);
            // Only a change in the country or city slot re-resolves the location. A new status or
            // modifier reuses the stored target.
            boolean keysChanged = (dirty & 0x70) == 32 | (0xe000 & dirty) == 16384;
            Object remembered = composer.M();
            ro7 empty = ia0.a;
            // The stored value is compared with the sentinel ia0.a, so the lookup also runs on the
            // first pass, when nothing is stored yet.
            if (keysChanged || remembered == empty) {
                Map locations = countryLocations;
                ah2 location = null;
                if (city != null) {
                    // Lowercasing with Locale.ROOT keeps keys such as "it" from being altered by
                    // the device language's casing rules. A key with no exact entry is retried in
                    // the form wg3.z0(2, key) returns.
                    String key = city.toLowerCase(Locale.ROOT);
                    location = (ah2) locations.get(key);
                    if (location == null) {
                        location = (ah2) locations.get(wg3.z0(2, key));
                    }
                }
                if (location == null) {
                    // Runs only when city is null or neither city key matched. "GB" becomes "gb"
                    // and resolves to 51.5, -0.1.
                    String key = countryCode.toLowerCase(Locale.ROOT);
                    location = (ah2) locations.get(key);
                    if (location == null) {
                        location = (ah2) locations.get(wg3.z0(2, key));
                    }
                    if (location == null) {
                        // The last fallback repeats the "de" entry, so the target is never null
                        // past this point.
                        location = new ah2(Float.valueOf(50.1f), Float.valueOf(8.7f));
                    }
                }
                remembered = location;
                composer.g0(remembered);
            }
            ah2 target = (ah2) remembered;
            float homeLongitude = ((Number) homeLocation.u).floatValue();
            float angle;
            // When status is not ON, the view faces home: a home longitude of -74 gives -74π/180 ≈
            // -1.2915 radians.
            if (status != DayPhase.ON) {
                angle = homeLongitude * 3.1415927F;
            } else {
                // Face the midpoint between home and target, taking the shorter way round.
                float delta = ((Number) target.u).floatValue() - homeLongitude;
                // Example with home -118.2 and target 139.7: delta 257.9 exceeds 180, so it
                // becomes -102.1. Half of that plus home gives -169.25 degrees, which is ≈ -2.954
                // radians after the division on the next line.
                if (delta > 180.0F) {
                    delta -= 360.0F;
                }
                angle = ((delta < -180.0F ? delta + 360.0F : delta) / 2.0F + homeLongitude) * 3.1415927F;
            }
            // The angle already carries the π factor, so dividing by 180 converts degrees to
            // radians.
            float initialRotation = angle / 180.0F;
            Object rotationState = composer.M();
            // This value, the target and the progress are created only on the first pass, from the
            // first initialRotation. Later angle changes reach them only through the effect below.
            if (rotationState == empty) {
                rotationState = u84.w(initialRotation);
                composer.g0(rotationState);
            }
            j72 currentRotation = (j72) rotationState;
            Object targetState = composer.M();
            if (targetState == empty) {
                targetState = u84.w(initialRotation);
                composer.g0(targetState);
            }
            j72 targetRotation = (j72) targetState;
            Object progressState = composer.M();
            if (progressState == empty) {
                progressState = u84.w(0.0F);
                composer.g0(progressState);
            }
            j72 transitionProgress = (j72) progressState;
            Float effectKey = initialRotation;
            // The effect is rebuilt when the visibility state or the starting angle changes, and
            // qa7.e receives initialRotation as its key.
            boolean effectChanged = composer.g(visibility) | composer.d(initialRotation);
            Object effect = composer.M();
            if (effectChanged || effect == empty) {
                effect = new GlobeRotationEffect(visibility, initialRotation, currentRotation, targetRotation, transitionProgress, null);
                composer.g0(effect);
            }
            qa7.e((f71) effect, composer, effectKey);
            // The ripple is an animated value from 0.0 to 1.0 driven by a 2200 duration spec in
            // Restart mode. It is passed to the drawer.
            lh1 ripple = xz.g(xz.W("ripple", composer, 0), 0.0F, 1.0F, t18.y(t18.N(2200, 6, null), tu2.Restart, 4), "rp", composer, 29112, 0);
            v32 canvasModifier = lx4.m(modifier);
            // (dirty & 0xe) == 4 means status changed. A new phase, density, target or ripple
            // object rebuilds the drawer, while changes to the three rotation values do not.
            boolean drawChanged = composer.g(visibility) | (dirty & 0xe) == 4 | composer.g(density) | composer.g(target) | composer.g(ripple);
            Object draw = composer.M();
            if (drawChanged || draw == empty) {
                draw = new GlobeDrawer(visibility, status, density, target, ripple, currentRotation, targetRotation, transitionProgress);
                composer.g0(draw);
            }
            // The drawer is attached through nx4.b to the modifier after lx4.m has transformed it.
            nx4.b(canvasModifier, (r61) draw, composer, 0);
        } else {
            // Reached when P reports that no argument changed and the previous output can stand.
            composer.S();
        }
        qs2 scope = composer.s();
        if (scope != null) {
            // The recomposer captures disabled and city after any defaults were applied, together
            // with the original changed and defaults bits, so a rerun gets the same inputs.
            scope.d = new GlobeRecomposer(status, countryCode, modifier, disabled, city, changed, defaults);
        }
    }

    // Interpolates from start to end with ease-in-out cubic over 1.4 time units.
    public static final float easedLerp(float start, float end, float startTime, float time) {
        // Example with startTime 0 and time 0.35: progress is 0.25. The input is divided by 1.4
        // and passed to vw5.i with bounds 0 and 1.
        float progress = vw5.i((time - startTime) / 1.4F, 0.0F, 1.0F);
        // Example with start 0 and end 10: progress 0.25 gives 4 × 0.015625 = 0.0625, or 0.625.
        // Progress 0.75 gives 1 - 0.5³/2 = 0.9375, or 9.375. The two halves meet at 0.5 with the
        // value 0.5.
        return (end - start)
                * (progress < 0.5F ? 4.0F * (float) Math.pow(progress, 3.0) : 1.0F - (float) Math.pow(-2.0F * progress + 2.0F, 3.0) / 2.0F)
                + start;
    }

    // Spins the point around the vertical axis, then applies the fixed camera tilt.
    public static final Vector3 rotate(float cos, float sin, Vector3 point) {
        float x = point.x;
        float z = point.z;
        // The spin uses x' = x·cos + z·sin and z' = z·cos - x·sin. Lengths are kept only if cos² +
        // sin² = 1, so callers should pass the cosine and sine of one angle.
        float rotatedZ = z * cos + -x * sin;
        float y = point.y;
        // 0.8138785² + 0.58103514² ≈ 1, so the tilt also keeps unit length. With cos 1 and sin 0,
        // (0, 0, 1) becomes (0, -0.58103514, 0.8138785).
        return new Vector3(z * sin + x * cos, y * 0.8138785F - rotatedZ * 0.58103514F, rotatedZ * 0.8138785F + y * 0.58103514F);
    }

    // Projects the point to screen space and packs it as two floats in a long.
    public static long project(float centerX, float radius, float centerY, Vector3 point) {
        // Depth is dropped, so points on the far side land on the same pixels as near ones. Screen
        // y is flipped because screen coordinates grow downward. Note the argument order: centerX,
        // radius, centerY.
        float screenX = point.x * radius * 1.0F + centerX;
        float screenY = centerY - point.y * radius * 1.0F;
        // screenX goes in the high 32 bits and screenY in the low 32 bits. The 0xffffffffL mask
        // stops a negative bit pattern such as -1.0f (0xBF800000) from being sign-extended over
        // screenX.
        return (long) Float.floatToRawIntBits(screenX) << 32 | Float.floatToRawIntBits(screenY) & 0xffffffffL;
    }

    public static final Vector3 latLonToVector(float latitude, float longitude) {
        // Degrees are converted to radians with the float π before widening to double, so the
        // result carries float precision.
        double lon = longitude * 3.1415927F / 180.0F;
        double lat = latitude * 3.1415927F / 180.0F;
        // Latitude 0 and longitude 0 give (0, 0, 1). Longitude 90 gives (1, 0, 0). Latitude 90
        // gives roughly (0, 1, 0), matching spherePoints, where y is the pole axis.
        return new Vector3((float) Math.cos(lat) * (float) Math.sin(lon), (float) Math.sin(lat),
                (float) Math.cos(lat) * (float) Math.cos(lon));
    }
}
