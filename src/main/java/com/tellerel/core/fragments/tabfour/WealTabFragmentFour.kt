/*
 * The welfare tab that lists task group 3, the fourth group.
 */
package com.tellerel.core.fragments.tabfour

import com.tellerel.core.fragments.wealtab.WealTabFragment

class WealTabFragmentFour : WealTabFragment(3)
