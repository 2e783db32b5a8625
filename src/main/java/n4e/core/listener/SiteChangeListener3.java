package n4e.core.listener;

/**
 * Receives the site changes fired with fireSiteChangeEvent_3.
 */
public interface SiteChangeListener3
{
	/**
	 * Called when another screen changes to this one.
	 * @param sce The event with the unique id of the data
	 * @throws Exception
	 */
	public void hasSiteChangedPressed_3(SiteChangeEvent sce) throws Exception;
}
