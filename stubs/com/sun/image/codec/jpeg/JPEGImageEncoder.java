/*
 * Stand-in for outside code that no registry serves (the old JDK-internal JPEG codec, gone from
 * current JDKs). Written from the project's callers: encodes a BufferedImage as JPEG to a stream
 * by handing on to javax.imageio.
 */
package com.sun.image.codec.jpeg;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Iterator;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;

/** Writes images as JPEG to the stream it was made for (see {@link JPEGCodec#createJPEGEncoder}). */
public class JPEGImageEncoder {
    private final OutputStream out;
    private JPEGEncodeParam param;

    JPEGImageEncoder(OutputStream out) {
        this.out = out;
    }

    public JPEGEncodeParam getDefaultJPEGEncodeParam(BufferedImage bi) {
        return new JPEGEncodeParam();
    }

    public void setJPEGEncodeParam(JPEGEncodeParam param) {
        this.param = param;
    }

    /** Encodes the image with the set quality (0.75 when none was set); the stream stays open. */
    public void encode(BufferedImage bi) throws IOException {
        Iterator<ImageWriter> writers = ImageIO.getImageWritersByFormatName("jpeg");
        if (!writers.hasNext()) {
            throw new IOException("no JPEG writer");
        }
        ImageWriter writer = writers.next();
        ImageWriteParam wp = writer.getDefaultWriteParam();
        wp.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
        wp.setCompressionQuality(param != null ? param.getQuality() : 0.75f);
        ImageOutputStream ios = ImageIO.createImageOutputStream(out);
        try {
            writer.setOutput(ios);
            writer.write(null, new IIOImage(bi, null, null), wp);
        } finally {
            writer.dispose();
            ios.close(); // writes the cached bytes out; the destination stream itself stays open

        }
    }
}
