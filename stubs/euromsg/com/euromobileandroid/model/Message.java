// Stand-in for the Euro Message push SDK's Message (a push/marketing service that is not served
// here), written for this app: a push's data as the app reads it.
package euromsg.com.euromobileandroid.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/** A push message; its params hold the push's data (e.g. "route", "utm_campaign"). */
public class Message implements Serializable {
    private final HashMap<String, String> params;

    public Message(Map<String, String> data) {
        params = new HashMap<>(data);
    }

    public Map<String, String> getParams() {
        return params;
    }
}
