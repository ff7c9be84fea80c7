// Stand-in for Firebase Cloud Messaging (not the SDK).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The host delivers tokens and messages by calling the two callbacks on the created service. */
public abstract class FirebaseMessagingService extends Service {
    public void onNewToken(String token) {}
    public void onMessageReceived(RemoteMessage message) {}

    @Override
    public IBinder onBind(Intent intent) { return null; }
}
