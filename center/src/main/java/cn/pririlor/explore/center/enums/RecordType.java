/*
 * Lists record kinds, each pairing an expiry in hours with an integer type code; EXPOSURE expires
 * after 72 hours and has type 1.
 */
package cn.pririlor.explore.center.enums;

public enum  RecordType {
    EXPOSURE(72,1),;
    private int expireHour;
    private int type;
    RecordType(int expireHour, int type) {
        this.expireHour = expireHour;
        this.type = type;
    }

    public int getExpireHour() {
        return expireHour;
    }

    public int getType() {
        return type;
    }
}
