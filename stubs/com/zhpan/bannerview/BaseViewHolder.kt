// Stand-in for the banner library's page holder (com.zhpan.bannerview, not served by a registry).
package com.zhpan.bannerview

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView)
