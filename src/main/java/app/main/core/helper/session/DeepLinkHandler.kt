/*
 * Holds one pending link in memory for the process: handle stores it, getLink reads it, and clear
 * drops it. @Volatile makes a write on one thread visible to readers on others.
 */
package app.main.core.helper.session

/** Keeps the link the app was opened with (a deep link, a "route" extra or a push's route). */
object DeepLinkHandler {
    @Volatile
    private var link: String? = null

    fun handle(link: String?) {
        // Null or blank input is ignored and keeps the earlier link; for example, handle("  ")
        // after handle("x") leaves "x".
        if (!link.isNullOrBlank()) this.link = link
    }

    fun getLink(): String? = link

    fun clear() {
        link = null
    }
}
