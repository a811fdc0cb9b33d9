/*
 * Immutable value holding three clock readings: epoch milliseconds, elapsed realtime and uptime.
 * Equality, hashing and the string form each cover all three fields.
 */
package ads.core;

public final class StartupTime {
    public final long epochMillis;
    public final long elapsedRealtime;
    public final long uptimeMillis;

    /**
     * The elapsedTime argument is stored as elapsedRealtime.
     */
    public StartupTime(long epochMillis, long elapsedTime, long uptimeMillis) {
        this.epochMillis = epochMillis;
        this.elapsedRealtime = elapsedTime;
        this.uptimeMillis = uptimeMillis;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof StartupTime) {
            StartupTime st = (StartupTime) o;
            // Two instances are equal only when all three readings match exactly.
            return this.epochMillis == st.epochMillis && this.elapsedRealtime == st.elapsedRealtime && this.uptimeMillis == st.uptimeMillis;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        long epoch = this.epochMillis;
        long elapsed = this.elapsedRealtime;
        long uptime = this.uptimeMillis;
        // Each long is folded to an int by XOR-ing its high and low 32 bits. The three are
        // combined in field order, epoch first, XOR-ing the next field after each multiplication
        // by 1000003. Int overflow wraps, so the result depends on field order.
        return (((((((int) (epoch ^ (epoch >>> 32))) ^ 1000003) * 1000003) ^ ((int) (elapsed ^ (elapsed >>> 32)))) * 1000003) ^ ((int) ((uptime >>> 32) ^ uptime)));
    }

    @Override
    public final String toString() {
        long epoch = this.epochMillis;
        long elapsed = this.elapsedRealtime;
        long uptime = this.uptimeMillis;
        // Produces "StartupTime{epochMillis=…, elapsedRealtime=…, uptimeMillis=…}" in field order.
        StringBuilder sb = new StringBuilder("StartupTime{epochMillis=");
        sb.append(epoch);
        sb.append(", elapsedRealtime=");
        sb.append(elapsed);
        sb.append(", uptimeMillis=");
        return sb.append(uptime).append("}").toString();
    }
}
