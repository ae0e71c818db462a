/*
 * Gives the me page layout's single list, found by id in the root view.
 */
package com.tellerel.core.databinding

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.tellerel.core.R

class FragMeV3Binding(root: View) : ViewDataBinding(root) {
    val rev: RecyclerView = root.findViewById(R.id.rev)
}
