/*
 * Abstract serializable base in which each concrete subclass reports its UserLoginType.
 */
package cn.pririlor.explore.center.api.dto.req;

import cn.pririlor.explore.center.api.enums.UserLoginType;

import java.io.Serializable;

public abstract class LoginAuthDto implements Serializable{

    private static final long serialVersionUID = 7015719634942617936L;

    /**
     * Each subclass must implement this.
     */
    public abstract UserLoginType getLoginType();

}
