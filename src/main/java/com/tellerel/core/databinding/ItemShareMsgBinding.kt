/*
 * Binds item_share_msg rows with the unchanged Liucheng setter and views.
 */
package com.tellerel.core.databinding

import android.view.View

class ItemShareMsgBinding(root: View) : ItemShareLiuchengBinding(root)
