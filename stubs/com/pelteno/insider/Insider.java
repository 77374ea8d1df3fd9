// Stand-in for the Insider analytics SDK (not served by any registry): its singleton, of which
// only the exception report is used; exceptions go to Android's log.
package com.pelteno.insider;

import android.util.Log;

public enum Insider {
    Instance;

    public void putException(Exception e) {
        Log.e("Insider", "exception", e);
    }
}
