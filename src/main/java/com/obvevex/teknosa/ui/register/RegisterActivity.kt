/*
 * Hosts the registration flow in flRegisterBody, starting with RegisterFragment. Later fragments
 * are added through changeFragment with slide animations and back stack entries. As
 * RegisterViewModel's navigator, the activity sets the toolbar title through the view model, shows
 * and hides the progress bar, records a result code, closes, and opens links in an external
 * browser. goBack and navigateBack behave the same: each runs the inherited back press, which pops
 * a fragment or finishes the activity on the first one.
 */
package com.obvevex.teknosa.ui.register

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.core.main.databinding.ActivityRegisterBinding
import app.core.main.ui.base.BaseActivity
import app.core.main.ui.base.BaseFragment
import app.core.main.ui.base.BaseView
import app.core.main.ui.register.RegisterCallbacks
import app.core.main.ui.register.RegisterMvpView
import app.core.main.ui.register.RegisterViewModel
import app.core.main.ui.register.fragment.RegisterFragment
import app.main.core.common.AppLogger as Logger
import app.main.core.common.ViewModelFactory as ViewModelProviderFactory
import com.obvevex.teknosa.R

class RegisterActivity : BaseActivity<RegisterViewModel, ActivityRegisterBinding>(), RegisterCallbacks, RegisterMvpView {

    override fun getBindingVariable(): Int = ActivityRegisterBinding.VIEW_MODEL

    override fun getLayoutId(): Int = R.layout.activity_register

    override fun getMvpView(): BaseActivity<*, *> = this

    override fun createViewModel(): RegisterViewModel {
        return ViewModelProvider(this, viewModelFactory).get(RegisterViewModel::class.java)
    }

    override fun getNavigator(): BaseView = this

    /**
     * Declared before viewModelFactory, since that initializer passes this instance to the
     * factory.
     */
    private var viewModel: RegisterViewModel = RegisterViewModel()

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

    override fun changeFragment(fragment: BaseFragment<*, *>, tag: String) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            R.anim.slide_in_from_right, R.anim.slide_out_to_left,
            R.anim.slide_in_from_left, R.anim.slide_out_to_right
        )
        transaction.replace(mDataBinding!!.flRegisterBody.getId(), fragment, tag)
        // The back stack entry lets back return to the previous registration step instead of
        // finishing the activity.
        transaction.addToBackStack(null)
        transaction.commit()
    }

    override fun goBack() {
        super.onBackPressed()
    }

    override fun navigateBack() {
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDataBinding?.viewModel?.setNavigator(this)

        // A recreated activity gets its fragments back from the saved state.
        if (savedInstanceState != null) return
        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()
        val newFragment = RegisterFragment.newInstance(this)
        transaction.replace(mDataBinding!!.flRegisterBody.getId(), newFragment, "")
        // FragmentTransaction applies custom animations only to operations added after the call,
        // so the replace above runs without these animations.
        transaction.setCustomAnimations(
            R.anim.slide_in_from_right, R.anim.slide_out_to_left,
            R.anim.slide_in_from_left, R.anim.slide_out_to_right
        )
        // The first fragment stays off the back stack, so back from it closes the activity.
        transaction.commit()
    }

    override fun setTitle(title: String) {
        // Writes the title into the view model's toolbarTitle field. Does nothing if the binding
        // or its view model is null.
        mDataBinding?.viewModel?.toolbarTitle?.set(title)
    }

    override fun close() {
        finish()
    }

    override fun setResultCode(resultCode: Int) {
        // setResult only records the code; the caller receives it when the activity finishes, for
        // example through close.
        setResult(resultCode)

    }

    override fun openWebBrowser(url: String) {
        // Uri.parse does not validate the URL. startActivity throws when no app can handle
        // ACTION_VIEW for it; the error is caught and logged, so the register screen stays open.
        try {
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(browserIntent)
        } catch (e: Exception) {
            Logger.log("RegisterActivity.openWebBrowser unexpected error: $e")
        }

    }
}
