/*
 * BaseDetails subtype whose details are a raw JSONObject.
 */
package unnamed

import org.json.JSONObject

class JsonDetails(val details: JSONObject) : BaseDetails()
