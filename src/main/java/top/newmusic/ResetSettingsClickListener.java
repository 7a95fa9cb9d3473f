package top.newmusic;

import android.view.View;

/**
 * Listener that shows the reset dialog, flagged when the stored state is non-zero.
 */
class ResetSettingsClickListener implements View.OnClickListener {
    final Settings settings;
    
    ResetSettingsClickListener(Settings settings) {
        this.settings = settings;
    }
    
    /**
     * A nightStudyValue of 0 opens the reset dialog with false. Any other value opens it with
     * true.
     */
    @Override
    public void onClick(View v) {
        if (config.nightStudyValue == 0) {
            settings.showResetDialog(false);
            return;
        }
        settings.showResetDialog(true);
    }
}
