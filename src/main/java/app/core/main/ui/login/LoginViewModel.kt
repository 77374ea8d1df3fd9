/*
 * Validates and sends the login, keeps the returned session, and reports failures through
 * errorMessage, which the login binding observes. login needs setNavigator first, and keepSession
 * is shared with registration.
 */
package app.core.main.ui.login

import android.content.Context
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import app.main.core.common.AppPreferences
import app.main.core.helper.session.UserHolder
import com.obvevex.teknosa.R
import com.obvevex.teknosa.model.api.ApiClient
import com.obvevex.teknosa.model.api.request.LoginRequest
import com.obvevex.teknosa.model.api.response.LoginResponse

/** The login screen's state: the error tvError shows, and the login request. */
class LoginViewModel : ViewModel() {
    private var navigator: LoginMvpView? = null

    /** Shown in tvError; null or empty hides it. */
    val errorMessage = ObservableField<String>()

    fun setNavigator(navigator: LoginMvpView) {
        this.navigator = navigator
    }

    /**
     * Refuses empty fields, else sends the login. A session that comes back is kept (token and
     * user, where Splash reads them) before [onLoggedIn] runs; a refusal shows the server's reason.
     */
    fun login(email: String, password: String, onLoggedIn: () -> Unit) {
        val view = navigator ?: return
        val context = view.getApplicationContext()
        // Both the activity's error and errorMessage are cleared first, so no stale error sits
        // beside a new attempt.
        view.hideError()
        errorMessage.set(null)
        // The e-mail must be non-blank and is trimmed before sending; the password only needs to
        // be non-empty, so spaces count.
        if (email.isBlank() || password.isEmpty()) {
            errorMessage.set(context.getString(R.string.login_fields_empty))
            return
        }
        view.showProgress()
        val request = LoginRequest().apply { un = email.trim(); up = password }
        ApiClient(context).send(request, LoginResponse::class.java) { response ->
            view.hideProgress()
            // A SUCCESS status without a session token counts as a failure and shows the
            // response's error.
            if (response.status == "SUCCESS" && response.sessionToken != null) {
                keepSession(context, response)
                onLoggedIn()
            } else {
                errorMessage.set(response.getError())
            }
        }
    }

    companion object {
        /** Keeps the session a login or a registration answered with: the token and the user, where Splash reads them. */
        fun keepSession(context: Context, response: LoginResponse) {
            // The token is stored before the user; the non-null assertion throws if
            // AppPreferences.get returns null.
            AppPreferences.get(context)!!.setUserToken(response.sessionToken)
            UserHolder.current().set(response.userInfo)
        }
    }
}
