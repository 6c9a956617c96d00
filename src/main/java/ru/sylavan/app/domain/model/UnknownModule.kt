package ru.sylavan.app.domain.model

/**
 * Placeholder module with id -1, an empty title and no actions.
 */
class UnknownModule: Module(
    id = -1,
    title = "",
    actions = null
)
