// Stand-in for the data-binding runtime's DataBindingUtil (androidx.databinding, not served by a
// registry). A binding layout names its binding class in its root's android:tag (the simple name, in
// the package "<app package>.databinding"); binding a view makes that class with the view as root.
package androidx.databinding

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

object DataBindingUtil {
    @JvmStatic
    fun <T : ViewDataBinding> inflate(inflater: LayoutInflater, layoutId: Int, parent: ViewGroup?, attachToParent: Boolean): T {
        val root = inflater.inflate(layoutId, parent, false)
        if (attachToParent) parent!!.addView(root)
        return bind(root)!!
    }

    @JvmStatic
    fun <T : ViewDataBinding> setContentView(activity: Activity, layoutId: Int): T {
        activity.setContentView(layoutId)
        return bind(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
    }

    /** The binding of [root], made now if the layout has one and it was not bound yet; null for other views. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T : ViewDataBinding> bind(root: View): T? {
        val name = root.tag as? String ?: return getBinding(root)
        val type = Class.forName("${root.context.packageName}.databinding.$name")
        return type.getConstructor(View::class.java).newInstance(root) as T
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T : ViewDataBinding> getBinding(view: View): T? = view.tag as? T
}
