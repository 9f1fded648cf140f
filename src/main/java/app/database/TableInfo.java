/*
 * Describes one table by its name, primary key and an ordered list of Field entries, each wrapping
 * one column name; both types are Serializable.
 */
package app.database;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TableInfo implements Serializable {

	/**
	 * getFields returns this list itself, so changes made through it alter the table.
	 */
	public List fields = new ArrayList();
	public String name;
	public String primaryKey;

	
	public void addField (String name)
	{
		Field field = new Field();
		field.name = name;
		fields.add(field);
	}
	
	
	public List getFields ()
	{
		return fields;
	}
	
	
	/**
	 * Builds a new list of the names in insertion order, so editing the result leaves the table
	 * unchanged.
	 */
	public List getFieldNames ()
	{
		List names = new ArrayList();
		
		for (int i = 0; i < fields.size(); i++) {
			names.add(((Field)(fields.get(i))).name);
		}
		
		return names;
	}
	
	
	public void setPrimaryKey (String primaryKey)
	{
		this.primaryKey = primaryKey;
	}
	
	
	public TableInfo (String name)
	{
		this.name = name;
	}
	
	
	public String getName ()
	{
		return name;
	}
	
	
	public String getPrimaryKey ()
	{
		return primaryKey;
	}
	
	
	static public class Field implements Serializable {
		public String name;
	}

}
