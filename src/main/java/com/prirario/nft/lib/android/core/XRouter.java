/*
 * Fluent wrapper around an ARouter Postcard: build turns a path into a postcard, the with methods
 * add extras and options, and navigation starts the target. Every path given as a string first
 * passes through an optional IRoutePathInterceptor, fetched lazily and kept in a static field.
 * Extras for title, entry animation, request code and passed objects use RouterConstants keys, and
 * the static getters read them back on the receiving activity or fragment. ServiceHelper hands
 * objects to the next screen by storing them under an int id that travels in the extras and is
 * dropped on first read.
 */
package com.prirario.nft.lib.android.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.launcher.ARouter;
import com.prirario.nft.lib.android.foundation.XIDGenerator;
import com.prirario.nft.lib.android.foundation.XLog;

import java.io.Serializable;
import java.util.ArrayList;

public class XRouter {
    private static final String TAG = "XRouter";
    /**
     * Entry animation types stored under KEY_ENTER_ANIMATION; the getters return -1 to mean that
     * no type was set.
     */
    public static final int ENTER_ANIM_TYPE_RI_LO = 0;
    public static final int ENTER_ANIM_TYPE_LI_RO = 1;
    public static final int ENTER_ANIM_TYPE_BOTTOM_SLIDE_IN = 2;
    public static final int ENTER_ANIM_TYPE_SHARED_ELEMENT = 3;
    private static IRoutePathInterceptor sRoutePathInterceptor;

    /**
     * Synchronized so concurrent first calls share one lookup; a null result is not cached, so the
     * lookup repeats on each call until an interceptor is registered.
     */
    private synchronized static IRoutePathInterceptor getRouteInterceptor() {
        if (sRoutePathInterceptor == null) {
            sRoutePathInterceptor = ARouter.getInstance().navigation(IRoutePathInterceptor.class);
        }
        return sRoutePathInterceptor;
    }

    /**
     * 获取路由表中真实的服务路径
     *
     * @param path 待拦截的服务路径
     * @return 返回的真实服务路径
     */
    private static String interceptPath(String path) {
        // Without an interceptor, or when it returns null, the path is used unchanged; e.g. null
        // for /MainActivity/MainActivity keeps that path.
        if (getRouteInterceptor() == null) return path;

        String interceptPath = getRouteInterceptor().interceptPath(path);
        return interceptPath == null ? path : interceptPath;
    }

    /**
     * Fills the target's annotated fields from its extras through ARouter.
     */
    public static void inject(Object thiz) {
        ARouter.getInstance().inject(thiz);
    }

    /**
     * Every builder call changes this one postcard and returns this, so calls chain.
     */
    private final Postcard postcard;

    private XRouter(Postcard postcard) {
        this.postcard = postcard;
    }

    /**
     * Only this string overload applies the interceptor; build(Postcard) wraps the given postcard
     * as it is.
     */
    public static XRouter build(String path) {
        return new XRouter(path);
    }

    public static XRouter build(Postcard postcard) {
        return new XRouter(postcard);
    }

    private XRouter(String path) {
        postcard = ARouter.getInstance().build(interceptPath(path));
    }

    public Bundle getOptionsBundle() {
        return postcard.getOptionsBundle();
    }

    public int getEnterAnim() {
        return postcard.getEnterAnim();
    }

    public int getExitAnim() {
        return postcard.getExitAnim();
    }

    public IProvider getProvider() {
        return postcard.getProvider();
    }

    public XRouter setProvider(IProvider provider) {
        postcard.setProvider(provider);
        return this;
    }

    public boolean isGreenChannel() {
        return postcard.isGreenChannel();
    }

    public Object getTag() {
        return postcard.getTag();
    }

    public XRouter setTag(Object tag) {
        postcard.setTag(tag);
        return this;
    }

    public Bundle getExtras() {
        return postcard.getExtras();
    }

    public int getTimeout() {
        return postcard.getTimeout();
    }

    public XRouter setTimeout(int timeout) {
        postcard.setTimeout(timeout);
        return this;
    }

    public Uri getUri() {
        return postcard.getUri();
    }

    public XRouter setUri(Uri uri) {
        postcard.setUri(uri);
        return this;
    }

    @Deprecated
    public Object navigation() {
        return postcard.navigation();
    }

    public Object navigation(Context context) {
        return postcard.navigation(context);
    }

    public Object navigation(Context context, NavigationCallback callback) {
        return postcard.navigation(context, callback);
    }

    public void navigation(Activity activity, int requestCode) {
        postcard.navigation(activity, requestCode);
    }

