package flix.gratis.data.api

// ===== HEARTBEAT =====

data class HeartbeatResponse(
    val success: Boolean,
    val error: String? = null,
    val terminated: Boolean = false,
    val message: String? = null,
    val data: HeartbeatData? = null
)
