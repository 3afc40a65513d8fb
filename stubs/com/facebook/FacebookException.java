// Stand-in for the Facebook SDK's FacebookException (no registry in the pom serves the Facebook SDK).
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
