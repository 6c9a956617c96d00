package ru.sylavan.app.extension

import androidx.appcompat.widget.l_2
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

/**
 * Closes both the output file and the given input stream, even though the caller opened the input.
 */
fun File.saveInputStream(inputStream: InputStream) {
    FileOutputStream(this
    ).use { f ->
        l_2.b(inputStream, f)
        inputStream.close()
    }
}
