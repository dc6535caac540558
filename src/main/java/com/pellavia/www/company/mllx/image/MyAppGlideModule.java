package com.pellavia.www.company.mllx.image;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.StreamGifDecoder;
import com.bumptech.glide.module.AppGlideModule;
import com.pellavia.www.company.mllx.image.gif.ByteBufferGifDecoder;

import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * The app's Glide module (Glide's compiler generates GlideApp from it): disk cache in the app's
 * cache dir as GlideCatchConfig sets it, and GIFs decoded by the app's ByteBufferGifDecoder, which
 * also shows incomplete GIFs.
 */
@GlideModule
public final class MyAppGlideModule extends AppGlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context,
                GlideCatchConfig.GLIDE_CARCH_DIR, GlideCatchConfig.GLIDE_CATCH_SIZE));
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // Built from the registry and pools given here: Glide.get would re-enter initialisation.
        ByteBufferGifDecoder gifDecoder = new ByteBufferGifDecoder(context,
                registry.getImageHeaderParsers(), glide.getBitmapPool(), glide.getArrayPool());
        registry.prepend(Registry.BUCKET_GIF, ByteBuffer.class, GifDrawable.class, gifDecoder);
        registry.prepend(Registry.BUCKET_GIF, InputStream.class, GifDrawable.class,
                new StreamGifDecoder(registry.getImageHeaderParsers(), gifDecoder, glide.getArrayPool()));
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
