/*
 * Editor screen that takes an optional "postid" extra and styles itself from config. It sets a
 * white or black editor area, a plain or gradient action bar, and a white or black options icon
 * whose tap goes to UploadMediaToggleListener. postId is static, so it outlives this activity
 * instance until the back press clears it.
 */
package top.newmusic;

import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class UploadMedia extends allactivity {
    static String postId;

    String draftText = null;
    Boolean enabled = false;

    @Override
    public void onBackPressed() {
        // Clearing postId before finishing keeps a later open without the extra from seeing this
        // post's id.
        postId = "";
        finish();
        config.currentActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.uploadmedia);
        // Both page values are reset on every open.
        config.pagePostId = null;
        config.pageTitle = null;

        Bundle extras = getIntent().getExtras();
        // Without the "postid" extra, postId keeps whatever value it held before.
        if (extras != null) {
            if (extras.containsKey("postid")) {
                postId = extras.getString("postid").toString();
            }
        }

        LinearLayout linearLayoutEditor = (LinearLayout) findViewById(R.id.Editor);
        // A nightStudyValue of 0 gives the white editor background; any other value gives black.
        if (config.nightStudyValue == 0) {
            linearLayoutEditor.setBackgroundColor(config.whiteColor);
        }
        else {
            linearLayoutEditor.setBackgroundColor(config.blackColor);
        }

        LinearLayout linearLayoutActionBarEditor = (LinearLayout) findViewById(R.id.actiopnBarEditor);
        // "noshow" gives a flat themeColor bar; any other value gives a gradient from
        // gradientColorStart to gradientColorEnd.
        if (config.themeGradientMode.equals("noshow")) {
            linearLayoutActionBarEditor.setBackgroundColor(config.themeColor);
        }
        else {
            config.setGradientBackground(linearLayoutActionBarEditor, config.gradientColorStart, config.gradientColorEnd);
        }


        LinearLayout linearLayoutProgressEditor = (LinearLayout) findViewById(R.id.progressLayoutEditor);
        CircularProgress progressEditor = (CircularProgress) findViewById(R.id.progressLoadingEditor);


        ImageView btnOptionsEditor = (ImageView) findViewById(R.id.btnOptionsEditor);
        // Only "white" picks the menu drawable; any other value picks menublack.
        if (config.iconBlackWhite.equals("white")) {
            btnOptionsEditor.setImageResource(R.drawable.menu);
        }
        else {
            btnOptionsEditor.setImageResource(R.drawable.menublack);
        }
        btnOptionsEditor.setOnClickListener(new UploadMediaToggleListener(this));

    }

}
