package au.com.syviria.responses;

import au.com.syviria.api.tsapi.responses.models.Login;

/**
 * Login (and registration) response: the Login model from the body; its headers carry the access
 * token (X-AccessToken).
 */
public class LoginResponse2 extends ModelResponse<Login> {

    private Login login;

    @Override
    public Login getModel() {
        return login;
    }

    @Override
    public Class getModelClass() {
        return Login.class;
    }

    @Override
    public void setModel(Login model) {
        this.login = model;
    }
}
