package com.norbelia.screen.usage.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.norbelia.screen.usage.R;

/**
 * Help screen that links to another usage app on F-Droid unless that app is installed.
 */
public class HelpActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);

        View selfPromotion = findViewById(R.id.self_promotion);
        TextView helpMessage = findViewById(R.id.help_message);

        PackageManager pm = getPackageManager();
        // getLaunchIntentForPackage returns null if the package is missing or has no launcher
        // entry. Either case shows the clickable link.
        if (pm.getLaunchIntentForPackage("org.example.usagedirect") != null) {
            helpMessage.setText(R.string.help_app_installed);
            // already installed: show the entry as plain, non-clickable text
            selfPromotion.setElevation(0);
            selfPromotion.setClickable(false);
        } else {
            // Opens the F-Droid page in whatever app handles the VIEW intent, usually a browser.
            selfPromotion.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://f-droid.org/packages/org.example.usagedirect"))));
        }
    }

}
