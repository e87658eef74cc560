/*
 * A base for work supplied by overriding run(); nothing shown here schedules or calls it.
 */
package play.connection;

public abstract class DeferredAction {

    public abstract void run();
}
