/*
 * Stand-in for Firebase Cloud Messaging, not to be had here: it issues a token, hands it over on
 * the main thread, and keeps the topics subscribed to.
 */
package com.google.firebase.messaging;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;

public class FirebaseMessaging {
    private static final FirebaseMessaging instance = new FirebaseMessaging();
    private final String token = UUID.randomUUID().toString();
    private final Set<String> topics = new HashSet<>();

    public static FirebaseMessaging getInstance() {
        return instance;
    }

    public void getToken(Consumer<String> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.accept(token));
    }

    public void subscribeToTopic(String topic) {
        topics.add(checkTopicName(topic));
    }

    public void unsubscribeFromTopic(String topic) {
        topics.remove(checkTopicName(topic));
    }

    private static String checkTopicName(String topic) {
        if (!topic.matches("[a-zA-Z0-9-_.~%]{1,900}")) {
            throw new IllegalArgumentException("Invalid topic name: " + topic);
        }
        return topic;
    }
}
