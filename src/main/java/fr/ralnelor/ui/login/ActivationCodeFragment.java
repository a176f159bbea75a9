/*
 * Second login step: shows the phone number received from the first step, takes an activation code
 * and asks the LoginViewModel to check it against that number. The Enter key and the validate
 * button both call showLoading and then submitCode. The answer comes back through the view model's
 * live data, which initObservers watches to either mark the code field with an error or save the
 * number and leave for the main screen. showLoading and hideLoading bracket each request by
 * toggling the progress bar and the validate button.
 */
package fr.ralnelor.ui.login;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ActivationCodeFragment extends BaseFragment {

    /**
     * The view model is resolved through Koin on first access, with this fragment as lifecycle
     * owner.
     */
    public final Lazy loginViewModelLazy = org.koin.android.viewmodel.ext.android.LifecycleOwnerExtKt.viewModelByClass(this, Reflection.getOrCreateKotlinClass(LoginViewModel.class), null, null, null, b.o);
    /**
     * The number is read from the arguments on the first getPhoneNumber call and then cached by
     * the lazy.
     */
    public final Lazy phoneNumberLazy = kotlin.LazyKt.lazy(new PhoneNumberProvider());

    /** Reads the phone number passed in the fragment arguments. */
    final class PhoneNumberProvider extends Lambda implements Function0 {
        PhoneNumberProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
            // String.valueOf turns a missing argument into the text "null" rather than a null
            // reference, so callers always get a String.
            return String.valueOf(ActivationCodeFragment.this.requireArguments().getString("phoneNumber"));
        }
    }

    /**
     * The cast to LoginActivity throws if another activity hosts this fragment; a detached
     * fragment does nothing.
     */
    private void onCloseClicked(View view) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ((LoginActivity)activity).navigateToMain();
        }
    }

    @Override
    public void initViews() {
        TextInputEditText codeInput = getView().findViewById(ViewIds.code);
        // Tapping the field clears any error left by an earlier rejected code.
        codeInput.setOnClickListener((v) ->  {
            ((TextInputLayout) getView().findViewById(ViewIds.codeLayout)).setError(null);
        });

        // Enter key submits the code
        codeInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the down event of the Enter key submits, so one press sends the code once.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Loading is shown before the request so the validate button is already
                    // disabled while the check runs.
                    showLoading();
                    if (v != null) {
                        UiUtils.hideKeyboard(v);
                    }
                    ActivationCodeFragment.this.submitCode();
                    return true;
                }
                // Other keys fall through so the field still handles normal typing.
                return false;
            }
        });
        getView().findViewById(ViewIds.activationCodeClose).
                setOnClickListener((v) ->  {
                    ActivationCodeFragment.this.onCloseClicked(v);
                });
        // Unlike the Enter path, the button also clears the previous error before resubmitting.
        getView().findViewById(ViewIds.activationCodeValidate).setOnClickListener((v) ->  {
            ActivationCodeFragment.this.showLoading();
            ((TextInputLayout) getView().findViewById(ViewIds.codeLayout)).setError(null);
            ActivationCodeFragment.this.submitCode();
        });
    }

    @Override
    public AnalyticsTracker.Screen getOfflineConfig() {
       // Screen reported for this step of the login.
       return AnalyticsTracker.Screen.AUTH_STEP2;
    }

    @Override
    public void initObservers() {
        // Any error from the view model ends the loading state and shows the code error; the
        // emitted value itself is not read.
        getLoginViewModel().getErrorLiveData().observe(this, (v) -> {
            hideLoading();
            ((TextInputLayout) getView().findViewById(ViewIds.codeLayout)).setError(getString(R.string.error_code));
        });
        UiUtils.observe(UiUtils.nonNull(getLoginViewModel().getAccessTypeLiveData()), this, (it) -> {
            hideLoading();
            // valueOf throws IllegalArgumentException for a string that names no ActivationStatus
            // constant.
            switch (LoginViewModel.ActivationStatus.valueOf((String) it)) {
                case Erreur:
                    ((TextInputLayout) getView().findViewById(ViewIds.codeLayout)).setError(getString(R.string.error_code));
                    break;
                // Every status other than Erreur is treated as an accepted code.
                default: {
                    ((TextInputLayout) getView().findViewById(ViewIds.codeLayout)).setError(null);
                    Context context = requireContext();
                    String userId = getPhoneNumber();
                    // Mode 0 is private to the app, and apply writes asynchronously so navigation
                    // does not wait on disk. The stored login is the phone number from the
                    // arguments.
                    context.getSharedPreferences("DEFAULT_OAUTH", 0).edit().putString("user_login", userId).apply();
                    navigateToMain();
                    break;
                }
            }
            return Unit.INSTANCE;
        });
    }

    public final void navigateToMain() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ((LoginActivity)activity).navigateToMain();
        }
    }

    public final String getPhoneNumber() {
        return (String) phoneNumberLazy.getValue();
    }

    public final LoginViewModel getLoginViewModel() {
        return (LoginViewModel) loginViewModelLazy.getValue();
    }

    /**
     * The number and the code text are sent exactly as held, with no trimming or length check; the
     * result arrives later through the observers in initObservers.
     */
    public final void submitCode() {
        LoginViewModel viewModel = getLoginViewModel();
        String phoneNumber = getPhoneNumber();
        TextInputEditText codeInput = getView().findViewById(ViewIds.code);
        String code = String.valueOf(codeInput.getText());
        viewModel.checkActivationCode(phoneNumber, code);
    }

    public final void hideLoading() {
        // INVISIBLE keeps the bar's space in the layout, so hiding it does not shift the button.
        getView().findViewById(ViewIds.progressBarActivationCode).setVisibility(View.INVISIBLE);
        getView().findViewById(ViewIds.activationCodeValidate).setEnabled(true);
    }

    public final void showLoading() {
        // Disabling the button stops a second tap from sending the same code while one check is
        // pending.
        getView().findViewById(ViewIds.progressBarActivationCode).setVisibility(View.VISIBLE);
        getView().findViewById(ViewIds.activationCodeValidate).setEnabled(false);
    }

    @Override
    public void initListeners() {
        TextView phoneNumber = getView().findViewById(ViewIds.validPhoneNumber);
        // Shows the number the code was sent to.
        phoneNumber.setText(getPhoneNumber());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(R.layout.fragment_activation_code, container, false);
    }
}
