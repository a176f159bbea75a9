/*
 * Carries either a successful value of type T or an exception.
 */
package fr.ralnelor.lpmservices.data.model

sealed class CallResult<out T : Any> {

    data class Success<out T : Any>(val data: T) : CallResult<T>()
    data class Error(val exception: Exception) : CallResult<Nothing>()

}
