/*
 * The welfare tab that lists task group 0, the first group.
 */
package com.tellerel.core.fragments.wealtab.one

import com.tellerel.core.fragments.wealtab.WealTabFragment

class WealTabFragmentOne : WealTabFragment(0)
