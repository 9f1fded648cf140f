/*
 * SAX handler that turns a database description document into a name, version, default table and
 * list of TableInfo. startDocument resets the list, startElement reads the Database element and
 * either opens a table or adds a field to it, and endElement appends the open table when its table
 * element closes. Element names are matched case-sensitively.
 */
package app.database;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class TableXmlHandler extends DefaultHandler {
	
	public List tables;
	public TableInfo currentTable;
	
	public String name = "";
	/**
	 * These initial values remain when the document has no Database element.
	 */
	public int version = 1;
	public String defaultTable = "";
	
	
	public String getName() {
		return name;
	}
	
	public String getDefaultTable ()
	{
		return defaultTable;
	}


	public List getTables() {
		return tables;
	}
	
	public int getVersion ()
	{
		return version;
	}

	
	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		
		if ("table".equals(qName)) {
			// The table is added only at its closing tag, so all its fields are already in place.
			tables.add(currentTable);
		}
	}

	
	@Override
	public void startDocument() throws SAXException {
		tables = new ArrayList();
	}

	
	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes)
			throws SAXException {
		if ("Database".equals(qName)) {
			name = attributes.getValue("name");
			// A missing or non-numeric version attribute makes Integer.parseInt throw
			// NumberFormatException, which ends the parse.
			version = Integer.parseInt(attributes.getValue("version"));
			defaultTable = attributes.getValue("defaultTable");
			
			Log.d("TableHandler", "mDatabaseName = " + name);
		}
		else if ("table".equals(qName)) {
			currentTable = new TableInfo(attributes.getValue("name"));
			Log.d("TableHandler", "table name = " + attributes.getValue("name"));
			String primaryKey = attributes.getValue("primaryKey");
			currentTable.setPrimaryKey(primaryKey);
			
			Log.d("TableHandler", "table primarykey = " + primaryKey);
		}
		else if ("field".equals(qName)) {
			String filedName;
			try {
				filedName = attributes.getValue("name");
				Log.d("TableHandler", "filed = " + filedName);
				// A field element must sit inside a table element, since it is added to the table
				// opened most recently.
				currentTable.addField(filedName);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}

	}
	
}
