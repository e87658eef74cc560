package com.zalmedor.greennet.helpers;

import java.util.Locale;

/**
 * Country names for ISO 3166 codes, as the stats screen shows them under the flag.
 */
public class CountryUtils {

    /**
     * The country's name in the device language, e.g. "de" gives "Germany"; a code the platform
     * does not know comes back as the code itself, and an empty code as "".
     */
    public static String getCountryName(String isoCode) {
        return new Locale("", isoCode).getDisplayCountry();
    }
}
