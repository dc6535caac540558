/*
 * Turns a header from GifHeaderParser plus the raw GIF bytes into Glide frames. setData (or read)
 * prepares the pooled buffers and resets the frame pointer to -1, so advance must run before the
 * first getNextFrame. Each getNextFrame first undoes the previous frame on the shared canvas as
 * its disposal asks. It then LZW-decodes the current frame's colour indices into mainPixels.
 * Finally it maps them through the colour table into mainScratch at the sampled scale and copies
 * the canvas into a pooled bitmap. clear hands the arrays back to the pool.
 */
package com.pellavia.www.company.mllx.image.gif;

import android.graphics.Bitmap;

import com.bumptech.glide.gifdecoder.GifDecoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

/**
 * Glide GifDecoder for the headers of GifHeaderParser: decodes frame after frame onto one canvas
 * (downsampled by sampleSize), honouring transparency, interlacing and disposal. A frame whose
 * data is cut off is drawn as far as it goes (status STATUS_PARTIAL_DECODE) instead of failing,
 * so incomplete GIFs still show.
 */
public class InCompleteGifDecoder implements GifDecoder {

    /**
     * GIF codes are at most 12 bits wide, so the LZW tables never need more than 4096 entries.
     */
    private static final int MAX_STACK_SIZE = 4096;

    /**
     * Supplies bitmaps and the pixel arrays; the arrays are released back to it when replaced and
     * in clear.
     */
    private final BitmapProvider bitmapProvider;
    private GifHeader header;
    private ByteBuffer rawData;
    /**
     * Downsampling factor, at least 1. Only source rows and columns that are multiples of it are
     * drawn.
     */
    private int sampleSize;
    /**
     * header.width / sampleSize, never below 1; for example width 101 at sample 2 gives 50.
     */
    private int downsampledWidth;
    private int downsampledHeight;
    /**
     * -1 before the first advance, then wraps over the frame count.
     */
    private int framePointer;
    /**
     * Reset to STATUS_OK per frame; STATUS_FORMAT_ERROR and STATUS_OPEN_ERROR stick and make
     * getNextFrame return null.
     */
    private int status;
    /**
     * The bitmap format Glide asked for; it is overridden to ARGB_8888 when any frame has
     * transparency.
     */
    private Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;

    /** Colour indices of the current frame, row by row in drawing order. */
    private byte[] mainPixels;
    /** The composed canvas (downsampled size). */
    private int[] mainScratch;
    /** Canvas saved before a DISPOSAL_PREVIOUS frame, restored after it. */
    private int[] previousImage;

    // LZW tables
    private short[] prefix;
    /**
     * Last byte of each code's string; together with prefix, each code is its prefix code's string
     * plus this byte.
     */
    private byte[] suffix;
    /**
     * Holds one code's expanded string in reverse. The spare slot fits the extra leading byte
     * added when a code refers to the entry being defined.
     */
    private byte[] pixelStack;
    /**
     * One data sub-block, which is at most 255 bytes long.
     */
    private byte[] block;

    /**
     * The header must be this package's GifHeader, because setData casts it.
     */
    public InCompleteGifDecoder(BitmapProvider provider, GifHeader header, ByteBuffer rawData, int sampleSize) {
        this.bitmapProvider = provider;
        setData(header, rawData, sampleSize);
    }

    @Override
    public int getWidth() {
        return header.width;
    }

    @Override
    public int getHeight() {
        return header.height;
    }

    @Override
    public ByteBuffer getData() {
        return rawData;
    }

    @Override
    public int getStatus() {
        return status;
    }

    @Override
    public void advance() {
        if (header.frames.isEmpty()) {
            return;
        }
        // With 3 frames the pointer goes -1, 0, 1, 2, 0, and so on.
        framePointer = (framePointer + 1) % header.frames.size();
    }

    @Override
    public int getDelay(int n) {
        if (n >= 0 && n < header.frames.size()) {
            return header.frames.get(n).delay;
        }
        // Out-of-range indexes give -1, not an exception.
        return -1;
    }

    @Override
    public int getNextDelay() {
        if (header.frames.isEmpty() || framePointer < 0) {
            // Before the first advance the pointer is -1, so no delay is reported.
            return 0;
        }
        return getDelay(framePointer);
    }

