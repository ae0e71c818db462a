/*
 * Binds the invite page layout. Its views are found by id once at construction, and a bean setter
 * fills the link text and loads the QR code image.
 */
package com.tellerel.core.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.elvonex.core.beans.ShareNewBean
import com.tellerel.core.R
import com.tellerel.core.widget.TitleView

class ActivityShare2Binding(root: View) : ViewDataBinding(root) {
    val ImgHistory: ImageView = root.findViewById(R.id.ImgHistory)
    val liuchengRev: RecyclerView = root.findViewById(R.id.liuchengRev)
    val revMsg: RecyclerView = root.findViewById(R.id.revMsg)
    val historyBtn: View = root.findViewById(R.id.historyBtn)
    val recordBtn: View = root.findViewById(R.id.recordBtn)
    val titleView: TitleView = root.findViewById(R.id.titleView)
    val copyLink: View = root.findViewById(R.id.copyLink)
    val qrCode: ImageView = root.findViewById(R.id.qrCode)
    /**
     * Private because only the bean setter writes it.
     */
    private val tvLink: TextView = root.findViewById(R.id.tvLink)

    var bean: ShareNewBean? = null
        set(value) {
            field = value
            // A null bean clears the link text.
            tvLink.text = value?.link
            // Glide loads against the root view; a new load into qrCode replaces any earlier one.
            Glide.with(root).load(value?.qrcode).into(qrCode)
        }
}
