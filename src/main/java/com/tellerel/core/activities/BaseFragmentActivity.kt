package com.tellerel.core.activities

import android.os.Bundle
import com.elvonex.core.h.BrowserExtras
import com.tellerel.core.fragments.BaseFragment
import com.tellerel.core.fragments.moneycard.MoneyCardFragment

/**
 * Hosts the app page whose key is the int extra [BrowserExtras.userKey]: 321 is the money card; the
 * other pages lie outside this slice of the app and open empty.
 */
class BaseFragmentActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fragment = when (intent.getIntExtra(BrowserExtras.userKey, 0)) {
            321 -> MoneyCardFragment()
            else -> BaseFragment()
        }
        supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
    }
}
