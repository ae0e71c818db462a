package com.tellerel.core.fragments.v3

import com.elvonex.core.beans.UserCenterBean

/**
 * This is the callback given to UserCenterApi.userCenter. It forwards each result to the
 * fragment's bindUser while the fragment is attached; an answer that arrives after the user has
 * left the page is dropped.
 */
internal class UserInfoUpdater(private val fragment: MeFragment) : Function1<UserCenterBean, Unit> {
  override fun invoke(user: UserCenterBean) {
    fragment.apply {
      if (isAdded) bindUser(user)
    }

  }

}
