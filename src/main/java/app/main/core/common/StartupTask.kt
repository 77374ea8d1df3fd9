/*
 * Meant to run before DeepLinkHandler.handle for the new start; run after it, it would wipe the
 * fresh link.
 */
package app.main.core.common

import app.main.core.helper.session.DeepLinkHandler

/** Runs at each start, before the start's deep link is captured: drops the link of an earlier start. */
object StartupTask {
    fun run() {
        DeepLinkHandler.clear()
    }
}
