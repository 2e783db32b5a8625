package n4e.core.database;

import java.io.InputStream;
import java.util.Properties;

/**
 * The field definitions of one table, read from the resource table.properties on the class
 * path, with lines field.definition=value, for example name.label=Name.
 */
public class DbAccessRead
{
	private Properties definitions=new Properties();

	/**
	 * Reads the field definitions of the table.
	 * @param table Name of the table
	 * @throws Exception When the table has no definitions
	 */
	public DbAccessRead(String table) throws Exception
	{
		try (InputStream in=DbAccessRead.class.getResourceAsStream("/" + table + ".properties")) {
			if (in==null) {
				throw new Exception("no definitions for table " + table);
			}
			this.definitions.load(in);
		}
	}

	/**
	 * Returns a definition of a field.
	 * @param field Name of the field
	 * @param definition Name of the definition, for example label
	 * @return The value, or null where there is none
	 */
	public String getDefData(String field, String definition)
	{
		return this.definitions.getProperty(field + "." + definition);
	}
}
