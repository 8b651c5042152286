/*
 * Four lowercase sizes, with medium declared last, after thumbnail.
 */
package com.obdafen.renrabex.model;

public enum ImageSize {
    large,
    small,
    thumbnail, medium;
}
