package unnamed;

import java.util.List;

import kotlin.Unit;

/**
 * The globe canvas's draw block: turns the sphere points to the current rotation (eased between the turn's states on
 * the clock, see GlobeRotationEffect), tilts them, and projects the ones facing the viewer to the canvas, with the home
 * point, the target (while ON) and the ripple's radius around it. It keeps the projection; nothing is drawn.
 */
public final class GlobeDrawer implements r61 {
    private final kh2 clock;
    private final DayPhase status;
    private final bh2 colors;
    private final ah2 target;
    private final lh1 ripple;
    private final j72 fromState;
    private final j72 toState;
    private final j72 startState;

    /** Packed screen positions (LocationData.project) of the points facing the viewer, the first dotCount of them. */
    public long[] dots = new long[0];
    public int dotCount;
    /** Packed screen position of home, and of the target while ON; 0 when hidden behind the sphere. */
    public long home;
    public long targetPoint;
    public float rippleRadius;

    public GlobeDrawer(kh2 clock, DayPhase status, bh2 colors, ah2 target, lh1 ripple, j72 fromState, j72 toState,
            j72 startState) {
        this.clock = clock;
        this.status = status;
        this.colors = colors;
        this.target = target;
        this.ripple = ripple;
        this.fromState = fromState;
        this.toState = toState;
        this.startState = startState;
    }

    @Override
    public Object invoke(Object scope) {
        long size = ((DrawScope) scope).getSize();
        float width = Float.intBitsToFloat((int) (size >> 32));
        float height = Float.intBitsToFloat((int) size);
        float radius = Math.min(width, height) / 2.0F;
        float centerX = width / 2.0F;
        float centerY = height / 2.0F;
        float rotation = LocationData.easedLerp(((Number) fromState.getValue()).floatValue(),
                ((Number) toState.getValue()).floatValue(), ((Number) startState.getValue()).floatValue(),
                ((Number) clock.getValue()).floatValue());
        // Turning by -rotation brings the longitude the rotation stands for to the front (z towards the viewer).
        float cos = (float) Math.cos(-rotation);
        float sin = (float) Math.sin(-rotation);
        List points = LocationData.spherePoints;
        long[] projected = new long[points.size()];
        int count = 0;
        for (Object point : points) {
            Vector3 turned = LocationData.rotate(cos, sin, (Vector3) point);
            if (turned.z > 0.0F) {
                projected[count++] = LocationData.project(centerX, radius, centerY, turned);
            }
        }
        dots = projected;
        dotCount = count;
        home = front(LocationData.homeLocation, cos, sin, centerX, radius, centerY);
        targetPoint = status == DayPhase.ON ? front(target, cos, sin, centerX, radius, centerY) : 0L;
        rippleRadius = targetPoint != 0L ? ((Number) ripple.getValue()).floatValue() * radius * 0.25F : 0.0F;
        return Unit.INSTANCE;
    }

    private static long front(ah2 latLon, float cos, float sin, float centerX, float radius, float centerY) {
        Vector3 turned = LocationData.rotate(cos, sin, LocationData.latLonToVector(((Number) latLon.t).floatValue(),
                ((Number) latLon.u).floatValue()));
        return turned.z > 0.0F ? LocationData.project(centerX, radius, centerY, turned) : 0L;
    }
}