    @Override
    public int getFrameCount() {
        return header.frames.size();
    }

    @Override
    public int getCurrentFrameIndex() {
        return framePointer;
    }

    @Override
    public void resetFrameIndex() {
        framePointer = INITIAL_FRAME_POINTER;
    }

    @Override
    @Deprecated
    public int getLoopCount() {
        if (header.loopCount == GifHeader.NETSCAPE_LOOP_COUNT_DOES_NOT_EXIST) {
            // The older API reports a single play when there is no loop extension; otherwise it
            // gives the raw count, where 0 means forever.
            return 1;
        }
        return header.loopCount;
    }

    @Override
    public int getNetscapeLoopCount() {
        return header.loopCount;
    }

    /**
     * No loop extension: shown once. Loop count 0: forever. Otherwise the first pass plus the
     * repeats.
     */
    @Override
    public int getTotalIterationCount() {
        if (header.loopCount == GifHeader.NETSCAPE_LOOP_COUNT_DOES_NOT_EXIST) {
            return 1;
        }
        if (header.loopCount == GifHeader.NETSCAPE_LOOP_COUNT_FOREVER) {
            return TOTAL_ITERATION_COUNT_FOREVER;
        }
        // For example, loop count 2 plays 3 times.
        return header.loopCount + 1;
    }

    @Override
    public int getByteSize() {
        // Counts the raw bytes, one byte per colour index and four bytes per canvas pixel.
        return rawData.limit() + mainPixels.length + mainScratch.length * 4;
    }

    /**
     * The canvas after drawing the current frame, or null (STATUS_FORMAT_ERROR) when there is no
     * current frame or no colour table for it.
     */
    @Override
    public synchronized Bitmap getNextFrame() {
        if (header.frames.isEmpty() || framePointer < 0) {
            // The status check just below then returns null for this case.
            status = STATUS_FORMAT_ERROR;
        }
        if (status == STATUS_FORMAT_ERROR || status == STATUS_OPEN_ERROR) {
            return null;
        }
        // Clears a STATUS_PARTIAL_DECODE left by an earlier frame, so each frame reports its own
        // result.
        status = STATUS_OK;
        GifHeader.Frame frame = header.frames.get(framePointer);
        // The canvas carries over from the previous index. Frame 0, including the wrap back from
        // the last frame, starts from a blank canvas instead.
        GifHeader.Frame previous = framePointer > 0 ? header.frames.get(framePointer - 1) : null;
        int[] act = frame.lct != null ? frame.lct : header.gct;
        if (act == null) {
            status = STATUS_FORMAT_ERROR;
            return null;
        }
        if (frame.transparency && frame.transIndex < act.length) {
            // Copied so the shared table stays unchanged; the 0 then makes transparent pixels
            // leave the canvas below them as it is.
            act = Arrays.copyOf(act, act.length);
            act[frame.transIndex] = 0;
        }
        return setPixels(frame, previous, act);
    }

