package app.player.base

import app.analytics.AnalyticsTracker
import f.a.a.a.h_2
import f.a.f.KoinComponent

/**
 * Used as the lazy initializer for the analytics tracker, looking it up in the component's Koin
 * container.
 */
class ViewModelTrackerProvider(
        private val component: KoinComponent,
        private val name: String,
        private val qualifier: f.a.a.h.a?,
        private val parameters: () -> Any?) : () -> AnalyticsTracker {

    override fun invoke(): AnalyticsTracker = component.getKoin().a.a(h_2(name, AnalyticsTracker::class, qualifier, parameters))
}
