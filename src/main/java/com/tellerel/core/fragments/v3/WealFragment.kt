/*
 * Shows a screen with a three-column top grid, a four-column function grid and a pager of four tab
 * fragments whose tab titles come from the server. loadData asks PayApi.loadWeal for a WealBean
 * and passes its topdata, maindata and renwu to the two adapters and to setupTabs. onViewCreated
 * runs initViews before loadData so the grids already have their layout managers and adapters when
 * data arrives. setupTabs also hooks the app bar, so the title colour, title text and status bar
 * mode follow the header as it expands or collapses.
 */
package com.tellerel.core.fragments.v3

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.elvonex.atools.util.StatusBarHelper
import com.elvonex.core.beans.Nav
import com.elvonex.core.beans.WealBean
import com.elvonex.core.beans.WealDoing
import com.elvonex.core.h.ApiEndpoints
import com.elvonex.core.h.BrowserExtras
import com.elvonex.core.requests.PayApi
import com.tellerel.core.R
import com.tellerel.core.activities.AnswerActivity
import com.tellerel.core.activities.BrowserActivity
import com.tellerel.core.activities.GameDetailActivity
import com.tellerel.core.activities.GameDetailActivity.AppBarStateChangeListener.State
import com.tellerel.core.activities.RecoverActivity
import com.tellerel.core.activities.TaskCenterActivity
import com.tellerel.core.adapters.FunctionAdapter
import com.tellerel.core.databinding.FragmentWealV3Binding
import com.tellerel.core.databinding.ItemWealTopBinding
import com.tellerel.core.databinding.TablayoutWealTextBinding
import com.tellerel.core.fragments.BaseFragment
import com.tellerel.core.fragments.tabfour.WealTabFragmentFour
import com.tellerel.core.fragments.wealtab.one.WealTabFragmentOne
import com.tellerel.core.fragments.wealtab.two.WealTabFragmentTwo
import com.tellerel.core.fragments.wealtab.three.WealTabFragmentThree
import com.tellerel.core.utils.AppUtils
import com.tellerel.core.utils.NavUtils
import com.tellerel.core.utils.ViewPagerUtils
import com.tellerel.core.utils.loadImage
import com.tellerel.core.utils.setVisible

import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.support.v4.dip
import org.jetbrains.anko.support.v4.startActivity
import org.jetbrains.anko.textColorResource

class WealFragment : BaseFragment() {

    /**
     * Set in onCreateView; every view access in this class goes through it, so nothing here may
     * touch it before that call.
     */
    private lateinit var binding: FragmentWealV3Binding

    /**
     * Both grid adapters are created with the fragment and start empty; initViews attaches them
     * and loadData fills them.
     */
    private val topAdapter = TopNavAdapter()
    private val funAdapter = FunctionAdapter(R.layout.item_frag_weal_function, ArrayList())

    /** The tab mediator and app bar listener of the last setupTabs, which the next one removes. */
    private var tabMediator: TabLayoutMediator? = null
    private var appBarListener: AppBarLayout.OnOffsetChangedListener? = null

    /**
     * Each non-null response replaces both grid lists and rebuilds the tabs; a null response, or
     * one that arrives after the fragment has left its activity, leaves the views as they are.
     */
    private fun loadData() {
        PayApi.loadWeal {
            if (it != null && isAdded) {
                // More than four top entries: only the first three are shown
                if (it.topdata != null && it.topdata!!.size > 4) {
                    topAdapter.setNewInstance(it.topdata!!.take(3).toMutableList())
                } else {
                    // Four or fewer entries, or a null list, are passed on as they are, so 5
                    // entries show 3 while exactly 4 show all 4, the fourth wrapping onto a second
                    // row of the three-column grid.
                    topAdapter.setNewInstance(it.topdata)
                }

                funAdapter.setNewInstance(it.maindata)

                // The tab mediator reads renwu[position] for each of the four pages, so renwu
                // needs at least four entries.
                setupTabs(it.renwu)

            }
        }
    }

    private fun initViews() {
        // Pushes the toolbar content below the status bar by the bar's height.
        StatusBarHelper.setPadding(binding.toolbar,0,StatusBarHelper.getStatusBarHeight(requireActivity()),0,0)
        // topbg gets the status bar height plus 45dp in pixels, so with a 72px status bar at
        // density 3 the top padding is 72 + 135 = 207px.
        StatusBarHelper.setPadding(binding.topbg,0,StatusBarHelper.getStatusBarHeight(requireActivity())+dip(45),0,0)

        // This grid never scrolls on its own in either direction, so it lays out all its rows and
        // leaves any scrolling to the views around it.
        binding.revTop.layoutManager = object : GridLayoutManager(requireContext(), 3) {
            override fun canScrollVertically(): Boolean {
                return false
            }

            override fun canScrollHorizontally(): Boolean {
                return false
            }
        }
        binding.revTop.adapter = topAdapter

        // Same non-scrolling setup as the top grid, but with four columns.
        binding.revContent.layoutManager = object : GridLayoutManager(requireContext(), 4) {
            override fun canScrollVertically(): Boolean {
                return false
            }

            override fun canScrollHorizontally(): Boolean {
                return false
            }
        }
        binding.revContent.adapter = funAdapter
    }

