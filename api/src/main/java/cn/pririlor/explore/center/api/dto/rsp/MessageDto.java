/*
 * Serializable response type with no state apart from its serial version id.
 */
package cn.pririlor.explore.center.api.dto.rsp;

import java.io.Serializable;

public class MessageDto implements Serializable {

    private static final long serialVersionUID = -2163435787794956425L;
}
