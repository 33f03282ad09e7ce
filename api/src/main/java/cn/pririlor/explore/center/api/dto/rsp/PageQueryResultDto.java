/*
 * One page of query results: totalCount counts every matching row while list holds only the
 * requested page, so with 25 rows, page size 10 and page 3 the list has 5 items and totalCount
 * stays 25.
 */
package cn.pririlor.explore.center.api.dto.rsp;

import java.io.Serializable;
import java.util.List;

/**
 * 分页查询结果
 */
public class PageQueryResultDto<T> implements Serializable {

    private static final long serialVersionUID = -1754253530814422063L;

    /**
     * 总条数
     */
    private long totalCount;

    /**
     * 当前页数据
     */
    private List<T> list;

    public long getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(long totalCount) {
        this.totalCount = totalCount;
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
