// Stand-in for the Insider analytics SDK (not served by any registry): the session upload. No
// analytics server is reached; the payload is recorded in `sent` and the callback is told it is done.
package com.pelteno.insider;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

class SessionSender {
    static final List<JSONObject> sent = new CopyOnWriteArrayList<>();

    SessionSender(Context context) {}

    void send(JSONObject payload, SessionCallback callback) {
        sent.add(payload);
        callback.onSent();
    }
}
