// Stands in for the Google Mobile Ads flag CommonUtils.matchesAnyRegex reads: whether the RTB adapter map's patterns
// match case-insensitively (off by default, kept in the flag store).
package unnamed;

public final class ConfigKeys {
    public static final c75.Flag caseInsensitiveMatching = new c75.Flag("gads:rtb_adapter_map:case_insensitive", Boolean.FALSE);

    private ConfigKeys() {
    }
}
