/*
 * Records one operation between two sides: an integer operation type, an active and a passive
 * user, and an active and a passive id. It can be built empty and filled through setters, or built
 * whole with the five-argument constructor.
 */
package cn.pririlor.explore.center.api.dto.req;

import java.io.Serializable;

public class OperationDto implements Serializable{

    private static final long serialVersionUID = 7832973149975034268L;

    private Integer opType;

    private Long activeUser;

    private Long passiveUser;

    private Long activeId;

    private Long passiveId;

    /**
     * Leaves every field null, so an instance can be created first and filled through the setters.
     */
    public OperationDto() {

    }

    /**
     * Arguments go in the order opType, activeUser, passiveUser, activeId, passiveId. The four
     * Long arguments share one type, so swapping two of them still compiles. For example, new
     * OperationDto(1, 5L, 7L, 20L, 30L) sets activeUser to 5 and passiveUser to 7.
     */
    public OperationDto(Integer opType, Long activeUser, Long passiveUser, Long activeId, Long passiveId) {
        this.opType = opType;
        this.activeUser = activeUser;
        this.passiveUser = passiveUser;
        this.activeId = activeId;
        this.passiveId = passiveId;
    }

    public Integer getOpType() {
        return opType;
    }

    public void setOpType(Integer opType) {
        this.opType = opType;
    }

    public Long getActiveUser() {
        return activeUser;
    }

    public void setActiveUser(Long activeUser) {
        this.activeUser = activeUser;
    }

    public Long getPassiveUser() {
        return passiveUser;
    }

    public void setPassiveUser(Long passiveUser) {
        this.passiveUser = passiveUser;
    }

    public Long getActiveId() {
        return activeId;
    }

    public void setActiveId(Long activeId) {
        this.activeId = activeId;
    }

    public Long getPassiveId() {
        return passiveId;
    }

    public void setPassiveId(Long passiveId) {
        this.passiveId = passiveId;
    }


}
