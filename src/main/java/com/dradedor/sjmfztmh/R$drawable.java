package com.dradedor.sjmfztmh;

/**
 * Drawable resource type.
 */
public final class R$drawable {
}
