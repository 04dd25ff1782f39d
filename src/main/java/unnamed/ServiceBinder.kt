/*
 * Base for binders: subclasses produce an instance from a ServiceContainer in resolve, while
 * provides records service classes in a set, ignoring duplicates, and returns the binder for
 * chaining.
 */
package unnamed

import java.lang.reflect.InvocationTargetException

abstract class ServiceBinder {
    @Throws(IllegalAccessException::class, InstantiationException::class, InvocationTargetException::class)
    abstract fun resolve(request: ServiceContainer): Any?

    inline fun <reified TService> provides(): ServiceBinder = this.provides(TService::class.java)

    fun <TService> provides(service: Class<TService>): ServiceBinder {
        services.add(service)
        return this
    }

    val services = mutableSetOf<Class<*>>()
}
