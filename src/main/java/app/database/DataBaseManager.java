/*
 * Sets up the app's SQLite access: init builds the config from a Context, loads the database
 * description from it, creates the helper with both, then opens a writable database.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class DataBaseManager {

	public static DataBaseManager instance = null;
	public DataBaseHelper helper;
	public DatabaseInfo info = null;
	public DataBaseConfig config = null;
	
	public SQLiteDatabase database;
	
	public boolean initialized = false;
	
	public DataBaseManager()
	{
		
	}
	
	
	/**
	 * Creates the shared instance on the first call and returns that same one afterwards.
	 */
	static public DataBaseManager getInstance ()
	{
		if (instance != null)
			return instance;
		
		instance = new DataBaseManager();
		
		return instance;
	}
	
	
	public void init (Context context)
	{
		if (instance == null)
			instance = new DataBaseManager();
		
		config = new DataBaseConfig(context);
		
		// Must follow the config assignment, because loadInfo reads from config.
		loadInfo();
		
		helper = new DataBaseHelper(context, info, config);
		
		database = helper.getWritableDatabase();
		
		initialized = true;
	}
	
	
	public final void loadInfo ()
	{
		info = config.readDatabaseTable();
	}
	

}
