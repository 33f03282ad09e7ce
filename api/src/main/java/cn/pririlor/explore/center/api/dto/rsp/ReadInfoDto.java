/*
 * Response that describes reading state: today's and total reading time, whether timing is in
 * progress, the current ReadTaskDto, a lastTask, a newbie flag and a success flag. The two times
 * start at 0 and inProgress at false, so a fresh instance reports no reading rather than nulls.
 */
package cn.pririlor.explore.center.api.dto.rsp;

import java.io.Serializable;

public class ReadInfoDto implements Serializable{

    private static final long serialVersionUID = 2295138707838474749L;

    //今日阅读时长
    private Long todayTime = 0L;
    //累计阅读时长
    private Long totalTime = 0L;
    //阅读报时是否进行中
    private boolean inProgress = false;
    //阅读任务
    private ReadTaskDto readTaskDto;
    //是否是新手用户
    private boolean newbie;
    //接口返回成功
    private boolean success;

    /**
     * Has no default and stays null until set, unlike the two times.
     */
    private ReadTaskDto lastTask;

    public Long getTodayTime() {
        return todayTime;
    }

    /**
     * Accepts null and overwrites the 0 default, so getTodayTime can then return null;
     * setTotalTime behaves the same way.
     */
    public void setTodayTime(Long todayTime) {
        this.todayTime = todayTime;
    }

    public Long getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(Long totalTime) {
        this.totalTime = totalTime;
    }

    public boolean isInProgress() {
        return inProgress;
    }

    public void setInProgress(boolean inProgress) {
        this.inProgress = inProgress;
    }

    public ReadTaskDto getReadTaskDto() {
        return readTaskDto;
    }

    public void setReadTaskDto(ReadTaskDto readTaskDto) {
        this.readTaskDto = readTaskDto;
    }

    public boolean isNewbie() {
        return newbie;
    }

    public void setNewbie(boolean newbie) {
        this.newbie = newbie;
    }

    /**
     * Defaults to false, so a response returned without setSuccess(true) reads as unsuccessful.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public ReadTaskDto getLastTask() {
        return lastTask;
    }

    public void setLastTask(ReadTaskDto lastTask) {
        this.lastTask = lastTask;
    }
}
