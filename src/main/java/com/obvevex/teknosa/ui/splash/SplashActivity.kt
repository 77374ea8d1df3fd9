/*
 * Drives the app's launch screen, taking each start through setup, device and login checks and on
 * to the welcome or home screen. onCreate initialises shared services and the image loader,
 * records any deep-link route, reports notification reads and Adjust attribution, and makes sure a
 * device ID is stored and held in DeviceIdHolder before telling the view model it was created. The
 * view model calls back through the SplashView methods: checkRoot leads into checkLoginState,
 * which either syncs the logged-in user with EuroMobileManager or fetches data or moves on,
 * depending on the stored agreement ID. The navigation methods finish this screen before starting
 * the next one.
 */
package com.obvevex.teknosa.ui.splash

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.device.security.root.check.util.Utils
import app.main.core.BR
import app.main.core.common.AppInitializer
import app.main.core.common.AppLogger
import app.main.core.common.AppPreferences
import app.main.core.common.StartupTask
import app.main.core.common.ViewModelFactory
import app.main.core.databinding.ActivitySplashBinding
import app.main.core.helper.session.DeepLinkHandler
import app.main.core.helper.session.DeviceIdHolder
import app.main.core.helper.session.UserHolder
import app.main.core.ui.base.ActivityCallbacks
import app.main.core.ui.base.BaseActivity
import app.main.core.ui.splash.SplashView
import app.main.core.ui.splash.SplashViewModel
import com.adjust.sdk.Adjust
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration
import com.obvevex.teknosa.R
import com.obvevex.teknosa.model.api.response.LoginResponse
import com.obvevex.teknosa.ui.dashboard.HomeActivity
import com.obvevex.teknosa.ui.welcome.WelcomeActivity
import euromsg.com.euromobileandroid.EuroMobileManager
import java.util.UUID
import kotlin.system.exitProcess

class SplashActivity : BaseActivity<SplashViewModel, ActivitySplashBinding>(), SplashView {

    override fun getCallbacks(): ActivityCallbacks {
        return this
    }

    /**
     * Exposed as a plain Java field so callers and lambdas can pass this screen as a Context
     * without a qualified this.
     */
    @JvmField
    val activity: SplashActivity = this

    override fun getActivity(): BaseActivity<*, *>? {
        return this
    }

    /**
     * Built eagerly and wrapped by the factory below, so createViewModel resolves through a
     * factory holding this instance.
     */
    private val viewModel: SplashViewModel = SplashViewModel()
    private val viewModelFactory: ViewModelProvider.Factory = ViewModelFactory(viewModel)

    /**
     * A rooted device with no stored rootWarning stops here and shows the warning instead of going
     * on to the login check.
     */
    override fun checkRoot() {
        if (Utils.isRooted(this)) {
            if (AppPreferences.get(activity)!!.rootWarning == null) {
                AppLogger.log("CHECKROOT true")
                getViewModel()?.showRootWarning()
                return
            }
        }

        // Reaching this point rooted means a rootWarning value is already stored; only unrooted
        // devices have their stored agreementId cleared, which in checkLoginState sends a
        // logged-out user to fetchData.
        if(!Utils.isRooted(this))
        {
            AppLogger.log("CHECKROOT false")
            AppPreferences.get(activity)!!.agreementId = null
        }
        else
            AppLogger.log("CHECKROOT true but agreement id exist")
        checkLoginState()

    }

    /**
     * Finishing alone would leave the process alive; exitProcess(0) then ends it.
     */
    override fun closeApp() {
        getActivity()?.finish()
        exitProcess(0)
    }

    /**
     * Finishing first removes the splash screen from the back stack, so Back from the welcome
     * screen does not return here.
     */
    override fun openWelcome() {
        finish()
        AppPreferences.get(applicationContext)!!.setWelcomeSeen(true)
        startActivity(Intent(activity, WelcomeActivity::class.java))

    }

    override fun openUrl(url: String) {
        try {
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(browserIntent)
        } catch (exception: Exception) {
            // No app can open the link; ignored.
        }
    }

    override fun openHome() {
        finish()
        startActivity(Intent(activity, HomeActivity::class.java))

    }

     /**
      * Clears view-model state first so an earlier pass does not carry over.
      */
     override fun checkLoginState() {
        binding!!.viewModel!!.clearState()

        if (AppPreferences.get(activity)!!.getUserToken() != null) {

            // With a stored token, the user's uid becomes both the email and the user ID in
            // EuroMobileManager. An empty string is used when UserHolder has no user, and any
            // failure is only logged.
            binding!!.viewModel!!.runInBackground {
                getCallbacks().hideProgress()
                try {
                    val manager = EuroMobileManager.getInstance()
                    manager.setEmail((UserHolder.current().get() as LoginResponse.UserInfo?)?.uid
                            ?: "", this@SplashActivity)
                    manager.setEuroUserId((UserHolder.current().get()
                            as LoginResponse.UserInfo?)?.uid ?: "", this@SplashActivity)
                    manager.sync(this@SplashActivity)
                } catch (ex: java.lang.Exception) {
                    AppLogger.log("EuroMobileManager.setEmail in splash for loggedin user unexpected error: " + ex.message)
                }

            }
        } else {
            // No agreement ID (for example, just cleared by checkRoot) leads to fetchData; an
            // existing one skips straight to navigateNext.
            if (AppPreferences.get(activity)!!.agreementId == null)
                binding!!.viewModel!!.fetchData()
            else
                binding!!.viewModel!!.navigateNext()
        }
    }


