package co.braviria.sdk.location;

import co.braviria.sdk.VMob;
import co.braviria.sdk.location.model.City;
import co.braviria.sdk.location.model.State;

import java.util.List;

/**
 * Cities and states known to the backend.
 */
public interface ILocationManager {
    void getCities(VMob.ResultCallback<List<City>> callback);

    void getCitiesForState(int stateId, VMob.ResultCallback<List<City>> callback);

    void getCity(int cityId, VMob.ResultCallback<City> callback);

    void getState(int stateId, VMob.ResultCallback<State> callback);

    void getStates(VMob.ResultCallback<List<State>> callback);
}
