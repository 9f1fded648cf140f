/*
 * A size-bounded map kept in access order, so the least recently read or written key is eldest;
 * when a put pushes it past maxSize, that eldest entry is evicted, and if its value is a
 * BleConnection it is released first.
 */
package app.ble;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import app.bluetooth.BleConnection;

/**
 * <p>
 * 自定义LruCache
 */

@SuppressWarnings({"unchecked", "rawtypes"})
public class LruCache extends LinkedHashMap {

    public final int maxSize;

    public LruCache(final int maxSize) {
        // The capacity is chosen so maxSize entries never trigger a rehash, e.g. maxSize 6 gives
        // ceil(8.0)+1 = 9; true selects access order.
        super((int) Math.ceil(maxSize / 0.75) + 1, 0.75f, true);
        this.maxSize = maxSize;
    }

    /**
     * 是否需要删除最老的数据
     *
     * @param eldest 最老的数据
     */
    @Override
    public boolean removeEldestEntry(final Map.Entry eldest) {
        // LinkedHashMap calls this after each insertion, so the size is at most one over the limit
        // here and only one entry needs to go.
        if (size() > maxSize) {
            if (eldest.getValue() instanceof BleConnection) {
                ((BleConnection) eldest.getValue()).release();
            }
        }
        return size() > maxSize;
    }

    /**
     * 输出当前缓存信息
     */
    @Override
    public String toString() {
        StringBuilder b = new StringBuilder("");

        Iterator<Map.Entry<Object, Object>> it = entrySet().iterator();
        Map.Entry<Object, Object> entry;

        while (it.hasNext()) {
            entry = it.next();
            b.append(String.format("%s:%s ", entry.getKey(), entry.getValue()));
        }

        return b.toString();
    }

}