    /**
     * Builds a fresh four-page pager, ties its tabs to the renwu titles, installs the app bar
     * state listener and the tab styling listener, and attaches the mediator last.
     */
    fun setupTabs(renwu: ArrayList<WealBean.Renwu>) {
        // Every load sets the tabs up anew, so the last setup's mediator and listeners go first.
        tabMediator?.detach()
        binding.tabLayout.clearOnTabSelectedListeners()
        appBarListener?.let { binding.appBar.removeOnOffsetChangedListener(it) }
        // New fragment instances are made on every call, so a reload hands the pager four new
        // pages.
        val fragments = arrayListOf<Fragment>(
            WealTabFragmentOne(),WealTabFragmentTwo(),WealTabFragmentThree(),WealTabFragmentFour()
        )
        ViewPagerUtils.init(binding.viewpager, this, fragments)
        val mediator = TabLayoutMediator(
            binding.tabLayout, binding.viewpager
        ) { tab, position ->
            tab.setText(renwu[position].title)
            // The first custom view uses the layout's default styling; the selection listener
            // restyles it afterwards.
            val view = DataBindingUtil.inflate<TablayoutWealTextBinding>(
                LayoutInflater.from(requireContext()), R.layout.tablayout_weal_text, null, false
            )
            view.tv.text = tab.text
            tab.customView = view.root
        }
        // The listener is kept in appBarListener so the next setupTabs can remove it before adding
        // a new one.
        appBarListener = object :
            GameDetailActivity.AppBarStateChangeListener() {
            override fun onStateChanged(
                appBarLayout: AppBarLayout,
                state: State
            ) {
                when (state) {
                    // Fully expanded: setLightStatusBar gets false and the title is white.
                    State.EXPANDED -> {
                        StatusBarHelper.setLightStatusBar(requireActivity(), false)
                        binding.tvTitle.textColorResource = R.color.white
                        binding.tvTitle.text = "福利"
                    }
                    // Fully collapsed: setLightStatusBar gets true and the title uses font_33.
                    State.COLLAPSED -> {
                        StatusBarHelper.setLightStatusBar(requireActivity(), true)
                        binding.tvTitle.textColorResource = R.color.font_33
                        binding.tvTitle.text = "福利"
                    }
                    // Between the two states the title text is cleared and the toolbar background
                    // is set transparent; the title text comes back on reaching either end state.
                    State.INTERMEDIATE -> {
                        StatusBarHelper.setLightStatusBar(requireActivity(), true)
                        binding.tvTitle.textColorResource = R.color.font_33
                        binding.tvTitle.text = ""
                        binding.toolbar.backgroundColorResource = android.R.color.transparent
                    }
                }
            }

        }
        binding.appBar.addOnOffsetChangedListener(appBarListener)
        // Each selection change inflates a new custom view rather than restyling the old one. This
        // listener is added before mediator.attach, so the tab the pager starts on also receives
        // onTabSelected when the mediator fills the tabs.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Selected tab: 18sp bold label with its indicator view visible.
            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.customView = null
                val view = DataBindingUtil.inflate<TablayoutWealTextBinding>(
                    LayoutInflater.from(requireContext()), R.layout.tablayout_weal_text, null, false
                )
                view.tv.textSize = 18f
                view.tv.typeface = Typeface.DEFAULT_BOLD
                view.view.setVisible(true)
                view.tv.text = tab.text
                tab.customView = view.root
            }

            // Reselecting rebuilds the same 18sp bold, indicator-visible view as a selection.
            override fun onTabReselected(tab: TabLayout.Tab) {
                tab.customView = null
                val view = DataBindingUtil.inflate<TablayoutWealTextBinding>(
                    LayoutInflater.from(requireContext()), R.layout.tablayout_weal_text, null, false
                )

                view.tv.textSize = 18f
                view.view.setVisible(true)
                view.tv.text = tab.text
                view.tv.typeface = Typeface.DEFAULT_BOLD
                tab.customView = view.root
            }

            // Unselected tab: 14sp label in the default typeface; the indicator is made INVISIBLE
            // rather than GONE, so it keeps its space in the layout.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView = null
                val view = DataBindingUtil.inflate<TablayoutWealTextBinding>(
                    LayoutInflater.from(requireContext()), R.layout.tablayout_weal_text, null, false
                )

