// Stand-in for the root-detection helper the app's RootCheckerRepositoryImpl calls (package sf, no registry
// serves it): looks for files on the device's paths, written from that caller.
package sf

import android.content.Context
import java.io.File

class RootDetector(private val context: Context) {

    fun hasAnyPath(paths: List<String>): Boolean = paths.any { File(it).exists() }

    companion object {
        /**
         * True when a file of this name sits in any folder of the PATH variable.
         */
        fun existsInPath(name: String): Boolean =
            System.getenv("PATH").orEmpty().split(":").filter { it.isNotEmpty() }.any { File(it, name).exists() }
    }
}
