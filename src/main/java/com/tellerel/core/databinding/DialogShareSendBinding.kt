/*
 * Binds the dialog_share_send layout: the amount field and the send, all, decrease and increase
 * buttons.
 */
package com.tellerel.core.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.tellerel.core.R

class DialogShareSendBinding(root: View) : ViewDataBinding(root) {
    /**
     * An EditText, so the amount is typed text that the caller must parse.
     */
    val tvMoney: EditText = root.findViewById(R.id.tvMoney)
    val btnSend: View = root.findViewById(R.id.btnSend)
    val btnAll: View = root.findViewById(R.id.btnAll)
    val btnDecrease: View = root.findViewById(R.id.btnDecrease)
    val btnIncrease: View = root.findViewById(R.id.btnIncrease)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): DialogShareSendBinding =
            DataBindingUtil.inflate(inflater, R.layout.dialog_share_send, null, false)
    }
}
