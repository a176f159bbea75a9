/*
 * Prepares process-wide services when the app starts. It initializes Firebase, applies the stored
 * consent flags to crash reporting and analytics, starts Koin with five modules, and then resets
 * the event contest session flag. The order matters because the Crashlytics and Analytics
 * instances need Firebase initialized first.
 */
package fr.ralnelor

import android.app.Application
import android.content.Context
import app.auth.di.NetworkModule as AuthModule
import app.di.AppModules
import app.di.DatabaseModule
import app.di.ServiceModuleKt.module
import app.module.NetworkModulesKt.networkModule
import fr.ralnelor.ui.eventcontest.EventContestPrefs
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.koin.android.ext.android.startKoin

class LpmApplication: Application() {

    override fun onCreate() {
        super.onCreate()
        // Firebase settings come from values resources; under tests no init provider runs first.
        FirebaseApp.initializeApp(this)

        // crash reporting and analytics collection follow the consent stored in preferences
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(applicationContext.getSharedPreferences("CONSENT", Context.MODE_PRIVATE).getBoolean(
            "crashlytics_send", false))
        // As with crash reporting, a missing key reads as false, so analytics stays off until
        // consent has been saved.
        FirebaseAnalytics.getInstance(applicationContext).setAnalyticsCollectionEnabled(applicationContext.getSharedPreferences("CONSENT", Context.MODE_PRIVATE).getBoolean(
            "performance_tracker", false))

        val modules = listOf(networkModule, AuthModule.module, AppModules.appModule, module, DatabaseModule.module)
        // Koin has to start here, before any component resolves dependencies from these modules.
        startKoin(this, modules)

        // Resets the shown flag to false on every process start.
        EventContestPrefs.instance.setSessionShown(this,  false)
    }
}
