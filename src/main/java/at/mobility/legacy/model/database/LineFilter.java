/*
 * Keeps, for one stop, the line-and-direction filters a user has chosen, in two forms: a delimited
 * string in lineName for storage and a list in mLineNameList for work. After loading, prepare
 * fills the list from the string. addFilter, removeFilter and isLineFiltered, and their Line-based
 * wrappers, all build entries through morphName so that entries match exactly. prepareForDB writes
 * the list back into the string before saving, and formatLineNumbers uses the list to underline
 * filtered line numbers in display text.
 */
package at.mobility.legacy.model.database;

import at.mobility.legacy.model.internal.Line;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Vector;

/**
 * Stop-specific line filter. lineName is the stored form, and mLineNameList is the working list.
 * prepare and prepareForDB convert between the two.
 */
public class LineFilter implements Serializable{

	private static final long serialVersionUID = 1L;

	private static final String SPLIT = ",,";
	private static final String MORPH = "##";
	
	private Integer id;
	/** StopID at which to filter Lines */
	private long stopID;
	
	/** 
	 * Filters joined by SPLIT, each as <Linenumber>MORPH<Direction><br>
	 * Example: 13A##Direction,,467##Direction,,
	 */
    private String lineName = "";
    /**
     * Not transient, so it is serialized along with lineName; it stays empty until prepare or
     * addFilter fills it.
     */
    private Vector<String> mLineNameList = new Vector<String>();

    public static LineFilter createFromStation(Station station) {
    	LineFilter lineFilter = new LineFilter();
		lineFilter.setStopID(station.getStopID());
		return lineFilter;
	}
	
	
    public void prepare() {
    	// Appends each non-empty piece of lineName, split on SPLIT, to the current list without
    	// clearing it first. Example: "13A##West,,467##East,," yields "13A##West" and "467##East",
    	// and an empty lineName yields no entries.
    	String[] separateFilters = lineName.split(SPLIT);
    	
    	if(separateFilters != null) {
    		for (int i = 0; i < separateFilters.length; i++) {
        		if(separateFilters[i] != null && separateFilters[i].length() > 0)
    				mLineNameList.add(separateFilters[i]);
    		}
    	}
    }
	
    public void prepareForDB() {
    	StringBuilder sb = new StringBuilder();
    	for (int i = 0; i < mLineNameList.size(); i++) {
    		// Every entry, the last one included, is followed by SPLIT, which matches the stored
    		// format; an empty list stores an empty string.
    		sb.append(mLineNameList.get(i) +SPLIT);
		}
		
    	this.lineName = sb.toString();
	}
    
    /**
     * Wraps each filtered line number in <u> tags, taking the line number as the part of each
     * entry before MORPH.
     */
    public String formatLineNumbers(String text) {
    	
    	HashMap<String, Boolean> lineNrList = new HashMap<String, Boolean>();
    	
    	if(mLineNameList != null) {
    		for (int i = 0; i < mLineNameList.size(); i++) {
    			String theFilter = mLineNameList.get(i);
    			if(theFilter != null) {
    				String[] lineNrSplitted = theFilter.split(MORPH);
    				
    				if(lineNrSplitted != null) {
    					if(lineNrSplitted.length > 0) {
    						String lineNr = lineNrSplitted[0];
    						
    						if(lineNr != null && lineNr.length() > 0) {
    							// The map makes each line number be replaced only once, even when
    							// it is filtered in several directions; a second replacement would
    							// wrap it in another pair of tags.
    							if(lineNrList.get(lineNr) == null || lineNrList.get(lineNr) != true) {
    								lineNrList.put(lineNr, true);
    								text = text.replace(lineNr, "<u>" + lineNr + "</u>");
    							}
    						}
    					}
    				}
    			}
    		}
    	}
    	
    	return text;
    }
    
    
    public boolean addFilter(String aLineNr, String aDirection) {
    	boolean bWasAddedNow = false;
    	String theFilter = morphName(aLineNr, aDirection);
    	// Duplicates are refused, so the method returns false for an entry that is already
    	// present.
    	if(!isLineFiltered(theFilter))
    		bWasAddedNow = mLineNameList.add(theFilter);
    	
    	return bWasAddedNow;
    }
    
    public boolean removeFilter(String aLineNr, String aDirection) {
    	boolean bWasRemovedNow = false;
    	String theFilter = morphName(aLineNr, aDirection);
    		// Removes only the first equal entry and returns false if no entry matched.
    		bWasRemovedNow = mLineNameList.remove(theFilter);
    		
    	return bWasRemovedNow;
    }
    
    public boolean isLineFiltered(String aFilter) {
    	return mLineNameList.contains(aFilter);
    }
    
    /***
     * 
     * @param aLineNr if null will return aDirection
     * @param aDirection
     * 
     * @return filter-string
     */
    public String morphName(String aLineNr, String aDirection) {
    	// Example: ("13A", "West") gives "13A##West"; a null direction returns aLineNr as it is,
    	// even when that is null.
    	String r = aLineNr;
    	if(aDirection != null) {
    		if(r == null) {
    			r = aDirection;
    		} else {
    			r += MORPH + aDirection;
    		}
    	}
    		
    	return r;
    }
    
	public boolean isFilterFromStation(Station station) {
		return (station != null)&&(station.getStopID() == stopID);
	}
	
	//
	// Getters and Setters
	//
   
	public Integer getId() {
        return id;
    }
   
    public void setId(Integer id) {
        this.id = id;
    }
      
    public long getStopID() {
        return stopID;
    }
      
    public void setStopID(long stopID) {
        this.stopID = stopID;
    }
      
    public String getLineName() {
        return lineName;
    }
      
    public void setLineName(String lineName) {
        this.lineName = lineName;
    }


	public int getNumberOfFilteredLines() {
		return mLineNameList.size();
	}


	public boolean addLine(Line line) {
		return addFilter(line.getLineNrAsString(), line.getDirection());
	}


	public boolean removeLine(Line line) {
		return removeFilter(line.getLineNrAsString(), line.getDirection());
	}
	
	public boolean isLineFiltered(Line line) {
		return isLineFiltered(morphName(line.getLineNrAsString(), line.getDirection()));
	}
	
}
