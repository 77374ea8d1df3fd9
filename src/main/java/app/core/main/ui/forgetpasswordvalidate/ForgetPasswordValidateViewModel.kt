/*
 * setNavigator and setToken must come first; then validateToken checks the token and setPassword
 * sends the new password with it. Both calls capture the navigator once for their callback, and
 * both return at once when it is unset. passwordFormVisible and errorMessage are the binding's
 * observed fields, and closeWith ends the screen with a toast.
 */
package app.core.main.ui.forgetpasswordvalidate

import android.widget.Toast
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.obvevex.teknosa.R
import com.obvevex.teknosa.model.api.ApiClient
import com.obvevex.teknosa.model.api.BaseResponse
import com.obvevex.teknosa.model.api.request.ForgottenPasswordSetPasswordRequest
import com.obvevex.teknosa.model.api.request.ForgottenPasswordValidateTokenRequest
import com.obvevex.teknosa.model.api.response.ForgottenPasswordValidateTokenResponse

/**
 * The password reset of a mailed link: the link's token is checked with the server; a valid one
 * shows the new-password form, an invalid one shows the server's reason and closes the screen.
 */
class ForgetPasswordValidateViewModel : ViewModel() {
    private var navigator: ForgetPasswordValidateMvpView? = null
    /**
     * Empty until setToken; both requests send whatever it holds at call time.
     */
    private var token = ""

    /** True once the token is valid: the new-password form shows. */
    val passwordFormVisible = ObservableBoolean(false)

    /** Shown under the form; null or empty hides it. */
    val errorMessage = ObservableField<String>()

    fun setNavigator(navigator: ForgetPasswordValidateMvpView) {
        this.navigator = navigator
    }

    fun setToken(token: String) {
        this.token = token
    }

    fun validateToken() {
        // Without a navigator, no progress shows and no request is sent.
        val view = navigator ?: return
        view.showProgress()
        val request = ForgottenPasswordValidateTokenRequest().apply { token = this@ForgetPasswordValidateViewModel.token }
        ApiClient(view.getApplicationContext()).send(request, ForgottenPasswordValidateTokenResponse::class.java) {
            // Progress hides on every answer, before the outcome is looked at.
            view.hideProgress()
            if (it.status == "SUCCESS" && it.response.valid) {
                passwordFormVisible.set(true)
            } else {
                // The server's own error text wins; when it is empty, the response's general error
                // is shown instead.
                closeWith(view, it.response.errorMessage.ifEmpty { it.getError() })
            }
        }
    }

    /** Sets the new password; done, the screen closes; refused, the server's reason shows. */
    fun setPassword(password: String) {
        val view = navigator ?: return
        // Empty input is refused here without a request; the text is not trimmed, so spaces pass.
        if (password.isEmpty()) {
            errorMessage.set(view.getApplicationContext().getString(R.string.reset_password_empty))
            return
        }
        // Clears an earlier error, which hides tvError, before the request goes out.
        errorMessage.set(null)
        view.showProgress()
        val request = ForgottenPasswordSetPasswordRequest().apply { token = this@ForgetPasswordValidateViewModel.token; this.password = password }
        ApiClient(view.getApplicationContext()).send(request, BaseResponse::class.java) {
            view.hideProgress()
            if (it.status == "SUCCESS") {
                closeWith(view, view.getApplicationContext().getString(R.string.reset_password_done))
            } else {
                // The form stays open on a refusal, so another password can be tried with the same
                // token.
                errorMessage.set(it.getError())
            }
        }
    }

    private fun closeWith(view: ForgetPasswordValidateMvpView, message: String) {
        Toast.makeText(view.getApplicationContext(), message, Toast.LENGTH_LONG).show()
        view.close()
    }
}
