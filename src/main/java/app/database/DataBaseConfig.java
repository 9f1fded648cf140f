/*
 * Keeps the list of table names in private shared preferences and loads the database description
 * from the XML asset "database.xml". Names are stored as a count under "tables_num" plus one
 * string per index under "tables_0", "tables_1" and so on. saveTableNames writes that layout and
 * getTableNames reads it back in the same order. readDatabaseTable parses the asset with a SAX
 * TableXmlHandler and copies the handler's name, version, default table and tables into a new
 * DatabaseInfo.
 */
package app.database;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.util.Log;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

import app.exception.ResourceException;
import i18n.Messages;

public class DataBaseConfig {
	
	public SharedPreferences sharedPreferences;
	public SharedPreferences.Editor editor;
	
	public Context context;
		
	public DataBaseConfig (Context context)
	{
		this.context = context;
		
		// Every instance shares the same "tables_info" preference file, so names saved through one
		// instance are visible to the others.
		sharedPreferences = context.getSharedPreferences("tables_info", Context.MODE_PRIVATE);
		editor = sharedPreferences.edit();
	}
	
	
	public List getTableNames ()
	{
		List results = new ArrayList();
		// With nothing saved yet the count is 0, so the result is an empty list rather than null.
		int num = sharedPreferences.getInt("tables_num", 0);
		
		for (int i = 0; i < num; i++) {
			String name = sharedPreferences.getString("tables_" + Integer.toString(i), "unknow");
			results.add(name);
		}
		
		return results;
	}
	
	
	public void saveTableNames (List tables)
	{
		Log.d("DataBaseConfig", "保存老数据库结构");
		// A null or empty list writes no keys, so any count and names saved earlier stay in place.
		if (tables == null || tables.size() <= 0) {
			editor.commit();
			return;
		}
		
		Log.d("DataBaseConfig", "保存老数据库结构");
		editor.putInt("tables_num", tables.size());
		for (int i = 0; i < tables.size(); i++) {
			TableInfo table = (TableInfo)tables.get(i);
			editor.putString("tables_" + Integer.toString(i), table.getName());
		}
		
		editor.commit();
	}
	
	
	public DatabaseInfo readDatabaseTable ()
	{
		Log.d("DataBaseConfig", "readDatabaseTable");
		
		DatabaseInfo info = new DatabaseInfo();
		
		try {
			AssetManager assetManager = context.getResources().getAssets();
			InputStream tablesStream = assetManager.open("database.xml");
			
			TableXmlHandler handler = new TableXmlHandler();
			SAXParserFactory factory = SAXParserFactory.newInstance();
			SAXParser parser = factory.newSAXParser();
			XMLReader reader = parser.getXMLReader();
			reader.setContentHandler(handler);
			// The asset is decoded as UTF-8 before SAX sees it.
			InputSource source = new InputSource(new InputStreamReader(tablesStream, "UTF-8"));
			
			reader.parse(source);
			
			info.setName(handler.getName());
			info.setVersion(handler.getVersion());
			info.setDefaultTable(handler.getDefaultTable());
			info.setTables(handler.getTables());
			
			tablesStream.close();
			
			return info;
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		
		// Only reached when parsing failed, because the try block otherwise returns, so a failed
		// read always ends in this exception.
		throw new ResourceException(Messages.get().select("读取数据库tables出错", "Error reading database tables"));
	}
	
}
