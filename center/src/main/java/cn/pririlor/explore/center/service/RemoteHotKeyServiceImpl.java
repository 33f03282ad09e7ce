/*
 * Reads the top search keywords from tb_hot_key, where RemoteUserServiceImpl.search adds one to a
 * keyword's heat on each search. Ties in heat are ordered by keyword, so the same limit returns a
 * stable list.
 */
package cn.pririlor.explore.center.service;

import cn.pririlor.explore.center.api.remoteservice.RemoteHotKeyService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

/**
 * 热搜词, 热度由用户搜索累计
 */
@Service
public class RemoteHotKeyServiceImpl implements RemoteHotKeyService {

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @Override
    public List<String> query(int limit) {
        return jdbcTemplate.queryForList("SELECT keyword FROM tb_hot_key ORDER BY heat DESC, keyword LIMIT ?", String.class, limit);
    }
}
