/*
 * Holds sports matches split into live, upcoming and finished lists.
 */
package flix.gratis.data.models

data class SportsData(
    val live: List<SportMatch>,
    val upcoming: List<SportMatch>,
    val finished: List<SportMatch>
)
