/*
 * Robolectric tests that start MainActivity and SupportedPhonesActivity, with the Bluetooth
 * adapter's shadow flags set before launch to decide which LE features the device reports. Each
 * MainActivity test reads the four labels through ActivityMainBinding built on the window's decor
 * view. It then checks the report saved in the in-process FirebaseDatabase under Build.MODEL, the
 * latest alert dialog, and that the ad stubs recorded their calls. The other tests check the
 * intent started by the button, and the WebView's loaded URL and client.
 */
package mobile.dev.blechecker

import android.bluetooth.BluetoothManager
import android.os.Build
import android.webkit.WebView
import android.webkit.WebViewClient
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.firebase.database.FirebaseDatabase
import mobile.dev.blechecker.databinding.ActivityMainBinding
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.setupActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog
import org.robolectric.shadows.ShadowBluetoothAdapter.setIsBluetoothSupported

@RunWith(RobolectricTestRunner::class)
class AppTest {
    /**
     * Flags must be set before setupActivity because the activity reads them while starting. Coded
     * PHY is always false, so launch(true) gives the mixed YES/NO/YES/NO case.
     */
    private fun launch(supported: Boolean): ActivityMainBinding {
        val adapter = shadowOf(getApplication().getSystemService(BluetoothManager::class.java).adapter)
        adapter.setIsLe2MPhySupported(supported)
        adapter.setIsLeCodedPhySupported(false)
        adapter.setIsLeExtendedAdvertisingSupported(supported)
        return ActivityMainBinding(setupActivity(MainActivity::class.java).window.decorView)
    }

    /**
     * The label order matches the order of the values in the stored dash-joined report.
     */
    private fun ActivityMainBinding.labels() = listOf(tv2mPhy, tvCodePhy, tvExAdv, tvPeAdv).map { it.text.toString() }

    @Test
    fun mixedReportIsShownStoredAndCongratulated() {
        val binding = launch(true)
        assertEquals(listOf("YES", "NO", "YES", "NO"), binding.labels())
        // The stub's map is keyed by path, so the report is expected under the device model name.
        assertEquals("true-false-true-false", FirebaseDatabase.getInstance().values[Build.MODEL])
        assertEquals("Congratulations", shadowOf(getLatestAlertDialog()).title)
        assertNotNull(MobileAds.appId)
        assertNotNull(binding.adView.request)
    }

    @Test
    fun noFeatureIsSorry() {
        assertEquals(listOf("NO", "NO", "NO", "NO"), launch(false).labels())
        assertEquals("Your phone doesn't support Bluetooth 5.0", shadowOf(getLatestAlertDialog()).message)
        // With Bluetooth unsupported, a second launch is expected to overwrite the report for the
        // same model key with all false.
        setIsBluetoothSupported(false)
        setupActivity(MainActivity::class.java)
        assertEquals("false-false-false-false", FirebaseDatabase.values[Build.MODEL])
    }

    @Test
    fun buttonOpensSupportedPhones() {
        launch(true).btnStartAct.performClick()
        // The click is the only activity start in this test, so the next started intent is the one
        // it sent.
        val intent = shadowOf(getApplication()).nextStartedActivity
        assertEquals(SupportedPhonesActivity::class.java.name, intent.component!!.className)
    }

    @Test
    fun supportedPhonesLoadsPageInsideWithAd() {
        val activity = setupActivity(SupportedPhonesActivity::class.java)
        val webView = shadowOf(activity.findViewById<WebView>(R.id.webview))
        assertEquals("https://www.gsmarena.com/results.php3?sBluetooths=8", webView.lastLoadedUrl)
        // A plain WebViewClient keeps navigation inside the WebView instead of handing links to a
        // browser.
        assertEquals(WebViewClient::class.java, webView.webViewClient.javaClass)
        assertNotNull(activity.findViewById<AdView>(R.id.adView).request)
    }
}
