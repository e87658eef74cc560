/*
 * Stores the app's settings, flags, identifiers, counters and timing values as typed key/value
 * pairs in one private SharedPreferences file. It exposes them as static getter and setter pairs,
 * each keyed by a fixed string. Every method opens the file through the shared preferencesName
 * field on each call, so the methods share state only through that file and that name. Setters
 * stage one value in an editor and call apply(), which updates the in-memory map at once and
 * writes to disk in the background, so a getter called right after a setter sees the new value.
 * Getters return a per-key default when the key is absent. getGhostId is the only getter that also
 * writes, and clear2 wipes every key so all getters fall back to their defaults.
 */
package com.zalmedor.greennet.helpers;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Because the class is abstract, it cannot be created with new. It holds no instance state and
 * every member is static, so callers use it as UserPrefs.getX(context) and no object needs to be
 * passed around.
 */
public abstract class UserPrefs {
    /**
     * Name of the preferences file that every method opens. It is public and not final, so
     * assigning a new name sends all later reads and writes to a different file, while values
     * already written stay in the old one. The mode 0 passed with it is Context.MODE_PRIVATE.
     */
    public static String preferencesName = "greennet_preferences_manager";

    /**
     * Reads the int that setStuckTimerDuration writes under the same key, or 15 when nothing is
     * stored yet or after clear2. Storing any other type under this key would make getInt throw
     * ClassCastException.
     */
    public static int getStuckTimerDuration(Context context){
        // Android hands back one cached SharedPreferences instance per file name within the
        // process, so reopening it on every call costs a lookup after the first load rather than a
        // fresh file read.
        SharedPreferences pref = context.getSharedPreferences(preferencesName, 0);
        return pref.getInt("stuck_timer_duration", 15);
    }

    /**
     * Unlike most flags here, this one defaults to true, so protocol choice counts as automatic
     * until setProtocolAutomatic(context, false) has been stored.
     */
    public static boolean isProtocolAutomatic(Context context){
        SharedPreferences pref = context.getSharedPreferences(preferencesName, 0);
        return pref.getBoolean("protocol_automatic", true);
    }

    // Generates and stores a new ghost id when none is saved yet
    public static String getGhostId(Context context){
        SharedPreferences pref = context.getSharedPreferences(preferencesName, 0);
        // An absent key and a stored empty string both come back as an empty id, and both take the
        // generate branch below.
        String id = pref.getString("ghost_id", "");
        if ("".equals(id)){
            id = DeviceInfo.generateGhostId();
            // Saving right away means the next call reads this same id back instead of generating
            // another. That holds even before the disk write finishes, because apply() updates the
            // in-memory copy immediately.
            setGhostId(context,id);
        }
        return id;
    }

    /**
     * putString with a null value acts like removing the key, and an empty string counts as
     * missing in getGhostId. Either one makes the next getGhostId call generate and store a fresh
     * id.
     */
    public static void setGhostId(Context context, String GhostId){
        SharedPreferences pref = context.getSharedPreferences(preferencesName, 0);
        // apply() returns at once with no success result, unlike commit(). A failed disk write is
        // not reported to the caller, and the in-memory value stays changed either way.
        pref.edit().putString("ghost_id", GhostId).apply();
    }

    /**
     * Writes the key read by getAccessToken. That getter returns an empty string when nothing has
     * been stored or after clear2.
     */
    public static void setAccessToken(Context context, String AccessToken){
        SharedPreferences pref = context.getSharedPreferences(preferencesName, 0);
        pref.edit().putString("access_token", AccessToken).apply();
    }

    /**
     * Stored as a boolean under proxy_for_vpn. isProxyForVpn reads the same key and falls back to
     * false.
     */
    public static void setProxyForVpn(Context context, boolean ProxyForVpn){
        SharedPreferences pref = context.getSharedPreferences(preferencesName, 0);
        pref.edit().putBoolean("proxy_for_vpn", ProxyForVpn).apply();
    }

    /**
     * Returns false until setProxyForVpn(context, true) has been stored, and false again after
     * clear2 empties the file.
     */
    public static boolean isProxyForVpn(Context context){
        SharedPreferences pref = context.getSharedPreferences(preferencesName, 0);
        return pref.getBoolean("proxy_for_vpn", false);
    }

    /**
     * Overwrites the flag that isProtocolAutomatic reads. Storing false is the only way to make
     * that getter return false, since its default is true.
     */
    public static void setProtocolAutomatic(Context context, boolean IsAuto){
        SharedPreferences pref = context.getSharedPreferences(preferencesName, 0);
        pref.edit().putBoolean("protocol_automatic", IsAuto).apply();
    }

    /**
     * The port is kept as text, not an int, so readers must use getString. getGhostPort does,
     * returning an empty string when absent, and any numeric use needs parsing by the caller.
     */
    public static void setGhostPort(Context context, String Port){

        SharedPreferences pref = context.getSharedPreferences(preferencesName, 0);
        pref.edit().putString("ghost_port", Port).apply();

    }

    /**
     * Writes an int under pet_ex_d. getPetExD reads it back with getInt, so the two stay
     * type-compatible.
     */
    public static void setPetExD(Context context,int ExD){
        SharedPreferences pref = context.getSharedPreferences(preferencesName, 0);
        pref.edit().putInt("pet_ex_d", ExD).apply();
    }

    /**
     * Falls back to 3 when the key is absent. A stored 0 is returned as 0, not replaced by the
     * default.
     */
    public static int getPetExD(Context context){
        SharedPreferences pref = context.getSharedPreferences(preferencesName, 0);
        return pref.getInt("pet_ex_d", 3);
    }

    /**
     * Uses a key separate from ghost_port, so setting one port never changes the other; both are
     * stored as strings.
     */
    public static void setGhostPortAuto(Context context, String PortAuto){

        SharedPreferences pref = context.getSharedPreferences(preferencesName, 0);
        pref.edit().putString("ghost_port_auto", PortAuto).apply();

    }

    /**
     * Returns an empty string when nothing is stored, which callers cannot tell apart from an
     * explicitly stored empty string.
     */
    public static String getGhostPortAuto(Context context){
        SharedPreferences pref = context.getSharedPreferences(preferencesName, 0);
        return pref.getString("ghost_port_auto", "");
    }

    /**
     * Defaults to false even though getStuckTimerDuration has a non-zero default of 15. The
     * duration can be read while the timer flag is still off; setStuckTimerEnabled writes this
     * key.
     */
    public static boolean isStuckTimerEnabled(Context context){

        SharedPreferences pref = context.getSharedPreferences(preferencesName, 0);
        return pref.getBoolean("is_stuck_timer_enabled", false);

    }

    /**
     * Reads the flag that setNadsPlan writes under is_nads_plan, and returns false when it is
     * absent.
     */
    public static boolean isNadsPlan(Context context) {

        SharedPreferences pref = context.getSharedPreferences(preferencesName, 0);
        return pref.getBoolean("is_nads_plan", false);
    }


