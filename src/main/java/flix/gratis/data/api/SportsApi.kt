/*
 * Declares Retrofit calls for sports data, all on the same ep_24 path, with the operation chosen
 * by an action query parameter whose default names it. Read calls take fixture, league or season
 * identifiers, while the follow calls also send an Authorization header. Every method suspends, so
 * it must be called from a coroutine.
 */
package flix.gratis.data.api

import flix.gratis.data.models.ApiResponse
import flix.gratis.data.models.FollowMatchRequest
import flix.gratis.data.models.MatchEventsResponse
import flix.gratis.data.models.MatchLineupsResponse
import flix.gratis.data.models.MatchStatisticsResponse
import flix.gratis.data.models.MyFollowsResponse
import flix.gratis.data.models.SportStatusResponse
import flix.gratis.data.models.SportsResponse
import flix.gratis.data.models.StandingsResponse
import flix.gratis.data.models.UnfollowMatchRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface SportsApi {

    /**
     * Sends only the action parameter, with no identifiers.
     */
    @GET("ep_24")
    suspend fun checkStatus(
        @Query("action") action: String = "status"
    ): SportStatusResponse

    /**
     * Retrofit omits a null date from the URL, so the request becomes ep_24?action=matches with no
     * date parameter.
     */
    @GET("ep_24")
    suspend fun getMatches(
        @Query("action") action: String = "matches",
        @Query("date") date: String? = null
    ): SportsResponse

    /**
     * Events, lineups and statistics share this shape: the same action switch plus one required
     * fixture_id.
     */
    @GET("ep_24")
    suspend fun getEvents(
        @Query("action") action: String = "events",
        @Query("fixture_id") fixtureId: Int
    ): MatchEventsResponse

    @GET("ep_24")
    suspend fun getLineups(
        @Query("action") action: String = "lineups",
        @Query("fixture_id") fixtureId: Int
    ): MatchLineupsResponse

    @GET("ep_24")
    suspend fun getStatistics(
        @Query("action") action: String = "statistics",
        @Query("fixture_id") fixtureId: Int
    ): MatchStatisticsResponse

    /**
     * league_id is required, and a null season is dropped from the query.
     */
    @GET("ep_24")
    suspend fun getStandings(
        @Query("action") action: String = "standings",
        @Query("league_id") leagueId: Int,
        @Query("season") season: Int? = null
    ): StandingsResponse

    // === Match Follows ===

    @POST("ep_24")
    suspend fun followMatch(
        @Query("action") action: String = "follow",
        @Header("Authorization") authHeader: String,
        @Body request: FollowMatchRequest
    ): ApiResponse<Any>

    @POST("ep_24")
    suspend fun unfollowMatch(
        @Query("action") action: String = "unfollow",
        @Header("Authorization") authHeader: String,
        @Body request: UnfollowMatchRequest
    ): ApiResponse<Any>

    /**
     * Both the header and device_id are required; Retrofit sends the header value exactly as
     * given, so any scheme prefix must already be in it.
     */
    @GET("ep_24")
    suspend fun getMyFollows(
        @Query("action") action: String = "my_follows",
        @Header("Authorization") authHeader: String,
        @Query("device_id") deviceId: String
    ): MyFollowsResponse
}
