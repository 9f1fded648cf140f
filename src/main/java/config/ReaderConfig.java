/*
 * Holds reader settings: UUIDs, addresses, a name, enabled and debug flags, and a timeout of 10000
 * ms by default. A nested builder has matching fields, and its build makes a new config and copies
 * all six fields into it.
 */
package config;

import java.util.UUID;

public class ReaderConfig {
    public UUID[] uuids = null;
    public String[] addresses = null;
    public String readerName = null;
    public boolean enabled = false;
    public boolean debug = false;
    public long timeoutMillis = 10000;

    public boolean isEnabled() {
        return this.enabled;
    }

    public static class ReaderConfigBuilder {
        public UUID[] uuids = null;
        public String[] addresses = null;
        public String readerName = null;
        public boolean enabled = false;
        public boolean debug = false;
        public long timeoutMillis = 10000;

        /**
         * The only fluent setter; the builder's other fields are assigned directly as public
         * fields.
         */
        public ReaderConfigBuilder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public ReaderConfig build() {
            ReaderConfig readerConfig = new ReaderConfig();
            this.copyTo(readerConfig);
            return readerConfig;
        }

        /**
         * Assigns the array references, so the builder and every config it builds share the same
         * UUID and address arrays.
         */
        public void copyTo(ReaderConfig readerConfig) {
            readerConfig.uuids = this.uuids;
            readerConfig.addresses = this.addresses;
            readerConfig.readerName = this.readerName;
            readerConfig.enabled = this.enabled;
            readerConfig.debug = this.debug;
            readerConfig.timeoutMillis = this.timeoutMillis;
        }
    }

}