    /**
     * Paired with setUmpIsPersonalizedAds under the same key. It returns false until true is
     * stored, and again after clear2.
     */
    public static boolean isUmpIsPersonalizedAds(Context context) {

        SharedPreferences pref = context.getSharedPreferences(preferencesName, 0);
        return pref.getBoolean("ump_is_personalized_ads", false);
    }

    /**
     * Returns false on a fresh install. It becomes true only after setUmpNotFirstTime(context,
     * true), so false stands for "not yet recorded".
     */
    public static boolean isUmpNotFirstTime(Context context) {

        SharedPreferences pref = context.getSharedPreferences(preferencesName, 0);
        return pref.getBoolean("ump_not_first_time", false);
    }

    /**
     * Despite the name, the default is false. It reads the key that setPostNotificationFirstTime
     * writes and returns whatever that setter last stored.
     */
    public static boolean isPostNotificationFirstTime(Context context) {

        SharedPreferences pref = context.getSharedPreferences(preferencesName, 0);
        return pref.getBoolean("post_notification_first_time", false);
    }

    /**
     * Storing null removes the key, after which getPremiumPanel returns its built-in default
     * address again rather than null.
     */
    public static void setPremiumPanel(Context context,String Panel){
        SharedPreferences pref = context.getSharedPreferences(preferencesName, 0);
        pref.edit().putString("premium_panel", Panel).apply();
    }

    /**
     * When the key is absent, including after clear2, this returns the fixed address literal
     * below. Callers get a non-empty value unless an empty string has been stored.
     */
    public static String getPremiumPanel(Context context){
        SharedPreferences pref = context.getSharedPreferences(preferencesName, 0);
        return pref.getString("premium_panel", "https://panel.example/");
    }

    /**
     * Returns 20 when nothing is stored under smart_configs_length. The value is read with getInt,
     * so the key must hold an int.
     */
    public static int getSmartConfigsLength(Context context){

        SharedPreferences pref = context.getSharedPreferences(preferencesName, 0);
        return pref.getInt("smart_configs_length", 20);

    }

    /**
     * Writes the flag that isAlwaysOfferPlans reads. Each call replaces the previous value rather
     * than toggling it.
     */
    public static void setAlwaysOfferPlans(Context context,boolean AlwaysOfferPlans){
        SharedPreferences pref = context.getSharedPreferences(preferencesName, 0);
        pref.edit().putBoolean("always_offer_plans", AlwaysOfferPlans).apply();
    }

    /**
     * Returns false until setAlwaysOfferPlans stores true.
     */
    public static boolean isAlwaysOfferPlans(Context context){

        SharedPreferences pref = context.getSharedPreferences(preferencesName, 0);
        return pref.getBoolean("always_offer_plans", false);

    }

    /**
     * Boolean switch for the Xray chooser. Its tuning values (check times, desired ping time,
     * first check time and per-round waiting time) live under their own keys further down and are
     * read independently of this flag.
     */
    public static void setUseXrayChooser(Context context,boolean UseXrayChooser){
        SharedPreferences pref = context.getSharedPreferences(preferencesName, 0);
        pref.edit().putBoolean("use_xray_chooser", UseXrayChooser).apply();
    }
    /**
     * Returns false when absent, so the chooser flag is off on a fresh install and after clear2.
     */
    public static boolean isUseXrayChooser(Context context){

        SharedPreferences pref = context.getSharedPreferences(preferencesName, 0);
        return pref.getBoolean("use_xray_chooser", false);

    }

    /**
     * Reads the key written by setAccessToken. An absent token comes back as an empty string,
     * never null, because putString with null removes the key.
     */
    public static String getAccessToken(Context context){
        SharedPreferences pref = context.getSharedPreferences(preferencesName, 0);
        return pref.getString("access_token", "");

    }

    /**
     * Stored as a boolean under cert_value and read by isCertValue, which defaults to false.
     */
    public static void setCertValue(Context context,boolean CertValue){
        SharedPreferences pref = context.getSharedPreferences(preferencesName, 0);
        pref.edit().putBoolean("cert_value", CertValue).apply();
    }

    /**
     * Returns false unless setCertValue(context, true) was the last write to cert_value.
     */
    public static boolean isCertValue(Context context){
        SharedPreferences pref = context.getSharedPreferences(preferencesName, 0);
        return pref.getBoolean("cert_value", false);

    }

    /**
     * Writes the boolean read by isHttp1Value.
     */
    public static void setHttp1Value(Context context,boolean Http1Value){
        SharedPreferences pref = context.getSharedPreferences(preferencesName, 0);
        pref.edit().putBoolean("http1_value", Http1Value).apply();
    }

    /**
     * Returns false when the key is absent.
     */
    public static boolean isHttp1Value(Context context){
        SharedPreferences pref = context.getSharedPreferences(preferencesName, 0);
        return pref.getBoolean("http1_value", false);

    }


    /**
     * This key is separate from is_first_time_launch. Setting one never updates the other, so the
     * two flags can disagree unless a caller sets both.
     */
    public static void setNotFirstTimeEver(Context context,boolean NotFirstTimeEver){
        SharedPreferences pref = context.getSharedPreferences(preferencesName, 0);
        pref.edit().putBoolean("is_not_first_time_ever", NotFirstTimeEver).apply();
    }

    /**
     * Returns false on a fresh install and after clear2, while isFirstTimeLaunch returns true in
     * the same situations.
     */
    public static boolean isNotFirstTimeEver(Context context){
        SharedPreferences pref = context.getSharedPreferences(preferencesName, 0);
        return pref.getBoolean("is_not_first_time_ever", false);

    }

    /**
     * Stored as a boolean under liset_value; any reader must use getBoolean on that key.
     */
    public static void setLisetValue(Context context,boolean LisetValue){
        SharedPreferences pref = context.getSharedPreferences(preferencesName, 0);
        pref.edit().putBoolean("liset_value", LisetValue).apply();
    }

    /**
     * Stored as an int under livar_value. Reading it with a getter of another type would throw
     * ClassCastException.
     */
    public static void setLivarValue(Context context,int LivarValue){
        SharedPreferences pref = context.getSharedPreferences(preferencesName, 0);
        pref.edit().putInt("livar_value", LivarValue).apply();
    }

    /**
     * Text value under ir_land. Passing null removes the key, so getIrLand then returns an empty
     * string.
     */
    public static void setIrLand(Context context,String IrLand){
        SharedPreferences pref = context.getSharedPreferences(preferencesName, 0);
        pref.edit().putString("ir_land", IrLand).apply();
    }

    /**
     * Returns an empty string when the key is absent.
     */
    public static String getIrLand(Context context){
        SharedPreferences pref = context.getSharedPreferences(preferencesName, 0);
        return pref.getString("ir_land", "");
    }

