/*
 * Draws a circle at the given offset whose radius is half of host.toPx(4f).
 */
package unnamed

internal val positionUpdate: (ScaleHost, PackedOffset, Color2) -> Unit = { host, offset, color ->
    host.drawCircle(
        color = color,
        radius = host.toPx(4f) / 2,
        center = offset,
    )
}
