/*
 * Drives the launcher activity through the diagnostics flow. It checks that no token exists before
 * the looper runs, reads the emailed attachment back through the content provider, and inspects
 * the log after an unsubscribe that includes one invalid topic.
 */
package valmeMex.valmeMex;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import valmeMex.valmeMex.helpers.DiagnosticsHelper;
import valmeMex.valmeMex.helpers.Logger;
import valmeMex.valmeMex.notifications.FirebaseTopicSubscriber;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startSubscribesAndEmailsTheLog() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<Activity> launcher = (Class<Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, launch).create().get();
        // The token fetch is posted to the main looper, which has not run yet, so no token is
        // stored at this point.
        assertTrue(DiagnosticsHelper.getAllDiagnosticInfoAsString(app).endsWith("token: <none>"));
        shadowOf(Looper.getMainLooper()).idle();
        Button button = (Button) shadowOf(activity).getContentView();
        button.performClick();

        // The started activity wraps the send intent in its EXTRA_INTENT extra.
        Intent email = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        String mail = email.getAction() + " to " + email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0] + "\n"
                + email.getStringExtra(Intent.EXTRA_SUBJECT) + "\n" + email.getStringExtra(Intent.EXTRA_TEXT) + "\n"
                + new String(app.getContentResolver().openInputStream(email.getParcelableExtra(Intent.EXTRA_STREAM)).readAllBytes());
        System.out.println("[" + button.getText() + "]\n" + mail);
        assertTrue(mail.matches(Intent.ACTION_SEND + " to support@helpdesk.example\nAppSheet Diagnostic Information\nDevice name: .+\n"
                + "Android version: .+\nAppsheet version code: 4 version name: 13.0\nDevice notification token: [^<]+\n"
                + ".* all\n.* android\n.* whitelabel-(9590177d-6548-4ee6-9593-97486e4b23d7)\n.* \\1-ui\n"));

        Uri hosts = Uri.parse("content://" + BuildConfig.APPLICATION_ID + ".files/etc/hosts");
        // /etc/hosts was never passed to allowFile, so the provider refuses it.
        assertThrows(FileNotFoundException.class, () -> app.getContentResolver().openInputStream(hosts));
        FirebaseTopicSubscriber.getInstance().unsubscribeFromTopics(app, List.of("all", "no topic!"));
        // "no topic!" fails the topic-name check. The expected log shows the
        // IllegalArgumentException logged with its stack trace after the valid topic's line, not
        // thrown out of unsubscribeFromTopics.
        assertTrue(Files.readString(Paths.get(Logger.getPathToLogFile(app))).matches("(?s).* unsubscribed from firebase topic: all\n"
                + ".* topic: no topic!\njava.lang.IllegalArgumentException: .*"));
    }
}
