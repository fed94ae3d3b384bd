/*
 * Holds the settings of one data provider as a serializable bean with plain getters and setters.
 * The serverurl field may carry a primary and a backup address separated by a semicolon, and
 * getServerurl and getServerBackupUrl take it apart on each call. Identity rests only on id and
 * name, which equals and hashCode both use. distanceToProvider is set from outside and drives
 * compareTo, so a list of providers can be ordered by distance.
 */
package at.mobility.legacy.model.database;

import at.mobility.legacy.model.internal.GeoPoint;

import java.io.Serializable;

public class Provider implements Serializable{

	private static final long serialVersionUID = 1L;

	public static final int TYPE_EFA = 1;
	public static final int TYPE_VDV453 = 2;
	public static final int TYPE_HAFAS = 3;
	public static final int TYPE_WIENER_LINIEN = 4;
	
    private Integer id;
    private String name;
    private String shortname;
    private String serverurl;
    private Integer latitude;
	private Integer longitude;
	private Integer type;
    private String company;
    private String plan;
    private String database;
    private String taxinumber;
    private String smsticketnumber;
    private Boolean realtime;
    private String realtimeapi;
    private Boolean notification;
    private Boolean visible;
    private String key;
    private String encoding;

	private String query;
	/**
	 * Starts at Double.MAX_VALUE so that a provider whose distance was never set sorts after any
	 * provider whose distance was set.
	 */
	private double distanceToProvider = Double.MAX_VALUE;
	    
    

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
      
    public String getShortname() {
        return shortname;
    }
      
    public void setShortname(String shortname) {
        this.shortname = shortname;
    }
      
    public String getServerurl() {
    	// Returns the text before the first semicolon, or the whole field when it has none; a null
    	// field throws inside the try, the error is printed, and null is returned.
    	try {
    		if(serverurl.contains(";"))
    			return serverurl.split(";")[0];
		} catch (Exception e) {
			e.printStackTrace();
		}
    	
        return serverurl;
    }
    
     public String getServerBackupUrl() {
    	// Returns the text between the first and second semicolon. When that part is missing, as
    	// in "a;" where split drops the trailing empty piece, the index error is caught and the
    	// whole field is returned. Without a semicolon, the primary address is returned as the
    	// backup.
    	try {
    		if(serverurl.contains(";"))
    			return serverurl.split(";")[1];
		} catch (Exception e) {
			e.printStackTrace();
		}
    	
        return serverurl;
    }
    
    public GeoPoint getLocation() {
    	// Builds a new GeoPoint from the stored coordinates on each call.
    	return new GeoPoint(latitude,longitude);
    }
      
    public void setServerurl(String serverurl) {
        this.serverurl = serverurl;
    }
      
    public String getCompany() {
        return company;
    }
      
    public void setCompany(String company) {
        this.company = company;
    }
      
    public String getPlan() {
        return plan;
    }
      
    public void setPlan(String plan) {
        this.plan = plan;
    }
      
    public String getDatabase() {
        return database;
    }
      
    public void setDatabase(String database) {
        this.database = database;
    }
      

    public String getTaxinumber() {
        return taxinumber;
    }
      
    public void setTaxinumber(String taxinumber) {
        this.taxinumber = taxinumber;
    }
      
    public String getSmsticketnumber() {
        return smsticketnumber;
    }
      
    public void setSmsticketnumber(String smsticketnumber) {
        this.smsticketnumber = smsticketnumber;
    }

	public Boolean getRealtime() {
		return realtime;
	}

	public void setRealtime(Boolean realtime) {
		this.realtime = realtime;
	}

	public Boolean getNotification() {
		return notification;
	}

	public String getRealtimeapi() {
		return realtimeapi;
	}

	public void setRealtimeapi(String realtimeapi) {
		this.realtimeapi = realtimeapi;
	}

	public void setNotification(Boolean notification) {
		this.notification = notification;
	}

	public Integer getLatitude() {
		return latitude;
	}

	public void setLatitude(Integer latitude) {
		this.latitude = latitude;
	}

	public Integer getLongitude() {
		return longitude;
	}

	public void setLongitude(Integer longitude) {
		this.longitude = longitude;
	}
	
	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}
	
	public double getDistanceToProvider() {
		return distanceToProvider;
	}
	
	public void setDistanceToProvider(double aDistance) {
		this.distanceToProvider = aDistance;
	}
	
	public int compareTo(Provider p) {
		// Orders providers by ascending distance using the sign of the difference: 2.5 against 4.0
		// gives d = -1.5, hence -1.
		double d = distanceToProvider - p.distanceToProvider;
		return d < 0 ? -1 : d > 0 ? 1 : 0;
	}


	@Override
	public int hashCode() {
		// Uses only id and name, the same fields that equals compares, so equal providers share a
		// hash code.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		result = prime * result + ((name == null) ? 0 : name.hashCode());
 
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
		Provider other = (Provider) obj;
		// Two null ids count as equal, and the same holds for names.
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		if (name == null) {
			if (other.name != null)
				return false;
		} else if (!name.equals(other.name))
			return false;
		return true;
	}

	public boolean isSMSTicketAvailable() {
		// The value "-1" in any letter case, or a null number, marks the ticket service as
		// unavailable.
		if(smsticketnumber != null && !smsticketnumber.equalsIgnoreCase("-1"))
			return true;
		else 
			return false;
	}


	public Boolean getVisible() {
		return visible;
	}


	public void setVisible(Boolean visible) {
		this.visible = visible;
	}


	public String getKey() {
		return key;
	}


	public void setKey(String key) {
		this.key = key;
	}


	public String getEncoding() {
		return encoding;
	}


	public void setEncoding(String encoding) {
		this.encoding = encoding;
	}


	public String getQuery() {
		return query;
	}


	public void setQuery(String query) {
		this.query = query;
	}

}
