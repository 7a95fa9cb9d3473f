/*
 * Converts between millisecond times, whole-second percentages and "m:ss" or "h:m:ss" text.
 */
package top.newmusic;

public class TimeUtils {

    /**
     * Takes a percentage of total in whole seconds: scaleValue(50, 125500) gives 62000.
     */
    public static int scaleValue(int percent, int total) {
        double scaledBy = percent / 100.0;
        total = (total / 1000);

        return (int)(scaledBy * total) * 1000;
    }

    /**
     * Truncates both values to whole seconds first: percentage(62500, 125500) gives 62/125 = 49.6,
     * truncated to 49. A total under one second makes the double division NaN or Infinity, which
     * intValue turns into 0 or Integer.MAX_VALUE.
     */
    public static int percentage(long part, long total) {
        Double p = 0.0;

        part = (int)(part / 1000);
        total = (int)(total / 1000);

        p = ((Long)part).doubleValue() / ((Long)total).doubleValue();

        p = p * 100;

        return p.intValue();
    }

    /**
     * Minutes are not zero-padded: 3725000 ms gives "1:2:05" and 65000 ms gives "1:05".
     */
    public static String formatDuration(long milliseconds) {
        int hours = (int)(milliseconds / 3600000);
        milliseconds = milliseconds % 3600000;
        int minutes = (int) milliseconds / 60000;
        milliseconds = milliseconds % 3600000;
        int seconds = (int)(milliseconds % 60000 / 1000);

        String timeString = "";

        if (hours > 0) timeString  += hours + ":";

        timeString += minutes + ":";

        timeString += seconds < 10 ? "0" + seconds : seconds;

        return timeString;
    }

}
