/*
 * Array helpers for a trie map whose node buffers store keys and values in alternating slots; each
 * edit copies into a new array and leaves the input buffer unchanged.
 */
package persistentmap

import graphics.GraphicsFrameLambda
import ru.sylavan.app.presentation.main.shoppinglist.cart.ds.CartAdvertisingEridLambda

object ArrayOps {

    fun newNode(value: Long, shift: Float) = CartAdvertisingEridLambda(shift, GraphicsFrameLambda(value))

    /**
     * Example: buffer [k0,v0,k1,v1] with index 2 gives [k0,v0,key,value,k1,v1].
     */
    fun insertEntry(key: Any?, value: Any?, buffer: Array<Any?>, index: Int): Array<Any?> {
        val newBuffer = arrayOfNulls<Any?>(buffer.size + 2)
        buffer.copyInto(newBuffer, destinationOffset = 0, 0, index)
        buffer.copyInto(newBuffer, destinationOffset = index + 2, index, buffer.size)
        newBuffer[index] = key
        newBuffer[index + 1] = value
        return newBuffer
    }

    fun removeEntry(index: Int, buffer: Array<Any?>): Array<Any?> {
        val newBuffer = arrayOfNulls<Any?>(buffer.size - 2)
        buffer.copyInto(newBuffer, destinationOffset = 0, 0, index)
        buffer.copyInto(newBuffer, destinationOffset = index, index + 2, buffer.size)
        return newBuffer
    }

    /**
     * Takes five bits per level: key 96 at shift 5 gives (96 shr 5) and 31 = 3.
     */
    fun indexAt(key: Int, shift: Int): Int = (key shr shift) and 0b11111
}
