package co.braviria.sdk.consumer.model;

import co.braviria.sdk.network.model.AccessToken;

/**
 * Contains the response from a successful sign-up: the access token of the new consumer.
 */
public class SignUpResponse extends AccessToken {
}
