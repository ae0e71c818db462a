/*
 * A deferred task that applies the user's color to the header's name view through TextColorUtils.
 */
package com.tellerel.core.fragments.v3

import com.elvonex.core.beans.UserCenterBean
import com.tellerel.core.databinding.ItemMeFragmentTopBinding
import com.tellerel.core.utils.TextColorUtils

internal class NameColorRunnable(
  private val header: ItemMeFragmentTopBinding,
  private val user: UserCenterBean
) : Runnable {
  override fun run() {
    TextColorUtils.applyColor(
      textView = header.name,
      color = user.user.color
    )
  }
}
