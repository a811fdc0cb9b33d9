/*
 * Location callback binder that forwards each notification through its holder and lets the
 * listener kept in holder.c be swapped.
 */
package app.location;

public final class LocationCallbackImpl extends v5.k_2 {
    public final com.bumptech.glide.i_2 holder;

    public LocationCallbackImpl(com.bumptech.glide.i_2 holder) {
        super("com.google.android.gms.location.ILocationCallback", 2);
        this.holder = holder;
    }

    @Override
    public final void i() {
        // Passes a TaskCallbackHandler of type 1 wrapping this callback to the object from
        // holder.f().
        this.holder.f().a(new TaskCallbackHandler(this, 1));
    }

    // Swaps in the new listener holder and clears the previous one.
    public final void replaceClient(com.google.android.gms.common.api.internal.k_2 listenerHolder) {
        com.bumptech.glide.i_2 holder = this.holder;
        synchronized (holder) {
            com.google.android.gms.common.api.internal.k_2 current = (com.google.android.gms.common.api.internal.k_2) holder.c;
            if (current != listenerHolder) {
                // holder.c must be non-null here; replacing it with the same object changes
                // nothing.
                current.b = null;
                current.c = null;
                holder.c = listenerHolder;
            }
        }
    }
}
