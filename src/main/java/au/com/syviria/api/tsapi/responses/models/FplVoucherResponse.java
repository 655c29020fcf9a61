/*
 * Adapts ModelResponse to carry a single FuelPriceLock, which setModel stores and getModel
 * returns. getModelClass reports FuelPriceLock as the model type.
 */
package au.com.syviria.api.tsapi.responses.models;

import au.com.syviria.responses.ModelResponse;

/**
 * Response for FPL Voucher
 */
public class FplVoucherResponse extends ModelResponse<FuelPriceLock> {
    private FuelPriceLock fplVoucher;

    @Override
    public FuelPriceLock getModel() {
        return this.fplVoucher;
    }

    @Override
    public Class getModelClass() {
        return FuelPriceLock.class;
    }

    @Override
    public void setModel(FuelPriceLock model) {
        this.fplVoucher = model;
    }
}
