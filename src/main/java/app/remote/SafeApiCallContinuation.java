/*
 * Holds the suspended state of TopLevelFunctions.safeApiCall. When the awaited call completes,
 * invokeSuspend stores its result, flags the label and calls safeApiCall again with this object,
 * so that the function resumes where it left off.
 */
package app.remote;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "app.remote.TopLevelFunctions", f = "TopLevelFunctions.kt", l = {7}, m = "safeApiCall")
public final class SafeApiCallContinuation<T> extends ContinuationImpl {
    // The value the awaited call resumed with, which safeApiCall reads once it re-enters.
    public Object result;
    public int label;
    public final TopLevelFunctions topLevelFunctions;

    public SafeApiCallContinuation(TopLevelFunctions topLevelFunctions, Continuation<? super SafeApiCallContinuation> continuation) {
        super((Continuation) continuation);
        this.topLevelFunctions = topLevelFunctions;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells safeApiCall that it is being resumed
        this.label |= Integer.MIN_VALUE;
        return topLevelFunctions.safeApiCall(null, this);
    }
}
