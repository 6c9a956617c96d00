/*
 * Lists UI element kinds, each with the short prefix written into referrer analytics params.
 */
package ru.sylavan.app.domain.analytics.screenreferrer

enum class ElementType(val prefix: String) {
    BUTTON("btn"),
    LIST("lst"),
    IMAGE("img"),
    TEXT("txt"),
    SWITCH("swtch"),
    SLIDER("sldr"),
    PICKER("pckr"),
    CHOICE("chc"),
    TREE("tree")
}
