/*
 * Stand-in for the maskara library's MaskEditText (not served by the registries this build
 * reaches): an EditText that lays what is typed into its mask, written from the app's calls.
 * The layout gives the mask (placeholders as maskCharacter, the rest literal), e.g. "__/__".
 */
package com.santalu.maskara.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class MaskEditText(context: Context, attrs: AttributeSet? = null) : AppCompatEditText(context, attrs) {

    /**
     * Only mask and maskCharacter are read here; a maskStyle attribute, which maskara uses to
     * choose normal, persistent or completable behaviour, is ignored.
     */
    var mask: String = attribute(attrs, "mask") ?: ""
    var maskCharacter: Char = attribute(attrs, "maskCharacter")?.firstOrNull() ?: '_'

    /** The text as the mask shows it: the typed characters with the literals between them. */
    val masked: String
        get() = text?.toString().orEmpty()

    private var formatting = false

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (formatting || s == null || mask.isEmpty()) return
                val formatted = format(s.toString())
                if (formatted != s.toString()) {
                    formatting = true
                    // The mask's own rewrite is not the user's typing: the input type's filters
                    // (digits only for inputType="number") would drop its literals.
                    val filters = s.filters
                    s.filters = emptyArray()
                    s.replace(0, s.length, formatted)
                    s.filters = filters
                    formatting = false
                }
            }
        })
    }

    private fun format(input: String): String {
        val typed = input.filter { it.isLetterOrDigit() }
        val out = StringBuilder()
        var next = 0
        for (m in mask) {
            if (next >= typed.length) break
            if (m == maskCharacter) out.append(typed[next++]) else out.append(m)
        }
        return out.toString()
    }

    private companion object {
        fun attribute(attrs: AttributeSet?, name: String): String? {
            attrs ?: return null
            for (i in 0 until attrs.attributeCount) {
                if (attrs.getAttributeName(i) == name) return attrs.getAttributeValue(i)
            }
            return null
        }
    }
}
