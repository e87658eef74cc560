/*
 * Maps short lowercase string keys to flag drawable resource ids, built once when the class loads.
 * Most keys are two-letter country codes. Others carry a digit suffix such as "de2" or "us6", name
 * a region such as "gb-sct", or are non-country labels like "euro", "fast" and "optimized", and
 * each has its own drawable. Callers read the single static map, which is the class's only member.
 */
package unnamed;

import com.zalmedor.greennet.R;

import java.util.Map;

/**
 * Declared abstract with no constructors or methods, so it cannot be instantiated directly and
 * only holds the static table.
 */
public abstract class CountryFlags {
    /**
     * Built by qz1.w from an array of ah2 entries, each pairing a key string with a drawable id
     * named "flag_" plus the key, with a hyphen becoming an underscore ("gb-sct" gives
     * flag_gb_sct). Every key is lowercase and none repeats, so lookups need the lowercase form,
     * and "GB" finds nothing. "gb" and "uk" are separate keys with separate drawables, as are "us"
     * and "usa", so a new alias needs its own entry and resource. The Map is raw, so values come
     * back as Object and callers must cast them to an integer id.
     */
    public static final Map flags = qz1.w(new ah2[]{
            new ah2("ae", R.drawable.flag_ae),
            new ah2("al", R.drawable.flag_al),
            new ah2("am", R.drawable.flag_am),
            new ah2("ar", R.drawable.flag_ar),
            new ah2("at", R.drawable.flag_at),
            new ah2("at1", R.drawable.flag_at1),
            new ah2("au", R.drawable.flag_au),
            new ah2("au1", R.drawable.flag_au1),
            new ah2("az", R.drawable.flag_az),
            new ah2("ba", R.drawable.flag_ba),
            new ah2("be", R.drawable.flag_be),
            new ah2("bg", R.drawable.flag_bg),
            new ah2("br", R.drawable.flag_br),
            new ah2("ca", R.drawable.flag_ca),
            new ah2("ca1", R.drawable.flag_ca1),
            new ah2("ch", R.drawable.flag_ch),
            new ah2("ch1", R.drawable.flag_ch1),
            new ah2("cl", R.drawable.flag_cl),
            new ah2("cn", R.drawable.flag_cn),
            new ah2("co", R.drawable.flag_co),
            new ah2("cr", R.drawable.flag_cr),
            new ah2("cy", R.drawable.flag_cy),
            new ah2("cz", R.drawable.flag_cz),
            new ah2("de", R.drawable.flag_de),
            new ah2("de1", R.drawable.flag_de1),
            new ah2("de2", R.drawable.flag_de2),
            new ah2("dk", R.drawable.flag_dk),
            new ah2("ec", R.drawable.flag_ec),
            new ah2("ee", R.drawable.flag_ee),
            new ah2("ee1", R.drawable.flag_ee1),
            new ah2("es", R.drawable.flag_es),
            new ah2("euro", R.drawable.flag_euro),
            new ah2("fast", R.drawable.flag_fast),
            new ah2("fi", R.drawable.flag_fi),
            new ah2("fr", R.drawable.flag_fr),
            new ah2("fr1", R.drawable.flag_fr1),
            new ah2("fr2", R.drawable.flag_fr2),
            new ah2("gb-sct", R.drawable.flag_gb_sct),
            new ah2("gb-wls", R.drawable.flag_gb_wls),
            new ah2("gb", R.drawable.flag_gb),
            new ah2("gb1", R.drawable.flag_gb1),
            new ah2("gb2", R.drawable.flag_gb2),
            new ah2("ge", R.drawable.flag_ge),
            new ah2("gr", R.drawable.flag_gr),
            new ah2("gt", R.drawable.flag_gt),
            new ah2("hk", R.drawable.flag_hk),
            new ah2("hr", R.drawable.flag_hr),
            new ah2("hu", R.drawable.flag_hu),
            new ah2("ie", R.drawable.flag_ie),
            new ah2("il", R.drawable.flag_il),
            new ah2("im", R.drawable.flag_im),
            new ah2("in", R.drawable.flag_in),
            new ah2("is", R.drawable.flag_is),
            new ah2("it", R.drawable.flag_it),
            new ah2("jp", R.drawable.flag_jp),
            new ah2("jp1", R.drawable.flag_jp1),
            new ah2("kr", R.drawable.flag_kr),
            new ah2("kz", R.drawable.flag_kz),
            new ah2("lt", R.drawable.flag_lt),
            new ah2("lu", R.drawable.flag_lu),
            new ah2("lv", R.drawable.flag_lv),
            new ah2("md", R.drawable.flag_md),
            new ah2("mk", R.drawable.flag_mk),
            new ah2("mx", R.drawable.flag_mx),
            new ah2("my", R.drawable.flag_my),
            new ah2("ng", R.drawable.flag_ng),
            new ah2("nl", R.drawable.flag_nl),
            new ah2("nl1", R.drawable.flag_nl1),
            new ah2("no", R.drawable.flag_no),
            new ah2("nz", R.drawable.flag_nz),
            new ah2("optimized", R.drawable.flag_optimized),
            new ah2("pe", R.drawable.flag_pe),
            new ah2("pl", R.drawable.flag_pl),
            new ah2("pl1", R.drawable.flag_pl1),
            new ah2("pr", R.drawable.flag_pr),
            new ah2("pt", R.drawable.flag_pt),
            new ah2("ro", R.drawable.flag_ro),
            new ah2("rs", R.drawable.flag_rs),
            new ah2("ru", R.drawable.flag_ru),
            new ah2("se", R.drawable.flag_se),
            new ah2("sg", R.drawable.flag_sg),
            new ah2("si", R.drawable.flag_si),
            new ah2("sk", R.drawable.flag_sk),
            new ah2("tr", R.drawable.flag_tr),
            new ah2("tw", R.drawable.flag_tw),
            new ah2("ua", R.drawable.flag_ua),
            new ah2("uk", R.drawable.flag_uk),
            new ah2("uk1", R.drawable.flag_uk1),
            new ah2("uk2", R.drawable.flag_uk2),
            new ah2("us", R.drawable.flag_us),
            new ah2("us1", R.drawable.flag_us1),
            new ah2("us2", R.drawable.flag_us2),
            new ah2("us3", R.drawable.flag_us3),
            new ah2("us4", R.drawable.flag_us4),
            new ah2("us5", R.drawable.flag_us5),
            new ah2("us6", R.drawable.flag_us6),
            new ah2("usa", R.drawable.flag_usa),
            new ah2("za", R.drawable.flag_za)
    });
}
