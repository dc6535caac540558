package com.pellavia.www.company.mllx.image.gif;

import com.bumptech.glide.gifdecoder.GifDecoder;

import java.util.ArrayList;
import java.util.List;

/**
 * What GifHeaderParser reads from a GIF: screen size, global colour table, loop count and the
 * frames whose data is complete. Extends Glide's header so Glide's GIF classes can carry it; its
 * own fields are kept here because Glide's are package-private.
 */
public class GifHeader extends com.bumptech.glide.gifdecoder.GifHeader {

    /** Frame disposal methods (GIF89a graphic control extension). */
    static final int DISPOSAL_UNSPECIFIED = 0;
    static final int DISPOSAL_NONE = 1;
    static final int DISPOSAL_BACKGROUND = 2;
    static final int DISPOSAL_PREVIOUS = 3;

    int status = GifDecoder.STATUS_OK;
    int width;
    int height;
    /** Global colour table as opaque ARGB, null when the GIF has none. */
    int[] gct;
    int bgIndex;
    int loopCount = NETSCAPE_LOOP_COUNT_DOES_NOT_EXIST;
    final List<Frame> frames = new ArrayList<>();

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public int getNumFrames() {
        return frames.size();
    }

    @Override
    public int getStatus() {
        return status;
    }

    /**
     * One image of the GIF: its rectangle on the screen, its own colour table if any, how it is
     * drawn and removed, and where its LZW data starts in the buffer.
     */
    static class Frame {
        int ix;
        int iy;
        int iw;
        int ih;
        boolean interlace;
        boolean transparency;
        int transIndex;
        int dispose = DISPOSAL_UNSPECIFIED;
        /** Delay before the next frame, in ms. */
        int delay;
        /** Local colour table as opaque ARGB, null to use the global one. */
        int[] lct;
        /** Buffer position of the LZW minimum code size byte. */
        int bufferFrameStart;
    }
}