    /**
     * Int stored under xray_chooser_check_times and read back by getXrayChooserCheckTimes.
     */
    public static void setXrayChooserCheckTimes(Context context, int XrayChooserCheckTimes) {
        SharedPreferences pref = context.getSharedPreferences(preferencesName, 0);
        pref.edit().putInt("xray_chooser_check_times", XrayChooserCheckTimes).apply();
    }

    /**
     * Falls back to 3 when absent. A stored 0 or negative number is returned as is, with no range
     * check here.
     */
    public static int getXrayChooserCheckTimes(Context context) {
        SharedPreferences pref = context.getSharedPreferences(preferencesName, 0);
        return pref.getInt("xray_chooser_check_times", 3);
    }

    /**
     * Boolean under switch_to_140, read by isSwitchTo140.
     */
    public static void setSwitchTo140(Context context,boolean SwitchTo140){
        SharedPreferences pref = context.getSharedPreferences(preferencesName, 0);
        pref.edit().putBoolean("switch_to_140", SwitchTo140).apply();
    }

    /**
     * Returns false until setSwitchTo140 stores true.
     */
    public static boolean isSwitchTo140(Context context){

        SharedPreferences pref = context.getSharedPreferences(preferencesName, 0);
        return pref.getBoolean("switch_to_140", false);

    }

    /**
     * Writes the key read by isFirstTimeLaunch. Storing false is what makes that getter stop
     * returning its true default.
     */
    public static void setFirstTimeLaunch(Context context,boolean FirstTimeLaunch){
        SharedPreferences pref = context.getSharedPreferences(preferencesName, 0);
        pref.edit().putBoolean("is_first_time_launch", FirstTimeLaunch).apply();
    }

    /**
     * Defaults to true, so a fresh install and any state after clear2 both read as a first launch.
     */
    public static boolean isFirstTimeLaunch(Context context){
        SharedPreferences pref = context.getSharedPreferences(preferencesName, 0);
        return pref.getBoolean("is_first_time_launch", true);

    }

    /**
     * Boolean under can_set_smart_connection, read by isCanSetSmartConnection.
     */
    public static void setCanSetSmartConnection(Context context,boolean CanSetSmartConnection){
        SharedPreferences pref = context.getSharedPreferences(preferencesName, 0);
        pref.edit().putBoolean("can_set_smart_connection", CanSetSmartConnection).apply();
    }

    /**
     * Returns false when nothing is stored.
     */
    public static boolean isCanSetSmartConnection(Context context){
        SharedPreferences pref = context.getSharedPreferences(preferencesName, 0);
        return pref.getBoolean("can_set_smart_connection", false);
    }


    /**
     * Boolean under is_in_eu_or_gb_or_unknown. The single flag covers all three cases named in the
     * key; this class keeps no separate value for each.
     */
    public static void setInEuOrGbOrUnknown(Context context,boolean IsInEuOrGbOrUnknown){
        SharedPreferences pref = context.getSharedPreferences(preferencesName, 0);
        pref.edit().putBoolean("is_in_eu_or_gb_or_unknown", IsInEuOrGbOrUnknown).apply();
    }

    /**
     * Returns false when absent, so an unset state reads the same as an explicitly stored false.
     */
    public static boolean isInEuOrGbOrUnknown(Context context){
        SharedPreferences pref = context.getSharedPreferences(preferencesName, 0);
        return pref.getBoolean("is_in_eu_or_gb_or_unknown", false);

    }

    /**
     * Each dont_* flag below uses its own key and is written and read independently of the others.
     */
    public static void setDontFirstInt(Context context,boolean IsDontFirstInt){
        SharedPreferences pref = context.getSharedPreferences(preferencesName, 0);
        pref.edit().putBoolean("dont_first_int", IsDontFirstInt).apply();
    }

    /**
     * Returns false when absent.
     */
    public static boolean isDontFirstInt(Context context){
        SharedPreferences pref = context.getSharedPreferences(preferencesName, 0);
        return pref.getBoolean("dont_first_int", false);

    }

    /**
     * Boolean under dont_first_nat, read by isDontFirstNat.
     */
    public static void setDontFirstNat(Context context,boolean IsDontFirstNat){
        SharedPreferences pref = context.getSharedPreferences(preferencesName, 0);
        pref.edit().putBoolean("dont_first_nat", IsDontFirstNat).apply();
    }

    /**
     * Returns false when absent.
     */
    public static boolean isDontFirstNat(Context context){
        SharedPreferences pref = context.getSharedPreferences(preferencesName, 0);
        return pref.getBoolean("dont_first_nat", false);

    }

    /**
     * Boolean under dont_second_int, read by isDontSecondInt.
     */
    public static void setDontSecondInt(Context context,boolean IsDontSecondInt){
        SharedPreferences pref = context.getSharedPreferences(preferencesName, 0);
        pref.edit().putBoolean("dont_second_int", IsDontSecondInt).apply();
    }

    /**
     * Returns false when absent.
     */
    public static boolean isDontSecondInt(Context context){
        SharedPreferences pref = context.getSharedPreferences(preferencesName, 0);
        return pref.getBoolean("dont_second_int", false);

    }

    /**
     * Boolean under dont_aao, read by isDontAao.
     */
    public static void setDontAao(Context context,boolean IsDontAao){
        SharedPreferences pref = context.getSharedPreferences(preferencesName, 0);
        pref.edit().putBoolean("dont_aao", IsDontAao).apply();
    }

    /**
     * Returns false when absent.
     */
    public static boolean isDontAao(Context context){
        SharedPreferences pref = context.getSharedPreferences(preferencesName, 0);
        return pref.getBoolean("dont_aao", false);

    }
    /**
     * Boolean under filock, read by isFilock.
     */
    public static void setFilock(Context context,boolean IsFilock){
        SharedPreferences pref = context.getSharedPreferences(preferencesName, 0);
        pref.edit().putBoolean("filock", IsFilock).apply();
    }

    /**
     * Returns false when absent.
     */
    public static boolean isFilock(Context context){
        SharedPreferences pref = context.getSharedPreferences(preferencesName, 0);
        return pref.getBoolean("filock", false);

    }

    /**
     * Boolean under before_act_method, read by isBeforeActMethod.
     */
    public static void setBeforeActMethod(Context context,boolean IsBeforeActMethod){
        SharedPreferences pref = context.getSharedPreferences(preferencesName, 0);
        pref.edit().putBoolean("before_act_method", IsBeforeActMethod).apply();
    }

    /**
     * Returns false when absent.
     */
    public static boolean isBeforeActMethod(Context context){
        SharedPreferences pref = context.getSharedPreferences(preferencesName, 0);
        return pref.getBoolean("before_act_method", false);
    }

    /**
     * The first_int, first_nat, second_int and second_nat values below are all stored as strings
     * under separate keys.
     */
    public static void setFirstInt(Context context,String FirstInt){

        SharedPreferences pref = context.getSharedPreferences(preferencesName, 0);
        pref.edit().putString("first_int", FirstInt).apply();

    }

