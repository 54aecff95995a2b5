/*
 * Subscribes and unsubscribes this installation to Firebase Cloud Messaging topics through one
 * shared, lazily created instance. Each operation first passes a listener to
 * FirebaseTokenContainer.waitForToken, and the FirebaseMessaging calls for each topic run inside
 * that listener rather than at once. subscribeToDefaultTopics covers two fixed topics plus two
 * topics built from the app GUID in BuildConfig. A failure on one topic is logged and the loop
 * goes on to the remaining topics.
 */
package valmeMex.valmeMex.notifications;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import valmeMex.valmeMex.BuildConfig;
import valmeMex.valmeMex.helpers.Logger;
import valmeMex.valmeMex.storage.FirebaseTokenContainer;

public class FirebaseTopicSubscriber {
    /**
     * Fixed-size list from Arrays.asList, so elements cannot be added or removed.
     */
    private List<String> defaultTopics = Arrays.asList("all", "android");
    /**
     * Filled once in the constructor with topics derived from the app GUID.
     */
    private List<String> specificTopics = new ArrayList<>();

    private static FirebaseTopicSubscriber instance;

    private FirebaseTopicSubscriber(){
        // Gives "whitelabel-" followed by the GUID exactly as it is stored in BuildConfig.
        specificTopics.add("whitelabel-" + BuildConfig.W_APPLICATION_GUID);
        // FirebaseTopicGenerator derives the second topic from the same GUID for the UI
        // notification type.
        specificTopics.add(FirebaseTopicGenerator.convertAppGuidToTopic(BuildConfig.W_APPLICATION_GUID, NotificationType.UI));
    }

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized FirebaseTopicSubscriber getInstance(){
        if(instance == null){
            instance = new FirebaseTopicSubscriber();
        }

        return instance;
    }

    public void subscribeToDefaultTopics(Context context) {
        subscribeToTopics(context, defaultTopics);
        subscribeToTopics(context, specificTopics);
    }

    public void subscribeToTopics(Context context, Collection<String> topics){
        // An empty collection returns early without registering a token listener.
        if(topics.size() == 0){
            return;
        }

        FirebaseTokenContainer.getInstance(context).waitForToken(new FirebaseTokenContainer.OnReceiveTokenListener() {
            @Override
            public void withToken(String token) {
                for(String topic : topics){
                    // The try inside the loop keeps one failed subscription from stopping the rest
                    // of the topics.
                    try{
                        FirebaseMessaging.getInstance().subscribeToTopic(topic);
                        Logger.logDebug("subscribed to firebase topic: " + topic);
                    }catch(Exception e){
                        Logger.logDebugException("failed to subscribe to firebase topic: " + topic, e);
                    }
                }
            }
        });
    }

    public void unsubscribeFromTopics(Context context, Collection<String> topics){
        // As with subscribing, an empty collection returns early without waiting for a token.
        if(topics.size() == 0){
            return;
        }

        FirebaseTokenContainer.getInstance(context).waitForToken(new FirebaseTokenContainer.OnReceiveTokenListener() {
            @Override
            public void withToken(String token) {
                for(String topic : topics){
                    // Each topic is tried on its own, so one failure does not skip the topics
                    // after it.
                    try{
                        FirebaseMessaging.getInstance().unsubscribeFromTopic(topic);
                        Logger.logDebug("unsubscribed from firebase topic: " + topic);
                    }catch(Exception e){
                        Logger.logDebugException("failed to unsubscribe from firebase topic: " + topic, e);
                    }
                }
            }
        });
    }
}
