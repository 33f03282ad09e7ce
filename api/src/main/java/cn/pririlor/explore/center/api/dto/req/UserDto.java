/*
 * Serializable request-side user type with no fields beyond its serial version id.
 */
package cn.pririlor.explore.center.api.dto.req;

import java.io.Serializable;

public class UserDto implements Serializable {

    private static final long serialVersionUID = -3971262938952107177L;
}