    /**
     * Written under first_nat and read by getFirstNat.
     */
    public static void setFirstNat(Context context,String FirstNat){

        SharedPreferences pref = context.getSharedPreferences(preferencesName, 0);
        pref.edit().putString("first_nat", FirstNat).apply();

    }

    /**
     * Written as a string under second_int; any reader must use getString on that key.
     */
    public static void setSecondInt(Context context,String SecondInt){

        SharedPreferences pref = context.getSharedPreferences(preferencesName, 0);
        pref.edit().putString("second_int", SecondInt).apply();

    }

    /**
     * Written under second_nat and read by getSecondNat.
     */
    public static void setSecondNat(Context context,String SecondNat){

        SharedPreferences pref = context.getSharedPreferences(preferencesName, 0);
        pref.edit().putString("second_nat", SecondNat).apply();

    }

    /**
     * Returns an empty string when first_int is absent.
     */
    public static String getFirstInt(Context context){
        SharedPreferences pref = context.getSharedPreferences(preferencesName, 0);
        return pref.getString("first_int", "");
    }

    /**
     * Returns an empty string when first_nat is absent.
     */
    public static String getFirstNat(Context context){
        SharedPreferences pref = context.getSharedPreferences(preferencesName, 0);
        return pref.getString("first_nat", "");
    }

    /**
     * Returns an empty string when second_nat is absent.
     */
    public static String getSecondNat(Context context){
        SharedPreferences pref = context.getSharedPreferences(preferencesName, 0);
        return pref.getString("second_nat", "");
    }

    /**
     * Returns false when absent, so ads read as inactive on a fresh install and after clear2.
     */
    public static boolean isAdsActive(Context context){
        SharedPreferences pref = context.getSharedPreferences(preferencesName, 0);
        return pref.getBoolean("is_ads_active", false);

    }


    /**
     * Writes the key read by isAdsActive.
     */
    public static void setAdsActive(Context context,boolean AdsActive){
        SharedPreferences pref = context.getSharedPreferences(preferencesName, 0);
        pref.edit().putBoolean("is_ads_active", AdsActive).apply();
    }

    /**
     * Int under before_check_timeout. This key is distinct from after_check_timeout and
     * after_check_timer_timeout.
     */
    public static void setBeforeCheckTimeout(Context context,int BeforeCheckTimeout){
        SharedPreferences pref = context.getSharedPreferences(preferencesName, 0);
        pref.edit().putInt("before_check_timeout", BeforeCheckTimeout).apply();
    }

    /**
     * Int under after_check_timeout, read by getAfterCheckTimeout.
     */
    public static void setAfterCheckTimeout(Context context,int AfterCheckTimeout){
        SharedPreferences pref = context.getSharedPreferences(preferencesName, 0);
        pref.edit().putInt("after_check_timeout", AfterCheckTimeout).apply();
    }
    /**
     * Falls back to 5 when absent.
     */
    public static int getAfterCheckTimeout(Context context){
        SharedPreferences pref = context.getSharedPreferences(preferencesName, 0);
        return pref.getInt("after_check_timeout", 5);
    }

    /**
     * Int under after_check_timer_timeout, a key separate from after_check_timeout, so the two
     * values are set independently.
     */
    public static void setAfterCheckTimerTimeout(Context context,int AfterCheckTimerTimeout){
        SharedPreferences pref = context.getSharedPreferences(preferencesName, 0);
        pref.edit().putInt("after_check_timer_timeout", AfterCheckTimerTimeout).apply();
    }
    /**
     * Falls back to 10 when absent.
     */
    public static int getAfterCheckTimerTimeout(Context context){
        SharedPreferences pref = context.getSharedPreferences(preferencesName, 0);
        return pref.getInt("after_check_timer_timeout", 10);
    }
    /**
     * Boolean under is_checked_help_section, read by isCheckedHelpSection.
     */
    public static void setCheckedHelpSection(Context context,boolean CheckedHelpSection){

        SharedPreferences pref = context.getSharedPreferences(preferencesName,0);
        pref.edit().putBoolean("is_checked_help_section", CheckedHelpSection).apply();

    }
    /**
     * Returns false when absent.
     */
    public static boolean isCheckedHelpSection(Context context){
        SharedPreferences pref = context.getSharedPreferences(preferencesName,0);
        return pref.getBoolean("is_checked_help_section",false);
    }

    /**
     * Text value under endpoint_code; passing null removes the key.
     */
    public static void setEndpointCode(Context context,String EndpointCode){
        SharedPreferences pref = context.getSharedPreferences(preferencesName,0);
        pref.edit().putString("endpoint_code", EndpointCode).apply();
    }


    /**
     * Boolean under whether_show_stuck_dialog, read by isWhetherShowStuckDialog.
     */
    public static void setWhetherShowStuckDialog(Context context, boolean WhetherShowStuckDialog){

        SharedPreferences pref = context.getSharedPreferences(preferencesName,0);
        pref.edit().putBoolean("whether_show_stuck_dialog", WhetherShowStuckDialog).apply();
    }

    /**
     * Returns false when absent.
     */
    public static boolean isWhetherShowStuckDialog(Context context){
        SharedPreferences pref = context.getSharedPreferences(preferencesName,0);
        return pref.getBoolean("whether_show_stuck_dialog",false);
    }
    /**
     * Writes the key read by isStuckTimerEnabled. The duration is a separate key, set with
     * setStuckTimerDuration.
     */
    public static void setStuckTimerEnabled(Context context,boolean StuckTimerEnabled){

        SharedPreferences pref = context.getSharedPreferences(preferencesName,0);
        pref.edit().putBoolean("is_stuck_timer_enabled", StuckTimerEnabled).apply();
    }

    /**
     * Int under xray_chooser_desired_ping_time, read by getXrayChooserDesiredPingTime.
     */
    public static void setXrayChooserDesiredPingTime(Context context,int XrayChooserDesiredPingTime){
        SharedPreferences pref = context.getSharedPreferences(preferencesName,0);
        pref.edit().putInt("xray_chooser_desired_ping_time", XrayChooserDesiredPingTime).apply();
    }
    /**
     * Falls back to 2000 when absent. Any stored int, including 0 or a negative number, is
     * returned unchanged.
     */
    public static int getXrayChooserDesiredPingTime(Context context){

        SharedPreferences pref = context.getSharedPreferences(preferencesName,0);
        return pref.getInt("xray_chooser_desired_ping_time", 2000);
    }

    /**
     * Int under xray_chooser_first_check_time.
     */
    public static void setXrayChooserFirstCheckTime(Context context,int XrayChooserFirstCheckTime){
        SharedPreferences pref = context.getSharedPreferences(preferencesName,0);
        pref.edit().putInt("xray_chooser_first_check_time", XrayChooserFirstCheckTime).apply();
    }
    /**
     * Falls back to 1 when absent.
     */
    public static int getXrayChooserFirstCheckTime(Context context){

        SharedPreferences pref = context.getSharedPreferences(preferencesName,0);
        return pref.getInt("xray_chooser_first_check_time", 1);
    }

