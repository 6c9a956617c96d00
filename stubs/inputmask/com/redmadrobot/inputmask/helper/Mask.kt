// Stand-in for input-mask-android (com.redmadrobot:input-mask-android), which no registry serves:
// a working mask in its syntax. Inside [] each character is one slot: 0 digit, 9 optional digit,
// A letter, a optional letter, _ letter or digit, - optional letter or digit; {} holds fixed
// characters that go into the extracted value; any other character is a free character that only
// appears in the formatted text.
package com.redmadrobot.inputmask.helper

import com.redmadrobot.inputmask.model.CaretString

class Mask(format: String) {

    private sealed class Element {
        class Literal(val char: Char, val extracted: Boolean) : Element()
        class Slot(val kind: Char) : Element() {
            val optional: Boolean get() = kind == '9' || kind == 'a' || kind == '-'
            fun accepts(c: Char): Boolean = when (kind) {
                '0', '9' -> c.isDigit()
                'A', 'a' -> c.isLetter()
                else -> c.isLetterOrDigit()
            }
            val placeholder: Char get() = when (kind) {
                '0', '9' -> '0'
                'A', 'a' -> 'a'
                else -> '-'
            }
        }
    }

    class Result(
        val formattedText: CaretString,
        val extractedValue: String,
        val affinity: Int,
        val complete: Boolean
    )

    private val elements: List<Element> = parse(format)

    fun apply(text: CaretString, autocomplete: Boolean): Result {
        val input = text.string
        val out = StringBuilder()
        val extracted = StringBuilder()
        var caret = -1
        var i = 0
        var m = 0
        var matched = 0
        while (m < elements.size) {
            if (caret < 0 && i >= text.caretPosition) caret = out.length
            val element = elements[m]
            when (element) {
                is Element.Literal -> {
                    if (i < input.length && input[i] == element.char) {
                        i++
                        matched++
                    } else if (i >= input.length && !autocomplete) {
                        break
                    }
                    out.append(element.char)
                    if (element.extracted) extracted.append(element.char)
                    m++
                }
                is Element.Slot -> {
                    if (i >= input.length) break
                    val c = input[i]
                    if (element.accepts(c)) {
                        out.append(c)
                        extracted.append(c)
                        i++
                        matched++
                        m++
                    } else if (element.optional) {
                        m++
                    } else {
                        i++
                    }
                }
            }
        }
        val complete = elements.drop(m).none { it is Element.Slot && !it.optional }
        if (caret < 0 || text.caretPosition >= input.length) caret = out.length
        return Result(CaretString(out.toString(), caret), extracted.toString(), matched, complete)
    }

    fun placeholder(): String = buildString {
        elements.forEach {
            when (it) {
                is Element.Literal -> append(it.char)
                is Element.Slot -> append(it.placeholder)
            }
        }
    }

    companion object {
        private val cache = HashMap<String, Mask>()

        /**
         * The customNotations argument is ignored in this stub, unlike input-mask-android, where
         * each notation adds its own slot character to the mask syntax; masks here are cached by
         * format alone.
         */
        fun getOrCreate(format: String, customNotations: List<Any>): Mask =
            synchronized(cache) { cache.getOrPut(format) { Mask(format) } }

        private fun parse(format: String): List<Element> {
            val list = ArrayList<Element>()
            var inSlots = false
            var inFixed = false
            for (c in format) {
                when {
                    !inFixed && c == '[' -> inSlots = true
                    inSlots && c == ']' -> inSlots = false
                    !inSlots && c == '{' -> inFixed = true
                    inFixed && c == '}' -> inFixed = false
                    inSlots -> list.add(Element.Slot(c))
                    else -> list.add(Element.Literal(c, inFixed))
                }
            }
            return list
        }
    }
}
