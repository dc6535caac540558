/*
 * Glide resource decoder that turns GIF bytes in a ByteBuffer into an animated GifDrawable.
 * handles accepts the buffer only when animation is allowed and the registered header parsers
 * recognise a GIF. decode borrows a header parser from a shared pool, parses the header, picks a
 * power-of-two sample size from the target size and builds an InCompleteGifDecoder through the
 * factory. The first frame is decoded up front and wrapped with that decoder into the drawable,
 * and the parser returns to the pool whether or not decoding succeeds.
 */
package com.pellavia.www.company.mllx.image.gif;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.UnitTransformation;
import com.bumptech.glide.load.resource.gif.GifBitmapProvider;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawableResource;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.util.LogTime;
import com.bumptech.glide.util.Util;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Queue;

public class ByteBufferGifDecoder implements ResourceDecoder<ByteBuffer, GifDrawable> {
    private static final String TAG = "MyBufferGifDecoder";

    /**
     * Static, so every instance made by the public constructors shares one factory and one parser
     * pool; the package-private constructor lets both be supplied instead.
     */
    private static final GifDecoderFactory GIF_DECODER_FACTORY = new GifDecoderFactory();
    private static final GifHeaderParserPool PARSER_POOL = new GifHeaderParserPool();

    private final Context context;
    private final List<ImageHeaderParser> parsers;
    private final GifBitmapProvider provider;
    private final GifDecoderFactory gifDecoderFactory;
    private final GifHeaderParserPool parserPool;
    private final BitmapPool bitmapPool;

    public ByteBufferGifDecoder(Context context) {
        this(context, Glide.get(context).getRegistry().getImageHeaderParsers(),
                Glide.get(context).getBitmapPool(), Glide.get(context).getArrayPool());
    }

    public ByteBufferGifDecoder(Context context, List<ImageHeaderParser> parsers,
                                BitmapPool bitmapPool, ArrayPool arrayPool) {
        this(context, parsers, bitmapPool, arrayPool, PARSER_POOL, GIF_DECODER_FACTORY);
    }

    ByteBufferGifDecoder(Context context, List<ImageHeaderParser> parsers,
                         BitmapPool bitmapPool, ArrayPool arrayPool,
                         GifHeaderParserPool parserPool, GifDecoderFactory gifDecoderFactory) {
        // Only the application context is stored, so the decoder keeps no activity reachable.
        this.context = context.getApplicationContext();
        this.parsers = parsers;
        this.bitmapPool = bitmapPool;
        this.gifDecoderFactory = gifDecoderFactory;
        // Frame bitmaps and byte arrays for the GIF decoder come from Glide's shared pools through
        // this provider.
        provider = new GifBitmapProvider(bitmapPool, arrayPool);
        this.parserPool = parserPool;
    }

    @Override
    public boolean handles(ByteBuffer source, Options options) throws IOException {
        return !options.get(GifOptions.DISABLE_ANIMATION)
                && ImageHeaderParserUtils.getType(parsers, source) == ImageHeaderParser.ImageType.GIF;
    }

    @Override
    public GifDrawableResource decode(ByteBuffer source, int width, int height, Options options) {
        // The finally block returns the parser even when decoding throws, after clearing it, so it
        // stays reusable.
        final GifHeaderParser parser = parserPool.obtain(source);
        try {
            return decode(source, width, height, parser, options);
        } finally {
            parserPool.release(parser);
        }
    }

    private GifDrawableResource decode(ByteBuffer byteBuffer, int width, int height,
                                       GifHeaderParser parser, Options options) {
        Log.d(TAG, "decode: ....");
        long startTime = LogTime.getLogTime();
        final com.bumptech.glide.gifdecoder.GifHeader header = parser.parseHeader();
        if (header.getNumFrames() <= 0) {
            return null;
        }
        // PREFER_RGB_565 selects the two-byte-per-pixel RGB_565 config; any other value, including
        // the option's default, uses ARGB_8888.
        final Bitmap.Config config = options.get(GifOptions.DECODE_FORMAT) == DecodeFormat.PREFER_RGB_565
                ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_8888;
        int sampleSize = getSampleSize(header, width, height);
        final GifDecoder gifDecoder = gifDecoderFactory.build(provider, header, byteBuffer, sampleSize);
        gifDecoder.setDefaultBitmapConfig(config);
        // advance must precede getNextFrame to move the decoder onto the first frame; a null frame
        // means no image could be produced, and the load ends with null.
        gifDecoder.advance();
        final Bitmap firstFrame = gifDecoder.getNextFrame();
        if (firstFrame == null) {
            return null;
        }
        UnitTransformation<Bitmap> unitTransformation = UnitTransformation.get();
        // UnitTransformation leaves frames unchanged; width and height here are the requested
        // target size, not the GIF's own size.
        GifDrawable gifDrawable =
                new GifDrawable(context, gifDecoder, bitmapPool, unitTransformation, width, height, firstFrame);
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
            Log.v(TAG, "Decoded GIF from stream in " + LogTime.getElapsedMillis(startTime));
        }
        return new GifDrawableResource(gifDrawable);
    }

    static class GifDecoderFactory {
        public GifDecoder build(GifDecoder.BitmapProvider provider, com.bumptech.glide.gifdecoder.GifHeader header,
                                ByteBuffer data, int sampleSize) {
            // The cast requires the header to be this package's GifHeader, as produced by its
            // GifHeaderParser; a header of any other class throws ClassCastException.
            return new InCompleteGifDecoder(provider, (GifHeader) header, data, sampleSize);
        }
    }

    static class GifHeaderParserPool {
        /**
         * Starts empty and grows as parsers are released; obtain and release are synchronized
         * because Glide can decode on several threads at once.
         */
        private final Queue<GifHeaderParser> pool = Util.createQueue(0);

        public synchronized GifHeaderParser obtain(ByteBuffer byteBuffer) {
            GifHeaderParser result = pool.poll();
            if (result == null) {
                result = new GifHeaderParser();
            }
            // setData binds the new buffer to the parser, whether fresh or reused; release already
            // cleared any earlier state.
            return result.setData(byteBuffer);
        }

        public synchronized void release(GifHeaderParser parser) {
            parser.clear();
            pool.offer(parser);
        }
    }

    private static int getSampleSize(com.bumptech.glide.gifdecoder.GifHeader gifHeader, int targetWidth,
                                     int targetHeight) {
        // Integer ratio of source to target on each axis, taking the smaller so neither side drops
        // below the target; a 400x300 GIF for a 100x100 target gives min(3, 4) = 3.
        int exactSampleSize = Math.min(gifHeader.getHeight() / targetHeight, gifHeader.getWidth() / targetWidth);
        // Rounded down to a power of two, so 3 becomes 2. A GIF smaller than the target gives 0,
        // which the next line raises to 1, meaning no downsampling. A target width or height of 0
        // makes the division above throw.
        int sampleSize = exactSampleSize == 0 ? 0 : Integer.highestOneBit(exactSampleSize);
        sampleSize = Math.max(1, sampleSize);
        if (Log.isLoggable(TAG, Log.VERBOSE) && sampleSize > 1) {
            Log.v(TAG, "Downsampling GIF, sampleSize: " + sampleSize + ", target dimens: ["
                    + targetWidth + "x" + targetHeight + "]" + ", actual dimens: ["
                    + gifHeader.getWidth() + "x" + gifHeader.getHeight() + "]");
        }
        return sampleSize;
    }
}
