// Stands in for kotlin.jvm.functions.Function0 as a click callback under the name ClickAction (p61 is the same thing).
package unnamed;

public interface ClickAction extends p61 {
}
