/*
 * Describes a withdrawal order: a Long cash amount, an Integer channel code, a Long serial number
 * and a list of WithdrawProcessDto steps. WithdrawDto uses a WithdrawChannel, but this class
 * stores the channel as a raw Integer, and no mapping between the two is done here.
 */
package cn.pririlor.explore.center.api.dto.rsp;

import java.io.Serializable;
import java.util.List;

public class WithdrawOrderDto  implements Serializable {
    private static final long serialVersionUID = 2122067539080348210L;

    private Long cash;

    private Integer channel;

    private Long serialNumber;

    private List<WithdrawProcessDto> withdrawProcessDtos;

    public Long getCash() {
        return cash;
    }

    public void setCash(Long cash) {
        this.cash = cash;
    }

    public Integer getChannel() {
        return channel;
    }

    public void setChannel(Integer channel) {
        this.channel = channel;
    }

    public Long getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(Long serialNumber) {
        this.serialNumber = serialNumber;
    }

    public List<WithdrawProcessDto> getWithdrawProcessDtos() {
        return withdrawProcessDtos;
    }

    /**
     * Stores the list without copying it, so later changes to the caller's list show up here.
     */
    public void setWithdrawProcessDtos(List<WithdrawProcessDto> withdrawProcessDtos) {
        this.withdrawProcessDtos = withdrawProcessDtos;
    }
}
