// Stands in for a Google Mobile Ads ad response info (its members are not used here).
package unnamed;

public final class ui6 {
}
