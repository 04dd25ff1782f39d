package unnamed

// Aguarda mudanças até que uma chegue depois do prazo mínimo (source + 40).
suspend fun PointerAwaitScope.pollUntilDeadline(source: PointerChange): PointerChange {
    val deadline = 40L + source.uptime
    configuration()
    var change: PointerChange
    // For example, source uptime 100 gives deadline 140: a change at 139 is skipped and one at 140
    // is returned.
    do {
        change = awaitDown()
    } while (change.uptime < deadline)
    return change
}
