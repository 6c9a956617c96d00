/*
 * Wraps a ConfigValues; empty shares one default-constructed instance.
 */
package app.holder

class ConfigHolder(val config: ConfigValues) {

    companion object {
        val empty = ConfigHolder(ConfigValues())
    }
}
