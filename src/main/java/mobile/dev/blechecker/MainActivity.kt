/*
 * Reads four Bluetooth LE capabilities from the device's adapter: 2M PHY, Coded PHY, extended
 * advertising and periodic advertising. It shows each one as a YES or NO label and records the
 * four flags in Firebase Realtime Database under the device model name. It then opens a dialog
 * whose wording depends on whether any flag is true. All of this runs once in onCreate, and a
 * button leads to SupportedPhonesActivity.
 */
package mobile.dev.blechecker

import android.app.AlertDialog
import android.bluetooth.BluetoothManager
import android.content.DialogInterface
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import com.google.firebase.database.FirebaseDatabase
import mobile.dev.blechecker.databinding.ActivityMainBinding

class MainActivity : AppCompatActivity() {

    private var mInterstitialAd: InterstitialAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // Ads are initialized before the banner request further down is sent.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000")

        // This binding provides the banner, the four labels and the button used inside the with
        // block.
        val binding = DataBindingUtil.setContentView<ActivityMainBinding>(this, R.layout.activity_main)

        with(binding) {

            val adRequest = AdRequest.Builder().build()
            adView.loadAd(adRequest)

            val bluetoothManager = getSystemService(BLUETOOTH_SERVICE) as BluetoothManager
            val bluetoothAdapter = bluetoothManager.adapter
            // The safe call combined with == true turns a null adapter into false, so the label
            // reads NO instead of throwing.
            if (bluetoothAdapter?.isLe2MPhySupported() == true) {
                tv2mPhy.text = "YES"
            } else {
                tv2mPhy.text = "NO"
            }
            if (bluetoothAdapter?.isLeCodedPhySupported() == true) {
                tvCodePhy.text = "YES"
            } else {
                tvCodePhy.text = "NO"
            }
            if (bluetoothAdapter?.isLeExtendedAdvertisingSupported() == true) {
                tvExAdv.text = "YES"
            } else {
                tvExAdv.text = "NO"
            }
            if (bluetoothAdapter?.isLePeriodicAdvertisingSupported() == true) {
                tvPeAdv.text = "YES"
            } else {
                tvPeAdv.text = "NO"
            }

            btnStartAct.setOnClickListener {
                startActivity(Intent(this@MainActivity, SupportedPhonesActivity::class.java))
            }

            // Store this model's feature flags as "2M-Coded-ExtAdv-PeriodicAdv"
            val db = FirebaseDatabase.getInstance()
            // Every device of the same model writes to this one node, so the most recent write
            // from that model replaces the earlier value.
            val myRef = db.getReference(android.os.Build.MODEL)
            // For example, an adapter that supports only 2M PHY and extended advertising stores
            // the string true-false-true-false.
            myRef.setValue((bluetoothAdapter?.isLe2MPhySupported == true).toString() + "-" +
                    (bluetoothAdapter?.isLeCodedPhySupported == true).toString() + "-" +
                    (bluetoothAdapter?.isLeExtendedAdvertisingSupported == true).toString() + "-" +
                    (bluetoothAdapter?.isLePeriodicAdvertisingSupported == true).toString())

            // The sorry dialog is shown only when all four checks fail, which includes a null
            // adapter; a single true flag is enough for the congratulations dialog.
            if(bluetoothAdapter?.isLe2MPhySupported != true && bluetoothAdapter?.isLeCodedPhySupported != true && bluetoothAdapter?.isLeExtendedAdvertisingSupported != true && bluetoothAdapter?.isLePeriodicAdvertisingSupported != true) {
                AlertDialog.Builder(this@MainActivity).setTitle("Sorry")
                    .setMessage("Your phone doesn't support Bluetooth 5.0")
                    .setPositiveButton("Details", {dialogInterface: DialogInterface, i: Int -> })
                    .setIcon(R.drawable.ic_cry)
                    .show()
            } else {
                AlertDialog.Builder(this@MainActivity).setTitle("Congratulations")
                    .setMessage("Your phone supports Bluetooth 5.0")
                    .setPositiveButton("Details", {dialogInterface: DialogInterface, i: Int -> })
                    .setIcon(R.drawable.ic_fireworks)
                    .show()
            }
        }
    }
}
