package remote;

/** Stand-in for the Play services API base class; GamesBase only calls its constructor. */
public abstract class ApiBase {
    protected ApiBase(Object options, Object settings) {
    }
}
