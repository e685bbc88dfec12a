package com.dradedor.sjmfztmh;

/**
 * Navigation resource type.
 */
public final class R$navigation {
}
