/*
 * Request that adds a DailyMissionType to whatever it inherits from AppUserBaseReqDto.
 */
package cn.pririlor.explore.center.api.dto;

import cn.pririlor.explore.center.api.dto.req.AppUserBaseReqDto;
import cn.pririlor.explore.center.api.enums.DailyMissionType;

public class MissionReqDto extends AppUserBaseReqDto {


    private static final long serialVersionUID = -4219082973825676573L;
    /**
     * Null until setType is called, and nothing here checks it.
     */
    private DailyMissionType type;

    public DailyMissionType getType() {
        return type;
    }

    public void setType(DailyMissionType type) {
        this.type = type;
    }
}
