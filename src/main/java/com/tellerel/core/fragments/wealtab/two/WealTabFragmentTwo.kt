/*
 * The welfare tab that lists task group 1, the second group.
 */
package com.tellerel.core.fragments.wealtab.two

import com.tellerel.core.fragments.wealtab.WealTabFragment

class WealTabFragmentTwo : WealTabFragment(1)
