/*
 * A plain Fragment with nothing added; the welfare tabs extend it.
 */
package com.tellerel.core.fragments

import androidx.fragment.app.Fragment

open class BaseFragment : Fragment()
