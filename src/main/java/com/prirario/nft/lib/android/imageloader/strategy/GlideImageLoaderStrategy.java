/*
 * Turns one ImageLoaderOptions into a Glide request. It picks bitmap or drawable decoding, then
 * the source, an optional thumbnail, and a RequestOptions built from placeholders, size,
 * transformations and cache settings, and last a target. An ImageView target is loaded directly;
 * otherwise a SimpleTarget gets the result through a CustomTarget wrapper. The remaining methods
 * forward pause, resume, clear and memory calls to Glide for the given context.
 */
package com.prirario.nft.lib.android.imageloader.strategy;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.prirario.nft.lib.android.imageloader.engine.DiskCacheType;
import com.prirario.nft.lib.android.imageloader.engine.ImageLoaderOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads images with Glide. The source is the first one set of glideUrl, url, file, bitmap,
 * drawable and resource id; the crops apply in the order centerCrop, fitCenter, centerInside,
 * circleCrop, roundedCorners, then the custom transformation.
 */
public class GlideImageLoaderStrategy implements ImageLoaderStrategy {

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public void request(ImageLoaderOptions options) {
        // Glide.with binds the request to the lifecycle of the context, so an activity's loads
        // stop when it is destroyed.
        RequestManager manager = Glide.with(options.getContext());
        // A raw builder lets one variable hold either the Bitmap or the Drawable form, hence the
        // unchecked suppression.
        RequestBuilder builder = options.asBitmap() ? manager.asBitmap() : manager.asDrawable();
        // With no source set the model is null, and Glide shows the fallback image, or the error
        // one if no fallback is set.
        builder = builder.load(source(options));
        // A multiplier of 0.1 first shows a copy at a tenth of the size while the full image
        // loads; 0 or less adds no thumbnail.
        if (options.getThumbSizeMultiplier() > 0) {
            builder = builder.thumbnail(options.getThumbSizeMultiplier());
        }
        builder = builder.apply(requestOptions(options));

        // When the target view is not an ImageView and no SimpleTarget is set, into is never
        // called and nothing loads.
        if (options.getTargetView() instanceof ImageView) {
            builder.into((ImageView) options.getTargetView());
        } else if (options.getSimpleTarget() != null) {
            SimpleTarget target = options.getSimpleTarget();
            // A CustomTarget built without a size asks for the image at its original size unless
            // override is set.
            builder.into(new CustomTarget<Object>() {
                @Override
                public void onResourceReady(@NonNull Object resource, @Nullable Transition<? super Object> transition) {
                    target.onResourceReady(resource);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    target.onLoadFailed(errorDrawable);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
        }
    }

    private Object source(ImageLoaderOptions options) {
        if (options.getGlideUrl() != null) {
            return options.getGlideUrl();
        } else if (options.getUrl() != null) {
            return options.getUrl();
        } else if (options.getFile() != null) {
            return options.getFile();
        } else if (options.getBitmap() != null) {
            return options.getBitmap();
        } else if (options.getDrawable() != null) {
            return options.getDrawable();
        }
        // Resource id 0 means none, so the model is then null.
        return options.getResourceId() != 0 ? options.getResourceId() : null;
    }

    @SuppressWarnings("unchecked")
    private RequestOptions requestOptions(ImageLoaderOptions options) {
        RequestOptions requestOptions = new RequestOptions();
        // For placeholder, error and fallback alike, a drawable wins over a resource id, and id 0
        // means unset.
        if (options.getPlaceholderDrawable() != null) {
            requestOptions = requestOptions.placeholder(options.getPlaceholderDrawable());
        } else if (options.getPlaceholderId() != 0) {
            requestOptions = requestOptions.placeholder(options.getPlaceholderId());
        }
        if (options.getErrorPlaceholder() != null) {
            requestOptions = requestOptions.error(options.getErrorPlaceholder());
        } else if (options.getErrorId() != 0) {
            requestOptions = requestOptions.error(options.getErrorId());
        }
        if (options.getFallbackDrawable() != null) {
            requestOptions = requestOptions.fallback(options.getFallbackDrawable());
        } else if (options.getFallbackId() != 0) {
            requestOptions = requestOptions.fallback(options.getFallbackId());
        }
        // Both sides must be positive; width 200 with height 0 leaves the size to the target.
        if (options.getOverrideWidth() > 0 && options.getOverrideHeight() > 0) {
            requestOptions = requestOptions.override(options.getOverrideWidth(), options.getOverrideHeight());
        }

        List<Transformation<Bitmap>> transformations = new ArrayList<>();
        if (options.isCenterCrop()) {
            transformations.add(new CenterCrop());
        }
        if (options.isFitCenter()) {
            transformations.add(new FitCenter());
        }
        if (options.isCenterInside()) {
            transformations.add(new CenterInside());
        }
        if (options.isCircleCrop()) {
            transformations.add(new CircleCrop());
        }
        if (options.isRoundedCorners() && options.getRoundingRadius() > 0) {
            transformations.add(new RoundedCorners(options.getRoundingRadius()));
        }
        if (options.getCustomTransformation() != null) {
            transformations.add(options.getCustomTransformation());
        }
        // Several transformations run in list order, such as centerCrop then roundedCorners; with
        // none, an ImageView target falls back to Glide's crop from its scale type.
        if (!transformations.isEmpty()) {
            requestOptions = requestOptions.transform(transformations.toArray(new Transformation[0]));
        }

        // skipMemoryCache true bypasses the memory cache for this load only.
        return requestOptions
                .skipMemoryCache(options.isSkipMemoryCache())
                .diskCacheStrategy(diskCacheStrategy(options.getDiskCacheType()));
    }

    private DiskCacheStrategy diskCacheStrategy(int type) {
        // Maps the DiskCacheType constants one to one; any other value gives AUTOMATIC, which lets
        // Glide choose by source.
        switch (type) {
            case DiskCacheType.NONE:
                return DiskCacheStrategy.NONE;
            case DiskCacheType.DATA:
                return DiskCacheStrategy.DATA;
            case DiskCacheType.RESOURCE:
                return DiskCacheStrategy.RESOURCE;
            case DiskCacheType.ALL:
                return DiskCacheStrategy.ALL;
            default:
                return DiskCacheStrategy.AUTOMATIC;
        }
    }

    @Override
    public void pauseRequests(Context context) {
        // Cancels loads in progress for that context, keeping finished ones, until resumeRequests
        // restarts them.
        Glide.with(context).pauseRequests();
    }

    @Override
    public void resumeRequests(Context context) {
        Glide.with(context).resumeRequests();
    }

    @Override
    public void clear(Context context, View view) {
        // Cancels the view's load and releases the resource it shows.
        Glide.with(context).clear(view);
    }

    @Override
    public void clearMemoryCache(Context context) {
        // clearMemory must run on the main thread, clearDiskCache on a background one.
        Glide.get(context).clearMemory();
    }

    @Override
    public void clearDiskCache(Context context) {
        Glide.get(context).clearDiskCache();
    }

    @Override
    public void trimMemory(Context context, int level) {
        // Glide frees part of its caches according to the trim level.
        Glide.get(context).trimMemory(level);
    }

    @Override
    public void onLowMemory(Context context) {
        Glide.get(context).onLowMemory();
    }
}
