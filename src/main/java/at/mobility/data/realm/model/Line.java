/*
 * Realm record of a transit line. It holds an internal UUID id, an external id, a name, a favorite
 * flag, one transportation type, a list of types and a list of LineRoute entries. LineDao creates
 * rows and collects favorite external ids.
 */
package at.mobility.data.realm.model;

import io.realm.RealmList;
import io.realm.RealmObject;

public class Line extends RealmObject {

    private String id;
    private String externalId;
    /**
     * LineDao.setFavoriteByName matches lines on this value with equals.
     */
    private String name;
    /**
     * Queried by the field name isFavorite in LineDao.getFavoriteExternalIds.
     */
    private boolean isFavorite;
    private TransportationType transportationType;
    /**
     * No setter: callers add to the managed list returned by getTransportationTypes; routes works
     * the same way.
     */
    private RealmList<TransportationType> transportationTypes;
    private RealmList<LineRoute> routes;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean favorite) {
        this.isFavorite = favorite;
    }

    public String getExternalId() {
        return externalId;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

	public TransportationType getTransportationType() {
		return transportationType;
	}

	public void setTransportationType(TransportationType transportationType) {
		this.transportationType = transportationType;
	}

	public RealmList<LineRoute> getRoutes() {
        return routes;
    }

	public RealmList<TransportationType> getTransportationTypes() {
		return transportationTypes;
	}
}
