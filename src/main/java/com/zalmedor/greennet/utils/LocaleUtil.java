package com.zalmedor.greennet.utils;

import android.content.Context;

import com.zalmedor.greennet.helpers.AppUtils;

/**
 * Locale values of the device.
 */
public class LocaleUtil {

    /**
     * The language code of the device locale ("en", "fa" ...), which GreenApp hands to the native decoder.
     */
    public static String getCode(Context context) {
        return AppUtils.getLocale(context).getLanguage();
    }
}
