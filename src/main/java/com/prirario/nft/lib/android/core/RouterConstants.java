/*
 * Route paths and extra keys shared by XRouter, XCoreActivity and XCoreFragment, so the writer and
 * the reader of each extra use the same string.
 */
package com.prirario.nft.lib.android.core;

public class RouterConstants {
    /**
     * Activity route paths, passed to XRouter.build, which may rewrite them through the route
     * interceptor before ARouter resolves them.
     */
    public static final String ACTIVITY_LOGIN = "/LoginActivity/LoginActivity";
    public static final String ACTIVITY_MESSAGE_CENTRE = "/ActivityMessageCentre/ActivityMessageCentre";
    public static final String ACTIVITY_SPLASH = "/SplashActivity/SplashActivity";
    public static final String ACTIVITY_MAIN = "/MainActivity/MainActivity";
    /**
     * Service paths resolved with XRouter.getServiceByPath; XCoreActivity and XCoreFragment look
     * up SERVICE_APP_CONTEXT on every getAppContext call.
     */
    public static final String SERVICE_APP_CONTEXT = "/AppContext/AppContext";
    public static final String SERVICE_PUSH = "/PushService/PushService";
    public static final String SERVICE_PUSH_CLIENT = "/PushClient/PushClient";
    public static final String SERVICE_PUSH_DATA = "/PushService/PushDataService";
    public static final String SERVICE_PUSH_MESSAGE_PARSER = "/PushService/PushMessageParser";
    public static final String SERVICE_IMAGE_LOADER = "/XCoreService/ImageLoaderService";
    public static final String SERVICE_MESSAGE = "/MessageService/MessageService";
    public static final String SERVICE_EXECUTOR = "/XCoreService/ExecutorService";
    public static final String SERVICE_EVENT_BUS = "/XCoreService/EventBusService";
    /**
     * Extra keys: EnterAnimation holds an XRouter ENTER_ANIM_TYPE value, RequestCode is written by
     * withRequestCode, and ServiceId holds a ServiceHelper id.
     */
    public static final String KEY_TITLE = "Title";
    public static final String KEY_ENTER_ANIMATION = "EnterAnimation";
    public static final String KEY_REQUEST_CODE = "RequestCode";
    public static final String KEY_SERVICE_ID = "ServiceId";
    public static final String KEY_MESSAGE_CENTRE_EXT_PAYLOAD = "MessageCentreExtPayload";
    public static final String KEY_ACTIVITY_RESULT = "ActivityResult";
    /**
     * Returned as the request code when the arguments are null or lack RequestCode.
     */
    public static final int VALUE_DEFAULT_REQUEST_CODE = -1;
}
