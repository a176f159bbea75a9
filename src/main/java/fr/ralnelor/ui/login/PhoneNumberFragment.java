/*
 * First login step: takes a phone number and asks the LoginViewModel to send an activation code to
 * it. Once the view model reports a status, the fragment either flags the number as unauthorized
 * or navigates to the activation code screen with the number in the arguments. The Enter key and
 * the validate button both start the request and show the loading state, and the access type
 * observer ends it. Closing skips login and goes to the main screen through LoginActivity.
 */
package fr.ralnelor.ui.login;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ids.ViewIds;
import app.analytics.AnalyticsTracker;
import app.player.base.BaseFragment;
import app.login.LoginViewModel;

import f.a.a.e.b;

import fr.ralnelor.R;

import androidx.fragment.app.FragmentActivity;

import app.core.util.UiUtils;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class PhoneNumberFragment extends BaseFragment {

    public final Lazy loginViewModelLazy = org.koin.android.viewmodel.ext.android.LifecycleOwnerExtKt.viewModelByClass(this, Reflection.getOrCreateKotlinClass(LoginViewModel.class), null, null, null, b.o );

    public PhoneNumberFragment() {
        // The returned lazy is never read
        kotlin.LazyKt.lazy(new ComponentResolver(this, "", null, b.o));
    }

    @Override
    public void initViews() {
        TextInputEditText phoneInput = getView().findViewById(ViewIds.phoneNumber);
        // Tapping the field clears the unauthorized message from an earlier attempt.
        phoneInput.setOnClickListener((view) ->  {
            ((TextInputLayout) getView().findViewById(ViewIds.phoneNumberLayout)).setError(null);
        });

        // Enter key requests the activation code
        phoneInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // The keyboard is hidden first, then loading is shown and the typed text is
                    // sent as it stands.
                    if (v != null) {
                        UiUtils.hideKeyboard(v);
                    }
                    PhoneNumberFragment.this.showLoading();
                    getLoginViewModel().sendActivationCode(String.valueOf((
                            (TextInputEditText) getView().findViewById(ViewIds.phoneNumber)).getText()));
                    return true;
                }
                return false;
            }
        });
        getView().findViewById(ViewIds.phoneNumberClose).setOnClickListener((View v) -> {
        });
        getView().findViewById(ViewIds.phoneNumberValidate).setOnClickListener(
                (v) -> {
                    PhoneNumberFragment.this.showLoading();
                    ((TextInputLayout) getView().findViewById(ViewIds.phoneNumberLayout)).setError(null);
                    // No trimming or format check is done here; the number is judged only by the
                    // status the view model returns.
                    getLoginViewModel().sendActivationCode(String.valueOf(((TextInputEditText) (getView().findViewById(ViewIds.phoneNumber))).getText()));
                }
        );
        // A view holds one click listener, so this replaces the empty one set above and only this
        // close handler runs.
        getView().findViewById(ViewIds.phoneNumberClose).setOnClickListener((View v) -> {
            PhoneNumberFragment.this.onCloseClicked(v);
        });
    }

    @Override
    public AnalyticsTracker.Screen getOfflineConfig() {
        // Screen reported for this step of the login.
        return AnalyticsTracker.Screen.AUTH_STEP1;
    }

    /**
     * The cast to LoginActivity throws if another activity hosts this fragment; a detached
     * fragment does nothing.
     */
    private void onCloseClicked(View view) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            LoginActivity loginActivity = (LoginActivity) activity;
            loginActivity.navigateToMain();
        }
    }

    @Override
    public void initObservers() {
        UiUtils.observe(UiUtils.nonNull(getLoginViewModel().getAccessTypeLiveData()), this, (it) -> {
            hideLoading();
            // valueOf throws IllegalArgumentException for a string that names no ActivationStatus
            // constant.
            switch (LoginViewModel.ActivationStatus.valueOf((String) it)) {
                // The three rejection statuses all show the same unauthorized message.
                case LigneInconnue:
                    ((TextInputLayout) getView().findViewById(ViewIds.phoneNumberLayout)).setError(getString(R.string.phone_number_unauthorized));
                    break;
                case ServiceNonAutorise:
                    ((TextInputLayout) getView().findViewById(ViewIds.phoneNumberLayout)).setError(getString(R.string.phone_number_unauthorized));
                    break;
                case Erreur:
                    ((TextInputLayout) getView().findViewById(ViewIds.phoneNumberLayout)).setError(getString(R.string.phone_number_unauthorized));
                    break;
                // Any other status counts as the code having been sent, so the flow moves on to
                // the code step.
                default:
                   submitPhoneNumber();
            }
            return Unit.INSTANCE;
        });
    }

    public final void submitPhoneNumber() {
        try {
            ((TextInputLayout) getView().findViewById(ViewIds.phoneNumberLayout)).setError(null);
            Bundle bundle = new Bundle();
            // The "phoneNumber" key is the one ActivationCodeFragment reads. The number is read
            // again from the field, so it is whatever the field holds when the status arrives.
            bundle.putString("phoneNumber", String.valueOf(((TextInputEditText) getView().findViewById(ViewIds.phoneNumber)).getText()));
            // The nav host is looked up in the parent fragment manager, the one that holds this
            // fragment.
            Fragment fragment = getParentFragmentManager().findFragmentById(ViewIds.mainNavHostFragment);
            // Throws NullPointerException if no nav host is found, which the catch below handles.
            Intrinsics.checkNotNullExpressionValue(fragment, "mainNavHostFragment");
            NavHostFragment.findNavController(fragment).navigate(R.id.phoneNumberActivationCodeFragmentTransaction, bundle, null);
        } catch (Exception e) {
            // Failures are only logged; the user stays on this screen with loading already hidden
            // by the observer.
            e.printStackTrace();
        }
    }

    @Override
    public void initListeners() {

    }

    public final LoginViewModel getLoginViewModel() {
        return (LoginViewModel) loginViewModelLazy.getValue();
    }

    public final void hideLoading() {
        // INVISIBLE keeps the bar's space in the layout.
        getView().findViewById(ViewIds.progressBarPhoneNumber).setVisibility(View.INVISIBLE);
        getView().findViewById(ViewIds.phoneNumberValidate).setEnabled(true);
    }

    public final void showLoading() {
        getView().findViewById(ViewIds.progressBarPhoneNumber).setVisibility(View.VISIBLE);
        // Disabling validate stops repeated taps from sending again while a request is pending.
        getView().findViewById(ViewIds.phoneNumberValidate).setEnabled(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(R.layout.fragment_phone_number, container, false);
    }
}
