package com.linecorp.linesdk.auth;

/** Stand-in for the LINE SDK (not served): the OpenID token of a sign-in. */
public class LineIdToken implements java.io.Serializable {
    private final String email;

    public LineIdToken(String email) {
        this.email = email;
    }

    public String getEmail() { return email; }
}
