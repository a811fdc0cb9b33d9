package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import kotlin.collections.CollectionsKt;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import androidx.preference.PreferenceManager;

/**
 * Wraps the UMP ConsentInformation and checks the stored IAB TCF strings for purpose and vendor
 * 755 positions.
 */
public final class ConsentManager {

    public static volatile ConsentManager instance;

    public final ConsentInformation consentInformation;

    public ConsentManager(Context context) {
        this.consentInformation = UserMessagingPlatform.getConsentInformation(context);
    }

    /**
     * The shared instance, created with double-checked locking. The context of the first caller is
     * kept, and later contexts are ignored.
     */
    public static ConsentManager getInstance(Context context) {
        ConsentManager manager = instance;
        if (manager == null) {
            synchronized (ConsentManager.class) {
                manager = instance;
                if (manager == null) {
                    manager = new ConsentManager(context);
                    instance = manager;
                }
            }
        }
        return manager;
    }

    public static boolean hasPersonalizedConsent(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Missing or null strings become empty. Every bit check on them is then false, and both
        // consent checks fail.
        String string = preferences.getString("IABTCF_PurposeConsents", "");
        String purposeConsents = string == null ? "" : string;
        String string2 = preferences.getString("IABTCF_VendorConsents", "");
        String vendorConsents = string2 == null ? "" : string2;
        String string3 = preferences.getString("IABTCF_VendorLegitimateInterests", "");
        String vendorLegitimateInterests = string3 == null ? "" : string3;
        String string4 = preferences.getString("IABTCF_PurposeLegitimateInterests", "");
        String purposeLegitimateInterests = string4 == null ? "" : string4;
        // Position 755 is read from both vendor strings. Without its consent bit hasAllPurposes
        // fails, and without either bit hasAllPurposesOrInterests fails.
        boolean vendorConsent = hasConsentBit(755, vendorConsents);
        boolean vendorLegitimateInterest = hasConsentBit(755, vendorLegitimateInterests);
        // Personalized requires consent for purposes 1, 3 and 4, plus purposes 2, 7, 9 and 10 by
        // consent or legitimate interest.
        return hasAllPurposes(purposeConsents, CollectionsKt.listOf(new Integer[]{1, 3, 4}), vendorConsent) && hasAllPurposesOrInterests(CollectionsKt.listOf(new Integer[]{2, 7, 9, 10}), purposeConsents, purposeLegitimateInterests, vendorConsent, vendorLegitimateInterest);
    }

    public static boolean hasNonPersonalizedConsent(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String string = preferences.getString("IABTCF_PurposeConsents", "");
        String purposeConsents = string == null ? "" : string;
        String string2 = preferences.getString("IABTCF_VendorConsents", "");
        String vendorConsents = string2 == null ? "" : string2;
        String string3 = preferences.getString("IABTCF_VendorLegitimateInterests", "");
        String vendorLegitimateInterests = string3 == null ? "" : string3;
        String string4 = preferences.getString("IABTCF_PurposeLegitimateInterests", "");
        String purposeLegitimateInterests = string4 == null ? "" : string4;
        boolean vendorConsent = hasConsentBit(755, vendorConsents);
        boolean vendorLegitimateInterest = hasConsentBit(755, vendorLegitimateInterests);
        // Non-personalized requires consent for purpose 1, with the same second list as
        // the personalized check.
        return hasAllPurposes(purposeConsents, CollectionsKt.listOf(1), vendorConsent) && hasAllPurposesOrInterests(CollectionsKt.listOf(new Integer[]{2, 7, 9, 10}), purposeConsents, purposeLegitimateInterests, vendorConsent, vendorLegitimateInterest);
    }

    // Every listed purpose needs consent, and the vendor itself must have consent
    public static boolean hasAllPurposes(String consents, List purposes, boolean vendorConsent) {
        Iterable iterable = purposes;
        // An empty list skips the loop, so the result is vendorConsent alone.
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                if (!hasConsentBit(((Number) it.next()).intValue(), consents)) {
                    return false;
                }
            }
        }
        return vendorConsent;
    }

    // Every listed purpose needs either legitimate interest or consent, each backed by the vendor's matching flag
    public static boolean hasAllPurposesOrInterests(List purposes, String consents, String legitimateInterests, boolean vendorConsent, boolean vendorLegitimateInterest) {
        Iterable iterable = purposes;
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                int purpose = ((Number) it.next()).intValue();
                // Example: with consents "0100000000", no legitimate interests and vendorConsent
                // true, purpose 2 passes and purpose 7 fails.
                if ((!hasConsentBit(purpose, legitimateInterests) || !vendorLegitimateInterest) && (!hasConsentBit(purpose, consents) || !vendorConsent)) {
                    return false;
                }
            }
        }
        return true;
    }

    // Positions in the consent strings are 1-based
    public static boolean hasConsentBit(int position, String bits) {
        // position must be at least 1, because 0 passes the length test and charAt(-1) throws. Example:
        // "101" gives true for 3 and false for 4, which is past the end.
        if (bits.length() >= position) {
            return bits.charAt(position - 1) == '1';
        }
        return false;
    }
}
