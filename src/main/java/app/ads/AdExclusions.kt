package app.ads

/** Screens (local class names) that never show an app-open ad: the splash screen. */
object AdExclusions {
    @JvmField
    val excludedActivities: Set<String> = setOf("DummyActivity")
}
