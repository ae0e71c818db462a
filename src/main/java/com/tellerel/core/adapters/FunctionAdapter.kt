package com.tellerel.core.adapters

import com.tellerel.core.fragments.v3.NavItemAdapter

/** The function grids show Nav entries as NavItemAdapter does, each in its own item layout. */
typealias FunctionAdapter = NavItemAdapter
