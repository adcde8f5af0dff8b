// Stand-in for Google Mobile Ads (not served): no network.
package com.google.android.gms.ads

import android.content.Context
import android.util.AttributeSet
import android.view.View

object MobileAds {
    var appId: String? = null
    fun initialize(context: Context, appId: String) { this.appId = appId }
}

class AdRequest {
    class Builder { fun build() = AdRequest() }
}

class AdView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    var request: AdRequest? = null
    /**
     * Only stores the request; the real AdView loads an ad.
     */
    fun loadAd(request: AdRequest) { this.request = request }
}

class InterstitialAd
