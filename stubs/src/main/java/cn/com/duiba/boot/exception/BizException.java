/*
 * 替身(stand-in): 代替无法从公共仓库获得的框架业务异常, 一个带消息的受检异常。
 */
package cn.com.duiba.boot.exception;

public class BizException extends Exception {

    private static final long serialVersionUID = -3417805346425614318L;

    public BizException(String message) {
        super(message);
    }
}
