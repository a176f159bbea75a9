/*
 * Provides an AnalyticsTracker on demand by resolving it from the component's Koin registry with
 * the stored name, scope and parameters. Being a function, it serves as a lazy initializer.
 */
package app.player.base

import app.analytics.AnalyticsTracker
import org.koin.core.instance.InstanceRequest
import org.koin.standalone.KoinComponent

class ViewModelTrackerProvider(
        private val component: KoinComponent,
        private val name: String,
        private val qualifier: org.koin.core.scope.Scope?,
        private val parameters: () -> Any?) : () -> AnalyticsTracker {

    override fun invoke(): AnalyticsTracker = component.getKoin().instanceRegistry.resolve(InstanceRequest(name, AnalyticsTracker::class, qualifier, parameters))
}
