/*
 * Writes the whole input stream into this file, then closes both streams.
 */
package ru.sylavan.app.extension

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

fun File.saveInputStream(inputStream: InputStream) {
    FileOutputStream(this
    ).use { f ->
        inputStream.copyTo(f)
        // The input stream is closed inside use, after copying completes.
        inputStream.close()
    }
}
