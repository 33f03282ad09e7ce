/*
 * Drives GeTuiPush inside the running application: pushes to clients, to all, and to a tag; batch
 * pushes that report failures; the retry cap; and tag updates checked by reading tags back through
 * IGtPush under the app id used in setTagAddsAndRemovesTags.
 */
package cn.pririlor.explore.center;

import cn.pririlor.explore.center.entity.PureContent;
import cn.pririlor.explore.center.enums.PushType;
import cn.pririlor.explore.center.util.GeTuiPush;

import com.gexin.rp.sdk.http.IGtPush;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

class GeTuiPushTest extends CenterTestBase {

    @Autowired
    private GeTuiPush geTuiPush;

    @Autowired
    private IGtPush iGtPush;

    /**
     * Only the client id and push type vary between tests. Title, description and jump path are
     * fixed.
     */
    private static PureContent content(String clientId, PushType type) {
        PureContent content = new PureContent();
        content.setTitle("标题");
        content.setDesc("内容");
        content.setAndroidJump("/post/1");
        content.setType(type.getCode());
        content.setClientId(clientId);
        return content;
    }

    @Test
    void pushToUserIsAcceptedAndBlankClientIsRefused() {
        geTuiPush.pushToUser(content("cid-1", PushType.NOTIFICATION), Arrays.asList("cid-1", "cid-2"));
        geTuiPush.pushToAll(content(null, PushType.THROUGH));
        geTuiPush.pushToTag(content(null, PushType.BOTH), 7L);
        // A blank client id in both the content and the target list is expected to raise
        // IllegalStateException rather than be sent.
        assertThrows(IllegalStateException.class,
                () -> geTuiPush.pushToUser(content("", PushType.THROUGH), Collections.singletonList(" ")));
    }

    /**
     * Content that has already been retried three times is skipped and not reported, the
     * blank-client content is returned as failed, and the valid one is sent, so exactly one item
     * comes back.
     */
    @Test
    void batchPushReturnsTheContentThatFailed() {
        PureContent exhausted = content("cid-3", PushType.THROUGH);
        for (int i = 0; i < 3; i++) {
            exhausted.retry();
        }
        PureContent blank = content("", PushType.THROUGH);
        PureContent good = content("cid-4", PushType.NOTIFICATION);

        List<PureContent> failed = geTuiPush.batchPush(Arrays.asList(exhausted, blank, good));

        assertEquals(1, failed.size());
        assertSame(blank, failed.get(0));
    }

    /**
     * Each failing batchPush counts one retry on the content. The first three calls report it, and
     * the fourth skips it and returns an empty list.
     */
    @Test
    void retryLimitSkipsAContentAfterThreeTries() {
        PureContent content = content("", PushType.THROUGH);
        for (int i = 0; i < 3; i++) {
            assertEquals(1, geTuiPush.batchPush(Collections.singletonList(content)).size());
        }
        assertEquals(0, geTuiPush.batchPush(Collections.singletonList(content)).size());
    }

    @Test
    void setTagAddsAndRemovesTags() {
        String clientId = unique();
        geTuiPush.setTag(clientId, Collections.singleton(1L), null);
        geTuiPush.setTag(clientId, Collections.singleton(2L), Collections.singleton(1L));
        geTuiPush.setTag(clientId, Collections.singleton(3L), null);

        // Tag 1 is added, then 2 is added while 1 is removed, then 3 is added with nothing
        // removed, leaving the comma-joined "2,3".
        assertEquals("2,3", iGtPush.getUserTags("explore-center", clientId).getResponse().get("tags"));
    }
}
