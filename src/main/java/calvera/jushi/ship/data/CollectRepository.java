/*
 * Collected entries are every TuiJianEntity row LitePal holds. The dictionary methods read and
 * parse idiom.json anew on every call, with nothing cached. searchIdioms maps each element to
 * IdiomModel and keeps matching titles in asset order. getDetails returns the first element whose
 * idiomId matches, mapped to IdiomDetailsModel.
 */
package calvera.jushi.ship.data;

import calvera.jushi.ship.entity.IdiomDetailsModel;
import calvera.jushi.ship.entity.IdiomModel;
import calvera.jushi.ship.entity.TuiJianEntity;
import calvera.jushi.ship.util.AssetUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

/**
 * The collected idioms stored on the device, and the dictionary of the bundled asset idiom.json.
 */
public class CollectRepository {
    private static final Gson gson = new Gson();

    public static List<TuiJianEntity> getCollectList() {
        return LitePal.findAll(TuiJianEntity.class);
    }

    public static List<IdiomModel> searchIdioms(String text) {
        List<IdiomModel> result = new ArrayList<>();
        for (JsonElement idiom : idioms()) {
            IdiomModel model = gson.fromJson(idiom, IdiomModel.class);
            // A substring test: "一" matches "一鼓作气" and "一心一意"; an empty text matches every title.
            if (model.getTitle().contains(text)) {
                result.add(model);
            }
        }
        return result;
    }

    public static IdiomDetailsModel getDetails(int idiomId) {
        for (JsonElement idiom : idioms()) {
            // Each element must be an object with a numeric idiomId; when no element matches, the
            // loop ends and null is returned.
            if (idiom.getAsJsonObject().get("idiomId").getAsInt() == idiomId) {
                return gson.fromJson(idiom, IdiomDetailsModel.class);
            }
        }
        return null;
    }

    private static JsonArray idioms() {
        return JsonParser.parseString(AssetUtils.readText("idiom.json")).getAsJsonArray();
    }
}
