/*
 * Hosts a ReactRootView inside the layout's container, started with the package list from the
 * Application's React Native host and the main component name.
 */
package com.obvevex.teknosa.ui.dashboard

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.facebook.react.ReactApplication
import com.facebook.react.ReactRootView
import com.obvevex.teknosa.databinding.ActivityMainBinding

/** The main screen: the React root of the app's main component, started with the Application's packages. */
class HomeActivity : AppCompatActivity() {
    lateinit var binding: ActivityMainBinding
    lateinit var reactRootView: ReactRootView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        reactRootView = ReactRootView(this)
        // The component name has to match a component registered on the JavaScript side, or
        // nothing renders.
        reactRootView.startReactApplication((application as ReactApplication).reactNativeHost.packages, MAIN_COMPONENT)
        // The root view is added only after it has been started, into the container of the
        // inflated binding.
        binding.flReactNativeFragment.addView(reactRootView)
    }

    companion object {
        const val MAIN_COMPONENT = "teknosa"
    }
}
