package unnamed

import androidx.lifecycle.viewModelScope
import au.com.jalreto.domain.models.config.RemoteConfig
import kotlinx.coroutines.launch

// Coroutine loader that fetches RemoteConfig, extracts the selfie consent URL
// (falling back to a default) and the URL of the "global" terms entry (empty when
// the terms list is missing or empty), and posts the [selfie, terms] list to consentUrls.
internal  fun SelfieViewModel.loadConsentUrls() {
    val DEFAULT_SELFIE_CONSENT_URL = "https://m.shop.example/mobile-privacy-policy"

    viewModelScope.launch {
        // A null config falls back to the default selfie URL and an empty terms URL.
        val remoteConfig: RemoteConfig? =
            remoteConfigLoadUseCase.launchWithTimeout().deferred.await().let { r -> (r as ResultWrapper<*>?)?.data as RemoteConfig? }
        // A blank selfieConsent is treated like a missing one and also gets the default.
        val selfieConsentUrl = remoteConfig?.selfieConsent
            ?.takeIf { it.isNotBlank() }
            ?: DEFAULT_SELFIE_CONSENT_URL
        // A terms list without a "global" entry or URL also gives an empty terms URL.
        val termsUrl = remoteConfig?.termsCondList
            ?.takeIf { it.isNotEmpty() }
            ?.let { termsCondList -> termsCondList.find { it.feature == "global" }?.url }
            .orEmpty()
        // The order is fixed: index 0 is the selfie URL and index 1 is the terms URL, which may be
        // empty.
        consentUrls.value = listOf(selfieConsentUrl, termsUrl)
    }
}
