/*
 * Models a station or point of interest: its identity, its coordinates stored as integer degrees
 * times one million, its favourite and distance state, and the lines serving it with their
 * departures. Several derived views are built from the lines. prepareLineStrings makes sorted line
 * labels, createLineNumbers joins them into one comma-separated text, and createLineTypes collects
 * type ids that getLineTypesAsIntegerArray parses and caches. setListOutput fills up to three
 * parallel departure rows, read through the getList getters and hasDepartures. compareTo puts
 * favourites first, then nearer stations, then orders by name; equals and hashCode use name and
 * stopID.
 */
package at.mobility.legacy.model.database;

import at.mobility.legacy.model.internal.Departure;
import at.mobility.legacy.model.internal.GeoPoint;
import at.mobility.legacy.model.internal.Line;

import java.io.Serializable;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Vector;

public class Station implements Serializable, Comparable<Station> {

    private static final long serialVersionUID = 1L;

    public static final String STATION_TYPE_POI = "poi";

    public static final String STATION_TYPE_STOP = "stop";

    public static final int NR_OF_DEPARTURES = 3;

    public String mType;

    private Integer id;

    /**
     * Stored as degrees times one million, so 48200000 means 48.2 degrees; null means unset, and
     * the getters report that as -1.
     */
    private Integer latitude;

    private Integer longitude;

    private String objectname;

    private String place;

    private String name;
    
    private Boolean isfavourite;
    
    /**
     * Null means unknown; getDistanceToStationAsString formats the value with a metre or kilometre
     * unit.
     */
    private Integer lastdistancetostation;
    
    private long stopID;
    
    public List<Line> lines = null;
    
    public Vector<String> directionStrings = null;
    
    public Vector<String> lineStrings = null;
    
    private String linenumbers;
    
    public Vector<Station> alternativeStationNames = null;
    
    public String mCoordString;
    
    /**
     * Computed variables from the lines of this station
     */
    public String mLinesAsString;
    /**
     * These four vectors are parallel, filled only by setListOutput: index i in each describes the
     * same departure row. All four are null when no row was produced.
     */
    private Vector<String> mListLineStrings;
    private Vector<String> mListDestString;
    private Vector<Integer> mListTypeString;
    private Vector<String> mListTimeString;
    
    private String linetypes;
    /**
     * Caches the parse of linetypes; setLineTypes resets it to null so the next read parses the
     * new text.
     */
    private int[] mLineTypesIntArray;
    
    private String mRequestID;
    private String mSessionID;
    private long mLastServerRequest;
        
    public boolean isFromAutoComplete = false;

    /**
     * Set by setListOutput to whether at least one row was stored in the list vectors.
     */
    private boolean mDepartures = false;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
    
    public String getObjectname() {
        return objectname;
    }
    
    public String getLine_numbers() {
        return linenumbers;
    }
    
    public void setLine_numbers(String line_numbers) {
        linenumbers = line_numbers;
        
    }
    
    public String getLineTypes() {
        return linetypes;
    }
    
    public void setLineTypes(String linetypes) {
        this.linetypes = linetypes;
        // Dropping the cache here keeps getLineTypesAsIntegerArray from returning types parsed
        // from the previous text.
        mLineTypesIntArray = null;
    }
    
    

