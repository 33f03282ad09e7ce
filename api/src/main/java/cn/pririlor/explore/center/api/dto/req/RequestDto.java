/*
 * Serializable request type with no state apart from its serial version id.
 */
package cn.pririlor.explore.center.api.dto.req;

import java.io.Serializable;

public class RequestDto implements Serializable {

    private static final long serialVersionUID = -1101534955796818293L;
}
