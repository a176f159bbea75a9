/*
 * Builds the settings screen and shows either the login button or the logout button, based on the
 * session store. It fills a RecyclerView with integer item codes and sends each click to download
 * mode, onboarding, help, RGPD consent or legal mentions. It also shows a version line. Help and
 * legal mentions open in WebViewFragment through its companion. Login and logout each record an
 * event on the player view model, start another activity and finish the current one.
 */
package fr.ralnelor.ui.mymusic.parameters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.player.base.BaseFragment;

import app.auth.session.UserSessionStore;

import app.tracks.list.SettingsAdapter;

import fr.ralnelor.ui.player.PlayerViewModel;

import f.a.a.e.b;

import fr.ralnelor.R;
import fr.ralnelor.ui.login.LoginActivity;
import fr.ralnelor.ui.onboarding.OnBoardingActivity;
import fr.ralnelor.ui.splash.SplashActivity;

import androidx.navigation.Navigation;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

public final class MyParametersFragment extends BaseFragment {

    /**
     * The view model is resolved through Koin only when getViewModel is first called.
     */
    public final Lazy viewModel = org.koin.android.viewmodel.ext.android.LifecycleOwnerExtKt.viewModelByClass(this, Reflection.getOrCreateKotlinClass(PlayerViewModel.class), null, null, null, b.o);

    public final PlayerViewModel getViewModel() {
        return (PlayerViewModel) viewModel.getValue();
    }

    @Override
    public void initViews() {
        ((Button) getView().findViewById(R.id.buttonMyMusicLogin)).setOnClickListener(this::onLoginClicked);
        ((Button) getView().findViewById(R.id.buttonMyMusicLogout)).setOnClickListener(this::onLogoutClicked);
    }

    @Override
    public void initObservers() {
    }

    @Override
    public void initListeners() {
        // The codes route clicks in the adapter callback below. Code 0, the download-mode entry,
        // is added only for a logged-in user. A logged-in user gets [0,1,2,3,4] and a logged-out
        // user gets [1,2,3,4].
        ArrayList<Integer> data = new ArrayList<>();
        UserSessionStore instance = UserSessionStore.INSTANCE;
        Context requireContext = requireContext();
        if (instance.isLoggedIn(requireContext)) {
            data.add(0);

            getView().findViewById(R.id.buttonMyMusicLogin).setVisibility(View.GONE);
            getView().findViewById(R.id.buttonMyMusicLogout).setVisibility(View.VISIBLE);
        } else {
            getView().findViewById(R.id.buttonMyMusicLogout).setVisibility(View.GONE);
            getView().findViewById(R.id.buttonMyMusicLogin).setVisibility(View.VISIBLE);
        }
        data.add(1);
        data.add(2);
        data.add(3);
        data.add(4);
        SettingsAdapter adapter = new SettingsAdapter(data, item -> {
            // The adapter hands back the item as an untyped object, so it is cast to Number. A
            // code outside 0–4 does nothing.
            int intValue = ((Number) item).intValue();
            if (intValue == 0) {
                navigateToDownloadMode();
            } else if (intValue == 1) {
                openOnBoarding();
            } else if (intValue == 2) {
                openHelp();
            } else if (intValue == 3) {
                navigateToRgpdConsent();
            } else if (intValue == 4) {
                openLegalMentions();
            }
            return Unit.INSTANCE;
        });
        ((RecyclerView) getView().findViewById(R.id.recyclerViewMyParameters)).setLayoutManager(new LinearLayoutManager(requireContext()));
        ((RecyclerView) getView().findViewById(R.id.recyclerViewMyParameters)).setAdapter(adapter);
        ((TextView) getView().findViewById(R.id.textViewVersion))
                .setText(getString(R.string.version, "4.3.0", "137"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_parameters, container, false);
    }


    public final void openLegalMentions() {
        WebViewFragment.Companion companion = WebViewFragment.Companion;
        View view = requireView();
        String title = getString(R.string.legal_mentions);
        // openPage sets with_nav to true, so the web page's back arrow goes up the navigation
        // graph.
        companion.openPage(view, "https://support.streaming.example/app/mentionslegales.html", title);
    }

    public final void openHelp() {
        // The help event is recorded before the page opens.
        getViewModel().trackHelp();
        WebViewFragment.Companion companion = WebViewFragment.Companion;
        View view = requireView();
        String title = getString(R.string.help);
        companion.openPage(view, "https://support.streaming.example/faq/", title);
    }

    public final void openOnBoarding() {
        startActivity(new Intent(requireContext(), OnBoardingActivity.class));
    }

    private void onLoginClicked(View view) {
        getViewModel().trackLogin();
        LoginActivity.Companion companion = LoginActivity.Companion;
        Context requireContext = requireContext();
        companion.start(requireContext, false);
        // Finishing the activity keeps the back button from returning to this screen after login.
        requireActivity().finish();
    }

    private void onLogoutClicked(View view) {
        getViewModel().trackLogout();
        // The player is closed before the stored credentials are cleared.
        getViewModel().closePlayer();
        // Removes every entry in the DEFAULT_OAUTH preferences, which drops the stored session.
        requireContext().getSharedPreferences("DEFAULT_OAUTH", Context.MODE_PRIVATE).edit().clear().apply();
        requireContext().getSharedPreferences("LAUNCHING", Context.MODE_PRIVATE).edit().putBoolean("should_check_sim_card", false).apply();
        // Restarting at the splash screen and finishing this activity leaves no logged-in screen
        // on the back stack.
        startActivity(new Intent(requireContext(), SplashActivity.class));
        requireActivity().finish();
    }

    public final void navigateToDownloadMode() {
        // findNavController throws if the view has no navigation host, and navigate throws if the
        // action is not reachable from the current destination. Both cases are caught and printed,
        // so a tap then does nothing instead of crashing.
        try {
            Navigation.findNavController(requireView())
                    .navigate(R.id.action_myMusicFragment_to_downloadModeFragment, (Bundle) null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void navigateToRgpdConsent() {
        try {
            Navigation.findNavController(requireView())
                    .navigate(R.id.action_global_rgpdConsentFragment, (Bundle) null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
