package top.newmusic;

public class TimeUtils {

    /**
     * Takes a percentage of x in whole seconds: scaleValue(50, 125500) gives 62000.
     */
    public static int scaleValue(int by, int x) {
        double scaledBy = by / 100.0;
        x = (x / 1000);

        return (int)(scaledBy * x) * 1000;
    }

    /**
     * Compares whole seconds: percentage(30500, 120900) is 30/120, giving 25.
     */
    public static int percentage(long by, long x) {
        Double p = 0.0;

        by = (int)(by / 1000);
        x = (int)(x / 1000);

        p = ((Long)by).doubleValue() / ((Long)x).doubleValue();

        p = p * 100;

        return p.intValue();
    }

    /**
     * 3723000 ms gives "1:2:03"; minutes are not padded, and hours appear only when non-zero.
     */
    public static String formatDuration(long miliseconds) {
        int hours = (int)(miliseconds / 3600000);
        miliseconds = miliseconds % 3600000;
        int minutes = (int) miliseconds / 60000;
        miliseconds = miliseconds % 3600000;
        int seconds = (int)(miliseconds % 60000 / 1000);

        String timeString = "";

        if (hours > 0) timeString  += hours + ":";

        timeString += minutes + ":";

        timeString += seconds < 10 ? "0" + seconds : seconds;

        return timeString;
    }

}
