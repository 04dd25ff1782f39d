/*
 * Pairs a mutable JSON array with a mutable JSON object.
 */
package unnamed

import org.json.JSONArray
import org.json.JSONObject

data class NotificationIntentExtras(
    var dataArray: JSONArray,
    var jsonData: JSONObject)
