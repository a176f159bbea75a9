/*
 * Hosts the login screens and is where the flow exits. Callers launch it through start with an
 * auto-login flag. onCreate reads that flag back from the intent extras and posts it to the
 * LoginViewModel, and the fragments call navigateToMain to open MainActivity and close this
 * activity.
 */
package fr.ralnelor.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.login.LoginViewModel;

import f.a.a.e.b;

import fr.ralnelor.R;
import fr.ralnelor.ui.main.MainActivity;

import androidx.appcompat.app.AppCompatActivity;

import app.core.util.UiUtils;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class LoginActivity extends AppCompatActivity {

    public static final LoginActivity.Companion Companion = new LoginActivity.Companion(null);
    /**
     * Koin view model with this activity as lifecycle owner.
     */
    public final Lazy loginViewModelLazy = org.koin.android.viewmodel.ext.android.LifecycleOwnerExtKt.viewModelByClass(this, Reflection.getOrCreateKotlinClass(LoginViewModel.class), null, null, null, b.o);
    public final Lazy autoLoginFlagLazy = kotlin.LazyKt.lazy(new LoginActivity.AutoLoginFlagProvider());

    /** Reads the "param" extra of the launching intent, true when absent. */
    final class AutoLoginFlagProvider extends Lambda implements Function0 {
        AutoLoginFlagProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
            Intent intent = LoginActivity.this.getIntent();
            boolean autoLogin = true;
            if (intent != null) {
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    // A missing key also yields true, matching the default used when there is no
                    // intent or no extras.
                    autoLogin = extras.getBoolean("param", true);
                }
            }
            return autoLogin;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before the flag is posted; postValue hands the value to observers on
        // the main thread later, not during onCreate.
        this.setContentView(R.layout.activity_login);
        ((LoginViewModel) loginViewModelLazy.getValue()).getAutoLoginFlag().postValue(Boolean.valueOf(((Boolean) autoLoginFlagLazy.getValue()).booleanValue()));
    }

    public final void navigateToMain() {
        // The intent is built from the application context.
        Intent intent = new Intent(this.getApplicationContext(), MainActivity.class);
        this.startActivity(intent);
        // finish removes the login screen, so going back from the main screen does not return to
        // it.
        finish();
    }

    /**
     * Static entry point for Java callers, delegating to the companion.
     */
    public static void start(Context context, boolean autoLogin) { Companion.start(context, autoLogin); }

    public static final class Companion {
        public Companion(DefaultConstructorMarker constructorMarker) {
        }

        public final void start(Context context, boolean autoLogin) {
            // Throws NullPointerException on a null context before any intent is built.
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, LoginActivity.class);
            // The "param" key is the one AutoLoginFlagProvider reads back.
            intent.putExtra("param", autoLogin);
            context.startActivity(intent);
        }
    }

}
