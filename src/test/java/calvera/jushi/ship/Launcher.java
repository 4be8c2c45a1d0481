/*
 * Starts the main screen and prints the texts that texts() gathers from the window's view tree,
 * one per line; it asserts nothing.
 */
package calvera.jushi.ship;

import org.junit.Test;

/**
 * Starts the app as the launcher does and prints what the screen shows.
 */
public class Launcher extends AppTest {

    @Test
    public void start() {
        MainActivity activity = startMain();
        System.out.println("== the screen shows:");
        texts(activity.getWindow().getDecorView()).forEach(System.out::println);
    }
}
