package unnamed

import android.content.Context
import android.content.SharedPreferences
import flix.gratis.data.api.SportsApi
import flix.gratis.data.models.SportMatch

/**
 * The matches this device follows for alerts (ep_24): kept on the server and, as a set of match
 * ids, in local preferences, which stand in when the server can't be asked.
 */
class FollowedMatchesRepository(
    val sportsApi: SportsApi,
    val authRepository: AuthRepository,
    val context: Context
) {
    val store: AuthRepository
        get() = authRepository
    val apiService: SportsApi
        get() = sportsApi
    val prefs: SharedPreferences = context.getSharedPreferences("telamax_prefs", Context.MODE_PRIVATE)
    val prefsKey = "followed_matches"

    fun getFollowedMatchIds(): Set<String> = prefs.getStringSet(prefsKey, null)?.toSet() ?: emptySet()

    fun storeFollowedId(matchId: String) {
        prefs.edit().putStringSet(prefsKey, getFollowedMatchIds() + matchId).apply()
    }

    /** The followed ids from the server (my_follows), which replace the local set. */
    suspend fun clearFollowedMatches(): Result<Set<String>> = FetchMyFollows(this)()

    suspend fun followMatch(match: SportMatch, alertGoals: Boolean, alertCards: Boolean, alertKickoff: Boolean): Result<Unit> =
        FollowMatchAction(this, match, alertGoals, alertCards, alertKickoff)()

    suspend fun unfollowMatch(matchId: String): Result<Unit> = UnfollowMatchAction(this, matchId).run()
}
