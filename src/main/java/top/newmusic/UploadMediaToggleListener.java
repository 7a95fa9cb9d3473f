/*
 * On click, sets the owner UploadMedia's enabled flag to false when config.nightStudyValue is 0,
 * and to true for any other value.
 */
package top.newmusic;

import android.view.View;

class UploadMediaToggleListener implements View.OnClickListener {
    final UploadMedia owner;

    UploadMediaToggleListener(UploadMedia uploadMedia) {
        this.owner = uploadMedia;
    }

    @Override
    public void onClick(View view) {
        if (config.nightStudyValue == 0) {
            this.owner.enabled = false;
        } else {
            this.owner.enabled = true;
        }
    }
}
