// Stand-in for TinyPinyin's Android city lexicon (com.github.promeg.tinypinyin.lexicons.android.cncity):
// hands on to the served TinyPinyin 2.0.3's Java one, lexicons.java.cncity.CnCityDict.
package com.github.promeg.tinypinyin.lexicons.android.cncity;

import android.content.Context;

public final class CnCityDict {

    private CnCityDict() {
    }

    /** The city-name pinyin dictionary; the Java lexicon needs no context. */
    public static com.github.promeg.tinypinyin.lexicons.java.cncity.CnCityDict getInstance(Context context) {
        return com.github.promeg.tinypinyin.lexicons.java.cncity.CnCityDict.getInstance();
    }
}
