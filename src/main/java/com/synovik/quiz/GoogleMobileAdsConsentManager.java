/*
 * Wraps the User Messaging Platform's consent state for one activity. The constructor fetches the
 * ConsentInformation once; gatherConsent refreshes it and shows a form when needed; canRequestAds
 * and isPrivacyOptionsRequired read its current state. The listener receives either the form's
 * outcome or the update failure.
 */
package com.synovik.quiz;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

/** Asks the User Messaging Platform for the player's consent to ads. */
public class GoogleMobileAdsConsentManager {

    /** Gets the form error, or null when consent gathering ended without one. */
    public interface OnConsentGatheringCompleteListener {
        void consentGatheringComplete(FormError error);
    }

    private final Activity activity;
    private final ConsentInformation consentInformation;

    public GoogleMobileAdsConsentManager(Activity activity) {
        this.activity = activity;
        consentInformation = UserMessagingPlatform.getConsentInformation(activity);
    }

    public boolean canRequestAds() {
        return consentInformation.canRequestAds();
    }

    public boolean isPrivacyOptionsRequired() {
        // Only REQUIRED gives true; every other status gives false.
        return consentInformation.getPrivacyOptionsRequirementStatus()
                == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
    }

    // Updates the consent information, then shows the consent form where the platform requires one.
    public void gatherConsent(OnConsentGatheringCompleteListener listener) {
        // A successful update chains into loading and showing the form, whose result then reaches
        // the listener; a failed update goes straight to the listener with its FormError. The
        // request uses default parameters.
        consentInformation.requestConsentInfoUpdate(activity, new ConsentRequestParameters.Builder().build(),
                () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, listener::consentGatheringComplete),
                listener::consentGatheringComplete);
    }
}
