package unnamed;

/** The name a location shows: its translation (LocationNames) where there is one, else the name as it came. */
public final class LocationText {
    private LocationText() {
    }

    public static String displayName(String name, y71 composer) {
        Integer nameRes = (Integer) LocationNames.LOCATIONS.get(name);
        return nameRes != null ? j88.B(nameRes, composer) : name;
    }
}
