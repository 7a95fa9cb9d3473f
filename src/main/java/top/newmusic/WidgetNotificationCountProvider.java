/*
 * App widget that shows a post count badge read from the default shared preferences and opens the
 * main activity when its icon is tapped. A repeating alarm broadcasts ACTION_APPWIDGET_UPDATE back
 * to this provider. Each onUpdate rebuilds the views and pushes them to every instance by
 * component name. The alarm and its PendingIntent live in static fields, which also serve as the
 * sign that an alarm is already set.
 */
package top.newmusic;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.RemoteViews;

import java.util.Calendar;

public class WidgetNotificationCountProvider extends AppWidgetProvider {
        public static int updateCount = 0;
        private static AlarmManager alarmManager = null;
        private static PendingIntent alarmIntent = null;


        RemoteViews views;
    private RemoteViews buildViews(Context context, int[] appWidgetIds)
    {

        views = new RemoteViews(context.getPackageName(), R.layout.widgetnotificationcount);
        views = new RemoteViews(context.getApplicationContext().getPackageName(), R.layout.widgetnotificationcount);

        String lastPostCount;
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(config.appContext);
        // "0" hides the badge; "null" shows ALL_POST_COUNT minus one with a plus sign, so 15 gives
        // "+14"; any other text is shown as stored.
        lastPostCount = sharedPref.getString("LAST_POST_COUNT", "0");
            if (lastPostCount.equals("0")) {
                views.setViewVisibility(R.id.txtpostcount, View.GONE);
            } else if (lastPostCount.equals("null")) {
                int allPostCount = sharedPref.getInt("ALL_POST_COUNT", 0);
                lastPostCount = "+" + String.valueOf(allPostCount - 1);
                views.setTextViewText(R.id.txtpostcount, lastPostCount);
                views.setViewVisibility(R.id.txtpostcount, View.VISIBLE);
            } else {
                views.setTextViewText(R.id.txtpostcount, lastPostCount);
                views.setViewVisibility(R.id.txtpostcount, View.VISIBLE);
            }

        Intent mainIntent = new Intent(context, main.class);
        // This uses request code 0 with no flags, and tapping the icon starts main.
        PendingIntent pendingMain = PendingIntent.getActivity(context, 0, mainIntent, 0);
        views.setOnClickPendingIntent(R.id.widgeticon, pendingMain);


        RemoteViews views1 = new RemoteViews(context.getPackageName(), R.layout.widgetnotificationcount);
        views1.setOnClickPendingIntent(R.id.widgeticon, pendingMain);

        return views;
    }

    private void scheduleUpdates(Context context) {

        // Scheduling runs only while the static alarmManager is null; after a process restart the
        // fields are null again, and the PendingIntent, which matches on target and action,
        // replaces the earlier alarm.
        if (alarmManager == null) {

            alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

            Intent updateIntent = new Intent(context, WidgetNotificationCountProvider.class);
            updateIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            updateIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{1});
            alarmIntent = PendingIntent.getBroadcast(context, 0, updateIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);

            // The first broadcast is due at once and a 1000 ms repeat is requested, with a wakeup
            // alarm.
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, Calendar
                    .getInstance().getTimeInMillis(), 1000, alarmIntent);
        }
    }


    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        // Cancel and clear both fields, then schedule again for the widgets still placed; after the
        // last one, onDisabled cancels it.
        if (alarmManager != null) {
            alarmManager.cancel(alarmIntent);
        }
        alarmManager = null;
        alarmIntent = null;
        scheduleUpdates(context);
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        // Clearing the fields lets a later onEnabled schedule a fresh alarm.
        if (alarmManager != null) {
            alarmManager.cancel(alarmIntent);
        }
        alarmManager = null;
        alarmIntent = null;
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        // The first instance placed starts the alarm.
        scheduleUpdates(context);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        scheduleUpdates(context);
        // Updating by ComponentName reaches every instance, so the ids passed in are not used for
        // the push.
        appWidgetManager.updateAppWidget(new ComponentName(context, WidgetNotificationCountProvider.class), buildViews(context, appWidgetIds));
    }

}
