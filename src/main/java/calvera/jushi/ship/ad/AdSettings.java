/*
 * One boolean stored under "personalized" in the private preferences file "ad_settings", reached
 * through App's static context. It reads true when it was never set. apply writes it to disk
 * asynchronously.
 */
package calvera.jushi.ship.ad;

import android.content.Context;
import android.content.SharedPreferences;

import calvera.jushi.ship.App;

/**
 * Whether ads may be personalised, kept in the app's settings so it survives a restart.
 */
public class AdSettings {
    private static final String KEY_PERSONALIZED = "personalized";

    private static SharedPreferences preferences() {
        return App.getContext().getSharedPreferences("ad_settings", Context.MODE_PRIVATE);
    }

    public static boolean isPersonalized() {
        return preferences().getBoolean(KEY_PERSONALIZED, true);
    }

    public static void setPersonalized(boolean personalized) {
        preferences().edit().putBoolean(KEY_PERSONALIZED, personalized).apply();
    }
}
