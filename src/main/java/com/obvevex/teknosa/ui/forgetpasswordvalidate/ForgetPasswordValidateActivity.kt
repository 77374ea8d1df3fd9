/*
 * Screen that reads a token from its launching intent, hands it to ForgetPasswordValidateViewModel
 * and starts validating it, or finishes at once if no token was passed. It acts as the view
 * model's navigator: it shows and hides the binding's progress bar and finishes when close is
 * called. createViewModel gets the view model through viewModelFactory, which wraps an instance
 * built in a field initializer.
 */
package com.obvevex.teknosa.ui.forgetpasswordvalidate

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.core.main.databinding.ActivityForgetPasswordValidateBinding
import app.core.main.ui.base.BaseActivity
import app.core.main.ui.base.BaseView
import app.core.main.ui.forgetpasswordvalidate.ForgetPasswordValidateCallbacks
import app.core.main.ui.forgetpasswordvalidate.ForgetPasswordValidateMvpView
import app.core.main.ui.forgetpasswordvalidate.ForgetPasswordValidateViewModel
import app.main.core.common.ViewModelFactory as ViewModelProviderFactory
import com.obvevex.teknosa.R

class ForgetPasswordValidateActivity : BaseActivity<ForgetPasswordValidateViewModel, ActivityForgetPasswordValidateBinding>(),
    ForgetPasswordValidateMvpView, ForgetPasswordValidateCallbacks {

    override fun getBindingVariable(): Int = ActivityForgetPasswordValidateBinding.VIEW_MODEL

    override fun getLayoutId(): Int = R.layout.activity_forger_password_validate

    override fun getMvpView(): BaseActivity<*, *> = this

    override fun createViewModel(): ForgetPasswordValidateViewModel {
        return ViewModelProvider(this, viewModelFactory).get(ForgetPasswordValidateViewModel::class.java)
    }

    override fun getNavigator(): BaseView = this

    /**
     * Declared above viewModelFactory because property initializers run in order and the factory
     * is given this instance.
     */
    private var viewModel: ForgetPasswordValidateViewModel = ForgetPasswordValidateViewModel()

    var viewModelFactory: ViewModelProvider.Factory = ViewModelProviderFactory(viewModel)

    override fun showProgress() {
        if (mDataBinding != null && mDataBinding!!.progressBar != null) {
            super.showProgressBar(mDataBinding!!.progressBar)
        }
    }

    override fun hideProgress() {
        if (mDataBinding != null && mDataBinding!!.progressBar != null) {
            super.hideProgressBar(mDataBinding!!.progressBar)
        }
    }

    override fun close() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both the binding and its viewModel are asserted non-null, so this relies on
        // BaseActivity's onCreate having set them. The navigator is registered before any token
        // work starts.
        mDataBinding!!.viewModel!!.setNavigator(this)

        // Without a token there is nothing to validate, so the screen closes without calling the
        // view model.
        if ((getIntent()?.getStringExtra("token")) != null) {
            mDataBinding!!.viewModel!!.setToken((getIntent()?.getStringExtra("token")) ?: "")
            mDataBinding!!.viewModel!!.validateToken()
        } else {
            finish()
        }
    }


}
