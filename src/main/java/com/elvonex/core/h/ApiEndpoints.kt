/*
 * Holds the request addresses for a backend whose actions are chosen by query parameters: `ct`
 * picks a module and `ac` picks an action within it. Most entries are full addresses built by
 * putting `AppConfig.apiBase` or `AppConfig.webBase` in front of a query string. The rest are
 * host-less `const` paths that the caller must join to a base itself. The interpolated values are
 * computed once, when the object is first used, so a later change to either base is not reflected
 * in them. Entries that stop at `ct=` or `ac=` are prefixes that callers extend with more `&`
 * parameters.
 */
package com.elvonex.core.h

import com.elvonex.core.g.AppConfig

object ApiEndpoints {

    // 完整地址：apiBase / webBase 加接口路径
    val videoPath = "${AppConfig.apiBase}/?ct=app&ac=video"
    val videoLikePath = "${AppConfig.apiBase}/?ct=app&ac=video_zan"
    val videoFollowPath = "${AppConfig.apiBase}/?ct=app&ac=video_guanzhu"
    val videoCommentPath = "${AppConfig.apiBase}/?ct=app&ac=video_pinglun"
    val videoCommentLikePath = "${AppConfig.apiBase}/?ct=app&ac=video_pinglun_zan"
    val videoCommentAddPath = "${AppConfig.apiBase}/?ct=app&ac=video_pinglun_add"
    /**
     * The two agreement pages differ only in their `id` value and are built on `webBase` rather
     * than `apiBase`.
     */
    val agreementPath1 = "${AppConfig.webBase}/?ct=zhanwu&ac=agreement&id=1"
    val agreementPath2 = "${AppConfig.webBase}/?ct=zhanwu&ac=agreement&id=2"
    val smallSearchUrl = "${AppConfig.apiBase}/?ct=app&ac=small_search"
    val smallLoginPath = "${AppConfig.apiBase}/?ct=app&ac=small_login"
    val accountPath = "${AppConfig.apiBase}/?ct=app&ac=account"
    /**
     * Uses the `app2022` module instead of `app`. The `ac=account` action is therefore the same,
     * but the module it runs in is different.
     */
    val account2022Path = "${AppConfig.apiBase}/?ct=app2022&ac=account"
    val smallDelPath = "${AppConfig.webBase}/?ct=app&ac=small_del"

    val welfarePath = "${AppConfig.apiBase}/?ct=app&ac=fuli"
    val activityPath = "${AppConfig.apiBase}/?ct=app&ac=huodong"
    val configPath = "${AppConfig.apiBase}/?ct=app&ac=config"
    val indexPath = "${AppConfig.apiBase}/?ct=app&ac=index"
    /**
     * This full address carries the same query as the relative `categoryGamePath` and the no-slash
     * `categoryGameUrl`. Only the base, and whether a slash comes before `?`, differ.
     */
    val categoryGamePathBase = "${AppConfig.apiBase}/?ct=app&ac=fenlei_game"

    val appointmentPath = "${AppConfig.apiBase}/?ct=app&ac=yuyue"
    val appointmentAddPath = "${AppConfig.apiBase}/?ct=app&ac=yuyue_add"

