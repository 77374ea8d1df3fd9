/*
 * Hosts the login flow as fragments in flLoginBody, starting with LoginFragment. changeFragment
 * moves to the next fragment by sliding it in and putting the transaction on the back stack. The
 * activity is LoginViewModel's navigator and reports its outcome through setResult: closeWithOk
 * returns resultOk, and leaving from the first fragment through goBackWithResult returns
 * backResult. createViewModel gets the view model through a factory that wraps an instance built
 * in a field.
 */
package com.obvevex.teknosa.ui.login

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.core.main.databinding.ActivityLoginBinding
import app.core.main.ui.base.BaseActivity
import app.core.main.ui.base.BaseFragment
import app.core.main.ui.base.BaseView
import app.core.main.ui.login.LoginCallbacks
import app.core.main.ui.login.LoginMvpView
import app.core.main.ui.login.LoginViewModel
import app.core.main.ui.login.fragment.LoginFragment
import app.main.core.common.AppLogger as Logger
import app.main.core.common.ViewModelFactory as ViewModelProviderFactory
import com.obvevex.teknosa.R

class LoginActivity : BaseActivity<LoginViewModel, ActivityLoginBinding>(),
    LoginMvpView, LoginCallbacks {

    /**
     * By value, resultOk (1) equals Activity.RESULT_FIRST_USER and backResult (-1) equals
     * Activity.RESULT_OK, so callers that compare against those constants read the codes that way.
     */
    var resultOk: Int = 1
    var backResult: Int = -1

    override fun getBindingVariable(): Int = ActivityLoginBinding.VIEW_MODEL

    override fun getLayoutId(): Int = R.layout.activity_login

    override fun getMvpView(): BaseActivity<*, *> = this

    override fun createViewModel(): LoginViewModel {
        return ViewModelProvider(this, viewModelFactory).get(LoginViewModel::class.java)
    }

    override fun getNavigator(): BaseView = this

    /**
     * Must stay above viewModelFactory, which receives this instance while the object is being
     * constructed.
     */
    private var viewModel: LoginViewModel = LoginViewModel()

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
        Logger.log("changeFrag")
        val transaction = supportFragmentManager.beginTransaction()
        // The first two animations play on this forward replace; the last two play when back pops
        // the transaction.
        transaction.setCustomAnimations(
            R.anim.slide_in_from_right, R.anim.slide_out_to_left,
            R.anim.slide_in_from_left, R.anim.slide_out_to_right
        )
        transaction.replace(mDataBinding!!.flLoginBody.getId(), fragment, tag)
        // Because of the back stack entry, back undoes this replace instead of finishing the
        // activity. It also raises the count that goBackWithResult checks.
        transaction.addToBackStack(null)
        transaction.commit()
    }

    override fun goBack() {
        // Unlike goBackWithResult, this never sets a result.
        onBackPressed()

    }

    override fun closeWithOk() {
        setResult(resultOk)
        finish()
    }

    override fun goBackWithResult() {
        val fm = supportFragmentManager
        // A count of 0 means only the initial fragment remains. Only this back press sets
        // backResult and closes the screen; deeper ones leave the result unchanged.
        if (fm.getBackStackEntryCount() == 0) {
            setResult(backResult)
        }
        super.onBackPressed()
    }

    override fun hideError() {
        // Does nothing if the binding has not been set.
        mDataBinding?.tvError?.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses safe calls here, but the replace below still asserts that the binding is non-null.
        mDataBinding?.viewModel?.setNavigator(this)

        // A recreated activity gets its fragments back from the saved state.
        if (savedInstanceState != null) return
        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()
        val newFragment = LoginFragment.newInstance(this)
        transaction.replace(mDataBinding!!.flLoginBody.getId(), newFragment, "")
        // The initial fragment is not on the back stack, so back from it closes the activity and
        // goBackWithResult treats a count of 0 as the first screen.
        transaction.commit()
    }

}
