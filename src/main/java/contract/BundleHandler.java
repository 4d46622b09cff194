package contract;

import android.os.Bundle;

public interface BundleHandler {

    /**
     * Receives a Bundle for the implementer to read its values.
     */
    void handleBundle(Bundle bundle);
}
