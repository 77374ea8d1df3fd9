/*
 * Shows the entry screen with a looping welcome video and sends the user to login, registration or
 * home. The base activity drives setup through the overridden hooks: layout id, binding variable
 * and view model creation. The view model calls back into this activity through the navigator
 * methods registered in onCreate. Login is opened for a result, so a successful login can jump
 * straight to home and close this screen.
 */
package com.obvevex.teknosa.ui.welcome

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.obvevex.teknosa.R
import com.obvevex.teknosa.ui.dashboard.HomeActivity
import com.obvevex.teknosa.ui.login.LoginActivity
import com.obvevex.teknosa.ui.register.RegisterActivity
import app.main.core.common.ViewModelFactory
import app.core.common.ui.base.ActivityCallbacks
import app.core.common.ui.base.BaseActivity
import app.core.common.ui.welcome.WelcomeView
import app.core.common.ui.welcome.WelcomeViewModel
import app.core.common.databinding.WelcomeBinding

class WelcomeActivity : BaseActivity<WelcomeViewModel, WelcomeBinding>(),
    WelcomeView {


    /**
     * Built when the activity object is constructed, before onCreate runs; the factory below wraps
     * this same instance.
     */
    var viewModel: WelcomeViewModel = WelcomeViewModel(this)
    var viewModelFactory: ViewModelProvider.Factory =
        ViewModelFactory(viewModel)


    /**
     * onActivityResult goes home only when both this request code and a result code equal to
     * loginResultCode come back; any other result leaves the user on this screen.
     */
    var loginRequestCode = 1

    var loginResultCode = 1

    override fun getMvpView(): BaseActivity<*, *> {
        return this
    }

    override fun getBindingVariable(): Int {
        return WelcomeBinding.VIEW_MODEL
    }

    override val navigator: ActivityCallbacks
        get() = this


    override fun createViewModel(): WelcomeViewModel {
        // The provider builds through the factory that wraps the instance created at construction.
        return ViewModelProvider(this, viewModelFactory).get(WelcomeViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_welcome
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both view model references are read with !!, so the base onCreate must already have set
        // them, which is why this comes after super.onCreate.
        currentViewModel!!.setNavigator(this)

        binding!!.viewModel!!.setNavigator(this)

        // Builds an android.resource URI from the package name and raw resource id, so the video
        // plays from inside the APK without a file path.
        val path = "android.resource://" + packageName + "/" + R.raw.welcomevideo
        binding?.videoView?.setVideoURI(Uri.parse(path))
        binding?.videoView?.start()
        // Loop the welcome video
        binding?.videoView?.setOnCompletionListener {
            binding?.videoView?.start()
        }
    }

    override fun onPause() {
        super.onPause()
        // Paused here and restarted in onResume, so the video does not keep playing while the
        // screen is hidden.
        binding?.videoView?.pause()
    }

    override fun onResume() {
        super.onResume()
        binding?.videoView?.start()
    }

    override fun showProgress() {

    }

    override fun hideProgress() {

    }

    override fun openHome() {
        startActivity(Intent(this, HomeActivity::class.java))
        // Finishing removes the welcome screen from the back stack, so Back from home does not
        // return here.
        finish()
    }

    override fun openLogin() {
        startActivityForResult(
            Intent(this, LoginActivity::class.java),
            loginRequestCode
        )
    }

    override fun openRegister() {
        // Not finished, so Back from registration returns to this screen.
        startActivity(Intent(this, RegisterActivity::class.java))
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == loginRequestCode && resultCode == loginResultCode) {
            startActivity(Intent(this, HomeActivity::class.java))
            finish()
        }
    }


}
