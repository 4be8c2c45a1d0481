/*
 * Gson fills instances from idiom.json elements by field name, and Parcelable lets one travel as
 * an intent extra. writeToParcel and createFromParcel must keep the same order: idiomId, title,
 * pinyin, pronounce. A field added to one side has to be added to the other in the same position,
 * or later fields are read from the wrong slots.
 */
package calvera.jushi.ship.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An idiom of the dictionary; it travels to IdiomDetailsActivity as a Parcelable.
 */
public class IdiomModel implements Parcelable {
    private int idiomId;
    private String title;
    private String pinyin;
    private String pronounce;

    /**
     * Reads back exactly in the order writeToParcel wrote. A null pronounce survives as null, so
     * getPronounce's fallback to pinyin still works after parcelling.
     */
    public static final Creator<IdiomModel> CREATOR = new Creator<IdiomModel>() {
        @Override
        public IdiomModel createFromParcel(Parcel in) {
            IdiomModel model = new IdiomModel();
            model.idiomId = in.readInt();
            model.title = in.readString();
            model.pinyin = in.readString();
            model.pronounce = in.readString();
            return model;
        }

        @Override
        public IdiomModel[] newArray(int size) {
            return new IdiomModel[size];
        }
    };

    public int getIdiomId() {
        return idiomId;
    }

    public String getTitle() {
        return title;
    }

    public String getPinyin() {
        return pinyin;
    }

    /**
     * The pronunciation is the pinyin unless the data gives another.
     */
    public String getPronounce() {
        return pronounce != null ? pronounce : pinyin;
    }

    @Override
    public int describeContents() {
        // 0 because the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(idiomId);
        dest.writeString(title);
        dest.writeString(pinyin);
        dest.writeString(pronounce);
    }
}
