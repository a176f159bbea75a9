/*
 * Decides where the app goes after launch. onCreate marks the popup to be shown and fetches remote
 * config. If the end-of-app flag is on, it opens EndingActivity; otherwise runStartupFlow runs
 * after a delay. That flow forwards an ACTION extra to MainActivity, or sends the SIM serial
 * through the injected view model, whose observed answers store a login and continue. The other
 * paths reach requestNotificationPermission, whose dialog or permission result leads to
 * navigateNext. navigateNext picks the consent, onboarding, login or main screen and finishes this
 * one.
 */
package fr.ralnelor.ui.splash

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.telephony.TelephonyManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.auth.session.UserSessionStore
import app.config.SplashScreenViewModel
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import fr.ralnelor.R
import fr.ralnelor.lpmservices.data.model.CheckActivationCodeResponse
import fr.ralnelor.ui.consent.RgpdConsentActivity
import fr.ralnelor.ui.login.LoginActivity
import fr.ralnelor.ui.main.MainActivity
import fr.ralnelor.ui.onboarding.OnBoardingActivity
import app.core.util.UiUtils
import org.koin.android.ext.android.inject

class SplashActivity : AppCompatActivity() {

    /**
     * onRequestPermissionsResult matches this code to either send the SIM serial or skip ahead to
     * the notification step.
     */
    private val phoneStateRequestCode = 103
    /**
     * Any result for this code, granted or denied, leads to navigateNext.
     */
    private val notificationRequestCode = 104

    /**
     * Koin resolves this lazily on first access, which is from loadUserIdentity before any SIM
     * request is sent.
     */
    private val viewModelScope by inject<SplashScreenViewModel>()