                view.tv.text = tab.text
                view.tv.textSize = 14f
                view.view.visibility = View.INVISIBLE
                tab.customView = view.root
            }
        })
        // Attaching fills the tab layout from the pager's four pages and runs the configuration
        // lambda for each of them.
        mediator.attach()
        tabMediator = mediator
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentWealV3Binding.inflate(inflater)
        return binding.root
    }

    /**
     * The hidden flag is not checked, so both hiding and showing the fragment issue a new request,
     * and each non-null reply rebuilds the tabs.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        loadData()
    }

    override fun onResume() {
        super.onResume()
    }
    /**
     * initViews must come first, so that loadData's callback finds both grids already wired to
     * their adapters.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
        loadData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Fills the top grid; unlike NavItemAdapter it navigates on every tap without any login check,
     * using the binding root as the click target.
     */
    private inner class TopNavAdapter() :
        BaseQuickAdapter<Nav, BaseDataBindingHolder<ItemWealTopBinding>>(R.layout.item_weal_top) {
        override fun convert(holder: BaseDataBindingHolder<ItemWealTopBinding>, item: Nav) {
            holder.dataBinding?.setData(item)
            holder.dataBinding?.root?.setOnClickListener {
                NavUtils.navigate(this@TopNavAdapter.context, item)
            }
        }

    }

    /**
     * Multi-type adapter over WealDoing that maps item types 0 to 3 onto their own layouts.
     */
    inner class Adapter(beans: ArrayList<WealDoing>) :
        BaseMultiItemQuickAdapter<WealDoing, BaseViewHolder>(beans) {


        init {
            addItemType(0, R.layout.item_weal0)
            addItemType(1, R.layout.item_weal1)
            addItemType(2, R.layout.item_weal2)
            // Type 2 has a layout but no branch in convert, so its rows appear as inflated with
            // nothing bound.
            addItemType(3, R.layout.item_weal3)
        }


        /**
         * Chooses the binding by view type; any type other than 0, 1 or 3 is left as inflated.
         */
        override fun convert(holder: BaseViewHolder, item: WealDoing) {
            when (holder.itemViewType) {
                0 -> {
                    val tvTask = holder.getView<TextView>(R.id.tvTask)
                    val tvPointMall = holder.getView<TextView>(R.id.tvPointMall)
                    val tvDeal = holder.getView<TextView>(R.id.tvDeal)
                    val rev = holder.getView<RecyclerView>(R.id.rev)
                    // With no nav entries the three fixed links are shown, and each opens its
                    // screen only after AppUtils.checkLogin passes; otherwise they are hidden and
                    // a grid of nav entries takes their place.
                    if (item.nav.isNullOrEmpty()) {
                        tvTask.setVisible(true)
                        tvPointMall.setVisible(true)
                        tvDeal.setVisible(true)
                        rev.setVisible(false)
                        tvTask.setOnClickListener {
                            if (AppUtils.checkLogin(this@WealFragment)) {
                                AnswerActivity.start(context)
                            }
                        }
                        tvPointMall.setOnClickListener {
                            if (AppUtils.checkLogin(this@WealFragment)) {
                                RecoverActivity.start(context)
                            }
                        }
                        tvDeal.setOnClickListener {
                            if (AppUtils.checkLogin(this@WealFragment)) {
                                startActivity<TaskCenterActivity>()
                            }
                        }
                    } else {
                        tvTask.setVisible(false)
                        tvPointMall.setVisible(false)
                        tvDeal.setVisible(false)
                        rev.setVisible(true)
                        // At most three entries are shown: 5 entries give subList(0, 3), a view
                        // over item.nav, while 2 entries give a copy of both.
                        val navs = if (item.nav.size > 3) {
                            item.nav.subList(0, 3)
                        } else {
                            item.nav.toMutableList()
                        }
                        // One column per shown entry, so the grid is always a single row; navs is
                        // never empty here because of the isNullOrEmpty check above.
                        rev.layoutManager = GridLayoutManager(requireContext(), navs.size)
                        rev.adapter = NavItemAdapter(R.layout.item_weal_top, navs)
                    }
                }
                // Type 1 shows all of item.nav in a four-column grid that does not scroll, using
                // FunctionAdapter with the item_frag_me_function layout.
                1 -> {
                    val rvWealFun = holder.getView<RecyclerView>(R.id.rvWealFun)
                    rvWealFun.layoutManager =
                        object : GridLayoutManager(requireContext(), 4) {
                            override fun canScrollVertically(): Boolean {
                                return false
                            }

                            override fun canScrollHorizontally(): Boolean {
                                return false
                            }

                        }
                    rvWealFun.adapter =
                        FunctionAdapter(R.layout.item_frag_me_function, item.nav)
                }
                // Type 3 shows a news entry: its title, a time line prefixed by the addedTime
                // string, and its image.
                3 -> {
                    holder.setText(R.id.tvTitle, item.title)
                        .setText(R.id.tvTime, getString(R.string.addedTime) + ": " + item.time)
                    val ivImage = holder.getView<ImageView>(R.id.ivImage)
                    ivImage.loadImage(requireActivity(), item.image)
                    // A tap opens BrowserActivity with the entry's title and a URL made by
                    // appending the id to newsInfoPath, so id 42 gives newsInfoPath followed by
                    // "42".
                    holder.itemView.setOnClickListener {
                        startActivity<BrowserActivity>(
                            BrowserExtras.titleKey to item.title,
                            BrowserExtras.urlKey to ApiEndpoints.newsInfoPath + item.id,
                        )
                    }
                }
            }
        }
    }
}