    public void navigation(Fragment fragment, int requestCode) {
        // Without a host activity neither the intent nor the transition can be made, so the call
        // is logged and dropped.
        if (fragment.getActivity() == null) {
            XLog.e(TAG, "Activity is null for fragment : " + fragment.getClass().getSimpleName());
            return;
        }
        // completion resolves the route so getDestination is filled in; only the extras are copied
        // into the explicit intent, and fragment.startActivityForResult delivers the result to
        // this fragment rather than to its activity.
        LogisticsCenter.completion(postcard);
        Intent intent = new Intent(fragment.getActivity(), postcard.getDestination());
        intent.putExtras(postcard.getExtras());
        fragment.startActivityForResult(intent, requestCode);
        // Extras without KEY_ENTER_ANIMATION read as ENTER_ANIM_TYPE_RI_LO, so the default is
        // right-in left-out.
        int animType = intent.getIntExtra(RouterConstants.KEY_ENTER_ANIMATION, ENTER_ANIM_TYPE_RI_LO);
        // The transition is applied to the host activity right after starting, e.g. type 2 gives
        // slide_bottom_in and animation_none.
        fragment.getActivity().overridePendingTransition(getTransitionEnterAnim(animType), getTransitionExitAnim(animType));
    }

    public void navigation(Activity activity, int requestCode, NavigationCallback callback) {
        postcard.navigation(activity, requestCode, callback);
    }

    /**
     * ARouter's green channel skips its navigation interceptors; this is separate from the path
     * interceptor, which already ran in build.
     */
    public XRouter greenChannel() {
        postcard.greenChannel();
        return this;
    }

    public XRouter with(Bundle bundle) {
        postcard.with(bundle);
        return this;
    }

    public XRouter withFlags(int flag) {
        postcard.withFlags(flag);
        return this;
    }

    public XRouter addFlags(int flag) {
        postcard.addFlags(flag);
        return this;
    }

    public int getFlags() {
        return postcard.getFlags();
    }

    public XRouter withObject(@Nullable String key, @Nullable Object value) {
        postcard.withObject(key, value);
        return this;
    }

    public XRouter withString(@Nullable String key, @Nullable String value) {
        postcard.withString(key, value);
        return this;
    }

    public XRouter withBoolean(@Nullable String key, boolean value) {
        postcard.withBoolean(key, value);
        return this;
    }

    public XRouter withShort(@Nullable String key, short value) {
        postcard.withShort(key, value);
        return this;
    }

    public XRouter withInt(@Nullable String key, int value) {
        postcard.withInt(key, value);
        return this;
    }

    public XRouter withLong(@Nullable String key, long value) {
        postcard.withLong(key, value);
        return this;
    }

    public XRouter withDouble(@Nullable String key, double value) {
        postcard.withDouble(key, value);
        return this;
    }

    public XRouter withByte(@Nullable String key, byte value) {
        postcard.withByte(key, value);
        return this;
    }

    public XRouter withChar(@Nullable String key, char value) {
        postcard.withChar(key, value);
        return this;
    }

    public XRouter withFloat(@Nullable String key, float value) {
        postcard.withFloat(key, value);
        return this;
    }

    public XRouter withCharSequence(@Nullable String key, @Nullable CharSequence value) {
        postcard.withCharSequence(key, value);
        return this;
    }

    public XRouter withParcelable(@Nullable String key, @Nullable Parcelable value) {
        postcard.withParcelable(key, value);
        return this;
    }

    public XRouter withParcelableArray(@Nullable String key, @Nullable Parcelable[] value) {
        postcard.withParcelableArray(key, value);
        return this;
    }

    public XRouter withParcelableArrayList(@Nullable String key, @Nullable ArrayList<? extends Parcelable> value) {
        postcard.withParcelableArrayList(key, value);
        return this;
    }

    public XRouter withSparseParcelableArray(@Nullable String key, @Nullable SparseArray<? extends Parcelable> value) {
        postcard.withSparseParcelableArray(key, value);
        return this;
    }

    public XRouter withIntegerArrayList(@Nullable String key, @Nullable ArrayList<Integer> value) {
        postcard.withIntegerArrayList(key, value);
        return this;
    }

    public XRouter withStringArrayList(@Nullable String key, @Nullable ArrayList<String> value) {
        postcard.withStringArrayList(key, value);
        return this;
    }

    public XRouter withCharSequenceArrayList(@Nullable String key, @Nullable ArrayList<CharSequence> value) {
        postcard.withCharSequenceArrayList(key, value);
        return this;
    }

    public XRouter withSerializable(@Nullable String key, @Nullable Serializable value) {
        postcard.withSerializable(key, value);
        return this;
    }

    public XRouter withByteArray(@Nullable String key, @Nullable byte[] value) {
        postcard.withByteArray(key, value);
        return this;
    }

    public XRouter withShortArray(@Nullable String key, @Nullable short[] value) {
        postcard.withShortArray(key, value);
        return this;
    }

