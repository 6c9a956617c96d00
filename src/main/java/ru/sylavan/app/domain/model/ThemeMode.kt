/*
 * Three theme choices, each paired with its lowercase name string.
 */
package ru.sylavan.app.domain.model

enum class ThemeMode(val themeName: String) {
    SYSTEM("system"),
    DARK("dark"),
    LIGHT("light")
}
