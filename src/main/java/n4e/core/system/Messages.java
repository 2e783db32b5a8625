package n4e.core.system;

import java.io.InputStream;
import java.util.Properties;

/**
 * The texts of the program, read from messages.properties beside this class.
 */
public class Messages
{
	private Properties texts=new Properties();

	/**
	 * Reads the texts.
	 */
	public Messages()
	{
		try (InputStream in=Messages.class.getResourceAsStream("messages.properties")) {
			this.texts.load(in);
		} catch (Exception e) {
			throw new IllegalStateException("messages.properties can not be read", e);
		}
	}

	/**
	 * Returns the text of the key.
	 * @param key Key of the text, for example msg0003
	 * @return The text, or null where the key has none
	 */
	public String getMessage(String key)
	{
		return this.texts.getProperty(key);
	}
}
