package au.com.syviria.services;

import au.com.syviria.api.tsapi.payloads.CcBeginTransactionPayload;
import au.com.syviria.api.tsapi.payloads.CcValidateTransactionPayload;
import au.com.syviria.api.tsapi.payloads.TraceIdPayload;
import au.com.syviria.core.ResultWrapper;
import au.com.syviria.responses.CcBalanceResponse;
import au.com.syviria.responses.CcBeginTransactionResponse;
import au.com.syviria.responses.CcValidateResponse;

/**
 * Credit-card top-up calls of the TS API: start a transaction (trace id, optional pay URL),
 * validate it with the CVV at the pay URL, then fetch the new digital card balance.
 */
public interface CardService {

    void beginTransaction(CcBeginTransactionPayload payload, ResultWrapper<CcBeginTransactionResponse> result);

    void validateTransaction(CcValidateTransactionPayload payload, String payUrl, ResultWrapper<CcValidateResponse> result);

    void getBalance(TraceIdPayload payload, ResultWrapper<CcBalanceResponse> result);
}
