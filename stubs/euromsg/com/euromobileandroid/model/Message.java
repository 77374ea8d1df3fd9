// Stand-in for the Euro Message push SDK's Message (a push/marketing service that is not served
// here), written for this app: a push's data as the app reads it.
package euromsg.com.euromobileandroid.model;

import euromsg.com.euromobileandroid.enums.PushType;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;

/** A push message; its params hold the push's data (e.g. "route", "utm_campaign"). */
public class Message implements Serializable {
    private final HashMap<String, String> params;

    public Message(Map<String, String> data) {
        params = new HashMap<>(data);
    }

    public Map<String, String> getParams() {
        return params;
    }

    /** The push's kind, from "pushType"; null when missing or unknown. */
    public PushType getPushType() {
        try {
            return PushType.valueOf(params.get("pushType"));
        } catch (RuntimeException e) {
            return null;
        }
    }

    public String getPushId() { return params.get("pushId"); }

    public String getTitle() { return params.get("title"); }

    public String getMessage() { return params.get("message"); }

    public String getMediaUrl() { return params.get("mediaUrl"); }

    /** A carousel's image addresses, from the JSON array in "elements"; null for other pushes. */
    public List<String> getElements() {
        String json = params.get("elements");
        if (json == null) return null;
        try {
            JSONArray array = new JSONArray(json);
            List<String> urls = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) urls.add(array.getString(i));
            return urls;
        } catch (JSONException e) {
            return null;
        }
    }
}
