package au.com.syviria.responses;

import au.com.syviria.api.tsapi.responses.models.TraceInfo;

/** A started top-up transaction: its trace id and, when a CVV check is needed, the pay URL. */
public class CcBeginTransactionResponse extends ModelResponse<TraceInfo> {

    public TraceInfo traceInfo;

    @Override
    public TraceInfo getModel() {
        return traceInfo;
    }

    @Override
    public Class getModelClass() {
        return TraceInfo.class;
    }

    @Override
    public void setModel(TraceInfo model) {
        traceInfo = model;
    }
}
