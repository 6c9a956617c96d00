/*
 * A Module that adds a list of buttons and passes id and name up.
 */
package ru.sylavan.app.domain.model

class ButtonsModule(
    id: Int,
    name: String,
    val buttons: List<ModuleButton>,
) : Module(
    id = id,
    name = name,
)
