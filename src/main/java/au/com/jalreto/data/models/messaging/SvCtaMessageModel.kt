/*
 * Holds one message: source, code, level, display mode, title, text, optional image and store
 * name, call-to-action buttons and behaviour flags, each read from the JSON key given in its @Json
 * name. Every property has a default, so a JSON object with keys missing still builds. A missing
 * code becomes GenericError, and a missing mode becomes Alert.
 */
package au.com.jalreto.data.models.messaging

import androidx.annotation.Keep
import au.com.jalreto.enums.BehaviourType
import au.com.jalreto.enums.CtaAction
import au.com.jalreto.enums.MessageMode
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SvCtaMessageModel(
    @Json(name = "source")
    val source: String = "",
    @Json(name = "code")
    val code: String = "GenericError",
    @Json(name = "level")
    val level: String = "",
    @Json(name = "mode")
    val mode: MessageMode = MessageMode.Alert,
    @Json(name = "title")
    val title: String = "",
    @Json(name = "text")
    val text: String = "",
    @Json(name = "image")
    val image: String? = "",
    @Json(name = "cta")
    val svCtaList: List<SvCta> = listOf(),
    @Json(name = "behaviours")
    val behaviourList: List<BehaviourType> = listOf(),
    @Json(name = "storeName")
    val storeName: String? = null,
) {
    /**
     * One button. A missing order becomes 0, a missing label becomes an empty string, and a
     * missing action becomes Dismiss.
     */
    @JsonClass(generateAdapter = true)
    data class SvCta(
        @Json(name = "order")
        val order: Int = 0,
        @Json(name = "label")
        val label: String = "",
        @Json(name = "action")
        val action: CtaAction = CtaAction.Dismiss

    )
}