    // 以下部分地址在 apiBase 后不带斜杠
    val phoneLoginPath = "${AppConfig.apiBase}?ct=app&ac=phone_login"
    /**
     * Because no slash sits between the base and `?`, the query attaches straight onto whatever
     * text `apiBase` ends with.
     */
    val usernameRegPath = "${AppConfig.apiBase}?ct=app&ac=username_reg"
    val mobileCodeBasePath = "${AppConfig.apiBase}?ct=app&ac=mobile_code"
    val mallPath = "${AppConfig.apiBase}?ct=app&ac=mall"
    val mallOrderPath = "${AppConfig.apiBase}?ct=app&ac=mall_order"
    val couponMinePath = "${AppConfig.apiBase}?ct=app&ac=mycoupon"
    val assetsPath = "${AppConfig.apiBase}?ct=app&ac=myassets"
    val memberPath = "${AppConfig.apiBase}?ct=app&ac=get_member"
    val commentMinePath = "${AppConfig.apiBase}?ct=app&ac=mypinglun"
    val commentMineDelPath = "${AppConfig.apiBase}?ct=app&ac=mypinglun_del"
    val mineLbPath = "${AppConfig.apiBase}?ct=app&ac=mylb"
    val mineLbDelPath = "${AppConfig.apiBase}?ct=app&ac=mylb_del"
    val newMessagePath = "${AppConfig.apiBase}?ct=app&ac=new_message"
    val messagePath = "${AppConfig.apiBase}?ct=app&ac=message"
    val messageReadPath = "${AppConfig.apiBase}?ct=app&ac=message_read"
    val messageDelPath = "${AppConfig.apiBase}?ct=app&ac=message_del"
    val lbPathBase = "${AppConfig.apiBase}?ct=app&ac=lb"
    /**
     * This is built on `webBase` with no slash, while `categoryGamePathBase` uses `apiBase` with a
     * slash. The same action is therefore reached under two different bases.
     */
    val categoryGameUrl = "${AppConfig.webBase}?ct=app&ac=fenlei_game"
    val gameLbPath = "${AppConfig.apiBase}?ct=app&ac=game_lb"
    val gamePinglunPath = "${AppConfig.apiBase}?ct=app&ac=game_pinglun"
    val invitePath = "${AppConfig.apiBase}?ct=app&ac=invite"
    /**
     * From here to `takeAwardPath` the slash comes back, so this block mixes both forms. Check
     * each entry's own string before joining anything to it.
     */
    val mallInfoPath = "${AppConfig.webBase}/?ct=app&ac=mall_info"
    val addressEditPath = "${AppConfig.webBase}/?ct=app&ac=address_edit"
    val signContentPath = "${AppConfig.apiBase}/?ct=app&ac=sign_content"
    val couponsPath = "${AppConfig.apiBase}/?ct=app&ac=coupons"
    val couponsClaimPath = "${AppConfig.apiBase}/?ct=app&ac=get_coupons"
    val welfare2022Path = "${AppConfig.apiBase}/?ct=app2022&ac=fuli"
    val renwu2022Path = "${AppConfig.apiBase}/?ct=app2022&ac=renwu"
    val takeAwardPath = "${AppConfig.apiBase}/?ct=app&ac=take_jiangli"
    /**
     * These four `app2022` entries go back to the no-slash form.
     */
    val growthRoadPath = "${AppConfig.apiBase}?ct=app2022&ac=growth_road"
    val chaojiCardPath = "${AppConfig.apiBase}?ct=app2022&ac=chaoji_card"
    val shengqiankaBuyPath = "${AppConfig.apiBase}?ct=app2022&ac=shengqianka_buy"
    val lingquCouponPath = "${AppConfig.apiBase}?ct=app2022&ac=lingqu_coupon"

    // ---------- 其他 (web / 资源 / 微信 等) ----------
    val newsInfoPath = "${AppConfig.webBase}/?ct=aznews&ac=info&az=1&id="
    /**
     * Has only `ct` and no `ac` parameter.
     */
    val wxLoginPath = "${AppConfig.webBase}/?ct=azwxlogin"
    val contactPath = "${AppConfig.webBase}/?ct=app&ac=contact"   //联系我们
    val isUpdatePath = "${AppConfig.webBase}/?ct=app&ac=isupdate"   //检查更新
    val welcomePath = "${AppConfig.webBase}/?ct=app&ac=welcome"

