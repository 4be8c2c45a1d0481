/*
 * Also the row type of CollectRepository's LitePal query, so renaming a field changes that mapping
 * as well.
 */
package calvera.jushi.ship.entity;

/**
 * One idiom of the bundled lists, with its audio; the field names are those of the JSON assets.
 */
public class TuiJianEntity {
    public String CalveRa;
    public String PinYin;
    public String DianGu;
    public String AudioFile;
}
