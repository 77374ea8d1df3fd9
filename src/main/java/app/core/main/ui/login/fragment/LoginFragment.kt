/*
 * Connects the login button to the LoginViewModel it shares with the activity, reading both fields
 * when the button is pressed.
 */
package app.core.main.ui.login.fragment

import android.os.Bundle
import android.view.View
import android.widget.EditText
import app.core.main.ui.base.BaseFragment
import app.core.main.ui.login.LoginCallbacks
import app.core.main.ui.login.LoginViewModel
import com.obvevex.teknosa.R

/** The login form: e-mail and password; a successful login closes the screen with its ok result. */
class LoginFragment : BaseFragment<LoginViewModel, LoginCallbacks>() {

    override fun getLayoutId(): Int = R.layout.fragment_login

    override fun getViewModelClass(): Class<LoginViewModel> = LoginViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val email = view.findViewById<EditText>(R.id.etLoginEmail)
        val password = view.findViewById<EditText>(R.id.etLoginPassword)
        view.findViewById<View>(R.id.btnLogin).setOnClickListener {
            // If callbacks is null, the login is still kept, because keepSession runs before this
            // lambda, but the screen stays open.
            viewModel.login(email.text.toString(), password.text.toString()) { callbacks?.closeWithOk() }
        }
    }

    companion object {
        /**
         * Setting callbacks here means onAttach leaves them as given instead of using the
         * activity.
         */
        fun newInstance(callbacks: LoginCallbacks): LoginFragment =
            LoginFragment().apply { this.callbacks = callbacks }
    }
}
