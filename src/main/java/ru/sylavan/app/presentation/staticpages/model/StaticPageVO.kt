/*
 * Common sealed type for the static page view objects.
 */
package ru.sylavan.app.presentation.staticpages.model

sealed interface StaticPageVO
