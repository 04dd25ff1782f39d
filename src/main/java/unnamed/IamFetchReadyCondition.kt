/*
 * A ready condition bound to one key, reading read-your-write entries for that key from a context
 * map. It is met once a USER entry exists, and its data is the USER or SUBSCRIPTION entry with the
 * greatest token.
 */
package unnamed

import kotlin.collections.listOfNotNull

class IamFetchReadyCondition(
  private val key: String,
) : ReadyCondition {
  override val id: String
    get() = ID

  override fun getRywData(context: Map<String, Map<RywKey, RywEntry>>): RywEntry? {
    val entries = context[key] ?: return null
    // Tokens compare as strings, with null as empty, so "9" beats "10". With neither entry present
    // the result is null.
    return listOfNotNull(entries[IamFetchRywDataProvider.USER], entries[IamFetchRywDataProvider.SUBSCRIPTION])
      .maxByOrNull { it.rywToken ?: "" }
  }

  override fun isMet(context: Map<String, Map<RywKey, RywEntry>>): Boolean {
    val entries = context[key] ?: return false
    return entries[IamFetchRywDataProvider.USER] != null
  }

  companion object {
    const val ID: String = "IamFetchReadyCondition"
  }
}
