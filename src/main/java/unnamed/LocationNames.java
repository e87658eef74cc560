/*
 * Static table built once, when the class is first initialized, that pairs English texts with
 * Android string resource ids. Each R.string id is read into a local, boxed with Integer.valueOf
 * and paired with its text in an ah2. The whole array is then handed to qz1.w, and the result is
 * kept in LOCATIONS. The entries cover countries and cities but also status sentences and
 * selection labels. The class is abstract and has no instance members, so it is used only through
 * this static field.
 */
package unnamed;

import com.zalmedor.greennet.R;

import java.util.Map;

public abstract class LocationNames {
    /**
     * Assigned once in the static block below. The Map is raw, so callers must cast whatever they
     * read from it.
     */
    public static final Map LOCATIONS;

    static {
        // Adding an entry needs both an id read here and a matching ah2 pair in the array, because
        // a local that is never used in the array has no effect.
        int armenia = R.string.loc_armenia;
        int austia = R.string.loc_austia;
        int australia = R.string.loc_australia;
        int azerbaijan = R.string.loc_azerbaijan;
        int basicUnitedStates = R.string.loc_basic_united_states;
        int belgium = R.string.loc_belgium;
        int brazil = R.string.loc_brazil;
        int bulgaria = R.string.loc_bulgaria;
        int canada = R.string.loc_canada;
        int czechRepublic = R.string.loc_czech_republic;
        int denmark = R.string.loc_denmark;
        int estonia = R.string.loc_estonia;
        int finland = R.string.loc_finland;
        int france = R.string.loc_france;
        int georgia = R.string.loc_georgia;
        int germany = R.string.loc_germany;
        int greece = R.string.loc_greece;
        // These three ids are full sentences about connection state and a required upgrade rather
        // than place names, yet they share the table with the countries.
        int premiumRequired = R.string.loc_greennet_premium_is_required_for_this;
        int connected = R.string.loc_greennet_is_connected;
        int disconnected = R.string.loc_greennet_is_disconnected;
        int hongKong = R.string.loc_hong_kong;
        int hungary = R.string.loc_hungary;
        // The ikev2 and icelandic ids are labels rather than countries and are kept in the same
        // alphabetical run.
        int ikev2 = R.string.loc_ikev2;
        int iceland = R.string.loc_iceland;
        int icelandic = R.string.loc_icelandic;
        int india = R.string.loc_india;
        int ireland = R.string.loc_ireland;
        int italy = R.string.loc_italy;
        int japan = R.string.loc_japan;
        int latvia = R.string.loc_latvia;
        int lithuania = R.string.loc_lithuania;
        int luxembourg = R.string.loc_luxembourg;
        int malaysia = R.string.loc_malaysia;
        int mexico = R.string.loc_mexico;
        int netherlands = R.string.loc_netherlands;
        int newZealand = R.string.loc_new_zealand;
        int norway = R.string.loc_norway;
        // The optimal location, gaming, streaming and fastest-server ids are selection labels, not
        // places.
        int optimalLocation = R.string.loc_optimal_location;
        int optimizedGaming = R.string.loc_optimized_gaming;
        int optimizedStreaming = R.string.loc_optimized_streaming;
        int poland = R.string.loc_poland;
        int portugal = R.string.loc_portugal;
        int romania = R.string.loc_romania;
        int russia = R.string.loc_russia;
        int serbia = R.string.loc_serbia;
        int singapore = R.string.loc_singapore;
        int slovakia = R.string.loc_slovakia;
        int slovenia = R.string.loc_slovenia;
        int southAfrica = R.string.loc_south_africa;
        int southKorea = R.string.loc_south_korea;
        int spain = R.string.loc_spain;
        int sweden = R.string.loc_sweden;
        int switzerland = R.string.loc_switzerland;
        int fastestServer = R.string.loc_the_fastest_server;
        // These two ids, together with vpnStatus further down, are control and status labels.
        int turnVpnOnOrOff = R.string.loc_turn_vpn_on_or_off;
        int turkiye = R.string.loc_t_rkiye;
        // The UK and US city entries are separate from the United Kingdom and United States
        // country entries.
        int ukLondon = R.string.loc_uk_london;
        int ukManchester = R.string.loc_uk_manchester;
        int usChicago = R.string.loc_us_chicago;
        int usLosAngeles = R.string.loc_us_los_angeles;
        int ukraine = R.string.loc_ukraine;
        int unitedArabEmirates = R.string.loc_united_arab_emirates;
        int unitedKingdom = R.string.loc_united_kingdom;
        int unitedStates = R.string.loc_united_states;
        int vpnStatus = R.string.loc_vpn_status;
        // The texts follow the order of the locals above, and Integer.valueOf boxes each int id so
        // it can be stored as an object in its pair.
        LOCATIONS = qz1.w(new ah2[]{new ah2("Armenia", Integer.valueOf(armenia)), new ah2("Austia", Integer.valueOf(austia)), new ah2("Australia", Integer.valueOf(australia)), new ah2("Azerbaijan", Integer.valueOf(azerbaijan)), new ah2("Basic, United States", Integer.valueOf(basicUnitedStates)), new ah2("", Integer.valueOf(belgium)), new ah2("Brazil", Integer.valueOf(brazil)), new ah2("Bulgaria", Integer.valueOf(bulgaria)), new ah2("Canada", Integer.valueOf(canada)), new ah2("Czech Republic", Integer.valueOf(czechRepublic)), new ah2("Denmark", Integer.valueOf(denmark)), new ah2("Estonia", Integer.valueOf(estonia)), new ah2("Finland", Integer.valueOf(finland)), new ah2("France", Integer.valueOf(france)), new ah2("Georgia", Integer.valueOf(georgia)), new ah2("Germany", Integer.valueOf(germany)), new ah2("Greece", Integer.valueOf(greece)), new ah2("GreenNet Premium is required for this.", Integer.valueOf(premiumRequired)), new ah2("GreenNet is connected.", Integer.valueOf(connected)), new ah2("GreenNet is disconnected.", Integer.valueOf(disconnected)), new ah2("Hong Kong", Integer.valueOf(hongKong)), new ah2("Hungary", Integer.valueOf(hungary)), new ah2("", Integer.valueOf(ikev2)), new ah2("Iceland", Integer.valueOf(iceland)), new ah2("Icelandic", Integer.valueOf(icelandic)), new ah2("India", Integer.valueOf(india)), new ah2("Ireland", Integer.valueOf(ireland)), new ah2("Italy", Integer.valueOf(italy)), new ah2("Japan", Integer.valueOf(japan)), new ah2("Latvia", Integer.valueOf(latvia)), new ah2("Lithuania", Integer.valueOf(lithuania)), new ah2("Luxembourg", Integer.valueOf(luxembourg)), new ah2("Malaysia", Integer.valueOf(malaysia)), new ah2("Mexico", Integer.valueOf(mexico)), new ah2("Netherlands", Integer.valueOf(netherlands)), new ah2("New Zealand", Integer.valueOf(newZealand)), new ah2("Norway", Integer.valueOf(norway)), new ah2("Optimal Location", Integer.valueOf(optimalLocation)), new ah2("Optimized_Gaming", Integer.valueOf(optimizedGaming)), new ah2("Optimized_Streaming", Integer.valueOf(optimizedStreaming)), new ah2("Poland", Integer.valueOf(poland)), new ah2("Portugal", Integer.valueOf(portugal)), new ah2("Romania", Integer.valueOf(romania)), new ah2("Russia", Integer.valueOf(russia)), new ah2("Serbia", Integer.valueOf(serbia)), new ah2("Singapore", Integer.valueOf(singapore)), new ah2("Slovakia", Integer.valueOf(slovakia)), new ah2("Slovenia", Integer.valueOf(slovenia)), new ah2("South Africa", Integer.valueOf(southAfrica)), new ah2("South Korea", Integer.valueOf(southKorea)), new ah2("Spain", Integer.valueOf(spain)), new ah2("Sweden", Integer.valueOf(sweden)), new ah2("Switzerland", Integer.valueOf(switzerland)), new ah2("The Fastest Server", Integer.valueOf(fastestServer)), new ah2("Turn VPN On or Off", Integer.valueOf(turnVpnOnOrOff)), new ah2("Türkiye", Integer.valueOf(turkiye)), new ah2("UK London", Integer.valueOf(ukLondon)), new ah2("UK Manchester", Integer.valueOf(ukManchester)), new ah2("US Chicago", Integer.valueOf(usChicago)), new ah2("US Los Angeles", Integer.valueOf(usLosAngeles)), new ah2("Ukraine", Integer.valueOf(ukraine)), new ah2("United Arab Emirates", Integer.valueOf(unitedArabEmirates)), new ah2("United Kingdom", Integer.valueOf(unitedKingdom)), new ah2("United States", Integer.valueOf(unitedStates)), new ah2("VPN Status", Integer.valueOf(vpnStatus))});
    }
}
