// Stand-in for com.google.android.ump.UserMessagingPlatform of the Google User Messaging Platform
// SDK. Written from scratch for the Robolectric build: no form UI, the answer chosen in
// StandInConsent is delivered on the main looper as if the user had tapped it.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {

    private static final StandInConsentInformation INSTANCE = new StandInConsentInformation();

    private UserMessagingPlatform() {
    }

    /** The single ConsentInformation of the process. */
    public static ConsentInformation getConsentInformation(Context context) {
        INSTANCE.attach(context);
        return INSTANCE;
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity,
            ConsentForm.OnConsentFormDismissedListener listener) {
        INSTANCE.attach(activity);
        if (INSTANCE.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
            INSTANCE.answerForm(listener);
        } else {
            post(() -> listener.onConsentFormDismissed(null));
        }
    }

    public static void showPrivacyOptionsForm(Activity activity,
            ConsentForm.OnConsentFormDismissedListener listener) {
        INSTANCE.attach(activity);
        if (INSTANCE.getPrivacyOptionsRequirementStatus()
                == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) {
            INSTANCE.answerForm(listener);
        } else {
            post(() -> listener.onConsentFormDismissed(
                    new FormError(3, "Privacy options form is not required")));
        }
    }

    /** Used by StandInConsent.reset: forgets the update of this process. */
    static void resetStandIn(Context context) {
        INSTANCE.attach(context);
        INSTANCE.forgetUpdate();
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * The process-wide ConsentInformation. It keeps the latest application context it was given
     * (under Robolectric every test brings a new one), and the update counts only for the
     * application context it was made for, as a new process would start without it.
     */
    private static final class StandInConsentInformation implements ConsentInformation {

        private Context context;
        private Context updatedFor;

        synchronized void attach(Context newContext) {
            Context app = newContext.getApplicationContext();
            context = app != null ? app : newContext;
        }

        synchronized void forgetUpdate() {
            updatedFor = null;
        }

        private synchronized Context context() {
            if (context == null) {
                throw new IllegalStateException("UserMessagingPlatform was given no Context yet");
            }
            return context;
        }

        private synchronized boolean isUpdated() {
            return updatedFor != null && updatedFor == context;
        }

        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                OnConsentInfoUpdateSuccessListener onSuccess,
                OnConsentInfoUpdateFailureListener onFailure) {
            attach(activity);
            post(() -> {
                synchronized (this) {
                    updatedFor = context;
                }
                onSuccess.onConsentInfoUpdateSuccess();
            });
        }

        @Override
        public int getConsentStatus() {
            if (StandInConsent.isAnswered(context())
                    && (!isUpdated() || StandInConsent.regionRequiresConsent())) {
                return ConsentStatus.OBTAINED;
            }
            if (!isUpdated()) {
                return ConsentStatus.UNKNOWN;
            }
            return StandInConsent.regionRequiresConsent()
                    ? ConsentStatus.REQUIRED : ConsentStatus.NOT_REQUIRED;
        }

        @Override
        public boolean canRequestAds() {
            int status = getConsentStatus();
            return status == ConsentStatus.OBTAINED || status == ConsentStatus.NOT_REQUIRED;
        }

        @Override
        public boolean isConsentFormAvailable() {
            return StandInConsent.regionRequiresConsent();
        }

        @Override
        public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
            if (!isUpdated()) {
                return PrivacyOptionsRequirementStatus.UNKNOWN;
            }
            return StandInConsent.regionRequiresConsent()
                    ? PrivacyOptionsRequirementStatus.REQUIRED
                    : PrivacyOptionsRequirementStatus.NOT_REQUIRED;
        }

        /** "Shows" a form: the current choice is applied and reported on the main looper. */
        void answerForm(ConsentForm.OnConsentFormDismissedListener listener) {
            StandInConsent.Choice choice = StandInConsent.choice();
            Context target = context();
            post(() -> {
                switch (choice) {
                    case CONSENT_ALL:
                        StandInConsent.writeAnswer(target, true);
                        listener.onConsentFormDismissed(null);
                        break;
                    case REJECT_ALL:
                        StandInConsent.writeAnswer(target, false);
                        listener.onConsentFormDismissed(null);
                        break;
                    default:
                        listener.onConsentFormDismissed(
                                new FormError(1, "Consent form could not be shown"));
                        break;
                }
            });
        }
    }
}
