// Stand-in for the Insider analytics SDK (not served by any registry): its logger, writing to
// Android's log at the given priority.
package com.pelteno.insider;

import android.util.Log;

import java.util.Arrays;

final class InsiderLogger {
    private InsiderLogger() {}

    static void log(LogEvent event, int level, Object... args) {
        Log.println(level, "Insider", args.length == 0 ? event.name() : event.name() + " " + Arrays.toString(args));
    }
}
