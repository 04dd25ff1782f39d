/*
 * Holds a page id and a page index as nullable strings, read from a JSONObject and written back
 * out as a new JSONObject.
 */
package unnamed

import org.json.JSONException
import org.json.JSONObject

open class PageInfo {
    private var pageId: String? = null
    private var pageIndex: String? = null

    constructor(json: JSONObject) {
        // With a null fallback, a missing key leaves the field null.
        pageId = json.optString("pageId", null as String?)
        pageIndex = json.optString("pageIndex", null as String?)
    }

    fun getPageId(): String? = pageId

    fun getPageIndex(): String? = pageIndex

    fun setPageId(pageId: String?) {
        this.pageId = pageId
    }

    fun setPageIndex(pageIndex: String?) {
        this.pageIndex = pageIndex
    }

    fun toJSONObject(): JSONObject {
        val json = JSONObject()

        // In org.json, put with a null value removes the key, so null fields are left out of the
        // output.
        try {
            json.put("pageId", pageId);
            json.put("pageIndex", pageIndex);
        } catch (e: JSONException) {
            e.printStackTrace();
        }

        return json
    }

    companion object {
        /**
         * These constants spell the same keys that the methods above use as literals.
         */
        const val PAGE_ID = "pageId"
        const val PAGE_INDEX = "pageIndex"
    }
}
