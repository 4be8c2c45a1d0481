package calvera.jushi.ship.adapter;

/**
 * The play screen's playlist: the same idiom rows as the home grid.
 */
public class CalveraAdapter extends TuiJianAdapter {
}