    // 相对路径
    const val loginPath = "/?ct=app&ac=login"    //登录
    const val getLbPath = "/?ct=app&ac=get_lb"  //获取福利
    const val securityPath = "/?ct=app&ac=anquan"    //安全中心
    const val bindPhonePath = "/?ct=app&ac=bind_phone"    //绑定手机号
    const val bindCodePath = "/?ct=app&ac=bind_code"    //发送绑定手机验证码
    const val editPasswdPath = "/?ct=app&ac=edit_passwd"    //编辑密码
    const val bindEmailCodePath = "/?ct=app&ac=bind_email_code"    //发送绑定邮箱验证码
    const val bindEmailPath = "/?ct=app&ac=bind_email"    //绑定邮箱
    const val rankingPath = "/?ct=app&ac=paihang"    //排行榜
    const val taskPath = "/?ct=app&ac=renwu"    //任务
    const val pointPath = "/?ct=app&ac=point"    //积分明细
    const val myCollectPath = "/?ct=app&ac=mycollect"    //我的收藏
    const val tradePath = "/?ct=app&ac=trade"    //交易
    /**
     * This is the relative form of the same query as `smallSearchUrl`.
     */
    const val smallSearchPath = "/?ct=app&ac=small_search"    //小号搜索
    const val tradeAddPath = "/?ct=app&ac=trade_add"    //发起交易
    const val myBindPath = "/?ct=app&ac=mybind"
    const val myOrderPath = "/?ct=app&ac=myorder"    //我的订单
    /**
     * This is the relative form of the query in `lbPathBase`, which is a full no-slash address.
     */
    const val lbPath = "/?ct=app&ac=lb"    //福利
    const val myLbPath = "/?ct=app&ac=mylb"    //我的福利
    const val tradeTrendsPath = "/?ct=app&ac=trade_trends"
    const val tradeMyPath = "/?ct=app&ac=trade_my"    //我的交易
    const val tradeMyDelPath = "/?ct=app&ac=trade_my_del"    //删除交易
    const val tradeBuyPath = "/?ct=app&ac=trade_buy"    //购买交易
    const val tradePayPath = "/?ct=app&ac=trade_pay"    //交易支付
    const val tradeInfoPath = "/?ct=app&ac=trade_info"    //交易详情
    const val emailCodePath = "/?ct=app&ac=email_code"    //发送邮箱验证码
    const val removeMobilePath = "/?ct=app&ac=remove_mobile"    //解除绑定手机号
    const val removeEmailPath = "/?ct=app&ac=remove_email"    //解除绑定邮箱
    const val rePasswdPath = "/?ct=app&ac=re_passwd"    //重置密码
    const val hotSearchPath = "/?ct=app&ac=hot_so"    //热门搜索
    const val searchInfoPath = "/?ct=app&ac=search_info"    //游戏搜索
    const val categoryPath = "/?ct=app&ac=fenlei"    //游戏分类
    const val categoryGamePath = "/?ct=app&ac=fenlei_game"    //分类游戏
    const val mobileCodePath = "/?ct=app&ac=mobile_code"    //发送手机验证码
    const val myAddressPath = "/?ct=app&ac=my_address"    //获取地址列表
    const val accountInfoPath = "/?ct=app&ac=account_info"    //账号信息
    /**
     * Belongs to the `app2021` module, unlike its neighbours here, which all use `app`.
     */
    const val gameInfoContentPath = "/?ct=app2021&ac=gameinfo_content"    //游戏数据
    const val reInfoPath = "/?ct=app&ac=re_info"    //修改资料
    const val addressAddPath = "/?ct=app&ac=address_add"    //保存编辑地址
    const val addressDelPath = "/?ct=app&ac=address_del"    //删除地址
    const val kfPath = "/?ct=app&ac=kf"    //客服
    const val mySignPath = "/?ct=app&ac=my_sign"    //我的签到
    const val buSignPath = "/?ct=app&ac=bu_sign"    //补签
    const val signPath = "/?ct=app&ac=sign"    //签到
    const val gameInfo1Path = "/?ct=app&ac=game_info1"    //游戏详情一
    const val gameInfo2Path = "/?ct=app&ac=game_info2"    //游戏详情二
    const val gameInfo3Path = "/?ct=app&ac=game_info3"    //游戏详情三
    const val shoucangAddPath = "/?ct=app&ac=shoucang_add"    //添加收藏
    const val shoucangDelPath = "/?ct=app&ac=shoucang_del"    //删除收藏

    /**
     * Relative like the constants above, but declared as a plain `val`. It is therefore a field
     * read at run time rather than a value inlined at compile time.
     */
    val gameInfoPath = "/?ct=app&ac=game_info"
    /**
     * From this point on the entries are full addresses again.
     */
    val mallBuyPath = "${AppConfig.webBase}/?ct=app&ac=mall_buy"

    /**
     * These three use the no-slash form. `mobileLoginPath` and `setPasswdPath` are on `webBase`,
     * while `isRegPath` is on `apiBase`.
     */
    val mobileLoginPath = "${AppConfig.webBase}?ct=app&ac=mobile_login"
    val setPasswdPath = "${AppConfig.webBase}?ct=app&ac=setpasswd"
    val isRegPath = "${AppConfig.apiBase}?ct=app&ac=is_reg"
    val uploadPath = "${AppConfig.webBase}/?ct=app&ac=upload"
    /**
     * Same action as `uploadPath`, but routed to the `app2021` module.
     */
    val upload2021Path = "${AppConfig.webBase}/?ct=app2021&ac=upload"
    val countryNumPath = "${AppConfig.apiBase}/?ct=app&ac=country_num"
    val gameinfoTopPath = "${AppConfig.webBase}/?ct=app2021&ac=gameinfo_top"
    val gameinfoPinglunPath = "${AppConfig.webBase}/?ct=app2021&ac=gameinfo_pinglun"
    val gameinfoPllistPath = "${AppConfig.webBase}/?ct=app2021&ac=gameinfo_pllist"
    val gameinfoPllistSonPath = "${AppConfig.webBase}/?ct=app2021&ac=gameinfo_pllistson"
    val pinglunZanPath = "${AppConfig.webBase}/?ct=app2021&ac=pinglun_zan"
    val dellPinglunPath = "${AppConfig.webBase}/?ct=app2021&ac=dell_pinglun"
    val tradeConfigPath = "${AppConfig.webBase}/?ct=app&ac=trade_config"
    /**
     * Selects only the `vip` module. The following entries add `ac` for specific actions under the
     * same module.
     */
    val vipPath = "${AppConfig.apiBase}/?ct=vip"
    val vipQuanyiPath = "${AppConfig.apiBase}/?ct=vip&ac=quanyi"
    val vipFuliPath = "${AppConfig.apiBase}/?ct=vip&ac=fuli"
    val vipFuliInfoPath = "${AppConfig.apiBase}/?ct=vip&ac=fuli_info"
    val vipFuliGetPath = "${AppConfig.apiBase}/?ct=vip&ac=fuli_get"

