// Stands in for the class R8 left as hz3 whose name a CreationExtras key prints (its members are not used here).
package unnamed;

public final class hz3 {
}
