package au.com.syviria.services;

import au.com.syviria.core.ResultWrapper;
import au.com.syviria.responses.CcValidateResponse;

/**
 * SMS verification of the TS API before a top-up: send a code to a mobile number, then check the
 * code the user typed.
 */
public interface SmsService {

    void sendCode(String mobile, ResultWrapper<CcValidateResponse> result);

    void verifyCode(String code, ResultWrapper<CcValidateResponse> result);
}
