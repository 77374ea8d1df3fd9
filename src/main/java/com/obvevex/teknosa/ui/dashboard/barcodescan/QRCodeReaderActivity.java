/*
 * Shows a full-screen camera scanner that asks for camera permission on creation and hands each
 * decoded barcode's text back to the calling activity under the "barCode" extra with RESULT_OK.
 * The camera runs only between onResume and onPause, and a denied permission or the close icon
 * ends the screen without a result.
 */
package com.obvevex.teknosa.ui.dashboard.barcodescan;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.obvevex.teknosa.R;

import com.google.zxing.Result;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class QRCodeReaderActivity extends AppCompatActivity implements ZXingScannerView.ResultHandler {

    public ImageView closeButton;
    public ZXingScannerView scannerView;

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.activity_qr_code_reader);
        // The answer arrives asynchronously in onRequestPermissionsResult under this same request
        // code 1.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},1); // kamera izni isteniyor
        scannerView = findViewById(R.id.zscan); // zxing tarama kütüphanesi tanımlanıyor
        closeButton = findViewById(R.id.iv_close_barcode_scan);
        scannerView.setBorderColor(getResources().getColor(R.color.dull_orange));
    }

    @Override
    public void onPause() {
        super.onPause();
        // This pairs with startCamera in onResume, so the camera is released whenever the screen
        // leaves the foreground.
        scannerView.stopCamera(); // kamerayı durdurma
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) { // requestCode 1 için kamera izni verilmemişse uyarı gösterilip ekran kapatılıyor
        if (requestCode == 1) {
            // An empty grantResults array, as when the request is interrupted, is treated as a
            // denial.
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Barkod taraması için kamera izni vermeniz gerekmektedir.", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        scannerView.setResultHandler(this); // tarama sonucu bu aktiviteye iletiliyor
        scannerView.startCamera(); // kamerayı açıyoruz
        // Back ends the activity without calling setResult, so the caller receives RESULT_CANCELED
        // and no barcode.
        closeButton.setOnClickListener((v) ->
                onBackPressed()
        );
    }

    // okunan barkod sonuç olarak geri döndürülüyor
    @Override
    public void handleResult(Result rawResult) {
        Intent data = new Intent();
        // Callers must read the text under exactly this "barCode" key.
        data.putExtra("barCode", rawResult.getText());
        setResult(RESULT_OK, data);
        finish();
    }
}
