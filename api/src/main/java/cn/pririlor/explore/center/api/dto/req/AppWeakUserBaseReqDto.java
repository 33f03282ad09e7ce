/*
 * Serializable request type with no fields beyond its serial version id.
 */
package cn.pririlor.explore.center.api.dto.req;

import java.io.Serializable;

public class AppWeakUserBaseReqDto implements Serializable {

    private static final long serialVersionUID = 2575649123234200585L;
}
