/*
 * Death recipient that clears MasterClient's boundBinder, forwards the death to the wrapped
 * recipient if there is one, then relinks it after 500 ms.
 */
package app.ipc;

import android.os.IBinder;

public class RecipientWrapper implements IBinder.DeathRecipient {
    public final MasterClient master;
    public final IBinder.DeathRecipient recipient;

    public RecipientWrapper(MasterClient master, IBinder.DeathRecipient recipient) {
        this.master = master;
        this.recipient = recipient;
    }

    @Override
    public void binderDied() {
        // Cleared first so that the relink fetches a live service binder.
        MasterClient.setBoundBinder(this.master, null);
        IBinder.DeathRecipient deathRecipient = this.recipient;
        if (deathRecipient != null) {
            deathRecipient.binderDied();
        }
        MasterClient.getMainHandler(this.master).postDelayed(new RetryRunnable(this), 500L);
    }
}
