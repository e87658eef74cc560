// Stands in for androidx.navigation.NavHostController as the route builder reads it: the current route.
package unnamed;

public class HostController {
    public String currentRoute;

    public String currentRoute() {
        return currentRoute;
    }
}
