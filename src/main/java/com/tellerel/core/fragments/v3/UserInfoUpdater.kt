package com.tellerel.core.fragments.v3

import com.elvonex.core.beans.UserCenterBean

/**
 * This is the callback given to UserCenterApi.userCenter. It forwards each result to the
 * fragment's bindUser.
 */
internal class UserInfoUpdater(private val fragment: MeFragment) : Function1<UserCenterBean, Unit> {
  override fun invoke(user: UserCenterBean) {
    fragment.apply {
      bindUser(user)
    }

  }

}
