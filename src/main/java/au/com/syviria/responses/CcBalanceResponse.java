package au.com.syviria.responses;

import au.com.syviria.api.tsapi.responses.models.DigitalCardBalance;

/** Balance of the digital card after a top-up. */
public class CcBalanceResponse extends ModelResponse<DigitalCardBalance> {

    public DigitalCardBalance data;

    @Override
    public DigitalCardBalance getModel() {
        return data;
    }

    @Override
    public Class getModelClass() {
        return DigitalCardBalance.class;
    }

    @Override
    public void setModel(DigitalCardBalance model) {
        data = model;
    }
}
