package bridge;

import android.content.Context;
import android.os.Build;

import i18n.Messages;

/**
 * Base of the device bridges that pages call through @JavascriptInterface: keeps the Context and
 * checks the arguments of a call, throwing IllegalArgumentException with a message for the page.
 */
public abstract class BaseBridge {
    /**
     * Model of the terminal that has no secure key store.
     */
    public static final String MODEL_W9110 = "W9110";

    /**
     * Not set here; a subclass must assign it before any call that needs a Context.
     */
    public Context androidContext;

    /**
     * Key and PIN functions are not offered on the W9110.
     */
    public void validateW9110() {
        // The comparison ignores case, so a device reporting "w9110" is refused too.
        if (MODEL_W9110.equalsIgnoreCase(Build.MODEL)) {
            throw new IllegalArgumentException(Messages.getInstance().localize(
                    "W9110不支持该功能", "This function is not supported on the W9110"));
        }
    }

    public void validateNull(Object value, String name) {
        // The name is inserted into both the Chinese and the English text, and the page gets the
        // localized one.
        if (value == null) {
            throw new IllegalArgumentException(Messages.getInstance().localize(
                    name + "不可为null", name + " cannot be null"));
        }
    }

    public void validateMinNumber(long value, String name, long min) {
        // The bound is inclusive: with min 1, a value of 1 passes and 0 throws.
        if (value < min) {
            throw new IllegalArgumentException(Messages.getInstance().localize(
                    name + "不可小于" + min, name + " cannot be less than " + min));
        }
    }

    public void validateMaxNumber(long value, String name, long max) {
        // The bound is inclusive: with max 255, a value of 255 passes and 256 throws.
        if (value > max) {
            throw new IllegalArgumentException(Messages.getInstance().localize(
                    name + "不可大于" + max, name + " cannot be greater than " + max));
        }
    }

    public void validateEqual(long value, String name, long expected) {
        if (value != expected) {
            throw new IllegalArgumentException(Messages.getInstance().localize(
                    name + "必须为" + expected, name + " must be " + expected));
        }
    }

    public void validateInclude(int value, String name, int[] allowed) {
        // An empty allowed array accepts nothing, so every value throws.
        for (int a : allowed) {
            if (a == value) {
                return;
            }
        }
        throw new IllegalArgumentException(Messages.getInstance().localize(
                name + "取值不正确", name + " has a value that is not allowed"));
    }
}
