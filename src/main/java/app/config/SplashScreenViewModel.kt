/*
 * Checks a user identifier with LoginRepository and reports the outcome through two LiveData
 * fields. activationResult receives the response for any status except Erreur. errorMessage
 * receives the server's error text, the failed call's exception message, or a fixed text when the
 * identifier is null.
 */
package app.config

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.network.activation.LoginRepository
import fr.ralnelor.lpmservices.data.model.CallResult
import fr.ralnelor.lpmservices.data.model.CheckActivationCodeResponse
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking

class SplashScreenViewModel(private val loginServiceImpl: LoginRepository) : ViewModel() {

    val activationResult = MutableLiveData<CheckActivationCodeResponse>()
    val errorMessage = MutableLiveData<String?>()

    fun checkUserWithSerialNumber(user: String?) {

        user?.let {
            // runBlocking holds the calling thread until the async job finishes, so both LiveData
            // fields are updated by the time this method returns.
            runBlocking {
                try {
                    val job = GlobalScope.async {
                        when (val result = loginServiceImpl.checkUserWithSerialNumber(user)) {
                            is CallResult.Success -> {
                                // valueOf throws when typeAcces matches no constant. join does not
                                // rethrow a failed async job, so in that case neither field is
                                // posted.
                                when (ActivationStatus.valueOf(result.data.typeAcces)) {
                                    ActivationStatus.Erreur -> {
                                        errorMessage.postValue(result.data.erreur)
                                    }
                                    else -> {
                                        activationResult.postValue(result.data)
                                    }
                                }
                            }
                            is CallResult.Error -> {
                                errorMessage.postValue(result.exception.message)
                            }
                        }
                    }
                    job.join()
                } catch (e: Exception) {
                    // failures are ignored
                }
            }
        } ?: run {
            // setValue is used here rather than postValue, so this branch must run on the main
            // thread; the async branch above uses postValue because it runs off it.
            errorMessage.value = "Le téléphone n'a pas de carte SIM!"
        }
    }

    /**
     * Constant names must match the typeAcces strings exactly, including case, for valueOf to
     * succeed.
     */
    enum class ActivationStatus {
        EnvoiOk,
        DejaEnvoye,
        LigneInconnue,
        ServiceAutorise,
        Erreur
    }
}
