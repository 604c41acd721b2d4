// A stand-in for Firebase's RemoteMessage, not the real library: it holds the extras of the
// MESSAGING_EVENT intent it came in.
package com.google.firebase.messaging;

import android.os.Bundle;

public final class RemoteMessage {
    /**
     * Offers no getters such as getData.
     */
    final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }
}
