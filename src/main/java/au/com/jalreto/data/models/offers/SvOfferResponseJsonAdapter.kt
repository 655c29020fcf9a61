/*
 * Converts an offers JSON object to an SvOfferResponse and back with Moshi. fromJson accepts keys
 * in any order, finds each one's index in options and hands its value to the matching per-type
 * adapter, recording in a bit mask which optional keys it read. If all four optional keys were
 * read, it calls the plain constructor. Otherwise it uses Kotlin's default-argument constructor,
 * looked up by reflection once and cached, so that unread properties take their declared defaults.
 */
package au.com.jalreto.data.models.offers

import au.com.jalreto.data.models.fuels.SvFuelPriceLock
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonConfig
import com.squareup.moshi.JsonAdapter as JsonFieldAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SvOfferResponseJsonAdapter(moshi: Moshi) : JsonFieldAdapter<SvOfferResponse>() {
   /**
    * Volatile so a cached constructor is seen by every thread; two threads may both look it up on
    * first use, and either result is stored.
    */
   @Volatile
   private var constructorRef: Constructor<SvOfferResponse>? = null

   /**
    * selectName returns the position in this list, so the order must match the 0 to 4 branches in
    * fromJson.
    */
   private val options: JsonReaderOptions = JsonReaderOptions.of(
      "categoryOffers", "fuelPriceLock", "loyaltyVisits", "rewardTabBadge", "fuelPriceLockCap"
   )

   private val categoryOffersAdapter: JsonFieldAdapter<CategoryOffers> =
      moshi.adapter(CategoryOffers::class.java, emptySet(), "categoryOffers")

   private val booleanAdapter: JsonFieldAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "rewardTabBadge")

   private val intAdapter: JsonFieldAdapter<Int> =
      moshi.adapter(Int::class.java, emptySet(), "loyaltyVisits")

   private val nullableSvFuelPriceLockAdapter: JsonFieldAdapter<SvFuelPriceLock> =
      moshi.adapter(SvFuelPriceLock::class.java, emptySet(), "fuelPriceLock")

   private val nullableSvFuelPriceLockCapAdapter: JsonFieldAdapter<SvFuelPriceLockCap> =
      moshi.adapter(SvFuelPriceLockCap::class.java, emptySet(), "fuelPriceLockCap")

   override fun fromJson(reader: JsonReader): SvOfferResponse {
      var loyaltyVisits: Int = 0
      var rewardTabBadge: Boolean = false
      reader.beginObject()
      // Each optional property that is read clears its bit; -31 means all optional properties were present.
      var mask = -1
      // Starts as null so that a missing key can be told apart from one that was read; the check
      // waits until the object has ended.
      var categoryOffers: CategoryOffers? = null
      var fuelPriceLock: SvFuelPriceLock? = null
      var fuelPriceLockCap: SvFuelPriceLockCap? = null

      while (reader.hasNext()) {
         when (reader.selectName(options)) {
            -1 -> {
               reader.skipName()
               reader.skipValue()
            }
            0 -> {
               // A JSON null here fails at once with unexpectedNull, whereas an absent key fails
               // later with missingProperty.
               categoryOffers = categoryOffersAdapter.fromJson(reader)
                  ?: throw JsonConfig.unexpectedNull("categoryOffers", "categoryOffers", reader)
            }
            1 -> {
               // An explicit JSON null still clears the bit and yields null, just as the default
               // would; a repeated key overwrites the earlier value.
               fuelPriceLock = nullableSvFuelPriceLockAdapter.fromJson(reader)
               mask = mask and (0x2).inv()
            }
            2 -> {
               loyaltyVisits = intAdapter.fromJson(reader)
                  ?: throw JsonConfig.unexpectedNull("loyaltyVisits", "loyaltyVisits", reader)
               mask = mask and (0x4).inv()
            }
            3 -> {
               rewardTabBadge = booleanAdapter.fromJson(reader)
                  ?: throw JsonConfig.unexpectedNull("rewardTabBadge", "rewardTabBadge", reader)
               mask = mask and (0x8).inv()
            }
            4 -> {
               fuelPriceLockCap = nullableSvFuelPriceLockCapAdapter.fromJson(reader)
               mask = mask and (0x10).inv()
            }
         }
      }

      reader.endObject()
      // Bit 0x1 is never cleared, so only the four optional bits can drop; a body with only
      // categoryOffers and loyaltyVisits leaves mask = -1 and not 0x4 = -5, which takes the else
      // branch.
      if (mask == -31) {
         return SvOfferResponse(
            categoryOffers ?: throw JsonConfig.missingProperty("categoryOffers", "categoryOffers", reader),
            fuelPriceLock,
            loyaltyVisits,
            rewardTabBadge,
            fuelPriceLockCap
         )
      } else {
         // The parameters are the five properties, then the Int mask and the marker, which is the
         // signature Kotlin gives its default-argument constructor.
         val localConstructor: Constructor<SvOfferResponse> = this.constructorRef
            ?: SvOfferResponse::class.java.getDeclaredConstructor(
               CategoryOffers::class.java,
               SvFuelPriceLock::class.java,
               Int::class.javaPrimitiveType,
               Boolean::class.javaPrimitiveType,
               SvFuelPriceLockCap::class.java,
               Int::class.javaPrimitiveType,
               JsonConfig.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

         // Set bits tell this constructor which arguments to replace with defaults; in the -5
         // example, fuelPriceLock, rewardTabBadge and fuelPriceLockCap become null, false and
         // null, while loyaltyVisits keeps the value read.
         return localConstructor.newInstance(
            categoryOffers ?: throw JsonConfig.missingProperty("categoryOffers", "categoryOffers", reader),
            fuelPriceLock,
            loyaltyVisits,
            rewardTabBadge,
            fuelPriceLockCap,
            mask,
            null
         )
      }
   }

   override fun toJson(writer: JsonWriter, value_: SvOfferResponse?) {
      if (value_ == null) {
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      } else {
         // Every key is written, the nullable ones included, in the same order as options.
         writer.beginObject()
         writer.name("categoryOffers")
         this.categoryOffersAdapter.toJson(writer, value_.categoryOffers)
         writer.name("fuelPriceLock")
         this.nullableSvFuelPriceLockAdapter.toJson(writer, value_.fuelPriceLock)
         writer.name("loyaltyVisits")
         this.intAdapter.toJson(writer, value_.loyaltyVisits)
         writer.name("rewardTabBadge")
         this.booleanAdapter.toJson(writer, value_.rewardTabBadge)
         writer.name("fuelPriceLockCap")
         this.nullableSvFuelPriceLockCapAdapter.toJson(writer, value_.fuelPriceLockCap)
         writer.endObject()
      }
   }

   override fun toString(): String {
      return "GeneratedJsonAdapter(SvOfferResponse)"
   }
}
