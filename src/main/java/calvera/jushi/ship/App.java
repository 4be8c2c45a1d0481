/*
 * Keeps the Application in a static field for helpers that have no context of their own, and
 * starts LitePal first; getContext returns null until onCreate has run.
 */
package calvera.jushi.ship;

import android.app.Application;
import android.content.Context;

import org.litepal.LitePal;

/**
 * Keeps the application context for the static helpers (assets, settings) and opens the database.
 */
public class App extends Application {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        LitePal.initialize(this);
    }
}
