/*
 * Runs the splash screen's decisions through the attached SplashView. onCreated asks the view to
 * check root, and an accepted root warning leads to checkLoginState. fetchData stores the server's
 * agreement id and then picks welcome or home, while runInBackground finishes a job before opening
 * home. Each step needs attach first and an activity from the view, and does nothing otherwise.
 */
package app.main.core.ui.splash

import android.app.AlertDialog
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModel
import app.main.core.common.AppLogger
import app.main.core.common.AppPreferences
import com.obvevex.teknosa.R
import com.obvevex.teknosa.model.api.ApiClient
import com.obvevex.teknosa.model.api.request.GetInSecurePhoneAgreementRequest
import com.obvevex.teknosa.model.api.response.GetInSecurePhoneAgreementResponse

/**
 * Drives the splash: the root check first, then (guest) the server's data for this install or
 * (logged in) the user's background work, then the next screen.
 */
class SplashViewModel : ViewModel() {
    /**
     * Set by attach; while it is null, the safe calls skip every view call.
     */
    private var view: SplashView? = null

    /** Why the last fetch failed; null when it did not. */
    var fetchError: String? = null
        private set

    fun attach(view: SplashView) {
        this.view = view
    }

    fun onCreated() {
        view?.checkRoot()
    }

    fun clearState() {
        fetchError = null
    }

    /** Asks whether to go on on a rooted device: closing ends the app, going on is kept in rootWarning. */
    fun showRootWarning() {
        val activity = view?.getActivity() ?: return
        // The dialog is not cancelable, so back or an outside tap cannot dismiss it; the two
        // buttons are the only ways out.
        AlertDialog.Builder(activity)
            .setTitle(R.string.root_warning_title)
            .setMessage(R.string.root_warning_message)
            .setCancelable(false)
            .setNegativeButton(R.string.root_warning_close) { _, _ -> view?.closeApp() }
            .setPositiveButton(R.string.root_warning_continue) { _, _ ->
                AppPreferences.get(activity)!!.rootWarning = ROOT_WARNING_ACCEPTED
                // The answer is committed before checkLoginState runs.
                view?.checkLoginState()
            }
            .show()
    }

    /** Gets the insecure-phone agreement's id for this install from the server, then moves on. */
    fun fetchData() {
        val activity = view?.getActivity() ?: return
        ApiClient(activity).send(GetInSecurePhoneAgreementRequest(), GetInSecurePhoneAgreementResponse::class.java) {
            val id = it.response?.id
            // A missing id, whether from an error or an empty response, counts as a failure and
            // leaves the previous agreementId untouched.
            if (id != null) {
                AppPreferences.get(activity)!!.agreementId = id
            } else {
                fetchError = it.getError()
                AppLogger.log("Splash fetchData failed: $fetchError")
            }
            // Runs on success and failure alike, so a failed fetch still moves on to the next
            // screen.
            navigateNext()
        }
    }

    /** The welcome screen until it was seen, then home. */
    fun navigateNext() {
        val activity = view?.getActivity() ?: return
        // isWelcomeSeen defaults to false, so a first start opens the welcome screen.
        if (AppPreferences.get(activity)!!.isWelcomeSeen()) view?.openHome() else view?.openWelcome()
    }

    /** Runs [block] off the main thread, then opens home. */
    fun runInBackground(block: () -> Unit) {
        // A plain new thread: block must not touch views, and nothing stops or joins it.
        Thread {
            block()
            // openHome is posted to the main looper because views may only change on the main
            // thread. It runs after block returns, and is never reached if block throws.
            Handler(Looper.getMainLooper()).post { view?.openHome() }
        }.start()
    }

    companion object {
        /**
         * Value stored in rootWarning when the user chose to go on.
         */
        const val ROOT_WARNING_ACCEPTED = "accepted"
    }
}
