/*
 * Builds plain-text diagnostic lines about the device, the OS, the app build and the notification
 * token, and hands them, together with the log file, to an email chooser.
 * getAllDiagnosticInfoAsString joins the four one-line getters, and
 * sendEmailWithLogsAndDiagnosticInfo puts that text into a send intent.
 */
package valmeMex.valmeMex.helpers;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.jaredrummler.android.device.DeviceName;

import org.jetbrains.annotations.NotNull;

import valmeMex.valmeMex.BuildConfig;
import valmeMex.valmeMex.storage.FirebaseTokenContainer;
import valmeMex.valmeMex.storage.PrivateFileContentProvider;

public class DiagnosticsHelper {
    /**
     * The private constructor leaves the class as a holder of static methods only.
     */
    private DiagnosticsHelper() {}

    @NotNull
    public static String getDeviceModelString() {
        return "Device name: " + DeviceName.getDeviceName();
    }

    @NotNull
    public static String getAndroidVersionString() {
        return "Android version: " + Build.VERSION.RELEASE;
    }

    @NotNull
    public static String getDeviceNotificationTokenString(Context context) {
        String token = FirebaseTokenContainer.getInstance(context).getToken();
        return "Device notification token: " + (token == null ? "<none>" : token);
    }

    @NotNull
    public static String getAllDiagnosticInfoAsString(Context context) {
        // Lines come in this order: device, Android version, app version, token, with one newline
        // between each and none after the last.
        return getDeviceModelString()
                + "\n"
                + getAndroidVersionString()
                + "\n"
                + getAppVersionString()
                + "\n"
                + getDeviceNotificationTokenString(context);
    }

    public static void sendEmailWithLogsAndDiagnosticInfo(Context context) {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("text/plain");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "AppSheet Diagnostic Information");
        emailIntent.putExtra(Intent.EXTRA_TEXT, getAllDiagnosticInfoAsString(context));
        // Whatever PrivateFileContentProvider.allowFile returns for the log file path is attached
        // as the stream extra, next to the text body.
        emailIntent.putExtra(Intent.EXTRA_STREAM, PrivateFileContentProvider.allowFile(Logger.getPathToLogFile(context)));
        // The chooser lets the user pick which app sends the message.
        context.startActivity(Intent.createChooser(emailIntent, "Pick an Email provider"));
    }

    @NotNull
    public static String getAppVersionString() {
        // With VERSION_CODE 4 and VERSION_NAME "13.0" this ends in "version code: 4 version name:
        // 13.0".
        return "Appsheet version code: " + BuildConfig.VERSION_CODE + " version name: " + BuildConfig.VERSION_NAME;
    }
}
