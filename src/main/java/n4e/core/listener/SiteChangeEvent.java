package n4e.core.listener;

import java.util.EventObject;

/**
 * Event of a site change: data1 is the unique id of the data to show, or null for new data.
 */
public class SiteChangeEvent extends EventObject
{
	private String data1;

	/**
	 * @param source The screen that fires the event
	 * @param data1 Unique id of the data, or null for new data
	 */
	public SiteChangeEvent(Object source, String data1)
	{
		super(source);
		this.data1=data1;
	}

	/**
	 * @return Unique id of the data, or null for new data
	 */
	public String getData1()
	{
		return this.data1;
	}
}
