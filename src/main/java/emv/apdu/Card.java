package emv.apdu;

import exceptions.CardOperationException;

/**
 * 卡片基本操作接口。对于任何一个卡片，无论是接触式，还是非接触式，都有卡片的共同的特性。
 *
 */
public interface Card {
    /**
     * 返回该卡片的UID。
     *
     * @return UID
     */
    String getUid();

    /**
     * 是否挨近
     *
     * @return 是否挨近
     */
    boolean isPresent() throws CardOperationException;

    /**
     * 卡片类型名，如"RF_M1"、"RF_CPU"
     *
     * @return 驱动的名字
     */
    String getTypeName();

    /**
     * 下电
     */
    void halt() throws CardOperationException;
}