    private Bitmap setPixels(GifHeader.Frame frame, GifHeader.Frame previous, int[] act) {
        int[] dest = mainScratch;
        if (previous == null) {
            Arrays.fill(dest, 0);
        } else if (previous.dispose == GifHeader.DISPOSAL_BACKGROUND) {
            // A background disposal empties only the rectangle the previous frame covered.
            clearRect(dest, previous);
        } else if (previous.dispose == GifHeader.DISPOSAL_PREVIOUS) {
            if (previousImage != null) {
                // Restores the canvas saved just before the previous frame was drawn.
                System.arraycopy(previousImage, 0, dest, 0, dest.length);
            } else {
                clearRect(dest, previous);
            }
        }
        // The canvas is saved before this frame draws, so the next frame can roll back to it.
        if (frame.dispose == GifHeader.DISPOSAL_PREVIOUS) {
            if (previousImage == null) {
                previousImage = new int[dest.length];
            }
            System.arraycopy(dest, 0, previousImage, 0, dest.length);
        }

        int decoded = decodeBitmapData(frame);
        for (int i = 0; i < frame.ih; i++) {
            int lineStart = i * frame.iw;
            // Rows past the decoded count were never filled; a row cut off midway is drawn only up
            // to rowEnd.
            if (lineStart >= decoded) {
                break;
            }
            // Interlaced data arrives out of row order, so the decoded row i is mapped to its real
            // row first.
            int line = frame.iy + sourceRow(frame, i);
            if (line % sampleSize != 0) {
                continue;
            }
            int dy = line / sampleSize;
            if (dy >= downsampledHeight) {
                continue;
            }
            int rowEnd = Math.min(frame.iw, decoded - lineStart);
            for (int x = 0; x < rowEnd; x++) {
                int col = frame.ix + x;
                if (col % sampleSize != 0) {
                    continue;
                }
                int dx = col / sampleSize;
                if (dx >= downsampledWidth) {
                    // Columns only grow, so the rest of the row is off the canvas too.
                    break;
                }
                int index = mainPixels[lineStart + x] & 0xFF;
                if (index >= act.length) {
                    // An index beyond the table has no colour and is left out.
                    continue;
                }
                int color = act[index];
                // A value of 0, meaning transparent, keeps whatever earlier frames drew there.
                if (color != 0) {
                    dest[dy * downsampledWidth + dx] = color;
                }
            }
        }

        // RGB_565 has no alpha: a GIF with transparent pixels stays ARGB_8888.
        Bitmap.Config config = bitmapConfig == Bitmap.Config.RGB_565 && hasTransparency()
                ? Bitmap.Config.ARGB_8888 : bitmapConfig;
        Bitmap result = bitmapProvider.obtain(downsampledWidth, downsampledHeight, config);
        // Set unconditionally because the canvas can hold transparent zeros.
        result.setHasAlpha(true);
        result.setPixels(dest, 0, downsampledWidth, 0, 0, downsampledWidth, downsampledHeight);
        return result;
    }

    private boolean hasTransparency() {
        for (GifHeader.Frame f : header.frames) {
            if (f.transparency) return true;
        }
        return false;
    }

    /**
     * Row on the frame for the i-th decoded row: interlaced images come in four passes (every 8th
     * row from 0, every 8th from 4, every 4th from 2, every 2nd from 1).
     */
    private static int sourceRow(GifHeader.Frame frame, int i) {
        if (!frame.interlace) {
            return i;
        }
        int h = frame.ih;
        // For h = 10 the passes hold 2 rows (0, 8), then 1 (4), then 2 (2, 6), then the remaining
        // 5 (1, 3, 5, 7, 9).
        int pass1 = (h + 7) / 8;
        int pass2 = (h + 3) / 8;
        int pass3 = (h + 1) / 4;
        if (i < pass1) return i * 8;
        i -= pass1;
        if (i < pass2) return 4 + i * 8;
        i -= pass2;
        if (i < pass3) return 2 + i * 4;
        i -= pass3;
        return 1 + i * 2;
    }

    private void clearRect(int[] dest, GifHeader.Frame frame) {
        // For iy 3, ih 4 at sample 2, rows 1 and 2 are cleared; the right and bottom edges are
        // clamped to the canvas.
        int top = frame.iy / sampleSize;
        int bottom = Math.min(downsampledHeight, (frame.iy + frame.ih) / sampleSize);
        int left = frame.ix / sampleSize;
        int right = Math.min(downsampledWidth, (frame.ix + frame.iw) / sampleSize);
        for (int y = top; y < bottom; y++) {
            int start = y * downsampledWidth;
            // Math.max keeps the range from being reversed when the frame starts right of the
            // canvas; the fill is then empty.
            Arrays.fill(dest, start + left, Math.max(start + left, start + right), 0);
        }
    }

