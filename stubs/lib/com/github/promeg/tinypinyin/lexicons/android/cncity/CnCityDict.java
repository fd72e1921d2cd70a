/*
 * Stand-in for TinyPinyin's Android city lexicon (tinypinyin-lexicons-android-cncity, not served by
 * any registry): hands on to the Chinese city lexicon that the served io.github.biezhi:TinyPinyin
 * ships (com.github.promeg.tinypinyin.lexicons.java.cncity.CnCityDict), which reads its word list
 * from the class path rather than from the app's assets.
 */
package com.github.promeg.tinypinyin.lexicons.android.cncity;

import android.content.Context;

import com.github.promeg.pinyinhelper.PinyinMapDict;

import java.util.Map;

public final class CnCityDict extends PinyinMapDict {

    private static volatile CnCityDict sInstance;

    private CnCityDict() {
    }

    /**
     * The context is not needed, since the lexicon is read from the class path.
     */
    public static CnCityDict getInstance(Context context) {
        if (sInstance == null) {
            synchronized (CnCityDict.class) {
                if (sInstance == null) {
                    sInstance = new CnCityDict();
                }
            }
        }
        return sInstance;
    }

    @Override
    public Map<String, String[]> mapping() {
        return com.github.promeg.tinypinyin.lexicons.java.cncity.CnCityDict.getInstance().mapping();
    }
}
