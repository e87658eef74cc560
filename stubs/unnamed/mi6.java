// Stands in for a Google Mobile Ads ad request (its members are not used here).
package unnamed;

public final class mi6 {
}
