/*
 * Starts a text input session for an attached node through its owner view, refusing when an
 * interceptor is provided through composition locals; the session suspends and never returns
 * normally.
 */
package unnamed

@JvmField
val LocalTextInputInterceptor: StaticLocal = StaticLocal { null }

suspend fun establishTextInputSession(inputNode: TextInputNode, block: suspend (Any?) -> Any?): Nothing {
    // Detached nodes fail this check with IllegalStateException before any owner lookup.
    check(inputNode.node.isAttached) { "establishTextInputSession called from an unattached node" }
    val owner = NodeUtils.requireOwner(inputNode)
    val locals = NodeUtils.requireLayoutNode(inputNode).compositionLocals as LocalValueMap
    if (LocalMapUtils.lookup(locals, LocalTextInputInterceptor) != null) {
        ThrowHelpers.throwUnsupported()
    } else {
        runTextInputSession(owner, block)
    }
}

suspend fun runTextInputSession(owner: NodeOwner, block: suspend (Any?) -> Any?): Nothing =
    (owner as ComposeHostView).textInputSession(block)
