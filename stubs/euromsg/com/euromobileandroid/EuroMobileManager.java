// Stand-in for the Euro Message push SDK's EuroMobileManager (a push/marketing service that is not
// served here), written for this app: only the members the app calls, keeping what it is given.
package euromsg.com.euromobileandroid;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import euromsg.com.euromobileandroid.model.Message;
import euromsg.com.euromobileandroid.utils.SharedPreference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the push subscription the app sets (e-mail, user id) and, on sync, takes it as the one the
 * push service knows. A tapped push reaches the app as the serializable extra "message";
 * reportRead records it as read. subscribe keeps the device's push token, reportReceived the ids
 * of the pushes received, and init the app's keys in the SDK's preferences.
 */
public class EuroMobileManager {
    private static final String MESSAGE = "message";
    private static final EuroMobileManager instance = new EuroMobileManager();

    private String email = "";
    private String euroUserId = "";
    private Map<String, String> syncedSubscription;
    private final List<Message> readMessages = new ArrayList<>();
    private final List<String> receivedPushIds = new ArrayList<>();
    private String token;

    /** Keeps the app's keys in the SDK's preferences, where a push service reads them again. */
    public static EuroMobileManager init(String googleAppAlias, String huaweiAppAlias, Context context) {
        SharedPreference.saveString(context, "AppKeyGoogle", googleAppAlias);
        SharedPreference.saveString(context, "AppKeyHuwaei", huaweiAppAlias);
        return instance;
    }

    public static EuroMobileManager getInstance() {
        return instance;
    }

    public void setEmail(String email, Context context) {
        this.email = email;
    }

    public void setEuroUserId(String euroUserId, Context context) {
        this.euroUserId = euroUserId;
    }

    /**
     * Nothing leaves the device here: the subscription is only kept in memory, while the SDK's
     * sync sends it to the Euro Message service.
     */
    public void sync(Context context) {
        Map<String, String> subscription = new HashMap<>();
        subscription.put("email", email);
        subscription.put("euroUserId", euroUserId);
        syncedSubscription = subscription;
    }

    /** The subscription as last synced, null before the first sync. */
    public Map<String, String> getSyncedSubscription() {
        return syncedSubscription;
    }

    /** The push that opened this intent, or null. */
    public Message getNotification(Intent intent) {
        return (Message) intent.getSerializableExtra(MESSAGE);
    }

    /**
     * Read and received pushes are only collected in lists here; the SDK reports them to the
     * service.
     */
    public void reportRead(Bundle extras) {
        Message message = extras == null ? null : (Message) extras.getSerializable(MESSAGE);
        if (message != null) readMessages.add(message);
    }

    public List<Message> getReadMessages() {
        return readMessages;
    }

    /** Takes the device's push token as the subscribed one. */
    public void subscribe(String token, Context context) {
        this.token = token;
    }

    /** The token last subscribed, null before the first. */
    public String getToken() {
        return token;
    }

    public void reportReceived(String pushId) {
        receivedPushIds.add(pushId);
    }

    public List<String> getReceivedPushIds() {
        return receivedPushIds;
    }
}
