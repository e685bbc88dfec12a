package com.dream.common.ads;

/**
 * 不含任何成员的标记接口。
 */

public interface AdConfigMarker {
}
