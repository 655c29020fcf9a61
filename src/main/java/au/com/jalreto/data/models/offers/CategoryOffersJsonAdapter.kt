/*
 * Converts CategoryOffers to and from a JSON object through one shared list adapter. Reading keeps
 * the last value seen for each key, skips unknown keys and rejects explicit nulls, while absent
 * keys become empty lists. Writing always emits all five keys in a fixed order.
 */
package au.com.jalreto.data.models.offers

import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonConfig
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CategoryOffersJsonAdapter(moshi: Moshi) : JsonAdapter<CategoryOffers>() {

    /**
     * Name order sets the indexes that fromJson matches, base being 0 and bonus 4, so reordering
     * these names shifts every branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "base", "promotion", "loyalty", "ready", "bonus"
    )

    /**
     * All five properties share the type List<SvOffers>, so this single adapter serves each of
     * them.
     */
    private val listOfSvOffersAdapter: JsonAdapter<List<SvOffers>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SvOffers::class.java), emptySet(), "offers")

    override fun fromJson(reader: JsonReader): CategoryOffers {
        // Null here means the key has not appeared yet, unlike an empty list read from the JSON.
        var offers: List<SvOffers>? = null
        var promotions: List<SvOffers>? = null
        var loyalty: List<SvOffers>? = null
        var readyToRedeemRewards: List<SvOffers>? = null
        var bonus: List<SvOffers>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options or -1 for an unknown key; an explicit
            // null value throws, so "ready": null reports readyToRedeemRewards with its key.
            when (reader.selectName(options)) {
                0 -> offers = listOfSvOffersAdapter.fromJson(reader) ?: throw JsonConfig.unexpectedNull("offers", "base", reader)
                1 -> promotions = listOfSvOffersAdapter.fromJson(reader) ?: throw JsonConfig.unexpectedNull("promotions", "promotion", reader)
                2 -> loyalty = listOfSvOffersAdapter.fromJson(reader) ?: throw JsonConfig.unexpectedNull("loyalty", "loyalty", reader)
                3 -> readyToRedeemRewards = listOfSvOffersAdapter.fromJson(reader) ?: throw JsonConfig.unexpectedNull("readyToRedeemRewards", "ready", reader)
                4 -> bonus = listOfSvOffersAdapter.fromJson(reader) ?: throw JsonConfig.unexpectedNull("bonus", "bonus", reader)
                -1 -> {
                    // Skipping both the name and its value keeps the reader positioned on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Absent keys become empty lists, so {"bonus": []} yields five empty lists.
        return CategoryOffers(
            offers ?: emptyList(),
            promotions ?: emptyList(),
            loyalty ?: emptyList(),
            readyToRedeemRewards ?: emptyList(),
            bonus ?: emptyList()
        )
    }

    override fun toJson(writer: JsonWriter, value_: CategoryOffers?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("base")
            listOfSvOffersAdapter.toJson(writer, value_.offers)
            writer.name("promotion")
            listOfSvOffersAdapter.toJson(writer, value_.promotions)
            writer.name("loyalty")
            listOfSvOffersAdapter.toJson(writer, value_.loyalty)
            writer.name("ready")
            listOfSvOffersAdapter.toJson(writer, value_.readyToRedeemRewards)
            writer.name("bonus")
            listOfSvOffersAdapter.toJson(writer, value_.bonus)
            writer.endObject()
        }
    }

    override fun toString() = "GeneratedJsonAdapter(CategoryOffers)"

}
