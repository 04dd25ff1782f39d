/*
 * Carries optional locale and location fields, all defaulting to null.
 */
package unnamed

internal class LocationInfo(
  val tags: Map<String, String>? = null,
  val language: String? = null,
  val timezoneId: String? = null,
  val country: String? = null,
  val latitude: Double? = null,
  val longitude: Double? = null,
) {
  /**
   * False only when all six fields are null, as in a no-argument instance.
   */
  val hasAtLeastOnePropertySet: Boolean
    get() =
      tags != null ||
        language != null ||
        timezoneId != null ||
        country != null ||
        latitude != null ||
        longitude != null
}