    /**
     * Int under xray_chooser_each_round_waiting_time.
     */
    public static void setXrayChooserEachRoundWaitingTime(Context context,int XrayEachRoundWaitingTime){
        SharedPreferences pref = context.getSharedPreferences(preferencesName,0);
        pref.edit().putInt("xray_chooser_each_round_waiting_time", XrayEachRoundWaitingTime).apply();
    }
    /**
     * Falls back to 60000 when absent, which still fits in an int.
     */
    public static int getXrayChooserEachRoundWaitingTime(Context context){

        SharedPreferences pref = context.getSharedPreferences(preferencesName,0);
        return pref.getInt("xray_chooser_each_round_waiting_time", 60000);
    }
    /**
     * Stored with putLong, so the key must always be read with getLong; getInt on it would throw
     * ClassCastException.
     */
    public static void setTestLarayan(Context context,long TestLarayan){
        SharedPreferences pref = context.getSharedPreferences(preferencesName,0);
        pref.edit().putLong("test_larayan", TestLarayan).apply();
    }
    /**
     * The default of -1 lets a caller tell "never stored" apart from a stored 0 or positive value,
     * as long as -1 itself is never stored.
     */
    public static long getTestLarayan(Context context){
        SharedPreferences pref = context.getSharedPreferences(preferencesName,0);
        return pref.getLong("test_larayan", -1);
    }
    /**
     * Boolean under test_varanoyan, read by isTestVaranoyan.
     */
    public static void setTestVaranoyan(Context context,boolean TestVaranoyan){
        SharedPreferences pref = context.getSharedPreferences(preferencesName,0);
        pref.edit().putBoolean("test_varanoyan", TestVaranoyan).apply();
    }
    /**
     * Returns false when absent.
     */
    public static boolean isTestVaranoyan(Context context){
        SharedPreferences pref = context.getSharedPreferences(preferencesName,0);
        return pref.getBoolean("test_varanoyan", false);
    }
    /**
     * Boolean under test_karanoyan, read by isTestKaranoyan.
     */
    public static void setTestKaranoyan(Context context,boolean TestKaranoyan){
        SharedPreferences pref = context.getSharedPreferences(preferencesName,0);
        pref.edit().putBoolean("test_karanoyan", TestKaranoyan).apply();
    }
    /**
     * Returns false when absent.
     */
    public static boolean isTestKaranoyan(Context context){

        SharedPreferences pref = context.getSharedPreferences(preferencesName,0);
        return pref.getBoolean("test_karanoyan", false);
    }
    /**
     * Int under on_update_ver, read by getOnUpdateVer.
     */
    public static void setOnUpdateVer(Context context,int OnUpdateVer){
        SharedPreferences pref = context.getSharedPreferences(preferencesName,0);
        pref.edit().putInt("on_update_ver", OnUpdateVer).apply();
    }
    /**
     * Returns 0 when absent, the same as an explicitly stored 0.
     */
    public static int getOnUpdateVer(Context context){
        SharedPreferences pref = context.getSharedPreferences(preferencesName,0);
        return pref.getInt("on_update_ver", 0);
    }

    /**
     * Text value under rectanglea_endpoint.
     */
    public static void setRectangleaEndpoint(Context context,String RectangleaEndpoint){
        SharedPreferences pref = context.getSharedPreferences(preferencesName,0);
        pref.edit().putString("rectanglea_endpoint", RectangleaEndpoint).apply();
    }
    /**
     * Returns an empty string when absent.
     */
    public static String getRectangleaEndpoint(Context context){
        SharedPreferences pref = context.getSharedPreferences(preferencesName,0);
        return pref.getString("rectanglea_endpoint", "");
    }
    /**
     * Boolean under is_voted, read by isVoted.
     */
    public static void setVoted(Context context,boolean IsVoted){
        SharedPreferences pref = context.getSharedPreferences(preferencesName,0);
        pref.edit().putBoolean("is_voted", IsVoted).apply();
    }
    /**
     * Returns false when absent.
     */
    public static boolean isVoted(Context context){
        SharedPreferences pref = context.getSharedPreferences(preferencesName,0);
        return pref.getBoolean("is_voted", false);

    }

    /**
     * Returns an empty string when gtoken_id is absent.
     */
    public static String getGtokenId(Context context){
        SharedPreferences pref = context.getSharedPreferences(preferencesName, 0);
        return pref.getString("gtoken_id", "");
    }

    /**
     * The id and the gtokenized flag live under separate keys and are written by separate calls,
     * so updating both takes a call to each setter.
     */
    public static void setGtokenId(Context context,String Gtoken) {
        SharedPreferences pref = context.getSharedPreferences(preferencesName,0);
        pref.edit().putString("gtoken_id", Gtoken).apply();
    }

    /**
     * Returns false when absent, whatever getGtokenId holds.
     */
    public static boolean isGtokenized(Context context){
        SharedPreferences pref = context.getSharedPreferences(preferencesName,0);
        return pref.getBoolean("gtokenized", false);
    }

    /**
     * Writes only the flag, leaving gtoken_id untouched.
     */
    public static void setGtokenized(Context context,boolean IsGtokenized){
        SharedPreferences pref = context.getSharedPreferences(preferencesName,0);
        pref.edit().putBoolean("gtokenized", IsGtokenized).apply();
    }

    /**
     * Returns an empty string when token_id is absent.
     */
    public static String getTokenId(Context context){
        SharedPreferences pref = context.getSharedPreferences(preferencesName, 0);
        return pref.getString("token_id", "");
    }

    /**
     * Writes only token_id. The tokenized flag, tokenized_id and tokenized_expire_time keys are
     * each set by their own setters.
     */
    public static void setTokenId(Context context,String token) {
        SharedPreferences pref = context.getSharedPreferences(preferencesName,0);
        pref.edit().putString("token_id", token).apply();
    }

    /**
     * Returns false when absent.
     */
    public static boolean isTokenized(Context context){
        SharedPreferences pref = context.getSharedPreferences(preferencesName,0);
        return pref.getBoolean("tokenized", false);
    }

    /**
     * Writes only the tokenized flag.
     */
    public static void setTokenized(Context context,boolean IsTokenized){
        SharedPreferences pref = context.getSharedPreferences(preferencesName,0);
        pref.edit().putBoolean("tokenized", IsTokenized).apply();
    }

    /**
     * Returns 0 when absent.
     */
    public static int getTokenizedId(Context context){

        SharedPreferences pref = context.getSharedPreferences(preferencesName,0);
        return pref.getInt("tokenized_id", 0);
    }

    /**
     * Int under tokenized_id.
     */
    public static void setTokenizedId(Context context,int TokenizedId){
        SharedPreferences pref = context.getSharedPreferences(preferencesName,0);
        pref.edit().putInt("tokenized_id", TokenizedId).apply();
    }

