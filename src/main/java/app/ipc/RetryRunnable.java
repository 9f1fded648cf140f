/*
 * Posted after a service death to relink the wrapper's recipient through linkToDeathWithRetry,
 * which keeps retrying until it succeeds.
 */
package app.ipc;

public class RetryRunnable implements Runnable {
    public final RecipientWrapper wrapper;

    public RetryRunnable(RecipientWrapper recipientWrapper) {
        this.wrapper = recipientWrapper;
    }

    @Override
    public void run() {
        RecipientWrapper recipientWrapper = this.wrapper;
        recipientWrapper.master.linkToDeathWithRetry(recipientWrapper.recipient);
    }
}
