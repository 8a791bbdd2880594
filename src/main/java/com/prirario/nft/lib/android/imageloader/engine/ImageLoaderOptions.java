/*
 * Image-load settings are gathered by a fluent OptionBuilder, created with a Context, whose
 * setters each return the builder so calls chain: the source (URL, XGlideUrl, file, bitmap,
 * drawable or resource id), placeholders, size, shape transforms and cache choices. Either into
 * overload stores its target, copies the builder's fields into a new ImageLoaderOptions and calls
 * request(), which hands the options to the loader from ImageLoader.getActualImageLoader(). For an
 * XGlideUrl the constructor applies the builder's headers first and keeps the resulting GlideUrl.
 * The options expose the copied values only through getters. into must be called last, since
 * builder changes made afterward do not reach options already built.
 */
package com.prirario.nft.lib.android.imageloader.engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.model.GlideUrl;
import com.prirario.nft.lib.android.imageloader.ImageLoader;
import com.prirario.nft.lib.android.imageloader.strategy.SimpleTarget;
import com.prirario.nft.lib.android.imageloader.strategy.XGlideUrl;
import com.prirario.nft.lib.android.imageloader.strategy.XTransformation;

import java.io.File;
import java.util.Map;

@SuppressWarnings("unused")
public class ImageLoaderOptions {

    /**
     * Mutable holder for one request's settings; fields never set keep Java defaults (null, 0,
     * 0.0f, false), so an id or size of 0 looks the same as one never set. Each into call builds a
     * fresh ImageLoaderOptions, so one builder can issue several requests.
     */
    public static class OptionBuilder {
        /**
         * http请求的协议头
         */
        private Map<String, String> header;

        /**
         * 是否忽略header的变化
         */
        private boolean ignoreHeaderDiff;

        /**
         * glide url
         */
        private XGlideUrl glideUrl;

        /**
         * 网络url
         */
        private String url;

        /**
         * 本地文件
         */
        private File file;

        /**
         * 位图
         */
        private Bitmap bitmap;

        /**
         * drawable
         */
        private Drawable drawable;

        /**
         * id模式的图像
         */
        private int resourceId;

        /**
         * 缩略图设置
         */
        private float thumbSizeMultiplier;

        /**
         * 以bitmap形式加载
         */
        private boolean asBitmap = false;

        /**
         * placeholder
         */
        private Drawable placeholderDrawable;

        /**
         * placeholder id
         */
        private int placeholderId;

        /**
         * 错误的placeholder
         */
        private Drawable errorPlaceholder;

        /**
         * 错误的placeholder id
         */
        private int errorId;

        /**
         * 当model为null的时候替换的placeHolder
         */
        private Drawable fallbackDrawable;

        /**
         * 当model为null的时候替换的placeHolder id
         */
        private int fallbackId;

        /**
         * 重设宽度
         */
        private int overrideWidth;

        /**
         * 重设高度
         */
        private int overrideHeight;

        /**
         * 图像变换
         */
        private XTransformation<Bitmap> bitmapTransformation;

        /**
         * 缩放图片以使图像为中心
         * 一个或两个图像的尺寸将等于
         * 相应的两个目标尺寸。
         * <p>
         * 图像将保留原始图像的纵横比
         */
        private boolean centerCrop;

        /**
         * 以图像为中心调整图像的大小，以便
         * 图像的两个维度都等于或小于
         * 相应目标的尺寸。
         * <p>
         * 图像将保留原始图像的纵横比
         */
        private boolean fitCenter;

        /**
         * 裁剪圆形
         */
        private boolean circleCrop;

        /**
         * 倒圆角
         */
        private boolean roundedCorners;

        /**
         * 倒圆角半径
         */
        private int roundingRadius;

        /**
         * 如果图像小于请求尺寸，请缩放请求的尺寸
         */
        private boolean centerInside;

        /**
         * 是否放弃使用内存加载缓存
         */
        private boolean skipMemoryCache;

        /**
         * 设置磁盘缓存需求
         */
        private int diskCacheType;

        /**
         * glide context
         */
        private Context context;

        /**
         * 视图
         */
        private View targetView;

        /**
         * 回调目标
         */
        private SimpleTarget simpleTarget;


        /**
         * asBitmap and skipMemoryCache are already false by default; these lines make that
         * explicit. Disk caching starts at AUTOMATIC (4) instead of the int default 0, which is
         * NONE.
         */
        public OptionBuilder(Context context) {
            asBitmap = false;
            skipMemoryCache = false;
            diskCacheType = DiskCacheType.AUTOMATIC;
            this.context = context;
        }

