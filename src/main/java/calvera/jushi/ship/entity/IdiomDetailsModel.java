/*
 * Gson fills it in getDetails from a whole idiom.json element and keeps only meaning and
 * provenance.
 */
package calvera.jushi.ship.entity;

public class IdiomDetailsModel {
    private String meaning;
    private String provenance;

    public String getMeaning() {
        return meaning;
    }

    public String getProvenance() {
        return provenance;
    }
}
