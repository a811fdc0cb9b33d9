/*
 * Immutable value holding one installation's stored state: its ID, registration status, auth and
 * refresh tokens, token lifetime and creation time, and an error string. toBuilder copies every
 * field into a fresh Builder, so a modified copy can be built without touching this instance.
 * equals compares all seven fields, and hashCode mixes the same seven fields, so equal entries
 * hash alike. Both call registrationStatus directly, so they need it to be non-null.
 */
package app.installation;

import support.Builder;

public final class PersistedInstallationEntry {
    public final String installationId;
    public final RegistrationStatus registrationStatus;
    public final String authToken;
    public final String refreshToken;
    public final long expiresInSecs;
    public final long tokenCreationEpochInSecs;
    public final String fisError;
    public static final int defaultValue;

    static {
        defaultValue = 0;
        Builder builderWithDefaultValues = new Builder(13);
        builderWithDefaultValues.tokenCreationEpochInSecs = 0L;
        builderWithDefaultValues.setRegistrationStatus(RegistrationStatus.ATTEMPT_MIGRATION);
        builderWithDefaultValues.expiresInSecs = 0L;
        builderWithDefaultValues.build();
    }

    public PersistedInstallationEntry(String installationId, RegistrationStatus registrationStatus, String authToken, String refreshToken, long expiresInSecs, long tokenCreationEpochInSecs, String fisError) {
        this.installationId = installationId;
        this.registrationStatus = registrationStatus;
        this.authToken = authToken;
        this.refreshToken = refreshToken;
        this.expiresInSecs = expiresInSecs;
        this.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
        this.fisError = fisError;
    }

    /**
     * Each of the seven fields is assigned, so the returned Builder starts with values equal to
     * this entry.
     */
    public final Builder toBuilder() {
        Builder builder = new Builder();
        builder.installationId = this.installationId;
        builder.registrationStatus = this.registrationStatus;
        builder.authToken = this.authToken;
        builder.refreshToken = this.refreshToken;
        builder.expiresInSecs = this.expiresInSecs;
        builder.tokenCreationEpochInSecs = this.tokenCreationEpochInSecs;
        builder.fisError = this.fisError;
        return builder;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof PersistedInstallationEntry) {
            PersistedInstallationEntry other = (PersistedInstallationEntry) obj;
            String id = this.installationId;
            // Null-safe comparison: two null IDs match, but a null and a non-null ID do not. The
            // other string fields follow the same rule.
            if (id == null ? other.installationId == null : id.equals(other.installationId)) {
                if (this.registrationStatus.equals(other.registrationStatus)) {
                    String token = this.authToken;
                    if (token == null ? other.authToken == null : token.equals(other.authToken)) {
                        String refresh = this.refreshToken;
                        // The two long times are compared with ==, so both must match exactly.
                        if ((refresh == null ? other.refreshToken == null : refresh.equals(other.refreshToken)) && this.expiresInSecs == other.expiresInSecs && this.tokenCreationEpochInSecs == other.tokenCreationEpochInSecs) {
                            String error = this.fisError;
                            String otherError = other.fisError;
                            if (error == null ? otherError == null : error.equals(otherError)) {
                                return true;
                            }
                        }
                    }
                }
            }
            return false;
        }
        return false;
    }

    public final int hashCode() {
        String id = this.installationId;
        // Each step XORs the running value with the next field's hash and multiplies by 1000003,
        // and a null string counts as 0. For example, a null ID gives (0 ^ 1000003) * 1000003,
        // which overflows int and wraps around.
        int idHash = ((id == null ? 0 : id.hashCode()) ^ 1000003) * 1000003;
        int statusHash = this.registrationStatus.hashCode();
        String token = this.authToken;
        int tokenHash = (((idHash ^ statusHash) * 1000003) ^ (token == null ? 0 : token.hashCode())) * 1000003;
        String refresh = this.refreshToken;
        int refreshHash = refresh == null ? 0 : refresh.hashCode();
        long expires = this.expiresInSecs;
        long created = this.tokenCreationEpochInSecs;
        // Each long is folded to an int with (v >>> 32) ^ v before the cast. For example,
        // expiresInSecs 3600 has no high bits and contributes 3600.
        int combined = (((((tokenHash ^ refreshHash) * 1000003) ^ ((int) ((expires >>> 32) ^ expires))) * 1000003) ^ ((int) ((created >>> 32) ^ created))) * 1000003;
        String error = this.fisError;
        // fisError is XORed in last, with no multiply after it.
        return (error != null ? error.hashCode() : 0) ^ combined;
    }

    public final String toString() {
        // The label says firebaseInstallationId, although it prints the installationId field.
        StringBuilder sb = new StringBuilder("PersistedInstallationEntry{firebaseInstallationId=");
        sb.append(this.installationId);
        sb.append(", registrationStatus=");
        sb.append(this.registrationStatus);
        sb.append(", authToken=");
        sb.append(this.authToken);
        sb.append(", refreshToken=");
        sb.append(this.refreshToken);
        sb.append(", expiresInSecs=");
        sb.append(this.expiresInSecs);
        sb.append(", tokenCreationEpochInSecs=");
        sb.append(this.tokenCreationEpochInSecs);
        sb.append(", fisError=");
        // The builder, the error value and the closing brace are passed to
        // text.StringUtil.appendAll, and its result is the returned string.
        return text.StringUtil.appendAll(sb, this.fisError, "}");
    }
}
