// Stand-in for the path lists of the root-detection helper the app's RootCheckerRepositoryImpl reads (package
// sf, no registry serves it): the usual locations of su and of system mounts, written from that caller.
package sf

object RootPaths {
    private val prefixes = arrayOf("/sbin/", "/system/bin/", "/system/xbin/", "/system/sd/xbin/", "/data/local/xbin/", "/data/local/bin/", "/data/local/")

    val suPaths: Array<String> = prefixes.map { "${it}su" }.toTypedArray()

    val extraSuPaths: Array<String> = arrayOf("/system/app/Superuser.apk", "/cache/su", "/dev/su")

    val mountPaths: Array<String> = arrayOf("/system", "/system/bin", "/system/sbin", "/system/xbin", "/vendor/bin", "/sbin", "/etc")

    fun rootPrefixes(): Array<String> = prefixes.copyOf()
}
