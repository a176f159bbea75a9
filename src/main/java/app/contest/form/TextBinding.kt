package app.contest.form

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/** Calls [onChange] with the new text on every change. */
fun EditText.bindText(onChange: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        // Also runs for programmatic setText. A null Editable reaches onChange as the string
        // "null".
        override fun afterTextChanged(s: Editable?) = onChange(s.toString())
    })
}
