// Stand-in for the Insider analytics SDK (not served by any registry): keys in its preference files.
package com.pelteno.insider;

enum PreferenceKey {
    STORED_LATEST_SESSION_DATA("stored_latest_session_data");

    private final String key;

    PreferenceKey(String key) {
        this.key = key;
    }

    String getKey() {
        return key;
    }
}
