/*
 * Shows a custom toast inflated from toast_layout and styled with the app theme. The box gets a
 * solid theme color when config.themeGradientMode is "noshow" and a gradient between the
 * configured start and end colors otherwise. The text uses the app font and text color.
 */
package top.newmusic;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class ToastHelper {
    public static void show(Context context, String message, boolean isLong) {
        // Inflated with a null parent because the view is handed to a Toast, not attached to a
        // container.
        View toastView = LayoutInflater.from(context)
                .inflate(R.layout.toast_layout, null);
        LinearLayout toastBox = (LinearLayout) toastView.findViewById(R.id.ToastBox);
        // themeGradientMode must be non-null here, since equals is called on it.
        if (config.themeGradientMode.equals("noshow")) {
            toastBox.setBackgroundColor(config.themeColor);
        } else {
            config.setGradientBackground(toastBox, config.gradientColorStart, config.gradientColorEnd);
        }

        TextView toastText = (TextView) toastView.findViewById(R.id.toast_text);
        toastText.setText(message);
        toastText.setTextColor(config.textColor);
        toastText.setTypeface(config.appFont);
        toastText.setTextColor(config.textColor);

        Toast toast = new Toast(context);
        // Centered on screen and shifted 50 pixels on the y axis.
        toast.setGravity(Gravity.CENTER, 0, 50);
        // isLong chooses between the long and short toast durations.
        toast.setDuration(isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.setView(toastView);
        toast.show();
    }
}
