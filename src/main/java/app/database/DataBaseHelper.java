/*
 * Creates and migrates the SQLite schema described by a DatabaseInfo. The helper's constructor
 * opens the database under the info's name and version. On first creation every table is built. On
 * a version change, onUpgrade compares the table names saved by DataBaseConfig with the current
 * ones and drops tables that are gone. It creates tables that are new and rebuilds tables that are
 * kept, copying their rows. Both paths finish by saving the current names, which the next upgrade
 * uses as the old structure.
 */
package app.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DataBaseHelper extends SQLiteOpenHelper {

	public DatabaseInfo info = null;
	public DataBaseConfig config = null;
	public List tables = null;
	
	public DataBaseHelper(Context context, DatabaseInfo info, DataBaseConfig config) {
		// The database file name and schema version both come from the info, so raising the
		// version there is what triggers onUpgrade.
		this(context, info.getName(), null, info.getVersion());

		this.info = info;
		this.config = config;
		this.tables = info.getTables();
	}

	public DataBaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
			int version) {
		super(context, name, factory, version);
		
		Log.e("DataBaseHelper", "实例化数据库:name = " + name + " version = " + version);
	}
	
	
	public void dropTable (SQLiteDatabase db, String tableName)
	{
		db.execSQL("drop table if exists " + tableName);
	}
	
	
	/**
	 * Builds the DDL from the field list: the first field becomes an autoincrement integer key and
	 * every other field becomes TEXT. For fields id, name, age the statement is "create table if
	 * not exists T(id integer primary key autoincrement,name TEXT,age TEXT)".
	 */
	public final void createTable (SQLiteDatabase db, TableInfo table)
	{
		Log.d("DataBaseHelper", "createTable");
		StringBuilder builder = new StringBuilder("create table if not exists ");
		String tableName = table.getName();

		Log.d("DataBaseHelper", "tableName = " + tableName);
		Log.d("DataBaseHelper", "primaryKey = " + table.getPrimaryKey());
		
		List fields = table.getFields();
		
		builder.append(tableName);
		builder.append("(");
		
		for (int i = 0; i < fields.size(); i++) {
			if (i == 0) {
				builder.append(((TableInfo.Field)fields.get(i)).name + " integer primary key autoincrement" + (fields.size() == 1 ? ")" : ","));
			}
			else if (i == fields.size()-1) {
				builder.append(((TableInfo.Field)fields.get(i)).name + " TEXT)");
			}
			else{
				builder.append(((TableInfo.Field)fields.get(i)).name + " TEXT,");
			}
		}
		
		Log.d("DataBaseHelper", "" + builder.toString());
		
		
		db.execSQL(builder.toString());
	}
	

	@Override
	public void onCreate(SQLiteDatabase db) {
		
		Log.d("DataBaseHelper", "onCreate");
		
		if (info.getTables() == null) {
			return;
		}
		
		Iterator iter = info.getTables().iterator();

		while (iter.hasNext()) {
			TableInfo table = (TableInfo) iter.next();
			
			Log.d("DataBaseHelper", "createTable....");
			createTable(db, table);
		}
		
		// Records the names just created so a later onUpgrade knows which tables exist.
		config.saveTableNames(tables);
	}

	@Override
	public void onOpen(SQLiteDatabase db) {
		
		Log.d("DataBaseHelper", "onOpen");
		
		super.onOpen(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, 
			int oldVersion, int newVersion) {
		
		Log.d("DataBaseHelper", "onUpgrade");
		Log.d("DataBaseHelper", "old version = " + oldVersion + " new version = " + newVersion);
		
		List backTables = new ArrayList();
		
		List oldTables = config.getTableNames();
		List newTables = new ArrayList();
				
		for (int i = 0; i < tables.size(); i++) {
			TableInfo table = (TableInfo)tables.get(i);
			newTables.add(table.getName());
		}
		
		Log.d("DataBaseHelper", "比对新老数据库结构...");
		
		// With no saved names, nothing is dropped or backed up, and every current table is treated
		// as new in the next loop.
		if (oldTables.size() != 0) {
			for (int i = 0; i < oldTables.size(); i++) {
				
				Log.d("DataBaseHelper", "老数据库名称 = " + (String)oldTables.get(i));
				
				if (!newTables.contains(oldTables.get(i))) {
					Log.d("DataBaseHelper", "新数据库不包含此老数据库，删除");
					dropTable (db, (String)oldTables.get(i));
				} else {
					// A kept table takes its TableInfo from the current list, found by the
					// position of its name.
					backTables.add((TableInfo)tables.get(newTables.indexOf(oldTables.get(i))));
				}
			}
		}
		
		Iterator iter = tables.iterator();
		
		while (iter.hasNext()) {
			TableInfo table = (TableInfo)iter.next();
			
			Log.d("DataBaseHelper", "新数据库名称 = " + table.getName());
			
			// Tables already present are left for the rebuild below, because "if not exists" would
			// leave their old columns unchanged.
			if (!(oldTables.contains(table.getName()))) {
				Log.d("DataBaseHelper", "老数据库不包含此新数据库，创建");
				createTable (db, table);
			}
		}
		
		iter = backTables.iterator();
		
		while (iter.hasNext()) {
			TableInfo table = (TableInfo)iter.next();
			
			db.beginTransaction();
			
			String tableName = table.getName();
			
			Cursor cursor = db.rawQuery("select * from " + tableName, null);
			List oldTableFields = new ArrayList();
			
			String[] currentColumnNames = cursor.getColumnNames();
			
			for (int i = 0; i < currentColumnNames.length; i++) {
				oldTableFields.add(currentColumnNames[i]);
			}
			
			// The rename must come before createTable; otherwise "if not exists" would skip
			// creating the new layout.
			db.execSQL("alter table " + tableName + " rename to " + tableName + "_temp");
			
			createTable(db, table);
			
			List fields = table.getFieldNames();
			
			StringBuilder builder = new StringBuilder();
			
			builder.append("insert into " + tableName + " select ");
			
			String filedName = null;
			// Each new column takes the old value when a column of that name existed, and an empty
			// string otherwise. With old columns id, name and new fields id, name, age, this gives
			// "insert into T select id, name, '' from T_temp".
			for (Iterator iterator = fields.iterator(); iterator.hasNext();) {
				filedName = (String) iterator.next();
				if (oldTableFields.contains(filedName)) {
					builder.append(filedName + ", ");
				} else {
					builder.append("'', ");
				}
			}
			
			String sql = builder.toString();
			// Removes the ", " left after the last column.
			sql = sql.substring(0, sql.length() - 2);
			sql = sql + " from " + tableName + "_temp";
			
			Log.d("DataBaseHelper", "数据库迁移 sql = " + sql);
			
			db.execSQL(sql);
			
			dropTable(db, tableName + "_temp");
			
			db.setTransactionSuccessful();
			db.endTransaction();
		}

		// Saves the new table names so they become the old structure for the next version change.
		config.saveTableNames(tables);
	}

	
}
