package com.google.firebase.crashlytics.internal.common

/**
 * Posted on the EventBus when a tab of the session screen has news: the tab's name and the count
 * to show on its indicator.
 */
class TabCountEvent(@JvmField val tabName: String, @JvmField val count: Int)
