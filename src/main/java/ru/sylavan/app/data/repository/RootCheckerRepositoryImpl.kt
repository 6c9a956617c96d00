/*
 * Detects possible root access and stores the outcome through ConfigRepository so that a warning
 * is raised at most once. checkIfDeviceRooted runs isDeviceRooted, and on a positive result it
 * reports a shared exception to CrashReporter and sets the rooted-suspicious flag.
 * getRootAlertNecessity later reads that flag together with the alert-shown flag. isDeviceRooted
 * runs a chain of checks: su path lookups, system properties, mount options, build tags, a which
 * su call, a native check and a magisk lookup. Each later check runs only while the earlier ones
 * have found nothing.
 */
package ru.sylavan.app.data.repository

import android.content.Context
import android.os.Build
import com.scottyab.rootbeer.RootBeerNative
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.NoSuchElementException
import java.util.Scanner
import ru.sylavan.app.domain.repository.ConfigRepository
import ru.sylavan.app.domain.repository.RootCheckerRepository
import ru.sylavan.app.util.CrashReporter
import sf.RootDetector
import sf.RootPaths
import timber.log.Timber

class RootCheckerRepositoryImpl(
    val configRepository: ConfigRepository
) : RootCheckerRepository {

    /**
     * Does nothing when no check fires; in this code the flag is only set to true, never cleared.
     */
    override fun checkIfDeviceRooted(ctx: Context) {
        val isRooted = isDeviceRooted(ctx)

        if (isRooted) {
            CrashReporter.logException(rootedException)
            configRepository.setIsRootedSuspicious(true)
        }
    }

    /**
     * Returns true once for a flagged device: that call also marks the alert as shown, so later
     * calls return false while that flag stays set.
     */
    override fun getRootAlertNecessity(): Boolean {
        with(configRepository) {
            return if (getIsRootedSuspicious() && !getIsShownRootedAlert()) {
                setIsShownRootedAlert(true)
                true
            } else {
                false
            }
        }
    }

    private fun isDeviceRooted(ctx: Context): Boolean {
        val detector = RootDetector(ctx)
        var rooted = false
        // A hit in the main su path list skips every later check.
        if (detector.hasAnyPath(RootPaths.suPaths.toList())) {
            rooted = true
        } else if (detector.hasAnyPath(RootPaths.extraSuPaths.toList()) ||
            RootDetector.existsInPath("su")
        ) {
            rooted = true
        } else {
            // Maps each property to the value that counts as suspicious, matched as text against
            // getprop output.
            val props: MutableMap<String, String> = HashMap()
            props["ro.debuggable"] = "1"
            props["ro.secure"] = "0"
            // Reads the whole command output and splits it into lines
            var properties: Array<String>? = try {
                val inputStream = Runtime.getRuntime().exec("getprop").inputStream
                if (inputStream != null) {
                    Scanner(inputStream).useDelimiter("\\A").next()
                        .split("\n".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                } else {
                    null
                }
            } catch (e: IOException) {
                e.printStackTrace()
                null
            } catch (e: NoSuchElementException) {
                e.printStackTrace()
                null
            }
            var suspectProps = false
            if (properties != null) {
                for (line in properties) {
                    for (key in props.keys) {
                        // Relies on getprop's bracketed format: the line [ro.secure]: [0] contains
                        // both the key and [0], so it counts, while [ro.secure]: [1] does not.
                        if (line.contains(key)) {
                            //[ro.debuggable]: [1]
                            val value = "[" + props[key] + "]"
                            if (line.contains(value)) {
                                Timber.d("$key = $value detected!")
                                suspectProps = true
                            }
                        }
                    }
                }
            }
            if (suspectProps) {
                rooted = true
            } else {
                // Reuses properties for the mount output; a failing command or empty output leaves
                // it null, and then no mount is found writable.
                properties = try {
                    val inputStream = Runtime.getRuntime().exec("mount").inputStream
                    if (inputStream != null) {
                        Scanner(inputStream).useDelimiter("\\A").next()
                            .split("\n".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    } else {
                        null
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    null
                } catch (e: NoSuchElementException) {
                    e.printStackTrace()
                    null
                }
                var writablePaths = false
                if (properties != null) {
                    for (line in properties) {
                        // Splits on spaces and needs at least six fields; for a line like "rootfs
                        // on / type rootfs (rw,seclabel)", args[2] is "/" and args[5] is
                        // "(rw,seclabel)".
                        val args = line.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        if (args.size < 6) {
                            Timber.e("Error formatting mount line: $line")
                        } else {
                            val mountPoint = args[2]
                            var options = args[5]
                            for (i in RootPaths.mountPaths.indices) {
                                val path = RootPaths.mountPaths[i]
                                if (mountPoint.equals(path, ignoreCase = true)) {
                                    // Parentheses are stripped so "(rw,seclabel)" splits into rw
                                    // and seclabel; a case-insensitive rw on any listed mount path
                                    // counts as writable.
                                    options = options.replace("(", "")
                                    options = options.replace(")", "")
                                    val opts = options.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                                    for (opt: kotlin.String in opts) {
                                        if (opt.equals("rw", ignoreCase = true)) {
                                            Timber.d("$path path is mounted with rw permissions! $line")
                                            writablePaths = true
                                            // Leaves only the option loop; the remaining mount
                                            // paths and lines are still scanned.
                                            break
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                if (writablePaths) {
                    rooted = true
                } else if (Build.TAGS != null && Build.TAGS.contains("test-keys")) {
                    rooted = true
                } else {
                    var process: Process? = null
                    try {
                        // Any output line from which su counts as root; any Throwable is
                        // swallowed, and destroy runs only if the process was created.
                        process = Runtime.getRuntime().exec(arrayOf("which", "su"))
                        val `in` = BufferedReader(InputStreamReader(process.inputStream))
                        if (`in`.readLine() != null) {
                            rooted = true
                        }
                    } catch (t: Throwable) { //ignore
                    } finally {
                        process?.destroy()
                    }
                    if (!rooted) {
                        // A separate RootBeerNative instance is created just to ask whether the
                        // native library loaded; if it did not, the native check is skipped and
                        // only logged.
                        if (!RootBeerNative().wasNativeLibraryLoaded()) {
                            Timber.e("We could not load the native library to test for root")
                        } else {
                            // No separator is inserted, so a prefix /a/ yields /a/su.
                            val paths: Array<String> = RootPaths.rootPrefixes()
                            val pathsExpanded: Array<String> = Array(paths.size) { index ->
                                val path = paths[index]
                                "${path}su"
                            }
                            val rootBeerNative = RootBeerNative()
                            try {
                                rootBeerNative.setLogDebugMessages(true)
                                // Any count above zero marks the device; an UnsatisfiedLinkError
                                // from the native calls is ignored and leaves rooted unchanged.
                                if (rootBeerNative.checkForRoot(pathsExpanded) > 0) {
                                    rooted = true

                                }
                            } catch (e: UnsatisfiedLinkError) {
                                // ignored
                            }
                        }
                    }
                    // The magisk lookup runs only when rooted is still false, because ||
                    // short-circuits.
                    if (rooted || RootDetector.existsInPath("magisk")) {
                        rooted = true
                    }
                }
            }
        }
        return rooted
    }

    companion object {

        /**
         * One instance is built once and reported on every positive check, so each report carries
         * the same stack trace, captured when the companion was initialised.
         */
        private val rootedException = Exception("DEVICE IS POSSIBLY ROOTED")

    }
}
