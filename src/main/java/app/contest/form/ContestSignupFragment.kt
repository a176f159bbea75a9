/*
 * Second signup page of a contest form, which collects an email and a postal code, requires the
 * legal checkbox and submits them with three earlier answers through a view model scoped to the
 * activity. Each input change stores its value in a field and then recomputes whether the next
 * button is enabled. Every submitted event from the view model opens a thanks dialog.
 */
package app.contest.form

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.lifecycle.ViewModelStoreOwner
import fr.ralnelor.ui.playlist.ThanksContestDialog
import app.player.base.BaseFragment
import f.a.a.e.b
import fr.ralnelor.R
import kotlinx.android.synthetic.main.fragment_contest_signup.*

/**
 * A simple [Fragment] subclass.
 */
class ContestSignupFragment : BaseFragment() {
    // View model shared with the hosting activity
    private val viewModel: ContestFormViewModel by org.koin.android.viewmodel.ext.android.LifecycleOwnerExtKt.viewModelByClass(this, ContestFormViewModel::class, null, null, {
        activity as ViewModelStoreOwner
    }, b.o)
    private var legalChecked = false
    private var email = ""
    private var postalCode = ""

    override fun initListeners() {
        // The button starts disabled so nothing can be sent before the checkbox and both fields
        // are filled in; only updateNextButton enables it afterwards.
        buttonNextPageForm.isEnabled = false
    }

    override fun initObservers() {
        // Each value emitted by the submitted event shows a new thanks dialog in the child
        // fragment manager under the tag "dialog".
        viewModel.getContestSubmittedEvent().observe(this){
            showSuccessDialog(it)
        }
    }

    override fun initViews() {
        checkboxLegalMention.setOnCheckedChangeListener(this::onLegalCheckedChanged)
        // Both text bindings store the latest reported text and recheck the button, so the fields
        // hold what was last typed.
        textInputLayoutEmail.editText?.bindText {
            email = it
            updateNextButton()
        }
        textInputLayoutPostalCode.editText?.bindText {
            postalCode = it
            updateNextButton()
        }
        buttonNextPageForm.setOnClickListener(this::submitSignup)
        buttonPreviousPageForm.setOnClickListener(this::onPreviousClicked)
        textViewCGUurl.setOnClickListener(this::openLegalMentions)
    }

    private fun showSuccessDialog(success : Boolean) {
        ThanksContestDialog.newInstance().show(childFragmentManager, "dialog")
    }

    private fun onLegalCheckedChanged(view : CompoundButton, isChecked : Boolean) {
        legalChecked = isChecked
        updateNextButton()
    }

    private fun updateNextButton() {
        // All three conditions must hold, and the content is not validated beyond being non-empty;
        // for example, a ticked box, email "a" and an empty postal code give false.
        val canSubmit = legalChecked &&
                email.length > 0 &&
                postalCode.length > 0

        buttonNextPageForm.isEnabled = canSubmit
    }

    /**
     * Call APi to submit the signup
     */
    private fun submitSignup(view: View) {
        // Sends the stored login, or the literal string "null" when none is stored, with the
        // contest id, both fields and the first three answers. The answers list must hold at least
        // three entries or this indexing throws.
        viewModel.answerQuestion(
            requireContext().getSharedPreferences("DEFAULT_OAUTH", Context.MODE_PRIVATE)
                .getString("user_login", "null")!!,
            viewModel.contest.id, email, postalCode,viewModel.answers[0], viewModel.answers[1], viewModel.answers[2])
    }

    private fun onPreviousClicked(view: View) {
        // Going back is signalled only by setting this shared flag to true.
        viewModel.previousPageEvent.value = true
    }

    private fun openLegalMentions(view: View) {
        // Opens the legal PDF for the current contest in an app that handles ACTION_VIEW;
        // startActivity throws if no such app exists.
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://contest.example/mentions/mentionslegales-android-${viewModel.contest.id}.pdf")
            )
        )
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_contest_signup, container, false)
    }

}
