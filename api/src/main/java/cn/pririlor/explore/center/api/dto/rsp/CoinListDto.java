/*
 * Response that pairs a long balance with one page of CoinOrderDto entries held in a
 * PageQueryResultDto.
 */
package cn.pririlor.explore.center.api.dto.rsp;

import java.io.Serializable;

public class CoinListDto implements Serializable {
    private static final long serialVersionUID = -4367634894817442247L;

    /**
     * Reads 0 when unset, while coinOrderDtos reads null.
     */
    private long balance;

    private PageQueryResultDto<CoinOrderDto> coinOrderDtos;

    public long getBalance() {
        return balance;
    }

    public void setBalance(long balance) {
        this.balance = balance;
    }

    public PageQueryResultDto<CoinOrderDto> getCoinOrderDtos() {
        return coinOrderDtos;
    }

    public void setCoinOrderDtos(PageQueryResultDto<CoinOrderDto> coinOrderDtos) {
        this.coinOrderDtos = coinOrderDtos;
    }
}