    private fun getApiService() = viewModelScope

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_splash)

        val ctx = applicationContext

        // necessary to always display the popup when we launch app
        ctx.getSharedPreferences("PLAYER_PREF", Context.MODE_PRIVATE)
            .edit()
            .putBoolean("should_show_popup", true)
            .apply()

        // Called once the config fetch completes. True finishes this screen and opens
        // EndingActivity, so the startup flow never runs. False waits one second and then runs
        // runStartupFlow.
        val onResult: (Boolean) -> Unit = { popupToShow ->
            if (popupToShow) {
                finish()
                val intent = Intent(ctx, EndingActivity::class.java)
                startActivity(intent)
            } else {
                postStartupDelayed()
            }
        }

        val remoteConfig = Firebase.remoteConfig

        // The empty block leaves every remote config setting at its library default.
        val configSettings = remoteConfigSettings {
        }

        remoteConfig.setConfigSettingsAsync(configSettings)

        // The complete listener fires on fetch success or failure, so startup always continues. An
        // exception while reading the flag counts as popup off.
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener {
                try {
                    onResult(remoteConfig.getBoolean("end_of_app_popup_enabled_android"))
                } catch (e: Exception) {
                    onResult(false)
                }
            }
    }

    override fun onResume() {
        super.onResume()

        // Handles an ACTION extra on every resume, not only through the delayed startup flow,
        // which checks the same extra again later.
        if (hasActionExtra(intent)) {
            openMainWithAction(intent)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // If READ_PHONE_STATE was granted, the serial is sent and the flow waits for the view
        // model's answer. If it was denied, the flow goes straight to the notification step.
        if (requestCode == phoneStateRequestCode) {
            if (ContextCompat.checkSelfPermission(
                    this.applicationContext,
                    Manifest.permission.READ_PHONE_STATE
                )
                == PackageManager.PERMISSION_GRANTED
            ) {
                sendSimSerial()
            } else {
                requestNotificationPermission()
            }
        } else if (requestCode == notificationRequestCode) {
            navigateNext()
        }
    }

    private fun initStartupState() {
    }

    private fun runStartupFlow() {
        // The observers must be registered before sendSimSerial can trigger an answer, so this
        // runs first.
        loadUserIdentity()
        initStartupState()

        if (hasActionExtra(intent)) {
            openMainWithAction(intent)
        } else {
            // The SIM path needs a logged-out user and a true handleSimChecked. For example, on
            // API 28 with no stored flag both can hold; on API 29 and later the check is always
            // false.
            if (!UserSessionStore.isLoggedIn(applicationContext) && handleSimChecked()) {
                if (ContextCompat.checkSelfPermission(
                        this.applicationContext,
                        Manifest.permission.READ_PHONE_STATE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    ActivityCompat.requestPermissions(
                        this, arrayOf(
                            Manifest.permission.READ_PHONE_STATE
                        ), phoneStateRequestCode
                    )
                    return
                }
                sendSimSerial()
                return
            }

            // Stores true, so on devices below Q the SIM check still applies at the next launch.
            getSharedPreferences("LAUNCHING", Context.MODE_PRIVATE)
                .edit()
                .putBoolean("should_check_sim_card", true)
                .apply()
            requestNotificationPermission()
        }
    }

    /**
     * Both observers use this activity as lifecycle owner. Each writes user_login to DEFAULT_OAUTH
     * and then moves to the notification step.
     */
    private fun loadUserIdentity() {
        // Store the user login once the SIM serial check answers, then continue startup
        UiUtils.observe(UiUtils.nonNull(getApiService().activationResult), this) { response: CheckActivationCodeResponse ->
            val ctx = applicationContext
            ctx.getSharedPreferences("DEFAULT_OAUTH", Context.MODE_PRIVATE)
                .edit()
                .putString("user_login", response.MSISDN)
                .apply()

            requestNotificationPermission()
        }

        // Any non-null error message stores the literal text "null", so readers of user_login get
        // a string rather than a missing value.
        UiUtils.observe(UiUtils.nonNull(getApiService().errorMessage), this) { _: String? ->
            val ctx = applicationContext
            ctx.getSharedPreferences("DEFAULT_OAUTH", Context.MODE_PRIVATE)
                .edit()
                .putString("user_login", "null")
                .apply()

            requestNotificationPermission()
        }
    }

    private fun postStartupDelayed(delayMs: Long = 1000L) {
        // The no-argument Handler uses the calling thread's Looper, so runStartupFlow runs on that
        // thread after delayMs.
        Handler().postDelayed(
            {
                runStartupFlow()
            },
            delayMs,
        )
    }

    private fun openMainWithAction(intentToHandle: Intent?) {
        // Returns without doing anything when there are no extras or no ACTION key.
        val extras = intentToHandle?.extras ?: return
        if (!extras.containsKey("ACTION")) return

        val main = Intent(this.applicationContext, MainActivity::class.java)
        main.putExtra("ACTION", extras.getString("ACTION"))
        // ACTION_ID is copied even when absent, so MainActivity may receive a null value. This
        // activity is not finished here.
        main.putExtra("ACTION_ID", extras.getString("ACTION_ID"))
        startActivity(main)
    }

    private fun hasActionExtra(intentToHandle: Intent?): Boolean {
        return intentToHandle?.extras?.containsKey("ACTION") == true
    }

    private fun handleSimChecked(): Boolean {
        val prefs = getSharedPreferences("LAUNCHING", Context.MODE_PRIVATE)
        // A missing key reads as true. On Q and later the SDK check below forces false whatever is
        // stored.
        var done: Boolean = prefs.getBoolean("should_check_sim_card", true)
        if (done) {
            done = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
        }
        return done
    }

    private fun navigateNext() {
        val sharedPref = getSharedPreferences("CONSENT", Context.MODE_PRIVATE)
        // A missing consent_ok reads as true and opens the consent screen. Only an explicit false
        // moves on to the onboarding check.
        if (sharedPref.getBoolean("consent_ok", true)) {
            val consentIntent =
                Intent(this@SplashActivity.applicationContext, RgpdConsentActivity::class.java)
            this@SplashActivity.startActivity(consentIntent)
        } else {
            val sharedPrefLaunch = getSharedPreferences("LAUNCHING", Context.MODE_PRIVATE)
            // A missing onboarding_viewed likewise reads as true and shows onboarding, marked with
            // from_splash.
            if (sharedPrefLaunch.getBoolean("onboarding_viewed", true)) {
                val onboardingIntent =
                    Intent(this@SplashActivity.applicationContext, OnBoardingActivity::class.java)
                OnBoardingActivity.getFromSplashExtra()
                onboardingIntent.putExtra("from_splash", true)
                this@SplashActivity.startActivity(onboardingIntent)
            } else {
                if (!UserSessionStore.isLoggedIn(this)) {
                    LoginActivity.start(this, false)
                } else {
                    val intent =
                        Intent(
                            this@SplashActivity.applicationContext,
                            MainActivity::class.java
                        )
                    this@SplashActivity.startActivity(intent)
                }
            }
        }
        // Runs after every branch, so the splash never stays beneath the next screen.
        finish()
    }

    private fun sendSimSerial() {
        // simSerialNumber needs READ_PHONE_STATE, which both callers confirm first. The answer
        // arrives through the observers set up in loadUserIdentity.
        val tm = applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        getApiService().checkUserWithSerialNumber(tm.simSerialNumber)
    }

    private fun requestNotificationPermission() {
        // The runtime notification permission only exists from API 33. Below that, or when it is
        // already granted, navigation continues at once.
        if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // The rationale dialog lets Cancel continue without asking. OK requests the
            // permission, and the result returns to onRequestPermissionsResult under
            // notificationRequestCode.
            if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                AlertDialog.Builder(this).apply {
                    setMessage(
                        this@SplashActivity.getString(R.string.notification_rational)
                    )
                    setNegativeButton(R.string.notification_rational_cancel) { _, _ ->
                        navigateNext()
                    }
                    setPositiveButton(R.string.notification_rational_ok) { _, _ ->
                        ActivityCompat.requestPermissions(
                            this@SplashActivity,
                            arrayOf("android.permission.POST_NOTIFICATIONS"),
                            notificationRequestCode
                        )
                    }
                }.create().show()

            } else {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf("android.permission.POST_NOTIFICATIONS"),
                    notificationRequestCode
                )
            }
        } else {
            navigateNext()
        }
    }
}
