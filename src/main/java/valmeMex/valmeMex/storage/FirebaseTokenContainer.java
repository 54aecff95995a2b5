/*
 * A process-wide singleton backed by the private "firebase" preferences. waitForToken hands over
 * the stored token, or fetches one from FirebaseMessaging and stores it for later calls and
 * restarts.
 */
package valmeMex.valmeMex.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Keeps the notification token in private storage, across restarts.
 */
public class FirebaseTokenContainer {
    public interface OnReceiveTokenListener {
        void withToken(String token);
    }

    private static FirebaseTokenContainer instance;
    private final SharedPreferences preferences;

    private FirebaseTokenContainer(Context context) {
        preferences = context.getSharedPreferences("firebase", Context.MODE_PRIVATE);
    }

    public static synchronized FirebaseTokenContainer getInstance(Context context) {
        if (instance == null) {
            // Holding the application context keeps the singleton from retaining an activity.
            instance = new FirebaseTokenContainer(context.getApplicationContext());
        }
        return instance;
    }

    public String getToken() {
        return preferences.getString("token", null);
    }

    public void waitForToken(OnReceiveTokenListener listener) {
        // A stored token reaches the listener synchronously. Otherwise the listener runs later
        // from the fetch callback, after the token has been saved.
        if (getToken() != null) {
            listener.withToken(getToken());
            return;
        }
        FirebaseMessaging.getInstance().getToken(token -> {
            preferences.edit().putString("token", token).apply();
            listener.withToken(token);
        });
    }
}
