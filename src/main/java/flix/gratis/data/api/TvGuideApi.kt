package flix.gratis.data.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * TV Guide API - Adapter para endpoint ep_23
 */
interface TvGuideApi {
    
    /**
     * Obtiene la guía completa de TV
     */
    @GET("ep_23")
    suspend fun getGuide(
        @Query("action") action: String = "guide",
        @Query("category_id") categoryId: Int? = null,
        @Query("limit") limit: Int = 10
    ): Response<TvGuideResponse>
    
    /**
     * Obtiene los programas actuales y futuros de un canal
     */
    @GET("ep_23")
    suspend fun getChannelPrograms(
        @Query("action") action: String = "channel",
        @Query("id") channelId: Int,
        @Query("limit") limit: Int = 20
    ): Response<ChannelProgramsResponse>
    
    /**
     * Obtiene el schedule de un canal
     */
    @GET("ep_23")
    suspend fun getChannelSchedule(
        @Query("action") action: String = "schedule",
        @Query("id") channelId: Int
    ): Response<ChannelProgramsResponse>
    
    /**
     * Agrega un recordatorio para un programa
     */
    @POST("ep_23")
    suspend fun setReminder(
        @Header("Authorization") token: String,
        @Query("action") action: String = "reminder",
        @Body request: ReminderRequest
    ): Response<ReminderResponse>
    
    /**
     * Obtiene los recordatorios del usuario
     */
    @GET("ep_23")
    suspend fun getReminders(
        @Header("Authorization") token: String,
        @Query("action") action: String = "reminders"
    ): Response<RemindersListResponse>
}
