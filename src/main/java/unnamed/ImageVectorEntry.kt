package unnamed

/**
 * Guarda um ImageVector e seus flags de configuração.
 */
data class ImageVectorEntry(
    val imageVector: VectorImage,
    val configFlags: Int
)
