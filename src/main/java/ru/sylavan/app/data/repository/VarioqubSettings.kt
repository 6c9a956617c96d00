/*
 * Keys for Varioqub settings, each carrying its remote config key string.
 */
package ru.sylavan.app.data.repository

enum class VarioqubSettings(val key: String) {
    IS_AI_CATALOG_SEARCH_ALLOWED("is_ai_catalog_search_allowed")
}
