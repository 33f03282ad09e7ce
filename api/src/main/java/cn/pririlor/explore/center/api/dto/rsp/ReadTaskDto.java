/*
 * Serializable response type with nothing but its serial version id.
 */
package cn.pririlor.explore.center.api.dto.rsp;

import java.io.Serializable;

public class ReadTaskDto implements Serializable {

    private static final long serialVersionUID = 2186658212390733968L;
}
