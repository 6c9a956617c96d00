/*
 * Module subclass adding no members; forwards id and name to Module.
 */
package ru.sylavan.app.domain.model

class BraveNoModule(id: Int, name: String) : Module(id, name)
