/*
 * Holds only scopes, while the LINE SDK's params also hold a nonce and a bot prompt.
 */
package com.linecorp.linesdk.auth;

import com.linecorp.linesdk.Scope;
import java.util.List;

/** Stand-in for the LINE SDK (not served): what a sign-in asks for. */
public class LineAuthenticationParams {
    private final List<Scope> scopes;

    LineAuthenticationParams(Builder builder) {
        this.scopes = builder.scopes;
    }

    public List<Scope> getScopes() { return scopes; }

    public static final class Builder {
        List<Scope> scopes;

        public Builder scopes(List<Scope> scopes) {
            this.scopes = scopes;
            return this;
        }

        public LineAuthenticationParams build() {
            return new LineAuthenticationParams(this);
        }
    }
}
