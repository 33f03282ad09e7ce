/*
 * Static helpers that turn paging parameters into an SQL offset and pack a total count and a row
 * list into a page result.
 */
package cn.pririlor.explore.center.service;

import cn.pririlor.explore.center.api.dto.req.BaseQueryDto;
import cn.pririlor.explore.center.api.dto.rsp.PageQueryResultDto;

import java.util.List;

/**
 * 分页查询的公共部分
 */
final class Pages {

    private Pages() {}

    /**
     * 当前页之前的条数, 页码从1开始
     */
    static long offset(BaseQueryDto query) {
        // Casting before multiplying keeps large pages from overflowing int; page 3 with size 10
        // gives offset 20, and page 0 would go negative.
        return (long) (query.getCurrentPage() - 1) * query.getPageSize();
    }

    static <T> PageQueryResultDto<T> of(long totalCount, List<T> list) {
        PageQueryResultDto<T> result = new PageQueryResultDto<>();
        result.setTotalCount(totalCount);
        result.setList(list);
        return result;
    }
}