    /**
     * Sets the objectname; coordinate-style names (WGS84) fall back to the station name.
     */
    public void setObjectname(String objectname) {
        // The fallback copies the current name, so setName must run first; if name is still null,
        // objectname becomes null and toString falls back to the name.
        if (objectname != null && objectname.contains("WGS84")) {
            this.objectname = name;
        } else {
            this.objectname = objectname;
        }
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public int getLatitude() {
        // A stored value of exactly -1 reads the same as unset, and hasCoordinates treats both as
        // missing.
        return latitude == null ? -1 : latitude;
    }

    public void setLatitude(int latitude) {
        this.latitude = latitude;
    }

    public int getLongitude() {
        return longitude == null ? -1 : longitude;
    }

    public void setLongitude(int longitude) {
        this.longitude = longitude;
    }

    public String getCoordString(){
        return mCoordString;
    }
    
    public void setCoordString(String coordString){
        mCoordString = coordString;
    }
    
    public boolean isFavourite() {
		return isfavourite == null ? false : isfavourite;
	}

	public void setFavourite(boolean isfavourite) {
		this.isfavourite = isfavourite;
	}

	public int getLastdistancetostation() {
		// An unset distance reads as Integer.MAX_VALUE here, although compareTo checks the raw
		// field for null instead.
		return lastdistancetostation == null ? Integer.MAX_VALUE : lastdistancetostation;
	}

	public void setLastdistancetostation(int lastdistancetostation) {
		this.lastdistancetostation = lastdistancetostation;
	}
	
	public List<Line> getLines() {
		return lines;
	}
	
	public void setLines(List<Line> lines) {
		this.lines = lines;
		// The cached label text is dropped, and createLineNumbers then rebuilds lineStrings and
		// linenumbers from the new lines; null lines give an empty number text.
		mLinesAsString = null;
		
		createLineNumbers();
	}

	@Override
	public String toString() {
		return getObjectname() != null ? getObjectname() : (""+getName());
	}
	
	public void setDirectionStrings(Vector<String> directionStrings){
		this.directionStrings = directionStrings;
	}
	
	public Vector<String> getLineStrings(){
		// The vector is rebuilt on every call, so anything stored through setLineStrings is
		// replaced here.
		prepareLineStrings();
		return lineStrings;
	}
	
	public long getStopID() {
		return stopID;
	}

	public void setStopID(long stopID) {
		this.stopID = stopID;
	}

	public void setLineStrings(Vector<String> strings){
		lineStrings = strings;
	}
	
	/**
	 * Returns null when the distance is unknown or MAX_VALUE. From 1000 upward it is shown as
	 * kilometres truncated to one decimal: 1234 becomes "1.234", cut after index 1+2 to "1.2 km",
	 * and 1999 gives "1.9 km" rather than rounding. Below 1000 the value is shown whole, so 850
	 * gives "850 m".
	 */
	public String getDistanceToStationAsString(){
		
		String result = null;
		
		if(lastdistancetostation != null && lastdistancetostation != Integer.MAX_VALUE){
			
			if(lastdistancetostation >= 1000){
				String tmp = String.valueOf(lastdistancetostation / 1000.0d);
				
				try{
					int index = tmp.indexOf(".");
					if(index > 0){
						// The cut happens only when more than one digit follows the dot; 1000
						// yields "1.0", which is already short enough.
						if((index + 2) < tmp.length()){
							tmp = tmp.substring(0, index+2);
						}
					}
				}catch(Exception e){
					e.printStackTrace();
					// This fallback uses integer division, so it would show whole kilometres.
					tmp = String.valueOf(lastdistancetostation / 1000);
				}
				
				result = tmp+" km";
			}else{
				result = lastdistancetostation+" m";
			}
		}
		
		return result;
	}
	
	/**
	 * Like getLongitude, this returns -1 when no coordinate is stored.
	 */
	public int getLongitude1E6() {
		return longitude == null ? -1 : longitude;
	}

	public int getLatitude1E6() {
		return latitude == null ? -1 : latitude;
	}

	public double getLongitudeGrad() {
		return getLongitude() / 1E6;
	}

	public double getLatitudeGrad() {
		return getLatitude() / 1E6;
	}
	
	// return lon in radian
	public double getLongitudeRadian() {
		// Degrees become radians by dividing by 180 and multiplying by pi; an unset coordinate
		// yields the radian value of -1e-6 degrees.
		return getLongitudeGrad() / 180 * Math.PI;
	}

	// return lat in radian
	public double getLatitudeRadian() {
		return getLatitudeGrad() / 180 * Math.PI;
	}
	
	public String createLineNumbers() {
		// Goes through getLineStrings, which rebuilds the sorted labels from lines before they are
		// joined.
		String line_numbers = createLineNumbers(getLineStrings());
		setLine_numbers(line_numbers);
		return line_numbers;
	}

	/**
	 * Keeps the first occurrence of each label in input order. A separator is appended after each
	 * kept label unless it is the last input entry. For ["1","2","1"] the builder holds "1, 2, "
	 * once the final duplicate is skipped, and the trailing separator is removed to give "1, 2".
	 * The argument must not be null.
	 */
	public String createLineNumbers(Vector<String> lineStrings) {
		StringBuilder sb = new StringBuilder();
		String lineFromCurrent;
		Vector<String> linesDone = new Vector<String>();
		for (int i = 0; i < lineStrings.size(); i++) {
			lineFromCurrent = lineStrings.get(i);
			boolean add = true;

			for (int j = 0; j < linesDone.size(); j++) {
				if (linesDone.get(j).equals(lineFromCurrent)) {
					add = false;
					break;
				}
			}
			if (add) {
				linesDone.add(lineFromCurrent);
				sb.append(lineFromCurrent);
				if (i < lineStrings.size() - 1) {
					sb.append(", ");
				}
			}
		}

		int i = sb.lastIndexOf(", ");

		// strip a trailing separator left when the last entries were duplicates
		if (i != -1) {
			// Only a separator sitting at the very end is removed; separators between labels stay.
			if (sb.length() - 2 == i) {
				sb.delete(i, i + 2);
			}
		}

		return sb.toString();
	}
	
	public GeoPoint getGeoPoint() {
		// The point receives the raw integer values, which are -1 when a coordinate is unset.
		return new GeoPoint(getLatitude(), getLongitude());
	}
	
    /**
     * A favourite sorts before a non-favourite whatever the distances are: a favourite at 500
     * comes before a non-favourite at 100. Otherwise a known distance sorts before an unknown one,
     * and the smaller distance sorts first. Equal or both-unknown distances fall through to name
     * order, which needs a non-null name on this station.
     */
    @Override
    public int compareTo(Station station) {
        
        int result;
        if(isfavourite != null && isfavourite){
    		if(station.isfavourite == null || !station.isfavourite){
    			// this item is fav but the other is not
    			result = -1;
    			return result;
    		}
    	}else{
    		if(station.isfavourite != null && station.isfavourite){
    			if(isfavourite == null || !isfavourite ){
    				// this item is not fav but the other is
    				result = 1;
        			return result;
    			}
    		}
    	}
        
        if(lastdistancetostation != null && (station.lastdistancetostation == null || lastdistancetostation < station.lastdistancetostation)){
            result = -1;
    	}else if(station.lastdistancetostation != null && (lastdistancetostation == null || station.lastdistancetostation < lastdistancetostation)){
    		result = 1;
    	}else{
    		// Reached when both distances are null or equal, and also when both stations are
    		// favourites or both are not.
    		result = name.compareTo(station.name);
    	}
        
        
        
        return result;
    }

    public boolean hasCoordinates() {
        return getLatitude() != -1 && getLongitude() != -1;
    }

    /**
     * getAlternativeStations creates the vector lazily, so this never sees null; with no
     * alternatives the result is an empty array.
     */
    public String[] getAlternativeStationsAsName() {
        String[] alternativeStations = new String[getAlternativeStations()
        	       .size()];
        
        for (int i = 0; i < alternativeStations.length; i++) {
            String alternativeStationName = getAlternativeStations().get(i).getName();
            alternativeStations[i] = alternativeStationName;
        }
        return alternativeStations;
    }
          
    public void addAlternativeStation(Station station){
        
        if(alternativeStationNames==null){
            alternativeStationNames = new Vector<Station>();
        }
        
        alternativeStationNames.add(station);
        
    }
    
    /**
     * At least one alternative must have been added, because lastElement throws
     * NoSuchElementException on the empty vector created here.
     */
    public Station getLastAlternativeStation(){
        
        if(alternativeStationNames==null){
            alternativeStationNames = new Vector<Station>();
        }
        
        return alternativeStationNames.lastElement();
        
    }
    
    public Vector<Station> getAlternativeStations(){
        
        if(alternativeStationNames==null){
            alternativeStationNames = new Vector<Station>();
        }
        
        return alternativeStationNames;
    }
    
    public void clearAlternativeStations(){
        
        alternativeStationNames = new Vector<Station>();
        
    }
    
    public void setAlternativeStations(Vector<Station> alternativeStations){
        
        // Null is accepted; the getters replace it with a new empty vector on their next call.
        alternativeStationNames = alternativeStations;
        
    }
    
    public void setType(String theType) {
        mType = theType;
    }

    public String getType() {
        return mType;
    }
    
    /** 
     * Returns the last added line or null if the lines Vector is null or 0. 
     */
    public Line getLastAddedLine(){
        
        // A list that is null or empty gives null rather than an exception.
        if(lines == null || lines.size() == 0){
            return null;
        }
    
        return lines.get(lines.size()-1);
        
    }
    
    /** 
     * Returns the line with the given number and direction. 
     */
    public Line getLineByID(String lineNr, String direction){
    	
    	Line result = null;
    	
        // Requires lines to be non-null. The line number must match exactly, but the direction is
        // compared ignoring case, and the first match wins.
        for(int i=0; i<lines.size(); i++) {
            if( lines.get(i).getLine().equals(lineNr) && lines.get(i).getDirectionshort().equalsIgnoreCase(direction) ){
            	result = lines.get(i);
            	break;
            }
            
        }
        
        return result;
    }
    
    /** 
     * Fills the lineStrings vector without consecutive doubled entries and sorts it. 
     */
    public void prepareLineStrings(){
        
        // Only consecutive repeats are dropped: ["5","5","3","5"] becomes ["5","3","5"], which
        // sorts to ["3","5","5"]. The full removal of duplicates happens later in
        // createLineNumbers.
        if(lines != null && lines.size() > 0){
            
            if(lineStrings==null){
                lineStrings = new Vector<String>();
            }else{
                lineStrings.clear();
            }
            
            String old = "";
            String current;
            for(int i=0; i<lines.size(); i++) {
                
                current = lines.get(i).getLineNrAsString();
                if(!current.equals( old )){
                    old = current;
                    lineStrings.add(current);
                }
                
            }
        }else{
            lineStrings = new Vector<String>();
        }
        
        // Numeric labels sort first in ascending numeric order, and non-numeric labels follow in
        // string order. For example ["U1","13A","2","10"] becomes ["2","10","13A","U1"]. A label
        // that parses to -1 is treated as non-numeric, because -1 is the marker for a failed
        // parse.
        Collections.sort(lineStrings, new Comparator<String>() {

            @Override
            public int compare(String object1, String object2) {
                int i = -1;

                try {
                    i = Integer.parseInt(object1);
                } catch (Exception e) {
                    i = -1;
                }

                int j = -1;

                try {
                    j = Integer.parseInt(object2);
                } catch (Exception e) {
                    j = -1;
                }

                if (i == j && j == -1) {
                    return object1.compareTo(object2);
                }

                if (i == -1) {
                    return 1;
                } else if (j == -1) {
                    return -1;
                }

                if (i < j) {
                    return -1;
                } else if (i > j) {
                    return 1;
                } else {
                    return 0;
                }
            }
        });
        
    }
    
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Uses the same two fields as equals, which keeps equal stations in the same hash bucket.
        result = prime * result + ((name == null) ? 0 : name.hashCode());
        result = prime * result + (int) (stopID ^ (stopID >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        Station other = (Station) obj;
        if (name == null) {
            if (other.name != null)
                return false;
        } else if (!name.equals(other.name))
            return false;
        if (stopID != other.stopID)
            return false;
        return true;
    }
    
    /**
     * Looser than equals: a match on any one of stopID, id or name is enough. Two stations both
     * holding the default stopID of 0 therefore match.
     */
    public boolean equalsStation(Station station){
        
        boolean result = false;
        
        if(this == station){
            result = true;
        }else if(station == null){
            result = false; 
        }else{
            if(station.stopID == stopID){
                result = true;
            }else if(station.id != null && id != null && station.id.equals(id)){
                result = true;
            }else if(station.name != null && name != null && station.name.equals(name)){
                result = true;
            }
        }
        return result;
        
    }
    
    /**
     * Lines are visited in the order left after Line.sortLines, and lines rejected by the filter
     * are skipped; a null filter keeps every line. From each line the first departure with
     * non-negative minutes left becomes one row. Rows stop after three, and a line without such a
     * departure uses none of that allowance.
     */
    public void setListOutput(LineFilter filter){
        
        List<Line> lines = getLines();
        
        Line.sortLines( lines );
        
        int maxLines = 3;
        
        if(lines != null && lines.size() > 0){
            
            maxLines = Math.min( lines.size(), maxLines );
            
            Vector<String> aLineStrings = new Vector<String>();
            Vector<Integer> aTypes = new Vector<Integer>();
            Vector<String> aDestString = new Vector<String>();
            Vector<String> aTimeString = new Vector<String>();
            
            Line line;
            Departure dep;
            int diff;
                        
            for(int i=0; i<lines.size() && maxLines > 0; i++){
                
                line = lines.get(i);
                
                if(filter == null || !filter.isLineFiltered( line )){
                    
                    if(line != null && line.departures != null && line.departures.size() > 0){
                        
                        for(int j=0; j<line.departures.size(); j++){
                            
                            dep = line.departures.get(j);
                            if(dep != null){
                                                                
                                diff = dep.getMinutesLeft();
                                if(diff >= 0){
                                    
                                    // Waits up to 99 minutes are shown as, for example, "5 min";
                                    // longer waits such as 120 use the departure's hour text
                                    // instead.
                                    if(diff <= 99){
                                        aTimeString.add(String.valueOf(diff)+" min");
                                    }else{
                                        aTimeString.add(dep.getHourString());
                                    }
                                    
                                    aDestString.add(line.getDirection());
                                    aLineStrings.add(line.getLine());
                                    aTypes.add(line.getTypeid());
                                    maxLines--;
                                    
                                    break;
                                }
                            }
                            
                        }
                        
                    }
                    
                }
                
            }
            
            // If no line produced a row, all lists become null and hasDepartures returns false.
            if(aLineStrings.size() > 0){
                mListLineStrings = aLineStrings;
                mListTypeString = aTypes;
                mListDestString = aDestString;
                mListTimeString = aTimeString;
                
                mDepartures = true;
                return;
            }
            
        }
        
        mListLineStrings = null;
        mListTypeString = null;
        mListDestString = null;
        mListTimeString = null;
        
        mDepartures = false;
        
    }
    
    public Vector<String> getListLineStrings(){
        return mListLineStrings;
    }
    
    public Vector<String> getListDestString(){
        return mListDestString;
    }
    
    public Vector<String> getListTimeString(){
        return mListTimeString;
    }
    
    public Vector<Integer> getListTypes(){
        return mListTypeString;
    }
    
	public boolean hasDepartures() {
		return mDepartures;
	}

    /**
     * The parsed array is kept and returned on later calls until setLineTypes stores new types.
     */
    public int[] getLineTypesAsIntegerArray(){
        // After a successful parse the same array instance is returned until setLineTypes replaces
        // the text. Null linetypes give null, and nothing is cached in that case.
        if(mLineTypesIntArray != null){
            return mLineTypesIntArray;
        }
        
        if(linetypes != null){
            String[] split = linetypes.split(",");
            
            if(split != null){
                
                int[] digits = new int[split.length];
                
                for(int i=0; i<digits.length; i++){
                    try {
                        // A part that fails to parse keeps the array default of 0, so "1,x,4"
                        // becomes [1, 0, 4].
                        digits[i] =  Integer.parseInt(split[i]);
                    } catch (Exception e) {
                        // Ignore this value
                    }
                }
                
                mLineTypesIntArray = digits;
                return mLineTypesIntArray;
                
            }
        }

        return null;
    }
        
    
    public void setSessionID(String sessionID){
        mSessionID = sessionID;
    }
    
    public String getSessionID(){
        return mSessionID;
    }

    public void setRequestID(String requestID){
        mRequestID = requestID;
    }
    
    public String getRequestID(){
        return mRequestID;
    }
    
    public void setLastServerRequest(long last){
        mLastServerRequest = last;
    }
    
    public long getLastServerRequest(){
        return mLastServerRequest;
    }
    
    public String getNavigationString() {
        
        StringBuilder result = new StringBuilder();
        
        if(getLatitude() != -1){
            // Gives "lat,lon" in degrees, for example 48200000 and 16370000 give "48.2,16.37";
            // only the latitude is checked for the unset marker.
            result.append(getLatitude()/1E6+","+getLongitude()/1E6);
        }
        
        return result.toString();
        
    }
    
    /**
     * Collects each distinct type id in first-seen order as comma-separated text, so types 3, 1,
     * 3, 4 give "3,1,4". The comma check on i>0 works because the first line's type is always new,
     * so every later addition already follows an entry. With null lines, an existing type text is
     * kept and only a missing one is set.
     */
    public static void createLineTypes(Station station) {

        StringBuffer sb = new StringBuffer();
        Vector<Integer> lineTypesVector = new Vector<Integer>();

        if (station.lines == null) {
            
            if (station.getLineTypes() == null) {
                station.setLineTypes("");
            }

        } else {

            int typeAsDigit;
            Line currentLine;
            for (int i = 0; i < station.lines.size(); i++) {
                
                currentLine = station.lines.get(i);

                typeAsDigit = currentLine.getTypeid();

                if (addTypeIfNotAvailable(lineTypesVector, typeAsDigit)) {
                    if (i > 0) {
                        sb.append(",");
                    }

                    sb.append("" + typeAsDigit);
                }
            }

            // Storing through setLineTypes also resets the cached integer array.
            station.setLineTypes(sb.toString());

        }
    }
    
    /**
     * @return true if this type was added
     */
    public static boolean addTypeIfNotAvailable(Vector<Integer> lineTypesVector, int typeAsDigit) {
        
        Integer current;
        for(int j=0; j<lineTypesVector.size(); j++){
            
            current = lineTypesVector.get(j);
            if(current != null && current.intValue() == typeAsDigit){
                return false;
            }
        }
        
        lineTypesVector.add(typeAsDigit);
        
        return true;
    }
    
    public void sortLines(){
        
        List<Line> lines = getLines();
        Line.sortLines( lines );
        
    }
    
    /**
     * Writes one line of text per line, showing its first departure with strictly positive minutes
     * left, so a departure leaving now is skipped. Each line reads "number | direction | hour".
     * There is no limit on rows, unlike setListOutput.
     */
    public String getDeparturesAsShareString() {
        
        StringBuffer result = new StringBuffer();
        
        Line currentLine;
        Departure currentDeparture;
        List<Line> lines = getLines();
        
        if (lines != null) {
            for (int i = 0; i < lines.size(); i++) {
                currentLine = lines.get(i);
                
                if (currentLine != null && currentLine.departures != null) {
                    for (int j = 0; j < currentLine.departures.size(); j++) {
                        currentDeparture = currentLine.departures.get(j);
                        
                        if (currentDeparture != null && currentDeparture.getMinutesLeft() > 0) {
                            result.append(currentLine.getLineNrAsString() + " | " + currentDeparture.DIRECTION + " | "
                                    + currentDeparture.getHourString() + "\n");
                            
                            break;
                        }
                    }
                }
            }
        }
        
        return result.toString();
    }
    
    public String getHistoryName(){
       
        String result = null;
        
        // An empty or missing objectname falls back to name, and the result is null if name is
        // also empty. Otherwise the place is appended when present, so "Station A" with place
        // "Town B" gives "Station A, Town B".
        if(this.objectname == null || this.objectname.length() <= 0 || this.objectname.equalsIgnoreCase( "" ) ){
            
            if(this.name != null && this.name.length() > 0 && !this.name.equalsIgnoreCase( "" ) ){
                result = name;
               
            }
            
        }else{
            
            if(this.place != null && this.place.length() > 0){
                result = this.objectname+", "+this.place;
            }else{
                result = this.objectname;
            }
            
        }
        
        return result;
        
    }
    
    public void clearDepartures(){
        
    	if(lines != null){
    		for(int i=0; i<lines.size(); i++){
    			if(lines.get(i) != null){
    				// A new empty vector is assigned rather than clearing the old one, so a
    				// reference to the previous departures keeps its entries.
    				lines.get(i).departures = new Vector<Departure>();
    			}
    		}
    	}
    	
    }
}
