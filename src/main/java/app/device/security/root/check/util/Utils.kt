/*
 * Decides whether the device looks rooted from three signs, checked in order and stopping at the
 * first hit: the build's tags, a su file at one of the listed paths, and an installed package from
 * the root-manager list.
 */
package app.device.security.root.check.util

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import java.io.File

/** Root check: from what the device shows of root (build tags, su binaries, root manager apps). */
object Utils {
    private val suPaths = listOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/su/bin/su",
        "/system/sd/xbin/su", "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su")
    private val rootManagers = listOf("com.topjohnwu.magisk", "eu.chainfire.supersu", "com.noshufou.android.su")

    fun isRooted(context: Context): Boolean {
        // Build.TAGS can be null; the safe call then compares null with true, so this sign counts
        // as false.
        if (Build.TAGS?.contains("test-keys") == true) return true
        if (suPaths.any { File(it).exists() }) return true
        return rootManagers.any {
            try {
                // Flag 0 asks for no extra package details; only whether the lookup throws
                // matters.
                context.packageManager.getPackageInfo(it, 0)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        }
    }
}
