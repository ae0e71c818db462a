/*
 * Binds the header of the me page. Four info boxes reuse ItemMeInfoBinding over included roots.
 * Setting data fills the name and avatar, and setting click wires four views to a
 * MeFragment.ShortcutHandler. The two setters are independent, so they may be called in either
 * order.
 */
package com.tellerel.core.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import com.elvonex.core.beans.UserCenterBean
import com.tellerel.core.R
import com.tellerel.core.fragments.v3.MeFragment

class ItemMeFragmentTopBinding(root: View) : ViewDataBinding(root) {
    val name: TextView = root.findViewById(R.id.name)
    val tvVip: TextView = root.findViewById(R.id.tvVip)
    /**
     * Each box searches only inside its own included view. The four copies share the inner ids
     * tvTitle and tvInfo, so a lookup from the header root would always find the first copy.
     */
    val info1 = ItemMeInfoBinding(root.findViewById(R.id.info1))
    val info2 = ItemMeInfoBinding(root.findViewById(R.id.info2))
    val info3 = ItemMeInfoBinding(root.findViewById(R.id.info3))
    val info4 = ItemMeInfoBinding(root.findViewById(R.id.info4))
    val ivOpenKa: TextView = root.findViewById(R.id.ivOpenKa)
    val ivOpenVip: TextView = root.findViewById(R.id.ivOpenVip)
    val progress: ProgressBar = root.findViewById(R.id.progress)
    val tvHuiYuanJinDu: TextView = root.findViewById(R.id.tvHuiYuanJinDu)
    val tvHuiYuanBottom: TextView = root.findViewById(R.id.tvHuiYuanBottom)
    val ivAvatar: ImageView = root.findViewById(R.id.ivAvatar)

    var data: UserCenterBean? = null
        set(value) {
            field = value
            // Only the name and avatar come from data; the counters, VIP text and progress are
            // left to the caller.
            name.text = value?.user?.userName
            // Glide loads the face url into the avatar, tied to the root view.
            Glide.with(root).load(value?.user?.face).into(ivAvatar)
        }

    var click: MeFragment.ShortcutHandler? = null
        set(value) {
            // Each listener calls the handler given at this set. Setting click again replaces all
            // four; setting null leaves listeners that do nothing.
            field = value
            // tvNotice and tvPoints are found on each set and kept in no field.
            root.findViewById<View>(R.id.tvNotice).setOnClickListener { value?.openNotice() }
            ivOpenVip.setOnClickListener { value?.openVip() }
            root.findViewById<View>(R.id.tvPoints).setOnClickListener { value?.openPointsRecords() }
            ivOpenKa.setOnClickListener { value?.showNav() }
        }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ItemMeFragmentTopBinding =
            DataBindingUtil.inflate(inflater, R.layout.item_me_fragment_top, null, false)
    }
}