    public XRouter withCharArray(@Nullable String key, @Nullable char[] value) {
        postcard.withCharArray(key, value);
        return this;
    }

    public XRouter withFloatArray(@Nullable String key, @Nullable float[] value) {
        postcard.withFloatArray(key, value);
        return this;
    }

    public XRouter withCharSequenceArray(@Nullable String key, @Nullable CharSequence[] value) {
        postcard.withCharSequenceArray(key, value);
        return this;
    }

    public XRouter withBundle(@Nullable String key, @Nullable Bundle value) {
        postcard.withBundle(key, value);
        return this;
    }

    /**
     * A resource id of 0 means no animation for that side when the activity transition is applied.
     */
    public XRouter withTransition(int enterAnim, int exitAnim) {
        postcard.withTransition(enterAnim, exitAnim);
        return this;
    }

    public XRouter withOptionsCompat(ActivityOptionsCompat compat) {
        postcard.withOptionsCompat(compat);
        return this;
    }

    public String toString() {
        return postcard.toString();
    }

    public String getAction() {
        return postcard.getAction();
    }

    public XRouter withAction(String action) {
        postcard.withAction(action);
        return this;
    }

    public XRouter withFragmentArguments(Fragment fragment) {
        // Copies all arguments into the postcard; when they carry an entry animation type, the
        // matching transition is set again, e.g. EnterAnimation 1 gives transition_left_in and
        // transition_right_out. Null arguments leave the router unchanged.
        Bundle bundle = fragment.getArguments();
        if (bundle != null) {
            postcard.with(bundle);
            int animationType = getAnimationType(fragment);
            if (animationType != -1) {
                withAnimationType(animationType);
            }
        }
        return this;
    }

    public XRouter withActivityBundles(Activity activity) {
        if (activity.getIntent() == null) {
            return this;
        }
        // Copies the activity's extras, including any title, animation type or request code, but
        // does not reapply the animation as a transition.
        Bundle bundle = activity.getIntent().getExtras();
        if (bundle != null) {
            postcard.with(bundle);
        }
        return this;
    }

    /**
     * 设置页面跳转的退出及进入动画
     *
     * @param type 进入动画类型
     *             {@link #ENTER_ANIM_TYPE_RI_LO}：右进左出{@link #ENTER_ANIM_TYPE_LI_RO}：左进右出
     *             {@link #ENTER_ANIM_TYPE_BOTTOM_SLIDE_IN}：底部上滑入
     *             {@link #ENTER_ANIM_TYPE_SHARED_ELEMENT}：Transition动画
     */
    public XRouter withAnimationType(int type) {
        // Sets the pending transition and stores the type so the target can reverse it on finish;
        // for ENTER_ANIM_TYPE_SHARED_ELEMENT or an unknown type both animation ids are 0, but the
        // type is still stored.
        return withTransition(getTransitionEnterAnim(type), getTransitionExitAnim(type))
                .withInt(RouterConstants.KEY_ENTER_ANIMATION, type);
    }

    private int getTransitionEnterAnim(int type) {
        // Returns 0 for any type without a case, which covers ENTER_ANIM_TYPE_SHARED_ELEMENT and
        // -1.
        int anim = 0;
        switch (type) {
            case ENTER_ANIM_TYPE_LI_RO:
                anim = com.prirario.nft.lib.android.component.R.anim.transition_left_in;
                break;
            case ENTER_ANIM_TYPE_RI_LO:
                anim = com.prirario.nft.lib.android.component.R.anim.transition_right_in;
                break;
            case ENTER_ANIM_TYPE_BOTTOM_SLIDE_IN:
                anim = com.prirario.nft.lib.android.component.R.anim.slide_bottom_in;
                break;
            default:
        }
        return anim;
    }

    private int getTransitionExitAnim(int type) {
        int anim = 0;
        switch (type) {
            case ENTER_ANIM_TYPE_LI_RO:
                anim = com.prirario.nft.lib.android.component.R.anim.transition_right_out;
                break;
            case ENTER_ANIM_TYPE_RI_LO:
                anim = com.prirario.nft.lib.android.component.R.anim.transition_left_out;
                break;
            case ENTER_ANIM_TYPE_BOTTOM_SLIDE_IN:
                // Falling through to the empty default leaves animation_none in place.
                anim = com.prirario.nft.lib.android.component.R.anim.animation_none;
            default:
        }
        return anim;
    }

    public static int getAnimationType(Activity activity) {
        // Reads the launching intent and gives -1 when the extra is absent; XCoreActivity calls
        // this in onCreate.
        return activity.getIntent().getIntExtra(RouterConstants.KEY_ENTER_ANIMATION, -1);
    }

