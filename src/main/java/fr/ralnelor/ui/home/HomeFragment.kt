/*
 * Builds the home screen. It shows a login prompt only while no user is logged in and checks this
 * again on each resume. It also shows a short contest card only for a contest that exists and has
 * not been played yet. Tapping the card notifies HomeViewModel and sets openContestTabLiveData on
 * the shared MainViewModel to true. Tapping login starts LoginActivity and finishes the host
 * activity. initObservers loads the contest with the stored user login when logged in, or with
 * null otherwise. Errors open the offline screen and are reset so they fire once.
 */
package fr.ralnelor.ui.home

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import app.ids.ViewIds
import app.auth.session.UserSessionStore
import app.player.base.BaseFragment
import app.home.HomeViewModel
import app.main.MainViewModel
import app.analytics.AnalyticsTracker
import com.squareup.picasso.Picasso
import fr.ralnelor.R
import fr.ralnelor.ui.login.LoginActivity
import app.core.util.UiUtils
import org.koin.android.viewmodel.ext.android.sharedViewModel
import org.koin.standalone.KoinComponent
import org.koin.standalone.inject
import java.util.Date

/**
 * Home screen: login prompt, a short contest card, and the shared main and home view models.
 */
class HomeFragment : BaseFragment(), KoinComponent {

    /**
     * Both view models are activity-scoped, so the tab request and contest state are shared with
     * the host and sibling fragments.
     */
    private val mainViewModel: MainViewModel by sharedViewModel()
    private val homeViewModel: HomeViewModel by sharedViewModel()
    private val picasso: Picasso by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_home, container, false)

    override fun getOfflineConfig() = AnalyticsTracker.Screen.HOME

    /**
     * Login state can change while the fragment is in the background, so the prompt is rechecked
     * each time it returns.
     */
    override fun onResume() {
        super.onResume()
        updateLoginVisibility()
    }

    override fun initViews() {
        view!!.findViewById<TextView>(ViewIds.textViewExtendedAppBarTitle).text = getString(R.string.on_the_front_page)
        // The card stays hidden until the contest observer receives a playable contest.
        view!!.findViewById<View>(ViewIds.layoutItemCardContestShort).visibility = View.GONE
        updateLoginVisibility()
    }

    private fun updateLoginVisibility() {
        val loggedIn = UserSessionStore.isLoggedIn(requireContext())
        view!!.findViewById<View>(ViewIds.layoutLogin).isVisible = loggedIn.not()
    }

    override fun initListeners() {
        view!!.findViewById<View>(ViewIds.layoutItemCardContestShort).setOnClickListener {
            homeViewModel.onContestClicked()
            // Setting this shared flag to true is how the contest tab is requested; whatever
            // observes MainViewModel does the switch.
            mainViewModel.openContestTabLiveData.value = true
        }
        view!!.findViewById<Button>(ViewIds.buttonLogin).setOnClickListener {
            homeViewModel.onLoginClicked()
            LoginActivity.start(requireContext(), false)
            // Going to login finishes this activity after starting LoginActivity, so back does not
            // return to the logged-in home.
            requireActivity().finish()
        }
    }

    override fun initObservers() {
        homeViewModel.getContest().observe(this) { contest ->
            if (contest == null || contest.alreadyPlayed) {
                view!!.findViewById<View>(ViewIds.layoutItemCardContestShort).visibility = View.GONE
            } else {
                view!!.findViewById<View>(ViewIds.layoutItemCardContestShort).visibility = View.VISIBLE
                view!!.findViewById<TextView>(ViewIds.textViewContestShortContest).text = contest.title
                // The end time in milliseconds is wrapped in a Date, formatted by UiUtils, and
                // inserted into the until_date string.
                val date = Date(contest.getEndDateMillis())
                view!!.findViewById<TextView>(ViewIds.textViewContestShortDate).text = getString(R.string.until_date, UiUtils.formatDate(date))
                // With a target height of 0, Picasso scales the image to 500 pixels wide and keeps
                // its aspect ratio.
                picasso.load(contest.imageUrl).resize(500, 0).into(view?.findViewById<ImageView>(ViewIds.imageViewContestShortCover))
            }
        }
        homeViewModel.error.observe(this) {
            if (it != null) {
                showOfflineScreen()
                // Resetting to null stops the same error from opening the offline screen again;
                // the null check above skips that reset value.
                homeViewModel.error.value = null
            }
        }

        // The login comes from the "user_login" key in the "DEFAULT_OAUTH" preferences; a missing
        // key yields the literal string "null", not a Kotlin null, so the non-null assertion does
        // not throw there.
        if (UserSessionStore.isLoggedIn(requireContext())) {
            val prefs = requireContext().getSharedPreferences("DEFAULT_OAUTH", Context.MODE_PRIVATE)
            val login = prefs.getString("user_login", "null")!!

            homeViewModel.loadContest(login)
        } else {
            homeViewModel.loadContest(null)
        }
    }
}
