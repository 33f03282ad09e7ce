/*
 * Serializable request type that holds nothing but its serial version id.
 */
package cn.pririlor.explore.center.api.dto.req;

import java.io.Serializable;

public class PostPublishDto implements Serializable {

    private static final long serialVersionUID = -2502785733803648274L;
}
