/*
 * Reads mobile-carrier details for the default data subscription from TelephonyManager.
 * getDataOperatorCode and getDataOperatorName return null without a context or without a SIM. On
 * API 24 and later they ask the TelephonyManager bound to the default data subscription, and
 * otherwise they fall back to the device-wide TelephonyManager values. getCarrierMcc and
 * getCarrierMnc split the operator code into its first three digits and the rest.
 */
package com.zalmedor.greennet.helpers;

import android.content.Context;
import android.os.Build;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

public abstract class CarrierInfo {
    /**
     * Any SIM state other than SIM_STATE_ABSENT counts as a SIM, including unknown, locked and
     * not-ready states.
     */
    public static boolean hasSim(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        return telephonyManager.getSimState() != TelephonyManager.SIM_STATE_ABSENT;
    }

    /**
     * Returns the first three characters of the data operator code as a number in text form, or
     * null when the code is missing, four characters or shorter, or not numeric.
     */
    public static String getCarrierMcc(Context context) {
        //noinspection ConstantConditions
        TelephonyManager tel = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tel == null) {
            return null;
        }

        String networkOperator = getDataOperatorCode(context);
        if (!TextUtils.isEmpty(networkOperator)) {
            // A code needs at least five characters, three for the MCC plus at least two for the
            // MNC.
            if (networkOperator.length() <= 4) {
                return null;
            }

            String mcc = networkOperator.substring(0, 3);

            try {
                // Parsing to int and back drops leading zeros: for "12305" this returns "123".
                int _mnc = Integer.parseInt(mcc);
                return Integer.toString(_mnc);
            } catch (Throwable ignored) {
            }
        }

        return null;
    }

    /**
     * Returns the operator code after its first three characters as a number in text form, or null
     * in the same cases as getCarrierMcc.
     */
    public static String getCarrierMnc(Context context) {
        //noinspection ConstantConditions
        TelephonyManager tel = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tel == null) {
            return null;
        }

        String networkOperator = getDataOperatorCode(context);
        if (!TextUtils.isEmpty(networkOperator)) {
            if (networkOperator.length() <= 4) {
                return null;
            }

            // For "12305" the substring is "05", and parsing returns "5", so a two-digit MNC with
            // a leading zero loses that zero.
            String mnc = networkOperator.substring(3);

            try {
                int _mnc = Integer.parseInt(mnc);
                return Integer.toString(_mnc);
            } catch (Throwable ignored) {
            }
        }

        return null;
    }

    /**
     * @param context {@link Context}
     * @return Name of operator for data subscription
     */
    public static String getDataOperatorName(Context context) {
        // Returns the operator name of the default data subscription, or null when there is no
        // context, no TelephonyManager or no SIM.
        if (context == null) {
            return null;
        }

        TelephonyManager tel = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tel == null || !hasSim(context)) {
            return null;
        }

        String networkOperator;
        // Per-subscription TelephonyManager instances need API 24 (N). Older devices use the
        // device-wide name directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            int subId = SubscriptionManager.getDefaultDataSubscriptionId();
            if (subId != SubscriptionManager.INVALID_SUBSCRIPTION_ID) {
                TelephonyManager tm = tel.createForSubscriptionId(subId);
                networkOperator = tm != null ? tm.getNetworkOperatorName() : null;
                // An empty or missing name from the subscription falls back to the device-wide
                // operator name.
                if (networkOperator == null || networkOperator.equals("")) {
                    networkOperator = getNetworkOperatorName2(context);
                }
            } else {
                networkOperator = getNetworkOperatorName2(context);
            }
        } else {
            networkOperator = getNetworkOperatorName2(context);
        }

        return networkOperator;
    }

    /**
     * Get MCC, MNC for operator of data subscription
     *
     * @param context {@link Context}
     * @return MCC and MNC of the operator as one string
     */
    public static String getDataOperatorCode(Context context) {
        // Returns the numeric MCC+MNC string of the default data subscription, following the same
        // null and fallback rules as getDataOperatorName.
        if (context == null) {
            return null;
        }

        TelephonyManager tel = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tel == null || !hasSim(context)) {
            return null;
        }

        String networkOperator;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            int subId = SubscriptionManager.getDefaultDataSubscriptionId();
            if (subId != SubscriptionManager.INVALID_SUBSCRIPTION_ID) {
                TelephonyManager tm = tel.createForSubscriptionId(subId);

                networkOperator = tm != null ? tm.getNetworkOperator() : null;
                // An empty code from the subscription falls back to the device-wide network
                // operator code.
                if (networkOperator == null || networkOperator.equals("")) {
                    networkOperator = getNetworkOperatorCode(context);
                }
            } else {
                networkOperator = getNetworkOperatorCode(context);
            }
        } else {
            networkOperator = getNetworkOperatorCode(context);
        }

        return networkOperator;
    }

    public static String getNetworkOperatorCode(Context context) {
        // Unlike the two data-subscription methods, this method and getNetworkOperatorName2 do not
        // check for a null context or a null TelephonyManager.
        TelephonyManager tel = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tel.getNetworkOperator();
    }

    public static String getNetworkOperatorName2(Context context) {
        TelephonyManager tel = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tel.getNetworkOperatorName();
    }
}