    /**
     * LZW-decodes the frame's colour indices into mainPixels and returns how many were decoded; fewer
     * than iw * ih means the data was cut off or broken (STATUS_PARTIAL_DECODE).
     */
    private int decodeBitmapData(GifHeader.Frame frame) {
        int npix = frame.iw * frame.ih;
        // A frame can be larger than the screen size used in setData, so the index buffer grows
        // when needed.
        if (mainPixels == null || mainPixels.length < npix) {
            if (mainPixels != null) bitmapProvider.release(mainPixels);
            mainPixels = bitmapProvider.obtainByteArray(npix);
        }
        // The LZW tables are allocated on first use and reused for every frame after that.
        if (prefix == null) {
            prefix = new short[MAX_STACK_SIZE];
            suffix = new byte[MAX_STACK_SIZE];
            pixelStack = new byte[MAX_STACK_SIZE + 1];
            block = new byte[255];
        }
        byte[] pixels = mainPixels;
        int limit = rawData.limit();
        int pos = frame.bufferFrameStart;
        int count = 0;
        // A frame start at or past the end of the data decodes nothing.
        if (pos < limit) {
            count = decodeLzw(pixels, npix, pos, limit);
        }
        if (count < npix) {
            status = STATUS_PARTIAL_DECODE;
        }
        return count;
    }

    private int decodeLzw(byte[] pixels, int npix, int pos, int limit) {
        int minCodeSize = rawData.get(pos++) & 0xFF;
        // A size outside 1–11 cannot form valid codes of at most 12 bits, so the frame counts as
        // empty.
        if (minCodeSize < 1 || minCodeSize > 11) {
            return 0;
        }
        // With min code size 8: clear 256, end 257, first free entry 258, codes 9 bits wide with
        // mask 511.
        int clear = 1 << minCodeSize;
        int endOfInformation = clear + 1;
        int available = clear + 2;
        int codeSize = minCodeSize + 1;
        int codeMask = (1 << codeSize) - 1;
        int oldCode = -1;
        int first = 0;
        // Codes below clear stand for themselves, one index each.
        for (int code = 0; code < clear; code++) {
            prefix[code] = 0;
            suffix[code] = (byte) code;
        }

        int datum = 0;
        int bits = 0;
        int blockSize = 0;
        int blockIndex = 0;
        int count = 0;
        while (count < npix) {
            // Fill the bit buffer from the sub-blocks until a whole code is there.
            while (bits < codeSize) {
                if (blockIndex == blockSize) {
                    // Running out of data or reaching the zero terminator ends the frame with what
                    // has been decoded so far.
                    if (pos >= limit) {
                        return count;
                    }
                    blockSize = rawData.get(pos++) & 0xFF;
                    if (blockSize == 0) {
                        return count;
                    }
                    // A sub-block that claims more bytes than remain is cut to the bytes present.
                    blockSize = Math.min(blockSize, limit - pos);
                    if (blockSize == 0) {
                        return count;
                    }
                    for (int i = 0; i < blockSize; i++) {
                        block[i] = rawData.get(pos++);
                    }
                    blockIndex = 0;
                }
                // GIF packs codes least significant bit first, so new bytes go above the bits
                // already held.
                datum |= (block[blockIndex++] & 0xFF) << bits;
                bits += 8;
            }
            int code = datum & codeMask;
            datum >>>= codeSize;
            bits -= codeSize;

            // A clear code resets the width and the table, and the next code starts a fresh
            // string.
            if (code == clear) {
                codeSize = minCodeSize + 1;
                codeMask = (1 << codeSize) - 1;
                available = clear + 2;
                oldCode = -1;
                continue;
            }
            // A code past the next free entry cannot be valid, so decoding stops there.
            if (code == endOfInformation || code > available) {
                return count;
            }
            if (oldCode == -1) {
                // The first code after a reset is always a root, so it is output directly.
                pixels[count++] = suffix[code];
                oldCode = code;
                first = code;
                continue;
            }
            int inCode = code;
            int top = 0;
            // A code equal to the entry being defined stands for the old string plus that string's
            // first byte.
            if (code == available) {
                pixelStack[top++] = (byte) first;
                code = oldCode;
            }
            // Walks the prefix chain down to a root, pushing suffix bytes in reverse order.
            while (code >= clear) {
                pixelStack[top++] = suffix[code];
                code = prefix[code];
            }
            first = suffix[code] & 0xFF;
            pixelStack[top++] = (byte) first;

            if (available < MAX_STACK_SIZE) {
                prefix[available] = (short) oldCode;
                suffix[available] = (byte) first;
                available++;
                // The width grows when the table fills its range. For example, available reaching
                // 512 under mask 511 gives 10-bit codes with mask 1023; growth stops at 12 bits.
                if ((available & codeMask) == 0 && available < MAX_STACK_SIZE) {
                    codeSize++;
                    codeMask += available;
                }
            }
            oldCode = inCode;
            // Bytes beyond npix are dropped so a bad stream cannot overrun the index buffer.
            while (top > 0 && count < npix) {
                pixels[count++] = pixelStack[--top];
            }
        }
        return count;
    }

