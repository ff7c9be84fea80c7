// Stand-in for Firebase Analytics (not the SDK): events are kept in memory.
package com.google.firebase.analytics;

import android.os.Bundle;
import android.util.Pair;
import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();
    /** Test hook: every logged event (name, copy of its parameters), oldest first. */
    public final List<Pair<String, Bundle>> events = new ArrayList<>();

    private FirebaseAnalytics() {}
    public static FirebaseAnalytics getInstance() { return INSTANCE; }

    public void logEvent(String name, Bundle params) {
        events.add(Pair.create(name, params == null ? null : new Bundle(params)));
    }

    public static final class Param {
        public static final String ITEM_ID = "item_id";
        public static final String ITEM_NAME = "item_name";
        public static final String CONTENT_TYPE = "content_type";
    }

    public static final class Event {
        public static final String APP_OPEN = "app_open";
    }
}
