/*
 * Stand-in for outside code that no registry serves (the old JDK-internal JPEG codec, gone from
 * current JDKs). Written from the project's callers: holds the quality a JPEGImageEncoder writes with.
 */
package com.sun.image.codec.jpeg;

/** Settings of a JPEG encoding: the quality, 0 (smallest) to 1 (best). */
public class JPEGEncodeParam {
    private float quality = 0.75f;

    JPEGEncodeParam() {
    }

    /** Sets the quality; forceBaseline is accepted and has no effect (javax.imageio writes baseline tables). */
    public void setQuality(float quality, boolean forceBaseline) {
        this.quality = Math.max(0f, Math.min(1f, quality));
    }

    float getQuality() {
        return quality;
    }
}
