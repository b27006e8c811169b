/*
 * Gson type token that describes a List of GameConfig for generic deserialization.
 */
package o;

import com.app.dream11.model.GameConfig;

import java.util.List;
import com.google.gson.reflect.TypeToken;

class GameConfigListType extends TypeToken<List<GameConfig>> {
}
