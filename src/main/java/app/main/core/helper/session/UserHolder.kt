/*
 * current returns the holder itself, not its value, so callers read and replace the user through
 * get and set on it.
 */
package app.main.core.helper.session

import java.util.concurrent.atomic.AtomicReference

/** The logged-in user (a LoginResponse.UserInfo), null for a guest. */
object UserHolder {
    private val user = AtomicReference<Any?>()

    fun current(): AtomicReference<Any?> = user
}
