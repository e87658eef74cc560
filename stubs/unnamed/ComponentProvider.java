// Stands in for Dagger's switching provider: a component and the id of the binding it provides.
package unnamed;

public final class ComponentProvider {
    public final Object component;
    public final int id;

    public ComponentProvider(Object component, int id) {
        this.component = component;
        this.id = id;
    }
}
