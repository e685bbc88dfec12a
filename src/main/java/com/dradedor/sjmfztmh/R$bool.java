package com.dradedor.sjmfztmh;

/**
 * Boolean resource type.
 */
public final class R$bool {
}
