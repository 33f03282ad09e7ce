/*
 * Serializable response type with no fields beyond its serial version id.
 */
package cn.pririlor.explore.center.api.dto.rsp;

import java.io.Serializable;

public class AggregateDto implements Serializable {

    private static final long serialVersionUID = 480260597537856679L;
}
