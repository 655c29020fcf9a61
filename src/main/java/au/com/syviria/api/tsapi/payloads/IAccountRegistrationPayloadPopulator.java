/*
 * Lets a component fill its part of an AccountRegistrationPayload through that class's setters.
 */
package au.com.syviria.api.tsapi.payloads;

public interface IAccountRegistrationPayloadPopulator {

    void populate(AccountRegistrationPayload payload);
}
