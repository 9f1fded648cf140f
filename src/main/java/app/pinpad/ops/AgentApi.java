package app.pinpad.ops;

import com.landicorp.pinpad.KapId;
import com.landicorp.pinpad.KeyHandle;
import com.landicorp.pinpad.PinpadDevice;

/**
 * One opened pinpad and the key settings its commands work with: the key area (KAP), the key
 * system and algorithm, the crypto mode. Each command of this package is a PinpadCommand of one
 * AgentApi and reads these through the static accessors.
 */
public class AgentApi {
    /**
     * Returned by the session checks while no device is open, as PinpadController does.
     */
    public static final int ERR_NO_DEVICE = 49;

    public final PinpadDevice device;
    public final KapId kap;
    public int keySystem;
    public byte keyAlgorithm;
    public int cryptoMode;
    public int kapVersion;
    public byte keySlotId;
    public char macKeyIndex = (char) 0xFF;
    /**
     * Key usage 0x11 in place of 0x0F for PIN keys.
     */
    public boolean legacyUsage;

    public AgentApi(PinpadDevice device, KapId kap) {
        this.device = device;
        this.kap = kap;
    }

    public static PinpadDevice getDevice(AgentApi agentApi) {
        return agentApi.device;
    }

    public static PinpadDevice getPinpadController(AgentApi agentApi) {
        return agentApi.device;
    }

    public static KapId getKap(AgentApi agentApi) {
        return agentApi.kap;
    }

    public static int getKeySystem(AgentApi agentApi) {
        return agentApi.keySystem;
    }

    public static byte getKeyAlgorithm(AgentApi agentApi) {
        return agentApi.keyAlgorithm;
    }

    public static int getCryptoMode(AgentApi agentApi) {
        return agentApi.cryptoMode;
    }

    public static int getKapVersion(AgentApi agentApi) {
        return agentApi.kapVersion;
    }

    public static byte getKeySlotId(AgentApi agentApi) {
        return agentApi.keySlotId;
    }

    public static char getMacKeyIndex(AgentApi agentApi) {
        return agentApi.macKeyIndex;
    }

    public static boolean isLegacyUsage(AgentApi agentApi) {
        return agentApi.legacyUsage;
    }

    public static boolean isCfgFlag(AgentApi agentApi) {
        return agentApi.legacyUsage;
    }

    /**
     * Usage of a PIN key when no flag says otherwise.
     */
    public static byte defaultKeyUsage() {
        return 0x0F;
    }

    /**
     * 0 while the device is open, else ERR_NO_DEVICE.
     */
    public static int getSession(AgentApi agentApi) {
        return agentApi.device != null ? 0 : ERR_NO_DEVICE;
    }

    public static int getKeyLoadSession(AgentApi agentApi) {
        return getSession(agentApi);
    }

    public static KeyHandle getKeyHandle(AgentApi agentApi, int keyIndex) {
        return agentApi.getKeyHandle(keyIndex);
    }

    /**
     * A key of the shared system area (KapId.GSK_ID).
     */
    public static KeyHandle getSystemKeyHandle(AgentApi agentApi, int keyIndex) {
        return new KeyHandle(KapId.GSK_ID, 0, keyIndex);
    }

    public KeyHandle getKeyHandle(int keyIndex) {
        return new KeyHandle(kap, keySystem, keyIndex);
    }

    public KeyHandle keyHandle(int keyIndex) {
        return getKeyHandle(keyIndex);
    }

    /**
     * One pinpad operation; execute gives the device's result code, 0 for success.
     */
    public abstract class PinpadCommand {

        public abstract int execute();

        /**
         * Stops the command with result when a step before the last fails.
         */
        public void checkResult(int result) {
            if (result != 0) {
                throw new PinpadCommandException(result);
            }
        }

        public void ensureSession(int result) {
            checkResult(result);
        }
    }

    public static class PinpadCommandException extends RuntimeException {
        public final int result;

        public PinpadCommandException(int result) {
            super("pinpad error " + result);
            this.result = result;
        }
    }
}
