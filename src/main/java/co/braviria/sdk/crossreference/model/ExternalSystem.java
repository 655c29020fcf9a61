package co.braviria.sdk.crossreference.model;

/**
 * A system outside VMob that a consumer or merchant can be linked to, sent by its numeric code
 * (the codes are set up per app in the backend).
 */
public final class ExternalSystem {

    private final int mCode;

    public ExternalSystem(int code) {
        mCode = code;
    }

    public int getCode() {
        return mCode;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ExternalSystem && ((ExternalSystem) o).mCode == mCode;
    }

    @Override
    public int hashCode() {
        return mCode;
    }

    @Override
    public String toString() {
        return Integer.toString(mCode);
    }
}
