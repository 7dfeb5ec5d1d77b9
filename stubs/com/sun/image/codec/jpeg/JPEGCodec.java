/*
 * Stand-in for outside code that no registry serves (the old JDK-internal JPEG codec, gone from
 * current JDKs). Written from the project's callers: makes JPEG encoders that hand on to javax.imageio.
 */
package com.sun.image.codec.jpeg;

import java.io.OutputStream;

/** Factory of JPEG encoders. */
public class JPEGCodec {
    private JPEGCodec() {
    }

    public static JPEGImageEncoder createJPEGEncoder(OutputStream out) {
        return new JPEGImageEncoder(out);
    }
}
