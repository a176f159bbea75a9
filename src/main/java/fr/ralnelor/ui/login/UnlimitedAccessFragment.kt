/*
 * Login screen that offers unlimited access. The close button leaves for the main screen through
 * LoginActivity, and the login button moves to the phone-number step. The same navigation happens
 * on its own when the shared login view model reports false on failureLiveData.
 */
package fr.ralnelor.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.navigation.Navigation
import app.ids.ViewIds
import app.player.base.BaseFragment
import app.login.LoginViewModel
import fr.ralnelor.R
import org.koin.android.viewmodel.ext.android.sharedViewModel

class UnlimitedAccessFragment : BaseFragment() {

    private val loginViewModel: LoginViewModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(R.layout.fragment_unlimited_access, container, false)

    override fun initViews() {
        view?.findViewById<ImageView>(ViewIds.unlimitedAccessClose)!!.setOnClickListener {
            onCloseClicked(it)
        }
        view?.findViewById<Button>(ViewIds.unlimitedAccessLoginBtn)!!.setOnClickListener {
            onLoginClicked(it)
        }
    }

    /**
     * A host activity that is not a LoginActivity makes the cast throw, and a null activity makes
     * the call a no-op.
     */
    private fun onCloseClicked(view: View) {
        (activity as LoginActivity?)?.navigateToMain()
    }

    private fun onLoginClicked(view: View) {
        Navigation.findNavController(view)?.navigate(R.id.unlimitedAccessPhoneNumberFragmentTransaction)
    }

    override fun initListeners() {
    }

    override fun initObservers() {
        loginViewModel.failureLiveData.observe(this, {
            onUnlimitedStateChanged(it)
        })
    }

    private fun onUnlimitedStateChanged(isUnlimited: Boolean) {
        if (!isUnlimited) {
            var view = requireView()
            Navigation.findNavController(view)?.navigate(R.id.unlimitedAccessPhoneNumberFragmentTransaction)
            // Writing true back means any later delivery of this value skips the branch, so one
            // false triggers one navigation.
            loginViewModel.failureLiveData.setValue(true)
        }
    }

}
