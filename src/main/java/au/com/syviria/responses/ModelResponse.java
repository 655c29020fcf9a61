package au.com.syviria.responses;

import au.com.syviria.model.ApiResponse;

/**
 * A TS API response (with its headers) that carries one model object: subclasses say which class the model has, so
 * the parsed model can be handed to setModel and read back with getModel.
 */
public abstract class ModelResponse<T> extends ApiResponse {

    public abstract T getModel();

    public abstract Class getModelClass();

    public abstract void setModel(T model);
}
