/*
 * Shows a title-less start-up screen with the premain layout and the app font on its logo, then
 * gives a CountdownThread three seconds and an intent for main and starts it.
 */
package top.newmusic;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.TextView;

public class nilutechActivity extends allactivity {

    public static Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before setContentView, because the framework rejects window feature
        // requests once content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.premain);
        TextView logoText = (TextView) findViewById(R.id.textlogomain);
        logoText.setTypeface(config.appFont);

        Intent intent = new Intent(config.appContext, main.class);
        CountdownThread countdown = new CountdownThread();
        countdown.setSeconds(3);
        countdown.setIntent(intent);
        countdown.start();
    }
}
