/*
 * Binds one cloud game item. The play, download and tips areas, the play text and the tag list
 * stay public for the caller; setBean fills the name, tip text and picture.
 */
package com.tellerel.core.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.elvonex.core.beans.CloudGameBean
import com.tellerel.core.R

class ItemCloudgameBinding(root: View) : ViewDataBinding(root) {
    val linPaly: View = root.findViewById(R.id.linPaly)
    val linDown: View = root.findViewById(R.id.linDown)
    val linTips: View = root.findViewById(R.id.linTips)
    val tvPlay: TextView = root.findViewById(R.id.tvPlay)
    val revBq: RecyclerView = root.findViewById(R.id.revBq)
    private val tvName: TextView = root.findViewById(R.id.tvName)
    private val tvTips: TextView = root.findViewById(R.id.tvTips)
    private val ivPic: ImageView = root.findViewById(R.id.ivPic)

    /**
     * A null bean empties the name and tip. The id, url and tags are not shown here, so revBq and
     * tvPlay are left to the caller.
     */
    fun setBean(bean: CloudGameBean?) {
        tvName.text = bean?.name
        tvTips.text = bean?.tishi
        Glide.with(root).load(bean?.pic).into(ivPic)
    }
}
