/*
 * Checks PostContentType.of by source type and id string, which must match exactly ("059" does not
 * find "59"), and by numeric code, with null returned for unknown inputs.
 */
package cn.pririlor.explore.center;

import cn.pririlor.explore.center.api.enums.PostContentType;
import cn.pririlor.explore.center.api.enums.PostSourceType;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

class PostContentTypeTest {

    @Test
    void ofFindsBySourceAndIdOrByCode() {
        assertSame(PostContentType.梨视频_音乐, PostContentType.of(PostSourceType.LISHIPIN, "59"));
        assertSame(PostContentType.腾讯视频24小时_民生, PostContentType.of(PostSourceType.TX_XINWEN_NEWS_24, "0"));
        assertSame(PostContentType.梨视频_音乐, PostContentType.of(29));
        assertNull(PostContentType.of(PostSourceType.LISHIPIN, "059"));
        assertNull(PostContentType.of(86));
    }
}
