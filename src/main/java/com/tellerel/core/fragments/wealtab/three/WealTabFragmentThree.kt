/*
 * The welfare tab that lists task group 2, the third group.
 */
package com.tellerel.core.fragments.wealtab.three

import com.tellerel.core.fragments.wealtab.WealTabFragment

class WealTabFragmentThree : WealTabFragment(2)
