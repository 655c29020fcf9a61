package unnamed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * The JSON adapter factory added last to the app's Moshi: Kotlin classes by reflection (moshi-kotlin),
 * for the models without a generated adapter, such as the uploaded logs; a generated adapter
 * (@JsonClass) still wins where there is one.
 */
class AdapterFactory(val id: Int) : JsonAdapter.Factory by KotlinJsonAdapterFactory()
