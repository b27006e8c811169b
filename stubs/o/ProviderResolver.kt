// Stand-in for the stories SDK's id resolver (the SDK is not served): the ids of the items of a
// story-group type, in order, as JSON values for the analytics events.
package o

import com.fentavio.storyly.StoryGroupType
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

object ProviderResolver {
    fun resolve(type: StoryGroupType, items: List<StoryItem>): List<JsonElement> = items.map { JsonPrimitive(it.id) }
}
