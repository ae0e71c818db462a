/*
 * Binds each Nav entry into an ItemWealTopBinding row and turns a tap on that row into a
 * NavUtils.navigate call. Entries whose login flag is 1 navigate only when
 * AppUtils.checkLoginWithContext returns true, and every other entry navigates directly.
 */
package com.tellerel.core.fragments.v3

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.elvonex.core.beans.Nav
import com.tellerel.core.databinding.ItemWealTopBinding
import com.tellerel.core.utils.AppUtils
import com.tellerel.core.utils.NavUtils

class NavItemAdapter(layoutResId: Int, list: MutableList<Nav>) : BaseQuickAdapter<Nav, BaseDataBindingHolder<ItemWealTopBinding>>(layoutResId,list) {
    override fun convert(holder: BaseDataBindingHolder<ItemWealTopBinding>, item: Nav) {
        holder.dataBinding?.setData(item)
        // The listener is set again on each bind, so a recycled row always acts on the item it
        // currently shows.
        holder.itemView.setOnClickListener {
            // Entries flagged with login == 1 open only for a signed-in user
            if(item.login==1){
                if(AppUtils.checkLoginWithContext(this@NavItemAdapter.context)){
                    NavUtils.navigate(this@NavItemAdapter.context, item)
                }
            }else{
                NavUtils.navigate(this@NavItemAdapter.context, item)
            }

        }
    }
}