        /**
         * 变化
         *
         * @param transformation transformation
         * @return this
         */
        public OptionBuilder transform(XTransformation<Bitmap> transformation) {
            // Holds a single transformation; a later call replaces it, and the built options
            // return it from getCustomTransformation.
            this.bitmapTransformation = transformation;
            return this;
        }

        /**
         * 修改header的时候需要true强制请求
         *
         * @return this
         */
        public OptionBuilder ignoreHeaderDiff(boolean ignore) {
            this.ignoreHeaderDiff = ignore;
            return this;
        }

        /**
         * 签名地址需要header
         *
         * @param header header
         * @return this
         */
        public OptionBuilder header(Map<String, String> header) {
            // The map reference is kept as given; the constructor pushes it into the XGlideUrl
            // only when it is non-null and non-empty.
            this.header = header;
            return this;
        }

        /**
         * 相关需要签名url的地址
         *
         * @param glideUrl glideUrl
         * @return this
         */
        public OptionBuilder glideUrl(XGlideUrl glideUrl) {
            // Kept as the wrapper here; the ImageLoaderOptions constructor converts it to a Glide
            // GlideUrl after applying headers.
            this.glideUrl = glideUrl;
            return this;
        }

        /**
         * 网络地址
         *
         * @param url url
         * @return this
         */
        public OptionBuilder url(String url) {
            // Several sources may be set on one builder; all are copied and none clears another,
            // so which one is loaded is decided by the loader.
            this.url = url;
            return this;
        }

        /**
         * file
         *
         * @param file file
         * @return this
         */
        public OptionBuilder file(File file) {
            this.file = file;
            return this;
        }

        /**
         * bitmap
         *
         * @param bitmap bitmap
         * @return this
         */
        public OptionBuilder bitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }

        /**
         * drawable
         *
         * @param drawable drawable
         * @return this
         */
        public OptionBuilder drawable(Drawable drawable) {
            this.drawable = drawable;
            return this;
        }

        /**
         * resource id
         *
         * @param resourceId resource id
         * @return this
         */
        public OptionBuilder resourceId(int resourceId) {
            // 0 is also the default, so resourceId(0) looks the same as no resource id.
            this.resourceId = resourceId;
            return this;
        }

        /**
         * 设置缩略图显示效果
         *
         * @param sizeMultiplier sizeMultiplier
         * @return this
         */
        public OptionBuilder thumbnail(float sizeMultiplier) {
            // Values outside 0..1, e.g. 1.5f or -0.2f, become 0.0f, the same as never calling
            // thumbnail; 0.0f and 1.0f pass unchanged.
            if (sizeMultiplier < 0.0f || sizeMultiplier > 1.0f) {
                sizeMultiplier = 0.0f;
            }
            thumbSizeMultiplier = sizeMultiplier;
            return this;
        }

        /**
         * 就bitmap显示图片
         *
         * @return this
         */
        public OptionBuilder asBitmap() {
            // One-way switch: no builder method sets it back to false.
            asBitmap = true;
            return this;
        }

        /**
         * 图片
         *
         * @param placeholder Drawable
         * @return this
         */
        public OptionBuilder placeholder(Drawable placeholder) {
            // Drawable and id placeholders are stored in separate fields, and setting one does not
            // clear the other; error and fallback work the same way.
            placeholderDrawable = placeholder;
            return this;
        }

        /**
         * placeholder id
         *
         * @param placeholderId id
         * @return this
         */
        public OptionBuilder placeholder(int placeholderId) {
            this.placeholderId = placeholderId;
            return this;
        }

        /**
         * error
         *
         * @param errorPlaceholder Drawable
         * @return this
         */
        public OptionBuilder error(Drawable errorPlaceholder) {
            this.errorPlaceholder = errorPlaceholder;
            return this;
        }

        /**
         * error id
         *
         * @param errorId id
         * @return this
         */
        public OptionBuilder error(int errorId) {
            this.errorId = errorId;
            return this;
        }

        /**
         * fallback
         *
         * @param fallbackDrawable Drawable
         * @return this
         */
        public OptionBuilder fallback(Drawable fallbackDrawable) {
            this.fallbackDrawable = fallbackDrawable;
            return this;
        }

