/*
 * Holds one process-wide, mutable ActionProvider that stays null until something assigns it.
 */
package app.config

import actions.ActionProvider

object AppConfig {
    var provider: ActionProvider? = null
}
