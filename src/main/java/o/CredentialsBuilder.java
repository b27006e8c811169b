package o;

import java.nio.ByteBuffer;
import java.util.function.Function;

/**
 * Builder for {@link Credentials} made of a user name and a password.
 */
public abstract class CredentialsBuilder<B extends CredentialsBuilder<B>> {
    /**
     * The user name of the credentials.
     */
    private CheckedString username;
    /**
     * The password of the credentials.
     */
    private ByteBuffer password;

    /**
     * Returns this builder, typed as the concrete builder.
     */
    abstract B self();

    /**
     * Specify the user name. <br>
     * One of username or password must be given before build().
     * @param user the user name
     * @return builder object for chaining
     */
    public B setUsername(final String user) {
        this.username = CheckedString.of(user, "Username");
        return self();
    }

    /**
     * Specify the password.
     * @param credentials the password bytes
     * @return builder object for chaining
     */
    public B setPassword(final byte[] credentials) {
        this.password = BinaryData.wrap(credentials, "Password");
        return self();
    }

    /**
     * Build an instance of {@link Credentials}; either the user name or the password must be set.
     * @return new instance of {@link Credentials}
     */
    public Credentials build() {
        // At least one of user name and password must be set; the check fails only when both are
        // still null.
        Checks.state(
                this.username != null || this.password != null, "Either user name or password must be given.");
        return new Credentials(this.username, this.password);
    }

    public static class NestedBuilder<P> extends CredentialsBuilder<NestedBuilder<P>> implements CredentialsSpec.Nested.Applicable {
        @Override
        NestedBuilder<P> self() {
            // Returning this lets the inherited setters hand back the nested builder type.
            return this;
        }

        private final Function<? super Credentials, P> mapper;

        /**
         * Instantiates a new {@link NestedBuilder}.
         *
         * @param mapper a mapper from {@link Credentials} to a product of your choice.
         */
        public NestedBuilder(Function<? super Credentials, P> mapper) {
            this.mapper = mapper;
        }

        @Override
        public CredentialsStep username(String user) {
            // setUsername returns self(), which is this instance, so the cast holds only while
            // this builder is also a CredentialsStep.
            return (CredentialsStep) super.setUsername(user);
        }

        @Override
        public CredentialsStep password(byte[] credentials) {
            return (CredentialsStep) super.setPassword(credentials);
        }

        @Override
        public P apply() {
            // Builds first, so the either-or check in build() runs before the mapper sees the
            // credentials.
            return this.mapper.apply(this.build());
        }
    }
}