    public static int getAnimationType(Fragment fragment) {
        // Null arguments and a missing key both give -1, so callers check for -1 before applying a
        // type.
        if (fragment.getArguments() == null) {
            return -1;
        }
        return fragment.getArguments().getInt(RouterConstants.KEY_ENTER_ANIMATION, -1);
    }

    /**
     * 设置页面title
     *
     * @param title 页面title
     */
    public XRouter withTitle(@Nullable String title) {
        // Read back by getTitle; XCoreActivity stores it in onCreate.
        postcard.withString(RouterConstants.KEY_TITLE, title);
        return this;
    }

    public static String getTitle(Activity activity) {
        return activity.getIntent().getStringExtra(RouterConstants.KEY_TITLE);
    }

    public static String getTitle(Fragment fragment) {
        // Null arguments give a null title, the same as a missing key.
        if (fragment.getArguments() == null) {
            return null;
        }
        return fragment.getArguments().getString(RouterConstants.KEY_TITLE);
    }

    public XRouter withRequestCode(int requestCode) {
        // Read back by XCoreFragment.getRequestCode and the static getRequestCode below; setting
        // it does not by itself start navigation for result.
        postcard.withInt(RouterConstants.KEY_REQUEST_CODE, requestCode);
        return this;
    }

    /**
     * Uses the same default as XCoreFragment.getRequestCode.
     */
    public static int getRequestCode(Fragment fragment) {
        if (fragment.getArguments() == null) {
            return RouterConstants.VALUE_DEFAULT_REQUEST_CODE;
        }
        return fragment.getArguments().getInt(RouterConstants.KEY_REQUEST_CODE, RouterConstants.VALUE_DEFAULT_REQUEST_CODE);
    }

    /**
     * 注入传递的业务对象，和{@link #getService(Class, Activity)}和{@link #getService(Class, Fragment)}配合使用。
     *
     * @param object 需要注入的对象
     * @return 返回XRouter本身
     * @see #getService(Class, Activity)
     * @see #getService(Class, Fragment)
     */
    public XRouter withService(Object object) {
        // The object stays referenced by the static ServiceHelper until getService reads its id; a
        // second read of the same id returns null.
        postcard.withInt(RouterConstants.KEY_SERVICE_ID, ServiceHelper.getInstance().inject(object));
        return this;
    }

    /**
     * 获取业务对象
     *
     * @param tClass   对象的类型
     * @param activity 传递业务对象的activity
     * @param <T>      {@link #withService(Object)}
     * @return 传递的业务对象
     * @see #withService(Object)
     */
    public static <T> T getService(Class<? extends T> tClass, Activity activity) {
        try {
            // A missing ServiceId reads as 0. The cast to T is unchecked and erased, so a wrong
            // type fails at the caller's assignment rather than in this catch.
            return (T) ServiceHelper.getInstance().getInject(activity.getIntent().getIntExtra(RouterConstants.KEY_SERVICE_ID, 0));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取业务对象
     *
     * @param tClass   对象的类型
     * @param fragment 传递业务对象的fragment
     * @param <T>      {@link #withService(Object)}
     * @return 传递的业务对象
     * @see #withService(Object)
     */
    public static <T> T getService(Class<? extends T> tClass, Fragment fragment) {
        try {
            Bundle bundle = fragment.getArguments();
            // Null arguments skip the lookup and return null; otherwise this is the same one-time
            // read as the activity overload.
            if (bundle != null)
                return (T) ServiceHelper.getInstance().getInject(bundle.getInt(RouterConstants.KEY_SERVICE_ID, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static <T> T getServiceByPath(Class<? extends T> tClass, String path) {
        // Navigates without a context, which for a provider route returns the provider instance;
        // getAppContext relies on a null result when nothing answers the path.
        return (T) ARouter.getInstance().build(interceptPath(path)).navigation();
    }

    /**
     * Process-wide registry of objects handed between screens; inject and getInject lock the same
     * instance, so the id sequence and the map stay consistent across threads.
     */
    private static class ServiceHelper {
        private static ServiceHelper sServiceHelper = new ServiceHelper();
        private SparseArray<Object> objects;
        private XIDGenerator mXidGenerator;

        public static ServiceHelper getInstance() {
            return sServiceHelper;
        }

        private ServiceHelper() {
            mXidGenerator = new XIDGenerator(10086);
            objects = new SparseArray<>();
        }

        public int inject(Object object) {
            synchronized (this) {
                int id = mXidGenerator.next();
                // Stores the object under the id returned by next(); SparseArray.append is fastest
                // when keys arrive in increasing order.
                objects.append(id, object);
                return id;
            }
        }

        public Object getInject(int id) {
            synchronized (this) {
                // Removes the entry after reading, so each injected object can be fetched once; an
                // unknown or already read id yields null.
                Object object = objects.get(id);
                objects.remove(id);
                return object;
            }
        }
    }
}
