/*
 * Declares one lookup returning a PlatformType. ModuleDefinition binds it as a single.
 */
package app.platform

interface ServiceResolver {

    fun getHandler(): PlatformType

}
