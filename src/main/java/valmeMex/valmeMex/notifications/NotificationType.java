/*
 * Each constant's lowercased name becomes the suffix of a per-app topic name.
 */
package valmeMex.valmeMex.notifications;

public enum NotificationType {
    UI
}
