package ru.sylavan.app.domain.model

/**
 * This class represents a raw socket server event.
 *
 * @property payload This argument defines incoming data.
 */
class RawSocketServerEvent(val payload: Array<Any>) {

    /**
     * Returns first item of the payload.
     */
    val first: Any
        get() = payload.first()

    /** Returns true if array is empty. */
    val isEmpty: Boolean
        get() = payload.isEmpty()
}
