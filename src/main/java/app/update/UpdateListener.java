package app.update;

/**
 * Told where a finished download was saved (null when it failed).
 */
public interface UpdateListener {
	 /**
	  * Callers must check path for null before opening the file.
	  */
	 public void onDownloadResult(String path);
}
