/*
 * Groups a UserDto, a RequestDto and a FilterDto into one request. The constructor fills all three
 * with fresh instances, so the getters return non-null parts until a setter replaces one.
 */
package cn.pririlor.explore.center.api.dto.req;

import java.io.Serializable;

public class RecommendDto implements Serializable {

    private static final long serialVersionUID = -1604776018596035571L;

    private UserDto userDto;

    private RequestDto requestDto;

    private FilterDto filterDto;

    /**
     * Because these are created eagerly, callers can fill getUserDto() in place without a null
     * check.
     */
    public RecommendDto() {
        this.userDto = new UserDto();
        this.requestDto = new RequestDto();
        this.filterDto = new FilterDto();
    }

    public UserDto getUserDto() {
        return userDto;
    }

    /**
     * Stores the given value as is, null included.
     */
    public void setUserDto(UserDto userDto) {
        this.userDto = userDto;
    }

    public RequestDto getRequestDto() {
        return requestDto;
    }

    public void setRequestDto(RequestDto requestDto) {
        this.requestDto = requestDto;
    }

    public FilterDto getFilterDto() {
        return filterDto;
    }

    public void setFilterDto(FilterDto filterDto) {
        this.filterDto = filterDto;
    }
}
