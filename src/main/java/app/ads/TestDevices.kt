package app.ads

/** Devices that get test ads: the hashed ids the ad SDKs log on a developer's device. None here. */
object TestDevices {
    @JvmField
    val ids: List<String> = emptyList()
}
