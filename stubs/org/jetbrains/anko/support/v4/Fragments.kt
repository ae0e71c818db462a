// Stand-in for the Anko library's fragment helpers (org.jetbrains.anko.support.v4, not served by a
// registry).
package org.jetbrains.anko.support.v4

import android.app.Activity
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

inline fun <reified T : Activity> Fragment.startActivity(vararg params: Pair<String, Any?>) =
    requireActivity().startActivity(Intent(requireActivity(), T::class.java).putExtras(bundleOf(*params)))

fun Fragment.dip(value: Int): Int = (value * resources.displayMetrics.density).toInt()
