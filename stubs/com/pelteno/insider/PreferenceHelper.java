// Stand-in for the Insider analytics SDK (not served by any registry): opens the SDK's
// SharedPreferences file by name.
package com.pelteno.insider;

import android.content.Context;
import android.content.SharedPreferences;

final class PreferenceHelper {
    private PreferenceHelper() {}

    static SharedPreferences getPreferences(Context context, String fileName) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }
}
