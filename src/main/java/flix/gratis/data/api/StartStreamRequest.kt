package flix.gratis.data.api

// === Stream Models ===

data class StartStreamRequest(
    val content_type: String,
    val content_id: Int,
    val content_name: String = ""
)
