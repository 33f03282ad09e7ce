/*
 * Login response that carries the issued token, which RemoteUserServiceImpl maps to the user id in
 * Redis until a newer token replaces it.
 */
package cn.pririlor.explore.center.api.dto.rsp;

import java.io.Serializable;

public class LoginRspDto implements Serializable {

    private static final long serialVersionUID = 2818575849208415604L;

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