        /**
         * fallback id
         *
         * @param fallbackId id
         * @return this
         */
        public OptionBuilder fallback(int fallbackId) {
            this.fallbackId = fallbackId;
            return this;
        }

        /**
         * 重新制定尺寸
         *
         * @param width  width
         * @param height height
         * @return this
         */
        public OptionBuilder override(int width, int height) {
            // Stored without range checks; 0 for either side is also the value when override is
            // never called.
            this.overrideWidth = width;
            this.overrideHeight = height;
            return this;
        }

        /**
         * 居中图片裁剪
         *
         * @return this
         */
        public OptionBuilder centerCrop() {
            // The shape flags only turn on, with no way to clear them, and nothing stops
            // centerCrop, fitCenter and centerInside from all being true at once.
            centerCrop = true;
            return this;
        }

        /**
         * 以图像为中心调整图像的大小，以便
         * 图像的两个维度都等于或小于
         * 相应目标的尺寸。
         * <p>
         * 图像将保留原始图像的纵横比。
         *
         * @return this
         */
        public OptionBuilder fitCenter() {
            fitCenter = true;
            return this;
        }

        /**
         * 返回图片的圆形裁剪
         *
         * @return this
         */
        public OptionBuilder circleCrop() {
            circleCrop = true;
            return this;
        }

        /**
         * 返回倒角半径
         *
         * @param roundingRadius 半径大小
         * @return this
         */
        public OptionBuilder roundedCorners(int roundingRadius) {
            // Sets the flag and radius together, so roundedCorners(0) still leaves roundedCorners
            // true with a radius of 0.
            roundedCorners = true;
            this.roundingRadius = roundingRadius;
            return this;
        }

        /**
         * 如果图像小于请求尺寸，请缩放图像
         *
         * @return this
         */
        public OptionBuilder centerInside() {
            centerInside = true;
            return this;
        }

        /**
         * 加载时必须停用内存缓存
         *
         * @param skipMemoryCache boolean
         * @return this
         */
        public OptionBuilder skipMemoryCache(boolean skipMemoryCache) {
            // Unlike the shape flags this takes a boolean, so it can be switched back off.
            this.skipMemoryCache = skipMemoryCache;
            return this;
        }

        /**
         * DiskCacheType
         *
         * @param diskCacheType diskCacheType
         * @return this
         */
        public OptionBuilder diskCacheStrategy(int diskCacheType) {
            // Any int is stored without checking it against the DiskCacheType constants; e.g. 7
            // stays 7.
            this.diskCacheType = diskCacheType;
            return this;
        }

        /**
         * 设置通用图片加载视图
         *
         * @param targetView targetView
         */
        public void into(View targetView) {
            // The view must be stored before construction, because the constructor copies
            // targetView; the request is then sent at once.
            this.targetView = targetView;
            new ImageLoaderOptions(this).request();
        }

