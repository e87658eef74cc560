/*
 * Decides whether this device belongs to an audience code by comparing it with SIM and connection
 * values read from UserPrefs. The code is split on "_": three parts mean country_type_mccmnc, two
 * mean country_type, and any other count uses only the first part as the country. The device's
 * country ISO and connection type are lowercased before comparing, but the audience parts are
 * compared as given. Any required device value that is empty gives false.
 */
package com.zalmedor.greennet.announcements;

import android.content.Context;

import com.zalmedor.greennet.helpers.UserPrefs;

public abstract class AudienceMatcher {
    public static boolean matchesAudience(Context context, String audience) {
        // The MCC and MNC are joined with no separator, so the third audience part must be the
        // same concatenation.
        String simMccMnc = UserPrefs.getSimMcc(context.getApplicationContext()) + UserPrefs.getSimMnc(context.getApplicationContext());
        // split audience string by "_"
        String[] audienceCodes = audience.split("_");
        // supports (country_type_mccmnc)
        if (audienceCodes.length == 3) {
            String audienceCountry = audienceCodes[0];
            String audienceConnectionType = audienceCodes[1];
            String audienceMccMnc = audienceCodes[2];
            String simCountryISO = UserPrefs.getSimCountryIso(context.getApplicationContext());
            String connectionType = UserPrefs.getConnectionType(context.getApplicationContext());
            if (!simCountryISO.isEmpty() && !connectionType.isEmpty() && !simMccMnc.isEmpty()) {
                boolean thisOneIncluded = simCountryISO.toLowerCase().equals(audienceCountry) &&
                    connectionType.toLowerCase().equals(audienceConnectionType) &&
                    // also check audience/sim mnc mcc
                    simMccMnc.equals(audienceMccMnc);
                if (thisOneIncluded) {
                    return true;
                }
            }
        } else if (audienceCodes.length == 2) { // supports (country_type)
            String audienceCountry = audienceCodes[0];
            String audienceConnectionType = audienceCodes[1];
            String simCountryISO = UserPrefs.getSimCountryIso(context.getApplicationContext());
            String connectionType = UserPrefs.getConnectionType(context.getApplicationContext());
            if (!simCountryISO.isEmpty() && !connectionType.isEmpty()) {
                boolean thisOneIncluded = simCountryISO.toLowerCase().equals(audienceCountry) &&
                    connectionType.toLowerCase().equals(audienceConnectionType);
                if (thisOneIncluded) {
                    return true;
                }
            }
        } else { // supports just one code (country)
            // This branch covers one part and four or more parts. For "a_b_c_d", only "a" is
            // checked against the country.
            String audienceCountry = audienceCodes[0];
            String simCountryISO = UserPrefs.getSimCountryIso(context.getApplicationContext());

            if (!simCountryISO.isEmpty()) {
                boolean thisOneIncluded = simCountryISO.toLowerCase().equals(audienceCountry);
                if (thisOneIncluded) {
                    return true;
                }
            }
        }
        return false;
    }
}
