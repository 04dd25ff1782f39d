package unnamed

/**
 * Builds a block that runs [block] against a receiver bound to [host]
 * and to the context of the scope it is launched in.
 */
internal fun hostedBlock(
    block: suspend (HostedScope) -> Unit,
    host: ScopeHost
): suspend (TaskScope) -> Unit = { scope ->
    block(HostedScope(host, scope.scopeContext()))
}
