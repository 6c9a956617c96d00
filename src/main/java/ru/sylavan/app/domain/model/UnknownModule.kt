package ru.sylavan.app.domain.model

/**
 * Placeholder module with id -1 and an empty name.
 */
class UnknownModule: Module(
    id = -1,
    name = ""
)
