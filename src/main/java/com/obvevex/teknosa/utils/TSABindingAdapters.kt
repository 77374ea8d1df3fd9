/*
 * Data-binding adapters that map the layout attributes imageResource and formattedPhone onto an
 * ImageView or an EditText.
 */
package com.obvevex.teknosa.utils

import android.widget.EditText
import android.widget.ImageView
import androidx.databinding.BindingAdapter

/** Shows the drawable resId; 0 (no icon) clears the image. */
@BindingAdapter("imageResource")
fun setImageResource(view: ImageView, resId: Int) {
    view.setImageResource(resId)
}

/** Shows the phone number grouped as formatMobilePhoneNumber does it. */
@BindingAdapter("formattedPhone")
fun setFormattedPhone(view: EditText, phone: String?) {
    // The extension is called on a nullable receiver, so a null phone also reaches
    // formatMobilePhoneNumber.
    view.setText(phone.formatMobilePhoneNumber())
}
