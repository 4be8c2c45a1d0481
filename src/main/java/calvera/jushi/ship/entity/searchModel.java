/*
 * Extending LitePalSupport lets each instance be saved and found as a database row.
 */
package calvera.jushi.ship.entity;

import org.litepal.crud.LitePalSupport;

/**
 * One stored query of the dictionary's search history.
 */
public class searchModel extends LitePalSupport {
    public String searchstr;
}
