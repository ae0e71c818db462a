/*
 * Closes the given bottom sheet dialog on any click on the view it is attached to.
 */
package com.tellerel.core.fragments.moneycard

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class DismissClickListener(private val dialog: BottomSheetDialog) : View.OnClickListener {

    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