    // index_config + 社区动态（ct=dongtai）+ 直播（ct=zhibo / zuan / gift）
    val indexConfigPath = "${AppConfig.apiBase}/?ct=app2022&ac=index_config"
    /**
     * Bare module prefix: callers supply `&ac=...` and any further parameters.
     */
    val app2022Path = "${AppConfig.apiBase}/?ct=app2022"
    val dongtaiQunPath = "${AppConfig.apiBase}/?ct=dongtai&ac=qun"
    /**
     * Module-only prefix for `dongtai`. The entries after it fix `ac` for the group, post, like
     * and comment actions.
     */
    val dongtaiPath = "${AppConfig.apiBase}/?ct=dongtai"
    val dongtaiGamesPath = "${AppConfig.apiBase}/?ct=dongtai&ac=games"
    val dongtaiAddPath = "${AppConfig.apiBase}/?ct=dongtai&ac=add"
    val dongtaiZanPath = "${AppConfig.apiBase}/?ct=dongtai&ac=zan"
    val dongtaiPinglunPath = "${AppConfig.apiBase}/?ct=dongtai&ac=pinglun"
    val dongtaiZiPinglunPath = "${AppConfig.apiBase}/?ct=dongtai&ac=zipinglun"
    val dongtaiPinglunAddPath = "${AppConfig.apiBase}/?ct=dongtai&ac=pinglun_add"
    val dongtaiInfoPath = "${AppConfig.apiBase}/?ct=dongtai&ac=info"
    val liveConfigPath = "${AppConfig.apiBase}/?ct=zhibo&ac=config"
    val liveLoginPath = "${AppConfig.apiBase}/?ct=zhibo&ac=login"
    /**
     * Module-only prefix for `zhibo`, like `dongtaiPath`.
     */
    val livePath = "${AppConfig.apiBase}/?ct=zhibo"
    val liveInfoPath = "${AppConfig.apiBase}/?ct=zhibo&ac=info"
    /**
     * Module-only prefix for `gift`, while `giftGivePath` below pins the `give` action.
     */
    val giftPath = "${AppConfig.apiBase}/?ct=gift"
    val giftGivePath = "${AppConfig.apiBase}/?ct=gift&ac=give"
    val zuanPath = "${AppConfig.apiBase}/?ct=zuan&ac=zuan"
    val livePaihangPath = "${AppConfig.apiBase}/?ct=zhibo&ac=paihang"
    val livePaihangConfigPath = "${AppConfig.apiBase}/?ct=zhibo&ac=paihang_config"
    val liveShoucangPath = "${AppConfig.apiBase}/?ct=zhibo&ac=shoucang"
    val liveMyShoucangPath = "${AppConfig.apiBase}/?ct=zhibo&ac=myshoucang"
    val zuanWalletPath = "${AppConfig.apiBase}/?ct=zuan&ac=wallet"
    /**
     * Returns to the no-slash `apiBase` form, unlike the live-streaming entries above.
     */
    val tradeApi2022Path = "${AppConfig.apiBase}?ct=app2022&ac=trade"
    val friendPath = "${AppConfig.apiBase}?ct=app2022&ac=friend"
    /**
     * These three use the `wap` module on `webBase` with no slash, unlike `renwu2022Path`, which
     * sits under `app2022` on `apiBase`.
     */
    val renwuGetPath = "${AppConfig.webBase}?ct=wap&ac=renwu_get"
    val renwuJiangliPath = "${AppConfig.webBase}?ct=wap&ac=renwu_jiangli"
    val renwuListPath = "${AppConfig.webBase}?ct=wap&ac=renwu_list"
}
