/*
 * Tests the barcode scanning screen with a shadowed back camera and the camera permission granted
 * before each test. A QR image made with ZXing's QRCodeWriter is written into an NV21 frame and
 * passed to the scanner view's onPreviewFrame. The decoded text must come back in the "barCode"
 * result extra. Two more tests cover a refused permission, which gives a toast and finishes, and
 * the close button, which gives RESULT_CANCELED.
 */
package com.obvevex.teknosa.ui.dashboard.barcodescan

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.hardware.Camera
import android.os.Looper
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.obvevex.teknosa.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class QRCodeReaderActivityTest {
    @Before
    fun backCamera() {
        // Registered before any activity is built, under id 0, which the scan test later opens
        // with Camera.open(0).
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK; orientation = 90 })
        // Even with the permission granted, setup() still records a permission request. The
        // refusal test answers that request by hand.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
    }

    /** Lets the scanner's camera thread open the camera, then runs what it posts to the main thread. */
    private fun idle() {
        // Background loopers run first, so whatever they post to the main thread is queued when
        // the main looper runs.
        ShadowLooper.getAllLoopers().filter { it != Looper.getMainLooper() }.forEach { shadowOf(it).idle() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A camera frame in NV21: a QR code drawn black on white in the luminance plane, neutral chroma after it. */
    private fun frame(text: String, w: Int, h: Int): ByteArray {
        // 160 by 160 fits inside a 470x320 frame with room around it.
        val code = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 160, 160)
        // w*h luminance bytes followed by half as many chroma bytes. For 470x320 that is 150400
        // plus 75200, 225600 bytes in all.
        val nv21 = ByteArray(w * h * 3 / 2) { if (it < w * h) 0xFF.toByte() else 0x80.toByte() }
        // Centers the code. For a 160-wide matrix in 470x320, x0 is 155 and y0 is 80.
        val x0 = (w - code.width) / 2; val y0 = (h - code.height) / 2
        // A set bit in the matrix is a dark module. It is written as 0 at row-major index (y0 + y)
        // * w + x0 + x.
        for (y in 0 until code.height) for (x in 0 until code.width) if (code[x, y]) nv21[(y0 + y) * w + x0 + x] = 0
        return nv21
    }

    @Test
    fun scannedCodeIsReturnedAsBarCode() {
        val activity = Robolectric.buildActivity(QRCodeReaderActivity::class.java).setup().get()
        idle()
        // The screen is 320x470 in portrait; the back camera gives 470x320 frames, turned upright by the scanner.
        val camera = Camera.open(0)
        // The preview size must match the 470x320 array passed to onPreviewFrame below.
        camera.parameters = camera.parameters.apply { setPreviewSize(470, 320) }

        // Called directly with the frame, as the camera's preview callback would be.
        activity.scannerView.onPreviewFrame(frame("8690000123456", 470, 320), camera)
        idle()

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The decoded text comes back unchanged under the "barCode" extra.
        assertEquals("8690000123456", shadowOf(activity).resultIntent.getStringExtra("barCode"))
    }

    @Test
    fun refusedCameraClosesWithMessage() {
        val activity = Robolectric.buildActivity(QRCodeReaderActivity::class.java).setup().get()
        val request = shadowOf(activity).lastRequestedPermission

        // Answers the recorded request with a denial, as the system dialog would.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))

        assertEquals("Barkod taraması için kamera izni vermeniz gerekmektedir.", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun closeButtonCancels() {
        val activity = Robolectric.buildActivity(QRCodeReaderActivity::class.java).setup().get()

        activity.findViewById<android.view.View>(R.id.iv_close_barcode_scan).performClick()

        assertTrue(activity.isFinishing)
        // The close icon finishes the screen with RESULT_CANCELED rather than a scan result.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }
}
