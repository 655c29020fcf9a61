package unnamed

import android.graphics.Rect
import au.com.jalreto.data.models.logs.SvLogLevel
import au.com.jalreto.domain.models.mco.McoBarcodeScan
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReadableMap

/**
 * Turns a message of the React Native checkout into the app's event. A message with a promise asks
 * for the signed request headers of a call (method, path, query). The others name their event
 * under "event": "log" (logLevel, logAction, body), "analytics" (eventName, parameters) and
 * "cartUpdated" (cartId, itemsQty, cartTotal); the mobile checkout's session messages are "start"
 * (the session's sessionId) and "scan" (the item it added for a scanned barcode: barcode, count,
 * quantity); any other event is an action of the checkout, named by the event, with its
 * "actionType".
 */
fun createReactMessage(payload: ReadableMap, promise: Promise?): LogEvent {
    if (promise != null) {
        val query = payload.getMap("query")?.toHashMap()?.mapValues { it.value.toString() }.orEmpty()
        return GetHeader(promise, payload.getString("method").orEmpty(), payload.getString("path").orEmpty(), query)
    }
    val event = payload.getString("event").orEmpty()
    return when (event) {
        "log" -> SendLog(
            SvLogLevel.from(payload.getString("logLevel").orEmpty()),
            payload.getString("logAction").orEmpty(),
            payload.getString("body").orEmpty()
        )
        "analytics" -> UseCaseParams(
            UseCaseParams.ReactAction(
                payload.getString("eventName").orEmpty(),
                payload.getMap("parameters")?.toHashMap()?.mapValues { it.value ?: "" }
            )
        )
        "cartUpdated" -> CartUpdated(
            payload.getString("cartId").orEmpty(),
            if (payload.hasKey("itemsQty")) payload.getInt("itemsQty") else 0,
            if (payload.hasKey("cartTotal")) payload.getInt("cartTotal") else 0
        )
        "start" -> ReactCheckoutEvent(Start, payload.getString("sessionId").orEmpty())
        "scan" -> {
            val barcode = payload.getString("barcode").orEmpty()
            ReactCheckoutEvent(
                Scan(McoBarcodeScan(barcode, Rect(), System.currentTimeMillis())),
                ReactScannedItem(barcode, payload.getInt("count"), payload.getInt("quantity"))
            )
        }
        else -> GetActionComp(event, payload.getString("actionType").orEmpty())
    }
}
