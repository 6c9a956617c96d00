/*
 * Declares an empty marker interface, the type NavigationItem requires for its route.
 */
package search.ui

interface NavRoute
