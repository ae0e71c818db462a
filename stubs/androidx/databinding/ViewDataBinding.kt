// Stand-in for the data-binding runtime's ViewDataBinding (androidx.databinding, not served by a
// registry): the base of the app's binding classes, which hold a layout's views and variables.
package androidx.databinding

import android.view.View
import androidx.lifecycle.LifecycleOwner

abstract class ViewDataBinding(val root: View) {
    var lifecycleOwner: LifecycleOwner? = null

    init {
        // The root's tag named this binding's class; from now on it holds the binding itself.
        root.tag = this
    }
}
