/*
 * Paging input shared by query requests; it starts at page 1 with 10 rows, and its setters accept
 * any value without checks.
 */
package cn.pririlor.explore.center.api.dto.req;

import java.io.Serializable;

/**
 * 分页查询基础参数
 */
public class BaseQueryDto implements Serializable {

    private static final long serialVersionUID = 4339216810478842834L;

    /**
     * 当前页, 从1开始
     */
    private int currentPage = 1;

    /**
     * 每页条数
     */
    private int pageSize = 10;

    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * Pages.offset assumes pages count from 1, so page 1 gives offset 0.
     */
    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