    /**
     * The expiry is kept as text and returned unparsed. It is an empty string when absent.
     */
    public static String getTokenizedExpireTime(Context context){

        SharedPreferences pref = context.getSharedPreferences(preferencesName,0);
        return pref.getString("tokenized_expire_time", "");
    }

    /**
     * Stores the string exactly as given; nothing here checks its format.
     */
    public static void setTokenizedExpireTime(Context context,String TokenizedExpireTime){
        SharedPreferences pref = context.getSharedPreferences(preferencesName,0);
        pref.edit().putString("tokenized_expire_time", TokenizedExpireTime).apply();
    }

    /**
     * Returns an empty string when absent, with the date kept as text and not parsed here.
     */
    public static String getNotInterestedDate(Context context){

        SharedPreferences pref = context.getSharedPreferences(preferencesName,0);
        return pref.getString("not_interested_date", "");
    }

    /**
     * Stores the given text under not_interested_date.
     */
    public static void setNotInterestedDate(Context context,String NotInterestedDate){
        SharedPreferences pref = context.getSharedPreferences(preferencesName,0);
        pref.edit().putString("not_interested_date", NotInterestedDate).apply();
    }

    /**
     * Stores the date as text under twostate_launch_counter_last_check_date.
     */
    public static void setTwostateLaunchCounterLastCheckDate(Context context,String TwostateLaunchCounterLastCheckDate){
        SharedPreferences pref = context.getSharedPreferences(preferencesName,0);
        pref.edit().putString("twostate_launch_counter_last_check_date", TwostateLaunchCounterLastCheckDate).apply();
    }

    /**
     * Unlike the other string getters, this one defaults to null. Callers must null-check before
     * using the result, for example before calling equals on it.
     */
    public static String getTwostateLaunchCounterLastCheckDate(Context context){
        SharedPreferences pref = context.getSharedPreferences(preferencesName,0);
        return pref.getString("twostate_launch_counter_last_check_date", null);
    }

    /**
     * Returns 0 when absent or after clear2.
     */
    public static int getTwostateLaunchCounter(Context context){
        SharedPreferences pref = context.getSharedPreferences(preferencesName,0);
        return pref.getInt("twostate_launch_counter", 0);
    }

    /**
     * Overwrites the counter rather than adding to it, so counting needs a read, an addition and a
     * write: a stored 2 becomes 3 only if 3 is passed in.
     */
    public static void setTwostateLaunchCounter(Context context,int TwostateLaunchCounter){
        SharedPreferences pref = context.getSharedPreferences(preferencesName,0);
        pref.edit().putInt("twostate_launch_counter", TwostateLaunchCounter).apply();
    }

    /**
     * Returns an empty string when absent.
     */
    public static String getAnnouncementsLastUpdate(Context context){
        SharedPreferences pref = context.getSharedPreferences(preferencesName,0);
        return pref.getString("announcements_last_update", "");
    }

    /**
     * Stores the given text under announcements_last_update.
     */
    public static void setAnnouncementsLastUpdate(Context context,String AnnouncementsLastUpdate){
        SharedPreferences pref = context.getSharedPreferences(preferencesName,0);
        pref.edit().putString("announcements_last_update", AnnouncementsLastUpdate).apply();
    }

    /**
     * Boolean under allow_update_announcements.
     */
    public static void setAllowUpdateAnnouncements(Context context,boolean AllowUpdateAnnouncements){
        SharedPreferences pref = context.getSharedPreferences(preferencesName,0);
        pref.edit().putBoolean("allow_update_announcements", AllowUpdateAnnouncements).apply();
    }
    /**
     * Returns false when absent.
     */
    public static boolean isAllowUpdateAnnouncements(Context context){
        SharedPreferences pref = context.getSharedPreferences(preferencesName,0);
        return pref.getBoolean("allow_update_announcements", false);
    }

    /**
     * Text value under network_p_id.
     */
    public static void setNetworkPId(Context context,String NetworkPId){
        SharedPreferences pref = context.getSharedPreferences(preferencesName,0);
        pref.edit().putString("network_p_id", NetworkPId).apply();
    }
    /**
     * Text value under ad_id.
     */
    public static void setAdId(Context context,String AdId){
        SharedPreferences pref = context.getSharedPreferences(preferencesName,0);
        pref.edit().putString("ad_id", AdId).apply();
    }
    /**
     * The SIM values below are each kept as strings under their own keys.
     */
    public static void setSimMcc(Context context,String Mcc){
        SharedPreferences pref = context.getSharedPreferences(preferencesName,0);
        pref.edit().putString("sim_mcc", Mcc).apply();
    }
    /**
     * Returns an empty string when absent.
     */
    public static String getSimMcc(Context context){
        SharedPreferences pref = context.getSharedPreferences(preferencesName,0);
        return pref.getString("sim_mcc", "");
    }
    /**
     * Text value under sim_mnc.
     */
    public static void setSimMnc(Context context,String SimMnc){
        SharedPreferences pref = context.getSharedPreferences(preferencesName,0);
        pref.edit().putString("sim_mnc", SimMnc).apply();
    }
    /**
     * Returns an empty string when absent.
     */
    public static String getSimMnc(Context context){
        SharedPreferences pref = context.getSharedPreferences(preferencesName,0);
        return pref.getString("sim_mnc", "");
    }
    /**
     * Text value under sim_country_iso.
     */
    public static void setSimCountryIso(Context context,String SimCountryIso){
        SharedPreferences pref = context.getSharedPreferences(preferencesName,0);
        pref.edit().putString("sim_country_iso", SimCountryIso).apply();
    }
    /**
     * Returns an empty string when absent.
     */
    public static String getSimCountryIso(Context context){
        SharedPreferences pref = context.getSharedPreferences(preferencesName,0);
        return pref.getString("sim_country_iso", "");
    }
    /**
     * Boolean under npool_value. Its reader is named getNpoolValue rather than isNpoolValue.
     */
    public static void setNpoolValue(Context context,boolean NpoolValue){
        SharedPreferences pref = context.getSharedPreferences(preferencesName,0);
        pref.edit().putBoolean("npool_value", NpoolValue).apply();
    }
    /**
     * Returns false when absent.
     */
    public static boolean getNpoolValue(Context context){
        SharedPreferences pref = context.getSharedPreferences(preferencesName,0);
        return pref.getBoolean("npool_value", false);
    }

