/*
 * Serializable holder with no fields; RecommendDto creates one by default.
 */
package cn.pririlor.explore.center.api.dto.req;

import java.io.Serializable;

public class FilterDto implements Serializable {

    private static final long serialVersionUID = -7800476655066978761L;

}
