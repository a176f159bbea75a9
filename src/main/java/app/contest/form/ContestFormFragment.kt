/*
 * Builds one page of a multi-page contest quiz, where the page index comes from the fragment
 * arguments set in newInstance. initViews fills the page from the contest and question at that
 * index and restores any answer already saved for it. initListeners tracks which of the three
 * radio lines is checked and enables Next once one is. Pressing Next writes the choice into the
 * shared view model's answers array and posts nextPageEvent, while Previous only posts
 * previousPageEvent. The view model comes from the activity scope, so every page reads and writes
 * the same contest and answers.
 */
package app.contest.form

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import app.ids.ViewIds
import app.player.base.BaseFragment
import fr.ralnelor.R
import com.squareup.picasso.Picasso
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.standalone.KoinComponent
import org.koin.standalone.inject

class ContestFormFragment: BaseFragment(), KoinComponent {

    companion object {
        /**
         * The position is only carried in the arguments Bundle under "position", so
         * currentPosition can read it back whenever the fragment is created.
         */
        fun newInstance(position: Int): ContestFormFragment {
            val contestFormFragment = ContestFormFragment()
            val bundle = Bundle()
            bundle.putInt("position", position)
            contestFormFragment.arguments = bundle
            return contestFormFragment
        }
    }

    /**
     * Obtained with sharedViewModel, so all pages hosted by the same activity get one instance and
     * see each other's saved answers.
     */
    val viewModel: ContestFormViewModel by sharedViewModel()
    private val picasso: Picasso by inject()
    /**
     * Holds -1 until a radio line is checked, then 0, 1 or 2 for the first, second or third line.
     */
    private var selectedAnswerIndex = -1
    /**
     * Lazy because the arguments are only read on first use, after the fragment has been attached;
     * it must be a valid index into both viewModel.answers and contest.questions.
     */
    val currentPosition: Int by lazy { requireArguments().getInt("position") }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
            = inflater.inflate(R.layout.fragment_contest_form, container, false)

    override fun initViews() {
        val requestCreator = picasso.load(viewModel.contest.imageUrl)
        // A target height of 0 lets Picasso keep the image's aspect ratio at a width of 500.
        requestCreator.resize(500, 0)
        requestCreator.into(view?.findViewById<ImageView>(ViewIds.imageViewContestForm), null)
        view!!.findViewById<TextView>(ViewIds.textViewQuestionContestForm).text = viewModel.contest.title
        // Only the first page, at position 0, has no previous page to go back to.
        view!!.findViewById<Button>(ViewIds.buttonPreviousPageForm).isEnabled = currentPosition != 0
        // Next starts disabled and is enabled by the radio group listener once an answer is
        // checked.
        view!!.findViewById<Button>(ViewIds.buttonNextPageForm).isEnabled = false
        val radioGroup = view!!.findViewById<RadioGroup>(ViewIds.radioGroupFrom)
        // Brings back the answer saved for this page; the unanswered value -1 matches no branch,
        // so the group stays unchecked.
        when(viewModel.answers[currentPosition]) {
            0 -> radioGroup.check(view!!.findViewById<RadioButton>(ViewIds.radioSelectionLine1).id)
            1 -> radioGroup.check(view!!.findViewById<RadioButton>(ViewIds.radioSelectionLine2).id)
            2 -> radioGroup.check(view!!.findViewById<RadioButton>(ViewIds.radioSelectionLine3).id)
        }
        view!!.findViewById<TextView>(ViewIds.textViewQuestionPositionContestForm)
            .text = getString(R.string.question_counter, (currentPosition + 1).toString())
        val question = viewModel.contest.questions[currentPosition]
        view!!.findViewById<TextView>(ViewIds.textViewQuestionContestForm).text = question.questionLabel
        view!!.findViewById<RadioButton>(ViewIds.radioSelectionLine1).text = question.answerLabel1
        view!!.findViewById<RadioButton>(ViewIds.radioSelectionLine2).text = question.answerLabel2
        view!!.findViewById<RadioButton>(ViewIds.radioSelectionLine3).text = question.answerLabel3
    }

    override fun initListeners() {
        // Going back does not save the current selection into answers.
        view!!.findViewById<Button>(ViewIds.buttonPreviousPageForm).setOnClickListener { viewModel.previousPageEvent.postValue(true) }
        view!!.findViewById<Button>(ViewIds.buttonNextPageForm).setOnClickListener {
            // The choice is saved before the event is posted, so the next page and the final
            // submission see it.
            viewModel.answers[currentPosition] = selectedAnswerIndex
            viewModel.nextPageEvent.postValue(true)
        }
        // Maps the checked radio id to its line index; an id matching none of the three lines
        // leaves the index unchanged but still enables Next.
        view!!.findViewById<RadioGroup>(ViewIds.radioGroupFrom).setOnCheckedChangeListener { _, checkedId ->
            when(checkedId) {
                view!!.findViewById<RadioButton>(ViewIds.radioSelectionLine1).id -> selectedAnswerIndex = 0
                view!!.findViewById<RadioButton>(ViewIds.radioSelectionLine2).id -> selectedAnswerIndex = 1
                view!!.findViewById<RadioButton>(ViewIds.radioSelectionLine3).id -> selectedAnswerIndex = 2
            }
            view!!.findViewById<Button>(ViewIds.buttonNextPageForm).isEnabled = true
        }
    }

    override fun initObservers() {}
}
