package ads

// EventBus events between the ad, consent and billing code and the screens.

/** Asks the named activity (any activity when null) to offer the consent dialog. */
class AskConsentEvent(val activityName: String?)

/** A banner finished loading, successfully or not. */
class AdsLoadedEvent

/** Opens the purchase sheet in the named activity. */
class ShowPurchaseEvent(val activityName: String)

/** The product list of the purchase sheet is ready. */
class IapListEvent

/** Checks the user's purchases, then offers the consent dialog to users without one. */
class CheckPurchaseEvent

/** Whether the purchase list is locked because the user already owns a purchase. */
object Details {
    @JvmField
    var lock = false
}
