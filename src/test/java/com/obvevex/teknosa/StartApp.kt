/*
 * A Robolectric walkthrough of the app. Each activity's next started activity becomes the next
 * screen, and the walk ends when a screen opens nothing within ten seconds or names a class
 * missing from the classpath. Each screen and each newly shown dialog is printed with its visible
 * texts and drawn to a PNG. Native graphics mode makes that drawing produce real pixels.
 */
package com.obvevex.teknosa

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.obvevex.teknosa.apiserver.ShopApiServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The start command (`mvn -q test -Dtest=StartApp`): starts the app as Android does, from a launcher
 * intent to the manifest's launcher activity, follows each screen to the one it opens, prints the
 * screen (activity and visible texts) and saves it as target/screen-N-Name.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        // The shop's API stand-in on the settings' port, unless one is running there already.
        val server = try { ShopApiServer(8080).apply { start() } } catch (e: java.io.IOException) { null }
        // stop runs even if the walk throws; when the port was already taken, server is null and
        // nothing is stopped.
        try { run() } finally { server?.stop() }
    }

    private fun run() {
        val app = RuntimeEnvironment.getApplication()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var n = 1
        while (intent != null) {
            val activityClass = try {
                // asSubclass throws ClassCastException for a target that is not an Activity, and
                // that exception is not caught here.
                Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            } catch (e: ClassNotFoundException) {
                println("Opens ${intent.component!!.className}, which is not in this build")
                return
            }
            // setup drives create, start, post-create, resume and visible, so the screen is
            // showing before it is captured.
            val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
            // n++ passes the current number and then advances it, so the first screen is number 1.
            intent = follow(activity, n++)
        }
    }

    /** Shows the screen (and a dialog shown on it) and returns the intent of the screen it opens. */
    private fun follow(activity: Activity, n: Int): Intent? {
        // Each screen gets ten seconds of wall time to open another; if it doesn't, follow returns
        // null and the walk ends.
        val deadline = System.currentTimeMillis() + 10_000
        show(activity.javaClass.simpleName, activity.window.decorView, n)
        var shownDialog: Dialog? = null
        while (System.currentTimeMillis() < deadline) {
            // Idling runs work posted to the paused main looper, such as ApiClient callbacks, so
            // server answers can lead to navigation.
            shadowOf(Looper.getMainLooper()).idle()
            val dialog = ShadowDialog.getLatestDialog()
            // The identity check saves a dialog only once even though getLatestDialog keeps
            // returning it. A later dialog on the same screen is saved under the same file name,
            // which replaces the earlier file.
            if (dialog != null && dialog.isShowing && dialog !== shownDialog) {
                show("dialog", dialog.window!!.decorView, n)
                shownDialog = dialog
            }
            // nextStartedActivity consumes the recorded intent, so the first activity started is
            // the one followed.
            shadowOf(activity).nextStartedActivity?.let { return it }
            // The sleep gives worker threads, such as HTTP calls, time to progress between idles.
            Thread.sleep(20)
        }
        return null
    }

    private fun show(name: String, root: View, n: Int) {
        val texts = mutableListOf<String>()
        collectTexts(root, texts)
        println("Screen $n: $name $texts")
        // A fixed 1080x1920 exact measure and layout gives every PNG the same size, whatever the
        // test display is.
        val width = 1080
        val height = 1920
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, width, height)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screen-$n-$name.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  saved ${file.path}")
    }

    private fun collectTexts(view: View, texts: MutableList<String>) {
        // An invisible or gone view hides its whole subtree, so none of its texts are collected.
        if (view.visibility != View.VISIBLE) return
        // Buttons and EditTexts are TextViews, so their texts are listed too.
        if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), texts)
    }
}