    @Override
    public int read(InputStream is, int contentLength) {
        // The whole stream is read into memory first; contentLength only sizes the first buffer.
        if (is != null) {
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream(Math.max(contentLength, 16 * 1024));
                byte[] buffer = new byte[16 * 1024];
                int read;
                while ((read = is.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                read(out.toByteArray());
            } catch (IOException e) {
                // An I/O error or a null stream gives STATUS_OPEN_ERROR; the stream is closed in
                // every case.
                status = STATUS_OPEN_ERROR;
            } finally {
                try {
                    is.close();
                } catch (IOException ignored) {
                }
            }
        } else {
            status = STATUS_OPEN_ERROR;
        }
        return status;
    }

    @Override
    public synchronized int read(byte[] data) {
        // The header is parsed afresh from the bytes, and the decoder is then reset onto them at
        // sample size 1.
        GifHeader parsed = new GifHeaderParser().setData(ByteBuffer.wrap(data)).parseHeader();
        setData(parsed, data);
        return status;
    }

    @Override
    public void clear() {
        // After this, setData must run again before the decoder is used.
        header = null;
        if (mainPixels != null) {
            bitmapProvider.release(mainPixels);
        }
        if (mainScratch != null) {
            bitmapProvider.release(mainScratch);
        }
        mainPixels = null;
        mainScratch = null;
        previousImage = null;
        rawData = null;
    }

    @Override
    public void setData(com.bumptech.glide.gifdecoder.GifHeader header, byte[] data) {
        // Without a sample size, frames decode at full size.
        setData(header, ByteBuffer.wrap(data));
    }

    @Override
    public void setData(com.bumptech.glide.gifdecoder.GifHeader header, ByteBuffer buffer) {
        setData(header, buffer, 1);
    }

    /**
     * header must come from GifHeaderParser (this package's GifHeader).
     */
    @Override
    public synchronized void setData(com.bumptech.glide.gifdecoder.GifHeader header, ByteBuffer buffer, int sampleSize) {
        if (sampleSize <= 0) {
            throw new IllegalArgumentException("Sample size must be >=0, not: " + sampleSize);
        }
        // Glide's own GifHeader fails this cast; only this package's subclass is accepted.
        this.header = (GifHeader) header;
        this.status = STATUS_OK;
        this.framePointer = INITIAL_FRAME_POINTER;
        this.rawData = buffer.asReadOnlyBuffer();
        this.rawData.position(0);
        this.rawData.order(ByteOrder.LITTLE_ENDIAN);
        this.sampleSize = sampleSize;
        this.previousImage = null;
        // For example, 300 by 200 at sample 4 gives a 75 by 50 canvas.
        this.downsampledWidth = Math.max(1, this.header.width / sampleSize);
        this.downsampledHeight = Math.max(1, this.header.height / sampleSize);
        if (mainPixels != null) bitmapProvider.release(mainPixels);
        if (mainScratch != null) bitmapProvider.release(mainScratch);
        // Sized for the full screen, because colour indices are decoded before any downsampling.
        this.mainPixels = bitmapProvider.obtainByteArray(Math.max(1, this.header.width * this.header.height));
        this.mainScratch = bitmapProvider.obtainIntArray(downsampledWidth * downsampledHeight);
    }

    @Override
    public void setDefaultBitmapConfig(Bitmap.Config config) {
        // These are the only two formats the decoder can produce.
        if (config != Bitmap.Config.ARGB_8888 && config != Bitmap.Config.RGB_565) {
            throw new IllegalArgumentException("Unsupported format: " + config
                    + ", must be one of " + Bitmap.Config.ARGB_8888 + " or " + Bitmap.Config.RGB_565);
        }
        bitmapConfig = config;
    }

    /**
     * Means no frame is current yet; advance moves it to 0.
     */
    private static final int INITIAL_FRAME_POINTER = -1;
}
