/*
 * Central string constants shared across modules. Route paths of the form "/group/name" identify
 * services, fragments and activities for router lookup. Key strings name values passed between
 * screens, and two absolute URLs point to the agreement and privacy pages. The router matches
 * paths by exact string, so a changed value must still match the path the target is registered
 * under. AbsCoreAppContext resolves SERVICE_APP_CONFIG_PROVIDE through XRouter.getServiceByPath
 * and fails at startup if nothing answers.
 */
package com.prirario.nft.android.collectx.core

object CoreRouterConstants {

    /**
     * Needed at app init: AbsCoreAppContext requires a service at this path and throws if the
     * lookup returns null.
     */
    const val SERVICE_APP_CONFIG_PROVIDE = "/CoreAppConfigService/AppConfigProvide"

    /**
     * Service paths come in pairs: the plain service path and a separate data-service path in the
     * same group.
     */
    const val SERVICE_APP_ABOUT = "/AppAboutService/AppAboutService"
    const val SERVICE_APP_ABOUT_DATA = "/AppAboutService/AppAboutsDataService"

    const val SERVICE_APP_MAIN_TAB = "/AppMainTabService/AppMainTabService"
    const val SERVICE_APP_MAIN_TAB_DATA = "/AppMainTabService/AppMainTabDataService"

    /**
     * Providers of the main-screen fragments. Each path sits in its own group.
     */
    const val SERVICE_HOME_HOME_FRAGMENT_PROVIDE =
        "/HomeHomeService/HomeFragmentProvide"
    const val SERVICE_HOME_STORE_FRAGMENT_PROVIDE =
        "/HomeStoreService/StoreFragmentProvide"
    const val SERVICE_HOME_MEIN_FRAGMENT_PROVIDE =
        "/HomeUserService/MeinFragmentProvide"

    const val SERVICE_APP_COMMON = "/AppCommonService/AppCommonService"
    const val SERVICE_APP_COMMON_DATA = "/AppCommonService/AppCommonDataService"

    const val SERVICE_USER_CONTEXT = "/UserService/UserContextService"
    const val SERVICE_USER_CONTEXT_DATA = "/UserService/DataService"

    const val SERVICE_PRODUCT = "/ProductDataService/ProductService"
    const val SERVICE_PRODUCT_DATA = "/ProductDataService/ProductDataService"

    /**
     * Fragment routes. These share the ProductService group with ACTIVITY_PRODUCT_DETAIL.
     */
    const val FRAGMENT_PRODUCT_PRESALE = "/ProductService/ProductPresaleFragment"
    const val FRAGMENT_PRODUCT_CONFIRM = "/ProductService/ProductSaleFragment"

    /**
     * Activity routes. The first path segment groups related screens, and the second names the
     * target.
     */
    const val ACTIVITY_USER_VERIFIED = "/UserVerifiedService/UserVerified"
    const val ACTIVITY_USER_MY_PAY = "/UserVerifiedService/UserMyPayActivity"


    const val ACTIVITY_PRODUCT_DETAIL = "/ProductService/ActivityProductDetail"
    const val ACTIVITY_WEB_VIEW = "/UserService/WebViewActivity"

    const val ACTIVITY_USER_INFO = "/UserInfoService/UserInfoActivity"
    const val ACTIVITY_USER_SHARE_CODE = "/UserInfoService/UserShareCodeActivity"
    const val ACTIVITY_USER_MY_COLLECT = "/UserProductService/UserMyCollectActivity"
    const val ACTIVITY_USER_MY_COLLECT_DETAIL =
        "/UserProductService/UserMyCollectDetailActivity"
    const val ACTIVITY_USER_MY_ORDER = "/UserProductService/UserMyOrderActivity"

    const val ACTIVITY_COLLECTIONS_DETAIL = "/UserProductService/CollectionsDetailActivity"
    const val ACTIVITY_PAYMENT = "/UserProductService/PaymentActivity"
    const val ACTIVITY_DONATION = "/UserProductService/DonationActivity"
    const val ACTIVITY_DONATION_RECORD = "/UserProductService/DonationRecordActivity"
    const val ACTIVITY_DO_EXCHANGE = "/UserProductService/ExchangeActivity"
    const val ACTIVITY_USER_CHILD_PRODUCT_DETAIL =
        "/UserProductService/ProductChildDetailActivity"

    /**
     * Keys are matched by exact string, so the side that stores a value and the side that reads it
     * must use the same constant.
     */
    const val KEY_CONFIG_APP_NAME = "APP_NAME"
    const val KEY_WEB_URL = "keyWebUrl"
    const val KEY_WEB_TITLE = "keyWebTitle"

    const val KEY_COLLECT_DETAIL_ID = "CollectDetailId"

    /**
     * Keys for product data handed between product screens.
     */
    const val KEY_PRODUCT_SALE = "ProductSale"
    const val KEY_PRODUCT_COLLECTION_INFO = "collectionInfo"
    const val KEY_PRODUCT_DETAIL_PAYLOAD = "ProductDetailPayload"
    const val KEY_PRODUCT_DETAIL_OPERATE = "ProductDetailOperate"
    const val KEY_PRODUCT_DETAIL_COMPLETED_SUB = "ProductCompletedSub"

    const val ACTIVITY_APP_ABOUT = "/AppAboutService/AppAboutActivity"
    const val ACTIVITY_APP_SETTINGS = "/AppSetting/AppSettingActivity"

    /**
     * Full https URLs, not router paths, so they do not start with "/".
     */
    const val APP_AGREEMENT = "https://app.nftstore.example/agreement"
    const val APP_PRIVACY = "https://app.nftstore.example/privacy"
}
