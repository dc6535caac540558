package com.pellavia.www.company.mllx.image.gif;

import com.bumptech.glide.gifdecoder.GifDecoder;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Reads a GIF's header and frame layout (not its pixels) into a GifHeader. Unlike a strict parser
 * it accepts incomplete GIFs: when the data ends early (no trailer, a cut-off frame), the frames
 * begun up to there are kept (the last one may be partial) and the header stays usable.
 */
public class GifHeaderParser {

    private static final int MIN_FRAME_DELAY = 2;
    private static final int DEFAULT_FRAME_DELAY = 10;
    private static final int IMAGE_SEPARATOR = 0x2C;
    private static final int EXTENSION_INTRODUCER = 0x21;
    private static final int TRAILER = 0x3B;
    private static final int LABEL_GRAPHIC_CONTROL = 0xF9;
    private static final int LABEL_APPLICATION = 0xFF;

    private ByteBuffer rawData;
    private GifHeader header;
    /** The graphic control extension read for the next image, if any. */
    private GifHeader.Frame pending;

    public GifHeaderParser setData(ByteBuffer data) {
        clear();
        rawData = data.asReadOnlyBuffer();
        rawData.position(0);
        rawData.order(ByteOrder.LITTLE_ENDIAN);
        return this;
    }

    public void clear() {
        rawData = null;
        header = null;
        pending = null;
    }

    /**
     * Parses the data given to setData. A buffer that is not a GIF, or has no complete frame, gives
     * STATUS_FORMAT_ERROR and no frames.
     */
    public GifHeader parseHeader() {
        if (rawData == null) {
            throw new IllegalStateException("setData must be called before parseHeader");
        }
        if (header != null) {
            return header;
        }
        header = new GifHeader();
        try {
            readHeader();
            if (header.status == GifDecoder.STATUS_OK) {
                readContents();
            }
        } catch (BufferUnderflowException | IllegalArgumentException e) {
            // The data ends inside a block: keep the frames read before it.
        }
        if (header.frames.isEmpty()) {
            header.status = GifDecoder.STATUS_FORMAT_ERROR;
        }
        return header;
    }

    private void readHeader() {
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            id.append((char) read());
        }
        if (!id.toString().startsWith("GIF")) {
            header.status = GifDecoder.STATUS_FORMAT_ERROR;
            return;
        }
        header.width = readShort();
        header.height = readShort();
        int packed = read();
        boolean gctFlag = (packed & 0x80) != 0;
        int gctSize = 2 << (packed & 0x07);
        header.bgIndex = read();
        read(); // pixel aspect ratio
        if (gctFlag) {
            header.gct = readColorTable(gctSize);
        }
    }

    private void readContents() {
        while (true) {
            int code = read();
            if (code == IMAGE_SEPARATOR) {
                readImage();
            } else if (code == EXTENSION_INTRODUCER) {
                int label = read();
                if (label == LABEL_GRAPHIC_CONTROL) {
                    readGraphicControlExtension();
                } else if (label == LABEL_APPLICATION) {
                    readApplicationExtension();
                } else {
                    skipSubBlocks();
                }
            } else {
                // The trailer, or bytes that are no block: the GIF ends here either way.
                return;
            }
        }
    }

    private void readGraphicControlExtension() {
        GifHeader.Frame frame = new GifHeader.Frame();
        read(); // block size (4)
        int packed = read();
        frame.dispose = (packed & 0x1C) >> 2;
        if (frame.dispose == GifHeader.DISPOSAL_UNSPECIFIED) {
            frame.dispose = GifHeader.DISPOSAL_NONE;
        }
        frame.transparency = (packed & 0x01) != 0;
        int delay = readShort();
        // Like browsers, a delay under 20 ms is taken as 100 ms.
        frame.delay = (delay < MIN_FRAME_DELAY ? DEFAULT_FRAME_DELAY : delay) * 10;
        frame.transIndex = read();
        read(); // block terminator
        pending = frame;
    }

    private void readApplicationExtension() {
        int size = read();
        StringBuilder app = new StringBuilder();
        for (int i = 0; i < size; i++) {
            app.append((char) read());
        }
        if ("NETSCAPE2.0".equals(app.toString())) {
            // Sub-blocks: [3][1][loop count, 2 bytes] ... [0]
            int blockSize;
            while ((blockSize = read()) > 0) {
                int start = rawData.position();
                if (blockSize >= 3 && read() == 1) {
                    header.loopCount = readShort();
                }
                rawData.position(start + blockSize);
            }
        } else {
            skipSubBlocks();
        }
    }

    private void readImage() {
        GifHeader.Frame frame = pending != null ? pending : new GifHeader.Frame();
        pending = null;
        if (frame.delay == 0) {
            frame.delay = DEFAULT_FRAME_DELAY * 10;
        }
        frame.ix = readShort();
        frame.iy = readShort();
        frame.iw = readShort();
        frame.ih = readShort();
        int packed = read();
        boolean lctFlag = (packed & 0x80) != 0;
        frame.interlace = (packed & 0x40) != 0;
        if (lctFlag) {
            frame.lct = readColorTable(2 << (packed & 0x07));
        }
        frame.bufferFrameStart = rawData.position();
        read(); // LZW minimum code size
        // Kept even if its data is cut off below: the decoder draws the part that is there.
        header.frames.add(frame);
        skipSubBlocks();
    }

    private int[] readColorTable(int size) {
        int[] table = new int[size];
        for (int i = 0; i < size; i++) {
            int r = read();
            int g = read();
            int b = read();
            table[i] = 0xFF000000 | (r << 16) | (g << 8) | b;
        }
        return table;
    }

    /**
     * Skips data sub-blocks up to and including the zero-length terminator.
     */
    private void skipSubBlocks() {
        int blockSize;
        while ((blockSize = read()) > 0) {
            // position() throws IllegalArgumentException past the limit: the block is cut off.
            rawData.position(rawData.position() + blockSize);
        }
    }

    private int read() {
        return rawData.get() & 0xFF;
    }

    private int readShort() {
        return rawData.getShort() & 0xFFFF;
    }
}
