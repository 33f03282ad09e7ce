/*
 * Serializable response type that holds only its serial version id.
 */
package cn.pririlor.explore.center.api.dto.rsp;

import java.io.Serializable;

public class CoinOrderDto implements Serializable {

    private static final long serialVersionUID = -3192301533613790121L;
}
