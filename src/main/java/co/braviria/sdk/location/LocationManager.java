/*
 * Implements the location lookup interface by wrapping each query in its own request object and
 * handing it, with the caller's callback, to Network.sendRequest. Results and errors reach the
 * caller only through that callback. The class keeps no state, so its methods can be called in any
 * order.
 */
package co.braviria.sdk.location;

import co.braviria.sdk.VMob;
import co.braviria.sdk.location.model.City;
import co.braviria.sdk.location.model.State;
import co.braviria.sdk.location.network.CitiesGetRequest;
import co.braviria.sdk.location.network.CityGetRequest;
import co.braviria.sdk.location.network.StateCitiesGetRequest;
import co.braviria.sdk.location.network.StateGetRequest;
import co.braviria.sdk.location.network.StatesGetRequest;
import co.braviria.sdk.network.Network;

import java.util.List;

public class LocationManager implements ILocationManager {

    @Override
    public void getCities(VMob.ResultCallback<List<City>> callback) {
        Network.sendRequest(new CitiesGetRequest(), callback);
    }

    @Override
    public void getCitiesForState(int stateId, VMob.ResultCallback<List<City>> callback) {
        // The state id only selects which state's cities are requested; no filtering happens
        // locally.
        Network.sendRequest(new StateCitiesGetRequest(stateId), callback);
    }

    @Override
    public void getCity(int cityId, VMob.ResultCallback<City> callback) {
        Network.sendRequest(new CityGetRequest(cityId), callback);
    }

    @Override
    public void getState(int stateId, VMob.ResultCallback<State> callback) {
        Network.sendRequest(new StateGetRequest(stateId), callback);
    }

    @Override
    public void getStates(VMob.ResultCallback<List<State>> callback) {
        Network.sendRequest(new StatesGetRequest(), callback);
    }
}
