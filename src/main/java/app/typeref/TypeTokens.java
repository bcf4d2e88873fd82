/*
 * Holds one shared anonymous TokenType.Token subclass instance, typed to Object.
 */
package app.typeref;

import token.TokenType;

public final class TypeTokens {
    public static final TokenType.Token<Object> typeToken = new TokenType.Token<Object>() {
    };
}
