/*
 * Runs the two steps of phone-number login: sending an activation code, then checking the code the
 * user enters. Each step calls LoginRepository on the IO dispatcher. Back on the main thread it
 * then either logs an analytics event and publishes a value to accessTypeLiveData, or publishes
 * the exception to errorLiveData.
 */
package app.login

import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsTracker
import app.analytics.AnalyticsTracker.Event
import app.analytics.AnalyticsTracker.Screen
import app.network.activation.LoginRepository
import app.player.base.BaseViewModel
import fr.ralnelor.lpmservices.data.model.CallResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.standalone.KoinComponent
import org.koin.standalone.inject

class LoginViewModel(private val loginServiceImpl: LoginRepository) : BaseViewModel(), KoinComponent {
    /**
     * Resolved lazily through Koin on first use, unlike the repository, which comes in through the
     * constructor.
     */
    private val analytics: AnalyticsTracker by inject()
    val accessTypeLiveData = MutableLiveData<String>()
    val failureLiveData = MutableLiveData<Boolean>()
    val autoLoginFlag = MutableLiveData<Boolean>()

    fun checkActivationCode(phoneNumber: String, code: String) {
        // Runs on Main so LiveData values can be set directly once the IO call returns; the job is
        // then recorded in jobs.
        val job = GlobalScope.launch(Dispatchers.Main) {
            val result = withContext(Dispatchers.IO) {
                loginServiceImpl.checkActivationCode(phoneNumber, code)
            }
            // A result that is neither Success nor Error leaves every LiveData unchanged and
            // tracks nothing.
            if (result is CallResult.Success) {
                analytics.trackEvent(Event.AuthStepTwo(phoneNumber, code), Screen.AUTH_STEP2)
                // Both steps write to accessTypeLiveData: step one posts typeRetour and step two
                // posts typeAcces, so observers must tell them apart by call order.
                accessTypeLiveData.value = result.data.typeAcces
            } else if (result is CallResult.Error) {
                errorLiveData.value = result.exception
            }
        }
        jobs += job
    }


    fun sendActivationCode(phoneNumber: String) {
        val job = GlobalScope.launch(Dispatchers.Main) {
            val result = withContext(Dispatchers.IO) {
                loginServiceImpl.sendActivationCode(phoneNumber)
            }
            if (result is CallResult.Success) {
                analytics.trackEvent(Event.AuthStepOne(phoneNumber), Screen.AUTH_STEP1)
                accessTypeLiveData.value = result.data.typeRetour
            } else if (result is CallResult.Error) {
                errorLiveData.value = result.exception
            }
        }
        jobs += job
    }

    enum class ActivationStatus {
        EnvoiOk,
        DejaEnvoye,
        LigneInconnue,
        ServiceNonAutorise,
        ServiceAutorise,
        Erreur
    }
}
