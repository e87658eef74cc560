package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the navigation routes a screen declares (route name to its composable content), then
 * composes the one the host controller is on.
 */
public final class RouteBuilder {
    public final List<Route> routes = new ArrayList<>();

    public void route(String name, TriFunction content) {
        routes.add(new Route(name, content));
    }

    public void render(HostController controller, y71 composer, int changed) {
        String current = controller.currentRoute();
        for (Route route : routes) {
            if (route.name.equals(current)) {
                route.content.invoke(controller, composer, changed);
                return;
            }
        }
    }

    public static final class Route {
        public final String name;
        public final TriFunction content;

        Route(String name, TriFunction content) {
            this.name = name;
            this.content = content;
        }
    }
}
