package app.analytics

/**
 * Lets code name AnalyticsTracker.Screen simply as Screen; both names denote one type.
 */
typealias Screen = AnalyticsTracker.Screen
