package mobile.dev.blechecker.databinding

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.google.android.gms.ads.AdView
import mobile.dev.blechecker.R

// Hand-written in place of the data binding compiler's output: the binding of activity_main.
class ActivityMainBinding(root: View) {
    val tv2mPhy: TextView = root.findViewById(R.id.tv2mPhy)
    val tvCodePhy: TextView = root.findViewById(R.id.tvCodePhy)
    val tvExAdv: TextView = root.findViewById(R.id.tvExAdv)
    val tvPeAdv: TextView = root.findViewById(R.id.tvPeAdv)
    val btnStartAct: Button = root.findViewById(R.id.btnStartAct)
    val adView: AdView = root.findViewById(R.id.adView)
}
