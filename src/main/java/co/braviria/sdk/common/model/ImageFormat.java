package co.braviria.sdk.common.model;

/**
 * Image format asked for when an image URL is built.
 */
public enum ImageFormat {
    PNG,
    JPEG
}
