/*
 * Shared do-nothing lambda for callbacks that must be supplied but have no action.
 */
package productinfo

val EmptyUnitAction = {}
