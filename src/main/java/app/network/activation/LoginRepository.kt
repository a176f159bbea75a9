/*
 * Wraps the activation and serial-number login endpoints. Each call Base64-encrypts its string
 * inputs through Rc4Codec with the shared app name and charset, posts the request through
 * ActivationApi and awaits the deferred response inside ApiCall.executeCall. A successful HTTP
 * status yields CallResult.Success with the typed body; any other status yields CallResult.Error
 * wrapping an IOException.
 */
package app.network.activation

import fr.ralnelor.lpmservices.data.model.ActivationCodeCheckRequest
import fr.ralnelor.lpmservices.data.model.ActivationCodeDataRequest
import fr.ralnelor.lpmservices.data.model.ActivationCodeResponse
import fr.ralnelor.lpmservices.data.model.CallResult
import fr.ralnelor.lpmservices.data.model.CheckActivationCodeResponse
import fr.ralnelor.lpmservices.data.model.SerialNbLoginDataRequest

import app.crypto.Rc4Codec
import app.remote.ApiCall

import java.io.IOException

class LoginRepository(private val loginService: ActivationApi) {

    /**
     * Passed as the first argument of every Rc4Codec.encryptToBase64 call here, so changing it
     * changes every value sent.
     */
    private val appName = "APP_ID_PLACEHOLDER"

    /**
     * Charset given to every encryption call; the encrypted output for the same input depends on
     * it.
     */
    private val charsetName = "UTF-16LE"

    /**
     * Encrypts both the activation code and the check code separately, then sends them together in
     * one request.
     */
    suspend fun checkActivationCode(code: String, checkCode: String): CallResult<CheckActivationCodeResponse> =
        ApiCall.executeCall {
            val encodedActivationKey = Rc4Codec.encryptToBase64(appName, code, charsetName)
            val encodedSerialNumber = Rc4Codec.encryptToBase64(appName, checkCode, charsetName)
            val request = ActivationCodeCheckRequest(encodedActivationKey, encodedSerialNumber)

            val response = loginService.checkActivationCode(request).await()
            if (response.isSuccessful) {
                CallResult.Success(response.body() as CheckActivationCodeResponse)
            } else {
                // A non-2xx status becomes an Error carrying the raw response's status message,
                // not its body.
                CallResult.Error(IOException(response.raw().message))
            }
        }

    /**
     * Logs in with the serial number alone and returns the same response type as the
     * activation-code check.
     */
    suspend fun checkUserWithSerialNumber(serialNumber: String): CallResult<CheckActivationCodeResponse> =
        ApiCall.executeCall {
            val encryptedSerialBase64 = Rc4Codec.encryptToBase64(appName, serialNumber, charsetName)

            val response = loginService.loginWithSerial(SerialNbLoginDataRequest(encryptedSerialBase64)).await()
            if (response.isSuccessful) {
                CallResult.Success(response.body() as CheckActivationCodeResponse)
            } else {
                CallResult.Error(IOException(response.raw().message))
            }
        }

    /**
     * Requests an activation code for the serial number; only the serial is encrypted and sent.
     */
    suspend fun sendActivationCode(serialNumber: String): CallResult<ActivationCodeResponse> =
        ApiCall.executeCall {
            val encodedSerialNumber = Rc4Codec.encryptToBase64(appName, serialNumber, charsetName)
            val request = ActivationCodeDataRequest(encodedSerialNumber)

            val response = loginService.requestActivationCode(request).await()
            if (response.isSuccessful) {
                CallResult.Success(response.body() as ActivationCodeResponse)
            } else {
                CallResult.Error(IOException(response.raw().message))
            }
        }
}
