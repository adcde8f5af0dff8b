// Stand-in for the data binding runtime (not served).
package android.databinding

import android.app.Activity
import android.view.View

object DataBindingUtil {
    inline fun <reified T> setContentView(activity: Activity, layoutId: Int): T {
        activity.setContentView(layoutId)
        return T::class.java.getConstructor(View::class.java).newInstance(activity.window.decorView)
    }
}
