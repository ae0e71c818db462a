/*
 * Holds the cloud game layout's banner, found once by id in the root view, which pages
 * CloudGameBean items.
 */
package com.tellerel.core.databinding

import android.view.View
import androidx.databinding.ViewDataBinding
import com.elvonex.core.beans.CloudGameBean
import com.tellerel.core.R
import com.zhpan.bannerview.BannerViewPager

class ActCloudgameBinding(root: View) : ViewDataBinding(root) {
    val banner: BannerViewPager<CloudGameBean> = root.findViewById(R.id.banner)
}