    /**
     * Text value under fb_token.
     */
    public static void setFbToken(Context context,String FbToken){
        SharedPreferences pref = context.getSharedPreferences(preferencesName,0);
        pref.edit().putString("fb_token", FbToken).apply();
    }
    /**
     * Returns an empty string when absent.
     */
    public static String getFbToken(Context context) {
        SharedPreferences pref = context.getSharedPreferences(preferencesName, 0);
        return pref.getString("fb_token", "");
    }
    /**
     * Storing null removes the key, after which getCurrentMaze returns its built-in default string
     * again.
     */
    public static void setCurrentMaze(Context context,String CurrentMaze){
        SharedPreferences pref = context.getSharedPreferences(preferencesName,0);
        pref.edit().putString("current_maze", CurrentMaze).apply();
    }
    /**
     * When current_maze is absent, including after clear2, this returns the long fixed string
     * literal below instead of an empty value.
     */
    public static String getCurrentMaze(Context context) {
        SharedPreferences pref = context.getSharedPreferences(preferencesName, 0);
        return pref.getString("current_maze", "2H5SDQRROSfKqP47n_3p5vo3t-FAx9hK1Jgf73EraHEtY-Pu7E8Bps5ZkolOmh2EfGA2kV4S9To0ay6e602KZfXRFN5jre2uZBYvMHeA9BnravSfHkPzl0YEEx4GLMJDk-3oneklr2OnNG6NvrNQ_wWd85pBIiypfplWHhs3YR_xIVIIfqqPmpcc2DMRkzWm0S1jYdsavCK5gyL06LGFbWUyYIE4Zn_VZvUIxQznvuqddk345wp8l5Nkj8XwQRuqdAbS4LMkK_Pouxx9k_KKif25707Vzg_lvhhRIHnqURv9MnepqOlSAUA9fDOJC_fQzWPOUSNqqIIoxAY-r9f7HsaLM5VWSC3YOA5HbIw9eEhpLRqMZ-kBP_kZ1HzNPd31Zvdd5UKnJU8V6_uCI6cGj7qZR_G8-q7Cy2oQmMLoCmY93X4J6OMD3_NC0DlVL3jMYHBFugv_el-mu0xd701MvUH8Jut5rlfJxcTi9bQAFK8tY-Pu7E8Bps5ZkolOmh2EcarDWTgsRT9RErh-AbAIRfqe7rQvIkCl5UVP1qwSHo1C4TIPlH9Dt2vlQKQO_XxTNDRhuKwoYcUqV3X549ZsMd3zum11A0rCKkzf8v6fuzdyDBXsslqT3EuGKdS3LqLELR_UjCBI1qFmDdrNDjcQs71E6r2Ij1t6ShHFOD17-0-D09kvi3x90T2RFn4nlhQvaJmfjfHuTYUsSaFEUbkvsNxXfn5emBUnz4XWlQKoeJkVGCh4R1Tl6j1BzeyR7vyxyFlwU92NG8ImGzN8HFLtNQ21cWShv5RM6TrGobxJD3B5HvyGteaMW7-XGmj53i8FI78q4myILtiNolyK55qWNXgjL7HJRQSB0n9AGRJbY_gHMOwxTjFiDrsMecruB1vKut3e2v3YyxISQFjJHjKCq4hJV8pGZvEFKn_zq4mdF4iW4dPygAz8hKx14iKTOKiy2YMZOqmduD8DFqyBu99ACw_8PYNTBxhCh3BJ8dfOXbYCaGkTEIBBfYq5ELEclWIIKtl4iYBGVvbpqS6ltsEl_n5e54mmaCkNNJCareN19kv5KDY8HefMxII_wulLixbvWlSZNJhPBc5c3j7QBhxHnSonBdofktkBB4mQAQRjLVs=");
    }

    /**
     * Text value under time_zone, stored as given.
     */
    public static void setTimeZone(Context context,String TimeZone){
        SharedPreferences pref = context.getSharedPreferences(preferencesName,0);
        pref.edit().putString("time_zone", TimeZone).apply();
    }

    /**
     * Writes the key read by isPostNotificationFirstTime.
     */
    public static void setPostNotificationFirstTime(Context context,boolean PostNotificationFirstTime){
        SharedPreferences pref = context.getSharedPreferences(preferencesName,0);
        pref.edit().putBoolean("post_notification_first_time", PostNotificationFirstTime).apply();
    }

    /**
     * Writes the key read by isUmpNotFirstTime.
     */
    public static void setUmpNotFirstTime(Context context,boolean UmpNotFirstTime){
        SharedPreferences pref = context.getSharedPreferences(preferencesName,0);
        pref.edit().putBoolean("ump_not_first_time", UmpNotFirstTime).apply();
    }


    /**
     * Writes the key read by isUmpIsPersonalizedAds.
     */
    public static void setUmpIsPersonalizedAds(Context context,boolean UmpIsPersonalizedAds){
        SharedPreferences pref = context.getSharedPreferences(preferencesName,0);
        pref.edit().putBoolean("ump_is_personalized_ads", UmpIsPersonalizedAds).apply();
    }

    /**
     * Writes the key read by isNadsPlan.
     */
    public static void setNadsPlan(Context context,boolean NadsPlan){
        SharedPreferences pref = context.getSharedPreferences(preferencesName,0);
        pref.edit().putBoolean("is_nads_plan", NadsPlan).apply();
    }

    /**
     * Overwrites the count rather than incrementing it; a caller that counts launches must read,
     * add one and store the sum.
     */
    public static void setMainActivityLaunchsCount(Context context,int MainActivityLaunchsCount){
        SharedPreferences pref = context.getSharedPreferences(preferencesName,0);
        pref.edit().putInt("main_activity_launchs_count", MainActivityLaunchsCount).apply();
    }

    /**
     * Returns 0 on a fresh install or after clear2.
     */
    public static int getMainActivityLaunchsCount(Context context) {
        SharedPreferences pref = context.getSharedPreferences(preferencesName, 0);
        return pref.getInt("main_activity_launchs_count", 0);
    }

    /**
     * Returns an empty string when absent.
     */
    public static String getRegistrationToken(Context context){
        SharedPreferences pref = context.getSharedPreferences(preferencesName, 0);
        return pref.getString("registration_token", "");
    }

    /**
     * Text value under registration_token.
     */
    public static void setRegistrationToken(Context context,String RegistrationToken){
        SharedPreferences pref = context.getSharedPreferences(preferencesName, 0);
        pref.edit().putString("registration_token", RegistrationToken).apply();
    }

    /**
     * Reads the string that setGhostPort stores. It returns an empty string when absent and does
     * not fall back to ghost_port_auto.
     */
    public static String getGhostPort(Context context){
        SharedPreferences pref = context.getSharedPreferences(preferencesName, 0);
        return pref.getString("ghost_port", "");
    }

    /**
     * Returns an empty string when absent.
     */
    public static String getConnectionType(Context context){
        SharedPreferences pref = context.getSharedPreferences(preferencesName, 0);
        return pref.getString("connection_type", "");
    }

    /**
     * Text value under connection_type.
     */
    public static void setConnectionType(Context context,String ConnectionType){
        SharedPreferences pref = context.getSharedPreferences(preferencesName, 0);
        pref.edit().putString("connection_type", ConnectionType).apply();
    }

    /**
     * Text value under connection_carrier.
     */
    public static void setConnectionCarrier(Context context,String ConnectionCarrier){
        SharedPreferences pref = context.getSharedPreferences(preferencesName, 0);
        pref.edit().putString("connection_carrier", ConnectionCarrier).apply();
    }

