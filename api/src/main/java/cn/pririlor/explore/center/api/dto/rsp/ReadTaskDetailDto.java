/*
 * Pairs a ReadTaskDto with a last finish date and an Integer status code. The status values 0 to 4
 * are listed on the field, but nothing here checks that a value falls in that range.
 */
package cn.pririlor.explore.center.api.dto.rsp;

import java.io.Serializable;
import java.util.Date;

public class ReadTaskDetailDto implements Serializable{
    private static final long serialVersionUID = 658210178670139114L;

    private ReadTaskDto readTaskDto;

    private Date lastFinshDay;

    //阅读任务状态
    //0：等待时间10分钟
    //1：阅读时间中
    //2：阅读已挂机
    //3：下次来阅读(已完成)
    //4：阅读已报时
    private Integer status;

    public Integer getStatus() {
        return status;
    }

    /**
     * Stores any Integer, null included.
     */
    public void setStatus(Integer status) {
        this.status = status;
    }

    public ReadTaskDto getReadTaskDto() {
        return readTaskDto;
    }

    public void setReadTaskDto(ReadTaskDto readTaskDto) {
        this.readTaskDto = readTaskDto;
    }

    public Date getLastFinshDay() {
        return lastFinshDay;
    }

    public void setLastFinshDay(Date lastFinshDay) {
        this.lastFinshDay = lastFinshDay;
    }
}
