/*
 * Runnable that, when run, passes its reader and stored command to the static
 * BaseReader.sendCommand.
 */
package app.reader;

public class ReaderCommandTask implements Runnable {
    public final BaseReader reader;
    public final String command;

    public ReaderCommandTask(BaseReader reader, String command) {
        this.reader = reader;
        this.command = command;
    }

    @Override
    public void run() {
        BaseReader.sendCommand(this.reader, this.command);
    }

}
