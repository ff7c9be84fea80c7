// Stand-in for Firebase Cloud Messaging (not the SDK).
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.UUID;

public final class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    /** This process's registration token: made once, kept for the life of the process. */
    private final String token = "standin:" + UUID.randomUUID();

    private FirebaseMessaging() {}
    public static FirebaseMessaging getInstance() { return INSTANCE; }
    public Task<String> getToken() { return Tasks.forResult(token); }
}