        /**
         * 设置通用图片加载视图
         *
         * @param simpleTarget simpleTarget
         */
        public void into(SimpleTarget simpleTarget) {
            // If into(View) was called earlier on the same builder, targetView is still set, so
            // this request carries both targets.
            this.simpleTarget = simpleTarget;
            new ImageLoaderOptions(this).request();
        }
    }

    /**
     * Filled once by the constructor; with no setters, these keep the values copied from the
     * builder.
     */
    private Context context;
    private Map<String, String> header;
    private boolean ignoreHeaderDiff;
    /**
     * Holds the converted GlideUrl rather than the XGlideUrl; null when the builder had no
     * glideUrl.
     */
    private GlideUrl glideUrl;
    private String url;
    private File file;
    private Bitmap bitmap;
    private Drawable drawable;
    private int resourceId;
    private float thumbSizeMultiplier;
    private boolean asBitmap;
    private Drawable placeholderDrawable;
    private int placeholderId;
    private Drawable errorPlaceholder;
    private int errorId;
    private Drawable fallbackDrawable;
    private int fallbackId;
    private int overrideWidth;
    private int overrideHeight;
    private XTransformation<Bitmap> bitmapTransformation;
    private boolean centerCrop;
    private boolean fitCenter;
    private boolean circleCrop;
    private boolean roundedCorners;
    private int roundingRadius;
    private boolean centerInside;
    private boolean skipMemoryCache;
    private int diskCacheType;
    private View targetView;
    private SimpleTarget simpleTarget;

    /**
     * Package-private, so only code in this package, such as the into methods, can build options.
     */
    ImageLoaderOptions(OptionBuilder option) {
        context = option.context;
        url = option.url;
        file = option.file;
        bitmap = option.bitmap;
        drawable = option.drawable;
        resourceId = option.resourceId;
        thumbSizeMultiplier = option.thumbSizeMultiplier;
        asBitmap = option.asBitmap;
        placeholderDrawable = option.placeholderDrawable;
        placeholderId = option.placeholderId;
        errorPlaceholder = option.errorPlaceholder;
        errorId = option.errorId;
        fallbackDrawable = option.fallbackDrawable;
        fallbackId = option.fallbackId;
        overrideWidth = option.overrideWidth;
        overrideHeight = option.overrideHeight;
        centerCrop = option.centerCrop;
        fitCenter = option.fitCenter;
        circleCrop = option.circleCrop;
        centerInside = option.centerInside;
        skipMemoryCache = option.skipMemoryCache;
        diskCacheType = option.diskCacheType;
        bitmapTransformation = option.bitmapTransformation;
        header = option.header;
        ignoreHeaderDiff = option.ignoreHeaderDiff;
        roundingRadius = option.roundingRadius;
        roundedCorners = option.roundedCorners;
        targetView = option.targetView;
        simpleTarget = option.simpleTarget;

        // setHeaders runs before getGlideUrl, so the GlideUrl is taken after the headers are
        // applied; a null or empty map skips setHeaders and leaves the XGlideUrl's headers as they
        // were.
        if (option.glideUrl != null) {
            if (option.header != null && !option.header.isEmpty()) {
                option.glideUrl.setHeaders(option.header);
            }
            glideUrl = option.glideUrl.getGlideUrl();
        }
    }

    /**
     * Null unless into(SimpleTarget) was called on the builder before this object was built.
     */
    public SimpleTarget getSimpleTarget() {
        return simpleTarget;
    }

    public boolean isIgnoreHeaderDiff() {
        return ignoreHeaderDiff;
    }

    /**
     * Returns the same map reference the builder received, whether or not it was applied to a
     * GlideUrl.
     */
    public Map<String, String> getHeader() {
        return header;
    }

    public Context getContext() {
        return context;
    }

    public GlideUrl getGlideUrl() {
        return glideUrl;
    }

    public String getUrl() {
        return url;
    }

    public File getFile() {
        return file;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    /**
     * 0.0f both when thumbnail was never called and when it got an out-of-range value.
     */
    public float getThumbSizeMultiplier() {
        return thumbSizeMultiplier;
    }

    public boolean asBitmap() {
        return asBitmap;
    }

    public int getResourceId() {
        return resourceId;
    }

    public Drawable getPlaceholderDrawable() {
        return placeholderDrawable;
    }

    public int getPlaceholderId() {
        return placeholderId;
    }

    public Drawable getErrorPlaceholder() {
        return errorPlaceholder;
    }

    public int getErrorId() {
        return errorId;
    }

    public Drawable getFallbackDrawable() {
        return fallbackDrawable;
    }

    public int getFallbackId() {
        return fallbackId;
    }

    public int getOverrideWidth() {
        return overrideWidth;
    }

    public int getOverrideHeight() {
        return overrideHeight;
    }

    /**
     * Returns what the builder's transform() stored, or null.
     */
    public XTransformation<Bitmap> getCustomTransformation() {
        return bitmapTransformation;
    }

    public boolean isCenterCrop() {
        return centerCrop;
    }

    public boolean isFitCenter() {
        return fitCenter;
    }

    public boolean isCircleCrop() {
        return circleCrop;
    }

    public boolean isRoundedCorners() {
        return roundedCorners;
    }

    public int getRoundingRadius() {
        return roundingRadius;
    }

    public boolean isCenterInside() {
        return centerInside;
    }

    public boolean isSkipMemoryCache() {
        return skipMemoryCache;
    }

    /**
     * Raw int from diskCacheStrategy, or DiskCacheType.AUTOMATIC if it was never called.
     */
    public int getDiskCacheType() {
        return diskCacheType;
    }

    /**
     * Null unless into(View) was called on the builder before this object was built.
     */
    public View getTargetView() {
        return targetView;
    }

    /**
     * Passes this whole options object to whichever loader ImageLoader.getActualImageLoader()
     * returns; both into overloads call it right after construction.
     */
    void request() {
        ImageLoader.getActualImageLoader().request(this);
    }
}
