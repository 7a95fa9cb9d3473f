/*
 * Fits the leading words of a line into a pixel width and returns the fitted text with the width
 * left over.
 */
package top.newmusic;

import android.graphics.Paint;

public class TextWrapper {
    static final Paint measurePaint = new Paint();

    public static Object[] wrapLine(String line, Paint paint, float spaceWidth, float maxWidth) {

        String currentLine = "";

        float currentLeft = maxWidth;

        String[] words = line.split("\\s");

        int N = words.length;

        int i;

        for (i = 0; i < N; ++i) {
            String currentWord = words[i];

            float wordLength = paint.measureText(currentWord);
            currentLeft -= wordLength;

            // A word fits only if room remains strictly after it, and the following space is then
            // charged as well.
            if (currentLeft > 0) {
                currentLine += (currentWord + " ");
                currentLeft -= spaceWidth;

            } else {
                // Adds back this word; the space after the previous one stays in the line.
                return new Object[]{ currentLine, currentLeft + wordLength };
            }
        }

        // If every word fitted, the whole line is returned when it measures within maxWidth, with
        // Float.MIN_VALUE as the remaining width: with maxWidth 100, words of 40 and 50 and a
        // space of 5, the line measures 95 and is returned whole.
        if (paint.measureText(line) <= maxWidth) {

            return new Object[]{ line, Float.MIN_VALUE };

        } else {

            return new Object[]{ currentLine, currentLeft };
        }
    }
}
