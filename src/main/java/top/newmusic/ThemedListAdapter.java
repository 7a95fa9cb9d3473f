/*
 * Themed ArrayAdapter whose closed and drop-down rows take the app typeface, text color, size 20
 * and the theme background from config. The styling is reapplied on each call, so a convertView
 * reused from earlier picks up the current config values. Only getDropDownView attaches the
 * listshow animation. The constructor passes the resource and string array straight to
 * ArrayAdapter and keeps the Settings reference.
 */
package top.newmusic;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * Array adapter that styles its items with the app theme.
 */
class ThemedListAdapter extends ArrayAdapter {
    final Settings settings;

    ThemedListAdapter(Settings settings, Context context, int textViewResourceId, String[] objects) {
        super(context, textViewResourceId, objects);
        this.settings = settings;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View v = super.getDropDownView(position, convertView, parent);
        // The cast to TextView in both methods means the row layout must be a single TextView; any
        // other root view throws ClassCastException.
        v.setAnimation(AnimationUtils.loadAnimation(config.appContext, R.anim.listshow));
        ((TextView) v).setTypeface(config.appFont);
        ((TextView) v).setTextColor(config.textColor);
        ((TextView) v).setTextSize(20);
        // The size 20 set above is in scaled pixels. The mode "noshow" paints themeColor flat; any
        // other value paints a gradient between gradientColorStart and gradientColorEnd.
        if (config.themeGradientMode.equals("noshow")) {
            v.setBackgroundColor(config.themeColor);
        } else {
            config.setGradientBackground(v, config.gradientColorStart, config.gradientColorEnd);
        }
        return v;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = super.getView(position, convertView, parent);
        ((TextView) v).setTypeface(config.appFont);
        ((TextView) v).setTextColor(config.textColor);
        ((TextView) v).setTextSize(20);

        if (config.themeGradientMode.equals("noshow")) {

            v.setBackgroundColor(config.themeColor);
        } else {
            config.setGradientBackground(v, config.gradientColorStart, config.gradientColorEnd);
        }

        return v;
    }
}
