package top.newmusic;

import android.graphics.Bitmap;

/**
 * Blurs a copy of a bitmap in plain Java: the copy is scaled by scale, then box-blurred twice in
 * each direction with the given radius, which comes close to a Gaussian blur.
 */
final class BlurUtils {
    private BlurUtils() {
    }

    static Bitmap blur(Bitmap source, float scale, int radius) {
        int w = Math.max(1, Math.round(source.getWidth() * scale));
        int h = Math.max(1, Math.round(source.getHeight() * scale));
        Bitmap bitmap = Bitmap.createScaledBitmap(source, w, h, true).copy(Bitmap.Config.ARGB_8888, true);
        int[] pixels = new int[w * h];
        int[] turned = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int pass = 0; pass < 2 && radius > 0; pass++) {
            blurRows(pixels, turned, w, h, radius);
            blurRows(turned, pixels, h, w, radius);
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * Averages each pixel of every row of in (w by h) with its r neighbours on each side, edges
     * repeated, and writes the result turned into out (h by w), so a second call blurs the columns.
     */
    private static void blurRows(int[] in, int[] out, int w, int h, int r) {
        int div = 2 * r + 1;
        int[] sum = new int[4];
        for (int y = 0; y < h; y++) {
            int row = y * w;
            java.util.Arrays.fill(sum, 0);
            for (int i = -r; i <= r; i++) {
                add(sum, in[row + Math.max(0, Math.min(w - 1, i))], 1);
            }
            for (int x = 0; x < w; x++) {
                out[x * h + y] = (sum[0] / div) << 24 | (sum[1] / div) << 16 | (sum[2] / div) << 8 | sum[3] / div;
                add(sum, in[row + Math.min(w - 1, x + r + 1)], 1);
                add(sum, in[row + Math.max(0, x - r)], -1);
            }
        }
    }

    private static void add(int[] sum, int color, int sign) {
        sum[0] += sign * (color >>> 24);
        sum[1] += sign * ((color >> 16) & 0xFF);
        sum[2] += sign * ((color >> 8) & 0xFF);
        sum[3] += sign * (color & 0xFF);
    }
}
