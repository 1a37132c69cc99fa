/*
 * Concrete ApiBase whose only constructor passes null for both superclass arguments.
 */
package games;

import remote.ApiBase;

public final class GamesBase extends ApiBase {
    protected GamesBase() {
        super(null, null);
    }
}
