/*
 * Names a topic as GUID, hyphen, lowercased type: type UI gives "<guid>-ui".
 */
package valmeMex.valmeMex.notifications;

import java.util.Locale;

public class FirebaseTopicGenerator {
    public static String convertAppGuidToTopic(String appGuid, NotificationType type) {
        return appGuid + "-" + type.name().toLowerCase(Locale.ROOT);
    }
}
