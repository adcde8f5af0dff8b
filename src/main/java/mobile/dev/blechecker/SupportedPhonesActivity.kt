/*
 * Shows an external list of phones, filtered by a Bluetooth query, inside a WebView and loads a
 * banner ad on the same screen.
 */
package mobile.dev.blechecker

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.webkit.WebViewClient
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import android.webkit.WebView

class SupportedPhonesActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_supported_phones)

        val myWebView: WebView = findViewById(R.id.webview)
        // A plain WebViewClient keeps link clicks inside this WebView instead of passing them to a
        // separate browser app.
        myWebView.setWebViewClient(WebViewClient())
        myWebView.loadUrl("https://www.gsmarena.com/results.php3?sBluetooths=8")

        val adRequest = AdRequest.Builder().build()
        val adView: AdView = findViewById(R.id.adView)
        adView.loadAd(adRequest)
    }
}
