/*
 * On creation, turns on file logging and topic subscription, then shows one button whose click
 * emails the logs and diagnostic info.
 */
package valmeMex.valmeMex;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import valmeMex.valmeMex.helpers.DiagnosticsHelper;
import valmeMex.valmeMex.helpers.Logger;
import valmeMex.valmeMex.notifications.FirebaseTopicSubscriber;

public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs first so that log calls made during the subscription below also reach the file.
        Logger.init(this);
        FirebaseTopicSubscriber.getInstance().subscribeToDefaultTopics(this);
        Button button = new Button(this);
        button.setText("Send diagnostics");
        button.setOnClickListener(view -> DiagnosticsHelper.sendEmailWithLogsAndDiagnosticInfo(this));
        setContentView(button);
    }
}
