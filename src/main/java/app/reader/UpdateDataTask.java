/*
 * Runs a device upgrade off the main thread. The update file is split into packets, startUpgrade
 * is called, and the packets are sent in order with 1-based indices while progress climbs from 10.
 * After a failed packet, sending resumes from the index the reader reports. The final code goes to
 * the reader's upgrade handler, as 4099 on success or as 4100 with an error message otherwise, and
 * the upgrading flag is cleared.
 */
package app.reader;

import android.os.AsyncTask;

import app.util.ErrorMessages;
import app.util.Logger;

import java.util.List;

public class UpdateDataTask extends AsyncTask<String, Integer, Integer> {
    public final BaseReader reader;

    public UpdateDataTask(BaseReader reader) {
        this.reader = reader;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (reader.callback != null) {
            reader.callback.onProgress(10);
        }

    }

    @Override
    protected Integer doInBackground(String... params) {
        return this.sendUpdateData(params);
    }

    private Integer sendUpdateData(String[] params) {
        // params[1] must be a decimal string; NumberFormatException here is outside the try and
        // escapes doInBackground.
        List<byte[]> updateData = reader.splitUpdateFile(
                params[0],
                Integer.parseInt(params[1])
        );
        if (updateData == null) {
            // Code 9 travels through onPostExecute as a 4100 error.
            return 9;
        }
        Logger.info("updateData.size " + updateData.size());
        int totalPackages = updateData.size();
        Integer result = reader.startUpgrade();
        // Set even when startUpgrade fails; onPostExecute resets it.
        reader.upgrading = true;
        if (result == 0) {
            int j = 0;
            while (j < totalPackages) {
                try {
                    result = reader.sendUpdatePacket(
                            totalPackages,
                            j + 1,
                            updateData.get(j)
                    );
                    if (result != 0) {
                        // 发送失败时从设备给出的包序号继续发送
                        if (reader.getResumeIndex() == -1) {
                            return result;
                        }
                        if (reader.getResumeIndex() - 1 >= totalPackages) {
                            return result;
                        }
                        j = reader.getResumeIndex() - 1;
                        continue;
                    }
                    // Reported before j advances: j=0 gives 10, and j=5 of 10 gives 5*90/10+10 =
                    // 55.
                    this.publishProgress(
                            (int) ((double) j * 90 / totalPackages + 10)
                    );
                    j++;
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception ends the upgrade as UNKNOWN_ERROR.
                    return ErrorMessages.UNKNOWN_ERROR;
                }
            }
        }
        // Zero packets with a successful start return 0; a failed startUpgrade returns its own
        // nonzero code.
        return result;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        if (reader.callback != null) {
            reader.callback.onProgress(
                    values[0]);
        }
    }

    @Override
    protected void onPostExecute(Integer result) {
        super.onPostExecute(result);
        reader.upgrading = false;
        if (result == 0) {
            // On failure the code goes in both arg1 and arg2, with its text message as obj.
            reader.getUpgradeHandler().sendEmptyMessage(4099);
        } else {
            reader.getUpgradeHandler().obtainMessage(
                    4100,
                    result,
                    result,
                    ErrorMessages.getErrorMessage(result)
            ).sendToTarget();
        }

    }
}
