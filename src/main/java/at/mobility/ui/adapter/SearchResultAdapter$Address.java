package at.mobility.ui.adapter;

/**
 * Plain data for one result; title and subtitle fill the row.
 */
public class SearchResultAdapter$Address {
	public String title;
	public String subtitle;
	public String key;
}
