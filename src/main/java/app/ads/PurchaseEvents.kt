package app.ads

/** Purchase state for the screens: subscribed is true for pro and subscribed users alike. */
class PurchaseStatus(val subscribed: Boolean)

/** Purchase state for the banners: hide them for pro users, show them again otherwise. */
class PurchaseEvent(val hideAds: Boolean, val showAds: Boolean)

/** Consent allows loading ads; enabled tells whether the user consented. */
class ToggleState(val enabled: Boolean)
