/*
 * Plain holder for a database's name, version, default table and table list, with accessors and no
 * logic.
 */
package app.database;

import java.util.List;

public class DatabaseInfo {
	
	public String name;
	public int version;
	public String defaultTable;
	/**
	 * Raw list that stays null until setTables is called.
	 */
	public List tables = null;
	
	public DatabaseInfo()
	{
		
	}
	
	public String getName() {
		return name;
	}
	
	public void setVersion (int version)
	{
		this.version = version;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public void setTables(List tables) {
		this.tables = tables;
	}
	
	public int getVersion ()
	{
		return version;
	}
	
	public void setDefaultTable (String name)
	{
		this.defaultTable = name;
	}
	
	
	public List getTables() {
		return tables;
	}


}