    /**
     * attach must run before anything that may call back into this view, and the device ID is
     * settled before onCreated so later steps can read DeviceIdHolder.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding!!.viewModel!!.attach(this)
        AppInitializer.init(this)
        val config = ImageLoaderConfiguration.Builder(applicationContext).build()

        com.nostra13.universalimageloader.core.ImageLoader.getInstance().init(config)

        StartupTask.run()
        if (intent != null) {
            try {
                // Route precedence: the intent's data URI, then a "route" extra, then the "route"
                // parameter of a EuroMobileManager notification. Only the first one present is
                // passed to DeepLinkHandler.
                if (intent.data != null) {
                    DeepLinkHandler.handle(intent.data?.toString())
                } else if (intent!!.extras?.get("route") != null) {
                    DeepLinkHandler.handle(intent.extras?.get("route")?.toString())
                } else if (EuroMobileManager.getInstance().getNotification(intent) != null) {
                    if (EuroMobileManager.getInstance().getNotification(intent).params.get("route") != null) {
                        DeepLinkHandler.handle(EuroMobileManager.getInstance().getNotification(intent).params.get("route"))
                    }
                }

                // A notification read is reported whether or not it carried a route.
                if (EuroMobileManager.getInstance().getNotification(intent) != null)
                    EuroMobileManager.getInstance().reportRead(intent.extras)
            } catch (e: Exception) {
                AppLogger.log("SplashActivity capture deeplink exceptions: " + e.message)
            }
            try {
                // Each block has its own try, so a deep-link failure does not stop Adjust
                // reattribution.
                Adjust.appWillOpenUrl(intent.data, applicationContext)
            } catch (e: Exception) {
                AppLogger.log("SplashActivity Adjust Reattribution via deeplinks: " + e.message)
            }

            // Campaign parameters of the push notification; they are collected but not sent.
            try {
                if (EuroMobileManager.getInstance().getNotification(intent) != null) {
                    val parameters = HashMap<String, String>()
                    parameters["utm_campaign"] = EuroMobileManager.getInstance().getNotification(intent).params.get("utm_campaign") ?: ""
                    parameters["utm_source"] = EuroMobileManager.getInstance().getNotification(intent).params.get("utm_source") ?: "euromsg"
                    parameters["utm_medium"] = EuroMobileManager.getInstance().getNotification(intent).params.get("utm_medium") ?: "push"
                }
            } catch (e: Exception) {
                AppLogger.log("Visilabs sendCampaignParameters for push exceptions: " + e.message)
            }

            AppLogger.log("DEEPLINK in Splash: " + DeepLinkHandler.getLink())

        }
        // A new random UUID is generated only when none is stored, so the ID stays the same across
        // launches once saved.
        if (AppPreferences.get(this)?.deviceId == null) {
            val randomUUIDString = UUID.randomUUID().toString()

            AppPreferences.get(this)?.let {
                try {
                    // commit writes synchronously, so the value is on disk before startup goes on;
                    // a failure is logged and the in-memory ID below is still set.
                    it.editor.putString("deviceID", randomUUIDString)
                    it.editor.commit()

                } catch (ex: Exception) {
                    AppLogger.log("SharedPreference/set deviceID Error : " + ex.message)
                }
            }
            DeviceIdHolder.value = randomUUIDString

        } else {
            DeviceIdHolder.value = AppPreferences.get(this)?.deviceId.toString()
        }

        binding?.viewModel?.onCreated()

    }

    /**
     * For an intent delivered to this existing instance, only Adjust gets the new URI; the routing
     * done in onCreate does not run again here.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        try {
            Adjust.appWillOpenUrl(intent?.getData(), getApplicationContext())
        } catch (e: Exception) {
            AppLogger.log("SplashActivity Adjust Reattribution via deeplinks: " + e.message)
        }
    }

    override fun getBindingVariable(): Int {
        return BR.viewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    /**
     * The provider is given the factory built around the viewModel field.
     */
    override fun createViewModel(): SplashViewModel {
        return ViewModelProvider(this, viewModelFactory).get(SplashViewModel::class.java)
    }

    /**
     * Left empty, so the hideProgress call in checkLoginState has no visible effect on this
     * screen.
     */
    override fun hideProgress() {}

    override fun showProgress() {}

}
