/*
 * Sets up a compose block named "properties" whose factory returns a fresh PropertyStore on each
 * call, with r passed into its config.
 */
package unnamed

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

open class PropertiesSource(r: SuspendStateMachine3) :
    ComposeBlock(ComposeBlockConfig(PropertiesSource.PropertiesFactory, "properties", r)) {
    object PropertiesFactory : Lambda<PropertyStore>(0), Function0<PropertyStore> {
        override operator fun invoke(): PropertyStore {
            return PropertyStore()
        }
    }
}
