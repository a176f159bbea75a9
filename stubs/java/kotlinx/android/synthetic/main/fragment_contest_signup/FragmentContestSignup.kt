// Stand-in for the Kotlin Android Extensions views of layout fragment_contest_signup (not served).
package kotlinx.android.synthetic.main.fragment_contest_signup

import android.widget.Button
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.ids.ViewIds
import com.google.android.material.textfield.TextInputLayout
import kotlinx.android.synthetic.SyntheticViews

val Fragment.buttonNextPageForm get() = SyntheticViews.find<Button>(this, ViewIds.buttonNextPageForm)
val Fragment.buttonPreviousPageForm get() = SyntheticViews.find<Button>(this, ViewIds.buttonPreviousPageForm)
val Fragment.checkboxLegalMention get() = SyntheticViews.find<CompoundButton>(this, ViewIds.checkboxLegalMention)
val Fragment.textInputLayoutEmail get() = SyntheticViews.find<TextInputLayout>(this, ViewIds.textInputLayoutEmail)
val Fragment.textInputLayoutPostalCode get() = SyntheticViews.find<TextInputLayout>(this, ViewIds.textInputLayoutPostalCode)
val Fragment.textViewCGUurl get() = SyntheticViews.find<TextView>(this, ViewIds.textViewCGUurl)
