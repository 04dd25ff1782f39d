/*
 * Declares Retrofit calls for stream sessions. Every method targets the one path "ep_22" and picks
 * its operation through a default "action" query value. Each call is a suspend function returning
 * Response, so callers must check the HTTP status and body themselves.
 */
package flix.gratis.data.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface StreamApi {
    
    /**
     * Only start, terminate_remote and list send an Authorization header; the other three rely on
     * their body or query alone.
     */
    @POST("ep_22")
    suspend fun startStream(
        @Header("Authorization") token: String,
        @Query("action") action: String = "start",
        @Body request: StartStreamRequest
    ): Response<StreamResponse>
    
    @POST("ep_22")
    suspend fun sendHeartbeat(
        @Query("action") action: String = "heartbeat",
        @Body request: HeartbeatRequest
    ): Response<HeartbeatResponse>
    
    @POST("ep_22")
    suspend fun stopStream(
        @Query("action") action: String = "stop",
        @Body request: StopStreamRequest
    ): Response<BaseResponse>
    
    /**
     * Status uses GET and identifies the session purely by the stream_token query value, with no
     * body.
     */
    @GET("ep_22")
    suspend fun checkStreamStatus(
        @Query("action") action: String = "status",
        @Query("stream_token") streamToken: String
    ): Response<StreamStatusResponse>
    
    @POST("ep_22")
    suspend fun terminateRemote(
        @Header("Authorization") token: String,
        @Query("action") action: String = "terminate_remote",
        @Body request: TerminateRemoteRequest
    ): Response<BaseResponse>
    
    @GET("ep_22")
    suspend fun listActiveStreams(
        @Header("Authorization") token: String,
        @Query("action") action: String = "list"
    ): Response<ActiveStreamsResponse>
}
