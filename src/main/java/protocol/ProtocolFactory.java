package protocol;

import emv.apdu.AsyncApduExchange;
import emv.apdu.CpuCard;
import emv.apdu.CpuDriver;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the APDU channel for a card a reader reported: "CPU" gives a CpuCard, "PRO" a CpuDriver,
 * both on that reader's device. One factory per reader tag.
 */
public class ProtocolFactory {
    /**
     * Entries are never removed, so there is one factory per device name ever asked for.
     */
    private static final Map<String, ProtocolFactory> factories = new HashMap<>();
    private final String deviceName;

    private ProtocolFactory(String deviceName) {
        this.deviceName = deviceName;
    }

    /**
     * synchronized guards the shared map, so two threads asking for one device get the same
     * factory.
     */
    public static synchronized ProtocolFactory getInstance(String deviceName) {
        ProtocolFactory factory = factories.get(deviceName);
        if (factory == null) {
            factory = new ProtocolFactory(deviceName);
            factories.put(deviceName, factory);
        }
        return factory;
    }

    /**
     * null for a type other than "CPU" and "PRO".
     */
    public AsyncApduExchange create(String cardName, String type) {
        // The match is exact and case-sensitive, so "cpu" returns null.
        if ("CPU".equals(type)) {
            return new CpuCard(deviceName, cardName);
        }
        if ("PRO".equals(type)) {
            return new CpuDriver(deviceName, cardName);
        }
        return null;
    }
}
