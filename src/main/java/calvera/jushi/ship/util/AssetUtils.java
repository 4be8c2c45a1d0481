/*
 * Reads bundled assets through App's static context, so App.onCreate must have run first;
 * readAsset only forwards to readText. The other two helpers are plain arithmetic on ints.
 */
package calvera.jushi.ship.util;

import calvera.jushi.ship.App;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

public class AssetUtils {
    /**
     * The whole asset as UTF-8 text; a missing asset gives null.
     */
    public static String readText(String name) {
        try (InputStream in = App.getContext().getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int count;
            // read returns -1 at the end of the stream, which ends the loop.
            while ((count = in.read(buffer)) > 0) {
                out.write(buffer, 0, count);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            // Any IOException, not only a missing asset, ends up as null, so callers must check
            // for it.
            e.printStackTrace();
            return null;
        }
    }

    public static String readAsset(String name) {
        return readText(name);
    }

    /**
     * Seconds as mm:ss, e.g. 83 gives 01:23.
     */
    public static String formatTime(int seconds) {
        // Minutes are not capped: 3600 gives 60:00. Negative input keeps its signs, so -83 gives
        // -1:-23.
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * a / b as a double; a zero divisor throws.
     */
    public static double divide(int a, int b) throws IllegalAccessException {
        if (b == 0) {
            // IllegalAccessException is a checked exception, so every caller has to catch or
            // declare it; divide(1, 4) returns 0.25.
            throw new IllegalAccessException("divisor is 0");
        }
        return (double) a / b;
    }
}