    /**
     * The ovpn values below are stored as strings, even when they hold numbers, so any reader must
     * use getString and parse the result.
     */
    public static void setOvpnMaxConnectRetries(Context context,String OvpnMaxConnectRetries){
        SharedPreferences pref = context.getSharedPreferences(preferencesName, 0);
        pref.edit().putString("ovpn_max_connect_retries", OvpnMaxConnectRetries).apply();
    }

    /**
     * Text value under ovpn_connection_timeout.
     */
    public static void setOvpnConnectionTimeout(Context context,String OvpnConnectionTimeout){
        SharedPreferences pref = context.getSharedPreferences(preferencesName, 0);
        pref.edit().putString("ovpn_connection_timeout", OvpnConnectionTimeout).apply();
    }

    /**
     * Text value under ovpn_connect_retries, which is a key separate from
     * ovpn_max_connect_retries.
     */
    public static void setOvpnConnectRetries(Context context,String OvpnConnectRetries){
        SharedPreferences pref = context.getSharedPreferences(preferencesName, 0);
        pref.edit().putString("ovpn_connect_retries", OvpnConnectRetries).apply();
    }

    /**
     * Text value under ovpn_max_retry_time.
     */
    public static void setOvpnMaxRetryTime(Context context,String OvpnMaxRetryTime){
        SharedPreferences pref = context.getSharedPreferences(preferencesName, 0);
        pref.edit().putString("ovpn_max_retry_time", OvpnMaxRetryTime).apply();
    }


    /**
     * Unlike getGhostId, this getter never generates a value. An absent id simply returns an empty
     * string.
     */
    public static String getAndroidDeviceId(Context context){
        SharedPreferences pref = context.getSharedPreferences(preferencesName, 0);
        return pref.getString("android_device_id", "");
    }

    /**
     * Text value under android_device_id.
     */
    public static void setAndroidDeviceId(Context context,String AndroidDeviceId){
        SharedPreferences pref = context.getSharedPreferences(preferencesName, 0);
        pref.edit().putString("android_device_id", AndroidDeviceId).apply();
    }

    /**
     * Int under endpoint_type_index. It is separate from endpoint_type_internal_index, and neither
     * setter changes the other key.
     */
    public static void setEndpointTypeIndex(Context context, int EndpointTypeIndex) {
        SharedPreferences pref = context.getSharedPreferences(preferencesName, 0);
        pref.edit().putInt("endpoint_type_index", EndpointTypeIndex).apply();
    }

    /**
     * Returns 0 when absent; no range check is done here.
     */
    public static int getEndpointTypeIndex(Context context) {
        SharedPreferences pref = context.getSharedPreferences(preferencesName, 0);
        return pref.getInt("endpoint_type_index", 0);
    }

    /**
     * Int under endpoint_type_internal_index.
     */
    public static void setEndpointTypeInternalIndex(Context context, int EndpointTypeInternalIndex) {
        SharedPreferences pref = context.getSharedPreferences(preferencesName, 0);
        pref.edit().putInt("endpoint_type_internal_index", EndpointTypeInternalIndex).apply();
    }

    /**
     * Returns 0 when absent.
     */
    public static int getEndpointTypeInternalIndex(Context context) {
        SharedPreferences pref = context.getSharedPreferences(preferencesName, 0);
        return pref.getInt("endpoint_type_internal_index", 0);
    }

    /**
     * Writes the int that getStuckTimerDuration reads. The timer's on/off state is the separate
     * is_stuck_timer_enabled key.
     */
    public static void setStuckTimerDuration(Context context, int StuckTimerDuration){

        SharedPreferences pref = context.getSharedPreferences(preferencesName,0);
        pref.edit().putInt("stuck_timer_duration", StuckTimerDuration).apply();

    }

    /**
     * Text value under exceps_string, stored as given.
     */
    public static void setExcepsString(Context context,String ExcepsString){
        SharedPreferences pref = context.getSharedPreferences(preferencesName,0);
        pref.edit().putString("exceps_string", ExcepsString).apply();
    }

    /**
     * Text value under current_group.
     */
    public static void setCurrentGroup(Context context,String CurrentGroup) {
        SharedPreferences pref = context.getSharedPreferences(preferencesName,0);
        pref.edit().putString("current_group", CurrentGroup).apply();
    }
    /**
     * Returns an empty string when absent.
     */
    public static String getCurrentGroup(Context context) {
        SharedPreferences pref = context.getSharedPreferences(preferencesName, 0);
        return pref.getString("current_group", "");
    }
    /**
     * Int under time_multiplier_per_config.
     */
    public static void setTimeMultiplierPerConfig(Context context, int TimeMultiplierPerConfig){

        SharedPreferences pref = context.getSharedPreferences(preferencesName,0);
        pref.edit().putInt("time_multiplier_per_config", TimeMultiplierPerConfig).apply();

    }
    /**
     * Falls back to 5000 when absent.
     */
    public static int getTimeMultiplierPerConfig(Context context){

        SharedPreferences pref = context.getSharedPreferences(preferencesName,0);
        return pref.getInt("time_multiplier_per_config", 5000);
    }

    /**
     * Int under maze_edition_code. This key is separate from current_maze, and clear2 removes
     * both.
     */
    public static void setMazeEditionCode(Context context, int MazeEditionCode){

        SharedPreferences pref = context.getSharedPreferences(preferencesName,0);
        pref.edit().putInt("maze_edition_code", MazeEditionCode).apply();

    }
    /**
     * Removes every key from the file named by the current preferencesName. Afterwards getGhostId
     * creates a new id, isFirstTimeLaunch returns true, getCurrentMaze returns its built-in
     * string, getTestLarayan returns -1 and the twostate date returns null.
     */
    public static void clear2(Context context){
        SharedPreferences pref = context.getSharedPreferences(preferencesName,0);
        // An editor's clear() runs before any puts on that same editor, whatever the call order.
        // With no puts here, the file ends up empty.
        pref.edit().clear().apply();
    }
    /**
     * Boolean under is_enti, read by isEnti.
     */
    public static void setEnti(Context context, boolean IsEnti){

        SharedPreferences pref = context.getSharedPreferences(preferencesName,0);
        pref.edit().putBoolean("is_enti", IsEnti).apply();

    }

    /**
     * Returns false when absent.
     */
    public static boolean isEnti(Context context){

        SharedPreferences pref = context.getSharedPreferences(preferencesName,0);
        return pref.getBoolean("is_enti", false);
    }




    /**
     * Returns false when banner_hidden is absent, read with getBoolean.
     */
    public static boolean isBannerHidden(Context context) {
        SharedPreferences pref = context.getSharedPreferences(preferencesName, 0);
        return pref.getBoolean("banner_hidden", false);
    }

    /**
     * Returns false when skip_after_check is absent, read with getBoolean.
     */
    public static boolean isSkipAfterCheck(Context context) {
        SharedPreferences pref = context.getSharedPreferences(preferencesName, 0);
        return pref.getBoolean("skip_after_check", false);
    }
}
