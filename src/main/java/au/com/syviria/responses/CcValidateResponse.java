package au.com.syviria.responses;

import au.com.syviria.model.ApiResponse;

/** Answer to a CVV validation or SMS code call: success is the answer itself, no body is read. */
public class CcValidateResponse extends ApiResponse {
}
